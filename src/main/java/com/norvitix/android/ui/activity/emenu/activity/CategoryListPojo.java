/*
 * Holds a named list of categories, each with a name, item count and category id, as a Parcelable
 * so it can travel in an Intent or Bundle. The outer object writes its category list and then its
 * name. Its parcel constructor reads them back in that same order, and the nested category type
 * does the same with its three fields.
 */
package com.norvitix.android.ui.activity.emenu.activity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CategoryListPojo implements Parcelable {
    public ArrayList<CategoryPojo> categories;
    public String name;


    /**
     * Starts with an empty list so callers can add to it at once; name stays null until set.
     */
    public CategoryListPojo() {
        categories = new ArrayList<>();
    }

    protected CategoryListPojo(Parcel in) {
        // Must mirror writeToParcel, list first then name, because a Parcel is read strictly in
        // sequence. Each element is rebuilt through CategoryPojo.CREATOR.
        categories = in.createTypedArrayList(CategoryPojo.CREATOR);
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(categories);
        dest.writeString(name);
    }


    public static final Creator<CategoryListPojo> CREATOR = new Creator<CategoryListPojo>() {
        @Override
        public CategoryListPojo createFromParcel(Parcel in) {
            return new CategoryListPojo(in);
        }

        @Override
        public CategoryListPojo[] newArray(int size) {
            return new CategoryListPojo[size];
        }
    };

    public static class CategoryPojo implements Parcelable {

        /**
         * Reads name, itemSize and itemCategoryId in exactly the order writeToParcel writes them;
         * reordering either side corrupts all three.
         */
        protected CategoryPojo(Parcel in) {
            name = in.readString();
            itemSize = in.readInt();
            itemCategoryId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(itemSize);
            dest.writeInt(itemCategoryId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CategoryPojo> CREATOR = new Creator<CategoryPojo>() {
            @Override
            public CategoryPojo createFromParcel(Parcel in) {
                return new CategoryPojo(in);
            }

            @Override
            public CategoryPojo[] newArray(int size) {
                return new CategoryPojo[size];
            }
        };

        public CategoryPojo() {
        }

        public String name;
        public int itemSize;
        public int itemCategoryId;
    }
}
