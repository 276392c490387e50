/*
 * Drives the main connection screen: it shows the active profile (region, plan expiry, check-in
 * state, per-app and all-traffic switches) and reflects the VPN state that arrives as EventBus
 * events on the round button and status text. User actions go the other way, as EventBus posts or
 * as profile writes made off the main thread by the numbered listener and subscriber classes.
 * Those classes reach private fields through the static accessors and hand UI work back through
 * the shared handler. The hud field is shared by the reconnect, refresh and check-in paths, each
 * of which closes and clears it when done. EventBus registration spans onStart to onStop, so
 * sticky events replay on every start.
 */
package com.welroro.greendroid.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.dd.CircularProgressButton;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.adapters.AppInfoAdapter;
import com.welroro.greendroid.adapters.RegionInfoAdapter;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.events.ChangeSwitchEvent;
import com.welroro.greendroid.events.FabEnableEvent;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.events.ReconnectReqEvent;
import com.welroro.greendroid.events.StateChangeEvent;
import com.welroro.greendroid.events.UpdateStateEvent;
import com.welroro.greendroid.events.UpdateStatusTVEvent;
import com.welroro.greendroid.model.AppInfo;
import com.welroro.greendroid.model.ProdAction;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TimeUtils;
import com.welroro.greendroid.utils.TinyDB;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rey.material.widget.Switch;

import customfonts.MyTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Each view field is filled by ButterKnife.bind in onCreateView, so none may be used before that
 * call.
 */
public class ConnectFragment extends Fragment {

    /**
     * The one spinner on screen at a time; a new one overwrites the field, and the paths that
     * close it set it back to null.
     */
    private KProgressHUD hud;
    /**
     * The running success animation, kept so stopAnimation can cancel it.
     */
    private ValueAnimator connectingAnimation;
    /**
     * Main-thread handler created in onAttach; background work posts UI updates to it, and
     * onDetach drops whatever is still queued.
     */
    private Handler handler;
    /**
     * Raised just before the code changes the per-app switch, so that listener skips exactly one
     * change.
     */
    private boolean advModelDontSendEvent;
    /**
     * Last VPN state from the events, an index into STATE_TEXT; starts at 4, stopped. showDialog
     * acts only when it is 2.
     */
    private int state = 4;
    /**
     * Guards simulateSuccessProgress so only one success animation starts until stopAnimation
     * resets it.
     */
    private AtomicBoolean fabAnimation = new AtomicBoolean(false);
    @BindView(R.id.region_flag)
    ImageView regionFlag;
    @BindView(R.id.region_select_button)
    LinearLayout regionSelectButton;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    // UI
    @BindView(R.id.fabProgressCircle)
    CircularProgressButton fabButton;

    @BindView(R.id.current_region_tv)
    MyTextView currentRegionTv;
    @BindView(R.id.status_tv)
    MyTextView statusTv;
    @BindView(R.id.share_flag)
    ImageView shareFlag;
    @BindView(R.id.check_in_status_tv)
    MyTextView checkInStatusTv;
    @BindView(R.id.check_in_left_time_tv)
    MyTextView checkInLeftTimeTv;
    @BindView(R.id.app_acclerate_title)
    MyTextView appAcclerateTitle;
    @BindView(R.id.accelerate_mode_tv)
    MyTextView accelerateModeTv;
    @BindView(R.id.switch_all_accelerate)
    Switch switchAllAccelerate;
    @BindView(R.id.switch_solo_app_config)
    Switch configAdvModelSwitch;
    @BindView(R.id.solo_app_config_status)
    MyTextView soloAppConfigStatus;

    @BindView(R.id.app_check_in_layout)
    LinearLayout appCheckInLayout;
    @BindView(R.id.app_solo_layout)
    LinearLayout appSoloLayout;
    @BindView(R.id.all_spec_mode_layout)
    LinearLayout allSpecModeLayout;

    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;

    @BindView(R.id.user_expire_date_indicator)
    View userExpireDateIndicator;


    @BindView(R.id.user_expire_date_title)
    MyTextView userExpireDateTitle;
    @BindView(R.id.user_expire_date_tv)
    MyTextView userExpireDateTv;

