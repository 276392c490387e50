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
         * Interface token checked across processes. Both sides must agree on this exact string,
         * which differs from this interface's own package name.
         */
        private final static String DESCRIPTOR = "com.sobot.chat.socket.api.SobotIServiceAidl";

        static {
            fixHelper.fixfunc(new int[]{8149, 8150});
        }

        public Stub() {
            // Registering this object under DESCRIPTOR lets asInterface, called in the same
            // process, return it directly instead of wrapping it in a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an SobotIService interface,
         * generating a proxy if needed.
         */
        public static SobotIService asInterface(IBinder obj) {
            // A null binder yields null. A binder whose local interface is a SobotIService is cast
            // directly. Any other binder is wrapped in a Proxy that sends each call over IPC.
            SobotIService in = null;
            if ((obj == null)) {
                in = null;
            } else {
                IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
                if (((iin != null) && (iin instanceof SobotIService))) {
                    in = ((SobotIService) iin);
                } else {
                    in = new Proxy(obj);
                }
            }
            return in;
        }

        @Override
        public native IBinder asBinder();

        @Override
        public native boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException;

        /**
         * Transaction codes are positional from FIRST_CALL_TRANSACTION. Reordering or inserting
         * entries changes the codes on the wire, so both processes must be built from the same
         * table.
         */
        static final int TRANSACTION_disconnect = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setOptions = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_sendMessage = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_connect = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_isConnected = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Client-side implementation used when the binder is not local. Every call goes through
         * mRemote and can throw RemoteException if the other process dies.
         */
        private static class Proxy implements SobotIService {
            static {
                fixHelper.fixfunc(new int[]{3505, 3506, 3507, 3508, 3509, 3510, 3511});
            }

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public native IBinder asBinder();

            public native String getInterfaceDescriptor();

            /**
             * [断开与服务器的连接]
             */
            @Override
            public native void disconnect() throws RemoteException;

            /**
             * [设置服务的相关参数]
             */
            @Override
            public native void setOptions(int key, long version, boolean dnsOpen, float magTime, double qps, String model)
                    throws RemoteException;

            /**
             * [发送消息]
             */
            @Override
            public native void sendMessage(String value) throws RemoteException;

            /**
             * [连接服务器]
             */
            @Override
            public native void connect(String host, String appKey, String userId, int port, String displayName)
                    throws RemoteException;

            /**
             * [判断长链接是否在连接]
             */
            @Override
            public native boolean isConnected() throws RemoteException;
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
    public void sendMessage(String value) throws RemoteException;

    /**
     * [连接服务器]
     */
    public void connect(String host, String appKey, String userId, int port, String displayName)
            throws RemoteException;
}
