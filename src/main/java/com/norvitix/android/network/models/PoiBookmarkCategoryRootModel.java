/*
 * Describes bookmark categories and passes them between Android components as Parcelables. The
 * root holds two category lists, an optional newly created category and two flags. Each category
 * carries its own flags, an optional PoiModel, a count, a name and an icon URL. Both types share
 * one field order between writeToParcel and their Parcel constructors. The root rebuilds its
 * categories through PoiBookmarkCategoryModel.CREATOR, so any change to a layout must be made on
 * both the writing and the reading side.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PoiBookmarkCategoryRootModel implements Parcelable {

    public static class PoiBookmarkCategoryModel implements Parcelable {

        /**
         * Two categories are equal when their bookmarkCategoryId values match, whatever their
         * names, flags or counts differ. An object of any other type is never equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof PoiBookmarkCategoryModel) {
                PoiBookmarkCategoryModel idObj = (PoiBookmarkCategoryModel) obj;
                return idObj.getBookmarkCategoryId() == this.bookmarkCategoryId;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes on the id alone so it stays consistent with equals; for example, id 3 gives
            // 527 + 3 = 530.
            return 527 + bookmarkCategoryId;
        }

        public boolean isVirtual;
        public boolean isDefaultCategory;
        public PoiModel poi;
        public int count;
        private int bookmarkCategoryId;
        private String name;
        private boolean isBookmarked;
        private boolean isSelected;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        private String iconUrl;

        public PoiBookmarkCategoryModel() {}

        public int getBookmarkCategoryId() {
            return bookmarkCategoryId;
        }

        public void setBookmarkCategoryId(int bookmarkCategoryId) {
            this.bookmarkCategoryId = bookmarkCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isBookmarked() {
            return isBookmarked;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setIsBookmarked(boolean isBookmarked) {
            this.isBookmarked = isBookmarked;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nine values in a fixed order, and the constructor below must read them back
            // in exactly this order. Each boolean goes out as one byte, 1 for true and 0 for
            // false.
            dest.writeByte(this.isVirtual ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isDefaultCategory ? (byte) 1 : (byte) 0);
            // The nested PoiModel is written with its class name, so a null poi is restored as
            // null and a present one is rebuilt using PoiModel's class loader.
            dest.writeParcelable(this.poi, flags);
            dest.writeInt(this.count);
            dest.writeInt(this.bookmarkCategoryId);
            dest.writeString(this.name);
            dest.writeByte(this.isBookmarked ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeString(this.iconUrl);
        }

        protected PoiBookmarkCategoryModel(Parcel in) {
            // Any nonzero byte reads as true, matching the 1 or 0 written above.
            this.isVirtual = in.readByte() != 0;
            this.isDefaultCategory = in.readByte() != 0;
            this.poi = in.readParcelable(PoiModel.class.getClassLoader());
            this.count = in.readInt();
            this.bookmarkCategoryId = in.readInt();
            this.name = in.readString();
            this.isBookmarked = in.readByte() != 0;
            this.isSelected = in.readByte() != 0;
            this.iconUrl = in.readString();
        }

        public static final Creator<PoiBookmarkCategoryModel> CREATOR
                = new Creator<PoiBookmarkCategoryModel>() {
            @Override
            public PoiBookmarkCategoryModel createFromParcel(Parcel source) {
                return new PoiBookmarkCategoryModel(source);
            }

            @Override
            public PoiBookmarkCategoryModel[] newArray(int size) {
                return new PoiBookmarkCategoryModel[size];
            }
        };
    }

    /**
     * Both lists start empty; the setters replace them with the caller's own list without copying
     * it.
     */
    private ArrayList<PoiBookmarkCategoryModel> latestBookmarkCategories = new ArrayList<>();
    private ArrayList<PoiBookmarkCategoryModel> bookmarkCategories = new ArrayList<>();
    private PoiBookmarkCategoryModel newBookmarkCategory;
    private boolean isPrivate;
    private boolean success;

    public PoiBookmarkCategoryRootModel() {}

    /**
     * Returns the live list rather than a copy, so changes the caller makes alter this model.
     */
    public ArrayList<PoiBookmarkCategoryModel> getBookmarkCategories() {
        return bookmarkCategories;
    }

    public void setBookmarkCategories(ArrayList<PoiBookmarkCategoryModel> bookmarkCategories) {
        this.bookmarkCategories = bookmarkCategories;
    }

    public ArrayList<PoiBookmarkCategoryModel> getLatestBookmarkCategories() {
        return latestBookmarkCategories;
    }

    public void setLatestBookmarkCategories(ArrayList<PoiBookmarkCategoryModel>
            latestBookmarkCategories) {
        this.latestBookmarkCategories = latestBookmarkCategories;
    }

    /**
     * Within this class only the Parcel constructor assigns this value, so a root built with the
     * no-argument constructor returns null here.
     */
    public PoiBookmarkCategoryModel getNewBookmarkCategory() {
        return newBookmarkCategory;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two lists come first, latest before full, followed by the new category and the two
        // flags; the private Parcel constructor reads the same five values in this order.
        dest.writeTypedList(this.latestBookmarkCategories);
        dest.writeTypedList(this.bookmarkCategories);
        dest.writeParcelable(this.newBookmarkCategory, flags);
        dest.writeByte(this.isPrivate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
    }

    private PoiBookmarkCategoryRootModel(Parcel in) {
        // A list written as null by writeTypedList comes back null rather than empty, which
        // replaces the initial empty list.
        this.latestBookmarkCategories = in.createTypedArrayList(PoiBookmarkCategoryModel.CREATOR);
        this.bookmarkCategories = in.createTypedArrayList(PoiBookmarkCategoryModel.CREATOR);
        this.newBookmarkCategory = in.readParcelable(PoiBookmarkCategoryModel.class
                .getClassLoader());
        this.isPrivate = in.readByte() != 0;
        this.success = in.readByte() != 0;
    }

    public static final Creator<PoiBookmarkCategoryRootModel> CREATOR
            = new Creator<PoiBookmarkCategoryRootModel>() {
        @Override
        public PoiBookmarkCategoryRootModel createFromParcel(Parcel source) {
            return new PoiBookmarkCategoryRootModel(source);
        }

        @Override
        public PoiBookmarkCategoryRootModel[] newArray(int size) {
            return new PoiBookmarkCategoryRootModel[size];
        }
    };
}
