/*
 * Carries an error body for a voucher order preview: a message, an optional reason code, a success
 * flag that defaults to false, and two optional nested objects. One holds phone and quota
 * arguments; the other holds a quota, title, price tag and a list of membership point types. All
 * three classes are Parcelable and write and read their fields in one fixed order. The outer class
 * nests the inner two as Parcelables, so a whole error passes in one Parcel.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherPreviewOrderErrorModel implements Parcelable {
    public static final Creator<VoucherPreviewOrderErrorModel> CREATOR = new Creator<VoucherPreviewOrderErrorModel>() {
        @Override
        public VoucherPreviewOrderErrorModel createFromParcel(Parcel in) {
            return new VoucherPreviewOrderErrorModel(in);
        }

        @Override
        public VoucherPreviewOrderErrorModel[] newArray(int size) {
            return new VoucherPreviewOrderErrorModel[size];
        }
    };
    public String message;
    /**
     * Boxed so that a missing reason code stays null; writeValue and readValue keep that null
     * across the Parcel, which writeInt could not.
     */
    public Integer reasonCode;
    public boolean success = false;
    /**
     * Gson fills this from a JSON key named either "arguments" or "detail", and writes it back
     * under "arguments".
     */
    @SerializedName(value = "arguments", alternate = {"detail"})
    public ArgumentsModel arguments;
    public AdditionalInfoModel additionalInfo;

    public VoucherPreviewOrderErrorModel() {
    }

    protected VoucherPreviewOrderErrorModel(Parcel in) {
        message = in.readString();
        reasonCode = (Integer) in.readValue(Integer.class.getClassLoader());
        success = in.readByte() != 0;
        // readParcelable returns null when writeParcelable was given null, so either nested model
        // may be absent after unparcelling.
        arguments = in.readParcelable(ArgumentsModel.class.getClassLoader());
        additionalInfo = in.readParcelable(AdditionalInfoModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeValue(reasonCode);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeParcelable(arguments, flags);
        dest.writeParcelable(additionalInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ArgumentsModel implements Parcelable {
        public static final Creator<ArgumentsModel> CREATOR = new Creator<ArgumentsModel>() {
            @Override
            public ArgumentsModel createFromParcel(Parcel in) {
                return new ArgumentsModel(in);
            }

            @Override
            public ArgumentsModel[] newArray(int size) {
                return new ArgumentsModel[size];
            }
        };
        public String phoneNumber;
        public String phoneAreaCode;
        public String phoneAreaCodeId;
        /**
         * Stays 0 unless a value is set, and always travels in the Parcel as a plain int.
         */
        public int maxQuotaPerHead = 0;

        public ArgumentsModel() {
        }

        protected ArgumentsModel(Parcel in) {
            phoneNumber = in.readString();
            phoneAreaCode = in.readString();
            phoneAreaCodeId = in.readString();
            maxQuotaPerHead = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(phoneNumber);
            dest.writeString(phoneAreaCode);
            dest.writeString(phoneAreaCodeId);
            dest.writeInt(maxQuotaPerHead);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class AdditionalInfoModel implements Parcelable {
        /**
         * Separate from ArgumentsModel.maxQuotaPerHead; each is parcelled on its own and nothing
         * here copies one into the other.
         */
        public int maxQuotaPerHead;
        public String title;
        public String priceTag;
        public List<String> unavailableMembershipPointTypes;

        public AdditionalInfoModel() {
        }

        protected AdditionalInfoModel(Parcel in) {
            maxQuotaPerHead = in.readInt();
            title = in.readString();
            priceTag = in.readString();
            // createStringArrayList returns null when writeStringList was given null, so a null
            // list round-trips as null rather than as an empty list.
            unavailableMembershipPointTypes = in.createStringArrayList();
        }

        public static final Creator<AdditionalInfoModel> CREATOR = new Creator<AdditionalInfoModel>() {
            @Override
            public AdditionalInfoModel createFromParcel(Parcel in) {
                return new AdditionalInfoModel(in);
            }

            @Override
            public AdditionalInfoModel[] newArray(int size) {
                return new AdditionalInfoModel[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(maxQuotaPerHead);
            dest.writeString(title);
            dest.writeString(priceTag);
            dest.writeStringList(unavailableMembershipPointTypes);
        }
    }
}
