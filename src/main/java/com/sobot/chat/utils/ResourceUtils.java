package com.sobot.chat.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * Id of the resource of the given type ("id", "layout", ...) and name in the app's package, 0 if none.
     */
    public static int getIdByName(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getResString(Context context, String name) {
        return context.getString(getIdByName(context, "string", name));
    }
}
