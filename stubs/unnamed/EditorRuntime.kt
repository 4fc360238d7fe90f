// Stand-in for the video editor SDK's missing runtime (unnamed.EditorRuntime): the current editor session,
// which may carry a draft store of its own, and the name of the draft storage.
package unnamed

object EditorRuntime {
    private val session = Session()

    fun session(): Session = session

    class Session(private val store: DraftStore? = null) {
        fun cachedStore(): DraftStore? = store
        fun draftContext(): String = "ck_editor_drafts"
    }
}
