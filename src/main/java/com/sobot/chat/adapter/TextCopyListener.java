/*
 * Copies a fixed text, the hint's content with tags removed, to the clipboard when tapped, through
 * CopyCallback with the label "text".
 */
package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;

class TextCopyListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final String text;

    static {
        fixHelper.fixfunc(new int[]{9316, 1});
    }

    TextCopyListener(ChatMessageAdapter adapter, String content) {
        this.outer = adapter;
        this.text = content;
    }

    @Override
    public void onClick(View v) {
        new CopyCallback(outer, text, "text", false).execute();
    }

}
