/*
 * Handler on the connection's worker looper that passes every message to
 * WebSocketConnection.dispatch, so all dispatch logic runs on that one thread.
 */
package com.sobot.chat.socket.channel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ali.fixHelper;

class ConnectionHandler extends Handler {
	static {
		fixHelper.fixfunc(new int[]{7587, 1});
	}

	final WebSocketConnection connection;

	ConnectionHandler(WebSocketConnection connection,
			Looper looper) {
		super(looper);
		this.connection = connection;
	}

	@Override
	public void handleMessage(Message msg) {
		connection.dispatch(msg);
	}
}
