/*
 * Describes one photo attached to a review: its Uri, a primary and an optional alternative file
 * path, its list position, an added flag and a Rating. The Parcel constructor mirrors
 * writeToParcel field by field. Only the Uri, both paths, position, flag and rating cross the
 * parcel, so foodName and caption come back as their defaults, and the two dimensions come back as
 * 0. getCode turns the position into a bracketed token.
 */
package com.norvitix.android.ui.viewmodel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UploadPhotoItem implements Parcelable {
    public static final Creator<UploadPhotoItem> CREATOR = new Creator<UploadPhotoItem>() {
        @Override
        public UploadPhotoItem createFromParcel(Parcel in) {
            return new UploadPhotoItem(in);
        }

        @Override
        public UploadPhotoItem[] newArray(int size) {
            return new UploadPhotoItem[size];
        }
    };
    public String imagePath;
    /**
     * When this is non-empty, getImagePath returns it in place of imagePath.
     */
    public String alternativeImagePath;

    public Uri imageUri;
    public int photoPosition;
    public boolean isAddedToContent = false;
    /**
     * Neither this nor height is parcelled or included in toString.
     */
    public int witdh;
    public int height;
    public PoiItem.Rating photoRating;
    /**
     * The six-argument constructor keeps these default strings. Only the eight-argument
     * constructor replaces them.
     */
    public String foodName = "Testing Food Name";
    public String caption = "Testing Caption";


    public UploadPhotoItem(Uri imageUri, String imagePath, String alternativeImagePath, int photoPosition, boolean isAddedToContent, PoiItem.Rating photoRating) {
        this.imageUri = imageUri;
        this.imagePath = imagePath;
        this.alternativeImagePath = alternativeImagePath;
        this.isAddedToContent = isAddedToContent;
        this.photoPosition = photoPosition;
        this.photoRating = photoRating;
    }

    public UploadPhotoItem(Uri imageUri, String imagePath, String alternativeImagePath, int photoPosition, boolean isAddedToContent, PoiItem.Rating photoRating, String foodName, String caption) {
        this.imageUri = imageUri;
        this.imagePath = imagePath;
        this.alternativeImagePath = alternativeImagePath;
        this.photoPosition = photoPosition;
        this.isAddedToContent = isAddedToContent;
        this.photoRating = photoRating;
        this.foodName = foodName;
        this.caption = caption;
    }

    public UploadPhotoItem(Parcel in) {
        try {
            // Uri.parse throws on a null string, and the catch then leaves imageUri null.
            // A null Uri is written as a null string, so it reads back as null.
            imageUri = Uri.parse(in.readString());
        } catch (NullPointerException e) {

        }
        imagePath = in.readString();
        alternativeImagePath = in.readString();
        photoPosition = in.readInt();
        isAddedToContent = in.readByte() != 0;
        // The value written is the ordinal, or -1 for a null rating.
        int ratingOrdinal = in.readInt();
        photoRating = ratingOrdinal == -1 ? null : PoiItem.Rating.values()[ratingOrdinal];
    }

    /**
     * Builds the token from a position, for example 3 gives "[IMG:3]". The method is static, so
     * callers can build a token without having an item.
     */
    public static String getFormattedCode(int photoListItemPosition) {
        return "[IMG:" + photoListItemPosition + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Uri is written as a null string, which the reader's catch turns back into null.
        dest.writeString(imageUri != null ? imageUri.toString() : null);
        dest.writeString(imagePath);
        dest.writeString(alternativeImagePath);
        dest.writeInt(photoPosition);
        dest.writeByte((byte) (isAddedToContent ? 1 : 0));
        // Writes the ordinal rather than the numeric type, and -1 for null, matching the lookup in
        // the Parcel constructor.
        dest.writeInt(photoRating != null ? photoRating.ordinal() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses photoPosition, so the token changes if the photo's position is updated.
     */
    public String getCode() {
        return getFormattedCode(photoPosition);
    }

    public String getImagePath() {
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to imagePath.
        if (!TextUtils.isEmpty(alternativeImagePath))
            return alternativeImagePath;
        return imagePath;
    }

    @Override
    public String toString() {
        return "UploadPhotoListItem{" +
                "imagePath='" + imagePath + '\'' +
                ", alternativeImagePath='" + alternativeImagePath + '\'' +
                ", imageUri=" + imageUri +
                ", photoPosition=" + photoPosition +
                ", isAddedToContent=" + isAddedToContent +
                ", photoRating=" + photoRating +
                ", foodName='" + foodName + '\'' +
                ", caption='" + caption + '\'' +
                '}';
    }
}
