/*
 * Carries one promotion's ids and text fields, and lets Android pass it between components through
 * a Parcel. writeToParcel and the Parcel constructor must keep the same order, three ints then six
 * strings, because a Parcel is read back by position. CREATOR is what the framework calls to
 * rebuild single instances and arrays.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionModel implements Parcelable {
    public int tmPoiId;

    public int promotionPoiId;

    public int promotionId;

    public String description;

    public String terms;

    public String publishTime;

    public String expireTime;

    public String name;

    public String title;

    public static final Parcelable.Creator<PromotionModel> CREATOR = new Creator<PromotionModel>() {
        @Override
        public PromotionModel createFromParcel(Parcel source) {
            return new PromotionModel(source);
        }

        @Override
        public PromotionModel[] newArray(int size) {
            return new PromotionModel[size];
        }
    };

    /**
     * Zero means the flattened form holds no file descriptors, which fits because every field is
     * an int or a String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tmPoiId);
        dest.writeInt(this.promotionPoiId);
        dest.writeInt(this.promotionId);
        dest.writeString(this.description);
        dest.writeString(this.terms);
        dest.writeString(this.publishTime);
        dest.writeString(this.expireTime);
        dest.writeString(this.name);
        dest.writeString(this.title);
    }

    public PromotionModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A field added to one method must
     * be added at the same position in the other. Null strings survive the round trip, because
     * writeString and readString both carry null.
     */
    protected PromotionModel(Parcel in) {
        this.tmPoiId = in.readInt();
        this.promotionPoiId = in.readInt();
        this.promotionId = in.readInt();
        this.description = in.readString();
        this.terms = in.readString();
        this.publishTime = in.readString();
        this.expireTime = in.readString();
        this.name = in.readString();
        this.title = in.readString();
    }
}
