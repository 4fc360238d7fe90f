/*
 * Models a vendor metadata reply as plain public fields, and every class except two empty
 * Serializable ones is Parcelable so a parsed reply can be passed between Android components. The
 * top-level model holds a status code and a Data object. Data carries vendor settings, a City, a
 * Metadata block and several lists whose element types mostly live in VendorDetailModel. Metadata
 * in turn holds OpeningHour and Event lists, and each Event holds Action entries. Each
 * writeToParcel writes its fields in a fixed order that the matching Parcel constructor reads back
 * in the same order, so the two must always be edited together.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class VendorMetadataModel implements Parcelable {

    /**
     * Stored as a String and never interpreted in this class.
     */
    public String status_code;
    public Data data;

    /**
     * Leaves status_code and data null until they are assigned directly.
     */
    public VendorMetadataModel() {
    }

    /**
     * Reads status_code and then data, the same order writeToParcel uses. Data's class loader lets
     * readParcelable resolve the nested class, and a data written as null comes back as null.
     */
    protected VendorMetadataModel(Parcel in) {
        status_code = in.readString();
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "VendorMetadataModel{" +
                "status_code='" + status_code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * data goes through writeParcelable, which records its class name, so a null data is allowed
     * here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status_code);
        dest.writeParcelable(data, flags);
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<VendorMetadataModel> CREATOR = new Creator<VendorMetadataModel>() {
        @Override
        public VendorMetadataModel createFromParcel(Parcel in) {
            return new VendorMetadataModel(in);
        }

        @Override
        public VendorMetadataModel[] newArray(int size) {
            return new VendorMetadataModel[size];
        }
    };

    /**
     * Vendor details: location, fees, tax settings, flags, and lists of cuisines, menus, payments
     * and schedules. Fields are filled from outside, and the Parcel layout below follows
     * declaration order.
     */
    public static class Data extends DataModel implements Parcelable {
        public int id;
        public City city;
        public double latitude;
        public double longitude;
        public String minimum_delivery_time;
        public String delivery_fee_type;
        public int minimum_delivery_fee;
        public int minimum_order_amount;
        public boolean is_vat_disabled;
        public int vat_percentage_amount;
        public boolean is_service_tax_enabled;
        public int service_tax_percentage_amount;
        public boolean customer_type;
        public Metadata metadata;
        /**
         * These four lists and payment_types reuse element types nested in VendorDetailModel,
         * whose CREATORs the Parcel constructor calls to rebuild each element.
         */
        public ArrayList<VendorDetailModel.Cuisine> cuisines;
        public ArrayList<VendorDetailModel.FoodCharacteristic> food_characteristics;
        public ArrayList<VendorDetailModel.DiscountOffer> discounts;
        public ArrayList<VendorDetailModel.Menu> menus;
        public String web_path;
        public ArrayList<VendorDetailModel.Payment> payment_types;
        public String website;
        public String customer_phone;
        /**
         * Schedule and SpecialDay are Serializable rather than Parcelable, so these two lists go
         * through writeList and readList instead of the typed-list calls.
         */
        public ArrayList<Schedule> schedules;
        public ArrayList<SpecialDay> special_days;
        public boolean is_new;
        public boolean is_promoted;
        public int maximum_express_order_amount;

        /**
         * Used for logging; minimum_delivery_time, delivery_fee_type and minimum_order_amount are
         * not included in the text.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "id=" + id +
                    ", city=" + city +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    ", minimum_delivery_fee=" + minimum_delivery_fee +
                    ", is_vat_disabled=" + is_vat_disabled +
                    ", vat_percentage_amount=" + vat_percentage_amount +
                    ", is_service_tax_enabled=" + is_service_tax_enabled +
                    ", service_tax_percentage_amount=" + service_tax_percentage_amount +
                    ", customer_type=" + customer_type +
                    ", metadata=" + metadata +
                    ", cuisines=" + cuisines +
                    ", food_characteristics=" + food_characteristics +
                    ", discounts=" + discounts +
                    ", menus=" + menus +
                    ", web_path='" + web_path + '\'' +
                    ", payment_types=" + payment_types +
                    ", website='" + website + '\'' +
                    ", customer_phone='" + customer_phone + '\'' +
                    ", schedules=" + schedules +
                    ", special_days=" + special_days +
                    ", is_new=" + is_new +
                    ", is_promoted=" + is_promoted +
                    ", maximum_express_order_amount=" + maximum_express_order_amount +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order is a contract with Data(Parcel). Each write needs a read of the same
         * kind at the same position, or every later field is read from the wrong offset.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeParcelable(this.city, flags);
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeString(this.minimum_delivery_time);
            dest.writeString(this.delivery_fee_type);
            dest.writeInt(this.minimum_delivery_fee);
            dest.writeInt(this.minimum_order_amount);
            // Booleans are written as a single byte, 1 or 0, and the constructor maps any nonzero
            // byte back to true.
            dest.writeByte(this.is_vat_disabled ? (byte) 1 : (byte) 0);
            dest.writeInt(this.vat_percentage_amount);
            dest.writeByte(this.is_service_tax_enabled ? (byte) 1 : (byte) 0);
            dest.writeInt(this.service_tax_percentage_amount);
            dest.writeByte(this.customer_type ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.metadata, flags);
            // writeTypedList writes a length and then each element's own writeToParcel output
            // without class names, so the reader must supply the element CREATOR.
            dest.writeTypedList(this.cuisines);
            dest.writeTypedList(this.food_characteristics);
            dest.writeTypedList(this.discounts);
            dest.writeTypedList(this.menus);
            dest.writeString(this.web_path);
            dest.writeTypedList(this.payment_types);
            dest.writeString(this.website);
            dest.writeString(this.customer_phone);
            // writeList tags each element with its type, and for these Serializable elements that
            // means Java serialization of each item.
            dest.writeList(this.schedules);
            dest.writeList(this.special_days);
            dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_promoted ? (byte) 1 : (byte) 0);
            dest.writeInt(this.maximum_express_order_amount);
        }

        public Data() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Changing one side without
         * the other shifts every later read.
         */
        protected Data(Parcel in) {
            this.id = in.readInt();
            // City and Metadata were written with writeParcelable, so their class loaders are
            // passed here to resolve the nested classes.
            this.city = in.readParcelable(City.class.getClassLoader());
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.minimum_delivery_time = in.readString();
            this.delivery_fee_type = in.readString();
            this.minimum_delivery_fee = in.readInt();
            this.minimum_order_amount = in.readInt();
            this.is_vat_disabled = in.readByte() != 0;
            this.vat_percentage_amount = in.readInt();
            this.is_service_tax_enabled = in.readByte() != 0;
            this.service_tax_percentage_amount = in.readInt();
            this.customer_type = in.readByte() != 0;
            this.metadata = in.readParcelable(Metadata.class.getClassLoader());
            // Each typed list is rebuilt with its element CREATOR, matching writeTypedList on the
            // write side.
            this.cuisines = in.createTypedArrayList(VendorDetailModel.Cuisine.CREATOR);
            this.food_characteristics = in.createTypedArrayList(VendorDetailModel.FoodCharacteristic.CREATOR);
            this.discounts = in.createTypedArrayList(VendorDetailModel.DiscountOffer.CREATOR);
            this.menus = in.createTypedArrayList(VendorDetailModel.Menu.CREATOR);
            this.web_path = in.readString();
            this.payment_types = in.createTypedArrayList(VendorDetailModel.Payment.CREATOR);
            this.website = in.readString();
            this.customer_phone = in.readString();
            // The list is created first because readList appends into an existing list. After a
            // round trip these two fields are therefore never null.
            this.schedules = new ArrayList<Schedule>();
            in.readList(this.schedules, Schedule.class.getClassLoader());
            this.special_days = new ArrayList<SpecialDay>();
            in.readList(this.special_days, SpecialDay.class.getClassLoader());
            this.is_new = in.readByte() != 0;
            this.is_promoted = in.readByte() != 0;
            this.maximum_express_order_amount = in.readInt();
        }

        /**
         * Looked up by reflection when the outer model calls readParcelable with Data's class
         * loader.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * City entry inside Data with id, name and url_key, parcelled in that order.
     */
    public static class City implements Parcelable {
        public int id;
        public String name;
        public String url_key;

        @Override
        public String toString() {
            return "City{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", url_key='" + url_key + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order id, name, url_key must match City(Parcel).
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.url_key);
        }

        public City() {
        }

        protected City(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.url_key = in.readString();
        }

        public static final Creator<City> CREATOR = new Creator<City>() {
            @Override
            public City createFromParcel(Parcel source) {
                return new City(source);
            }

            @Override
            public City[] newArray(int size) {
                return new City[size];
            }
        };
    }

    /**
     * Type and message pair carried in an Event's actions list.
     */
    public static class Action implements Parcelable {
        /**
         * String constant for the message value of type, for callers to compare type against.
         */
        public static final String TYPE_MESSAGE = "message";

        public String type;
        public String message;

        @Override
        public String toString() {
            return "Action{" +
                    "type='" + type + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.type);
            dest.writeString(this.message);
        }

        public Action() {
        }

        protected Action(Parcel in) {
            this.type = in.readString();
            this.message = in.readString();
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel source) {
                return new Action(source);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };
    }

    /**
     * Has no fields, so each element serializes as its class alone and a round trip yields new
     * empty objects.
     */
    public static class Schedule implements Serializable {
    }

    /**
     * Same shape as Schedule, used for the special_days list.
     */
    public static class SpecialDay implements Serializable {
    }

    /**
     * One day entry with a list of time strings, kept as given with no parsing.
     */
    public static class OpeningHour implements Parcelable {
        public String day;
        public ArrayList<String> time;

        @Override
        public String toString() {
            return "OpeningHour{" +
                    "day='" + day + '\'' +
                    ", time=" + time +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.day);
            // writeStringList pairs with createStringArrayList in the constructor below.
            dest.writeStringList(this.time);
        }

        public OpeningHour() {
        }

        protected OpeningHour(Parcel in) {
            this.day = in.readString();
            this.time = in.createStringArrayList();
        }

        public static final Creator<OpeningHour> CREATOR = new Creator<OpeningHour>() {
            @Override
            public OpeningHour createFromParcel(Parcel source) {
                return new OpeningHour(source);
            }

            @Override
            public OpeningHour[] newArray(int size) {
                return new OpeningHour[size];
            }
        };
    }

    /**
     * Named event with the list of Actions attached to it.
     */
    public static class Event implements Parcelable {
        public String name;
        public ArrayList<Action> actions;

        @Override
        public String toString() {
            return "Event{" +
                    "name='" + name + '\'' +
                    ", actions=" + actions +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // writeList tags each Action with its class name, while Metadata writes whole Event
            // lists with writeTypedList. The two read paths differ to match.
            dest.writeList(this.actions);
        }

        public Event() {
        }

        protected Event(Parcel in) {
            this.name = in.readString();
            // The list is allocated before readList fills it, and Action's class loader resolves
            // the tagged elements, so actions is never null after a round trip.
            this.actions = new ArrayList<Action>();
            in.readList(this.actions, Action.class.getClassLoader());
        }

        public static final Creator<Event> CREATOR = new Creator<Event>() {
            @Override
            public Event createFromParcel(Parcel source) {
                return new Event(source);
            }

            @Override
            public Event[] newArray(int size) {
                return new Event[size];
            }
        };
    }

    /**
     * Availability flags, opening times, timezone, events and close reasons for a vendor.
     */
    public static class Metadata implements Parcelable {
        public boolean is_delivery_available;
        public boolean is_pickup_available;
        public boolean is_express_delivery_available;
        public boolean has_discount;
        public String opening_times;
        public ArrayList<OpeningHour> opening_hours;
        public String timezone;
        public ArrayList<Event> events;
        public ArrayList<String> close_reasons;
        public String available_in;

        /**
         * available_in is not included in this text.
         */
        @Override
        public String toString() {
            return "Metadata{" +
                    "is_delivery_available=" + is_delivery_available +
                    ", is_pickup_available=" + is_pickup_available +
                    ", is_express_delivery_available=" + is_express_delivery_available +
                    ", has_discount=" + has_discount +
                    ", opening_times='" + opening_times + '\'' +
                    ", opening_hours=" + opening_hours +
                    ", timezone='" + timezone + '\'' +
                    ", events=" + events +
                    ", close_reasons=" + close_reasons +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The four flags go first as single bytes, then the strings and lists. Metadata(Parcel)
         * must read the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.is_delivery_available ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_pickup_available ? (byte) 1 : (byte) 0);
            dest.writeByte(this.is_express_delivery_available ? (byte) 1 : (byte) 0);
            dest.writeByte(this.has_discount ? (byte) 1 : (byte) 0);
            dest.writeString(this.opening_times);
            // Typed lists need OpeningHour.CREATOR and Event.CREATOR on the read side, which the
            // constructor supplies.
            dest.writeTypedList(this.opening_hours);
            dest.writeString(this.timezone);
            dest.writeTypedList(this.events);
            dest.writeStringList(this.close_reasons);
            dest.writeString(this.available_in);
        }

        public Metadata() {
        }

        /**
         * Mirrors writeToParcel field by field; a nonzero flag byte reads as true.
         */
        protected Metadata(Parcel in) {
            this.is_delivery_available = in.readByte() != 0;
            this.is_pickup_available = in.readByte() != 0;
            this.is_express_delivery_available = in.readByte() != 0;
            this.has_discount = in.readByte() != 0;
            this.opening_times = in.readString();
            this.opening_hours = in.createTypedArrayList(OpeningHour.CREATOR);
            this.timezone = in.readString();
            this.events = in.createTypedArrayList(Event.CREATOR);
            this.close_reasons = in.createStringArrayList();
            this.available_in = in.readString();
        }

        /**
         * Resolved by reflection when Data calls readParcelable with Metadata's class loader.
         */
        public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
            @Override
            public Metadata createFromParcel(Parcel source) {
                return new Metadata(source);
            }

            @Override
            public Metadata[] newArray(int size) {
                return new Metadata[size];
            }
        };
    }
}