    // Texts of the VPN states (1 connecting, 2 connected, 3 stopping, 4 stopped) and of UpdateStatusTVEvent.
    private static final int[] STATE_TEXT = {R.string.state_stopped, R.string.state_connecting, R.string.forward_success,
            R.string.state_stopping, R.string.state_stopped};
    /**
     * Indexed by UpdateStatusTVEvent.status in updateStatusTV and by the state argument of
     * showDialog; a value outside 0 to 4 throws.
     */
    private static final int[] STATUS_TEXT = {R.string.state_stopped, R.string.state_connecting,
            R.string.state_reconnecting, R.string.state_stopped, R.string.state_reconnecting};

    static {
        // Runs once when the class is first loaded.
        fixHelper.fixfunc(new int[]{13716, 13717, 13718, 13719, 13720, 13721, 13722, 13723, 13724, 13725, 13726, 13727,
                13728, 13729, 13730, 13731, 13732, 13733, 13734, 13735, 13736});
    }

    // Accessors used by the listener and subscriber classes
    static boolean access$000(ConnectFragment fragment) {
        // Lets the per-app listener see whether the next change came from code.
        return fragment.advModelDontSendEvent;
    }

    /**
     * Setter for the same flag; returns the value it stored.
     */
    static boolean access$002(ConnectFragment fragment, boolean value) {
        fragment.advModelDontSendEvent = value;
        return value;
    }

    /**
     * The handler is null before onAttach, so callers assume an attached fragment.
     */
    static Handler access$100(ConnectFragment fragment) {
        return fragment.handler;
    }

    /**
     * Gives ConnectFragment$10 the mode-saving stream.
     */
    static Observable access$200(ConnectFragment fragment, Boolean mode) {
        return fragment.changeAccelerateMode(mode);
    }

    static KProgressHUD access$300(ConnectFragment fragment) {
        return fragment.hud;
    }

    /**
     * Setter for the hud; the closing paths pass null.
     */
    static KProgressHUD access$302(ConnectFragment fragment, KProgressHUD value) {
        fragment.hud = value;
        return value;
    }

    /**
     * Gives the listeners the spinner, which shows only while connected.
     */
    static void access$400(ConnectFragment fragment, int state, long timeout, boolean cancelable) {
        fragment.showDialog(state, timeout, cancelable);
    }

