/*
 * Forwards a result count to the fragment, which shows it on the header bar's confirm button.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

class ResultCountCollector(private val fragment: NewsFilterFragment)  {

    suspend operator fun invoke(count: Int)  {
        val binding = fragment.binding
        fragment.updateSearchCount(binding.headerBar.confirmButton, count)
    }
}
