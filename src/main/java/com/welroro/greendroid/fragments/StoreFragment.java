/*
 * Shows the products from a locally stored JSON list and runs the purchase flow for the one the
 * user picks. A PayItemEvent opens a bottom sheet offering the gateways that are enabled in
 * TinyDB. Each gateway listener calls createTransaction and then follows its own chain; results
 * return through onActivityResult for PayPal, the sticky-enabled WeChatPayEvent handler for
 * WeChat, or the Alipay chain itself. The fragment holds the state those chains share: the HUD,
 * the sheet dialog, the transaction numbers, the Alipay order string and a Handler. Recharges that
 * succeed end in saveUser, which updates the active profile and posts a sticky ProfileUpdateEvent.
 */
package com.welroro.greendroid.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.adapters.ProductsAdapter;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.PayItemEvent;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.events.WeChatPayEvent;
import com.welroro.greendroid.model.Product;
import com.welroro.greendroid.model.ProductInfo;
import com.welroro.greendroid.model.TransactionModel;
import com.welroro.greendroid.model.UserInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.network.model.CreateTransResp;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreFragment extends Fragment {

    /**
     * Background colours cycled by product index in onCreateView; with four entries, the fifth
     * product reuses the first colour.
     */
    private int[] COLORS = new int[]{
            R.color.extra_delight_color_1, R.color.extra_delight_color_2,
            R.color.extra_delight_color_3, R.color.extra_delight_color_5};

    private View view;
    private GridView gridviewProducts;
    private ProductsAdapter productsAdapter;
    private ArrayList<Product> productArrayList;
    /**
     * Transaction number for the PayPal flow. It is set before PaymentActivity starts and sent
     * with verifyPaypalPayment in onActivityResult.
     */
    private String paypal_transaction;
    /**
     * Transaction number for the WeChat and Alipay flows, later passed to processRecharge; each
     * new transaction of either kind overwrites it.
     */
    private String transaction_no;
    /**
     * Wait HUD created by createTransaction or onActivityResult and dismissed by the result
     * handlers; each new flow replaces the reference.
     */
    private KProgressHUD hud;
    /**
     * Created in onCreate; subscribers running off the main thread post their UI runnables to it.
     */
    private Handler mHandler;
    private Dialog mBottomSheetDialog;
    /**
     * Alipay order string built in StoreFragment$5$4 and sent for signing, then read again in
     * StoreFragment$5$3 to append the signature.
     */
    private String req_content;
    public static final int PAYPAL_REQUEST_CODE = 1;
    public static final int ALIPAY_F = 0, WECHAT_PAY_F = 1;

    static {
        // Runs once at class load, before any instance exists.
        fixHelper.fixfunc(new int[]{5037, 5038, 5039, 5040, 5041, 5042, 5043, 5044, 5045});
    }

    public StoreFragment() {
    }

    /**
     * The access$ methods read or write private fields for the listener and subscriber classes;
     * the variants ending in 02 set the field and return the new value.
     */
    static KProgressHUD access$000(StoreFragment fragment) {
        return fragment.hud;
    }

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

    /** Keeps the account that a payment recharged in the active profile and tells the screens. */
    static void saveUser(UserInfo user) {
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        p.userType = user.usertype;
        p.planname = user.planname;
        // The code treats expiration.seconds as seconds and scales it to milliseconds for Date, so
        // 90 becomes 90000. The 1000L makes the multiplication use long arithmetic.
        p.expireTime = new Date(user.expiration.seconds * 1000L);
        GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
        // Posted as sticky so that screens registering later still receive the update.
        EventBus.getDefault().postSticky(new ProfileUpdateEvent());
    }

    /** Closes the sheet, shows the wait HUD and creates the transaction for the product on the server. */
    static Observable<CreateTransResp> createTransaction(StoreFragment fragment, PayItemEvent event, String channel) {
        // This runs on the click thread before the caller's subscribeOn takes effect, which is why
        // the dialog and HUD calls are made here.
        fragment.mBottomSheetDialog.dismiss();
        fragment.hud = KProgressHUD.create(fragment.getActivity()).setLabel(fragment.getString(R.string.pay_waiting)).show();
        TransactionModel t = new TransactionModel();
        t.user_name = GreenDroidApp.getInstance().profileManager.getActivedProfile().userName;
        t.prod_id = event.getProd().prodid;
        t.channel = channel;
        // Returns the request without subscribing; each caller picks its own schedulers and
        // follow-up steps.
        return RestClient.getRestApi(fragment.getActivity()).createTransaction(t);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the main thread, so this Handler posts its runnables to the main
        // looper.
        mHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store, container, false);
        gridviewProducts = view.findViewById(R.id.gridview_products);
        // Parses the product list cached under list_product_green; a null result from Gson falls
        // back to an empty list below.
        List<ProductInfo> prodList = new Gson().fromJson(TinyDB.get(getActivity()).getString("list_product_green"),
                new StoreFragment$1(this).getType());
        if (prodList == null) prodList = new ArrayList<>();
        productArrayList = new ArrayList<>();
        // The colour index wraps with i % COLORS.length: products 0 to 3 get colours 0 to 3, and
        // product 4 gets colour 0 again.
        for (int i = 0; i < prodList.size(); i++) {
            ProductInfo info = prodList.get(i);
            productArrayList.add(new Product(R.mipmap.ic_launcher, info.price, info.prodname, info.desc,
                    ContextCompat.getColor(getActivity(), COLORS[i % COLORS.length])));
        }
        // The adapter receives both the display list and the raw ProductInfo list, which are built
        // in the same order.
        productsAdapter = new ProductsAdapter(getActivity(), productArrayList, prodList);
        gridviewProducts.setAdapter(productsAdapter);
        // Started with the view and stopped in onDestroyView, so the PayPal service lives as long
        // as this view.
        getActivity().startService(new Intent(getActivity(), PayPalService.class)
                .putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, Utils.payPalConfig));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only PayPal checkout results are handled here; other request codes stop after super.
        if (requestCode != PAYPAL_REQUEST_CODE) return;
        // A confirmation is read only for RESULT_OK. Cancel or any other result leaves it null and
        // leads to the not-paid message.
        PaymentConfirmation confirm = resultCode == Activity.RESULT_OK
                ? (PaymentConfirmation) data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION) : null;
        if (confirm == null) {
            mHandler.post(new StoreFragment$8(this));
            return;
        }
        hud = KProgressHUD.create(getActivity()).setLabel(getString(R.string.pay_waiting)).show();
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        // paypal_transaction was stored by StoreFragment$4$1 before the checkout opened.
        RestClient.getRestApi(getActivity()).verifyPaypalPayment(p.userName, p.password,
                confirm.getProofOfPayment().getPaymentId(), paypal_transaction)
                .subscribeOn(Schedulers.io())
                .subscribe(new StoreFragment$7(this));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onWeChatPay(WeChatPayEvent weChatPayEvent) {
        // Removed at once so that a sticky event is handled only one time, rather than again at
        // the next register in onStart.
        EventBus.getDefault().removeStickyEvent(weChatPayEvent);
        if (!weChatPayEvent.isSuccess()) {
            mHandler.post(new StoreFragment$8(this));
            return;
        }
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        // Uses the transaction_no stored when the WeChat prepay request was made.
        RestClient.getRestApi(getActivity()).processRecharge(p.userName, p.password, transaction_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreFragment$9(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayItemReq(PayItemEvent event) {
        // Builds a new sheet and dialog for each request, so mBottomSheetDialog always points at
        // the newest one.
        View sheet = LayoutInflater.from(getActivity()).inflate(R.layout.pay_sheet, null);
        ((TextView) sheet.findViewById(R.id.pay_prod_name)).setText(event.getProd().prodname);
        TinyDB db = TinyDB.get(getActivity());
        // Each gateway stays hidden unless its TinyDB flag is true; the default passed for a
        // missing flag is false.
        sheet.findViewById(R.id.pay_wechat).setVisibility(db.getBoolean("gateway_wechatpay", false) ? View.VISIBLE : View.GONE);
        sheet.findViewById(R.id.pay_paypal).setVisibility(db.getBoolean("gateway_paypal", false) ? View.VISIBLE : View.GONE);
        sheet.findViewById(R.id.pay_alipay).setVisibility(db.getBoolean("gateway_alipay", false) ? View.VISIBLE : View.GONE);
        // Every listener captures this event, so each gateway charges the product that opened the
        // sheet.
        sheet.findViewById(R.id.pay_close).setOnClickListener(new StoreFragment$2(this, event));
        sheet.findViewById(R.id.pay_wechat).setOnClickListener(new StoreFragment$3(this, event));
        sheet.findViewById(R.id.pay_paypal).setOnClickListener(new StoreFragment$4(this, event));
        sheet.findViewById(R.id.pay_alipay).setOnClickListener(new StoreFragment$5(this, event));
        sheet.findViewById(R.id.pay_cancel).setOnClickListener(new StoreFragment$6(this, event));
        mBottomSheetDialog = new Dialog(getActivity());
        mBottomSheetDialog.setContentView(sheet);
        // Full width and pinned to the bottom, so the plain Dialog behaves like a bottom sheet.
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onWeChatPay is marked sticky, so a sticky WeChatPayEvent posted while the fragment is
        // stopped is delivered at this register; onPayItemReq events sent while stopped are not.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stops the PayPal service started in onCreateView.
        getActivity().stopService(new Intent(getActivity(), PayPalService.class));
        super.onDestroyView();
    }
}
