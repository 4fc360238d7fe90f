package com.peltero.calvitec.EMV.EmvReader.model;

/** The card data read from track 2 (TrackUtils.extractTrack2Data fills it). */
public class EmvCard {
    private String cardNumber;
    /** MM/YY. */
    private String expireDate;
    private Service service;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setService(Service service) {
        this.service = service;
    }
}
