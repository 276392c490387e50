package com.welroro.greendroid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.welroro.greendroid.model.Product;
import com.welroro.greendroid.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

    /**
     * Backs a list with two collections: Product rows and ProductInfo entries.
     */
    public class ProductsAdapter extends BaseAdapter {
        private ArrayList<Product> listPojo;
        private List<ProductInfo> prodList;
        private Context context;

        static {
            fixHelper.fixfunc(new int[]{1876, 1877, 1878, 1879});
        }

        /**
         * Both lists are stored by reference with no null check. Callers keep ownership, and their
         * later edits show through.
         */
        public ProductsAdapter(Context context, ArrayList<Product> list, List<ProductInfo> prodList) {
            this.context = context;
            listPojo = list;
            this.prodList = prodList;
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
            private ImageView image;
            private View line;
            private TextView price;
            private TextView subTitle;
            private TextView title;
        }
    }
