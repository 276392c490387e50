/*
 * Dialog fragment that asks the user to share a link and claims a score for the share from the
 * server. The share button chooses a path by the type_share setting: a direct WeChat chat share, a
 * sheet with WeChat, Moments, QQ and Qzone entries, or the system chooser. WeChat and QQ results
 * come back as sticky EventBus events to onShareBack. Guarded by sharePending, these call
 * processShare, whose subscriber shows the score and closes the dialog. The fragment registers
 * with EventBus in onCreate and unregisters in onDestroy, and its helper classes read and write
 * its state through the static access methods.
 */
package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.content.Intent;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.tencent.tauth.Tencent;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.activities.WebViewActivity;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.QQEvent;
import com.welroro.greendroid.events.WeChatShareResult;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Dialog fragment of the share task. Nested classes reach its private state
 * only through the static access methods below.
 */
public class ShareTaskDialog extends DialogFragment {

    /**
     * Values of the type_share setting that onClick tells apart.
     */
    public static final String SHARE_FRIEND = "session";
    public static final String SHARE_ALL = "all";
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

    /**
     * A separate Dialog on the activity that holds the four share entries. It is built in
     * onCreateView and dismissed in onDestroyView.
     */
    private Dialog mBottomSheetDialog;
    private String shareUrl;
    /**
     * Thumbnail for WeChat messages, null until the first WeChat share decodes it.
     */
    private Bitmap itemThumb;
    /**
     * shareType starts at 1.
     */
    private int shareType = 1;
    /**
     * Set by the share button and cleared by processShare, so one press leads to at most one claim
     * even if several result events arrive.
     */
    private boolean sharePending = false;
    /**
     * Set by whichever doOnSubscribe action starts a claim and dismissed by that claim's
     * subscriber. It stays null until the first claim.
     */
    private KProgressHUD hud;

    static {
        // Eight ids, one for each of the eight methods declared below.
        fixHelper.fixfunc(new int[]{575, 576, 577, 578, 579, 580, 581, 582});
    }

    static String access$000(ShareTaskDialog dialog) {
        return dialog.shareUrl;
    }

    static void access$100(ShareTaskDialog dialog, Bundle params) {
        dialog.doShareToQQ(params);
    }

    static Bitmap access$200(ShareTaskDialog dialog) {
        return dialog.itemThumb;
    }

    /**
     * Returns its argument so the assignment can be used as an expression, as access$302 does too.
     */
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

    public static ShareTaskDialog newInstance() {
        return new ShareTaskDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_task_dialog, container, false);
        ButterKnife.bind(this, view);
        // Each entry of the sheet gets its listener here. The sheet is only shown by the share
        // button in the all mode.
        mBottomSheetDialog = new Dialog(getActivity());
        mBottomSheetDialog.setContentView(R.layout.share_task_sheet);
        mBottomSheetDialog.findViewById(R.id.share_wechat).setOnClickListener(new ShareTaskDialog$1(this));
        mBottomSheetDialog.findViewById(R.id.share_qzone).setOnClickListener(new ShareTaskDialog$2(this));
        mBottomSheetDialog.findViewById(R.id.share_moments).setOnClickListener(new ShareTaskDialog$3(this));
        mBottomSheetDialog.findViewById(R.id.share_qq).setOnClickListener(new ShareTaskDialog$4(this));
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareUrl = TinyDB.get(getActivity()).getString("url_share");
        // The QQ client is kept in a static on the app and created only when absent, so later
        // dialogs reuse it.
        if (GreenDroidApp.mTencent == null) GreenDroidApp.mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getActivity().getApplicationContext());
        // Registering a sticky subscriber delivers any result event still held by the bus right
        // away. sharePending is false in a new dialog, so such an old event cannot start a claim.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void onShareBack(WeChatShareResult result) {
        // Removed first so the same result is not handed to this or a later dialog again.
        EventBus.getDefault().removeStickyEvent(result);
        // Claims only for a share this dialog started that WeChat reports successful.
        // ShareTaskDialog$6 shows the HUD and ShareTaskDialog$5 handles the answer.
        if (sharePending && result.isSuccess()) processShare(new ShareTaskDialog$6(this), new ShareTaskDialog$5(this));
    }

    @Subscribe(sticky = true)
    public void onShareBack(QQEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Cancel and error events are consumed without any claim. Only complete leads to the claim
        // through ShareTaskDialog$8 and ShareTaskDialog$7.
        if (sharePending && "complete".equals(event.result)) processShare(new ShareTaskDialog$8(this), new ShareTaskDialog$7(this));
    }

    @OnClick({R.id.close_btn, R.id.user_contract_btn, R.id.cancel_button, R.id.share_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_contract_btn:
                WebViewActivity.actionStart(getActivity(), TinyDB.get(getActivity()).getString("contract_service_user"));
                break;
            case R.id.share_button:
                // type_share: a WeChat chat only, every way (WeChat, Moments, QQ, Qzone), or a plain link share.
                String type = TinyDB.get(getActivity()).getString("type_share");
                // Set before branching so that the result event of whichever share follows can
                // claim the score.
                sharePending = true;
                if (SHARE_FRIEND.equals(type)) {
                    new ShareTaskDialog$1(this).onClick(view);
                } else if (SHARE_ALL.equals(type)) {
                    mBottomSheetDialog.show();
                } else {
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, shareUrl), getString(R.string.share_task_share)));
                    // The chooser reports no result back, so the claim is sent at once without
                    // waiting for the share.
                    processShare(new ShareTaskDialog$10(this), new ShareTaskDialog$9(this));
                }
                break;
            // Handles close_btn and cancel_button, the two bound ids not named above.
            default:
                dismiss();
        }
    }

    /**
     * Claims the share's score once per share sent; the subscriber shows it.
     */
    private void processShare(Action0 onSubscribe, Subscriber subscriber) {
        // Cleared before the request, so a second result event for the same press cannot start a
        // second claim.
        sharePending = false;
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        // The request runs on the io scheduler and delivers on the main thread. doOnSubscribe sits
        // downstream of subscribeOn, so the HUD action runs on this calling thread as the
        // subscription starts.
        RestClient.getRestApi(getActivity()).processShare(p.userName, p.password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onSubscribe)
                .subscribe(subscriber);
    }

    private void doShareToQQ(final Bundle params) {
        // ShareTaskDialog$11 starts the QQ share, and its listener posts the QQEvent that
        // onShareBack handles.
        getActivity().runOnUiThread(new ShareTaskDialog$11(this, params));
    }

    @Override
    public void onDestroyView() {
        // The sheet is a separate Dialog, so it is closed here together with the fragment's views.
        mBottomSheetDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so no event reaches the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
