/*
 * Forwards each channel callback to SobotTCPServer.onServerEvent as a named event; close passes
 * its reason and message its payload as the event message, while the close code is dropped.
 */
package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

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
	public void onOpen() {
		server.onServerEvent("open", null);
	}

	@Override
	public void onClose(int code, String reason) {
		server.onServerEvent("close", reason);
	}

	/**
	 * 接收来自TCP服务器的消息
	 */
	@Override
	public void onMessage(String payload) {
		server.onServerEvent("message", payload);
	}

	@Override
	public void onFailure() {
		server.onServerEvent("failure", null);
	}
}
