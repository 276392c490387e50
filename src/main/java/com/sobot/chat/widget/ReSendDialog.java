/*
 * Shows a resend-or-cancel dialog for a failed message. Its layout and buttons are found by
 * resource name, and it passes 0 or 1 to the registered listener.
 */
package com.sobot.chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sobot.chat.utils.ResourceUtils;

/**
 * Asks whether a failed message is to be sent again: index 0 is resend, 1 is cancel.
 */
public class ReSendDialog extends Dialog {
    private OnResendClickListener listener;

    public ReSendDialog(Context context) {
        super(context);
    }

    public void setOnResendClickListener(OnResendClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Layout and button ids are looked up by name at run time, so the resource names must
        // match exactly.
        setContentView(ResourceUtils.getIdByName(context, "layout", "sobot_resend_dialog"));
        // The click only forwards the index. The dialog does not dismiss itself here.
        findViewById(ResourceUtils.getIdByName(context, "id", "sobot_btn_resend")).setOnClickListener(v -> listener.onClick(0));
        findViewById(ResourceUtils.getIdByName(context, "id", "sobot_btn_cancel")).setOnClickListener(v -> listener.onClick(1));
    }

    public interface OnResendClickListener {
        void onClick(int index);
    }
}
