/*
 * Packs a point-of-interest id, a region id and one list of media items for parcelling, placing
 * the list in photos or videos according to its media type.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.ui.activity.uploadPhoto.PhotoItem;

import java.util.List;

public class UploadPhotoMetaModel implements Parcelable {

    public int poiId;
    public int regionId;
    public List<PhotoData> photos;
    public List<PhotoData> videos;

    /**
     * Only one of photos and videos is set and the other stays null. If mediaType equals the
     * ordinal of PhotoItem.MediaType.PHOTO, the list becomes photos; any other value makes it
     * videos.
     */
    public UploadPhotoMetaModel(int poiId, String info, int regionId, List<PhotoData> medias, int mediaType) {
        this.poiId = poiId;
        this.regionId = regionId;
        if (mediaType == PhotoItem.MediaType.PHOTO.ordinal()) {
            this.photos = medias;
        } else {
            this.videos = medias;
        }
    }

    /**
     * Reads poiId, regionId, then photos and videos, the same order writeToParcel uses. photos or
     * videos may come back null.
     */
    public UploadPhotoMetaModel(Parcel in) {
        poiId = in.readInt();
        regionId = in.readInt();
        photos = in.createTypedArrayList(PhotoData.CREATOR);
        videos = in.createTypedArrayList(PhotoData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor; writeTypedList records a null list, so the
        // unset one reads back null.
        dest.writeInt(poiId);
        dest.writeInt(regionId);
        dest.writeTypedList(photos);
        dest.writeTypedList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadPhotoMetaModel> CREATOR = new Creator<UploadPhotoMetaModel>() {
        @Override
        public UploadPhotoMetaModel createFromParcel(Parcel source) {
            return new UploadPhotoMetaModel(source);
        }

        @Override
        public UploadPhotoMetaModel[] newArray(int size) {
            return new UploadPhotoMetaModel[size];
        }
    };
}
