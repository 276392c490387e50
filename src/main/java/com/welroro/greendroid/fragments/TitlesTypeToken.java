/*
 * Carries the List<String> type that Gson needs to read back the saved title list.
 */
package com.welroro.greendroid.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class TitlesTypeToken extends TypeToken<List<String>> {
    final FaqFragment outer;

    TitlesTypeToken(FaqFragment outer) {
        this.outer = outer;
    }
}
