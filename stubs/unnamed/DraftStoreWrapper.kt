// Stand-in for the video editor SDK's missing draft-store wrapper (unnamed.DraftStoreWrapper): passes every
// call to the wrapped store, one call at a time (the draft list reloads off the main thread).
package unnamed

import com.ss.ugc.android.editor.core.draft.DraftItem

class DraftStoreWrapper(private val base: DraftStore) : DraftStore {
    @Synchronized override fun clear() = base.clear()
    @Synchronized override fun remove(id: String) = base.remove(id)
    @Synchronized override fun add(draftItem: DraftItem) = base.add(draftItem)
    @Synchronized override fun get(id: String?): DraftItem? = base.get(id)
    @Synchronized override fun getAll(): HashMap<String, DraftItem> = base.getAll()
    @Synchronized override fun refresh() = base.refresh()
    @Synchronized override fun list(): ArrayList<DraftItem> = base.list()
}
