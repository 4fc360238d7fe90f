/*
 * A predicate that is true only for pairs whose map part is non-null.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

internal object HasSecondValue : Function1<Pair<String, Map<String, String>?>, Boolean> {
    override fun invoke(pair: Pair<String, Map<String, String>?>): Boolean {
        return pair.second != null
    }
}
