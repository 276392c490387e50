package com.sobot.chat.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.ali.fixHelper;

class PopupClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final String path;
    final PopupWindow popup;

    static {
        fixHelper.fixfunc(new int[]{9605, 1});
    }

    /**
     * Keeps the PopupWindow it was created for, along with the path captured at that moment.
     */
    PopupClickListener(ChatMessageAdapter adapter, String path, PopupWindow popup) {
        this.outer = adapter;
        this.path = path;
        this.popup = popup;
    }

    /**
     * The popup's "copy" entry: copies path (the message text) and closes the popup.
     */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        new CopyCallback(outer, path, "text", true).execute();
    }

}
