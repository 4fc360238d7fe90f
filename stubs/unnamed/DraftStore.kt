// Stand-in for the video editor SDK's missing draft-store interface (unnamed.DraftStore): the saved drafts
// by id. Written from its callers (DraftStoreImpl, DefaultDraftStore, DraftStoreWrapper).
package unnamed

import com.ss.ugc.android.editor.core.draft.DraftItem

interface DraftStore {
    fun clear()
    fun remove(id: String)
    fun add(draftItem: DraftItem)
    fun get(id: String?): DraftItem?
    fun getAll(): HashMap<String, DraftItem>
    fun refresh()
    fun list(): ArrayList<DraftItem>
}
