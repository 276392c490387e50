package com.welroro.greendroid.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.ali.fixHelper;
import com.welroro.greendroid.adapters.RegionInfoAdapter;
import com.welroro.greendroid.model.RegionDisp;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

/**
 * Region list screen. selected_pos and selected_region hold the user's choice.
 */
public class RegionSelectActivity extends AppCompatActivity {

    private KProgressHUD hud;

    private ListView regionListView;
    private ArrayList<RegionDisp> regionList;
    private RegionInfoAdapter regionInfoAdapter;
    private Handler handler;
    private int selected_pos;
    private String selected_region;

    // The method bodies are bound natively by fixHelper.
    static {
        fixHelper.fixfunc(new int[]{352, 353, 354, 355, 356, 357, 358});
    }

    // Accessors for the region list handlers.
    static String getSelectedRegion(RegionSelectActivity activity) {
        return activity.selected_region;
    }

    static ArrayList<RegionDisp> getRegionList(RegionSelectActivity activity) {
        return activity.regionList;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    static ArrayList<RegionDisp> setRegionList(RegionSelectActivity activity, ArrayList<RegionDisp> regionList) {
        activity.regionList = regionList;
        return regionList;
    }

    /**
     * Static bridges give other classes in the package access to the private initView and
     * changeArea.
     */
    static void callInitView(RegionSelectActivity activity) {
        activity.initView();
    }

    /**
     * Returns the position it stores, matching setRegionList.
     */
    static int setSelectedPos(RegionSelectActivity activity, int selectedPos) {
        activity.selected_pos = selectedPos;
        return selectedPos;
    }

    static void callChangeArea(RegionSelectActivity activity) {
        activity.changeArea();
    }

    @Override
    protected native void onCreate(Bundle bundle);

    @Override
    protected native void onStart();

    @Override
    protected native void onStop();

    @Override
    protected native void onDestroy();

    private native void initView();

    native void listRegions();

    private native void changeArea();
}
