/*
 * Client-side Binder proxy that forwards two service calls to a remote IBinder. Each call writes
 * the interface token and its argument into a fresh Parcel, then transacts with a fixed code, 1
 * for isSupported and 2 for registerCallback. It then rethrows any exception the remote wrote into
 * the reply, and both parcels are recycled in finally. The token written matches the string
 * getInterfaceDescriptor returns.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class OnlinePayServiceProxy implements CupOnlinePayService
{
    private IBinder remote;
    
    @Override
    public boolean isSupported(final String value) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        boolean result = false;
        try {
            data.writeInterfaceToken("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
            data.writeString(value);
            this.remote.transact(1, data, reply, 0);
            // readException must run before the result is read, because any remote exception is
            // written ahead of the return value; a nonzero int means true.
            reply.readException();
            if (reply.readInt() != 0) {
                result = true;
            }
            return result;
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public void registerCallback(final OnlinePayCallback callback) throws RemoteException {
        final Parcel data = Parcel.obtain();
        final Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.nfc.sdk.service.ICUPOnlinePayService");
            IBinder binder;
            if (callback != null) {
                binder = callback.asBinder();
            }
            else {
                binder = null;
            }
            // A null callback is sent as a null binder rather than failing here.
            data.writeStrongBinder(binder);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        }
        finally {
            reply.recycle();
            data.recycle();
        }
    }
    
    public String getInterfaceDescriptor() {
        return "com.huawei.nfc.sdk.service.ICUPOnlinePayService";
    }
    
    @Override
    public IBinder asBinder() {
        return this.remote;
    }
    
    OnlinePayServiceProxy(final IBinder remote) {
        this.remote = remote;
    }
}
