/*
 * Describes one search condition, with its region, place type, sort order, status, a name per
 * language and a support flag. It moves through an Android Parcel in a fixed order that
 * writeToParcel and the Parcel constructor share.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FeatureModel implements Parcelable {

    public int conditionId;
    public int regionId;
    public HashMap<String, String> nameLangDict;
    public String queryName;
    public int poiTypeId;
    public int sortOrder;
    public int status;
    public boolean isSupport;
    public FeatureModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.conditionId);
        dest.writeInt(this.regionId);
        // sortOrder and poiTypeId are written in a different order from their declarations, and
        // the reader follows this write order.
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.poiTypeId);
        // The name map goes through Java serialization rather than field-by-field parceling.
        // readSerializable returns an Object, so the cast when reading is unchecked.
        dest.writeSerializable(this.nameLangDict);
        dest.writeInt(this.status);
        dest.writeString(this.queryName);
        dest.writeByte(isSupport ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected FeatureModel(Parcel in) {
        this.conditionId = in.readInt();
        this.regionId = in.readInt();
        this.sortOrder = in.readInt();
        this.poiTypeId = in.readInt();
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
        this.status = in.readInt();
        this.queryName = in.readString();
        this.isSupport = in.readByte() != 0;
    }

    public static final Creator<FeatureModel> CREATOR = new Creator<FeatureModel>() {
        @Override
        public FeatureModel createFromParcel(Parcel source) {
            return new FeatureModel(source);
        }

        @Override
        public FeatureModel[] newArray(int size) {
            return new FeatureModel[size];
        }
    };
}
