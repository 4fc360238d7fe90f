/*
 * Shows each message from the view model's showToast flow as a short toast, using the fragment's
 * context.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.widget.Toast
import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeToasts(fragment: FilterFragment) {
    fragment.filterViewModel.showToast.collectLatest {
        Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
    }
}
