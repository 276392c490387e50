/*
 * Captures the generic type List<String> so Gson can read the saved FAQ titles back as a list of
 * strings.
 */
package com.welroro.greendroid.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class Faq18Fragment$1 extends TypeToken<List<String>> {
    final Faq18Fragment this$0;

    Faq18Fragment$1(Faq18Fragment fragment) {
        this.this$0 = fragment;
    }

}
