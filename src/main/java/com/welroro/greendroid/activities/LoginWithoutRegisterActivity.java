package com.welroro.greendroid.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyTextView;

/**
 * Sign-in screen with register, no-register, log-in, help and user-contract actions. Every
 * lifecycle and action method here is native and is bound in the static block.
 */
public class LoginWithoutRegisterActivity extends AppCompatActivity {
    @BindView(R.id.logo_image)
    ImageView logoImage;
    @BindView(R.id.logo)
    FrameLayout logo;
    @BindView(R.id.register_link_button)
    MyTextView registerLinkButton;
    @BindView(R.id.no_register_button)
    MyTextView noRegisterButton;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.intro)
    MyTextView intro;
    @BindView(R.id.login_link_button)
    MyTextView loginLinkButton;
    @BindView(R.id.help_link_button)
    MyTextView helpLinkButton;
    @BindView(R.id.user_input)
    RelativeLayout userInput;
    @BindView(R.id.button_layout_2)
    RelativeLayout buttonLayout2;
    @BindView(R.id.user_contract_btn)
    ImageView userContractBtn;
    @BindView(R.id.user_contract_tv)
    TextView userContractTv;
    @BindView(R.id.user_contract_link)
    TextView userContractLink;
    @BindView(R.id.button_layout_3)
    RelativeLayout buttonLayout3;
    /**
     * Starts true, so the contract counts as agreed until something changes it.
     */
    private boolean agreeContract = true;
    public KProgressHUD hud;
    /**
     * Starts false. Both this flag and hud are public, so any class holding the activity can read
     * or set them.
     */
    public boolean registering = false;

    // The method bodies are bound natively by fixHelper.
    static {
        fixHelper.fixfunc(new int[]{9964, 9965, 9966, 9967, 9968});
    }

    @Override
    protected native void onCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    /**
     * These six ids match the six listeners set in LoginWithoutRegisterActivity_ViewBinding. An id
     * added only here gets no click listener.
     */
    @OnClick({R.id.register_link_button, R.id.no_register_button, R.id.login_link_button, R.id.help_link_button, R.id.user_contract_btn, R.id.user_contract_link})
    public native void onClick(View view);

    public native void normalLogin();

    public native void showRocketDialog();
}
