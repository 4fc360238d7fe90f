/*
 * Bundles the card details for a gateway session: saved-card id, card type as an int, bank code,
 * session id, an optional save-card choice, the full session object, card number and display name.
 * Fields are parcelled in declaration order. The nested CreditCardSessionModel is written with
 * writeParcelable and read back through its own class loader.
 */
package com.norvitix.android.network.models.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

public class MpgsModel implements Parcelable {
    public String userCreditCardId;
    public int cardType;
    public String bankCode;
    public String sessionId;
    /**
     * A boxed Boolean has three states, true, false or null when unset; writeValue and readValue
     * keep the null, which a single byte could not.
     */
    public Boolean saveCard;
    public CreditCardSessionModel session;
    public String cardNumber;
    public String cardDisplayName;

    public MpgsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userCreditCardId);
        dest.writeInt(this.cardType);
        dest.writeString(this.bankCode);
        dest.writeString(this.sessionId);
        dest.writeValue(this.saveCard);
        dest.writeParcelable(this.session, flags);
        dest.writeString(this.cardNumber);
        dest.writeString(this.cardDisplayName);
    }

    protected MpgsModel(Parcel in) {
        this.userCreditCardId = in.readString();
        this.cardType = in.readInt();
        this.bankCode = in.readString();
        this.sessionId = in.readString();
        this.saveCard = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Read after saveCard and before cardNumber, mirroring writeToParcel; a null session comes
        // back as null.
        this.session = in.readParcelable(CreditCardSessionModel.class.getClassLoader());
        this.cardNumber = in.readString();
        this.cardDisplayName = in.readString();
    }

    public static final Creator<MpgsModel> CREATOR = new Creator<MpgsModel>() {
        @Override
        public MpgsModel createFromParcel(Parcel source) {
            return new MpgsModel(source);
        }

        @Override
        public MpgsModel[] newArray(int size) {
            return new MpgsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
