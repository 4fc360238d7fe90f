/*
 * Function object that returns the same wrapped fragment instance on every call.
 */
package com.norvitix.android.ui.activity.sr1.list

import androidx.fragment.app.Fragment

class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
