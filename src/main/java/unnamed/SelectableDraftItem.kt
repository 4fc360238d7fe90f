/*
 * Pairs a DraftItem with a mutable flag marking whether it is selected.
 */
package unnamed

import com.ss.ugc.android.editor.core.draft.DraftItem

data class SelectableDraftItem(
    val draftItem: DraftItem,
    var isSelected: Boolean
) {

    override fun toString(): String {
        return "CKOneDraftItem(draftItem=$draftItem, isSelected=$isSelected)"
    }
}
