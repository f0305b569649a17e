/*
 * Binder IPC contract for a single call, notifyMessage, that carries one string. Stub receives it:
 * onTransact checks the token, reads the string and calls the abstract notifyMessage. Proxy sends
 * it through a pooled Parcel and falls back to a static default implementation when the remote
 * does not handle the code. ITaskBinder's Stub rebuilds instances of this interface from binders,
 * so a component holding one can push strings back to whoever registered it.
 */
package com.huawei.netopen.mobile.sdk.service.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 
 * ITaskCallback <br>
 * 
 */
public interface ITaskCallback extends IInterface {
    /**
     * DESCRIPTOR
     */
    String DESCRIPTOR = "com.huawei.netopen.mobile.sdk.service.message.ITaskCallback";

    /**
     * Local-side IPC implementation stub class.
     *
     */
    abstract class Stub extends Binder implements ITaskCallback {
        /**
         * Must match the code Proxy.notifyMessage sends.
         */
        static final int TRANSACTION_notifyMessage = 1;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Makes queryLocalInterface return this object, so asInterface skips the Proxy within
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.huawei.netopen.mobile.sdk.service.message.ITaskCallback interface,
         * generating a proxy if needed.
         *
         * @param obj IBinder
         * @return ITaskCallback
         */
        public static ITaskCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local implementation is returned directly. Otherwise every call is marshalled
            // through a new Proxy around the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ITaskCallback))) {
                return ((ITaskCallback) iin);
            }
            return new Stub.Proxy(obj);
        }

        /**
         * getDefaultImpl.
         * @return ITaskCallback
         */
        public static ITaskCallback getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Used by derived classes to delegate calls into the super class impl.
         * @param impl ITaskCallback
         * @return boolean
         */
        public static boolean setDefaultImpl(ITaskCallback impl) {
            // Only one default may ever be stored. A null argument returns false without storing,
            // and any call after a successful store throws IllegalStateException.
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
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Answers the framework's descriptor query before ordinary codes are dispatched.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case TRANSACTION_notifyMessage: {
                    // Rejects a call whose interface token does not match, then reads the single
                    // string written by Proxy.notifyMessage.
                    data.enforceInterface(descriptor);
                    String result;
                    result = data.readString();
                    this.notifyMessage(result);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes fall through to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ITaskCallback {
            /**
             * Shared by all proxies of this interface and set through Stub.setDefaultImpl.
             */
            public static ITaskCallback sDefaultImpl;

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
            public void notifyMessage(String result) throws RemoteException {
                // Pooled Parcels are released in the finally block whether the call returns, falls
                // back or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);
                    // If the remote does not handle the code and a default implementation is set,
                    // the string is passed to it locally instead.
                    boolean isTransact = mRemote.transact(Stub.TRANSACTION_notifyMessage, data, reply, 0);
                    if (
                        !isTransact && (ITaskCallback.Stub.getDefaultImpl() != null)
                    ) {
                        ITaskCallback.Stub.getDefaultImpl().notifyMessage(result);
                        return;
                    }
                    // Rethrows any exception the receiving Stub wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * notifyMessage.
     * @param result String
     */
    void notifyMessage(String result) throws RemoteException;
    /**
     * Default implementation for ITaskCallback.
     */
    class Default implements ITaskCallback {
        /**
         * Does nothing, and asBinder returns null. This gives a harmless object to pass to
         * setDefaultImpl.
         */
        @Override
        public void notifyMessage(String result) throws RemoteException{

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
