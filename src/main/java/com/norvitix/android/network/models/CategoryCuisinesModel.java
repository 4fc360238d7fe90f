/*
 * Describes a cuisine category group, with several localized text maps, nested CuisinesModel
 * entries and a DoorPhoto, and moves it across Android Parcels. The five maps travel through
 * writeSerializable, the categories as a typed list and the photo as a Parcelable. The Parcel
 * constructor and writeToParcel share one fixed order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class CategoryCuisinesModel implements Parcelable {

    public String searchKey;
    public int categoryGroupId;
    public int type;
    public HashMap<String, String> nameLangDict;
    public HashMap<String, String> callNameLangDict;
    public HashMap<String, String> descLangDict;
    public HashMap<String, String> sortOrderLangDict;
    public int status;
    public int sortOrder;
    public List<CuisinesModel> categories;
    public DoorPhoto photo;
    public HashMap<String, String> isPopularLangDict;

    public CategoryCuisinesModel() {
    }

    /**
     * Order must match writeToParcel exactly: searchKey, two ints, four maps, two ints,
     * categories, photo, isPopularLangDict. A shift in any slot misreads everything after it.
     */
    protected CategoryCuisinesModel(Parcel in) {
        searchKey = in.readString();
        categoryGroupId = in.readInt();
        type = in.readInt();
        nameLangDict = (HashMap<String, String>) in.readSerializable();
        callNameLangDict = (HashMap<String, String>) in.readSerializable();
        descLangDict = (HashMap<String, String>) in.readSerializable();
        sortOrderLangDict = (HashMap<String, String>) in.readSerializable();
        status = in.readInt();
        sortOrder = in.readInt();
        categories = in.createTypedArrayList(CuisinesModel.CREATOR);
        // The DoorPhoto class loader lets readParcelable resolve the class name stored in the
        // parcel. A null photo written by writeParcelable reads back as null.
        photo = in.readParcelable(DoorPhoto.class.getClassLoader());
        isPopularLangDict = (HashMap<String, String>) in.readSerializable();
    }

    public static final Creator<CategoryCuisinesModel> CREATOR = new Creator<CategoryCuisinesModel>() {
        @Override
        public CategoryCuisinesModel createFromParcel(Parcel in) {
            return new CategoryCuisinesModel(in);
        }

        @Override
        public CategoryCuisinesModel[] newArray(int size) {
            return new CategoryCuisinesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchKey);
        dest.writeInt(categoryGroupId);
        dest.writeInt(type);
        dest.writeSerializable(nameLangDict);
        dest.writeSerializable(callNameLangDict);
        dest.writeSerializable(descLangDict);
        dest.writeSerializable(sortOrderLangDict);
        dest.writeInt(status);
        dest.writeInt(sortOrder);
        dest.writeTypedList(categories);
        // Writes the photo's class name and then its fields, or a null marker, which
        // readParcelable above reverses.
        dest.writeParcelable(photo, 0);
        dest.writeSerializable(isPopularLangDict);
    }
}
