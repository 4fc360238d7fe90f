/*
 * Describes one saved credit card: its ids and owner, payment provider and gateway token, nested
 * card metadata, status, remark and timestamps. It also carries the shared reason code, message
 * and additional info, a token-creation flag and an attached offer. CreditCardMetaData is a nested
 * Parcelable holding card number, type, expiry, bank details, display name and an expired flag.
 * writeParcelable hands the metadata to its own writeToParcel, and the Parcel constructor reads it
 * back through its class loader, so each class must keep its own write and read orders matched.
 */
package com.norvitix.android.network.models.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.norvitix.android.network.models.APIControlledModel;
import com.norvitix.android.network.models.TakeAwayCheckOutModel;

public class CreditCardModel implements Parcelable {

    public String version;
    public int userCreditCardId;
    public String ssoUserId;
    public int paymentServiceProvider;
    public String gatewayToken;
    /**
     * Travels as a nested Parcelable; a null value is written and comes back as null.
     */
    public CreditCardMetaData metaData;
    public String remark;
    public int status;
    public String boUsername;
    public String createTime;
    public String modifyTime;

    public int reasonCode;
    public String message;
    public APIControlledModel.AdditionalInfoModel additionalInfo;

    public boolean createTokenSuccess;

    public TakeAwayCheckOutModel.BillingModel.OfferModel offer;

    /**
     * userCreditCardId is a String here while the outer class holds it as an int; nothing here
     * converts between the two.
     */
    public static class CreditCardMetaData implements Parcelable {
        public String ccn;
        public String cardType;
        public String expiry;
        public String cvv;
        public String bankBranchCode;
        public String bankCode;
        public String bankName;

        @Expose
        public String cardDisplayName;
        @Expose
        public String expiryMonth;
        @Expose
        public String expiryYear;
        @Expose
        public String userCreditCardId;

        public boolean isExpired;
        public int gateway;

        public CreditCardMetaData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in a fixed order that is not declaration order: cardDisplayName goes between cvv
         * and bankBranchCode, and the Parcel constructor reads it at the same position. A new
         * field must take the same slot in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ccn);
            dest.writeString(this.cardType);
            dest.writeString(this.expiry);
            dest.writeString(this.cvv);
            dest.writeString(this.cardDisplayName);
            dest.writeString(this.bankBranchCode);
            dest.writeString(this.bankCode);
            dest.writeString(this.bankName);
            dest.writeString(this.expiryMonth);
            dest.writeString(this.expiryYear);
            dest.writeString(this.userCreditCardId);
            // isExpired takes one byte, 1 or 0, and gateway follows as an int.
            dest.writeByte(this.isExpired ? (byte) 1 : (byte) 0);
            dest.writeInt(this.gateway);
        }

        protected CreditCardMetaData(Parcel in) {
            this.ccn = in.readString();
            this.cardType = in.readString();
            this.expiry = in.readString();
            this.cvv = in.readString();
            this.cardDisplayName = in.readString();
            this.bankBranchCode = in.readString();
            this.bankCode = in.readString();
            this.bankName = in.readString();
            this.expiryMonth = in.readString();
            this.expiryYear = in.readString();
            this.userCreditCardId = in.readString();
            this.isExpired = in.readByte() != 0;
            this.gateway = in.readInt();
        }

        public static final Creator<CreditCardMetaData> CREATOR = new Creator<CreditCardMetaData>() {
            @Override
            public CreditCardMetaData createFromParcel(Parcel source) {
                return new CreditCardMetaData(source);
            }

            @Override
            public CreditCardMetaData[] newArray(int size) {
                return new CreditCardMetaData[size];
            }
        };
    }

    public CreditCardModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All 16 values are written in declaration order, and the Parcel constructor reads them back
     * in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeInt(this.userCreditCardId);
        dest.writeString(this.ssoUserId);
        dest.writeInt(this.paymentServiceProvider);
        dest.writeString(this.gatewayToken);
        dest.writeParcelable(this.metaData, flags);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.boUsername);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        dest.writeInt(this.reasonCode);
        dest.writeString(this.message);
        dest.writeParcelable(this.additionalInfo, flags);
        dest.writeByte(this.createTokenSuccess ? (byte) 1 : (byte) 0);
        // offer is written last, so the reader takes it only after the createTokenSuccess byte.
        dest.writeParcelable(this.offer, flags);
    }

    protected CreditCardModel(Parcel in) {
        this.version = in.readString();
        this.userCreditCardId = in.readInt();
        this.ssoUserId = in.readString();
        this.paymentServiceProvider = in.readInt();
        this.gatewayToken = in.readString();
        // Each nested object is read with its own class's loader so the Parcel can find its
        // CREATOR; a null written by writeParcelable reads back as null.
        this.metaData = in.readParcelable(CreditCardMetaData.class.getClassLoader());
        this.remark = in.readString();
        this.status = in.readInt();
        this.boUsername = in.readString();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.reasonCode = in.readInt();
        this.message = in.readString();
        this.additionalInfo = in.readParcelable(APIControlledModel.AdditionalInfoModel.class.getClassLoader());
        this.createTokenSuccess = in.readByte() != 0;
        this.offer = in.readParcelable(TakeAwayCheckOutModel.BillingModel.OfferModel.class.getClassLoader());
    }

    public static final Creator<CreditCardModel> CREATOR = new Creator<CreditCardModel>() {
        @Override
        public CreditCardModel createFromParcel(Parcel source) {
            return new CreditCardModel(source);
        }

        @Override
        public CreditCardModel[] newArray(int size) {
            return new CreditCardModel[size];
        }
    };
}
