/*
 * Wraps a single AddressModel under the field name result.
 */
package com.norvitix.android.network.models;

import com.norvitix.android.network.models.foodpanda.AddressModel;

public class PlaceDetailModel {
    public AddressModel result;
}
