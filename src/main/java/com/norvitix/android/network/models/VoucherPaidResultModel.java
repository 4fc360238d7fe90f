/*
 * Holds the result of a paid voucher order and moves it between Android components as a Parcel. It
 * carries ids, point and price amounts with their display tags, quantity, gateway, reference
 * number, payment date, a reason code and a success flag. CREATOR hands each Parcel to the
 * protected constructor, which must read fields in exactly the order writeToParcel writes them.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VoucherPaidResultModel implements Parcelable {

    public int couponId;
    public int offerId;
    public int transactionId;
    public int regionId;
    public int unitPoint;
    public int point;
    public String pointTag;
    public double unitPrice;
    public String unitPriceTag;
    public double price;
    public String priceTag;
    public int quantity;
    public int reasonCode;
    public String referenceNo;
    public String paymentDate;
    public int gateway;
    public boolean success;

    public VoucherPaidResultModel() {
    }

    /**
     * Reads in writeToParcel's order, which is not declaration order: gateway, referenceNo and
     * paymentDate come before reasonCode. A new field must be inserted at the same position in
     * both methods, or every later value is read from the wrong bytes.
     */
    protected VoucherPaidResultModel(Parcel in) {
        couponId = in.readInt();
        offerId = in.readInt();
        transactionId = in.readInt();
        regionId = in.readInt();
        unitPoint = in.readInt();
        point = in.readInt();
        pointTag = in.readString();
        unitPrice = in.readDouble();
        unitPriceTag = in.readString();
        price = in.readDouble();
        priceTag = in.readString();
        quantity = in.readInt();
        gateway = in.readInt();
        referenceNo = in.readString();
        paymentDate = in.readString();
        reasonCode = in.readInt();
        // A boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        success = in.readByte() != 0;
    }

    public static final Creator<VoucherPaidResultModel> CREATOR = new Creator<VoucherPaidResultModel>() {
        @Override
        public VoucherPaidResultModel createFromParcel(Parcel in) {
            return new VoucherPaidResultModel(in);
        }

        @Override
        public VoucherPaidResultModel[] newArray(int size) {
            return new VoucherPaidResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android that the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(couponId);
        dest.writeInt(offerId);
        dest.writeInt(transactionId);
        dest.writeInt(regionId);
        dest.writeInt(unitPoint);
        dest.writeInt(point);
        dest.writeString(pointTag);
        dest.writeDouble(unitPrice);
        dest.writeString(unitPriceTag);
        dest.writeDouble(price);
        dest.writeString(priceTag);
        dest.writeInt(quantity);
        dest.writeInt(gateway);
        dest.writeString(referenceNo);
        dest.writeString(paymentDate);
        dest.writeInt(reasonCode);
        dest.writeByte((byte) (success ? 1 : 0));
    }
}
