/*
 * Binds to GreenVpnService, registers the client's callback once connected and tears both down
 * again. It keeps the service proxy, raw binder, callback and bind flag in step. attachService and
 * detachService are the client's entry points, and the connection callbacks fill and clear the
 * fields before or after notifying the subclass. binderDied is not defined here, so each concrete
 * subclass supplies it.
 */
package com.welroro.greendroid.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.welroro.greendroid.IGreenService;
import com.welroro.greendroid.IGreenServiceCallBack;

/**
 * Context of a client of GreenVpnService; subclasses take the binding's events.
 */
public abstract class ServiceBoundContext extends ContextWrapper implements IBinder.DeathRecipient, ServiceConnection {
    protected IGreenService bgService;
    private IBinder binder;
    private IGreenServiceCallBack callback;
    private boolean bound;

    public ServiceBoundContext(Context base) {
        super(base);
    }

    public abstract void onServiceConnected();

    public abstract void onServiceDisconnected();

    public void attachService(IGreenServiceCallBack callback) {
        this.callback = callback;
        // bound holds bindService's result, so after a failed bind, calling attachService again
        // retries.
        if (bgService == null && !bound) bound = bindService(new Intent(this, GreenVpnService.class), this, BIND_AUTO_CREATE);
    }

    public void detachService() {
        // Unregistering goes through bgService, so it must come before bgService is set to null
        // below.
        unregisterCallback();
        callback = null;
        if (bound) unbindService(this);
        bound = false;
        if (binder != null) binder.unlinkToDeath(this, 0);
        binder = null;
        bgService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binder = service;
        try {
            service.linkToDeath(this, 0);
            bgService = IGreenService.Stub.asInterface(service);
            if (callback != null) bgService.registerCallback(callback);
        } catch (RemoteException e) {
            // On failure the subclass is not told of the connection, and the callback may stay
            // unregistered.
            return;
        }
        onServiceConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        unregisterCallback();
        // The subclass is told while bgService is still set; it is cleared only afterwards.
        onServiceDisconnected();
        bgService = null;
        binder = null;
    }

    private void unregisterCallback() {
        try {
            if (bgService != null && callback != null) bgService.unregisterCallback(callback);
        } catch (RemoteException ignored) {
        }
    }
}
