/*
 * Extends I499Model with the data for a phone verification step during registration. That data is
 * a workflow id, an email, a cooldown in seconds and two permission flags. It is parcelled after
 * the superclass data, using the same order on both sides.
 */
package com.norvitix.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterVerificationPhoneModel extends I499Model implements Parcelable {

    public int userWorkFlowId;
    public String email;
    public int coolDownTimeInSeconds;
    public boolean isAllowSNS;
    public boolean isAllowEmail;

    /**
     * Reads the superclass data, then this class's own fields, in the order writeToParcel writes
     * them. Each boolean is one byte, and any non-zero value means true.
     */
    protected RegisterVerificationPhoneModel(Parcel in) {
        // Pairs with super.writeToParcel. A change to either side shifts every field read after
        // it.
        super.readParcelable(in);
        this.userWorkFlowId = in.readInt();
        this.email = in.readString();
        this.coolDownTimeInSeconds = in.readInt();
        this.isAllowSNS = in.readByte() != 0;
        this.isAllowEmail = in.readByte() != 0;
    }

    /**
     * Rebuilds instances only through the Parcel constructor, so the superclass data is always
     * read first.
     */
    public static final Creator<RegisterVerificationPhoneModel> CREATOR = new Creator<RegisterVerificationPhoneModel>() {
        @Override
        public RegisterVerificationPhoneModel createFromParcel(Parcel in) {
            return new RegisterVerificationPhoneModel(in);
        }

        @Override
        public RegisterVerificationPhoneModel[] newArray(int size) {
            return new RegisterVerificationPhoneModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data first, to match the read side. The two booleans go last, one byte each,
        // 1 or 0.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.userWorkFlowId);
        dest.writeString(this.email);
        dest.writeInt(this.coolDownTimeInSeconds);
        dest.writeByte((byte) (this.isAllowSNS ? 1 : 0));
        dest.writeByte((byte) (this.isAllowEmail ? 1 : 0));
    }
}
