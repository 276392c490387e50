/*
 * The settings tab. It wires its rows to separate click handlers (website, security, account,
 * share, rate and version) and sends the desktop version by e-mail. It keeps a red dot in sync
 * with the stored new-version flag. The share flow keeps shareUrl and a cached thumbnail bitmap on
 * this fragment, and the SettingsFragment$N handlers reach them through the static access$
 * methods. The red dot is refreshed on resume and, while the fragment is started, on each
 * TabPosEvent from the default EventBus.
 */
package com.welroro.greendroid.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.TabPosEvent;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsFragment extends Fragment {

    @BindView(R.id.website_button)
    LinearLayout websiteButton;
    @BindView(R.id.download_desktop_button)
    LinearLayout downloadDesktopButton;
    @BindView(R.id.redDotIV)
    ImageView redDotIV;
    private String redirectUrl;
    /**
     * This is set by SettingsFragment$4 each time the share dialog opens, and read by both the
     * WeChat and QQ share paths.
     */
    private String shareUrl;
    /**
     * The root view is kept so that doShareToQQ can post work to it. It is null before
     * onCreateView.
     */
    private View view;
    /**
     * The share thumbnail is decoded lazily and then reused for later WeChat shares while this
     * fragment instance lives.
     */
    private Bitmap itemThumb;

    static {
        fixHelper.fixfunc(new int[] {12284, 12285, 12286, 12287, 12288, 12289, 12290, 12291});
    }

    // Accessors for the SettingsFragment$N classes
    static String access$000(SettingsFragment fragment) {
        return fragment.shareUrl;
    }

    /**
     * Returns the value just stored, so a call can be used like an assignment expression.
     */
    static String access$002(SettingsFragment fragment, String url) {
        fragment.shareUrl = url;
        return url;
    }

    static void access$100(SettingsFragment fragment, Bundle params) {
        fragment.doShareToQQ(params);
    }

    static Bitmap access$200(SettingsFragment fragment) {
        return fragment.itemThumb;
    }

    static Bitmap access$202(SettingsFragment fragment, Bitmap thumb) {
        fragment.itemThumb = thumb;
        return thumb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        websiteButton.setOnClickListener(new SettingsFragment$1(this));
        view.findViewById(R.id.security_button).setOnClickListener(new SettingsFragment$2(this));
        view.findViewById(R.id.account_button).setOnClickListener(new SettingsFragment$3(this));
        view.findViewById(R.id.share_app_button).setOnClickListener(new SettingsFragment$4(this));
        view.findViewById(R.id.rate_button).setOnClickListener(new SettingsFragment$5(this));
        view.findViewById(R.id.version_button).setOnClickListener(new SettingsFragment$6(this));
        return view;
    }

    /**
     * Sends the desktop version to the account's e-mail; an account without one is asked to bind
     * one first.
     */
    @OnClick(R.id.download_desktop_button)
    public void onClick(View view) {
        // This assumes an active profile exists; a null profile would fail on the next line.
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        if (TextUtils.isEmpty(p.userEmail)) {
            new BindEmailFragment().show(getFragmentManager(), "bind_email_fragment");
            return;
        }
        // The request runs on an IO thread, and its result is handled on the main thread so that
        // toasts and dialogs can be shown.
        RestClient.getRestApi(getContext()).sendDesktopEmail(p.userName, p.password, p.userEmail, Utils.getLang())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Status 0 shows the sent dialog. Any other status shows the server's info
                    // text, and a failed request shows a generic server-fail toast.
                    if (resp.status == 0) showDialog();
                    else Toast.makeText(getContext(), resp.info, Toast.LENGTH_SHORT).show();
                }, e -> Toast.makeText(getContext(), R.string.server_fail, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot is refreshed on every resume, so a flag stored while the fragment was away shows
        // up when it returns.
        redDotIV.setVisibility(TinyDB.get(getContext()).getBoolean("version_new_has", false) ? View.VISIBLE : View.GONE);
    }

    private void doShareToQQ(Bundle params) {
        // The share is posted to the view's message queue instead of running inside the click that
        // triggered it.
        view.post(new SettingsFragment$7(this, params));
    }

    private void showDialog() {
        PCSendedDialog.newInstance().show(getFragmentManager(), "pc_sended_dialog");
    }

    /**
     * This runs only while the fragment is registered, between onStart and onStop, and performs
     * the same refresh as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabShowEvent(TabPosEvent event) {
        redDotIV.setVisibility(TinyDB.get(getContext()).getBoolean("version_new_has", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls paired, so no
        // event reaches a stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
