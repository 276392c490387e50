/*
 * Copies a text to the system clipboard under a label and confirms with a toast, reading the
 * context through the adapter. It serves as a ChatMessageAdapter.Callback and as the action behind
 * the copy taps in TextCopyListener and PopupClickListener.
 */
package com.sobot.chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ali.fixHelper;
import com.sobot.chat.utils.CustomToast;
import com.sobot.chat.utils.ResourceUtils;

class CopyCallback implements ChatMessageAdapter.Callback {
    final ChatMessageAdapter outer;
    final String text;
    final String label;
    final boolean isOwn;

    static {
        fixHelper.fixfunc(new int[]{9613, 1});
    }

    /**
     * isOwn is kept exactly as passed.
     */
    CopyCallback(ChatMessageAdapter adapter, String text, String label, boolean isOwn) {
        this.outer = adapter;
        this.text = text;
        this.label = label;
        this.isOwn = isOwn;
    }

    /**
     * Puts the text on the clipboard under the label.
     */
    @Override
    public void execute() {
        // The clipboard holds one primary clip, so each copy replaces whatever was there before.
        ClipboardManager clipboard = (ClipboardManager) outer.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        CustomToast.show(outer.context, ResourceUtils.getResString(outer.context, "sobot_copied"));
    }

}
