/*
 * Returns the same fragment instance, captured at construction, on every call.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import androidx.fragment.app.Fragment

/**
 * Provides the given fragment.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
