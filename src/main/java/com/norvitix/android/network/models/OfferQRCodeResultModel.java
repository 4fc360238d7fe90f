/*
 * Moves a success flag, pin and qrCode strings, an int reasonCode and a nested additionalInfo
 * model through a Parcel, writing and reading them in one fixed order, with CREATOR rebuilding
 * instances through the protected Parcel constructor.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OfferQRCodeResultModel implements Parcelable {

    public boolean success;
    public String pin;
    public String qrCode;
    public int reasonCode;
    public APIControlledModel.AdditionalInfoModel additionalInfo;

    public OfferQRCodeResultModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // success travels as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.pin);
        dest.writeString(this.qrCode);
        dest.writeInt(this.reasonCode);
        // additionalInfo may be null; writeParcelable then writes a null marker and the
        // constructor restores null in its place.
        dest.writeParcelable(this.additionalInfo, flags);
    }

    protected OfferQRCodeResultModel(Parcel in) {
        this.success = in.readByte() != 0;
        this.pin = in.readString();
        this.qrCode = in.readString();
        this.reasonCode = in.readInt();
        // The nested model's class loader lets readParcelable resolve its CREATOR from the class
        // name stored in the parcel.
        this.additionalInfo = in.readParcelable(APIControlledModel.AdditionalInfoModel.class.getClassLoader());
    }

    public static final Creator<OfferQRCodeResultModel> CREATOR = new Creator<OfferQRCodeResultModel>() {
        @Override
        public OfferQRCodeResultModel createFromParcel(Parcel source) {
            return new OfferQRCodeResultModel(source);
        }

        @Override
        public OfferQRCodeResultModel[] newArray(int size) {
            return new OfferQRCodeResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
