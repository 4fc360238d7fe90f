/*
 * Holds a paid-success result made of a response type, a client block and a response block, and
 * passes it through Android Parcels. Each of the three classes writes its fields in a fixed order
 * and reads them back in that order in its protected Parcel constructor. The outer class hands the
 * two blocks to their own writeToParcel and CREATOR.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaypalPaidSuccessResultModel implements Parcelable {

    public String response_type;
    public CliendModel client;
    public ResponseModel response;

    public PaypalPaidSuccessResultModel() {
    }

    protected PaypalPaidSuccessResultModel(Parcel in) {
        response_type = in.readString();
        // Nested blocks are read with their own class loaders, and a block that was null when
        // written is restored as null.
        client = in.readParcelable(CliendModel.class.getClassLoader());
        response = in.readParcelable(ResponseModel.class.getClassLoader());
    }

    public static final Creator<PaypalPaidSuccessResultModel> CREATOR = new Creator<PaypalPaidSuccessResultModel>() {
        @Override
        public PaypalPaidSuccessResultModel createFromParcel(Parcel in) {
            return new PaypalPaidSuccessResultModel(in);
        }

        @Override
        public PaypalPaidSuccessResultModel[] newArray(int size) {
            return new PaypalPaidSuccessResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, string then client then response, must match the Parcel constructor
        // above.
        dest.writeString(response_type);
        dest.writeParcelable(client, flags);
        dest.writeParcelable(response, flags);
    }

    /**
     * Client block of four strings, written and read in declaration order; any of them may be null
     * after a round trip.
     */
    public static class CliendModel implements Parcelable {
        public String environment;
        public String paypal_sdk_version;
        public String platform;
        public String product_name;

        public CliendModel() {
        }

        protected CliendModel(Parcel in) {
            environment = in.readString();
            paypal_sdk_version = in.readString();
            platform = in.readString();
            product_name = in.readString();
        }

        public static final Creator<CliendModel> CREATOR = new Creator<CliendModel>() {
            @Override
            public CliendModel createFromParcel(Parcel in) {
                return new CliendModel(in);
            }

            @Override
            public CliendModel[] newArray(int size) {
                return new CliendModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(environment);
            dest.writeString(paypal_sdk_version);
            dest.writeString(platform);
            dest.writeString(product_name);
        }
    }

    /**
     * Response block with the same layout as the client block: four strings, parceled in
     * declaration order.
     */
    public static class ResponseModel implements Parcelable {

        public String create_time;
        public String id;
        public String intent;
        public String state;

        public ResponseModel() {
        }

        /**
         * Reads create_time, id, intent and state in the order writeToParcel below writes them.
         */
        protected ResponseModel(Parcel in) {
            create_time = in.readString();
            id = in.readString();
            intent = in.readString();
            state = in.readString();
        }

        public static final Creator<ResponseModel> CREATOR = new Creator<ResponseModel>() {
            @Override
            public ResponseModel createFromParcel(Parcel in) {
                return new ResponseModel(in);
            }

            @Override
            public ResponseModel[] newArray(int size) {
                return new ResponseModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four strings in declaration order, and reordering here without changing the
         * constructor above would shift every value into the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(create_time);
            dest.writeString(id);
            dest.writeString(intent);
            dest.writeString(state);
        }
    }
}
