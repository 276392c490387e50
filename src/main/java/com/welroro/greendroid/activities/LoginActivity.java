/*
 * Login screen: it collects a user name and password, checks them locally, then sends them with
 * the device id to the REST login call and reacts to the result through the numbered listener
 * classes. A drop-down under the name field lists logged-out accounts read from TinyDB. Picking
 * one comes back through EventBus and fills both fields. listExpanded tracks whether that
 * drop-down is showing, and every path that opens or closes it goes through changeListState. The
 * mode extra decides where the register link and Back lead.
 */
package com.welroro.greendroid.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.RegisterInfo;
import com.welroro.greendroid.model.UserLogoutRecord;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyEditText;
import customfonts.MyTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Butter knife
     */
    @BindView(R.id.logo_image)
    ImageView logoImage;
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
    /**
     * Set in onCreate by findViewById, not by ButterKnife, so both fields are null until onCreate
     * has run.
     */
    private MyEditText usernameEditText;
    private MyEditText passwordEditText;
    private ListView listView;
    /**
     * True while the drop-down is meant to be showing. The touch listener, Back, onTouchEvent and
     * onStop read it to decide whether to close the drop-down.
     */
    private boolean listExpanded = false;
    /**
     * Starts in account login; the only other mode value is LOGIN_WITHOUT_ACCOUNT. This forward
     * reference is legal because the constant is a compile-time constant. The "mode" extra sets it:
     * LOGIN_WITHOUT_ACCOUNT when the quick-start screen lies below.
     */
    private String mode = LOGIN_WITH_ACCOUNT;
    /**
     * Set by LoginActivity$7 when the login call is subscribed and dismissed when the subscriber
     * completes or fails. It is null until the first login attempt.
     */
    private KProgressHUD hud;
    /**
     * Created on the first expand and reused afterwards, so its width stays the name field's width
     * at that first moment.
     */
    PopupWindow popupWindow;
    public static final String LOGIN_WITH_ACCOUNT = "normal_login_with_account";
    public static final String LOGIN_WITHOUT_ACCOUNT = "express_login_without_account";

    static {
        fixHelper.fixfunc(new int[]{1620, 1621, 1622, 1623, 1624, 1625, 1626, 1627, 1628, 1629, 1630});
    }

    /**
     * These static accessors let the separate listener classes reach private members: they call
     * onLogin, read the name field, read listExpanded or set it through changeListState, and read
     * or assign hud. access$402 returns the value it stored.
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

    static KProgressHUD access$402(LoginActivity activity, KProgressHUD value) {
        activity.hud = value;
        return value;
    }

    /**
     * Adapter for the drop-down. It keeps the list it was given and never reloads it, so
     * changeListState builds a new adapter on each expand.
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
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a row is inflated and given its ViewHolder only when convertView
            // is null, and a reused row keeps its holder in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.drop_down_item, parent, false);
                convertView.setTag(new ViewHolder(convertView));
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.username.setText(list.get(position).username);
            holder.logoutTime.setText(getDaysSinceLogout(list.get(position)));
            // A fresh listener is set every time because a recycled row may now show a different
            // position. The listener posts list.get(position) on the EventBus.
            convertView.setOnClickListener(new LoginActivity$DropDownAdapter$1(this, position));
            return convertView;
        }

        // Whole days since the logout.
        private String getDaysSinceLogout(UserLogoutRecord userLogoutRecord) {
            // Integer division truncates. 23 hours gives 0 and shows the today text, while 49
            // hours gives "2 days ago". A logoutTime in the future gives a negative count, which
            // also falls under days < 1.
            long days = (System.currentTimeMillis() - userLogoutRecord.logoutTime) / DateUtils.DAY_IN_MILLIS;
            return days < 1 ? mContext.getString(R.string.acc_logout_today) : mContext.getString(R.string.acc_logout_days_ago, days);
        }

        static class ViewHolder {
            @BindView(R.id.username)
            TextView username;
            @BindView(R.id.logout_time)
            TextView logoutTime;

            /**
             * ButterKnife fills username and logoutTime from the row view here. The holder is
             * created once per inflated row.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }

    /**
     * EventBus delivers the UserLogoutRecord posted by a row click on the main thread. Any other
     * post of a UserLogoutRecord would also land here and fill both fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickItemEvent(UserLogoutRecord record) {
        usernameEditText.setText(record.username);
        passwordEditText.setText(record.password);
        changeListState(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind and findViewById, which look views up
        // in this layout.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Without the extra, mode stays LOGIN_WITH_ACCOUNT. With it, the string is taken as it is.
        if (getIntent().hasExtra("mode")) mode = getIntent().getStringExtra("mode");
        usernameEditText = findViewById(R.id.login_username);
        passwordEditText = findViewById(R.id.login_password);
        findViewById(R.id.login_button).setOnClickListener(new LoginActivity$1(this));
        findViewById(R.id.clear_username).setOnClickListener(new LoginActivity$2(this));
        // The touch listener returns false, so closing the drop-down does not stop the field from
        // taking focus and the cursor.
        usernameEditText.setOnTouchListener(new LoginActivity$3(this));
        findViewById(R.id.back_button).setOnClickListener(new LoginActivity$4(this));
        ((CompoundButton) findViewById(R.id.show_password)).setOnCheckedChangeListener(this);
        // Registering lets onClickItemEvent receive row clicks. onDestroy unregisters, so the two
        // calls must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * The logged-out accounts kept in TinyDB (list_record_logout, a JSON array), newest first.
     */
    public ArrayList<UserLogoutRecord> getLogoutRecords() {
        // When the stored text parses to null, records is null and the list starts empty instead
        // of throwing.
        UserLogoutRecord[] records = new Gson().fromJson(TinyDB.get(this).getString("list_record_logout"), UserLogoutRecord[].class);
        ArrayList<UserLogoutRecord> list = new ArrayList<>(records == null ? Collections.<UserLogoutRecord>emptyList() : Arrays.asList(records));
        // LoginActivity$8 puts the largest logoutTime first: times 100, 300 and 200 come out as
        // 300, 200, 100.
        Collections.sort(list, new LoginActivity$8(this));
        return list;
    }

    // The show-password box.
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        passwordEditText.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    /**
     * Expanding always rebuilds the adapter from fresh records, so a reopen shows the current
     * TinyDB data. Collapsing only dismisses a popup that already exists, so collapsing before the
     * first open does nothing.
     */
    private void changeListState(boolean expanded) {
        listExpanded = expanded;
        if (expanded) {
            if (popupWindow == null) {
                listView = new ListView(this);
                popupWindow = new PopupWindow(listView, usernameEditText.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            listView.setAdapter(new DropDownAdapter(getLogoutRecords(), this));
            popupWindow.showAsDropDown(usernameEditText);
        } else if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @OnClick({R.id.user_contract_link, R.id.register_link_button, R.id.forget_username_tv, R.id.forget_passwd_tv,
            R.id.register_logout_button, R.id.user_contract_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_contract_link:
                // The contract link and both forget links open the URL stored in TinyDB under the
                // given key.
                WebViewActivity.actionStart(this, TinyDB.get(this).getString("contract_service_user"));
                break;
            case R.id.register_link_button:
                // In account mode the register link opens LoginWithoutRegisterActivity and then
                // closes this screen. In any other mode it only closes this screen.
                if (LOGIN_WITH_ACCOUNT.equals(mode)) startActivity(new Intent(this, LoginWithoutRegisterActivity.class));
                finish();
                break;
            case R.id.forget_username_tv:
            case R.id.forget_passwd_tv:
                WebViewActivity.actionStart(this, TinyDB.get(this).getString("site_web"));
                break;
            case R.id.register_logout_button:
                changeListState(!listExpanded);
                break;
            case R.id.user_contract_btn:
                agreeContract = !agreeContract;
                // The checkbox image follows agreeContract, which starts true. onLogin refuses to
                // go on while it is false.
                userContractBtn.setImageResource(agreeContract ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                break;
        }
    }

    private void onLogin() {
        // Only the name is trimmed. The password is sent exactly as typed, so leading or trailing
        // spaces count.
        String name = usernameEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        // A name made only of spaces trims to empty and is rejected here, before the contract
        // check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.acc_empty_name_password, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreeContract) {
            Toast.makeText(this, R.string.acc_agree_contract_first, Toast.LENGTH_SHORT).show();
            return;
        }
        RegisterInfo info = new RegisterInfo();
        info.setUser_name(name);
        info.setUser_password(password);
        info.setUdid(Utils.getUDID(this));
        // The call runs on the io scheduler. doOnSubscribe shows the overlay on the calling main
        // thread, and doOnError shows the network toast before the subscriber's onError dismisses
        // the overlay. The subscriber keeps info so that a successful login can save this
        // password.
        RestClient.getRestApi(this).login(info).subscribeOn(Schedulers.io())
                .doOnSubscribe(new LoginActivity$7(this)).doOnError(new LoginActivity$6(this))
                .subscribe(new LoginActivity$5(this, info));
    }


    // A touch outside the fields closes the drop-down.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called only for touches that no child view consumes, so a tap on empty screen closes the
        // drop-down.
        if (listExpanded) changeListState(false);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        // The drop-down is dismissed before the screen stops, so it is not left showing when the
        // user returns.
        if (listExpanded) changeListState(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops row events from reaching a destroyed activity. The overlay is
        // dismissed because a login may still be running.
        EventBus.getDefault().unregister(this);
        if (hud != null) hud.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first Back closes an open drop-down. Otherwise Back acts like the register link, so
        // in account mode it opens LoginWithoutRegisterActivity instead of only leaving.
        if (listExpanded) changeListState(false);
        else onClick(registerLinkButton);
    }


}
