/*
 * Holds one queue status record as public fields: issuing and ticket flags, a number and type,
 * remaining counts, the current number, and a range check with a distance limit. It implements
 * Parcelable so the record can be passed between Android components. The Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them. CREATOR is the hook Android uses to
 * rebuild instances, so both field lists must always change together.
 */
package com.norvitix.android.network.models.eats365;

import android.os.Parcel;
import android.os.Parcelable;

public class QueuingStatusModel implements Parcelable {
    public boolean is_issuing;
    public boolean is_ticket_exist;

    public int number;
    public String type;
    public int remaining;
    public int current_no;

    public boolean within_range;
    public float distance_limit;

    public int total_remaining;

    public QueuingStatusModel() {
    }

    @Override
    public String toString() {
        return "QueuingStatusModel{" +
                "is_issuing=" + is_issuing +
                ", is_ticket_exist=" + is_ticket_exist +
                ", number=" + number +
                ", type='" + type + '\'' +
                ", remaining=" + remaining +
                ", current_no=" + current_no +
                ", within_range=" + within_range +
                ", distance_limit=" + distance_limit +
                '}';
    }


    /**
     * Each boolean comes back from one byte, and any nonzero byte counts as true, matching the 1
     * or 0 that writeToParcel emits. If a field is added, dropped or moved on one side only, every
     * later read shifts and returns the wrong values.
     */
    protected QueuingStatusModel(Parcel in) {
        is_issuing = in.readByte() != 0;
        is_ticket_exist = in.readByte() != 0;
        number = in.readInt();
        type = in.readString();
        remaining = in.readInt();
        current_no = in.readInt();
        within_range = in.readByte() != 0;
        distance_limit = in.readFloat();
        total_remaining = in.readInt();
    }

    /**
     * Android's parcel code finds this static field by name and uses it to rebuild single
     * instances and typed arrays.
     */
    public static final Creator<QueuingStatusModel> CREATOR = new Creator<QueuingStatusModel>() {
        @Override
        public QueuingStatusModel createFromParcel(Parcel in) {
            return new QueuingStatusModel(in);
        }

        @Override
        public QueuingStatusModel[] newArray(int size) {
            return new QueuingStatusModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: byte, byte, int, string, int, int, byte, float, int.
        // The Parcel constructor must read the same sequence.
        dest.writeByte((byte) (is_issuing ? 1 : 0));
        dest.writeByte((byte) (is_ticket_exist ? 1 : 0));
        dest.writeInt(number);
        dest.writeString(type);
        dest.writeInt(remaining);
        dest.writeInt(current_no);
        dest.writeByte((byte) (within_range ? 1 : 0));
        dest.writeFloat(distance_limit);
        dest.writeInt(total_remaining);
    }
}
