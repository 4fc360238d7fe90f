/*
 * Merges several child pager adapters into one sequence of pages. The page count is the sum of the
 * children's counts. Calls about a single position go through withAdapterAt, which finds the child
 * and the position inside that child. Calls about the whole adapter, such as update brackets,
 * change notices and observer registration, go to every child in list order. Calls that only have
 * an object go to a child that implements ItemOwner and claims that object. Saved state holds one
 * entry per child, so setChildAdapters has to run before any other call.
 */
package unnamed

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

// Pager adapter that shows the pages of several child adapters one after another.
open class CompositePagerAdapter : TypedPagerAdapter<Any>(), AdapterGroup<TypedPagerAdapter<*>> {
    /**
     * Empty until setChildAdapters is called, so the count is 0 and every call about a position
     * throws.
     */
    private var adapters: List<TypedPagerAdapter<*>> = emptyList()

    override fun asPagerAdapter(): PagerAdapter = this

    override fun setChildAdapters(list: List<TypedPagerAdapter<*>>) {
        // Only swaps the list reference. Observers registered earlier stay attached to the old
        // children and are not moved to the new ones.
        adapters = list
    }

    /**
     * Computed again on every call, so it follows changes in the children's counts.
     */
    override fun getCount(): Int = adapters.sumBy { it.count }

    override fun isViewFromObject(view: View, any: Any): Boolean = adapters.any {
        // A child that does not implement ItemOwner never matches, so its views are not recognized
        // here.
        it is ItemOwner && it.ownsItem(any) && it.isViewFromObject(view, any)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) = withAdapterAt(position) { it, pos ->
        it.destroyItem(container, pos, `object`)
    }

    /**
     * Final, so subclasses can't change the View overloads; they pass straight to the parent
     * class.
     */
    final override fun destroyItem(view: View, i: Int, any: Any) {
        super.destroyItem(view, i, any)
    }

    /**
     * If the child returns null, this falls back to the parent class with the overall position,
     * not the child's own position.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        withAdapterAt(position) { it, pos -> it.instantiateItem(container, pos) ?: super.instantiateItem(container, position) }

    final override fun instantiateItem(view: View, i: Int): Any {
        return super.instantiateItem(view, i)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) = withAdapterAt(position) { it, pos ->
        it.setPrimaryItem(container, pos, `object`)
    }

    final override fun setPrimaryItem(view: View, i: Int, any: Any) {
        super.setPrimaryItem(view, i, any)
    }

    override fun startUpdate(container: ViewGroup) {
        adapters.forEach { it.startUpdate(container) }
    }

    final override fun startUpdate(view: View) {
        super.startUpdate(view)
    }

    override fun finishUpdate(container: ViewGroup) {
        adapters.forEach { it.finishUpdate(container) }
    }

    final override fun finishUpdate(view: View) {
        super.finishUpdate(view)
    }

    override fun getItemPosition(`object`: Any): Int {
        // The first child that claims the object wins. If no child claims it, the parent class
        // decides.
        val adapter = adapters.find {
            (it as? ItemOwner)?.ownsItem(`object`) ?: false
        }
        return adapter?.let { it.getItemPosition(`object`) } ?: super.getItemPosition(`object`)
    }

    override fun saveState(): Parcelable? {
        val childStates = adapters.map { it.saveState() }
        // States are saved only if at least one child returned one. For children states [null, s,
        // null], all three entries are kept, so each index still lines up with its child.
        if (childStates.any { it != null }) {
            return ItemOwner.SavedState(childStates)
        }
        return super.saveState()
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val state = state as? ItemOwner.SavedState
        // Entry i goes to child i, so the children must be set in the same order before restoring.
        // A state of any other type is ignored.
        state?.childStates()?.forEachIndexed { i, childState ->
            adapters[i].restoreState(childState, loader)
        }
    }

    override fun notifyDataSetChanged() {
        // Observers are registered on the children, so notifying each child reaches them.
        adapters.forEach { it.notifyDataSetChanged() }
    }

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapters.forEach { it.registerDataSetObserver(observer) }
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapters.forEach { it.unregisterDataSetObserver(observer) }
    }

    override fun getPageTitle(position: Int): CharSequence? = withAdapterAt(position) { it, pos ->
        it.getPageTitle(pos)
    }

    override fun getPageWidth(position: Int): Float = withAdapterAt(position) { it, pos ->
        it.getPageWidth(pos)
    }

    /**
     * Throws IllegalArgumentException if the child returns null.
     */
    override fun createItem(group: ViewGroup, i: Int): Any = withAdapterAt(i) { it, pos -> requireNotNull(it.createItem(group, pos)) }

    override fun obtainItem(group: ViewGroup, i: Int): Any = withAdapterAt(i) { it, pos -> requireNotNull(it.obtainItem(group, pos)) }

    // Finds the child adapter covering the given position and calls block with the position local to that adapter.
    private inline fun <R> withAdapterAt(position: Int, block: (TypedPagerAdapter<*>, Int) -> R): R {
        // With child counts [3, 0, 2] and position 3, the first range 0..2 misses and the empty
        // child never matches. The third covers 3..4, so block gets that child with position 0.
        // Position 5 throws.
        var currentPosition = 0

        for (adapter in adapters) {
            val newCurrentPosition = currentPosition + adapter.count

            if (currentPosition <= position && newCurrentPosition > position) {
                return block(adapter, position - currentPosition)
            }

            currentPosition = newCurrentPosition
        }

        // Reached for a negative position or one at or beyond the total count.
        throw IllegalStateException("position$position not available while count is $count")
    }
}
