package com.sobot.chat.socket.aidl;

import com.sobot.chat.socket.channel.SobotTCPServer;

/**
 * Told by BinderConnection when the service interface is bound.
 */
public interface BinderCallback extends SobotTCPServer.BinderListener {
}
