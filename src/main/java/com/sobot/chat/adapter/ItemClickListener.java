/*
 * Expands one folded chat message when its read-all control is tapped: the text may then use any
 * number of lines, and the read-all label and its divider line are hidden.
 */
package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;

class ItemClickListener implements View.OnClickListener {

    final ChatMessageAdapter.MessageViewHolder holder;
    final String text;
    final int position;
    final ChatMessageAdapter owner;

    static {
        fixHelper.fixfunc(new int[]{9379, 1});
    }

    ItemClickListener(ChatMessageAdapter owner, ChatMessageAdapter.MessageViewHolder holder, String text, int position) {
        this.owner = owner;
        this.holder = holder;
        this.text = text;
        this.position = position;
    }

    /**
     * "Read all": the folded text opens in full.
     */
    @Override
    public void onClick(View v) {
        // Integer.MAX_VALUE lifts the line limit altogether.
        holder.messageText.setMaxLines(Integer.MAX_VALUE);
        holder.readAllText.setVisibility(View.GONE);
        holder.readAllTextLine.setVisibility(View.GONE);
    }
}
