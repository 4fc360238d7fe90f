/*
 * Turns a selection holder's current item into two live streams by looking the item up in an item
 * source: a pair of positions, and a triple of position, state and item. Nothing is published
 * until observe() registers observers on both the source's items and the selection. A change to
 * either one recomputes both values for the current selection.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

class SelectionLiveData<DATA>(
    private val owner: LifecycleOwner,
    private val source: ItemSource<DATA>?,
    private val selector: SelectionHolder<DATA>?,
    private val equal: (DATA?, DATA?) -> Boolean = { a, b -> a === b }
) : SelectionProvider<DATA> {
    private val countsLive = MutableLiveData<Pair<Int, Int>>()
    private val statesLive = MutableLiveData<Triple<Int, MaterialSelectedState, DATA?>>()

    override val counts: LiveData<Pair<Int, Int>> get() = countsLive
    override val states: LiveData<Triple<Int, MaterialSelectedState, DATA?>> get() = statesLive

    fun observe() = observeWith(owner)

    override fun refresh() {
        currentValue()?.let { source?.select(it) }
    }

    override fun stateOf(item: DATA?): MaterialSelectedState {
        val sel = currentValue()
        return if (equal(sel, item)) MaterialSelectedState.SELECTED else MaterialSelectedState.NON_SELECTED
    }

    private fun currentValue(): DATA? = selector?.selection?.value?.first

    private fun observeWith(o: LifecycleOwner) {
        source?.items()?.observe(o, Observer { currentValue()?.let { updateFor(it) } })
        selector?.selection?.observe(o, Observer { it?.let { pair -> updateFor(pair.first) } })
    }

    // The counts pair holds the previous position first and the new position second.
    private fun updateFor(item: DATA) {
        val position = source?.indexOf(item) ?: -1
        // On the first update there is no earlier value, so the previous position is -1. A null
        // source also gives -1 for the new position.
        val previous = countsLive.value?.second ?: -1
        countsLive.value = previous to position
        statesLive.value = Triple(position, (source?.stateOf(item) ?: MaterialSelectedState.NON_SELECTED), item)
    }
}
