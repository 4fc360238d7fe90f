/*
 * Maps an integer filter type to a fresh FilterFragment subclass and attaches an optional
 * arguments bundle. Known codes each get their own fragment class, and every other code goes to
 * the default branch. The switch always assigns a fragment, so the method never returns null. Each
 * call builds a new instance, so callers do not share fragments between calls.
 */
package unnamed;

import android.os.Bundle;

import com.norvitix.android.ui.activity.filter.ORPaySr1FilterFragment;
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
import com.norvitix.android.ui.activity.filter.fragment.NewPoiSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.NightMarketSr1FilterFragment;
import com.norvitix.android.ui.activity.filter.fragment.NormalSr1FilterFragment;

public final class FilterFragmentFactory {

    /**
     * type selects the fragment class; bundle, if not null, becomes the fragment's arguments
     * unchanged.
     */
    public static FilterFragment createFilterFragment(int type, Bundle bundle) {
        FilterFragment filterFragment;

        // Codes not listed here fall back to NormalSr1FilterFragment, including 1, 6 and any
        // negative value, so no type yields null. Cases 8 and 12 come from the other version of
        // this factory (filter/FilterFragmentFactory): quick search opens type 8, jobs SR1 type 12.
        switch (type) {
            case 2:
                filterFragment = new NearbySr1FilterFragment();
                break;
            case 3:
                filterFragment = new BuffetSr1FilterFragment();
                break;
            case 4:
                filterFragment = new HotpotSr1FilterFragment();
                break;
            case 5:
                filterFragment = new NightMarketSr1FilterFragment();
                break;
            case 7:
                filterFragment = new BookmarkSr1FilterFragment();
                break;
            case 8:
                filterFragment = new AdvancedSearchFilterFragment();
                break;
            case 9:
                // Written as a fully qualified name, but it is the same package as the imported
                // fragments.
                filterFragment = new com.norvitix.android.ui.activity.filter.fragment.VoucherSr1FilterFragment();
                break;
            case 10:
                filterFragment = new CouponSr1FilterFragment();
                break;
            case 11:
                filterFragment = new BookingSr1FilterFragment();
                break;
            case 12:
                filterFragment = new JobFilterFragment();
                break;
            case 13:
                filterFragment = new MMSSr1FilterFragment();
                break;
            case 14:
                filterFragment = new NewPoiSr1FilterFragment();
                break;
            case 15:
                filterFragment = new ORPaySr1FilterFragment();
                break;
            default:
                filterFragment = new NormalSr1FilterFragment();
                break;
        }

        // With a null bundle the arguments are never set, so the fragment's getArguments() returns
        // null and it must cope with that.
        if (bundle != null) {
            // Arguments have to be set now, before the fragment is added to a manager; Android
            // rejects setArguments once the fragment's state is saved.
            filterFragment.setArguments(bundle);
        }

        return filterFragment;
    }
}
