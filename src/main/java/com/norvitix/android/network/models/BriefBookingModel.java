/*
 * Holds the last booking time as a string together with a seat count.
 */
package com.norvitix.android.network.models;

public class BriefBookingModel {
    public String lastBookingTime;
    public int bookingSeatCount;
}
