/*
 * Records a selected or unselected state for each item in one of two maps, keyed by the string
 * keyOf gives. Items for which isAlternate is true go in one map and all others go in the second.
 * select and deselect write through mapFor and return the state they stored, and getState reads
 * from the same map. clear empties one map or both, chosen by media type. KeyedStore casts each
 * item to ScalarKey and forwards every lookup to UriSource.DEFAULT.
 */
package unnamed

import android.net.Uri
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

abstract class SelectionStore<DATA> : ScrollSource<DATA>, UriSource<DATA> {
    private val primaryStates = HashMap<String, MaterialSelectedState>()
    private val alternateStates = HashMap<String, MaterialSelectedState>()

    /**
     * Null means neither select nor deselect has run for this key since the last clear that
     * covered its map.
     */
    override fun getState(data: DATA): MaterialSelectedState? = mapFor(data)[keyOf(data)]

    override fun select(data: DATA): MaterialSelectedState {
        // Two items with equal keys in the same map share one entry, so the later call decides
        // their shared state.
        mapFor(data)[keyOf(data)] = MaterialSelectedState.SELECTED
        return MaterialSelectedState.SELECTED
    }

    override fun deselect(data: DATA): MaterialSelectedState {
        mapFor(data)[keyOf(data)] = MaterialSelectedState.NON_SELECTED
        return MaterialSelectedState.NON_SELECTED
    }

    // Alternate items (cleared with VIDEO) and primary items (cleared with IMAGE) are tracked apart
    private fun mapFor(data: DATA): HashMap<String, MaterialSelectedState> {
        return if (isAlternate(data)) {
            return alternateStates
        } else {
            return primaryStates
        }
    }

    override fun clear(type: LocalMediaCategory.Type) {
        when (type) {
            LocalMediaCategory.Type.VIDEO -> {
                alternateStates.clear()
            }

            LocalMediaCategory.Type.IMAGE -> {
                primaryStates.clear()
            }

            LocalMediaCategory.Type.ALL -> {
                alternateStates.clear()
                primaryStates.clear()
            }

            else -> {}
        }
    }

    override fun isSelected(data: DATA): Boolean = SelectionStates.stateOf(this, data).isSelected

    override fun isNotSelected(data: DATA): Boolean = !SelectionStates.stateOf(this, data).isSelected

    open class KeyedStore : SelectionStore<Any>() {
        private val delegate: UriSource.Keyed = UriSource.DEFAULT

        /**
         * An item that is not a ScalarKey makes these casts throw ClassCastException.
         */
        override fun keyOf(data: Any): String = delegate.labelOf(data as ScalarKey)
        override fun isAlternate(data: Any): Boolean = delegate.isAlternateOf(data as ScalarKey)
        override fun indexOf(data: Any): Int = delegate.indexOf(data as ScalarKey)
        override fun getUri(data: Any): Uri = delegate.getUriOf(data as ScalarKey)
        override fun sizeOf(data: Any): Long = delegate.sizeOf(data as ScalarKey)
        override fun nameOf(data: Any): String = delegate.nameOf(data as ScalarKey)
        override fun rankOf(data: Any): Int = delegate.rankOf(data as ScalarKey)
        override fun tagOf(data: Any): String = delegate.tagOf(data as ScalarKey)
        override fun stampOf(data: Any): Long = delegate.stampOf(data as ScalarKey)
    }
}
