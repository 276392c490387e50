/*
 * On a long press, shows a small popup below the view with a single copy entry. Tapping the entry
 * hands the message text to PopupClickListener, which copies it and closes the popup.
 */
package com.sobot.chat.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.utils.ResourceUtils;

class PositionLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter outer;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9647, 1});
    }

    PositionLongClickListener(ChatMessageAdapter adapter, int pos) {
        this.outer = adapter;
        this.position = pos;
    }

    /**
     * Offers to copy the message's text in a popup under the view.
     */
    @Override
    public boolean onLongClick(View v) {
        TextView copy = new TextView(v.getContext());
        copy.setText(ResourceUtils.getResString(v.getContext(), "sobot_copy"));
        copy.setPadding(32, 16, 32, 16);
        copy.setTextColor(Color.WHITE);
        copy.setBackgroundColor(Color.DKGRAY);
        PopupWindow popup = new PopupWindow(copy, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The text is read at long-press time with its tags removed.
        copy.setOnClickListener(new PopupClickListener(outer, outer.stripTags(((ZhiChiMessageBase) outer.getItem(position)).content), popup));
        popup.showAsDropDown(v);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

}
