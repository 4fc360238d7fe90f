package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;

import com.norvitix.android.location.NorviTixLocation;

import unnamed.LocationCallbackBase;

/**
 * Same as FilterBarFragment$1, but public: the location is ignored and only the fragment hook is
 * called.
 */
public final class FilterBarFragment$2 extends LocationCallbackBase {
    private FilterBarFragment fragment;

    public FilterBarFragment$2(FilterBarFragment filterBarFragment, Context context) {
        super(context);
        this.fragment = filterBarFragment;
    }

    @Override
    public final void onGpsAndPermissionSuccess(final NorviTixLocation location) {
        this.fragment.getOnBackPressedDispatcher();
    }
}
