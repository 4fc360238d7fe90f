/*
 * Lowercases a filter-bar option's search key as a function value.
 */
package com.norvitix.android.ui.activity.sr1.list.viewmodel

import com.norvitix.android.network.models.FilterBarOptionModel
import java.util.Locale

internal object SearchKeyLowercaser : Function1<FilterBarOptionModel, CharSequence> {
    override fun invoke(it: FilterBarOptionModel): CharSequence {
        // Locale.ROOT keeps the result independent of the device locale.
        return it.searchKey.lowercase(Locale.ROOT)
    }
}
