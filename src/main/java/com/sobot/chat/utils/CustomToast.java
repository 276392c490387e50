/*
 * Shows the given text as a short-duration system toast on the given context.
 */
package com.sobot.chat.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows the chat's toasts.
 */
public class CustomToast {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
