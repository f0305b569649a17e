/*
 * Binder IPC contract for three calls: initXCAuth, registerCallback and unRegisterCallback. Stub
 * is the receiving side: onTransact checks the interface token, reads the arguments in the order
 * Proxy wrote them, calls the abstract method and writes an empty success reply. Proxy is the
 * calling side: it packs the arguments into a pooled Parcel, sends them synchronously with a
 * transaction code, and falls back to a process-wide default implementation when the remote does
 * not handle that code. Callbacks cross the process boundary as binders and are rebuilt with
 * ITaskCallback.Stub.asInterface, so the receiver gets something it can call back.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 
 * ITaskBinder <br>
 * 
 */
public interface ITaskBinder extends IInterface {
    /**
     * DESCRIPTOR
     */
    String DESCRIPTOR = "com.huawei.netopen.mobile.sdk.service.message.ITaskBinder";

    /**
     * Local-side IPC implementation stub class.
     *
     */
    abstract class Stub extends Binder implements ITaskBinder {
        /**
         * The codes must be identical on the Proxy and Stub sides; renumbering only one side sends
         * calls to the wrong method.
         */
        static final int TRANSACTION_initXCAuth = 1;

        static final int TRANSACTION_registerCallback = 2;

        static final int TRANSACTION_unRegisterCallback = 3;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds
            // it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.huawei.netopen.mobile.sdk.service.message.ITaskBinder interface, generating
         * a proxy if needed.
         */
        public static ITaskBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process this returns the Stub itself and calls stay direct. Across
            // processes it returns null, and the binder is wrapped in a Proxy that marshals each
            // call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ITaskBinder))) {
                return ((ITaskBinder) iin);
            }
            return new Stub.Proxy(obj);
        }

        /**
         * getDefaultImpl.
         * @return ITaskBinder
         */
        public static ITaskBinder getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Used by derived classes to delegate calls into the super class impl.
         * @param impl ITaskBinder
         * @return boolean
         */
        public static boolean setDefaultImpl(ITaskBinder impl) {
            // The default can be set only once. Passing null returns false and stores nothing, and
            // any call made after a non-null value is stored throws.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION is the framework's descriptor query and is answered before the
            // switch.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_initXCAuth: {
                    // enforceInterface checks the token written by writeInterfaceToken. The
                    // strings are then read as account, pwd, ip, the same order Proxy.initXCAuth
                    // writes them.
                    data.enforceInterface(descriptor);
                    String account;
                    account = data.readString();
                    String pwd;
                    pwd = data.readString();
                    String ip;
                    ip = data.readString();
                    this.initXCAuth(account, pwd, ip);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    ITaskCallback callback;
                    // A null binder gives a null callback. A binder from this process returns the
                    // original ITaskCallback object, and a remote one returns a Proxy.
                    callback = ITaskCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterCallback: {
                    data.enforceInterface(descriptor);
                    ITaskCallback callback;
                    callback = ITaskCallback.Stub.asInterface(data.readStrongBinder());
                    this.unRegisterCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here are handed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ITaskBinder {
            /**
             * Static, so a single fallback is shared by every Proxy of this interface.
             */
            public static ITaskBinder sDefaultImpl;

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

            @Override
            public void initXCAuth(String account, String pwd, String ip) throws RemoteException {
                // Both Parcels come from a pool and are recycled in the finally block on every
                // path, including the early return to the default implementation.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(account);
                    data.writeString(pwd);
                    data.writeString(ip);
                    // transact returning false means the remote did not handle this code. Only
                    // then is the call forwarded to the default implementation, if one is set.
                    boolean isTransact = mRemote.transact(Stub.TRANSACTION_initXCAuth, data, reply, 0);
                    if (
                        !isTransact && (ITaskBinder.Stub.getDefaultImpl() != null)
                    ) {
                        ITaskBinder.Stub.getDefaultImpl().initXCAuth(account, pwd, ip);
                        return;
                    }
                    // Rethrows an exception that the Stub side reported in the reply. After
                    // writeNoException it returns normally.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerCallback(ITaskCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, and the Stub turns it back into
                    // null.
                    data.writeStrongBinder(((callback != null) ? (callback.asBinder()) : (null)));
                    boolean isTransact = mRemote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                    if (
                        !isTransact && (
                        ITaskBinder.Stub.getDefaultImpl() != null)
                    ) {
                        ITaskBinder.Stub.getDefaultImpl().registerCallback(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unRegisterCallback(ITaskCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(((callback != null) ? (callback.asBinder()) : (null)));
                    boolean isTransact = mRemote.transact(Stub.TRANSACTION_unRegisterCallback, data, reply, 0);
                    if (
                        !isTransact && (ITaskBinder.Stub.getDefaultImpl() != null)
                    ) {
                        ITaskBinder.Stub.getDefaultImpl().unRegisterCallback(callback);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void initXCAuth(String account, String pwd, String ip) throws RemoteException;

    void registerCallback(ITaskCallback callback) throws RemoteException;

    void unRegisterCallback(ITaskCallback callback) throws RemoteException;

    /**
     * Default implementation for ITaskBinder.
     */
    class Default implements ITaskBinder {
        @Override
        public void initXCAuth(String account, String pwd, String mXcurl) throws RemoteException{

        }

        @Override
        public void registerCallback(ITaskCallback callback) throws RemoteException{

        }

        @Override
        public void unRegisterCallback(ITaskCallback callback) throws RemoteException{

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
