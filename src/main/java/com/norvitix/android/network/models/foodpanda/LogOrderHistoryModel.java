/*
 * Extends PlaceOrderRequestModel with an int id, an order code and a device string, and appends
 * them to the parent's parcel layout. writeToParcel lets the parent write first. The Parcel
 * constructor calls super(in) and then reads the three added fields in the same order.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

public class LogOrderHistoryModel extends PlaceOrderRequestModel {
    public int PoiId;
    public String order_code;
    public String MacAddress;



    public LogOrderHistoryModel(int PoiId) {
        super(PoiId);
    }


    @Override
    public String toString() {
        return "LogOrderHistoryModel{" +
                "PoiId=" + PoiId +
                ", order_code='" + order_code + '\'' +
                ", MacAddress='" + MacAddress + '\'' +
                '}';
    }


    /**
     * The parent's fields must be read first because the parent writes them first. The three added
     * fields follow as int, string, string.
     */
    protected LogOrderHistoryModel(Parcel in) {
        super(in);
        PoiId = in.readInt();
        order_code = in.readString();
        MacAddress = in.readString();
    }

    /**
     * Declared here so that Android rebuilds this subclass, not the parent type, when reading the
     * parcel.
     */
    public static final Parcelable.Creator<LogOrderHistoryModel> CREATOR = new Parcelable.Creator<LogOrderHistoryModel>() {
        @Override
        public LogOrderHistoryModel createFromParcel(Parcel in) {
            return new LogOrderHistoryModel(in);
        }

        @Override
        public LogOrderHistoryModel[] newArray(int size) {
            return new LogOrderHistoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(PoiId);
        dest.writeString(order_code);
        dest.writeString(MacAddress);
    }
}
