/*
 * ServiceConnection that turns the bound service's binder into a SobotIService through
 * Stub.asInterface and passes it to the BinderCallback on connection; on disconnection it only
 * drops its own reference, without telling the listener.
 */
package com.sobot.chat.socket.channel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ali.fixHelper;
import com.sobot.chat.socket.aidl.BinderCallback;
import com.sobot.chat.socket.aidl.SobotIService;

/**
 * Handles the binder connection. 与binder服务建立连接
 */
public class BinderConnection implements ServiceConnection {
	static {
		fixHelper.fixfunc(new int[]{7447, 7448});
	}

	/**
	 * 接口IService(IBinder)
	 */
	private SobotIService ssService;

	/**
	 * 处理回调IService(IBinder)
	 */
	private BinderCallback ssListener;

	public BinderConnection(BinderCallback ssListener) {
		this.ssListener = ssListener;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder service) {
		// A binder from the same process comes back as the service object itself, a remote one as
		// a Proxy.
		ssService = SobotIService.Stub.asInterface(service);
		ssListener.onBinderConnected(ssService);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		ssService = null;
	}
}
