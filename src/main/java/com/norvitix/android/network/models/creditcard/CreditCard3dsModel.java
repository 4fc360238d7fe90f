/*
 * Holds the 3-D Secure step for a card payment: whether it is needed, a version and HTML content,
 * plus the shared reason code, message and additional info. It is Parcelable with one fixed field
 * order. The only constructor declared takes a Parcel, so instances made within this class come
 * through CREATOR.
 */
package com.norvitix.android.network.models.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.APIControlledModel;

public class CreditCard3dsModel implements Parcelable {

    public boolean need3DSecure;
    public String version;
    public String contentHTML;

    public int reasonCode;
    public String message;
    public APIControlledModel.AdditionalInfoModel additionalInfo;

    protected CreditCard3dsModel(Parcel in) {
        // need3DSecure is read first as a byte because writeToParcel writes it first; both methods
        // must keep the same order when fields are added.
        need3DSecure = in.readByte() != 0;
        version = in.readString();
        contentHTML = in.readString();
        reasonCode = in.readInt();
        message = in.readString();
        // Comes back null when null was written.
        additionalInfo = in.readParcelable(APIControlledModel.AdditionalInfoModel.class.getClassLoader());
    }

    public static final Creator<CreditCard3dsModel> CREATOR = new Creator<CreditCard3dsModel>() {
        @Override
        public CreditCard3dsModel createFromParcel(Parcel in) {
            return new CreditCard3dsModel(in);
        }

        @Override
        public CreditCard3dsModel[] newArray(int size) {
            return new CreditCard3dsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (need3DSecure ? 1 : 0));
        dest.writeString(version);
        dest.writeString(contentHTML);
        dest.writeInt(reasonCode);
        dest.writeString(message);
        dest.writeParcelable(additionalInfo, flags);
    }
}
