package com.norvitix.android.network.models;

/** The status of a saved credit card (CreditCardModel.status). */
public enum CreditCardStatus {
    Active(10),
    Expired(20);

    public final int status;

    CreditCardStatus(int status) {
        this.status = status;
    }
}
