/*
 * Builds and shows the foreground notification of GreenVpnService, and raises or lowers its
 * priority as the screen turns off, turns on and is unlocked. The constructor builds a custom
 * layout and shows it once according to the current screen state. It then registers a receiver for
 * screen events. Each event goes through update, which ignores events unless the service state is
 * 2, and then to setVisible. setVisible switches the priority between LOW and MIN and reposts with
 * startForeground. destroy must be called to unregister the receiver and remove the notification.
 */
package com.welroro.greendroid.services;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.activities.MainActivity;
import com.welroro.greendroid.utils.Utils;

public class GreenNotification {
    private NotificationManager nm;
    private NotificationCompat.Builder builder;
    private KeyguardManager keyGuard;
    /**
     * True only when the caller asked for visibility on Lollipop or later. It also decides whether
     * USER_PRESENT is listened for.
     */
    private boolean showOnUnlock;
    /**
     * Starts true, so at startup a request for visible changes nothing and is posted only through
     * the triggered flag, while a request for hidden drops the priority to MIN.
     */
    private boolean isVisible = true;
    private BroadcastReceiver lockReceiver;
    private GreenVpnService service;

    static {
        fixHelper.fixfunc(new int[]{9951, 9952, 9953, 9954, 9955, 9956});
    }

    public GreenNotification(final GreenVpnService service, String title, boolean visible) {
        keyGuard = (KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE);
        nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        this.service = service;
        //Android 5.0系列 都显示锁屏界面，老Android不显示.
        showOnUnlock = visible && Utils.isLollipopOrAbove();

        //自定义布局
        RemoteViews remoteViews = new RemoteViews(service.getPackageName(), R.layout.custom_notification);
        remoteViews.setImageViewResource(R.id.imagenotileft, R.mipmap.ic_launcher);
        remoteViews.setImageViewResource(R.id.imagenotiright, R.drawable.ic_pause);
        remoteViews.setTextViewText(R.id.title,service.getString(R.string.green_title));
        remoteViews.setTextViewText(R.id.text, service.getString(R.string.green_working));
        Intent notifyBroadcastIntent = new Intent();
        notifyBroadcastIntent.setAction("com.welroro.greendroid.CLOSE");
        PendingIntent notifyPendingIntent = PendingIntent.getBroadcast(service, 0, notifyBroadcastIntent, 0);
        // Tapping the right icon sends the CLOSE broadcast, while tapping the body reopens
        // MainActivity through the content intent.
        remoteViews.setOnClickPendingIntent(R.id.imagenotiright, notifyPendingIntent);
        builder = new NotificationCompat.Builder(service).setWhen(0).setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setColor(ContextCompat.getColor(service,R.color.white))
                        .setTicker(service.getString(R.string.forward_success)).setContent(remoteViews)
                        .setContentIntent(
                                PendingIntent.getActivity(service, 0,
                                                          new Intent(service, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),0)
                        ).setSmallIcon(R.mipmap.ic_launcher);
        // The current screen state is read once here, because no broadcast arrives until it
        // changes.
        String action= ((PowerManager) service.getSystemService(Context.POWER_SERVICE)).isScreenOn() ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF;
        // firstTime bypasses the service-state check and forces a post even when visibility is
        // unchanged, so the notification always appears once at construction.
        update(action,true);
        lockReceiver = new BroadcastReceiver() {
            static {
                fixHelper.fixfunc(new int[]{1785, 1});
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                update(intent.getAction());
            }
        };
        IntentFilter lockFilter = new IntentFilter();
        lockFilter.addAction(Intent.ACTION_SCREEN_ON);
        lockFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // USER_PRESENT is only needed to restore visibility after unlock, which matters only when
        // showOnUnlock is set.
        if (showOnUnlock)
            lockFilter.addAction(Intent.ACTION_USER_PRESENT);
        // The receiver is registered on the service context, and destroy undoes this.
        service.registerReceiver(lockReceiver, lockFilter);

    }

    public GreenNotification(GreenVpnService service,String title) {
        this(service, title, false);
    }

    private void setVisible(boolean visible) {
        setVisible(visible, false);
    }

    // Shown with low priority while visible, minimal otherwise; triggered shows it even unchanged.
    private void setVisible(boolean visible, boolean triggered) {
        // Example: a screen-off while visible sets isVisible to false and the priority to MIN,
        // then reposts. A second screen-off with triggered false does nothing.
        if (isVisible != visible) {
            isVisible = visible;
            builder.setPriority(visible ? NotificationCompat.PRIORITY_LOW : NotificationCompat.PRIORITY_MIN);
            show();
        } else if (triggered) {
            show();
        }
    }

    private void update(String action, boolean firstTime) {
        // After startup, events are ignored while getState() returns anything other than 2, so the
        // priority stays as it was.
        if (!firstTime && service.getState() != 2) return;
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            setVisible(false, firstTime);
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // A screen-on while the keyguard is up stays minimal, and visibility then returns on
            // USER_PRESENT. Without showOnUnlock, this always asks for minimal, and USER_PRESENT
            // is not registered, so the priority stays MIN after any screen event.
            setVisible(showOnUnlock && !keyGuard.inKeyguardRestrictedInputMode(), firstTime);
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            setVisible(true, firstTime);
        }
    }

    private void update(String action) {
        update(action, false);
    }

    private void show() {
        // Reposting through startForeground with the same id replaces the shown notification and
        // keeps the service in the foreground.
        service.startForeground(GreenVpnService.notificationId, builder.build());
    }

    public void destroy() {
        if (lockReceiver != null) {
            service.unregisterReceiver(lockReceiver);
            // Nulling the field makes a second destroy skip unregisterReceiver, which throws for a
            // receiver that is not registered.
            lockReceiver = null;
        }
        service.stopForeground(true);
        nm.cancel(GreenVpnService.notificationId);
    }
}
