/*
 * Timer task that raises a "heartbeat" event on SobotTCPServer from the Timer's thread; the server
 * reconnects if the socket is down.
 */
package com.sobot.chat.socket.channel;

import com.ali.fixHelper;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
	static {
		fixHelper.fixfunc(new int[]{7523, 1});
	}

	final SobotTCPServer server;

	HeartbeatTask(SobotTCPServer server) {
		this.server = server;
	}

	@Override
	public void run() {
		server.onServerEvent("heartbeat", null);
	}
}
