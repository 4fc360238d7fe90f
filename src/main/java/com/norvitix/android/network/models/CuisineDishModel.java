/*
 * Describes a dish or cuisine group, with language-keyed name maps and the categories under it,
 * and moves the whole tree through a Parcel. Each map goes through Java serialization. categories
 * is a typed list whose elements are read and written by CategoriesModel's own parcel code. Both
 * classes read fields in exactly the order they write them, so a change to one side needs the same
 * change to the other.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class CuisineDishModel implements Parcelable {

    public String searchKey;
    public int categoryGroupId;
    public String type;
    public HashMap<String, String> nameLangDict;
    public HashMap<String, String> callNameLangDict;
    public int status;
    public int sortOrder;
    public HashMap<String, String> sortOrderLangDict;
    public List<CategoriesModel> categories;
    public String photoUrl;

    /**
     * CREATOR is declared before the constructors but is only used once a parcel is read, so its
     * place in the class does not matter.
     */
    public static final Creator<CuisineDishModel> CREATOR = new Creator<CuisineDishModel>() {
        @Override
        public CuisineDishModel createFromParcel(Parcel source) {
            return new CuisineDishModel(source);
        }

        @Override
        public CuisineDishModel[] newArray(int size) {
            return new CuisineDishModel[size];
        }
    };

    public CuisineDishModel() {
    }

    protected CuisineDishModel(Parcel in) {
        this.searchKey = in.readString();
        this.categoryGroupId = in.readInt();
        this.type = in.readString();
        // Each serialized map comes back as a new HashMap, or as null if null was written. The
        // cast checks only the HashMap type, not its keys and values.
        this.nameLangDict = (HashMap<String, String>) in.readSerializable();
        this.callNameLangDict = (HashMap<String, String>) in.readSerializable();
        this.status = in.readInt();
        this.sortOrder = in.readInt();
        // sortOrderLangDict is read after status and sortOrder, matching its place in
        // writeToParcel rather than its place among the fields.
        this.sortOrderLangDict = (HashMap<String, String>) in.readSerializable();
        // categories is still null here, so a new list is created rather than filled
        this.categories = in.createTypedArrayList(CategoriesModel.CREATOR);
        this.photoUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchKey);
        dest.writeInt(this.categoryGroupId);
        dest.writeString(this.type);
        dest.writeSerializable(this.nameLangDict);
        dest.writeSerializable(this.callNameLangDict);
        dest.writeInt(this.status);
        dest.writeInt(this.sortOrder);
        dest.writeSerializable(this.sortOrderLangDict);
        // writeTypedList writes -1 for a null list, and the read side turns that back into null
        // rather than an empty list.
        dest.writeTypedList(this.categories);
        dest.writeString(this.photoUrl);
    }

    /**
     * One category entry inside a dish group. categoryTypeId and regionId are strings here, so
     * they go through writeString and readString rather than the int methods.
     */
    public static class CategoriesModel implements Parcelable {

        public String searchKey;
        public int categoryId;
        public String categoryTypeId;
        public String regionId;
        public int sortOrder;
        public HashMap<String, String> nameLangDict;
        public HashMap<String, String> callNameLangDict;
        public HashMap<String, String> sortOrderLangDict;
        public int status;
        public String photoUrl;

        public static final Creator<CategoriesModel> CREATOR = new Creator<CategoriesModel>() {
            @Override
            public CategoriesModel createFromParcel(Parcel source) {
                return new CategoriesModel(source);
            }

            @Override
            public CategoriesModel[] newArray(int size) {
                return new CategoriesModel[size];
            }
        };

        public CategoriesModel() {
        }

        /**
         * Reads in the same order as writeToParcel below: key, id, type id, region id, sort order,
         * the three maps, status and photo url.
         */
        protected CategoriesModel(Parcel in) {
            this.searchKey = in.readString();
            this.categoryId = in.readInt();
            this.categoryTypeId = in.readString();
            this.regionId = in.readString();
            this.sortOrder = in.readInt();
            this.nameLangDict = (HashMap<String, String>) in.readSerializable();
            this.callNameLangDict = (HashMap<String, String>) in.readSerializable();
            this.sortOrderLangDict = (HashMap<String, String>) in.readSerializable();
            this.status = in.readInt();
            this.photoUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.searchKey);
            dest.writeInt(this.categoryId);
            dest.writeString(this.categoryTypeId);
            dest.writeString(this.regionId);
            dest.writeInt(this.sortOrder);
            dest.writeSerializable(this.nameLangDict);
            dest.writeSerializable(this.callNameLangDict);
            dest.writeSerializable(this.sortOrderLangDict);
            dest.writeInt(this.status);
            dest.writeString(this.photoUrl);
        }
    }
}
