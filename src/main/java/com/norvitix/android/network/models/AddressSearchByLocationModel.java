/*
 * Wraps the list of AddressModel results from an address search by location.
 */
package com.norvitix.android.network.models;

import com.norvitix.android.network.models.foodpanda.AddressModel;

import java.util.List;

public class AddressSearchByLocationModel {
    public List<AddressModel> results;
}
