/*
 * Timer task that raises a "reconnect" event on SobotTCPServer each run; the server counts the try
 * and opens the socket again.
 */
package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

import java.util.TimerTask;

class ReconnectTask extends TimerTask {
	static {
		fixHelper.fixfunc(new int[]{7499, 1});
	}

	final SobotTCPServer server;

	ReconnectTask(SobotTCPServer server) {
		this.server = server;
	}

	@Override
	public void run() {
		server.onServerEvent("reconnect", null);
	}
}
