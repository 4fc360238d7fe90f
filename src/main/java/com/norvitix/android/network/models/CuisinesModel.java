/*
 * Holds one cuisine category record, with text for each language kept in string-to-string maps,
 * and carries it between Android components through a Parcel. writeToParcel and the Parcel
 * constructor move the same thirteen fields in the same order, so adding, removing or reordering a
 * field on one side only makes every later field read the wrong bytes. The five maps travel as
 * Java-serialized objects, and the photo travels as a nested Parcelable.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CuisinesModel implements Parcelable {

    public String searchKey;
    public int categoryId;
    public int categoryTypeId;
    public int regionId;
    public HashMap<String, String> nameLangDict;
    public HashMap<String, String> callNameLangDict;
    public HashMap<String, String> descLangDict;
    public HashMap<String, String> sortOrderLangDict;
    public HashMap<String, String> isPopularLangDict;
    public int status;
    public int categoryGroupId;
    public PhotoModel photo;
    public int sortOrder;

    public CuisinesModel() {

    }
    /**
     * Reads one string, three ints, the five serialized maps, two ints, the photo and finally
     * sortOrder, which is exactly the sequence writeToParcel writes.
     */
    protected CuisinesModel(Parcel in) {
        searchKey = in.readString();
        categoryId = in.readInt();
        categoryTypeId = in.readInt();
        regionId = in.readInt();
        // readSerializable returns a plain Serializable, so the cast to a String map is unchecked
        // and the entry types are not verified here.
        nameLangDict = (HashMap<String, String>) in.readSerializable();
        callNameLangDict = (HashMap<String, String>) in.readSerializable();
        descLangDict = (HashMap<String, String>) in.readSerializable();
        sortOrderLangDict = (HashMap<String, String>) in.readSerializable();
        isPopularLangDict = (HashMap<String, String>) in.readSerializable();
        status = in.readInt();
        categoryGroupId = in.readInt();
        // PhotoModel's class loader lets the parcel find that class's CREATOR; a photo written as
        // null comes back as null.
        photo = in.readParcelable(PhotoModel.class.getClassLoader());
        sortOrder = in.readInt();
    }

    /**
     * Prints each value in single quotes with no separator between fields, for example
     * CuisinesModel{searchKey='a'categoryId='3'...}. sortOrder is not printed, and categoryGroupId
     * appears under the label categoryGroupIds.
     */
    @Override
    public String toString() {
        return "CuisinesModel{" +
                "searchKey='" + searchKey + '\'' +
                "categoryId='" + categoryId + '\'' +
                "categoryTypeId='" + categoryTypeId + '\'' +
                "regionId='" + regionId + '\'' +
                "nameLangDict='" + nameLangDict + '\'' +
                "callNameLangDict='" + callNameLangDict + '\'' +
                "descLangDict='" + descLangDict + '\'' +
                "sortOrderLangDict='" + sortOrderLangDict + '\'' +
                "isPopularLangDict='" + isPopularLangDict + '\'' +
                "status='" + status + '\'' +
                "categoryGroupIds='" + categoryGroupId + '\'' +
                "photo='" + photo + '\'' +
                '}';
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel; newArray
     * only allocates an array whose slots are null.
     */
    public static final Creator<CuisinesModel> CREATOR = new Creator<CuisinesModel>() {
        @Override
        public CuisinesModel createFromParcel(Parcel in) {
            return new CuisinesModel(in);
        }

        @Override
        public CuisinesModel[] newArray(int size) {
            return new CuisinesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchKey);
        dest.writeInt(categoryId);
        dest.writeInt(categoryTypeId);
        dest.writeInt(regionId);
        dest.writeSerializable(nameLangDict);
        dest.writeSerializable(callNameLangDict);
        dest.writeSerializable(descLangDict);
        dest.writeSerializable(sortOrderLangDict);
        dest.writeSerializable(isPopularLangDict);
        dest.writeInt(status);
        dest.writeInt(categoryGroupId);
        // The photo is written with flags 0, not with the caller's flags.
        dest.writeParcelable(photo, 0);
        // sortOrder is the last value both here and in the constructor.
        dest.writeInt(sortOrder);
    }

}
