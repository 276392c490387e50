/*
 * Sign-in screen that either opens the rocket dialog or registers by device UDID. A no-register
 * tap passes the registering and contract checks, then shows a HUD and checks the UDID for an
 * e-mail on an IO thread. CheckEmailSubscriber then either shows the rocket dialog or calls
 * normalLogin, whose RegisterSubscriber saves the login and leads on to MainActivity. The public
 * hud and registering fields are shared with those handler classes, which dismiss the HUD and
 * reset registering on the paths that end a request.
 */
package com.welroro.greendroid.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.fragments.RocketLaunchDialog;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyTextView;

import rx.schedulers.Schedulers;

/**
 * Sign-in screen with register, no-register, log-in, help and user-contract actions.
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
     * Starts true, so the contract counts as accepted until the checkbox is toggled. While it is
     * false, both register buttons only show a toast.
     */
    private boolean agreeContract = true;
    /**
     * Created for each no-register attempt and dismissed by the handler runnables on the UI
     * thread. It stays null until the first attempt.
     */
    public KProgressHUD hud;
    /**
     * Set before the e-mail check and cleared by the handler runnables. While it is true, both
     * register buttons ignore taps, so repeated taps do not start another request.
     */
    public boolean registering = false;

    static {
        fixHelper.fixfunc(new int[]{9964, 9965, 9966, 9967, 9968});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_without_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // hud is still null if no registration was ever attempted.
        if (hud != null) hud.dismiss();
        super.onDestroy();
    }

    @OnClick({R.id.register_link_button, R.id.no_register_button, R.id.login_link_button, R.id.help_link_button, R.id.user_contract_btn, R.id.user_contract_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_link_button:
            case R.id.no_register_button:
                // A request is in flight, so the tap is dropped. The contract check comes next for
                // both buttons, but the register link then only shows the rocket dialog and never
                // touches registering or hud.
                if (registering) return;
                if (!agreeContract) {
                    Toast.makeText(this, R.string.acc_agree_contract_first, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (view.getId() == R.id.register_link_button) {
                    showRocketDialog();
                    return;
                }
                // Set on the UI thread before the async call, so a second tap during the request
                // returns at the check above.
                registering = true;
                hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel(getString(R.string.acc_registering)).show();
                // The UDID lookup is subscribed on an IO thread and no observeOn is given, so
                // CheckEmailSubscriber posts its UI work itself through runOnUiThread.
                RestClient.getRestApi(this).checkEmailByUdid(Utils.getUDID(this)).subscribeOn(Schedulers.io())
                        .subscribe(new CheckEmailSubscriber(this));
                break;
            case R.id.login_link_button:
                startActivity(new Intent(this, LoginActivity.class).putExtra("mode", LoginActivity.LOGIN_WITHOUT_ACCOUNT));
                break;
            case R.id.help_link_button:
                WebViewActivity.actionStart(this, TinyDB.get(this).getString("site_web"));
                break;
            case R.id.user_contract_btn:
                // Flips acceptance and swaps the image to match: true shows checkbox_on_background
                // and false shows checkbox_off_background.
                agreeContract = !agreeContract;
                userContractBtn.setImageResource(agreeContract ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                break;
            case R.id.user_contract_link:
                WebViewActivity.actionStart(this, TinyDB.get(this).getString("contract_service_user"));
                break;
        }
    }

    /**
     * register_auto for this device; may run on any thread.
     */
    public void normalLogin() {
        RegisterInfo info = new RegisterInfo();
        info.setUdid(Utils.getUDID(this));
        // Sends only the UDID. Because CheckEmailSubscriber calls this from onNext, the HUD shown
        // by onClick is still up. RegisterSubscriber later handles the reply.
        RestClient.getRestApi(this).loginWithoutRegister(info).subscribeOn(Schedulers.io())
                .subscribe(new RegisterSubscriber(this));
    }

    public void showRocketDialog() {
        // Reached both directly from onClick and through CheckEmailRunnable. The tag names the
        // dialog fragment in the support FragmentManager.
        new RocketLaunchDialog().show(getSupportFragmentManager(), "rocket_launch_dialog");
    }
}
