/*
 * Holds a paging position (page number, page size, cursor string and a last-page flag) and
 * flattens it into a Parcel. writeToParcel writes page, pageSize, cursor and then last as 1 or 0,
 * and the private constructor reads them back in exactly that order. Changing one side without the
 * other shifts every later field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelablePage implements Parcelable {
    public int page;

    public int pageSize;

    public String cursor;

    public boolean last = false;

    public ParcelablePage(int page, int pageSize, String cursor) {
        this.page = page;
        this.pageSize = pageSize;
        this.cursor = cursor;
    }

    private ParcelablePage(Parcel in) {
        this.page = in.readInt();
        this.pageSize = in.readInt();
        // readString returns null when null was written, so a null cursor survives the round trip.
        this.cursor = in.readString();
        this.last = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeInt(pageSize);
        dest.writeString(cursor);
        dest.writeInt(last ? 1 : 0);
    }

    public static final Creator<ParcelablePage> CREATOR
            = new Creator<ParcelablePage>() {
        public ParcelablePage createFromParcel(Parcel in) {
            return new ParcelablePage(in);
        }

        public ParcelablePage[] newArray(int size) {
            return new ParcelablePage[size];
        }
    };
}
