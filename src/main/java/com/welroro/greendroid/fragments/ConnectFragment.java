package com.welroro.greendroid.fragments;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.dd.CircularProgressButton;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.ChangeSwitchEvent;
import com.welroro.greendroid.events.FabEnableEvent;
import com.welroro.greendroid.events.ProfileUpdateEvent;
import com.welroro.greendroid.events.StateChangeEvent;
import com.welroro.greendroid.events.UpdateStateEvent;
import com.welroro.greendroid.events.UpdateStatusTVEvent;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rey.material.widget.Switch;

import customfonts.MyTextView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ConnectFragment extends Fragment {

    private KProgressHUD hud;
    private ValueAnimator connectingAnimation;
    private Handler handler;
    /**
     * Nested listener classes read this through access$000 and write it through access$002.
     */
    private boolean advModelDontSendEvent;
    private int state = 4;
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

    // Native method bodies are bound through fixHelper when the class loads
    static {
        // Runs once when the class is first loaded, so it completes before any native method of
        // this class can be called.
        fixHelper.fixfunc(new int[]{13716, 13717, 13718, 13719, 13720, 13721, 13722, 13723, 13724, 13725, 13726, 13727,
                13728, 13729, 13730, 13731, 13732, 13733, 13734, 13735, 13736});
    }

    // Accessors used by the listener and subscriber classes
    static boolean access$000(ConnectFragment fragment) {
        return fragment.advModelDontSendEvent;
    }

    /**
     * Returns the assigned value so the caller can use the assignment as an expression.
     */
    static boolean access$002(ConnectFragment fragment, boolean value) {
        fragment.advModelDontSendEvent = value;
        return value;
    }

    static Handler access$100(ConnectFragment fragment) {
        return fragment.handler;
    }

    /**
     * Lets nested classes reach the private changeAccelerateMode.
     */
    static Observable access$200(ConnectFragment fragment, Boolean mode) {
        return fragment.changeAccelerateMode(mode);
    }

    static KProgressHUD access$300(ConnectFragment fragment) {
        return fragment.hud;
    }

    /**
     * Returns the stored HUD so the caller can assign and use it in one expression.
     */
    static KProgressHUD access$302(ConnectFragment fragment, KProgressHUD value) {
        fragment.hud = value;
        return value;
    }

    /**
     * Lets nested classes reach the private showDialog.
     */
    static void access$400(ConnectFragment fragment, int state, long timeout, boolean cancelable) {
        fragment.showDialog(state, timeout, cancelable);
    }

    native private void updateView();

    @Override
    public native void onAttach(Context context);

    @Override
    public native void onDetach();

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Not sticky, so an event posted while this fragment is unregistered is never delivered to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onFabUIEvent(FabEnableEvent event);

    /**
     * Sticky, so on registration the last event of this type posted before subscribing is
     * delivered at once. The same holds for the next three handlers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onProfileUpdateEvent(ProfileUpdateEvent event);

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void updateStatusTV(UpdateStatusTVEvent event);

    /**
     * The parameter is marked nullable, so the body must handle a null event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onChangeSwithEvent(@Nullable ChangeSwitchEvent event);

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onUpdateState(UpdateStateEvent event);

    native private void refreshCheckInJobStatus();

    @Override
    public native void onResume();

    @Override
    public native void onStart();

    @Override
    public native void onStop();

    /**
     * Not sticky, so a state change posted before registration is missed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onStateChange(StateChangeEvent event);

    native private void simulateSuccessProgress(final CircularProgressButton button);

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    @Override
    public native void onDestroyView();

    native private Observable<Boolean> changeAccelerateMode(final Boolean mode);


    native private void showDialog(int state, long timeout, boolean cancelable);

    native public void updateProfile();

    /**
     * One handler serves four views, so it has to branch on the clicked view's id. These are raw
     * resource ids, valid only while the generated ids keep these values.
     */
    @OnClick({2131689754, 2131689746, 2131689750, 2131689753})
    native public void onClick(View view);

}
