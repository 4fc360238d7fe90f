/*
 * Location callback tied to a filter fragment that runs a given Runnable once the base class
 * reports that GPS and location permission checks passed. The location itself is not used.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import unnamed.LocationCallbackBase;
import android.content.Context;

import com.norvitix.android.location.NorviTixLocation;

import unnamed.GpsPermissionCallback;

class FilterLocationCallback extends LocationCallbackBase {
    final FilterFragment filterFragment;
    final Runnable onReady;

    FilterLocationCallback(FilterFragment fragment, Context context, Runnable onReady) {
        super(context);
        this.filterFragment = fragment;
        this.onReady = onReady;
    }

    @Override
    public void onGpsAndPermissionSuccess(NorviTixLocation norviTixLocation) {
        // Only the success signal matters to the caller, so the NorviTixLocation value is ignored.
        onReady.run();
    }
}
