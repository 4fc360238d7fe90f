/*
 * Carries one payment choice for the selection list: an optional saved card, an optional offer
 * shown with it, the payment gateway, and whether it is selected. It is Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order.
 */
package com.norvitix.android.ui.activity.takeaway.paymentMethodSelectionLayer;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvitix.android.network.models.TakeAwayCheckOutModel;
import com.norvitix.android.network.models.creditcard.CreditCardModel;

import com.norvitix.android.network.models.PaymentGateway;

public class CardInfoModel implements Parcelable {
    private PaymentGateway payMethodGateWayEnum;
    /**
     * Public and mutable; the card row's click handler sets it to true on the shared instance.
     */
    public boolean isSelect;
    public CreditCardModel creditCardModel;
    public TakeAwayCheckOutModel.BillingModel.OfferModel offerModel;

    private CardInfoModel(){}

    public CardInfoModel(CreditCardModel creditCardModel, TakeAwayCheckOutModel.BillingModel.OfferModel offerModel, PaymentGateway payMethodGateWayEnum){
        this.creditCardModel = creditCardModel;
        this.offerModel = offerModel;
        this.payMethodGateWayEnum = payMethodGateWayEnum;
    }

    /**
     * True only for PaymentGateway.Alipay; a null gateway gives false.
     */
    public boolean isAliPay(){
        return payMethodGateWayEnum != null && payMethodGateWayEnum ==PaymentGateway.Alipay ;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The gateway is stored by ordinal, with -1 for null. E.g. the constant at index 2 is
        // written as 2 and rebuilt by values()[2], so reordering PaymentGateway's constants
        // changes what an existing parcel decodes to.
        dest.writeInt(this.payMethodGateWayEnum == null ? -1 : this.payMethodGateWayEnum.ordinal());
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.creditCardModel, flags);
        dest.writeParcelable(this.offerModel, flags);
    }

    protected CardInfoModel(Parcel in) {
        int tmpPayMethodGateWayEnum = in.readInt();
        this.payMethodGateWayEnum = tmpPayMethodGateWayEnum == -1 ? null : PaymentGateway.values()[tmpPayMethodGateWayEnum];
        this.isSelect = in.readByte() != 0;
        // Each nested Parcelable is read with its own class's loader, in the same order as the
        // writeParcelable calls.
        this.creditCardModel = in.readParcelable(CreditCardModel.class.getClassLoader());
        this.offerModel = in.readParcelable(TakeAwayCheckOutModel.BillingModel.OfferModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CardInfoModel> CREATOR = new Parcelable.Creator<CardInfoModel>() {
        @Override
        public CardInfoModel createFromParcel(Parcel source) {
            return new CardInfoModel(source);
        }

        @Override
        public CardInfoModel[] newArray(int size) {
            return new CardInfoModel[size];
        }
    };
}
