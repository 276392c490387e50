package com.welroro.greendroid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.welroro.greendroid.model.RegionDisp;
import com.rey.material.widget.RadioButton;

import java.util.ArrayList;

/**
 * Adapter over RegionDisp entries, one row per entry, each with an icon, name and radio button.
 */
public class RegionInfoAdapter extends BaseAdapter {

        private ArrayList<RegionDisp> listPojo;
        private Context context;

        static {
            fixHelper.fixfunc(new int[]{8218, 8219, 8220, 8221});
        }

        /**
         * The list is stored by reference, not copied, and a null list is accepted here.
         */
        public RegionInfoAdapter(Context context, ArrayList<RegionDisp> list) {
            this.context = context;
            this.listPojo = list;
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
            private ImageView regionIcon;
            private LinearLayout bg;
            private TextView regionName;
            private RadioButton checkBoxButton;
        }
    }
