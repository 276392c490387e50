package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.adapters.ProductsAdapter;
import com.welroro.greendroid.events.PayItemEvent;
import com.welroro.greendroid.events.WeChatPayEvent;
import com.welroro.greendroid.model.Product;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The nested listener, subscriber and runnable classes reach this fragment's private fields only
 * through the static accessors below.
 */
public class StoreFragment extends Fragment {

    /**
     * These are color resource IDs, not color values, so each must be resolved through the
     * resources before it is drawn.
     */
    private int[] COLORS = new int[]{
            R.color.extra_delight_color_1, R.color.extra_delight_color_2,
            R.color.extra_delight_color_3, R.color.extra_delight_color_5};

    private View view;
    private GridView gridviewProducts;
    private ProductsAdapter productsAdapter;
    private ArrayList<Product> productArrayList;
    private String paypal_transaction;
    private String transaction_no;
    private KProgressHUD hud;
    private Handler mHandler;
    private Dialog mBottomSheetDialog;
    private String req_content;
    /**
     * Request code for the PayPal activity result. It must differ from any other request code this
     * fragment uses, or results reach the wrong branch.
     */
    public static final int PAYPAL_REQUEST_CODE = 1;
    public static final int ALIPAY_F = 0, WECHAT_PAY_F = 1;

    // The native method bodies are bound by the hot-fix helper.
    static {
        // Runs once at class load, before any instance exists, so the native methods are bound
        // before their first call.
        fixHelper.fixfunc(new int[]{5037, 5038, 5039, 5040, 5041, 5042, 5043, 5044, 5045});
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them after a
     * configuration change or a process restart.
     */
    public StoreFragment() {
    }

    static KProgressHUD access$000(StoreFragment fragment) {
        return fragment.hud;
    }

    /**
     * Setter accessors store the value and also return it, so a caller can assign and use it in
     * one expression.
     */
    static KProgressHUD access$002(StoreFragment fragment, KProgressHUD value) {
        fragment.hud = value;
        return value;
    }

    static Dialog access$100(StoreFragment fragment) {
        return fragment.mBottomSheetDialog;
    }

    static String access$200(StoreFragment fragment) {
        return fragment.transaction_no;
    }

    static String access$202(StoreFragment fragment, String value) {
        fragment.transaction_no = value;
        return value;
    }

    static String access$300(StoreFragment fragment) {
        return fragment.paypal_transaction;
    }

    static String access$302(StoreFragment fragment, String value) {
        fragment.paypal_transaction = value;
        return value;
    }

    static Handler access$400(StoreFragment fragment) {
        return fragment.mHandler;
    }

    static String access$500(StoreFragment fragment) {
        return fragment.req_content;
    }

    static String access$502(StoreFragment fragment, String value) {
        fragment.req_content = value;
        return value;
    }

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Because it is sticky, registering delivers the last posted WeChatPayEvent, even one posted
     * earlier. MAIN runs the handler on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onWeChatPay(WeChatPayEvent weChatPayEvent);

    /**
     * Not sticky, so events posted while unregistered are dropped. It is delivered on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onPayItemReq(PayItemEvent event);

    @Override
    public native void onStart();

    @Override
    public native void onResume();

    @Override
    public native void onStop();

    @Override
    public native void onDestroyView();
}
