/*
 * Binds a list of AppInfo entries to rows that show an icon, a label, an on/off switch and an
 * indicator. Each row's child views are found once and kept in a holder in the view's tag. Every
 * getView call attaches a new AppInfoAdapter$1 click listener for its position. That listener
 * changes the shared AppInfo and the active profile, then asks this adapter to redraw. The list is
 * kept by reference, so changes to its items appear on the next redraw.
 */
package com.welroro.greendroid.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.AppInfo;
import com.rey.material.widget.Switch;

import java.util.ArrayList;

public class AppInfoAdapter extends BaseAdapter {
    private ArrayList<AppInfo> listPojo;
    private Context context;

    static {
        // Runs once when the class is first initialized.
        fixHelper.fixfunc(new int[]{11342, 11343, 11344, 11345});
    }

    public AppInfoAdapter(Context context, ArrayList<AppInfo> list) {
        this.context = context;
        this.listPojo = list;
        for(AppInfo ap : list){
            // Logs each app's package name and on state once, at construction.
            LogUtils.d(ap.packageName+"=="+ap.isOn());
        }
    }

    @Override
    public int getCount() {
        return listPojo.size();
    }
    @Override
    public Object getItem(int i) {
        return listPojo.get(i);
    }
    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift if the list is reordered.
        return i;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        MyViewHolder holder;
        if (view == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // while leaving the list to attach it.
            view = LayoutInflater.from(context).inflate(R.layout.app_info_item, viewGroup, false);
            holder = new MyViewHolder();
            holder.indicator = view.findViewById(R.id.app_indicator);
            holder.appIcon = view.findViewById(R.id.app_icon);
            holder.appName = view.findViewById(R.id.app_name);
            holder.switchButton = view.findViewById(R.id.app_switch);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();
        }
        AppInfo info = listPojo.get(position);
        holder.appIcon.setImageDrawable(info.icon);
        holder.appName.setText(info.label);
        // setCheckedImmediately sets the state without animating, so a recycled row does not
        // animate from its previous item's state.
        holder.switchButton.setCheckedImmediately(info.isOn());
        // INVISIBLE rather than GONE keeps the indicator's space, so rows stay aligned whatever
        // the state.
        holder.indicator.setVisibility(info.isOn() ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(new AppInfoAdapter$1(this, position));
        return view;
    }

    /**
     * Holds a row's child views, looked up once when the row is inflated and reused through the
     * tag.
     */
    class MyViewHolder {
        private View indicator;
        private Switch switchButton;
        private ImageView appIcon;
        private TextView appName;
    }

}
