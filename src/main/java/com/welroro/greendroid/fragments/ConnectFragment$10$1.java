/*
 * Receives, on the main thread, the result of saving the all-traffic mode: it relabels the mode,
 * then asks for a reconnect and shows the reconnecting spinner. Failures are only logged, so the
 * switch and label can then disagree with the stored profile.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.apkfuns.logutils.LogUtils;
import com.welroro.greendroid.R;
import com.welroro.greendroid.events.ReconnectReqEvent;
import com.welroro.greendroid.events.UpdateStatusTVEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

class ConnectFragment$10$1 extends Subscriber {

    static {
        fixHelper.fixfunc(new int[]{1360, 1361, 1362, 1363});
    }

    ConnectFragment$10$1(ConnectFragment$10 listener, boolean checked) {
        super();
        this.this$1 = listener;
        val$checked = checked;
    }

    /**
     * The saved mode picks the label: true shows the all-traffic text, false the smart-route text.
     */
    public void onNext(Boolean mode) {
        this$1.this$0.accelerateModeTv.setText(mode ? R.string.mode_all : R.string.mode_smart);
    }

    @Override
    public void onNext(Object value) {
        // Subscriber here is untyped, so each emitted item arrives as Object and is cast back to
        // the Boolean that ConnectFragment$14 emits.
        onNext((Boolean) value);
    }

    @Override
    public void onCompleted() {
        // Runs only after the profile write has finished, so the reconnect sees the new route.
        EventBus.getDefault().post(new ReconnectReqEvent(ReconnectReqEvent.FROM_ACCELERATE_SWITCH));
        // Through showDialog: the spinner appears only while the connection state is 2, and closes
        // itself after 3000 ms.
        ConnectFragment.access$400(this$1.this$0, UpdateStatusTVEvent.RECONNECTING, 3000, false);
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.e("accelerate all " + val$checked + ": " + throwable);
    }

    final ConnectFragment$10 this$1;
    /**
     * The switch position that started this save, kept only for the error log.
     */
    final boolean val$checked; /* synthetic field */
}
