/*
 * A predicate that is true only when SearchKeyListEditor.getJSHierarchy returns exactly 6 for the
 * given key.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import unnamed.SearchKeyListEditor

internal object HierarchyIsSix : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        return SearchKeyListEditor.getJSHierarchy(key) == 6
    }
}
