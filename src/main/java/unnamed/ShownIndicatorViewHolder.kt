/*
 * An indicator holder variant: the plain refresh shows only the indicator view, while the indexed
 * refresh shows both it and the multi-select view.
 */
package unnamed

import android.view.View

class ShownIndicatorViewHolder(itemView: View) : IndicatorViewHolder(itemView) {
    override fun refreshIndicators() {
        setVisibleOrGone(indicatorView, true)
        setVisibleOrGone(multiSelectedView, false)
    }

    override fun refreshIndicators(index: Int) {
        setVisibleOrGone(indicatorView, true)
        setVisibleOrGone(multiSelectedView, true)
    }
}
