package com.welroro.greendroid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.model.AppInfo;
import com.rey.material.widget.Switch;

import java.util.ArrayList;

public class AppInfoAdapter extends BaseAdapter {
    private ArrayList<AppInfo> listPojo;
    private Context context;

    static {
        // Runs once when the class is first initialized, before any native method below can be
        // called.
        fixHelper.fixfunc(new int[]{11342, 11343, 11344, 11345});
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller show through here.
     * A null list throws on the loop below.
     */
    public AppInfoAdapter(Context context, ArrayList<AppInfo> list) {
        this.context = context;
        this.listPojo = list;
        // Logs one line per entry with its package name and on state. An empty list logs nothing.
        for(AppInfo ap : list){
            LogUtils.d(ap.packageName+"=="+ap.isOn());
        }
    }

    @Override
    public native int getCount();
    @Override
    public native Object getItem(int i);
    @Override
    public native long getItemId(int i);
    @Override
    public native View getView(final int position, View view, ViewGroup viewGroup);

    class MyViewHolder {
        private View indicator;
        private Switch switchButton;
        private ImageView appIcon;
        private TextView appName;
    }

}
