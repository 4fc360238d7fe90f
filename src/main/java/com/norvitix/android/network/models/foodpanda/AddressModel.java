/*
 * Carries one delivery address: ids, city and street-level parts, coordinates, several formatted
 * forms and a delivery flag. It is made Parcelable on top of the error strings it inherits from
 * DataModel. Serialization is layered: writeToParcel lets DataModel write its three strings first
 * and then appends this class's fields. The Parcel constructor calls super(in) before reading the
 * same fields in the same order. AddressDetailModel and AddressesModel.Data nest instances of this
 * class.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressModel extends DataModel implements Parcelable {
    public int id;
    public String tracking_id;
    public String city;
    public int city_id;
    public int area_id;
    public String district;
    public String street;
    public String house_number;
    public String building_name;
    public String post_code;
    public double latitude;
    public double longitude;
    public String formatted_address;

    public double mapLatitude;
    public double mapLongitude;
    public String formattedAddress;


    public String short_formatted_address;
    public String extended_details_id;
    public String areas;
    public String address_line1;
    public String address_line2;
    public String building;
    public String company;
    public String name;
    public boolean is_delivery_available;
    public String formatted_customer_address;
    public String delivery_instructions;

    /**
     * Copies the three arguments into formatted_address, latitude and longitude. The similarly
     * named mapLatitude, mapLongitude and formattedAddress fields keep their defaults of 0.0, 0.0
     * and null.
     */
    public AddressModel(String formattedAddress, double mapLatitude, double mapLongitude) {
        this.formatted_address = formattedAddress;
        this.longitude = mapLongitude;
        this.latitude = mapLatitude;
    }

    /**
     * Leaves every field at its Java default, for callers that fill the public fields directly.
     */
    public AddressModel() {
    }

    @Override
    public String toString() {
        return "AddressModel{" +
                "id=" + id +
                ", tracking_id='" + tracking_id + '\'' +
                ", city='" + city + '\'' +
                ", city_id=" + city_id +
                ", area_id=" + area_id +
                ", district='" + district + '\'' +
                ", street='" + street + '\'' +
                ", house_number='" + house_number + '\'' +
                ", building_name='" + building_name + '\'' +
                ", post_code='" + post_code + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", formatted_address='" + formatted_address + '\'' +
                ", short_formatted_address='" + short_formatted_address + '\'' +
                ", extended_details_id='" + extended_details_id + '\'' +
                ", areas='" + areas + '\'' +
                ", address_line1='" + address_line1 + '\'' +
                ", address_line2='" + address_line2 + '\'' +
                ", building='" + building + '\'' +
                ", company='" + company + '\'' +
                ", is_delivery_available=" + is_delivery_available +
                ", formatted_customer_address='" + formatted_customer_address + '\'' +
                ", delivery_instructions='" + delivery_instructions + '\'' +
                '}';
    }


    /**
     * super(in) must run first because DataModel's three strings sit at the front of the parcel.
     * After that, each read must match the type and position of its write. For example, after the
     * inherited strings the eleventh and twelfth values are the doubles for latitude and
     * longitude.
     */
    protected AddressModel(Parcel in) {
        super(in);
        id = in.readInt();
        tracking_id = in.readString();
        city = in.readString();
        city_id = in.readInt();
        area_id = in.readInt();
        district = in.readString();
        street = in.readString();
        house_number = in.readString();
        building_name = in.readString();
        post_code = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        formatted_address = in.readString();
        mapLatitude = in.readDouble();
        mapLongitude = in.readDouble();
        formattedAddress = in.readString();
        short_formatted_address = in.readString();
        extended_details_id = in.readString();
        areas = in.readString();
        address_line1 = in.readString();
        address_line2 = in.readString();
        building = in.readString();
        company = in.readString();
        name = in.readString();
        // One byte per boolean: it is written as 1 or 0, and any nonzero byte reads back as true.
        is_delivery_available = in.readByte() != 0;
        formatted_customer_address = in.readString();
        delivery_instructions = in.readString();
    }

    /**
     * AddressesModel.Data also passes this creator to Parcel.createTypedArrayList to rebuild its
     * item lists.
     */
    public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
        @Override
        public AddressModel createFromParcel(Parcel in) {
            return new AddressModel(in);
        }

        @Override
        public AddressModel[] newArray(int size) {
            return new AddressModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the inherited strings first keeps the layout the Parcel constructor expects.
        // Without this call, every read there would be off by three strings.
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(tracking_id);
        dest.writeString(city);
        dest.writeInt(city_id);
        dest.writeInt(area_id);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(house_number);
        dest.writeString(building_name);
        dest.writeString(post_code);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(formatted_address);
        dest.writeDouble(mapLatitude);
        dest.writeDouble(mapLongitude);
        dest.writeString(formattedAddress);
        dest.writeString(short_formatted_address);
        dest.writeString(extended_details_id);
        dest.writeString(areas);
        dest.writeString(address_line1);
        dest.writeString(address_line2);
        dest.writeString(building);
        dest.writeString(company);
        dest.writeString(name);
        dest.writeByte((byte) (is_delivery_available ? 1 : 0));
        dest.writeString(formatted_customer_address);
        dest.writeString(delivery_instructions);
    }
}
