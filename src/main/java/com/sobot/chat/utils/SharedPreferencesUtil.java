/*
 * Reads a string from the private sobot_config preferences file, returning defValue when the key
 * is absent.
 */
package com.sobot.chat.utils;

import android.content.Context;

public class SharedPreferencesUtil {
    private static final String CONFIG = "sobot_config";

    public static String getStringData(Context context, String key, String defValue) {
        return context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
