/*
 * Holds an invoke that does nothing and returns Unit.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

internal object QuickSearchForInit {
    operator fun invoke() {
        // 空操作
    }
}
