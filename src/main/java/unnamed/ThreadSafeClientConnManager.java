/*
 * Binder interface for a remote service, whose Stub.asInterface hands a caller either a local
 * implementation or a Proxy wrapping the remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ThreadSafeClientConnManager extends IInterface{

    public static abstract class Stub extends Binder implements ThreadSafeClientConnManager {
        /**
         * Returns null for a null binder. Otherwise it asks the binder for a local object
         * registered under the service descriptor string and uses it only if it implements this
         * interface; if not, it wraps the binder in a Proxy.
         */
        public static ThreadSafeClientConnManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (iin != null && (iin instanceof ThreadSafeClientConnManager)) {
                return (ThreadSafeClientConnManager) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements ThreadSafeClientConnManager {
            public IBinder remote;

            /**
             * The proxy keeps the binder so that asBinder can return it.
             */
            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
