/*
 * Maps a numeric filter fragment id to a new FilterFragment subclass and attaches the caller's
 * arguments bundle to it.
 */
package com.norvitix.android.ui.activity.filter;

import android.os.Bundle;

import com.norvitix.android.ui.activity.filter.fragment.AdvancedSearchFilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.BookingSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.BookmarkSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.BuffetSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.CouponSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.HotpotSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.JobFilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.MMSSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.NearbySr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.NightMarketSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.NormalSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.VoucherSr1FilterFragment;

public final class FilterFragmentFactory {

    /**
     * Ids 1 to 5 and 7 to 13 each select one fragment type. Id 6 has no case, so it and any other
     * unlisted id go to the default NormalSr1FilterFragment, the same type as id 1. Every call
     * creates a new fragment, so two calls with the same id never share an instance.
     */
    public static FilterFragment newInstance(int pFilterFragmentId, Bundle pBundle) {
        FilterFragment pFilterFragment;
        // Every branch, the default included, assigns pFilterFragment, so the method never returns
        // null.
        switch (pFilterFragmentId) {
            case 1:
                pFilterFragment = new NormalSr1FilterFragment();
                break;
            case 2:
                pFilterFragment = new NearbySr1FilterFragment();
                break;
            case 3:
                pFilterFragment = new BuffetSr1FilterFragment();
                break;
            case 4:
                pFilterFragment = new HotpotSr1FilterFragment();
                break;
            case 5:
                pFilterFragment = new NightMarketSr1FilterFragment();
                break;
            case 7:
                pFilterFragment = new BookmarkSr1FilterFragment();
                break;
            case 8:
                pFilterFragment = new AdvancedSearchFilterFragment();
                break;
            case 9:
                pFilterFragment = new VoucherSr1FilterFragment();
                break;
            case 10:
                pFilterFragment = new CouponSr1FilterFragment();
                break;
            case 11:
                pFilterFragment = new BookingSr1FilterFragment();
                break;
            case 12:
                pFilterFragment = new JobFilterFragment();
                break;
            case 13:
                pFilterFragment = new MMSSr1FilterFragment();
                break;
            default:
                pFilterFragment = new NormalSr1FilterFragment();
                break;
        }
        // A null bundle skips setArguments entirely, so the fragment keeps no arguments. A
        // non-null bundle is attached as given; for example, newInstance(12, args) returns a
        // JobFilterFragment that carries args.
        if (pBundle != null) {
            pFilterFragment.setArguments(pBundle);
        }
        return pFilterFragment;
    }
}
