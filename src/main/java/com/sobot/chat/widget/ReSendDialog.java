package com.sobot.chat.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Asks whether a failed message is to be sent again.
 */
public class ReSendDialog extends Dialog {

    public ReSendDialog(Context context) {
        super(context);
    }

    public interface OnResendClickListener {
        void onClick(int index);
    }
}
