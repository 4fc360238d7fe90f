/*
 * Supplies the same Fragment instance every time it is invoked.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
