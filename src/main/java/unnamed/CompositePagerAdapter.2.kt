package unnamed

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * [PagerAdapter] that combines multiple [PagerAdapter]s and provides access via one position.
 *
 * E.g.: If A is a PagerAdapter with size 3 (positions 0-2) and B is a PagerAdapter with size 4
 * (positions 0-3), then the combined CompositePagerAdapter will have size 7 (positions 0-6), where
 * positions 0,1,2 will be handled by A and 3,4,5,6 will be handled by B.
 */
open class CompositePagerAdapter : PagerAdapter(), CompositeAdapter<PagerAdapter> {

    private var pages: List<PagerAdapter> = listOf()

    override fun asAdapter(): PagerAdapter = this

    override fun setAdapters(adapters: List<PagerAdapter>) {
        pages = adapters
    }

    override fun getCount(): Int {
        // Recomputed from the children on every call, so a change in a child's count shows up here
        // without any extra bookkeeping.
        return pages.sumOf { it.count }
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Only children that are ItemOwningAdapter can match, and only for items they own.
        return pages.any { adapter ->
            (adapter is ItemOwningAdapter) && adapter.ownsItem(item) && adapter.isViewFromObject(view, item)
        }
    }

    /**
     * Instantiate the view for the item at given `position`
     */
    override fun instantiateItem(container: ViewGroup, position: Int) =
        resolvePage(position) { adapter, pos ->
            adapter.instantiateItem(container, pos) ?: super.instantiateItem(container, position)
        }

    /**
     * The View-based overloads are final and keep the base behaviour, so subclasses can only
     * customise the ViewGroup versions.
     */
    final override fun instantiateItem(container: View, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    /**
     * Destroy item at given `position`
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        return resolvePage(position) { adapter, pos ->
            adapter.destroyItem(container, pos, item)
        }
    }

    final override fun destroyItem(container: View, position: Int, item: Any) {
        super.destroyItem(container, position, item)
    }

    /**
     * Notify page change
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        return resolvePage(position) { adapter, pos ->
            adapter.setPrimaryItem(container, pos, item)
        }
    }

    final override fun setPrimaryItem(container: View, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
    }

    /**
     * Indicate startUpdate was called
     */
    override fun startUpdate(container: ViewGroup) {
        pages.forEach { adapter ->
            adapter.startUpdate(container)
        }
    }

    final override fun startUpdate(container: View) {
        super.startUpdate(container)
    }

    /**
     * Indicate finishUpdate was called
     */
    override fun finishUpdate(container: ViewGroup) {
        pages.forEach { adapter ->
            adapter.finishUpdate(container)
        }
    }

    final override fun finishUpdate(container: View) {
        super.finishUpdate(container)
    }

    override fun getItemPosition(item: Any): Int {
        // The first owning child decides the position. Items owned by no child get the base
        // PagerAdapter answer.
        val adapter = pages.firstOrNull { (it is ItemOwningAdapter) && it.ownsItem(item) } ?: return super.getItemPosition(item)
        return adapter.getItemPosition(item)
    }

    override fun saveState(): Parcelable? {
        val states = pages.map(PagerAdapter::saveState)
        // Wraps the child states only when at least one child has state, in list order. This order
        // must be kept for restoreState.
        return if (states.any { it != null }) {
            ItemOwningAdapter.SavedState(states)
        } else {
            super.saveState()
        }
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val savedState = state as? ItemOwningAdapter.SavedState
        // Saved states are matched to children by index. The adapter list must be in the same
        // order and at least as long as when the state was saved.
        savedState?.adapterStates()?.forEachIndexed { index, parcelable ->
            pages[index].restoreState(parcelable, loader)
        }
    }

    override fun notifyDataSetChanged() {
        pages.forEach(PagerAdapter::notifyDataSetChanged)
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        // Observers go to every child, so a notifyDataSetChanged on any child reaches whoever
        // observes this adapter.
        pages.forEach { it.registerDataSetObserver(observer) }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        pages.forEach { it.unregisterDataSetObserver(observer) }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return resolvePage(position, PagerAdapter::getPageTitle)
    }

    override fun getPageWidth(position: Int): Float {
        return resolvePage(position, PagerAdapter::getPageWidth)
    }

    /**
     * Resolve the [PagerAdapter] that the given [position] is associated with. Pass the
     * [PagerAdapter] and its relative position for the given block.
     *
     * @return result of calling block with the resolved [PagerAdapter] and its relative position
     * @throws IllegalStateException if there's no [PagerAdapter] associated with the given
     * position. For example, giving a value that is out of bound results in an exception being
     * thrown
     */
    private inline fun <R> resolvePage(position: Int, block: (PagerAdapter, childPosition: Int) -> R): R {
        var startPosition = 0
        // Walks the children in list order, each covering [start, start + count). With A of size 3
        // and B of size 4, position 4 gives B at relative position 1. An empty list or a position
        // outside 0 until count reaches the throw.
        pages.forEach { adapter ->
            val endPosition = startPosition + adapter.count
            if (startPosition <= position && endPosition > position) {
                val relativePosition = position - startPosition
                return block(adapter, relativePosition)
            }
            startPosition = endPosition
        }
        throw IllegalStateException("position$position not available while count is $count")
    }
}
