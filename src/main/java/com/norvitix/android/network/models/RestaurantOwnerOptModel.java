/*
 * Holds a type code and a map of names keyed by string. The map is parcelled through Java
 * serialization.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class RestaurantOwnerOptModel implements Parcelable {

    public int type;
    public HashMap<String, String> nameLangDict;

    public RestaurantOwnerOptModel() {
    }

    protected RestaurantOwnerOptModel(Parcel in) {
        this.type = in.readInt();
        // readSerializable returns an Object, so the cast to HashMap relies on writeToParcel
        // having written a HashMap or null.
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<RestaurantOwnerOptModel> CREATOR = new Creator<RestaurantOwnerOptModel>() {
        @Override
        public RestaurantOwnerOptModel createFromParcel(Parcel in) {
            return new RestaurantOwnerOptModel(in);
        }

        @Override
        public RestaurantOwnerOptModel[] newArray(int size) {
            return new RestaurantOwnerOptModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // HashMap is Serializable, so the whole map, or null, is written in one call.
        dest.writeSerializable(this.nameLangDict);
    }
}
