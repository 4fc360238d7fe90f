/*
 * Holds a list of order summaries, a count and an access token in a form Android can pass through
 * a Parcel. The outer object writes its results with writeList, which stores each Result with its
 * class name, and reads them back through Result's class loader. Each Result writes its scalars
 * and a nested PoiModel in a fixed sequence that its Parcel constructor reads in the same
 * sequence.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.PoiModel;

import java.util.ArrayList;

public class OrderListModel implements Parcelable {

    public ArrayList<Result> results;
    public int count;
    public String accessToken;

    @Override
    public String toString() {
        return "OrderListModel{" +
                "results=" + results +
                ", count=" + count +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }

    public OrderListModel() {}

    /**
     * results is created here before readList appends into it, so after unparceling it is always a
     * non-null list. count is read separately and is not derived from the list size.
     */
    protected OrderListModel(Parcel in) {
        results = new ArrayList<>();
        in.readList(results, Result.class.getClassLoader());
        count = in.readInt();
        accessToken = in.readString();
    }

    public static final Creator<OrderListModel> CREATOR = new Creator<OrderListModel>() {
        @Override
        public OrderListModel createFromParcel(Parcel in) {
            return new OrderListModel(in);
        }

        @Override
        public OrderListModel[] newArray(int size) {
            return new OrderListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order results, count, accessToken must match the constructor's reads.
        dest.writeList(results);
        dest.writeInt(count);
        dest.writeString(accessToken);
    }

    public static class Result implements Parcelable {

        public int vendorOrderLogId;
        public String orderId;
        public int status;
        public float totalValue;
        public String createTime;
        public PoiModel poi;
        public double latitude;
        public double longitude;
        public int rating;

        @Override
        public String toString() {
            return "Result{" +
                    "vendorOrderLogId=" + vendorOrderLogId +
                    ", orderId='" + orderId + '\'' +
                    ", status='" + status + '\'' +
                    ", totalValue=" + totalValue +
                    ", createTime='" + createTime + '\'' +
                    ", poi=" + poi +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    '}';
        }

        public Result() {}

        /**
         * The read order differs from the field declaration order: status and rating come last,
         * after the coordinates. writeToParcel uses this same order, and the two must change
         * together.
         */
        protected Result(Parcel in) {
            vendorOrderLogId = in.readInt();
            orderId = in.readString();
            totalValue = in.readFloat();
            createTime = in.readString();
            // PoiModel's class loader lets readParcelable locate its CREATOR. A null poi reads
            // back as null.
            poi = in.readParcelable(PoiModel.class.getClassLoader());
            latitude = in.readDouble();
            longitude = in.readDouble();
            status = in.readInt();
            rating = in.readInt();
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(vendorOrderLogId);
            dest.writeString(orderId);
            dest.writeFloat(totalValue);
            dest.writeString(createTime);
            dest.writeParcelable(poi, flags);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeInt(status);
            dest.writeInt(rating);
        }
    }
}
