package com.welroro.greendroid.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.database.Profile;
import com.welroro.greendroid.model.OfflineDeviceEvent;
import com.kaopiz.kprogresshud.KProgressHUD;

import customfonts.MyTextView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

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
    private PopupWindow popupWindow;
    private ListView listView;
    private SettingAdapter adapter;
    @BindView(R.id.edit_email_layout)
    LinearLayout editEmailLayout;
    /**
     * Both flags start false on every new instance.
     */
    private boolean listExpanded = false;
    private boolean editEmailClick = false;

    private Handler handler;

    /**
     * Unit labels in ascending order, from B up to PB.
     */
    private final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};
    KProgressHUD hud;

    static {
        fixHelper.fixfunc(new int[]{3043, 3044, 3045, 3046, 3047, 3048, 3049, 3050, 3051, 3052, 3053, 3054, 3055, 3056,
                3057});
    }

    /**
     * Static bridges so nested classes can call the private updateView and changeListState and
     * read handler.
     */
    static void access$000(UserProfileActivity activity, Profile profile) {
        activity.updateView(profile);
    }

    static void access$100(UserProfileActivity activity, boolean down) {
        activity.changeListState(down);
    }

    /**
     * Returns null if called before handler has been assigned.
     */
    static Handler access$200(UserProfileActivity activity) {
        return activity.handler;
    }

    private native void showDialog();

    /**
     * EventBus delivers OfflineDeviceEvent here only while this object is registered, and it
     * requires the method to stay public.
     */
    @Subscribe
    public native void hudrun(OfflineDeviceEvent event);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();


    /**
     * One handler serves all three views and tells them apart by the View it receives.
     */
    @OnClick({R.id.redeem_button, R.id.setting_action, R.id.edit_email_layout})
    public native void onClick(View view);

    /**
     * Static nested class, so it holds no hidden reference to the activity. The Context is passed
     * in explicitly.
     */
    public static class SettingAdapter extends BaseAdapter {
        ArrayList<String> list;
        Context mContext;

        static {
            fixHelper.fixfunc(new int[]{6097, 6098, 6099, 6100});
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list are
         * seen by the adapter.
         */
        public SettingAdapter(ArrayList<String> list, Context context) {
            this.list = list;
            this.mContext = context;
        }

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native View getView(int position, View convertView, ViewGroup parent);

        /**
         * Binds settingName once per row view. The row layout must contain R.id.setting_name or
         * binding throws.
         */
        static class ViewHolder {
            @BindView(R.id.setting_name)
            TextView settingName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    private native String getLangDay();

    private native void updateView(Profile user);

    public native ArrayList<String> getSettingList();

    private native String getTrafficUnit(long value);

    private native void changeListState(boolean down);

    protected native void onResume();

    protected native void onStop();

    public native boolean dispatchTouchEvent(MotionEvent ev);

    public native boolean isClickOnSettingImg(MotionEvent event);

    public native void onBackPressed();
}
