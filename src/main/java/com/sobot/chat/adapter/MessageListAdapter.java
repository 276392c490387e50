package com.sobot.chat.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.sobot.chat.utils.HtmlTools;
import com.sobot.chat.utils.ResourceUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public abstract class MessageListAdapter<T> extends BaseAdapter {
	/**
	 * The caller's list is kept by reference, not copied, so later changes to it show through the
	 * adapter.
	 */
	protected List<T> messages; // 对象集合
	protected Context context;
	protected HtmlTools htmlTools;
	protected MediaPlayer mediaPlayer = null;

	static {
		fixHelper.fixfunc(new int[]{8015, 8016, 8017, 8018, 8019, 8020});
	}

	/**
	 * Fields are assigned before initialize() runs, so the setup sees the list and context.
	 * A subclass's own fields are still unset at that point.
	 */
	public MessageListAdapter(Context context, List<T> messages) {
		this.messages = messages;
		this.context = context;
		initialize();
	}

	private void initialize() {
		htmlTools = new HtmlTools();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getColorByName(String color) {
		return context.getResources().getColor(ResourceUtils.getIdByName(context, "color", color));
	}

	/**
	 * Undoes percent-encoding; text that is not well encoded comes back as it is.
	 */
	public String decodeText(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return text;
		}
	}

}
