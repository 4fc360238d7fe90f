package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;

import com.norvitix.android.location.NorviTixLocation;

import unnamed.LocationCallbackBase;

/**
 * Location callback that ignores the location and only calls the fragment's
 * getOnBackPressedDispatcher hook.
 */
final class FilterBarFragment$1 extends LocationCallbackBase {
    private FilterBarFragment fragment;

    FilterBarFragment$1(FilterBarFragment filterBarFragment, Context context) {
        super(context);
        this.fragment = filterBarFragment;
    }

    @Override
    public final void onGpsAndPermissionSuccess(final NorviTixLocation location) {
        this.fragment.getOnBackPressedDispatcher();
    }
}
