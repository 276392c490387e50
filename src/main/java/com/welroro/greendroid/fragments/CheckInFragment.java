/*
 * Dialog that shows a credits value and a tip chosen from a seconds value, both passed in through
 * newInstance. The receive button reveals the normal layout with an alpha animation, then hides
 * the receive layout and posts an UpdateCreditEvent. The recharge button checks the active profile
 * for an email and opens BindEmailFragment when there is none, then closes this dialog. Close and
 * ok simply dismiss.
 */
package com.welroro.greendroid.fragments;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.UpdateCreditEvent;

import customfonts.MyTextView;

import org.greenrobot.eventbus.EventBus;

public class CheckInFragment extends DialogFragment {
    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.security_img)
    ImageView securityImg;

    @BindView(R.id.check_in_tips)
    TextView checkInTips;
    @BindView(R.id.check_in_tips_1)
    TextView checkInTips1;
    @BindView(R.id.check_in_tips_2)
    TextView checkInTips2;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.recharge_btn)
    MyTextView rechargeBtn;

    @BindView(R.id.ok_button)
    MyTextView okButton;
    @BindView(R.id.receive_btn)
    MyTextView receiveBtn;
    @BindView(R.id.receive_layout)
    PercentRelativeLayout receiveLayout;
    @BindView(R.id.normal_layout)
    LinearLayout normalLayout;

    /**
     * Copied from the arguments in onCreate; hasEmail is overwritten on every recharge click.
     */
    private int credits;
    private long seconds;
    private boolean hasEmail;

    public static final String CREDITS = "credits";
    public static final String SECONDS = "seconds";
    public static final String HAS_EMAIL = "has_email";

    public CheckInFragment() {
    }

    /**
     * Arguments go in a Bundle so the system can restore them when it recreates the fragment; the
     * keys are the public constants above.
     */
    public static CheckInFragment newInstance(int credits, long seconds, boolean hasEmail) {
        Bundle bundle = new Bundle();
        bundle.putInt(CREDITS, credits);
        bundle.putLong(SECONDS, seconds);
        bundle.putBoolean(HAS_EMAIL, hasEmail);
        CheckInFragment fragment = new CheckInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the fragment was built with the no-arg constructor alone, so instances
        // must come from newInstance.
        Bundle bundle = getArguments();
        credits = bundle.getInt(CREDITS);
        seconds = bundle.getLong(SECONDS);
        hasEmail = bundle.getBoolean(HAS_EMAIL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_in_fragment, container, false);
        ButterKnife.bind(this, view);
        checkInTips2.setText(String.valueOf(credits));
        // The test is strictly greater than 10: seconds = 11 shows tips_text, while seconds = 10
        // shows tips_text1.
        checkInTips1.setText(seconds > 10 ? getString(R.string.tips_text) : getString(R.string.tips_text1));
        return view;
    }

    @OnClick({R.id.close_btn, R.id.recharge_btn, R.id.ok_button, R.id.receive_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.recharge_btn:
                // A fresh read of the active profile overwrites the value passed to newInstance.
                hasEmail = !TextUtils.isEmpty(GreenDroidApp.getInstance().profileManager.getActivedProfile().userEmail);
                if (!hasEmail) {
                    BindEmailFragment bindEmailFragment = new BindEmailFragment();
                    // Shown through the activity's fragment manager, so it stays up after this
                    // dialog dismisses itself below.
                    bindEmailFragment.show(getActivity().getSupportFragmentManager(), "bind_email_fragment");
                }
                dismiss();
                break;
            case R.id.ok_button:
                dismiss();
                break;
            case R.id.receive_btn:
                normalLayout.setVisibility(View.VISIBLE);
                // The cast requires alpha_animator to define a set. A new set is loaded on each
                // click, each with its own listener.
                final AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.alpha_animator);
                set.setTarget(normalLayout);
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The swap happens only when the animation ends; a cancelled animation
                        // leaves both layouts visible and posts nothing.
                        receiveLayout.setVisibility(View.GONE);
                        EventBus.getDefault().post(new UpdateCreditEvent());
                        // Detaches this listener from the set once it has run.
                        set.removeAllListeners();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                set.start();
                break;
        }
    }
}
