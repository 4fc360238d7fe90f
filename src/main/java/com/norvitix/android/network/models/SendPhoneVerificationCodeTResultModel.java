/*
 * Holds the result of sending a phone verification code: a success flag, a reason code, a message,
 * and the phone number with its area code. These fields are parcelled as one fixed sequence.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SendPhoneVerificationCodeTResultModel implements Parcelable {
    public boolean success;
    public int reasonCode;
    public String message;
    public String phone;
    public int phoneAreaCode;
    /**
     * Not written to the parcel, so an instance recreated from a parcel always has arguments null.
     */
    public ConfirmBookingResultModel.BookingPeriodModel arguments;

    /**
     * Reads in the same order writeToParcel writes: the success byte, reasonCode, message, phone
     * and phoneAreaCode. A non-zero byte means success.
     */
    protected SendPhoneVerificationCodeTResultModel(Parcel in) {
        success = in.readByte() != 0;
        reasonCode = in.readInt();
        message = in.readString();
        phone = in.readString();
        phoneAreaCode = in.readInt();
    }

    public SendPhoneVerificationCodeTResultModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeInt(reasonCode);
        dest.writeString(message);
        dest.writeString(phone);
        dest.writeInt(phoneAreaCode);
    }

    public static final Creator<SendPhoneVerificationCodeTResultModel> CREATOR = new Creator<SendPhoneVerificationCodeTResultModel>() {
        @Override
        public SendPhoneVerificationCodeTResultModel createFromParcel(Parcel in) {
            return new SendPhoneVerificationCodeTResultModel(in);
        }

        @Override
        public SendPhoneVerificationCodeTResultModel[] newArray(int size) {
            return new SendPhoneVerificationCodeTResultModel[size];
        }
    };
}
