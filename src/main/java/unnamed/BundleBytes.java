/*
 * Converts a state Bundle to bytes and back through a pooled Parcel, which is recycled in finally
 * even when writing or reading throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/**
 * Turns a state Bundle into bytes for StateStorage and back, through a Parcel.
 */
final class BundleBytes {
    private BundleBytes() {
    }

    static byte[] toBytes(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    static Bundle toBundle(byte[] data) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            // unmarshall leaves the position at the end; without rewinding, readBundle would find
            // no data.
            parcel.setDataPosition(0);
            return parcel.readBundle(BundleBytes.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }
}
