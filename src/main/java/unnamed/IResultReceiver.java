/*
 * Defines a Binder interface with one call, send, that carries a result code and an optional
 * Bundle across processes. asInterface returns the local object when the binder lives in the same
 * process and otherwise wraps it in Proxy. Proxy writes the arguments and sends them as a one-way
 * transaction. On the receiving side Stub.onTransact checks the interface token, reads the
 * arguments in the same order and calls the subclass's send. ParcelHelper writes a 1 or 0 marker
 * ahead of the Bundle, so a null Bundle arrives as null.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
   /**
    * The replace call turns every '$' into '.', giving the dotted interface name used as the token
    * on both sides.
    */
   String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

   void send(int resultCode, Bundle resultData) throws RemoteException;

   public abstract static class Stub extends Binder implements IResultReceiver {
      static final int TRANSACTION_send = 1;

      public Stub() {
         // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
         // asInterface find it within the same process.
         this.attachInterface(this, DESCRIPTOR);
      }

      public static IResultReceiver asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A non-null local interface means caller and receiver share a process, so calls skip
            // marshalling; any other binder is wrapped in a Proxy.
            return iin != null && iin instanceof IResultReceiver
               ? (IResultReceiver)iin
               : new IResultReceiver.Stub.Proxy(obj);
         }
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         String descriptor = DESCRIPTOR;
         // Only codes in the user transaction range carry an interface token, so the token is
         // checked only for them.
         if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
         }

         // This is the Binder interface-query code, answered with the descriptor and no arguments.
         if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
         } else {
            switch (code) {
               case 1:
                  // The read order of an int followed by a marker and Bundle must match the write
                  // order in Proxy.send.
                  this.send(data.readInt(), ParcelHelper.readParcelable(data, Bundle.CREATOR));
                  return true;
               default:
                  return super.onTransact(code, data, reply, flags);
            }
         }
      }

      public IBinder asBinder() {
         return this;
      }

      static class Proxy implements IResultReceiver {
         private IBinder remote;

         Proxy(IBinder remote) {
            this.remote = remote;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public String getInterfaceDescriptor() {
            return IResultReceiver.DESCRIPTOR;
         }

         public void send(int resultCode, Bundle resultData) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken(IResultReceiver.DESCRIPTOR);
               _data.writeInt(resultCode);
               ParcelHelper.writeParcelable(_data, resultData, 0);
               // Flag 1 makes the call one-way, so no reply Parcel is passed and the caller does
               // not wait for the receiver.
               this.remote.transact(1, _data, null, 1);
            } finally {
               // The Parcel is recycled in finally, so it goes back to the pool even when transact
               // throws.
               _data.recycle();
            }
         }
      }
   }

   /**
    * A placeholder whose send does nothing and whose asBinder returns null.
    */
   public static class DefaultImpl implements IResultReceiver {
      public void send(int resultCode, Bundle resultData) throws RemoteException {
      }

      public IBinder asBinder() {
         return null;
      }
   }

   class ParcelHelper {
      private static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
         // A 0 marker means null was written, so nothing is passed to the creator.
         return 0 != parcel.readInt() ? creator.createFromParcel(parcel) : null;
      }

      private static <T extends Parcelable> void writeParcelable(Parcel parcel, T value, int flags) {
         if (null != value) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
         } else {
            parcel.writeInt(0);
         }
      }
   }
}
