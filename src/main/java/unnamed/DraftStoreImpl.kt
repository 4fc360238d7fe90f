/*
 * DraftStoreImpl forwards every DraftStore call to one wrapped store that is built on first use.
 * Because the store is built lazily, the session's state when the first call is made decides
 * whether the cached store or a new default store is used.
 */
package unnamed

import com.ss.ugc.android.editor.core.draft.DraftItem

class DraftStoreImpl(val host: EditorHost) : DraftStore {
    // Uses the store cached in the session if present, otherwise creates one; both are wrapped.
    private val store: DraftStore by lazy {
        val base: DraftStore = if (EditorRuntime.session().cachedStore() != null) {
            // This reads cachedStore() again after the null check, so the !! relies on both calls
            // returning the same value.
            EditorRuntime.session().cachedStore()!!
        } else {
            // This needs host.activity to be available at first use.
            DefaultDraftStore(host.activity, EditorRuntime.session().draftContext())
        }
        DraftStoreWrapper(base)
    }

    override fun clear() = store.clear()
    override fun remove(id: String) = store.remove(id)
    override fun add(draftItem: DraftItem) = store.add(draftItem)
    override fun get(id: String?): DraftItem? = store.get(id)
    override fun getAll(): HashMap<String, DraftItem> = store.getAll()
    override fun refresh() = store.refresh()
    override fun list(): ArrayList<DraftItem> = store.list()
}
