/*
 * Defines the seven calls a client makes on the VPN service over Binder, and the Stub/Proxy pair
 * that carries them. Each call travels as transaction FIRST_CALL_TRANSACTION plus its index in
 * declaration order, from registerCallback at 0 to setUserInterrupt at 6. The Proxy writes the
 * interface token and arguments into a Parcel. The Stub's onTransact checks the token, reads the
 * arguments back in the same order and dispatches to the service's implementation. Only getState
 * sends a value back.
 */
package com.welroro.greendroid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of GreenVpnService, written as the AIDL tool would generate it.
 */
public interface IGreenService extends IInterface {
    void registerCallback(IGreenServiceCallBack cb) throws RemoteException;

    void unregisterCallback(IGreenServiceCallBack cb) throws RemoteException;

    int getState() throws RemoteException;

    void use(int profileId) throws RemoteException;

    void useSync(int profileId) throws RemoteException;

    void googleTestSwitch(boolean open) throws RemoteException;

    void setUserInterrupt() throws RemoteException;

    abstract class Stub extends Binder implements IGreenService {
        /**
         * Both sides must use the same string: Proxy writes it as the interface token, and
         * enforceInterface rejects any other.
         */
        private static final String DESCRIPTOR = "com.welroro.greendroid.IGreenService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A caller in the same process gets the service object itself, with no parceling. A remote
         * binder is wrapped in a Proxy, and a null binder gives null.
         */
        public static IGreenService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGreenService ? (IGreenService) local : new Proxy(obj);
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
            // Codes outside the seven call indices fall through to Binder's default handling.
            if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 6) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            int result = 0;
            // Indices mirror the n passed to Proxy's call. For example, use(5) arrives as code
            // FIRST_CALL_TRANSACTION + 3, and readInt reads back 5.
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0: registerCallback(IGreenServiceCallBack.Stub.asInterface(data.readStrongBinder())); break;
                case 1: unregisterCallback(IGreenServiceCallBack.Stub.asInterface(data.readStrongBinder())); break;
                case 2: result = getState(); break;
                case 3: use(data.readInt()); break;
                case 4: useSync(data.readInt()); break;
                case 5: googleTestSwitch(data.readInt() != 0); break;
                // Only index 6 can reach default, since the range check above admitted just 0 to
                // 6.
                default: setUserInterrupt();
            }
            reply.writeNoException();
            // Only getState's reply carries a value after the no-exception header, and Proxy reads
            // it only when n is 2.
            if (code == FIRST_CALL_TRANSACTION + 2) reply.writeInt(result);
            return true;
        }

        private static class Proxy implements IGreenService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            // n is the method's index; arg is its callback (n < 2) or int argument, if any.
            private int call(int n, Object arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Indices 0 and 1 carry a callback's binder so the service can call back. The
                    // others carry an int, or nothing when arg is null (getState,
                    // setUserInterrupt).
                    if (n < 2) data.writeStrongBinder(arg == null ? null : ((IInterface) arg).asBinder());
                    else if (arg != null) data.writeInt((Integer) arg);
                    // Flags 0 makes this a blocking two-way call that waits for the reply parcel.
                    remote.transact(FIRST_CALL_TRANSACTION + n, data, reply, 0);
                    reply.readException();
                    return n == 2 ? reply.readInt() : 0;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(IGreenServiceCallBack cb) throws RemoteException {
                call(0, cb);
            }

            @Override
            public void unregisterCallback(IGreenServiceCallBack cb) throws RemoteException {
                call(1, cb);
            }

            @Override
            public int getState() throws RemoteException {
                return call(2, null);
            }

            @Override
            public void use(int profileId) throws RemoteException {
                call(3, profileId);
            }

            @Override
            public void useSync(int profileId) throws RemoteException {
                call(4, profileId);
            }

            @Override
            public void googleTestSwitch(boolean open) throws RemoteException {
                // Booleans travel as 1 or 0, and the Stub treats any non-zero int as true.
                call(5, open ? 1 : 0);
            }

            @Override
            public void setUserInterrupt() throws RemoteException {
                call(6, null);
            }
        }
    }
}
