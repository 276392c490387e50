/*
 * Shows the stored region list and lets the user pick one. onCreate takes the current region from
 * the active profile, falling back to the first stored region. listRegions then shows a HUD and
 * parses the list on an IO thread; RegionListSubscriber fills regionList and posts initView, which
 * binds the adapter. A tap calls changeArea, which marks the choice, posts a sticky
 * ChangeLineEvent and finishes the screen 300 ms later through the Handler. Package-level static
 * accessors let the helper classes read and write the private state.
 */
package com.welroro.greendroid.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ListView;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.GreenDroidApp;
import com.welroro.greendroid.R;
import com.welroro.greendroid.adapters.RegionInfoAdapter;
import com.welroro.greendroid.events.ChangeLineEvent;
import com.welroro.greendroid.model.RegionDisp;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.welroro.greendroid.utils.TinyDB;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.schedulers.Schedulers;

public class RegionSelectActivity extends AppCompatActivity {

    private KProgressHUD hud;

    private ListView regionListView;
    private ArrayList<RegionDisp> regionList;
    private RegionInfoAdapter regionInfoAdapter;
    private Handler handler;
    /**
     * Index into regionList of the tapped row. RegionItemClickListener writes it just before
     * changeArea reads it.
     */
    private int selected_pos;
    /**
     * Region code compared against each row's code. It can stay null or empty when neither the
     * profile nor the stored list supplies one.
     */
    private String selected_region;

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
     * Returns its argument. RegionListSubscriber calls it off the UI thread before posting
     * initView.
     */
    static ArrayList<RegionDisp> setRegionList(RegionSelectActivity activity, ArrayList<RegionDisp> regionList) {
        activity.regionList = regionList;
        return regionList;
    }

    static void callInitView(RegionSelectActivity activity) {
        activity.initView();
    }

    static int setSelectedPos(RegionSelectActivity activity, int selectedPos) {
        activity.selected_pos = selectedPos;
        return selectedPos;
    }

    static void callChangeArea(RegionSelectActivity activity) {
        activity.changeArea();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_select);
        // Created on the UI thread, so its delayed runnables run there; onDestroy clears them.
        handler = new Handler();
        regionListView = findViewById(R.id.region_list);
        selected_region = GreenDroidApp.getInstance().profileManager.getActivedProfile().region;
        if (TextUtils.isEmpty(selected_region)) {
            // No region chosen yet: the server's first one is in use.
            List<String> regions = new Gson().fromJson(TinyDB.get(this).getString("list_region_current"), new RegionSelectTypeToken(this).getType());
            // A missing or empty stored list leaves selected_region as it was, and then no row is
            // marked.
            if (regions != null && !regions.isEmpty()) selected_region = regions.get(0);
        }
        listRegions();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Dismisses a HUD that is still showing when the screen leaves view, for example after a
        // load error that never reached initView.
        if (hud != null) hud.dismiss();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed finish if the activity is destroyed first.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        // Ends the progress shown by listRegions once the rows are ready.
        if (hud != null) hud.dismiss();
        regionInfoAdapter = new RegionInfoAdapter(this, regionList);
        regionListView.setAdapter(regionInfoAdapter);
        regionListView.setOnItemClickListener(new RegionItemClickListener(this));
    }

    void listRegions() {
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
        Observable.create(new RegionListOnSubscribe(this)).subscribeOn(Schedulers.io()).subscribe(new RegionListSubscriber(this));
    }

    private void changeArea() {
        RegionDisp picked = regionList.get(selected_pos);
        // The comparison is by identity, so exactly one row ends up selected even if two rows
        // share a code.
        for (RegionDisp region : regionList) region.setSelected(region == picked);
        regionInfoAdapter.notifyDataSetChanged();
        selected_region = picked.getRegion_code();
        // Sticky: the main screen below takes it, or a new one when it registers.
        EventBus.getDefault().postSticky(new ChangeLineEvent(selected_region));
        // The 300 ms delay lets the updated selection show before finish runs.
        handler.postDelayed(new RegionSelectRunnable(this), 300);
    }
}
