/*
 * Holds a page of take-away order records plus paging information and moves both through Android
 * Parcels. Each OrderModel is written and read field by field in one fixed order, with nested
 * billing, place, payment data and paging stored as Parcelables and the channel enum stored by its
 * ordinal.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.OrderChannelEnum;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointsHistoryRoot;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.VoucherOrderResultModel;

import java.util.ArrayList;

public class TakeAwayOrdersModel implements Parcelable {
    /**
     * A null list is written by writeTypedList and read back by createTypedArrayList as null.
     */
    public ArrayList<OrderModel> data;
    public PointsHistoryRoot.Paging paging;

    public TakeAwayOrdersModel() {
    }

    @Override
    public String toString() {
        return "TakeAwayOrdersModel{" +
                "data=" + data +
                ", paging='" + paging + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.paging, flags);
    }

    protected TakeAwayOrdersModel(Parcel in) {
        // Reads the list and paging in the same order writeToParcel writes them.
        this.data = in.createTypedArrayList(OrderModel.CREATOR);
        this.paging = in.readParcelable(PointsHistoryRoot.Paging.class.getClassLoader());
    }

    public static final Parcelable.Creator<TakeAwayOrdersModel> CREATOR = new Parcelable.Creator<TakeAwayOrdersModel>() {
        @Override
        public TakeAwayOrdersModel createFromParcel(Parcel source) {
            return new TakeAwayOrdersModel(source);
        }

        @Override
        public TakeAwayOrdersModel[] newArray(int size) {
            return new TakeAwayOrdersModel[size];
        }
    };

    public static class OrderModel implements Parcelable {
        public String orderSearchId;
        public int typeId;
        /**
         * Parceled by ordinal, so OrderChannelEnum's constant order must be the same when the data
         * is read as when it was written.
         */
        public OrderChannelEnum channelId;
        public String orderRefId;
        public int status;
        public String createTime;
        public TakeAwayCheckOutModel.BillingModel billing;
        public PoiModel poi;
        public int rating;
        /**
         * Package-private, unlike the other fields, yet still written to and read from the Parcel.
         */
        VoucherOrderResultModel.AliDataModel alipayData;

        public String tableOrderReferenceId;
        public int tableOrderReferenceIdType;
        public String tableName;

        @Override
        public int describeContents() {
            return 0;
        }

        public OrderModel() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderSearchId);
            dest.writeInt(this.typeId);
            // -1 marks a null channel; any ordinal of 0 or above is looked up in values() on
            // reading.
            dest.writeInt(this.channelId == null ? -1 : this.channelId.ordinal());
            dest.writeString(this.orderRefId);
            dest.writeInt(this.status);
            dest.writeString(this.createTime);
            // writeParcelable records each nested object's class name, and a null value reads back
            // as null.
            dest.writeParcelable(this.billing, flags);
            dest.writeParcelable(this.poi, flags);
            dest.writeInt(this.rating);
            dest.writeParcelable(this.alipayData, flags);
            dest.writeString(this.tableOrderReferenceId);
            dest.writeInt(this.tableOrderReferenceIdType);
            dest.writeString(this.tableName);
        }

        /**
         * Reads in the same order writeToParcel writes; a new field must go at the same position
         * in both methods.
         */
        protected OrderModel(Parcel in) {
            this.orderSearchId = in.readString();
            this.typeId = in.readInt();
            int tmpChannelId = in.readInt();
            // An ordinal beyond the enum's current constants throws ArrayIndexOutOfBoundsException
            // here.
            this.channelId = tmpChannelId == -1 ? null : OrderChannelEnum.values()[tmpChannelId];
            this.orderRefId = in.readString();
            this.status = in.readInt();
            this.createTime = in.readString();
            this.billing = in.readParcelable(TakeAwayCheckOutModel.BillingModel.class.getClassLoader());
            this.poi = in.readParcelable(PoiModel.class.getClassLoader());
            this.rating = in.readInt();
            // Each readParcelable uses the field type's class loader so the nested class can be
            // found when unparcelling.
            this.alipayData = in.readParcelable(VoucherOrderResultModel.AliDataModel.class.getClassLoader());
            this.tableOrderReferenceId = in.readString();
            this.tableOrderReferenceIdType = in.readInt();
            this.tableName = in.readString();
        }

        public static final Parcelable.Creator<OrderModel> CREATOR = new Parcelable.Creator<OrderModel>() {
            @Override
            public OrderModel createFromParcel(Parcel source) {
                return new OrderModel(source);
            }

            @Override
            public OrderModel[] newArray(int size) {
                return new OrderModel[size];
            }
        };
    }
}
