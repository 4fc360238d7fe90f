/*
 * Describes a district-level location with language-keyed text maps, ids, a photo and map
 * coordinates, and carries it between Android components as a Parcel. writeToParcel and the Parcel
 * constructor share one field order. toString gives a readable dump of most fields.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LocationModel implements Parcelable {
    public String searchKey;
    public int districtId;
    public int regionId;
    /**
     * The language maps start empty for objects built with the no-arg constructor. The Parcel
     * constructor overwrites them with whatever map was written, which may be null.
     */
    public HashMap<String, String> nameLangDict = new HashMap<>();
    public int status;
    public HashMap<String, String> callNameLangDict  = new HashMap<>();
    public HashMap<String, String> sortOrderLangDict = new HashMap<>();
    public HashMap<String, String> descLangDict  = new HashMap<>();
    public HashMap<String, String> isPopularLangDict  = new HashMap<>();
    public int districtGroupId;
    public PhotoModel photo;
    public double mapLatitude;
    public double mapLongitude;


    public LocationModel() {

    }

    /**
     * Reads in the writer's order. Each map comes back through Serializable and is cast to
     * HashMap, matching what writeToParcel stores at that position.
     */
    protected LocationModel(Parcel in) {
        this.searchKey = in.readString();
        this.districtId = in.readInt();
        this.regionId = in.readInt();
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
        this.status = in.readInt();
        this.callNameLangDict = (HashMap<String, String>) in.readSerializable();
        this.sortOrderLangDict = (HashMap<String, String>) in.readSerializable();
        this.descLangDict = (HashMap<String, String>) in.readSerializable();
        this.isPopularLangDict = (HashMap<String, String>) in.readSerializable();
        this.districtGroupId = in.readInt();
        this.photo = in.readParcelable(PhotoModel.class.getClassLoader());
        this.mapLatitude = in.readDouble();
        this.mapLongitude = in.readDouble();

    }

    @Override
    public String toString() {
        // Includes every field except sortOrderLangDict and descLangDict, each printed as
        // name='value' one after another. The photo appears under the label photoUrl, using
        // PhotoModel's own toString.
        return "LocationModel{" +
                "searchKey='" + searchKey + "'" +
                "districtId='" + districtId + "'" +
                "regionId='" + regionId + "'" +
                "nameLangDict='" + nameLangDict + "'" +
                "status='" + status + "'" +
                "callNameLangDict='" + callNameLangDict + "'" +
                "isPopularLangDict='" + isPopularLangDict + "'" +
                "districtGroupId='" + districtGroupId + "'" +
                "photoUrl='" + photo + "'" +
                "mapLatitude='" + mapLatitude + "'" +
                "mapLongitude='" + mapLongitude + "'" +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchKey);
        dest.writeInt(this.districtId);
        dest.writeInt(this.regionId);
        dest.writeSerializable(this.nameLangDict);
        dest.writeInt(this.status);
        dest.writeSerializable(this.callNameLangDict);
        dest.writeSerializable(this.sortOrderLangDict);
        dest.writeSerializable(this.descLangDict);
        dest.writeSerializable(this.isPopularLangDict);
        dest.writeInt(this.districtGroupId);
        // The nested photo is written with flags 0 instead of the flags passed in, and a null
        // photo reads back as null.
        dest.writeParcelable(this.photo, 0);
        dest.writeDouble(this.mapLatitude);
        dest.writeDouble(this.mapLongitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
        @Override
        public LocationModel createFromParcel(Parcel source) {
            return new LocationModel(source);
        }

        @Override
        public LocationModel[] newArray(int size) {
            return new LocationModel[size];
        }
    };
}
