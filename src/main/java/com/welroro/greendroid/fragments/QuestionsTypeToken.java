/*
 * Carries the Map<String, String> type that Gson needs to read back the saved question map.
 */
package com.welroro.greendroid.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class QuestionsTypeToken extends TypeToken<Map<String, String>> {
    final FaqFragment outer;

    QuestionsTypeToken(FaqFragment outerFragment) {
        outer = outerFragment;
    }
}
