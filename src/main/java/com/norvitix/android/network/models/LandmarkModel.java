/*
 * Describes a landmark for both display and data binding: its map position, per-language names and
 * addresses, counts, photos, district and the restaurants under it. It extends BaseObservable so
 * that views bound to isBookmarked and bookmarkedUserCount refresh when the setters change those
 * fields. The other public fields are set directly and notify nothing. writeToParcel and the
 * Parcel constructor carry all fields in one shared order, including the nested photos, district
 * and restaurant list, so the model can pass between Android components.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.HashMap;

public class LandmarkModel extends BaseObservable implements Parcelable {
    public int landmarkId;
    public HashMap<String, String> nameLangDict;
    public double mapLatitude;
    public double mapLongitude;
    public int mapZoom;
    public int districtId;
    public int hot;
    public HashMap<String, String> addressLangDict;
    public int type;
    public int status;
    public String otherInfo;
    public int regionId;
    public String mapArea;
    public int syncId;
    public String lastSyncTime;
    public String modifyTime;
    public int sortOrder;
    public String mapData;
    public int isAutoMapping;
    public String searchKey;
    public String name;
    public boolean isMMS;
    public int poiCount;
    public int poiCountWithOffer;
    public int bookmarkedUserCount;
    public double distance;
    public PhotoModel photo;
    public PhotoModel logo;
    public SR2SpecialListingModel.District district;
    public boolean isBookmarked;
    public String address;
    /**
     * Starts as an empty list for objects built with the no-arg constructor. The Parcel
     * constructor replaces it with the list read back, which is null if null was written.
     */
    public ArrayList<PoiModel> poiSR1s = new ArrayList<>();


    public LandmarkModel() {

    }

    @Bindable
    public boolean isBookmarked() {
        return this.isBookmarked;
    }

    /**
     * Returns this so calls can be chained, as in
     * model.setBookmarked(true).setBookmarkedUserCount(5). The field is set before
     * notifyPropertyChanged runs, so bound views read the new value.
     */
    public LandmarkModel setBookmarked(boolean b) {
        this.isBookmarked = b;
        // data binding property id
        notifyPropertyChanged(40);
        return this;
    }

    @Bindable
    public int getBookmarkedUserCount() {
        return this.bookmarkedUserCount;
    }

    /**
     * Stores the count before notifying, so a view that calls getBookmarkedUserCount on the change
     * sees the updated number, and returns this for chaining.
     */
    public LandmarkModel setBookmarkedUserCount(int bookmarkedUserCount) {
        this.bookmarkedUserCount = bookmarkedUserCount;
        // data binding property id
        notifyPropertyChanged(42);
        return this;
    }

    /**
     * Reads fields in the order writeToParcel writes them, so every line here must stay paired
     * with its writer. The Parcel stores only values, and a shifted read takes the next field's
     * bytes.
     */
    protected LandmarkModel(Parcel in) {
        this.landmarkId = in.readInt();
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
        this.mapLatitude = in.readDouble();
        this.mapLongitude = in.readDouble();
        this.mapZoom = in.readInt();
        this.districtId = in.readInt();
        this.hot = in.readInt();
        this.addressLangDict = (HashMap<String, String>) in.readSerializable();
        this.type = in.readInt();
        this.status = in.readInt();
        this.otherInfo = in.readString();
        this.regionId = in.readInt();
        this.mapArea = in.readString();
        this.syncId = in.readInt();
        this.lastSyncTime = in.readString();
        this.modifyTime = in.readString();
        this.sortOrder = in.readInt();
        this.mapData = in.readString();
        this.isAutoMapping = in.readInt();
        this.searchKey = in.readString();
        this.name = in.readString();
        // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        this.isMMS = in.readByte() != 0;
        this.poiCount = in.readInt();
        this.poiCountWithOffer = in.readInt();
        this.bookmarkedUserCount = in.readInt();
        this.distance = in.readDouble();
        this.photo = in.readParcelable(PhotoModel.class.getClassLoader());
        this.logo = in.readParcelable(PhotoModel.class.getClassLoader());
        // Each nested Parcelable is read with its own class loader so Parcel can find the class
        // recorded in the stream. A null written there reads back as null.
        this.district = in.readParcelable(SR2SpecialListingModel.District.class.getClassLoader());
        this.isBookmarked = in.readByte() != 0;
        this.address = in.readString();
        this.poiSR1s = in.createTypedArrayList(PoiModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.landmarkId);
        dest.writeSerializable(this.nameLangDict);
        dest.writeDouble(this.mapLatitude);
        dest.writeDouble(this.mapLongitude);
        dest.writeInt(this.mapZoom);
        dest.writeInt(this.districtId);
        dest.writeInt(this.hot);
        dest.writeSerializable(this.addressLangDict);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.otherInfo);
        dest.writeInt(this.regionId);
        dest.writeString(this.mapArea);
        dest.writeInt(this.syncId);
        dest.writeString(this.lastSyncTime);
        dest.writeString(this.modifyTime);
        dest.writeInt(this.sortOrder);
        dest.writeString(this.mapData);
        dest.writeInt(this.isAutoMapping);
        dest.writeString(this.searchKey);
        dest.writeString(this.name);
        dest.writeByte(this.isMMS ? (byte) 1 : (byte) 0);
        dest.writeInt(this.poiCount);
        dest.writeInt(this.poiCountWithOffer);
        dest.writeInt(this.bookmarkedUserCount);
        dest.writeDouble(this.distance);
        dest.writeParcelable(this.photo, flags);
        dest.writeParcelable(this.logo, flags);
        dest.writeParcelable(this.district, flags);
        dest.writeByte(this.isBookmarked ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeTypedList(this.poiSR1s);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LandmarkModel> CREATOR = new Creator<LandmarkModel>() {
        @Override
        public LandmarkModel createFromParcel(Parcel source) {
            return new LandmarkModel(source);
        }

        @Override
        public LandmarkModel[] newArray(int size) {
            return new LandmarkModel[size];
        }
    };
}
