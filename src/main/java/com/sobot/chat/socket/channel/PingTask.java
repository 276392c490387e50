/*
 * Timer task that only posts MSG_PING, so the ping count and the ping frame are handled on the
 * connection's handler thread.
 */
package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

import java.util.TimerTask;

class PingTask extends TimerTask {
	static {
		fixHelper.fixfunc(new int[]{7570, 1});
	}

	final WebSocketConnection connection;

	PingTask(WebSocketConnection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		connection.handler.sendEmptyMessage(SocketClient.ChannelListener.MSG_PING);
	}
}
