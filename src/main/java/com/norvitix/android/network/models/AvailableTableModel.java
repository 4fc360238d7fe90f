/*
 * Describes one place with an available table: distance, ids, availability time, name, district
 * and door photo. It is parcelled so it can move between Android components. writeToParcel writes
 * the fields and the protected constructor reads them back in the same order. The district and
 * photo are nested as their own Parcelables.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AvailableTableModel implements Parcelable {
    public String distance;
    public int tableMapPoiId;
    public String availableTime;
    public String latestCallName;
    public int poiId;
    public String name;
    public FeatureItemCouponsModel.CouponModel.District district;
    public PhotoModel doorPhoto;

    @Override
    public String toString() {
        // Shows only distance, poiId, name, district and doorPhoto; district and doorPhoto appear
        // through their own toString, or as "null".
        return "AvailableTableModel{"
                + "distance='" + distance + '\''
                + "poiId='" + poiId + '\''
                + "name='" + name + '\''
                + "district='" + district + '\''
                + "doorPhoto='" + doorPhoto + '\''
                + '}';
    }

    protected AvailableTableModel(Parcel in) {
        distance = in.readString();
        tableMapPoiId = in.readInt();
        availableTime = in.readString();
        latestCallName = in.readString();
        poiId = in.readInt();
        name = in.readString();
        // The class loader lets Android locate District's CREATOR when rebuilding the nested
        // object.
        district = in.readParcelable(FeatureItemCouponsModel.CouponModel.District.class.getClassLoader());
        doorPhoto = in.readParcelable(PhotoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(distance);
        dest.writeInt(tableMapPoiId);
        dest.writeString(availableTime);
        dest.writeString(latestCallName);
        dest.writeInt(poiId);
        dest.writeString(name);
        // Nested objects are written with flag 0 instead of the incoming flags; a null district or
        // photo reads back as null.
        dest.writeParcelable(district, 0);
        dest.writeParcelable(doorPhoto, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AvailableTableModel() {
    }

    public static final Creator<AvailableTableModel> CREATOR = new Creator<AvailableTableModel>() {
        @Override
        public AvailableTableModel createFromParcel(Parcel in) {
            return new AvailableTableModel(in);
        }

        @Override
        public AvailableTableModel[] newArray(int size) {
            return new AvailableTableModel[size];
        }
    };
}
