/*
 * Holds a page of ad entries with its counts and moves it between Android components as a Parcel.
 * The outer writeToParcel writes the list of AdModel entries and then the two counts. Each entry
 * writes its own fields through AdModel.writeToParcel. On the reading side the CREATORs call the
 * protected Parcel constructors, which consume values in that same order.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentAdModel implements Parcelable {

    public List<AdModel> results;
    public int count;
    public int totalReturnCount;

    /**
     * One ad entry whose fields are written and read in declaration order, so a new field must go
     * at the same position in both the constructor below and writeToParcel.
     */
    public static class AdModel implements Parcelable {

        public int featureItemId;
        public int type;
        public DoorPhoto doorPhoto;
        public String title;
        public String body;
        public String url;
        public int channelFeatureItemSeq;
        public int channelFeatureItemWeight;
        public boolean isCustomUrl;

        public int channelId;
        public int itemId;

        protected AdModel(Parcel in) {
            featureItemId = in.readInt();
            type = in.readInt();
            // A null doorPhoto written by writeParcelable is restored as null here.
            doorPhoto = in.readParcelable(DoorPhoto.class.getClassLoader());
            title = in.readString();
            body = in.readString();
            url = in.readString();
            channelFeatureItemSeq = in.readInt();
            channelFeatureItemWeight = in.readInt();
            // Reads back the single byte written for isCustomUrl, and any nonzero value means
            // true.
            isCustomUrl = in.readByte() != 0;
            channelId = in.readInt();
            itemId = in.readInt();
        }

        public static final Creator<AdModel> CREATOR = new Creator<AdModel>() {
            @Override
            public AdModel createFromParcel(Parcel in) {
                return new AdModel(in);
            }

            @Override
            public AdModel[] newArray(int size) {
                return new AdModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(featureItemId);
            dest.writeInt(type);
            dest.writeParcelable(doorPhoto, flags);
            dest.writeString(title);
            dest.writeString(body);
            dest.writeString(url);
            dest.writeInt(channelFeatureItemSeq);
            dest.writeInt(channelFeatureItemWeight);
            dest.writeByte((byte) (isCustomUrl ? 1 : 0));
            dest.writeInt(channelId);
            dest.writeInt(itemId);
        }
    }

    protected PaymentAdModel(Parcel in) {
        // The list is rebuilt through AdModel.CREATOR. A null results written by writeTypedList
        // comes back as null, and an empty list comes back as an empty list.
        results = in.createTypedArrayList(AdModel.CREATOR);
        count = in.readInt();
        totalReturnCount = in.readInt();
    }

    public static final Creator<PaymentAdModel> CREATOR = new Creator<PaymentAdModel>() {
        @Override
        public PaymentAdModel createFromParcel(Parcel in) {
            return new PaymentAdModel(in);
        }

        @Override
        public PaymentAdModel[] newArray(int size) {
            return new PaymentAdModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(results);
        dest.writeInt(count);
        dest.writeInt(totalReturnCount);
    }
}
