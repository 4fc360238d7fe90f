/*
 * Holds three string fields, each initialized to an empty string rather than null.
 */
package com.norvitix.android.network.models;

public class ORGAScreenModel {

    public String _id = "";
    public String et = "";
    public String sn = "";

}
