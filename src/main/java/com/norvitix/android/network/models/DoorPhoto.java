/*
 * Holds a url, a Urls set, a caption and a boolean flag, passes them through a Parcel, and can
 * turn itself into a PhotoModel. The parcel layout is url, urls, caption, then the flag as one
 * byte.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorPhoto implements Parcelable {
    public String url;

    public Urls urls;

    public String caption;

    public boolean allowCallSr2Detail;

    public DoorPhoto() {}

    /**
     * Copies the five url variants into a new Urls, then sets url and allowCallSr2Detail on a new
     * PhotoModel; caption is not carried over. urls must be non-null, because its getters are
     * called without a check and a null urls throws NullPointerException.
     */
    public PhotoModel asPhotoModel() {
        PhotoModel photoModel = new PhotoModel();

        final String full = this.urls.getFull();
        final String standard = this.urls.getStandard();
        final String thumbnail = this.urls.getThumbnail();
        final String icon = this.urls.getIcon();

        // Building a fresh Urls means the returned PhotoModel does not hold this object's urls
        // instance.
        Urls photoUrl = new Urls(
            full,
            standard,
            thumbnail,
            icon,
            this.urls.getThumbnailGif()
        );

        photoModel.setUrl(this.url);
        photoModel.setUrls(photoUrl);
        photoModel.setAllowCallSr2Detail(this.allowCallSr2Detail);

        return photoModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.urls, flags);
        dest.writeString(this.caption);
        // The boolean travels as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.allowCallSr2Detail ? (byte) 1 : (byte) 0);
    }

    protected DoorPhoto(Parcel in) {
        this.url = in.readString();
        this.urls = in.readParcelable(Urls.class.getClassLoader());
        this.caption = in.readString();
        this.allowCallSr2Detail = in.readByte() != 0;
    }

    public static final Creator<DoorPhoto> CREATOR = new Creator<DoorPhoto>() {
        @Override
        public DoorPhoto createFromParcel(Parcel source) {
            return new DoorPhoto(source);
        }

        @Override
        public DoorPhoto[] newArray(int size) {
            return new DoorPhoto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
