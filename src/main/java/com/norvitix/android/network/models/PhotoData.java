/*
 * Holds one photo or media item being prepared for upload, with its caption, dish details, price,
 * type ids and local Uri, and passes it through Android Parcels. writeToParcel writes all
 * twenty-one fields in declaration order. The protected Parcel constructor and readFromParcel both
 * read them back in that order: the first builds a new instance and the second overwrites an
 * existing one. A copy constructor duplicates every field, including the private referenceVideoId,
 * which is otherwise reached only through its getter and setter.
 */
package com.norvitix.android.network.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType;
import com.norvitix.android.ui.enums.MediaPublishTypeEnum;

import java.math.BigDecimal;

public class PhotoData implements Parcelable {

    /**
     * These defaults apply only to instances built with the no-arg constructor. The Parcel and
     * copy constructors replace them with the source's values, null included.
     */
    public String filename = "";
    public String dishName = "";
    public int photoPendingId;
    public BigDecimal price;
    public int rating = 0;
    public String caption = "";
    /**
     * Both type ids default to the ordinal of UpLoadPhotoType.Food, so they depend on the order of
     * that enum's constants.
     */
    public int photoTypeId = UpLoadPhotoType.Food.ordinal();
    public Uri uri;
    public boolean isSelect = false;
    public int corpJobPhotoId;
    public String userKey;
    public String fileSrc;
    public String thumbnailUrl;
    public int pos;
    public String name;
    public String otherCaption;
    public int flag;
    public int mediaTypeId = UpLoadPhotoType.Food.ordinal();
    public int publishTypeId = MediaPublishTypeEnum.Restaurant.getValue();
    public int poiId;
    private String referenceVideoId;

    public PhotoData() {
    }

    protected PhotoData(Parcel in) {
        filename = in.readString();
        dishName = in.readString();
        photoPendingId = in.readInt();
        // BigDecimal is parceled through Java serialization, which keeps its exact scale, and a
        // null price comes back as null.
        price = (BigDecimal) in.readSerializable();
        rating = in.readInt();
        caption = in.readString();
        photoTypeId = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        isSelect = in.readByte() != 0;
        corpJobPhotoId = in.readInt();
        userKey = in.readString();
        fileSrc = in.readString();
        thumbnailUrl = in.readString();
        pos = in.readInt();
        name = in.readString();
        otherCaption = in.readString();
        flag = in.readInt();
        mediaTypeId = in.readInt();
        publishTypeId = in.readInt();
        poiId = in.readInt();
        referenceVideoId = in.readString();
    }

    /**
     * Copies field by field, so the copy shares its price, uri and string objects with the source.
     * Each shared object is a String, BigDecimal or Uri, all immutable types, so changing a field
     * of one instance never changes the other.
     */
    public PhotoData(PhotoData model) {
        filename = model.filename;
        dishName = model.dishName;
        photoPendingId = model.photoPendingId;
        price = model.price;
        rating = model.rating;
        caption = model.caption;
        photoTypeId = model.photoTypeId;
        uri = model.uri;
        isSelect = model.isSelect;
        corpJobPhotoId = model.corpJobPhotoId;
        userKey = model.userKey;
        fileSrc = model.fileSrc;
        thumbnailUrl = model.thumbnailUrl;
        pos = model.pos;
        name = model.name;
        otherCaption = model.otherCaption;
        flag = model.flag;
        mediaTypeId = model.mediaTypeId;
        publishTypeId = model.publishTypeId;
        poiId = model.poiId;
        referenceVideoId = model.referenceVideoId;
    }

    public void setIsSelect(boolean value) {
        isSelect = value;
    }

    public String getReferenceVideoId() {
        return referenceVideoId;
    }


    public void setReferenceVideoId(String referenceVideoId) {
        this.referenceVideoId = referenceVideoId;
    }

    public static final Creator<PhotoData> CREATOR = new Creator<PhotoData>() {
        @Override
        public PhotoData createFromParcel(Parcel in) {
            return new PhotoData(in);
        }

        @Override
        public PhotoData[] newArray(int size) {
            return new PhotoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeString(dishName);
        dest.writeInt(photoPendingId);
        dest.writeSerializable(price);
        dest.writeInt(rating);
        dest.writeString(caption);
        dest.writeInt(photoTypeId);
        // Uri is written as a Parcelable, so the reader needs Uri's class loader, and a null uri
        // survives as null.
        dest.writeParcelable(uri, flags);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(corpJobPhotoId);
        dest.writeString(userKey);
        dest.writeString(fileSrc);
        dest.writeString(thumbnailUrl);
        dest.writeInt(pos);
        dest.writeString(name);
        dest.writeString(otherCaption);
        dest.writeInt(flag);
        dest.writeInt(mediaTypeId);
        dest.writeInt(publishTypeId);
        dest.writeInt(poiId);
        dest.writeString(referenceVideoId);
    }

    /**
     * Refills this existing instance from a Parcel in the same order as the Parcel constructor, so
     * the Parcel must be positioned at data written by writeToParcel. Any field change must be
     * made here, in that constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel in) {
        filename = in.readString();
        dishName = in.readString();
        photoPendingId = in.readInt();
        price = (BigDecimal) in.readSerializable();
        rating = in.readInt();
        caption = in.readString();
        photoTypeId = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        isSelect = in.readByte() != 0;
        corpJobPhotoId = in.readInt();
        userKey = in.readString();
        fileSrc = in.readString();
        thumbnailUrl = in.readString();
        pos = in.readInt();
        name = in.readString();
        otherCaption = in.readString();
        flag = in.readInt();
        mediaTypeId = in.readInt();
        publishTypeId = in.readInt();
        poiId = in.readInt();
        referenceVideoId = in.readString();
    }
}
