package com.welroro.greendroid.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.TabPosEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings tab fragment. It receives TabPosEvent through EventBus, and only the download button is
 * wired to onClick.
 */
public class SettingsFragment extends Fragment {

    @BindView(R.id.website_button)
    LinearLayout websiteButton;
    @BindView(R.id.download_desktop_button)
    LinearLayout downloadDesktopButton;
    @BindView(R.id.redDotIV)
    ImageView redDotIV;
    private String redirectUrl;
    private String shareUrl;
    private View view;
    private Bitmap itemThumb;

    static {
        fixHelper.fixfunc(new int[] {12284, 12285, 12286, 12287, 12288, 12289, 12290, 12291});
    }

    // Accessors for the SettingsFragment$N classes
    static String access$000(SettingsFragment fragment) {
        return fragment.shareUrl;
    }

    /**
     * Accessor used by the nested SettingsFragment$N classes. It returns the value it stored, so
     * it can stand in for an assignment expression.
     */
    static String access$002(SettingsFragment fragment, String url) {
        fragment.shareUrl = url;
        return url;
    }

    /**
     * Gives nested classes a route to the private doShareToQQ.
     */
    static void access$100(SettingsFragment fragment, Bundle params) {
        fragment.doShareToQQ(params);
    }

    static Bitmap access$200(SettingsFragment fragment) {
        return fragment.itemThumb;
    }

    /**
     * Returns the stored thumbnail, so it can be used in the same way as an assignment expression.
     */
    static Bitmap access$202(SettingsFragment fragment, Bitmap thumb) {
        fragment.itemThumb = thumb;
        return thumb;
    }

    @Override
    public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @OnClick(R.id.download_desktop_button)
    public native void onClick(View view);

    @Override
    public native void onResume();

    
    private native void doShareToQQ(Bundle params);

    private native void showDialog();

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the handler may touch views. The
     * method must stay public for EventBus to find it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void onTabShowEvent(TabPosEvent event);

    @Override
    public native void onStart();

    @Override
    public native void onStop();
}
