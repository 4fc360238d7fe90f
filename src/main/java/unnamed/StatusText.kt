/*
 * An interface for a data view that also exposes an integer state source and accepts a progress
 * value.
 */
package unnamed

interface StatusText<DATA> : DataView<DATA> {

    fun getState(): StateSource<Int>

    fun setProgress(progress: Float)

}
