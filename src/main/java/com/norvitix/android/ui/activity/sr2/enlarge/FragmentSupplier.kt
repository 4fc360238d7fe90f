/*
 * Returns the same fragment instance on every call, so it can serve as a fixed owner producer.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment {
    return fragment
  }
}
