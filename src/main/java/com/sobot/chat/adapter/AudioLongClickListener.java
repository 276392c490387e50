package com.sobot.chat.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.sobot.chat.api.model.ZhiChiMessageBase;
import com.sobot.chat.widget.ReSendDialog;

/**
 * Implements OnClickListener, not OnLongClickListener, so it fires on an ordinary click.
 */
class AudioLongClickListener implements View.OnClickListener {
    final ChatMessageAdapter outer;
    final ChatMessageAdapter.VoiceViewHolder holder;
    final String path;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{9502, 1});
    }

    AudioLongClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.VoiceViewHolder holder, int pos, String path) {
        this.outer = adapter;
        this.holder = holder;
        this.position = pos;
        this.path = path;
    }

    /**
     * An own voice that failed to go offers to be sent again.
     */
    @Override
    public void onClick(View v) {
        ZhiChiMessageBase m = (ZhiChiMessageBase) outer.getItem(position);
        ReSendDialog dialog = new ReSendDialog(v.getContext());
        dialog.setOnResendClickListener(new ResendDialogListener(outer, new SendCallback(outer, position, m.msgId, path, m.msgType), dialog));
        dialog.show();
    }


}
