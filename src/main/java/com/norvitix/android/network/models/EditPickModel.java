/*
 * Wraps a list of pick items. Each item carries a type, an id, a title, a url, a photo url, a
 * PhotoModel and two int values for sequence and weight. Only the nested PickItemModel is
 * Parcelable; the outer holder has no parcel code.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EditPickModel {

    /**
     * Not initialized, so it stays null until something assigns it.
     */
    public List<PickItemModel> editModels;

    public static class PickItemModel implements Parcelable{

        public String itemType;
        public String itemId;
        public String title;
        public String url;
        public String photoUrl;
        public PhotoModel photo;
        public int channelFeatureItemSeq;
        public int channelFeatureItemWeight;

        public PickItemModel(){

        }

        /**
         * Reads the five strings, the photo and the two ints in the order writeToParcel writes
         * them. Changing either side alone shifts every field that follows.
         */
        protected PickItemModel(Parcel in) {
            itemType = in.readString();
            itemId = in.readString();
            title = in.readString();
            url = in.readString();
            photoUrl = in.readString();
            photo = in.readParcelable(PhotoModel.class.getClassLoader());
            channelFeatureItemSeq = in.readInt();
            channelFeatureItemWeight = in.readInt();
        }

        public static final Creator<PickItemModel> CREATOR = new Creator<PickItemModel>() {
            @Override
            public PickItemModel createFromParcel(Parcel in) {
                return new PickItemModel(in);
            }

            @Override
            public PickItemModel[] newArray(int size) {
                return new PickItemModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(itemType);
            dest.writeString(itemId);
            dest.writeString(title);
            dest.writeString(url);
            dest.writeString(photoUrl);
            // The photo is written with flags 0; a null photo is recorded and read back as null.
            dest.writeParcelable(photo, 0);
            dest.writeInt(channelFeatureItemSeq);
            dest.writeInt(channelFeatureItemWeight);
        }

        /**
         * Prints only the five string fields, leaving out photo and both int values. For example,
         * an item with itemType 'a' and title 'b' prints as PickItemModel{itemType='a',
         * itemId='...', title='b', ...}.
         */
        @Override
        public String toString() {
            return "PickItemModel{" +
                    "itemType='" + itemType + '\'' +
                    ", itemId='" + itemId + '\'' +
                    ", title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", photoUrl='" + photoUrl + '\'' +
                    '}';
        }
    }


}
