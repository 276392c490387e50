package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.QQEvent;
import com.welroro.greendroid.events.WeChatShareResult;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyTextView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Dialog fragment whose behaviour runs in native methods. Nested classes reach its private state
 * only through the static access methods below.
 */
public class ShareTaskDialog extends DialogFragment {

    /**
     * Public string constants keep their names as spelled. Renaming them changes what other
     * classes must reference.
     */
    public static final String SHAER_FRIEND = "session";
    public static final String SHAER_ALL = "all";
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.gift_img)
    ImageView giftImg;
    @BindView(R.id.share_task_tip_1)
    TextView shareTaskTip1;
    @BindView(R.id.share_task_tip_2)
    TextView shareTaskTip2;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.cancel_button)
    MyTextView cancelButton;
    @BindView(R.id.share_button)
    MyTextView shareButton;
    @BindView(R.id.share_task_tip)
    TextView shareTaskTip;
    @BindView(R.id.user_contract_btn)
    ImageView userContractBtn;

    private Dialog mBottomSheetDialog;
    private String shareUrl;
    private Bitmap itemThumb;
    /**
     * shareType starts at 1 before any native code runs.
     */
    private int shareType = 1;
    private boolean changed = false;
    private KProgressHUD hud;

    // The native method bodies are registered with the hot-fix runtime.
    static {
        // Eight ids, one for each of the eight native methods declared below.
        fixHelper.fixfunc(new int[]{575, 576, 577, 578, 579, 580, 581, 582});
    }

    /**
     * Static accessors let the nested classes read and write private members. Each setter returns
     * the value it assigned.
     */
    static String access$000(ShareTaskDialog dialog) {
        return dialog.shareUrl;
    }

    static void access$100(ShareTaskDialog dialog, Bundle params) {
        dialog.doShareToQQ(params);
    }

    static Bitmap access$200(ShareTaskDialog dialog) {
        return dialog.itemThumb;
    }

    static Bitmap access$202(ShareTaskDialog dialog, Bitmap thumb) {
        dialog.itemThumb = thumb;
        return thumb;
    }

    static KProgressHUD access$300(ShareTaskDialog dialog) {
        return dialog.hud;
    }

    static KProgressHUD access$302(ShareTaskDialog dialog, KProgressHUD progressHud) {
        dialog.hud = progressHud;
        return progressHud;
    }

    /**
     * Sets no argument Bundle, so a new dialog starts with the field defaults shown above.
     */
    public static ShareTaskDialog newInstance() {
        ShareTaskDialog fragment = new ShareTaskDialog();
        return fragment;
    }

    @Nullable
    @Override
    public native View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Sticky subscription means EventBus hands over the last posted event of this type on
     * registration. A result posted before registering still arrives.
     */
    @Subscribe(sticky = true)
    public native void onShareBack(WeChatShareResult result);

    /**
     * The overload is chosen by event type, so the QQ and WeChat results never reach the same
     * handler.
     */
    @Subscribe(sticky = true)
    public native void onShareBack(QQEvent event);

    /**
     * A single handler serves all four ids, so it has to tell them apart by the view passed in.
     */
    @OnClick({R.id.close_btn, R.id.user_contract_btn, R.id.cancel_button, R.id.share_button})
    public native void onClick(View view);

    private native void doShareToQQ(final Bundle params);

    @Override
    public native void onDestroyView();

    @Override
    public native void onDestroy();
}
