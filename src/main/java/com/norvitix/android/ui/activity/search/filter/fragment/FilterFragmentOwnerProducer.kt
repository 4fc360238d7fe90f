/*
 * Wraps a fragment as a no-argument function that returns that same fragment on each call.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.fragment.app.Fragment

class FilterFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment = produceFragment()

    fun produceFragment(): Fragment {
        return fragment
    }

}
