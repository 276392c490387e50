package com.sobot.chat.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.sobot.chat.utils.HtmlTools;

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
	 * Fields are assigned before initialize() runs, so the native setup sees the list and context.
	 * A subclass's own fields are still unset at that point.
	 */
	public MessageListAdapter(Context context, List<T> messages) {
		this.messages = messages;
		this.context = context;
		initialize();
	}

	private native void initialize();

	@Override
	public native Object getItem(int position);

	@Override
	public native int getCount();

	@Override
	public native long getItemId(int position);

	public native int getColorByName(String color);

	public native String decodeText(String text);

}