    /**
     * Redraws the profile part of the screen from the active profile; called on create, resume and
     * each profile update.
     */
    private void updateView() {
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        // An empty region means automatic choice.
        currentRegionTv.setText(TextUtils.isEmpty(p.region) ? getString(R.string.region_auto)
                : RegionInfoAdapter.regionName(getActivity(), p.region));
        userExpireDateTitle.setText(getString(R.string.expire_title, p.planname));
        userExpireDateTv.setText(TimeUtils.getTime(p.expireTime.getTime()));
        // Green while the plan runs, red once expired; compared against the current time at each
        // redraw.
        userExpireDateIndicator.setBackgroundColor(p.expireTime.after(new Date()) ? 0xFF2EA043 : 0xFFD73A49);
        shareFlag.setVisibility(TinyDB.get(getActivity()).getBoolean("task_share_show", false) ? View.VISIBLE : View.GONE);
        // A null event makes the handler read proxyApps from the profile, so the switch and label
        // match the saved value.
        onChangeSwithEvent(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, on the main thread, so every runnable posted to it runs there.
        handler = new Handler();
    }

    @Override
    public void onDetach() {
        // Removes every pending runnable so none touches a fragment that is no longer attached.
        handler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets another component disable the connect button, for instance while it is busy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFabUIEvent(FabEnableEvent event) {
        fabButton.setEnabled(event.enable);
    }

    /**
     * Sticky: on registration the last update is delivered at once, so a restarted fragment
     * catches up.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onProfileUpdateEvent(ProfileUpdateEvent event) {
        updateView();
        refreshCheckInJobStatus();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateStatusTV(UpdateStatusTVEvent event) {
        statusTv.setText(STATUS_TEXT[event.status]);
    }

    /**
     * Also called directly by updateView with null, which is why the event may be null.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangeSwithEvent(@Nullable ChangeSwitchEvent event) {
        boolean on = event == null ? GreenDroidApp.getInstance().profileManager.getActivedProfile().proxyApps : event.checked;
        // Only a real change is made: the flag is raised just before setChecked, and only when the
        // switch will actually move.
        if (configAdvModelSwitch.isChecked() != on) {
            advModelDontSendEvent = true;
            configAdvModelSwitch.setChecked(on);
        }
        soloAppConfigStatus.setText(on ? R.string.solo_app_on : R.string.solo_app_off);
    }

    /**
     * Sticky counterpart of onStateChange that sets the button and text without the success
     * animation or counting a connection.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateState(UpdateStateEvent event) {
        stopAnimation();
        state = event.state;
        // State 2 fills the button, states 1 and 3 spin, anything else leaves it idle.
        fabButton.setProgress(state == 2 ? CircularProgressButton.SUCCESS_STATE_PROGRESS
                : state == 1 || state == 3 ? CircularProgressButton.INDETERMINATE_STATE_PROGRESS : CircularProgressButton.IDLE_STATE_PROGRESS);
        statusTv.setText(STATE_TEXT[state]);
    }

    /**
     * Shows whether the check-in is already done today and when the last one was. The stored time
     * is in seconds: 1,700,000,000 becomes 1,700,000,000,000 ms before formatting.
     */
    private void refreshCheckInJobStatus() {
        ProdAction action = new Gson().fromJson(TinyDB.get(getActivity()).getString("status_in_check"), ProdAction.class);
        // A missing record gives a null action and a time of 0, which leaves the last-check-in
        // text empty.
        long last = action == null ? 0 : action.last_checkin_time * 1000L;
        // Same day means the same yyyyMMdd string for the last check-in and now, so a check-in
        // just before midnight no longer counts a minute later.
        boolean today = TimeUtils.getTimeByFormat(last, "yyyyMMdd").equals(TimeUtils.getTimeByFormat(System.currentTimeMillis(), "yyyyMMdd"));
        checkInStatusTv.setText(today ? R.string.checked_in : R.string.check_in_title);
        checkInLeftTimeTv.setText(last > 0 ? getString(R.string.last_check_in, TimeUtils.getTime(last)) : "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume because other screens may change the profile meanwhile.
        updateView();
        refreshCheckInJobStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers the latest sticky events immediately, so the views must
        // already exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so no event handler runs on a stopped fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Live state change. Only here does reaching state 2 animate the button and count one more
     * connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateChange(StateChangeEvent event) {
        // Any running animation stops first, so a new state is never drawn over the old one.
        stopAnimation();
        state = event.state;
        statusTv.setText(STATE_TEXT[state]);
        if (state == 1 || state == 3) {
            fabButton.setProgress(CircularProgressButton.INDETERMINATE_STATE_PROGRESS);
        } else if (state == 2) {
            simulateSuccessProgress(fabButton);
            // The count and rate check run on a background thread because they write the profile.
            new Thread(new ConnectFragment$8(this)).start();
        } else if (TextUtils.isEmpty(event.msg)) {
            fabButton.setProgress(CircularProgressButton.IDLE_STATE_PROGRESS);
        } else {
            // A stop with a message is a failure: the button shows the error for a while.
            statusTv.setText(event.msg);
            fabButton.setProgress(CircularProgressButton.ERROR_STATE_PROGRESS);
            // After 2000 ms ConnectFragment$11 sets the button back to idle and the text to
            // stopped.
            handler.postDelayed(new ConnectFragment$11(this), 2000);
        }
    }

    private void stopAnimation() {
        // Canceling leaves the button at whatever progress the animation had reached.
        if (connectingAnimation != null) connectingAnimation.cancel();
        fabAnimation.set(false);
    }

    private void simulateSuccessProgress(final CircularProgressButton button) {
        // compareAndSet lets only the first caller start; later calls return until stopAnimation
        // clears the flag.
        if (!fabAnimation.compareAndSet(false, true)) return;
        // Indeterminate mode is turned off so the button shows the animated value as a filling
        // ring.
        button.setIndeterminateProgressMode(false);
        connectingAnimation = ValueAnimator.ofInt(1, CircularProgressButton.SUCCESS_STATE_PROGRESS);
        connectingAnimation.setDuration(1000);
        connectingAnimation.addUpdateListener(new ConnectFragment$15(this, button));
        connectingAnimation.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.connect_fragment, container, false);
        // Must run before any view field is used.
        ButterKnife.bind(this, view);
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        // The switch is set before its listener is attached, so restoring the saved mode does not
        // trigger a save and reconnect.
        switchAllAccelerate.setCheckedImmediately(p.proxyAll);
        accelerateModeTv.setText(p.proxyAll ? R.string.mode_all : R.string.mode_smart);
        fabButton.setIndeterminateProgressMode(true);
        fabButton.setOnClickListener(new ConnectFragment$1(this));
        regionSelectButton.setOnClickListener(new ConnectFragment$3(this));
        regionSelectButton.setOnLongClickListener(v -> {
            // A long press on the region row opens ExploreModeFragment; returning true keeps the
            // tap from being handled as a click as well.
            ExploreModeFragment.newInstance().show(getFragmentManager(), "explore_mode");
            return true;
        });
        configAdvModelSwitch.setOnCheckedChangeListener(new ConnectFragment$9(this));
        switchAllAccelerate.setOnCheckedChangeListener(new ConnectFragment$10(this));
        // Removes itself after one pass, see ConnectFragment$2.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ConnectFragment$2(this));
        // Fills the views right away instead of waiting for onResume.
        updateView();
        return view;
    }

    @Override
    public void onDestroyView() {
        stopAnimation();
        // The hud is closed but the field is not cleared; pending runnables from the handler still
        // see it until onDetach.
        if (hud != null) hud.dismiss();
        super.onDestroyView();
    }

    /**
     * Cold stream: nothing is written until it is subscribed, and each subscription writes the
     * profile again.
     */
    private Observable<Boolean> changeAccelerateMode(final Boolean mode) {
        return Observable.create(new ConnectFragment$14(this, mode));
    }


    private void showDialog(int state, long timeout, boolean cancelable) {
        // Only a running connection is renewed, so only then is there something to wait for.
        if (this.state != 2) return;
        hud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(STATUS_TEXT[state])).setCancellable(cancelable).show();
        // The spinner only waits out a fixed timeout; ConnectFragment$6 closes it after timeout
        // ms, 3000 at every call shown.
        handler.postDelayed(new ConnectFragment$6(this), timeout);
    }

    /**
     * Public so a host can ask for a refresh; also used by the user-info row. The spinner stays
     * until ConnectFragment$7 finishes and closes it.
     */
    public void updateProfile() {
        hud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.updating_text)).show();
        new Thread(new ConnectFragment$7(this)).start();
    }

