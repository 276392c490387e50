package com.sobot.chat.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ali.fixHelper;
import com.sobot.chat.utils.CustomToast;
import com.sobot.chat.utils.ResourceUtils;

class CopyCallback implements ChatMessageAdapter.Callback {
    final ChatMessageAdapter outer;
    final String path;
    final String name;
    final boolean isOwn;

    static {
        fixHelper.fixfunc(new int[]{9613, 1});
    }

    /**
     * Stores content in path and type in name. isOwn is kept exactly as passed.
     */
    CopyCallback(ChatMessageAdapter adapter, String content, String type, boolean isOwn) {
        this.outer = adapter;
        this.path = content;
        this.name = type;
        this.isOwn = isOwn;
    }

    /**
     * Puts the text on the clipboard under the label name.
     */
    @Override
    public void execute() {
        ClipboardManager clipboard = (ClipboardManager) outer.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(name, path));
        CustomToast.show(outer.context, ResourceUtils.getResString(outer.context, "sobot_copied"));
    }

}
