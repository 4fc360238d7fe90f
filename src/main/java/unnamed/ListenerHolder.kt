/*
 * Keeps at most one data listener for a cursor-based source; subclasses read it through
 * currentListener, which stays null until setListener is called.
 */
package unnamed

abstract class ListenerHolder<DATA, CURSOR> : CursorDataSource<DATA, CURSOR> {
    private var listener: DataListener<DATA>? = null

    protected val currentListener: DataListener<DATA>?
        get() = listener

    fun setListener(listener: DataListener<DATA>) {
        this.listener = listener
    }
}