    @OnClick({2131689754, 2131689746, 2131689750, 2131689753})
    public void onClick(View view) {
        // Each case handles one of the tappable rows bound above.
        switch (view.getId()) {
            case R.id.app_solo_layout:
                // Sorted by AppInfo's own ordering before being listed.
                ArrayList<AppInfo> apps = AppInfo.getApplicationsInfo(getActivity());
                Collections.sort(apps);
                // Each row switches its app itself (AppInfoAdapter$1); closing the list renews the connection.
                new AlertDialog.Builder(getActivity()).setTitle(R.string.solo_app_title)
                        .setAdapter(new AppInfoAdapter(getActivity(), apps), null)
                        .setPositiveButton(R.string.ok, null)
                        .setOnDismissListener(d -> {
                            // Reconnects only if per-app mode is still on when the list closes;
                            // turning it off takes the ConnectFragment$9$1$1 path instead.
                            if (GreenDroidApp.getInstance().profileManager.getActivedProfile().proxyApps) {
                                EventBus.getDefault().post(new ReconnectReqEvent(ReconnectReqEvent.FROM_SOLO_APP_SWITCH));
                                showDialog(UpdateStatusTVEvent.RECONNECTING, 3000, false);
                            }
                        }).show();
                break;
            case R.id.user_info_layout:
                updateProfile();
                break;
            case R.id.app_check_in_layout:
                Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                hud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(getString(R.string.checking_in)).show();
                // The request runs on an I/O thread with no observeOn, so ConnectFragment$12 posts
                // its UI work to the handler, and ConnectFragment$13 closes the spinner once the
                // stream ends.
                RestClient.getRestApi(getActivity()).processCheckin(p.userName, p.password)
                        .subscribeOn(Schedulers.io())
                        .doOnUnsubscribe(new ConnectFragment$13(this))
                        .subscribe(new ConnectFragment$12(this));
                break;
            case R.id.share_flag:
                ShareTaskDialog.newInstance().show(getFragmentManager(), "share_task");
                break;
        }
    }

}
