/*
 * Defines the remote interface to the socket service and its Binder plumbing. A caller gets a
 * SobotIService from asInterface, whose Proxy writes each call's arguments into a Parcel under a
 * transaction code, and the service's Stub subclass reads them back in the same order in
 * onTransact and runs the matching method. Callers in the same process skip the Parcel path and
 * use the object directly. Only isConnected returns a value; the other four calls get back nothing
 * but the exception status.
 */
package com.sobot.chat.socket.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ali.fixHelper;

/**
 * IPC 远程访问服务
 */
public interface SobotIService extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements SobotIService {
        /**
         * Written as the interface token on every call and checked by enforceInterface, so both
         * sides must use the same string.
         */
        private final static String DESCRIPTOR = "com.sobot.chat.socket.api.SobotIServiceAidl";

        static {
            fixHelper.fixfunc(new int[]{8149, 8150});
        }

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface finds it when
            // caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an SobotIService interface,
         * generating a proxy if needed.
         */
        public static SobotIService asInterface(IBinder obj) {
            // A null binder gives null; a binder whose local interface is a SobotIService is
            // returned as it is, and any other binder is wrapped in a Proxy that marshals calls.
            SobotIService in = null;
            if ((obj == null)) {
                in = null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                if (((iin != null) && (iin instanceof SobotIService))) {
                    in = ((SobotIService) iin);
                } else {
                    in = new Proxy(obj);
                }
            }
            return in;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Answers the framework's descriptor query with DESCRIPTOR without reading any
            // arguments.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the five transactions go to Binder's default handling; since the
            // constants are consecutive, this range check leaves exactly those five for the
            // switch.
            if (code < TRANSACTION_disconnect || code > TRANSACTION_isConnected) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            boolean connected = false;
            switch (code) {
                case TRANSACTION_disconnect:
                    disconnect();
                    break;
                case TRANSACTION_setOptions:
                    // Arguments are read in the order the Proxy writes them, relying on Java's
                    // left-to-right evaluation of call arguments; the boolean travels as an int,
                    // and any non-zero value means true.
                    setOptions(data.readInt(), data.readLong(), data.readInt() != 0, data.readFloat(),
                            data.readDouble(), data.readString());
                    break;
                case TRANSACTION_sendMessage:
                    sendMessage(data.readString());
                    break;
                case TRANSACTION_connect:
                    connect(data.readString(), data.readString(), data.readString(), data.readInt(),
                            data.readString());
                    break;
                default:
                    // Only TRANSACTION_isConnected can reach default after the range check.
                    connected = isConnected();
            }
            // The exception status goes first because Proxy.call reads it with readException
            // before reading the int result.
            reply.writeNoException();
            if (code == TRANSACTION_isConnected) {
                reply.writeInt(connected ? 1 : 0);
            }
            return true;
        }

        /**
         * Codes are consecutive from FIRST_CALL_TRANSACTION; reordering them changes the numbers
         * both sides must agree on and breaks the range check in onTransact.
         */
        static final int TRANSACTION_disconnect = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setOptions = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendMessage = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_connect = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isConnected = (IBinder.FIRST_CALL_TRANSACTION + 4);

        private static class Proxy implements SobotIService {
            static {
                fixHelper.fixfunc(new int[]{3505, 3506, 3507, 3508, 3509, 3510, 3511});
            }

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Every request starts with the interface token, which the Stub verifies with
             * enforceInterface before reading arguments.
             */
            private Parcel data() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * Sends a request synchronously (flags 0) and returns the reply int for isConnected, 0
             * for the rest; readException rethrows a remote failure here. Both parcels are
             * recycled in finally, so a caller must not touch data after this call.
             */
            private int call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return code == TRANSACTION_isConnected ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * [断开与服务器的连接]
             */
            @Override
            public void disconnect() throws RemoteException {
                call(TRANSACTION_disconnect, data());
            }

            /**
             * [设置服务的相关参数]
             */
            @Override
            public void setOptions(int key, long version, boolean dnsOpen, float magTime, double qps, String model)
                    throws RemoteException {
                Parcel data = data();
                data.writeInt(key);
                data.writeLong(version);
                // Encoded as 1 or 0 to match the Stub's readInt() != 0.
                data.writeInt(dnsOpen ? 1 : 0);
                data.writeFloat(magTime);
                data.writeDouble(qps);
                data.writeString(model);
                call(TRANSACTION_setOptions, data);
            }

            /**
             * [发送消息]
             */
            @Override
            public void sendMessage(String message) throws RemoteException {
                Parcel data = data();
                data.writeString(message);
                call(TRANSACTION_sendMessage, data);
            }

            /**
             * [连接服务器]
             */
            @Override
            public void connect(String host, String appKey, String userId, int port, String sessionToken)
                    throws RemoteException {
                Parcel data = data();
                data.writeString(host);
                data.writeString(appKey);
                data.writeString(userId);
                data.writeInt(port);
                data.writeString(sessionToken);
                call(TRANSACTION_connect, data);
            }

            /**
             * [判断长链接是否在连接]
             */
            @Override
            public boolean isConnected() throws RemoteException {
                // Any non-zero reply int counts as connected.
                return call(TRANSACTION_isConnected, data()) != 0;
            }
        }
    }

    /**
     * [判断长链接是否在连接]
     */
    public boolean isConnected() throws RemoteException;

    /**
     * [断开与服务器的连接]
     */
    public void disconnect() throws RemoteException;

    /**
     * [设置服务的相关参数]
     */
    public void setOptions(int key, long version, boolean dnsOpen, float magTime, double qps, String model)
            throws RemoteException;

    /**
     * [发送消息]
     */
    public void sendMessage(String message) throws RemoteException;

    /**
     * [连接服务器]
     */
    public void connect(String host, String appKey, String userId, int port, String sessionToken)
            throws RemoteException;
}
