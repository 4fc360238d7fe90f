package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.fragment.app.Fragment

/**
 * Returns the Fragment given to the constructor.
 */
class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * This always returns the same instance, and no new Fragment is created.
     */
    override fun invoke(): Fragment = fragment
}
