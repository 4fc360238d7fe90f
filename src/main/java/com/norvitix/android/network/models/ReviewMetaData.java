/*
 * Holds one review metadata option: an id, a name, a selected flag, a type, a map of names, and
 * tooltip text with its own map. All seven values are parcelled in a fixed order, with the two
 * maps going through Java serialization. Callers can build it from an id, name, selection and
 * type, from a type alone, or empty.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ReviewMetaData implements Parcelable {

    public HashMap<String, String> nameLangDict;
    public String tooltip;
    public HashMap<String, String> tooltipDict;


    private int id;
    private String name;
    private boolean selected;
    private int type;

    public ReviewMetaData(int id, String name, boolean selected, int type) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.type = type;
    }

    /**
     * Leaves id at 0, selected at false and every reference null.
     */
    public ReviewMetaData(int type) {
        this.type = type;
    }

    public ReviewMetaData() {

    }

    /**
     * Reads the private and public fields interleaved, in the same order writeToParcel uses. Both
     * maps are cast back to HashMap from readSerializable.
     */
    protected ReviewMetaData(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
        this.selected = in.readByte() != 0;
        this.type = in.readInt();
        this.tooltip = in.readString();
        this.tooltipDict = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<ReviewMetaData> CREATOR = new Creator<ReviewMetaData>() {
        @Override
        public ReviewMetaData createFromParcel(Parcel in) {
            return new ReviewMetaData(in);
        }

        @Override
        public ReviewMetaData[] newArray(int size) {
            return new ReviewMetaData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * There is no setter for id; it is set only by the four-argument constructor or read from a
     * parcel.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Keep this order identical to the Parcel constructor. The strings and ints would swap values
     * without error if moved on one side only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeSerializable(this.nameLangDict);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeInt(this.type);
        dest.writeString(this.tooltip);
        dest.writeSerializable(this.tooltipDict);
    }
}
