/*
 * Holds alt text, a caption, a single url, a nested Urls set and height and width values, and
 * passes all six through a Parcel in declaration order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DishPhotoModel implements Parcelable {
    public String alt;
    public String caption;
    public String url;
    public Urls urls;
    public int height;
    public int width;

    public static final Creator<DishPhotoModel> CREATOR = new Creator<DishPhotoModel>() {
        @Override
        public DishPhotoModel createFromParcel(Parcel in) {
            return new DishPhotoModel(in);
        }

        @Override
        public DishPhotoModel[] newArray(int size) {
            return new DishPhotoModel[size];
        }
    };

    /**
     * Reads the six fields in declaration order, matching writeToParcel. urls is a nested
     * Parcelable, resolved through Urls' class loader.
     */
    protected DishPhotoModel(Parcel in) {
        alt = in.readString();
        caption = in.readString();
        url = in.readString();
        urls = in.readParcelable(Urls.class.getClassLoader());
        height = in.readInt();
        width = in.readInt();
    }

    public DishPhotoModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alt);
        dest.writeString(caption);
        dest.writeString(url);
        // The incoming flags are passed on to the nested urls object. A null urls is recorded and
        // read back as null.
        dest.writeParcelable(urls, flags);
        dest.writeInt(height);
        dest.writeInt(width);
    }
}
