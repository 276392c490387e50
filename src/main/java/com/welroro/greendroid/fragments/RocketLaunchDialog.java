/*
 * Takes an e-mail address, checks it, and sends it with the device id as a quick-start
 * registration on the io scheduler. On subscribe, SubscribeAction shows the activity's progress
 * overlay and sets its registering flag. ErrorAction shows a network message on failure, and
 * RegisterRespSubscriber handles the reply and clears the flag. While the flag is set, submit taps
 * send nothing and BackKeyDialog ignores the back key.
 */
package com.welroro.greendroid.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.activities.LoginWithoutRegisterActivity;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.Utils;

import customfonts.MyEditText;
import customfonts.MyTextView;

import rx.schedulers.Schedulers;

/**
 * Asks for the e-mail that quick start registers with; shown only by LoginWithoutRegisterActivity.
 */
public class RocketLaunchDialog extends DialogFragment {
    @BindView(R.id.check_in_tips)
    TextView tips;
    @BindView(R.id.user_email_et)
    MyEditText userEmailEt;
    /**
     * submitBtn is bound to R.id.recharge_btn.
     */
    @BindView(R.id.recharge_btn)
    MyTextView submitBtn;

    static {
        fixHelper.fixfunc(new int[]{5286, 5287, 5288, 5289});
    }

    public RocketLaunchDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rocket_launch_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // BackKeyDialog ignores back while a registration runs and otherwise dismisses this
        // fragment.
        return new BackKeyDialog(this, getActivity(), getTheme());
    }

    @OnClick(R.id.recharge_btn)
    public void onClick() {
        // Surrounding spaces are removed, so an entry of only spaces counts as empty.
        String email = userEmailEt.getText().toString().trim();
        if (email.isEmpty()) {
            tips.setText(R.string.empty_mail);
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            tips.setText(R.string.acc_invalid_mail);
            return;
        }
        LoginWithoutRegisterActivity activity = (LoginWithoutRegisterActivity) getActivity();
        // Checked after validation, so a bad address still gets its message while a request runs.
        if (activity.registering) return;
        RegisterInfo info = new RegisterInfo();
        info.setEmail(email);
        info.setUdid(Utils.getUDID(activity));
        // No observeOn follows, so the subscriber runs on the io thread and posts its UI work
        // itself. doOnSubscribe sits after subscribeOn, so it runs on this click's main thread.
        RestClient.getRestApi(activity).loginWithoutRegister(info).subscribeOn(Schedulers.io())
                .doOnSubscribe(new SubscribeAction(this)).doOnError(new ErrorAction(this))
                .subscribe(new RegisterRespSubscriber(this, email));
    }
}
