package com.welroro.greendroid.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.UserLogoutRecord;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyEditText;
import customfonts.MyTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen; it also serves as the checked-change listener for its own compound buttons.
 */
public class LoginActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Butter knife
     */
    @BindView(R.id.logo_image)
    ImageView logoImage;
    /**
     * These bound fields stay package-visible because LoginActivity_ViewBinding assigns them
     * directly, so making one private breaks that class.
     */
    @BindView(R.id.register_link_button)
    MyTextView registerLinkButton;
    @BindView(R.id.user_contract_btn)
    ImageView userContractBtn;
    @BindView(R.id.user_contract_link)
    TextView userContractLink;
    @BindView(R.id.button_layout_3)
    RelativeLayout buttonLayout3;
    @BindView(R.id.register_logout_button)
    MyTextView registerLogoutButton;

    @BindView(R.id.forget_username_tv)
    MyTextView forgetUsernameTv;
    @BindView(R.id.forget_passwd_tv)
    MyTextView forgetPasswdTv;

    /**
     * 用户协议同意
     */
    private boolean agreeContract = true;
    private MyEditText usernameEditText;
    private MyEditText passwordEditText;
    private ListView listView;
    /**
     * Whether the saved-account drop-down is open; the listener classes read it through access$200
     * and toggle it through access$300.
     */
    private boolean listExpanded = false;
    /**
     * Starts in account login; the only other mode value is LOGIN_WITHOUT_ACCOUNT. This forward
     * reference is legal because the constant is a compile-time constant.
     */
    private String mode = LOGIN_WITH_ACCOUNT;
    private KProgressHUD hud;
    PopupWindow popupWindow;
    public static final String LOGIN_WITH_ACCOUNT = "normal_login_with_account";
    public static final String LOGIN_WITHOUT_ACCOUNT = "express_login_without_account";

    // Registers the native method bodies with the hot-fix runtime
    static {
        fixHelper.fixfunc(new int[]{1620, 1621, 1622, 1623, 1624, 1625, 1626, 1627, 1628, 1629, 1630});
    }

    /**
     * These static accessors let the separate LoginActivity$ listener classes in this package
     * reach private members; renaming a member breaks them.
     */
    static void access$000(LoginActivity activity) {
        activity.onLogin();
    }

    static MyEditText access$100(LoginActivity activity) {
        return activity.usernameEditText;
    }

    static boolean access$200(LoginActivity activity) {
        return activity.listExpanded;
    }

    static void access$300(LoginActivity activity, boolean expanded) {
        activity.changeListState(expanded);
    }

    static KProgressHUD access$400(LoginActivity activity) {
        return activity.hud;
    }

    /**
     * Returns the value it stored, so a caller can assign the HUD and use it in one expression.
     */
    static KProgressHUD access$402(LoginActivity activity, KProgressHUD value) {
        activity.hud = value;
        return value;
    }

    /**
     * Adapter for the drop-down of UserLogoutRecord entries. The list is stored by reference, so
     * the caller's later changes are seen here.
     */
    public static class DropDownAdapter extends BaseAdapter {

        ArrayList<UserLogoutRecord> list;
        Context mContext;

        static {
            fixHelper.fixfunc(new int[]{12401, 12402, 12403, 12404, 12405});
        }

        public DropDownAdapter(ArrayList<UserLogoutRecord> data, Context context) {
            list = data;
            mContext = context;
        }

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);


        @Override
        public native View getView(int position, View convertView, ViewGroup parent);

        private native String getDayInters(UserLogoutRecord userLogoutRecord);

        /**
         * Holds one row's username and logout-time views, bound once per row view.
         */
        static class ViewHolder {
            @BindView(R.id.username)
            TextView username;
            @BindView(R.id.logout_time)
            TextView logoutTime;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }

    /**
     * EventBus runs this on the main thread, whatever thread posted the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onClickItemEvent(UserLogoutRecord record);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public native ArrayList<UserLogoutRecord> getData();

    @Override
    public native void onCheckedChanged(CompoundButton compoundButton, boolean b);

    private native void changeListState(boolean b);

    /**
     * One handler serves all six views; these ids must match the ones wired in
     * LoginActivity_ViewBinding.
     */
    @OnClick({R.id.user_contract_link, R.id.register_link_button, R.id.forget_username_tv, R.id.forget_passwd_tv,
            R.id.register_logout_button, R.id.user_contract_btn})
    public native void onClick(View view);

    private native void onLogin();


    @Override
    public native boolean onTouchEvent(MotionEvent event);

    @Override
    protected native void onStop();

    @Override
    protected native void onDestroy();

    @Override
    public native void onBackPressed();


}
