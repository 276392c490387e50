/*
 * Binds Product display entries to rows with an image, a colored line, a price, a subtitle and a
 * title. It attaches to each row a click listener that posts the matching ProductInfo. The two
 * lists are parallel: row n shows listPojo's entry n and its click carries prodList's entry n.
 * They must therefore share order, and prodList must be at least as long as listPojo, or getView
 * throws IndexOutOfBoundsException.
 */
package com.welroro.greendroid.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.LayoutInflater;

import com.ali.fixHelper;
import com.welroro.greendroid.model.Product;
import com.welroro.greendroid.model.ProductInfo;
import com.welroro.greendroid.R;

import java.util.ArrayList;
import java.util.List;

    public class ProductsAdapter extends BaseAdapter {
        /**
         * Display data; its size sets the row count.
         */
        private ArrayList<Product> listPojo;
        /**
         * Purchase data, matched to listPojo by index.
         */
        private List<ProductInfo> prodList;
        private Context context;

        static {
            fixHelper.fixfunc(new int[]{1876, 1877, 1878, 1879});
        }

        public ProductsAdapter(Context context, ArrayList<Product> list, List<ProductInfo> prodList) {
            this.context = context;
            listPojo = list;
            this.prodList = prodList;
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
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // params while leaving the list to attach it.
                view = LayoutInflater.from(context).inflate(R.layout.product_item, viewGroup, false);
                holder = new MyViewHolder();
                holder.image = view.findViewById(R.id.product_image);
                holder.line = view.findViewById(R.id.product_line);
                holder.price = view.findViewById(R.id.product_price);
                holder.subTitle = view.findViewById(R.id.product_subtitle);
                holder.title = view.findViewById(R.id.product_title);
                view.setTag(holder);
            } else {
                holder = (MyViewHolder) view.getTag();
            }
            Product product = listPojo.get(position);
            holder.image.setImageResource(product.getImageRes());
            // The same color code tints both the divider line and the price text.
            holder.line.setBackgroundColor(product.getColorCode());
            holder.price.setTextColor(product.getColorCode());
            holder.price.setText(product.getPrice());
            holder.subTitle.setText(product.getSubTitle());
            holder.title.setText(product.getTitle());
            // A new listener per bind, so a recycled row always carries the product of its current
            // position.
            view.setOnClickListener(new ProductsAdapter$1(this, prodList.get(position)));
            return view;
        }

        /**
         * Row child views, found once when a row is inflated and reused via the view tag.
         */
        class MyViewHolder {
            private ImageView image;
            private View line;
            private TextView price;
            private TextView subTitle;
            private TextView title;
        }
    }
