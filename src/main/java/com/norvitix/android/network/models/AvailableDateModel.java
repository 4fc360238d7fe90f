/*
 * Holds one date, its readable form, and whether it is selected.
 */
package com.norvitix.android.network.models;

public class AvailableDateModel {
    public String date;
    public String readable_Date;
    public boolean isSelected;
}
