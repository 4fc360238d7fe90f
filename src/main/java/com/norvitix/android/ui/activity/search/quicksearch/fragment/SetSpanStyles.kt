/*
 * Holds a fragment and returns that same instance on every invoke.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import androidx.fragment.app.Fragment

class SetSpanStyles(private val fragment: Fragment): () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
