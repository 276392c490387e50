package com.welroro.greendroid.services;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.IBinder;

/**
 * Context of a client of GreenVpnService; subclasses take the binding's events.
 */
public abstract class ServiceBoundContext extends ContextWrapper implements IBinder.DeathRecipient {
    public ServiceBoundContext(Context base) {
        super(base);
    }

    public abstract void onServiceConnected();

    public abstract void onServiceDisconnected();
}
