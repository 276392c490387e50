/*
 * ChannelListener with empty callbacks, so a subclass overrides only the events it needs; an
 * instance on its own ignores every event.
 */
package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

public class DefaultChannelListener implements SocketClient.ChannelListener {
	static {
		fixHelper.fixfunc(new int[]{7643, 7644, 7645, 7646});
	}

	@Override
	public void onOpen() {
	}

	@Override
	public void onClose(int code, String reason) {
	}

	@Override
	public void onMessage(String payload) {
	}

	@Override
	public void onFailure() {
	}

}
