/*
 * Wraps one fixed Fragment as a function that returns it.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
