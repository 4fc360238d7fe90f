/*
 * Carries a Bitmap across a Parcel by writing its width, height, config ordinal and raw pixel
 * bytes, then rebuilding a bitmap of that size and config on read. CREATOR routes the framework's
 * createFromParcel and newArray calls to the protected Parcel constructor and to a typed array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

class ParcelableBitmap implements Parcelable {
    public static final Creator<ParcelableBitmap> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public ParcelableBitmap[] createArray(int i) {
            return new ParcelableBitmap[i];
        }

        public ParcelableBitmap fromParcel(Parcel parcel) {
            return new ParcelableBitmap(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }
    };
    private Bitmap bitmap;

    public ParcelableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    // Reads width, height, config ordinal and raw pixel bytes in the order written by writeToParcel.
    protected ParcelableBitmap(Parcel parcel) {
        int width = parcel.readInt();
        int height = parcel.readInt();
        // The ordinal maps back correctly only while writer and reader share the same
        // Bitmap.Config enum order.
        Bitmap.Config config = Bitmap.Config.values()[parcel.readInt()];
        byte[] bytes = parcel.createByteArray();
        this.bitmap = Bitmap.createBitmap(width, height, config);
        this.bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Sized to the allocation byte count, which is never below the pixel byte count, so every
        // pixel fits; a 4 by 2 ARGB_8888 bitmap needs 4*2*4 = 32 bytes.
        ByteBuffer allocate = ByteBuffer.allocate(this.bitmap.getAllocationByteCount());
        this.bitmap.copyPixelsToBuffer(allocate);
        // These writes must stay in the order the Parcel constructor reads them.
        parcel.writeInt(this.bitmap.getWidth());
        parcel.writeInt(this.bitmap.getHeight());
        parcel.writeInt(this.bitmap.getConfig().ordinal());
        parcel.writeByteArray(allocate.array());
    }
}
