/*
 * Wraps a status code and one AddressModel into a Parcelable response envelope. The address is
 * nested through writeParcelable and readParcelable, so it carries its own class name and is
 * rebuilt by AddressModel's CREATOR.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressDetailModel implements Parcelable {
    public int status_code;
    public AddressModel data;

    public AddressDetailModel() {
    }

    @Override
    public String toString() {
        return "AddressDetailModel{" +
                "status_code=" + status_code +
                ", data=" + data +
                '}';
    }


    protected AddressDetailModel(Parcel in) {
        status_code = in.readInt();
        // AddressModel's class loader lets readParcelable resolve the nested class name. If data
        // was null when written, it comes back as null.
        data = in.readParcelable(AddressModel.class.getClassLoader());
    }

    public static final Creator<AddressDetailModel> CREATOR = new Creator<AddressDetailModel>() {
        @Override
        public AddressDetailModel createFromParcel(Parcel in) {
            return new AddressDetailModel(in);
        }

        @Override
        public AddressDetailModel[] newArray(int size) {
            return new AddressDetailModel[size];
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
