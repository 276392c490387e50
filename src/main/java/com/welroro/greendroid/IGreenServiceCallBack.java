/*
 * Defines the two notifications the VPN service pushes to a bound client: a state change with a
 * message, and a traffic update of four counters. It also provides the Stub/Proxy pair that
 * carries them over Binder. The sending side holds a Proxy and builds each Parcel through start(),
 * which writes the interface token, then passes it to send(), which transacts and recycles it. The
 * client's Stub checks the token, reads the values back in the same order and calls its own
 * implementation.
 */
package com.welroro.greendroid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that GreenVpnService calls on its bound clients, written as the AIDL tool would generate it.
 */
public interface IGreenServiceCallBack extends IInterface {
    void stateChanged(int state, String msg) throws RemoteException;

    void trafficUpdated(long uplink, long downlink, long uplinkTotal, long downlinkTotal) throws RemoteException;

    abstract class Stub extends Binder implements IGreenServiceCallBack {
        private static final String DESCRIPTOR = "com.welroro.greendroid.IGreenServiceCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGreenServiceCallBack asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGreenServiceCallBack ? (IGreenServiceCallBack) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // stateChanged is code offset 0 and trafficUpdated is offset 1, matching the n each
            // Proxy method passes to send.
            if (code == FIRST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
                stateChanged(data.readInt(), data.readString());
            } else if (code == FIRST_CALL_TRANSACTION + 1) {
                data.enforceInterface(DESCRIPTOR);
                // Longs are read in write order: uplink, downlink, uplinkTotal, downlinkTotal.
                // Swapping any pair on one side would mislabel the counters.
                trafficUpdated(data.readLong(), data.readLong(), data.readLong(), data.readLong());
            } else {
                return super.onTransact(code, data, reply, flags);
            }
            // A reply header is written even though neither method returns a value, so Proxy's
            // readException sees a normal result.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IGreenServiceCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Takes ownership of data, which is recycled here along with the reply, so callers
             * must not use it afterwards.
             */
            private void send(int n, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(FIRST_CALL_TRANSACTION + n, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The token written first is what enforceInterface checks on the receiving Stub.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void stateChanged(int state, String msg) throws RemoteException {
                Parcel data = start();
                data.writeInt(state);
                data.writeString(msg);
                send(0, data);
            }

            @Override
            public void trafficUpdated(long uplink, long downlink, long uplinkTotal, long downlinkTotal) throws RemoteException {
                Parcel data = start();
                data.writeLong(uplink);
                data.writeLong(downlink);
                data.writeLong(uplinkTotal);
                data.writeLong(downlinkTotal);
                send(1, data);
            }
        }
    }
}
