/*
 * Lists RegionDisp entries as rows with an icon, a display name and a radio button showing the
 * selected state. Rows for regions that are not clickable are disabled. Display names come from
 * regionName, which parses a JSON map stored under map_info in TinyDB and falls back to the raw
 * region code. Each row's holder also keeps the row root as bg, so its enabled state can be set
 * per item.
 */
package com.welroro.greendroid.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.google.gson.Gson;
import com.welroro.greendroid.R;
import com.welroro.greendroid.model.RegionDisp;
import com.rey.material.widget.RadioButton;
import com.welroro.greendroid.utils.TinyDB;

import java.util.ArrayList;
import java.util.Map;

public class RegionInfoAdapter extends BaseAdapter {

        private ArrayList<RegionDisp> listPojo;
        private Context context;

        static {
            fixHelper.fixfunc(new int[]{8218, 8219, 8220, 8221});
        }

        public RegionInfoAdapter(Context context, ArrayList<RegionDisp> list) {
            this.context = context;
            this.listPojo = list;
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
            return i;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            MyViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.region_info_item, viewGroup, false);
                holder = new MyViewHolder();
                // The layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                holder.bg = (LinearLayout) view;
                holder.regionIcon = view.findViewById(R.id.region_icon);
                holder.regionName = view.findViewById(R.id.region_name);
                holder.checkBoxButton = view.findViewById(R.id.region_check);
                view.setTag(holder);
            } else {
                holder = (MyViewHolder) view.getTag();
            }
            RegionDisp region = listPojo.get(position);
            holder.regionIcon.setImageResource(region.getIconRes());
            holder.regionName.setText(regionName(context, region.getRegion_code()));
            // setCheckedImmediately avoids a check animation when a recycled row moves to another
            // item.
            holder.checkBoxButton.setCheckedImmediately(region.isSelected());
            // The row's enabled state follows isClickable and is reset on each bind, so recycling
            // never carries over an old value.
            holder.bg.setEnabled(region.isClickable());
            return view;
        }

        /**
         * The region's name from the server's info mapping (setting map_info), else its code.
         */
        public static String regionName(Context context, String code) {
            // Parses the stored JSON on every call, which means once per bound row. If parsing
            // yields no map, or the map has no entry for the code, the code itself is returned.
            // For example, with {"us":"United States"} stored, "us" gives "United States" and "jp"
            // gives "jp".
            Map<?, ?> names = new Gson().fromJson(TinyDB.get(context).getString("map_info"), Map.class);
            Object name = names == null ? null : names.get(code);
            return name == null ? code : name.toString();
        }

        class MyViewHolder {
            private ImageView regionIcon;
            private LinearLayout bg;
            private TextView regionName;
            private RadioButton checkBoxButton;
        }
    }
