/*
 * Handles a click on a product row. It posts a PayItemEvent carrying that row's ProductInfo on the
 * default EventBus, and whichever subscriber is registered there reacts to it.
 */
package com.welroro.greendroid.adapters;

import android.view.View;

import com.ali.fixHelper;
import com.welroro.greendroid.model.ProductInfo;
import com.welroro.greendroid.events.PayItemEvent;

import org.greenrobot.eventbus.EventBus;

    class ProductsAdapter$1 implements View.OnClickListener {
        final ProductsAdapter this$0;

        final ProductInfo val$info;

        static {
            fixHelper.fixfunc(new int[]{8711, 1});
        }

        ProductsAdapter$1(ProductsAdapter productsAdapter, ProductInfo productInfo) {
            this.this$0 = productsAdapter;
            this.val$info = productInfo;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new PayItemEvent(val$info));
        }
    }
