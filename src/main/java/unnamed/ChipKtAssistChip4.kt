/*
 * Declares a store of DraftItem entries addressed by string id, exposed both as a list and as an
 * id-keyed map.
 */
package unnamed

import com.ss.ugc.android.editor.core.draft.DraftItem
import java.util.ArrayList
import java.util.HashMap

interface ChipKtAssistChip4 {
    fun addDraft(draftItem: DraftItem)

    fun removeDraft(id: String)

    fun getDrafts(): ArrayList<DraftItem>

    fun getDraft(id: String): DraftItem?

    fun draftMap(): HashMap<String, DraftItem>

    fun clear()

    fun refresh()
}
