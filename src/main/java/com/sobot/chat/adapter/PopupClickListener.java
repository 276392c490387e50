package com.sobot.chat.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.ali.fixHelper;

class PopupClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final String text;
    final PopupWindow popup;

    static {
        fixHelper.fixfunc(new int[]{9605, 1});
    }

    /**
     * Keeps the PopupWindow it was created for, along with the text captured at that moment.
     */
    PopupClickListener(ChatMessageAdapter adapter, String text, PopupWindow popup) {
        this.outer = adapter;
        this.text = text;
        this.popup = popup;
    }

    /**
     * The popup's "copy" entry: copies the message text and closes the popup.
     */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        new CopyCallback(outer, text, "text", true).execute();
    }

}
