/*
 * Pairs a country code and a region id with a match flag.
 */
package com.norvitix.android.network.models;

public class RegionModel {

    public String countryCode;
    public int regionId;

    public boolean match;
}
