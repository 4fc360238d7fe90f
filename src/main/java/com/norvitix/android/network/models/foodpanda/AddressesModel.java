/*
 * Wraps a status code and one page of addresses as a Parcelable response; the page holds returned
 * and available counts plus a list of AddressModel. The outer model nests Data through
 * writeParcelable. Data stores its list with writeTypedList, so each element is written without a
 * class name and is rebuilt through AddressModel.CREATOR. getAvailableAddresses returns a filtered
 * copy of that list.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddressesModel implements Parcelable {
    public int status_code;
    public Data data;

    public AddressesModel() {
    }

    @Override
    public String toString() {
        return "AddressesModel{" +
                "status_code=" + status_code +
                ", data=" + data +
                '}';
    }

    public static class Data extends DataModel implements Parcelable {
        public int returned_count;
        public int available_count;
        public ArrayList<AddressModel> items;

        public Data() {
        }

        /**
         * Builds a new list holding, in original order, only the items whose is_delivery_available
         * is true. items must not be null, or the loop throws NullPointerException; an empty list
         * gives an empty result. Example: three items flagged true, false, true give a two-element
         * list of the first and third.
         */
        public ArrayList<AddressModel> getAvailableAddresses() {
            ArrayList<AddressModel> addressModels = new ArrayList<>();
            for (AddressModel each : items) {
                if (each.is_delivery_available) {
                    addressModels.add(each);
                }
            }
            return addressModels;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "returned_count=" + returned_count +
                    ", available_count=" + available_count +
                    ", items=" + items +
                    '}';
        }


        /**
         * Reads the two counts and then the typed list, in the order writeToParcel writes them.
         * createTypedArrayList returns null when a null list was written.
         */
        protected Data(Parcel in) {
            returned_count = in.readInt();
            available_count = in.readInt();
            items = in.createTypedArrayList(AddressModel.CREATOR);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(returned_count);
            dest.writeInt(available_count);
            dest.writeTypedList(items);
        }
    }


    protected AddressesModel(Parcel in) {
        status_code = in.readInt();
        // Data's class loader lets readParcelable resolve the nested class name that
        // writeParcelable stored.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<AddressesModel> CREATOR = new Creator<AddressesModel>() {
        @Override
        public AddressesModel createFromParcel(Parcel in) {
            return new AddressesModel(in);
        }

        @Override
        public AddressesModel[] newArray(int size) {
            return new AddressesModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status_code);
        dest.writeParcelable(data, flags);
    }
}
