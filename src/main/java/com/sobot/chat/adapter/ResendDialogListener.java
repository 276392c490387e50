/*
 * Connects a ReSendDialog to a deferred action: any choice closes the dialog, and only the first
 * choice runs the callback.
 */
package com.sobot.chat.adapter;

import com.ali.fixHelper;
import com.sobot.chat.widget.ReSendDialog;

class ResendDialogListener implements ReSendDialog.OnResendClickListener {
    final ChatMessageAdapter outer;
    final ChatMessageAdapter.Callback callback;
    final ReSendDialog dialog;

    static {
        fixHelper.fixfunc(new int[]{9625, 1});
    }

    ResendDialogListener(ChatMessageAdapter adapter, ChatMessageAdapter.Callback callback, ReSendDialog dialog) {
        this.outer = adapter;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(int index) {
        dialog.dismiss();
        // Index 0 is the resend choice; any other index only dismisses.
        if (index == 0) {
            callback.execute();
        }
    }

}
