package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

/**
 * Channel listener that routes socket events back to the owning SobotTCPServer. It overrides all
 * four callbacks of the default listener.
 */
class TcpServerListener extends DefaultChannelListener {
	final SobotTCPServer server;

	static {
		fixHelper.fixfunc(new int[]{7427, 7428, 7429, 7430});
	}

	TcpServerListener(SobotTCPServer server) {
		super();
		this.server = server;
	}

	@Override
	public native void onOpen();

	@Override
	public native void onClose(int type, String payload);

	/**
	 * 接收来自TCP服务器的消息
	 */
	@Override
	public native void onMessage(String payload);

	@Override
	public native void onFailure();
}
