/*
 * Wraps an existing fragment as a function that returns that same instance on every call.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment

import androidx.fragment.app.Fragment

/**
 * Supplies the given fragment.
 * () -> Fragment
 */
class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
