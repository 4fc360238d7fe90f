/*
 * Holds a card payment session: session, 3-D Secure and transaction ids, currency and amount,
 * redirect and merchant details, region and domain. It also carries card display fields, save-card
 * flags, a reason code, an optional card BIN match result, Google Pay parameters and a captcha
 * request id. It is Parcelable, and the Parcel constructor and writeToParcel share one field order
 * that differs from the declaration order. The two nested Parcelables sit in the middle of that
 * order.
 */
package com.norvitix.android.network.models.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.CardBinRangeMatchResult;
import com.norvitix.android.network.models.GooglePayParameter;

public class CreditCardSessionModel implements Parcelable {

    public String sessionId;
    public String currency;
    /**
     * writeDouble and readDouble copy the amount bit for bit as a binary floating-point value.
     */
    public double amount;
    public String version;
    public String redirectUrl;
    public String merchantId;
    public String threeDSecureId;
    public String paymentTransactionId;
    public String userCreditCardId;
    public String region;
    public String domain;

    public boolean saveCard;
    public boolean tempSaveCard;

    public int reasonCode;
    public String cardDisplayName;
    public String expiryMonth;
    public String expiryYear;

    /**
     * Explicitly null until set; writeParcelable carries null, so it survives the round trip.
     */
    public CardBinRangeMatchResult cardBinRangeMatchResult = null;
    public GooglePayParameter googlePayParameter;
    public String captchaRequestId;
    public String merchantName;
    public String merchantUrl;

    public CreditCardSessionModel() {
    }

    /**
     * Wire order: sessionId, currency, amount, version, redirectUrl, merchantId, threeDSecureId,
     * reasonCode, cardDisplayName, saveCard, tempSaveCard, region, paymentTransactionId,
     * expiryMonth, expiryYear, userCreditCardId, domain, the two nested objects, then
     * captchaRequestId, merchantName and merchantUrl. For example, reasonCode is read eighth,
     * right after threeDSecureId, though it is declared after both flags.
     */
    protected CreditCardSessionModel(Parcel in) {
        sessionId = in.readString();
        currency = in.readString();
        amount = in.readDouble();
        version = in.readString();
        redirectUrl = in.readString();
        merchantId = in.readString();
        threeDSecureId = in.readString();
        reasonCode = in.readInt();
        cardDisplayName = in.readString();
        // Each flag takes one byte, 1 for true and 0 for false, saveCard first and then
        // tempSaveCard.
        saveCard = in.readByte() != 0;
        tempSaveCard = in.readByte() != 0;
        region = in.readString();
        paymentTransactionId = in.readString();
        expiryMonth = in.readString();
        expiryYear = in.readString();
        userCreditCardId = in.readString();
        domain = in.readString();
        cardBinRangeMatchResult = in.readParcelable(CardBinRangeMatchResult.class.getClassLoader());
        googlePayParameter = in.readParcelable(GooglePayParameter.class.getClassLoader());
        captchaRequestId = in.readString();
        merchantName = in.readString();
        merchantUrl = in.readString();
    }

    public static final Creator<CreditCardSessionModel> CREATOR = new Creator<CreditCardSessionModel>() {
        @Override
        public CreditCardSessionModel createFromParcel(Parcel in) {
            return new CreditCardSessionModel(in);
        }

        @Override
        public CreditCardSessionModel[] newArray(int size) {
            return new CreditCardSessionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(currency);
        dest.writeDouble(amount);
        dest.writeString(version);
        dest.writeString(redirectUrl);
        dest.writeString(merchantId);
        dest.writeString(threeDSecureId);
        dest.writeInt(reasonCode);
        dest.writeString(cardDisplayName);
        dest.writeByte((byte) (saveCard ? 1 : 0));
        dest.writeByte((byte) (tempSaveCard ? 1 : 0));
        dest.writeString(region);
        dest.writeString(paymentTransactionId);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeString(userCreditCardId);
        dest.writeString(domain);
        // The caller's flags are passed on, so each nested writeToParcel sees the same flags.
        dest.writeParcelable(cardBinRangeMatchResult, flags);
        dest.writeParcelable(googlePayParameter, flags);
        dest.writeString(captchaRequestId);
        dest.writeString(merchantName);
        dest.writeString(merchantUrl);
    }
}
