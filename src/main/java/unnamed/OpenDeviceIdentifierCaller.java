/*
 * Calls a bound identifier service through raw binder transactions and returns its identifier
 * string paired with a boolean flag. fromBinder turns the binder into the service interface.
 * callService takes that result and makes two calls in order: the first reads the string, and the
 * second reads an int that becomes true when it is nonzero.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

/**
 * Functor which can get the service from binder.
 */
public class OpenDeviceIdentifierCaller implements BinderServiceHelper.ServiceCall<OpenDeviceIdentifierService, Pair<String, java.lang.Boolean>> {

    public Object fromBinder(IBinder iBinder) {
        return OpenDeviceIdentifierService.Stub.asInterface(iBinder);
    }

    /**
     * Returns null for a null proxy; the cast throws if the object is not the generated proxy
     * class.
     */
    public Object callService(Object obj) throws RemoteException {
        Pair pair;
        OpenDeviceIdentifierService.Stub.Proxy proxy = (OpenDeviceIdentifierService.Stub.Proxy) obj;
        boolean flag = false;
        if (proxy == null) {
            pair = null;
        } else {
            String deviceId = null;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            // The interface token written first lets the remote side check which interface is
            // being called. The finally block recycles both parcels even when the call throws.
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.remote.transact(1, data, reply, 0);
                // readException rethrows any exception the service reported, before the reply
                // payload is read.
                reply.readException();
                deviceId = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
            Parcel data2 = Parcel.obtain();
            Parcel reply2 = Parcel.obtain();
            try {
                data2.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                proxy.remote.transact(2, data2, reply2, 0);
                reply2.readException();
                if (reply2.readInt() != 0) {
                    flag = true;
                }
                pair = new Pair(deviceId, java.lang.Boolean.valueOf(flag));
            } finally {
                reply2.recycle();
                data2.recycle();
            }
        }
        return pair;
    }

    public OpenDeviceIdentifierCaller(DeviceIdProvider provider) {}
}
