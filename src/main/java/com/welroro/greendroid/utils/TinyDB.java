/*
 * Wraps the default SharedPreferences with typed getters and setters. Each write is applied
 * asynchronously, and an int list is stored as one comma-joined string.
 */
package com.welroro.greendroid.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The app's settings in its default SharedPreferences. A missing string reads as "".
 */
public class TinyDB {
    private final SharedPreferences preferences;

    private TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static TinyDB get(Context context) {
        // Returns a new wrapper on each call; every wrapper reads the same default preferences.
        return new TinyDB(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // Stored as the numbers joined by commas.
    public void putListInt(String key, ArrayList<Integer> list) {
        // For example, [3, 7] is stored as "3,7", and an empty list as an empty string.
        putString(key, TextUtils.join(",", list));
    }

    public ArrayList<Integer> getListInt(String key) {
        ArrayList<Integer> list = new ArrayList<>();
        // A missing key reads as "", which splits into no parts and gives an empty list. A part
        // that is not a number throws NumberFormatException.
        for (String s : TextUtils.split(getString(key), ",")) list.add(Integer.parseInt(s));
        return list;
    }
}
