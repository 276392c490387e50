/*
 * Captures Map<String, String> so Gson can rebuild the saved question-to-answer map.
 */
package com.welroro.greendroid.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class Faq18Fragment$2 extends TypeToken<Map<String, String>> {
    final Faq18Fragment this$0;

    Faq18Fragment$2(Faq18Fragment fragment) {
        this.this$0 = fragment;
    }

}
