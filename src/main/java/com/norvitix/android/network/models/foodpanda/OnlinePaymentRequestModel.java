/*
 * Holds one online payment request and makes it Parcelable; it carries an amount, a store-card
 * flag, encrypted payment data, a card id and an order code. The
 * authorization_3d_secure_complete_automatically flag is final and always true, yet writeToParcel
 * still writes it. For that reason the Parcel constructor must read and discard its byte to stay
 * aligned.
 */
package com.norvitix.android.network.models.foodpanda;

import android.os.Parcel;
import android.os.Parcelable;

public class OnlinePaymentRequestModel implements Parcelable {
    public float amount;
    public boolean is_credit_card_store_active;
    public String encrypted_payment_data;
    public String credit_card_id;
    public String order_code;
    /**
     * Final and set inline, so every instance carries true and neither constructor can change it.
     */
    public final boolean authorization_3d_secure_complete_automatically = true;

    public OnlinePaymentRequestModel() {

    }

    /**
     * Fills every mutable field from its arguments. The argument order (flag, amount, data, card
     * id, order code) differs from the order the fields are declared in.
     */
    public OnlinePaymentRequestModel(boolean is_credit_card_store_active, float amount, String encrypted_payment_data, String credit_card_id, String order_code){
        this.is_credit_card_store_active = is_credit_card_store_active;
        this.amount = amount;
        this.encrypted_payment_data = encrypted_payment_data;
        this.credit_card_id = credit_card_id;
        this.order_code = order_code;
    }

    @Override
    public String toString() {
        return "OnlinePaymentRequestModel{" +
                "amount=" + amount +
                ", is_credit_card_store_active=" + is_credit_card_store_active +
                ", encrypted_payment_data='" + encrypted_payment_data + '\'' +
                ", order_code='" + order_code + '\'' +
                ", authorization_3d_secure_complete_automatically=" + authorization_3d_secure_complete_automatically +
                '}';
    }


    /**
     * Reads in write order: the flag byte, the constant byte, the float amount, then three
     * strings.
     */
    protected OnlinePaymentRequestModel(Parcel in) {
        is_credit_card_store_active = in.readByte() != 0;
        // skip authorization_3d_secure_complete_automatically, which is always true
        in.readByte();
        amount = in.readFloat();
        encrypted_payment_data = in.readString();
        credit_card_id = in.readString();
        order_code = in.readString();
    }

    public static final Creator<OnlinePaymentRequestModel> CREATOR = new Creator<OnlinePaymentRequestModel>() {
        @Override
        public OnlinePaymentRequestModel createFromParcel(Parcel in) {
            return new OnlinePaymentRequestModel(in);
        }

        @Override
        public OnlinePaymentRequestModel[] newArray(int size) {
            return new OnlinePaymentRequestModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (is_credit_card_store_active ? 1 : 0));
        // This byte always holds 1. It is part of the layout, so removing it here also means
        // removing the matching skip in the Parcel constructor.
        dest.writeByte((byte) (authorization_3d_secure_complete_automatically ? 1 : 0));
        dest.writeFloat(amount);
        dest.writeString(encrypted_payment_data);
        dest.writeString(credit_card_id);
        dest.writeString(order_code);
    }
}
