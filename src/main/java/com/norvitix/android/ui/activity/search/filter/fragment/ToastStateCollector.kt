/*
 * Shows each message from the view model's showToast flow as a short toast. The scope overload
 * suspends while it collects, and collectLatest cancels an unfinished handler when a newer message
 * arrives.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.widget.Toast
import com.norvitix.android.NorviTixApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ToastStateCollector(private val fragment: NewsFilterFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.showToast.collectLatest { str: String -> invoke(str) }
    }

    suspend operator fun invoke(str: String) {
        // The application instance serves as the toast's context.
        val application = NorviTixApplication.getInstance(arrayOf<Any>(), -2146534999,
                2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        Toast.makeText(application, str, Toast.LENGTH_SHORT).show()
    }
}
