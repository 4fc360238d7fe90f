/*
 * Plain holder for a success flag, reason code and message, with no methods.
 */
package com.norvitix.android.network.models;

public class ThirdPartyAuthModel {
    public boolean success;
    public int reasonCode;
    public String message;
}
