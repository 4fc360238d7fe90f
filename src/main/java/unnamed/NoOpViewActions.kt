/*
 * Implements ViewActions so that every action does nothing and every query returns a fixed answer:
 * zero, false or null. The class is open, so a subclass can override only the members it needs.
 */
package unnamed

internal open class NoOpViewActions : ViewActions {
    override fun getDuration(): Long = 0L

    override fun toggle(enabled: Boolean) {}
    override fun updateText(text: String, enabled: Boolean) {}
    /**
     * Returns null rather than an empty array, so callers must handle null.
     */
    override fun getIds(): IntArray? = null
    override fun reset() {}
    override fun select(view: TargetView, index: Int) {}
    override fun isReady(): Boolean = false
    override fun attach(view: TargetView) {}
    override fun setLabel(view: TargetView, text: String) {}
    override fun isActive(): Boolean = false
    override fun findTarget(view: TargetView): TargetInfo? = null
    override fun selectWithCallback(view: TargetView, index: Int, function: (Int) -> Unit) {}
    override fun clear() {}
    override fun setEnabled(enabled: Boolean) {}
    override fun loadItems(ids: IntArray, start: Int, count: Int, callback: LoadCallback) {}
}
