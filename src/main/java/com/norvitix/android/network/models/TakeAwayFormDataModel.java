/*
 * Groups what a take-away order form collects: payment gateway, cutlery choice, special request
 * text and contact person.
 */
package com.norvitix.android.network.models;

public class TakeAwayFormDataModel {
    public GatewayModel gatewayModel;
    public boolean hasCutlery;
    public String specialReques;
    public TakeAwayCheckOutModel.BillingModel.DetailModel.ContactPersonModel contactPersonModel;
}
