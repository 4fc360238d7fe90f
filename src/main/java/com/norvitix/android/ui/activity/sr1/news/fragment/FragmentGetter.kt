/*
 * Wraps one fragment as a function that always returns that instance.
 */
package com.norvitix.android.ui.activity.sr1.news.fragment

import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
