/*
 * An indicator holder variant that hides both the indicator view and the multi-select view on
 * every refresh, with or without an index.
 */
package unnamed

import android.view.View

class HiddenIndicatorViewHolder(itemView: View) : IndicatorViewHolder(itemView) {
    override fun refreshIndicators() {
        setVisibleOrGone(indicatorView, false)
        setVisibleOrGone(multiSelectedView, false)
    }

    override fun refreshIndicators(index: Int) {
        setVisibleOrGone(indicatorView, false)
        setVisibleOrGone(multiSelectedView, false)
    }
}
