/*
 * Wraps a status code and one page of saved payment cards as a Parcelable response. The outer
 * model holds Data, and Data holds two counts plus a list of Item. Each Item holds one card's id,
 * brand, holder name, number and expiry strings. Data inherits DataModel's error strings and
 * serializes them first through super, while Item stands alone. At every level the Parcel
 * constructor reads exactly what writeToParcel writes, in the same order, so any edit must touch
 * both sides.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CardsModel implements Parcelable {
    public int status_code;
    public Data data;

    public CardsModel() {
    }

    @Override
    public String toString() {
        return "CardsModel{" +
                "status_code=" + status_code +
                ", data=" + data +
                '}';
    }

    public static class Data extends DataModel implements Parcelable {
        public int returned_count;
        public int available_count;
        public ArrayList<Item> items;

        public Data() {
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
         * super(in) consumes DataModel's three leading strings before the counts are read. The
         * list then comes back through Item.CREATOR, because writeTypedList stores elements
         * without class names.
         */
        protected Data(Parcel in) {
            super(in);
            returned_count = in.readInt();
            available_count = in.readInt();
            items = in.createTypedArrayList(Item.CREATOR);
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
            // Parent fields go first to match the read order in the Parcel constructor.
            super.writeToParcel(dest, flags);
            dest.writeInt(returned_count);
            dest.writeInt(available_count);
            dest.writeTypedList(items);
        }
    }

    public static class Item implements Parcelable {
        /**
         * Brand codes kept as lowercase strings. No code in this class compares brand against
         * them.
         */
        public static final String MASTER = "mastercard";
        public static final String VISA = "visa";
        public static final String AE = "amex";
        public static final String MAESTRO = "maestro";
        public static final String UNION_PAY = "cup";
        public static final String JCB = "jcb";

        /**
         * Every card field, including expiry month and year, is kept as a String, so nothing here
         * parses or checks numbers.
         */
        public String id;
        public String brand;
        public String holder_name;
        public String number;
        public String expiry_month;
        public String expiry_year;

        public Item() {
        }

        @Override
        public String toString() {
            return "Item{" +
                    "id='" + id + '\'' +
                    ", brand='" + brand + '\'' +
                    ", holder_name='" + holder_name + '\'' +
                    ", number='" + number + '\'' +
                    ", expiry_month='" + expiry_month + '\'' +
                    ", expiry_year='" + expiry_year + '\'' +
                    '}';
        }


        /**
         * Reads six strings in the order writeToParcel writes them. A null string that was written
         * reads back as null.
         */
        protected Item(Parcel in) {
            id = in.readString();
            brand = in.readString();
            holder_name = in.readString();
            number = in.readString();
            expiry_month = in.readString();
            expiry_year = in.readString();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(brand);
            dest.writeString(holder_name);
            dest.writeString(number);
            dest.writeString(expiry_month);
            dest.writeString(expiry_year);
        }
    }

    protected CardsModel(Parcel in) {
        status_code = in.readInt();
        // readParcelable rebuilds the nested Data from the class name stored with it, resolved
        // through Data's class loader.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<CardsModel> CREATOR = new Creator<CardsModel>() {
        @Override
        public CardsModel createFromParcel(Parcel in) {
            return new CardsModel(in);
        }

        @Override
        public CardsModel[] newArray(int size) {
            return new CardsModel[size];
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
