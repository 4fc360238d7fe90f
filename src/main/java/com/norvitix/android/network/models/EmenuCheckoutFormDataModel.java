/*
 * Collects a contact person, urgent and cutlery flags and special request text. Both flags default
 * to false, and the other fields default to null.
 */
package com.norvitix.android.network.models;

public class EmenuCheckoutFormDataModel{
    public TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel contactPersonModel;
    public boolean isUrgentOrder;
    public boolean hasCutlery;
    public String specialReques;
}
