/*
 * Extends a data provider with reading its current state and resetting it.
 */
package unnamed

interface FrameSource<DATA> : DataProvider<DATA> {

    public abstract fun getState(): DataState<DATA>

    public abstract fun reset()
}
