/*
 * Tracks selections as per-label counts rather than flags, kept in one of two maps chosen by
 * isVisible. select adds one, deselect subtracts one with a floor of zero, and any count above
 * zero reads as SELECTED. clear empties one or both maps by category type. ScalarSelectionTable is
 * a concrete table that forwards each provider lookup to MaterialInfoProvider.DEFAULT.
 */
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

abstract class MaterialSelectionTable<DATA>
    : MaterialSelectionStore<DATA>, MaterialInfoProvider<DATA> {

    /**
     * Holds counts for items whose isVisible is true; VIDEO and ALL clear it.
     */
    private val videoCounts = hashMapOf<String, Int>()
    /**
     * Holds counts for items whose isVisible is false; IMAGE and ALL clear it.
     */
    private val imageCounts = hashMapOf<String, Int>()

    /**
     * Returns null for a label never counted in its map; a label deselected back to zero gives
     * NON_SELECTED instead.
     */
    override fun getSelectionState(data: DATA): MaterialSelectedState? {
        return countsFor(data)[getLabel(data)]?.stateOf()
    }

    /**
     * Two items sharing a label both add to one count: selecting twice gives 2, and one deselect
     * leaves 1, still SELECTED.
     */
    override fun select(data: DATA): MaterialSelectedState {
        val counts = countsFor(data)
        val currentCount = counts[getLabel(data)] ?: 0

        counts[getLabel(data)] = currentCount + 1
        return MaterialSelectedState.SELECTED
    }

    /**
     * An unknown label returns NON_SELECTED and adds no entry.
     */
    override fun deselect(data: DATA): MaterialSelectedState {
        val counts = countsFor(data)
        val currentCount = counts[getLabel(data)]

        return if (currentCount != null) {
            // Starting from 1 this gives 0 (NON_SELECTED); starting from 0, coerceIn(0, 0) keeps
            // 0, so the count never goes negative.
            val newCount = currentCount
                .minus(1)
                .coerceIn(0, currentCount)
            counts[getLabel(data)] = newCount
            newCount.stateOf()
        } else {
            MaterialSelectedState.NON_SELECTED
        }
    }

    /**
     * An item must give the same isVisible result on select and deselect to reach the same count.
     */
    private fun countsFor(data: DATA) = if (isVisible(data)) {
        videoCounts
    } else {
        imageCounts
    }

    private fun Int.stateOf() = if (this > 0) {
        MaterialSelectedState.SELECTED
    } else {
        MaterialSelectedState.NON_SELECTED
    }

    /**
     * Any other type value leaves both maps untouched.
     */
    override fun clear(type: LocalMediaCategory.Type) {
        when (type) {
            LocalMediaCategory.Type.VIDEO -> {
                videoCounts.clear()
            }
            LocalMediaCategory.Type.IMAGE -> {
                imageCounts.clear()
            }
            LocalMediaCategory.Type.ALL -> {
                videoCounts.clear()
                imageCounts.clear()
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun isSelected(data: DATA): Boolean {
        return Lang.getSelectedState(this, data).isSelected()
    }

    /**
     * No limit is enforced, so every item can be selected.
     */
    override fun canSelect(data: DATA): Boolean {
        return true
    }

    /**
     * hasAlphaScale picks the count map, and the scalar label is the count key.
     */
    open class ScalarSelectionTable : MaterialSelectionTable<ScalarItem>() {
        private val source = MaterialInfoProvider.DEFAULT

        override fun getName(data: ScalarItem) = source.getScalarName(data)

        override fun isVisible(data: ScalarItem) = source.hasAlphaScale(data)

        override fun getId(data: ScalarItem) = source.getScalarId(data)

        override fun getCount(data: ScalarItem) = source.getCount(data)

        override fun getTime(data: ScalarItem) = source.getTimeValue(data)

        override fun getSize(data: ScalarItem) = source.getScalarSize(data)

        override fun getUri(data: ScalarItem) = source.getUriOf(data)

        override fun getLabel(data: ScalarItem) = source.getScalarLabel(data)

        override fun getText(data: ScalarItem) = source.getScalarText(data)
    }
}
