/*
 * Captures the generic type List<ProductInfo> in a TypeToken subclass so Gson can parse the stored
 * product list.
 */
package com.welroro.greendroid.fragments;

import com.welroro.greendroid.model.ProductInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class StoreFragment$1 extends TypeToken<List<ProductInfo>> {

    final StoreFragment this$0;

    StoreFragment$1(StoreFragment this$0) {
        this.this$0 = this$0;
    }
}
