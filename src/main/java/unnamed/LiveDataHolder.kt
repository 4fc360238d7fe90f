package unnamed

import androidx.lifecycle.LiveData

import kotlin.Pair

/**
 * Holds values of type [DATA] paired with an integer and exposes them as [LiveData].
 */
public interface LiveDataHolder<DATA> : DataHolder<DATA> {
    /**
     * Each value travels paired with an Int, and liveData and stream emit that same pair.
     */
    public fun update(value: Pair<DATA, Int>)
    public fun convert(value: Pair<String, String>): DATA
    public fun liveData(): LiveData<Pair<DATA, Int>>

    public fun refresh()

    public fun stream(): DataStream<Pair<DATA, Int>>
}
