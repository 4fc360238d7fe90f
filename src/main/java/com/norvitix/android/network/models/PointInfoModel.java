/*
 * Holds point, miles, promotion and pop-up fields and parcels all eighteen of them. writeToParcel
 * and the Parcel constructor walk the fields in the same order, which matches the declaration
 * order. A new field must therefore be added at the same position in both methods.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PointInfoModel implements Parcelable {
    public int baseAmountForPointMiles;
    public int baseAsiaMilesPoint;
    public int basePoint;
    public String baseAmountForPointMilesTag;
    public String dollarSign;
    public String cashDollar;
    public String promotionTag;
    public List<String> promotionTags;
    public String popUpMessage;
    public int popUpMessageType;
    public List<LoyaltyPoint> loyaltyPoint;
    public boolean isLoyaltyPointDisable;
    public int point;
    public String partnerPromotionTag;
    public String remark;
    public boolean isLoyaltyPointEarnInactive;
    public String promotionRemark;
    /**
     * Starts false; this explicit initializer matches Java's default for a boolean field.
     */
    public boolean dimLoyaltyPointSection = false;

    public PointInfoModel() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.baseAmountForPointMiles);
        dest.writeInt(this.baseAsiaMilesPoint);
        dest.writeInt(this.basePoint);
        dest.writeString(this.baseAmountForPointMilesTag);
        dest.writeString(this.dollarSign);
        dest.writeString(this.cashDollar);
        dest.writeString(this.promotionTag);
        // The string list and the loyalty point list are each written with a length prefix, so
        // their position in the order matters as much as that of the single values.
        dest.writeStringList(this.promotionTags);
        dest.writeString(this.popUpMessage);
        dest.writeInt(this.popUpMessageType);
        dest.writeTypedList(this.loyaltyPoint);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the reader treats
        // any nonzero byte as true.
        dest.writeByte(this.isLoyaltyPointDisable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.point);
        dest.writeString(this.partnerPromotionTag);
        dest.writeString(this.remark);
        dest.writeByte(this.isLoyaltyPointEarnInactive ? (byte) 1 : (byte) 0);
        dest.writeString(this.promotionRemark);
        dest.writeByte(this.dimLoyaltyPointSection ? (byte) 1 : (byte) 0);
    }

    protected PointInfoModel(Parcel in) {
        this.baseAmountForPointMiles = in.readInt();
        this.baseAsiaMilesPoint = in.readInt();
        this.basePoint = in.readInt();
        this.baseAmountForPointMilesTag = in.readString();
        this.dollarSign = in.readString();
        this.cashDollar = in.readString();
        this.promotionTag = in.readString();
        // A fresh list is created before reading because readStringList fills an existing list
        // instead of returning one. As a result, promotionTags is never null after unparceling.
        this.promotionTags = new ArrayList<>();
        in.readStringList(this.promotionTags);
        this.popUpMessage = in.readString();
        this.popUpMessageType = in.readInt();
        // LoyaltyPoint.CREATOR rebuilds each element, and a list written as null comes back null.
        this.loyaltyPoint = in.createTypedArrayList(LoyaltyPoint.CREATOR);
        this.isLoyaltyPointDisable = in.readByte() != 0;
        this.point = in.readInt();
        this.partnerPromotionTag = in.readString();
        this.remark = in.readString();
        this.isLoyaltyPointEarnInactive = in.readByte() != 0;
        this.promotionRemark = in.readString();
        this.dimLoyaltyPointSection = in.readByte() != 0;
    }

    public static final Creator<PointInfoModel> CREATOR = new Creator<PointInfoModel>() {
        @Override
        public PointInfoModel createFromParcel(Parcel source) {
            return new PointInfoModel(source);
        }

        @Override
        public PointInfoModel[] newArray(int size) {
            return new PointInfoModel[size];
        }
    };
}
