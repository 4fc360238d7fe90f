package com.norvitix.android.network.models;

/**
 * Plain id pair with no Parcel support. Unset ids default to 0.
 */
public class CropJobModel {
    public int orDistrictId;
    public int regionId;
}
