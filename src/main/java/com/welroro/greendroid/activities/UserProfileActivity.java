/*
 * Account screen that shows the active profile's details and offers change password and log out
 * from a drop-down list. onCreate draws the stored profile at once, then refreshes it from the
 * server under a spinner. Background callbacks hand UI work to handler, whose callback
 * UserProfileActivity$1 also takes message 1 to leave after log-out. The drop-down's shown state
 * lives in listExpanded, and the popup is opened and closed only through changeListState so the
 * two stay in step. Register in onCreate and unregister in onDestroy bound when OfflineDeviceEvent
 * can arrive.
 */
package com.welroro.greendroid.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.fragments.BindEmailFragment;
import com.welroro.greendroid.fragments.ExchangeFragment;
import com.welroro.greendroid.model.OfflineDeviceEvent;
import com.welroro.greendroid.model.UserTrafficInfo;
import com.welroro.greendroid.network.RestClient;
import com.welroro.greendroid.utils.TinyDB;
import com.welroro.greendroid.utils.Utils;

import customfonts.MyTextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProfileActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_user_profile)
    Toolbar toolbarUserProfile;
    @BindView(R.id.user_email)
    MyTextView userEmail;
    @BindView(R.id.user_name)
    MyTextView userName;
    @BindView(R.id.my_plan_name)
    MyTextView userPlanName;
    @BindView(R.id.my_level)
    MyTextView userLevel;
    @BindView(R.id.user_expire_date)
    MyTextView userExpireDate;
    @BindView(R.id.user_total_traffic)
    MyTextView userTotalTraffic;
    @BindView(R.id.user_score)
    MyTextView userScore;
    @BindView(R.id.user_prizes)
    MyTextView userPrizes;
    @BindView(R.id.user_today_traffic)
    MyTextView userTodayTraffic;
    @BindView(R.id.redeem_button)
    MyTextView redeemButton;

    @BindView(R.id.user_profile)
    ScrollView userProfile;

    @BindView(R.id.txt)
    MyTextView txt;
    @BindView(R.id.redeem_tips)
    MyTextView redeemTips;
    @BindView(R.id.setting_action)
    ImageView settingAction;

    @BindView(R.id.redDotIV)
    ImageView redDotIV;

    @BindView(R.id.setting_layout)
    RelativeLayout settingLayout;
    /**
     * A ListView of the settings labels, shown inside popupWindow under the settings image.
     */
    private PopupWindow popupWindow;
    private ListView listView;
    private SettingAdapter adapter;
    @BindView(R.id.edit_email_layout)
    LinearLayout editEmailLayout;
    /**
     * True while the popup is shown; changeListState is the only writer.
     */
    private boolean listExpanded = false;
    /**
     * Set when the e-mail dialog opens and cleared when the back stack empties, so only that
     * dialog's closing redraws the page.
     */
    private boolean editEmailClick = false;

    /**
     * Created in onCreate on the main thread, so its callback and posted Runnables run there; the
     * helper classes reach it through access$200.
     */
    private Handler handler;

    /**
     * The index equals how many times getTrafficUnit divided by 1024.
     */
    private final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};
    /**
     * Package-visible so the helper classes can dismiss it; the log-out branch puts a new spinner
     * here.
     */
    KProgressHUD hud;

    static {
        fixHelper.fixfunc(new int[]{3043, 3044, 3045, 3046, 3047, 3048, 3049, 3050, 3051, 3052, 3053, 3054, 3055, 3056,
                3057});
    }

    /**
     * Bridges that let the separate helper classes reach private members.
     */
    static void access$000(UserProfileActivity activity, Profile profile) {
        activity.updateView(profile);
    }

    static void access$100(UserProfileActivity activity, boolean down) {
        activity.changeListState(down);
    }

    static Handler access$200(UserProfileActivity activity) {
        return activity.handler;
    }

    /**
     * Asks the current and the new password; the server checks the current one.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_password, null);
        EditText oldPassword = view.findViewById(R.id.old_password);
        EditText newPassword = view.findViewById(R.id.new_password);
        new AlertDialog.Builder(this)
                .setTitle(R.string.change_password)
                .setView(view)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The profile is read when OK is pressed, and the same object is saved on
                    // success.
                    Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                    String password = newPassword.getText().toString();
                    RestClient.getRestApi(this).updateUserPassword(p.userName, oldPassword.getText().toString(), password)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resp -> {
                                // Only status 0 stores the new password; the toast shows the
                                // server's info text either way, and a network error shows
                                // server_fail.
                                if (resp.status == 0) {
                                    p.password = password;
                                    GreenDroidApp.getInstance().profileManager.createOrUpdateProfile(p);
                                }
                                Toast.makeText(this, resp.info, Toast.LENGTH_SHORT).show();
                            }, e -> Toast.makeText(this, R.string.server_fail, Toast.LENGTH_SHORT).show());
                })
                .show();
    }

    /**
     * Posted once this device is offline and the profile cleared; the handler leaves the page.
     * EventBus delivers OfflineDeviceEvent here only while this object is registered, and it
     * requires the method to stay public.
     */
    @Subscribe
    public void onOfflineDevice(OfflineDeviceEvent event) {
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Binds the @BindView fields before updateView below reads them.
        ButterKnife.bind(this);
        // Must exist before the refresh callbacks or the offline event can post to it.
        handler = new Handler(new UserProfileActivity$1(this));
        EventBus.getDefault().register(this);
        adapter = new SettingAdapter(getSettingList(), this);
        listView = new ListView(this);
        listView.setAdapter(adapter);
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The e-mail dialog leaves the back stack when it closes: show the e-mail it bound.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (editEmailClick && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                editEmailClick = false;
                updateView(GreenDroidApp.getInstance().profileManager.getActivedProfile());
            }
        });
        // The stored profile is drawn first, so the page has content while the refresh runs.
        Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
        updateView(p);
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel(getString(R.string.updating_text)).show();
        // No observeOn: UserProfileActivity$4 gets the reply on the io scheduler and posts its UI
        // work, and doOnUnsubscribe closes the spinner after success or error.
        RestClient.getRestApi(this).refreshUser(p.userName, p.password)
                .subscribeOn(Schedulers.io())
                .doOnUnsubscribe(new UserProfileActivity$3(this))
                .subscribe(new UserProfileActivity$4(this));
    }

    @Override
    protected void onDestroy() {
        // Stops OfflineDeviceEvent delivery to this instance.
        EventBus.getDefault().unregister(this);
        // Drops queued messages and Runnables, such as a pending refresh redraw, so none runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * One handler serves all three views and the rows of the settings list, and tells them apart
     * by the View it receives.
     */
    @OnClick({R.id.redeem_button, R.id.setting_action, R.id.edit_email_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.redeem_button:
                // The exchange dialog gets this handler; any message it sends other than 1 makes
                // the callback redraw the stored profile.
                ExchangeFragment.newInstance(handler).show(getSupportFragmentManager(), "exchange_fragment");
                break;
            case R.id.setting_action:
                changeListState(!listExpanded);
                break;
            case R.id.edit_email_layout:
                // Set before showing, so the back-stack listener in onCreate knows the next empty
                // back stack follows this dialog.
                editEmailClick = true;
                // Added to the back stack so that its dismissal changes the back stack and fires
                // that listener.
                new BindEmailFragment().show(getSupportFragmentManager().beginTransaction().addToBackStack(null), "bind_email_fragment");
                break;
            // Clicks forwarded from settings rows by UserProfileActivity$SettingAdapter$1.
            case R.id.setting_name:
                changeListState(false);
                // The tag holds the row position set in getView; the order follows getSettingList,
                // so 0 is change password and any other row is log out.
                if ((int) view.getTag() == 0) {
                    showDialog();
                } else {
                    Profile p = GreenDroidApp.getInstance().profileManager.getActivedProfile();
                    // The log-out spinner; UserProfileActivity$2 closes it on error, and handler
                    // message 1 closes it after success.
                    hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
                    // Sends the user name and this device's Utils.getUDID value; the reply is
                    // handled on the main thread.
                    RestClient.getRestApi(this).offlineDevice(p.userName, Utils.getUDID(this))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UserProfileActivity$2(this));
                }
                break;
        }
    }

    /**
     * Adapter over the setting labels; item ids are simply positions.
     */
    public static class SettingAdapter extends BaseAdapter {
        ArrayList<String> list;
        Context mContext;

        static {
            fixHelper.fixfunc(new int[]{6097, 6098, 6099, 6100});
        }

        public SettingAdapter(ArrayList<String> list, Context context) {
            this.list = list;
            this.mContext = context;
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

        /**
         * A row's name carries its position in its tag for the click.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its click listener attached only once; recycled rows keep
            // both through the ViewHolder in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_setting, parent, false);
                holder = new ViewHolder(convertView);
                holder.settingName.setOnClickListener(new UserProfileActivity$SettingAdapter$1(this));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.settingName.setText(list.get(position));
            // Reset on every bind because a recycled row can move: a row first shown at 0 and
            // reused for 1 must report 1 when clicked.
            holder.settingName.setTag(position);
            return convertView;
        }

        /**
         * Filled by ButterKnife through its ViewHolder_ViewBinding.
         */
        static class ViewHolder {
            @BindView(R.id.setting_name)
            TextView settingName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The localized unit appended to the days-left count.
     */
    private String getLangDay() {
        return getString(R.string.days);
    }

    private void updateView(Profile profile) {
        userName.setText(profile.userName);
        userEmail.setText(profile.userEmail);
        userPlanName.setText(profile.planname);
        userLevel.setText(profile.userType);
        // Whole days left, truncated and never below 0: 36 hours left gives 129,600,000 /
        // 86,400,000 = 1; an expiry 3 days past gives -3, shown as 0.
        long days = Math.max(0, (profile.expireTime.getTime() - System.currentTimeMillis()) / 86400000L);
        // Locale.US fixes the digits and pattern; the date uses the device's default time zone.
        userExpireDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(profile.expireTime) + " (" + days + getLangDay() + ")");
        // Used over limit, each in its own unit, e.g. "1.5 GB / 10 GB".
        userTotalTraffic.setText(getTrafficUnit(profile.total) + " / " + getTrafficUnit(profile.limit));
        // Today's traffic comes from the JSON that UserProfileActivity$4$1 saves; with nothing
        // stored, Gson yields null and 0 B is shown.
        UserTrafficInfo traffic = new Gson().fromJson(TinyDB.get(this).getString("traffic_user"), UserTrafficInfo.class);
        userTodayTraffic.setText(getTrafficUnit(traffic == null ? 0 : traffic.today));
        userScore.setText(String.valueOf(profile.userscore));
        userPrizes.setText(String.valueOf(profile.userprize));
    }

    /**
     * The order sets the row positions that onClick checks: 0 is change password, 1 is log out.
     */
    public ArrayList<String> getSettingList() {
        return new ArrayList<>(Arrays.asList(getString(R.string.change_password), getString(R.string.log_out)));
    }

    /**
     * The byte count in the largest unit that keeps it at 1 or more, e.g. "1.5 GB".
     */
    private String getTrafficUnit(long value) {
        int unit = 0;
        double size = value;
        // Divides by 1024 until the size is below 1024 or the unit is PB: 1536 gives "1.5 KB",
        // 1024 gives "1 KB" since 0.## drops trailing zeros, and 0 or negatives stay in B.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(size) + " " + UNITS[unit];
    }

    private void changeListState(boolean down) {
        listExpanded = down;
        // showAsDropDown places the list under the settings image.
        if (down) popupWindow.showAsDropDown(settingAction);
        else popupWindow.dismiss();
    }

    protected void onResume() {
        super.onResume();
        // Reread on each resume, so a flag changed while away shows on return.
        redDotIV.setVisibility(TinyDB.get(this).getBoolean("version_new_has", false) ? View.VISIBLE : View.GONE);
    }

    protected void onStop() {
        super.onStop();
        // Closes the list on leaving, so it is closed and listExpanded is false on return.
        changeListState(false);
    }

    /**
     * A touch outside the settings image closes the open list.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches on the image itself are left to its click toggle, since closing here first would
        // let that toggle reopen the list. The event still goes on to super.
        if (listExpanded && ev.getAction() == MotionEvent.ACTION_DOWN && !isClickOnSettingImg(ev)) changeListState(false);
        return super.dispatchTouchEvent(ev);
    }

    public boolean isClickOnSettingImg(MotionEvent event) {
        // Compares raw screen coordinates against the image's on-screen box, edges included: with
        // the image at (900, 100) and 80 by 80, x from 900 to 980 counts.
        int[] at = new int[2];
        settingAction.getLocationOnScreen(at);
        return event.getRawX() >= at[0] && event.getRawX() <= at[0] + settingAction.getWidth()
                && event.getRawY() >= at[1] && event.getRawY() <= at[1] + settingAction.getHeight();
    }

    public void onBackPressed() {
        // Back closes an open list before it can leave the page.
        if (listExpanded) changeListState(false);
        else super.onBackPressed();
    }
}
