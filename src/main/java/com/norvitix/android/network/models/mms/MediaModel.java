/*
 * Holds one medium for a landmark page and carries it as a Parcel. The video flag, the video
 * address and two DoorPhoto sets, one for a photo and one for a video thumbnail, are written and
 * read in the same order.
 */
package com.norvitix.android.network.models.mms;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.DoorPhoto;

/** A banner or "about" medium of a landmark page: a photo, or a video with its thumbnail. */
public class MediaModel implements Parcelable {
    public boolean isVideo;
    public String videoUrl;
    public DoorPhoto photoUrls;
    public DoorPhoto videoThumbnailUrls;

    protected MediaModel(Parcel in) {
        isVideo = in.readByte() != 0;
        videoUrl = in.readString();
        // Both readParcelable calls use DoorPhoto's class loader so it can find that type's
        // CREATOR. A set written as null reads back null.
        photoUrls = in.readParcelable(DoorPhoto.class.getClassLoader());
        videoThumbnailUrls = in.readParcelable(DoorPhoto.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(videoUrl);
        dest.writeParcelable(photoUrls, flags);
        dest.writeParcelable(videoThumbnailUrls, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
