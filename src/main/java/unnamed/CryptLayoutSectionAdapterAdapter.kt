/*
 * Supplies a recycler item whose holder shows three nested lists backed by the adapters passed in.
 * createViewHolder inflates a fresh binding, stores it in layoutBinding and arms shouldBind.
 * onBindViewHolder then attaches layout managers and adapters only when armed, or when
 * onViewRecycled has cleared the second list's layout manager. Span counts are read at attach
 * time, so changing spanCount or spanCountLarge affects only the next attach.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvitix.android.R

/**
 * Section holding three nested lists, each fed by one of the given adapters. The adapters are
 * attached once per inflated binding and again after the holder is recycled, not on every bind.
 */
class CryptLayoutSectionAdapterAdapter(
    private val visibility:String,
    private val firstAdapter: SectionAdapter,
    private val secondAdapter:SectionAdapter,
    private val thirdAdapter:SectionAdapter): NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>()  {
    override fun getLayoutId(): Int {
        return R.layout.profile_section_layout
    }

    companion object {
        const val MAX_SPAN_COUNT = 8
    }
    /**
     * Set only by inflateHolder and cleared by bindHolder, so later binds of the same holder skip
     * bindAdapters unless the holder was recycled.
     */
    private var shouldBind = false
    /**
     * Holds the most recently inflated binding; createHolder wraps it, so calling createHolder
     * before inflateHolder throws UninitializedPropertyAccessException.
     */
    private lateinit var layoutBinding: ProfileSectionLayoutBinding

    /**
     * Column count of the second list's grid, read each time bindAdapters runs; spanCountLarge
     * plays the same role for the third list.
     */
    var spanCount = 4
    var spanCountLarge = 4

    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder {
        return inflateHolder(parent)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        bindHolder(holder as ProfileSectionViewHolder?)
    }

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder {
        return createHolder(view)
    }

    /**
     * Does not use the passed view; the holder wraps whatever binding the last inflateHolder call
     * stored.
     */
    protected fun createHolder(view: View?): ProfileSectionViewHolder {
        val holder = ProfileSectionViewHolder(layoutBinding)
        return holder
    }

    fun inflateHolder(parent: ViewGroup?): ProfileSectionViewHolder {
        val binding = ProfileSectionLayoutBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false)
        // The context becomes lifecycle owner only if it implements LifecycleOwner; otherwise null
        // is assigned.
        binding.lifecycleOwner = parent?.context  as? LifecycleOwner
        this.layoutBinding = binding
        this.shouldBind = true
        return ProfileSectionViewHolder(binding)
    }

    protected fun bindHolder(holder: ProfileSectionViewHolder?) {
        // The second list's layout manager acts as a marker: onViewRecycled nulls it, so a
        // recycled holder reattaches even when shouldBind is already false.
        if (shouldBind || holder?.binding?.secondRecyclerView?.layoutManager == null) {
            shouldBind = false
            holder?.bindAdapters()
        }
    }
    inner class ProfileSectionViewHolder(val binding: ProfileSectionLayoutBinding): NorviTixRecyclerViewHolder(binding.root)  {

        init {
            // Decorations and scrolling flags are set once per holder here rather than in
            // bindAdapters, so repeated attaches do not stack extra SectionItemDecoration
            // instances.
            ViewCompat.setNestedScrollingEnabled(binding.firstRecyclerView, false)
            if (binding.firstRecyclerView.layoutManager == null)
                binding.firstRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.secondRecyclerView.addItemDecoration(SectionItemDecoration(binding.root.context))
            ViewCompat.setNestedScrollingEnabled(binding.secondRecyclerView, false)
            binding.thirdRecyclerView.addItemDecoration(SectionItemDecoration(binding.root.context))
            ViewCompat.setNestedScrollingEnabled(binding.thirdRecyclerView, false)
        }

        fun bindAdapters() {
            // The first list keeps a fixed two-column grid and gets a new one only if recycling
            // removed it.
            if (binding.firstRecyclerView.layoutManager == null)
                binding.firstRecyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.firstRecyclerView.adapter = firstAdapter
            // The second and third lists get new managers on every attach so current span counts
            // apply; for example, spanCount 4 gives four columns.
            binding.secondRecyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            binding.secondRecyclerView.adapter = secondAdapter
            binding.thirdRecyclerView.layoutManager = StaggeredGridLayoutManager(spanCountLarge, StaggeredGridLayoutManager.VERTICAL)
            binding.thirdRecyclerView.adapter = thirdAdapter
            // isPrivate is true only for the exact string "private"; executePendingBindings
            // applies it immediately instead of on the next frame.
            binding.isPrivate = visibility == "private"
            binding.executePendingBindings()
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            // Clearing all three managers forces bindHolder to reattach everything the next time
            // this holder is bound.
            binding.secondRecyclerView.layoutManager = null
            binding.firstRecyclerView.layoutManager = null
            binding.thirdRecyclerView.layoutManager = null
        }
    }
}
