/*
 * Supplies a single load-state item for a paging list, which shows one POI inside a bottom sheet
 * instead of a loading or error indicator. The adapter inflates ItemPoiBinding, and each bind puts
 * the view model's current POI into the description view. It measures the text with a StaticLayout
 * so the view knows its line count. Each bind also registers one BottomSheetCallback on the shared
 * behavior, replacing the one from the previous bind, and that callback reveals the full text and
 * hides the fade once the sheet expands. The last bound holder is kept so findPoiNameView can
 * reach its views.
 */
package unnamed

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.viewModel.PremiumMenuSubPoiViewModel
import com.norvitix.android.ui.activity.sr2.Sr2Activity

class PremiumPoiLoadStateAdapter(
    val viewModel: PremiumMenuSubPoiViewModel?,
    val activity: NorviTixSuperActivity?,
    val bottomSheetBehavior: BottomSheetBehavior<*>?
) : LoadStateAdapter<PremiumPoiLoadStateAdapter.PoiViewHolder>() {

    /**
     * Last holder passed to bindHolder; stays null until the first bind, so findPoiNameView
     * returns null before then.
     */
    private var holder: PoiViewHolder? = null

    /**
     * Callback currently registered on bottomSheetBehavior; there is one per adapter, so only the
     * most recently bound holder reacts to sheet changes.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onBindViewHolder(holder: PoiViewHolder, loadState: LoadState) {
        bindHolder(holder, loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PoiViewHolder {
        return createHolder(parent, loadState)
    }

    /**
     * The load state is ignored: the item is bound the same way whether loading, failed or idle.
     */
    fun bindHolder(holder: PoiViewHolder, loadState: LoadState) {
        this.holder = holder
        holder.bind()
    }

    fun createHolder(parent: ViewGroup, loadState: LoadState): PoiViewHolder {
        val binding = ItemPoiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent , false)
        // Uses the parent's context as lifecycle owner only when it is one; otherwise the binding
        // gets null.
        binding.lifecycleOwner = parent.context as? LifecycleOwner
        return PoiViewHolder(binding)
    }

    fun findPoiNameView(): View? {
        return holder?.itemView?.findViewById<View>(R.id.poi_name)
    }

    inner class PoiViewHolder(val binding: ItemPoiBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.viewModel = viewModel

            // The description and read-more wiring run only when the view model holds a POI; the
            // sheet callback and click listeners below are set either way.
            viewModel?.poi?.value?.let {
                val textPaint = TextPaint().apply {
                    // Text size comes from CommonUtils.dispatch, whose result must be an Int or
                    // the cast throws ClassCastException.
                    textSize = (CommonUtils.dispatch(
                        arrayOf<Any>(binding.root.context, 16.0F),
                        1160793809,
                        -1160793801,
                        System.currentTimeMillis().toInt(),
                    ) as Int).toFloat()
                }

                // Lays out the info text centered at the screen width minus the dispatch result,
                // to count how many lines it needs at that width.
                val staticLayout = StaticLayout(
                    it.info,
                    textPaint,
                    CommonUtils.getScreenWidth(binding.root.context) - (CommonUtils.dispatch(
                        arrayOf<Any>(binding.root.context, 60),
                        -1099337556,
                        1099337559,
                        60,
                    ) as Int),
                    Layout.Alignment.ALIGN_CENTER,
                    1.0F,
                    0.0F,
                    false,
                )
                binding.descriptionView.apply {
                    setContentLines(staticLayout.lineCount)
                    setLayout(staticLayout)
                    setText(it.info)
                    // Read-more inside the description expands the sheet, and only sets the state
                    // when it isn't already expanded.
                    setReadMoreCallback {
                        val state = bottomSheetBehavior?.state
                        if (state != BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
                // Here it still refers to the POI from the enclosing let; with no activity the
                // click does nothing.
                binding.readMoreView.setOnClickListener { _ ->
                    val activity = activity ?: return@setOnClickListener run {}
                    Sr2Activity.start(it, activity)
                }
            }

            // Removing the previous callback first keeps repeated binds from stacking callbacks on
            // the shared behavior.
            sheetCallback?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
            sheetCallback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.descriptionView.showFullText()
                        binding.fadeView.visibility = View.INVISIBLE
                        // Once expanded, clicks on the root no longer finish the activity
                        binding.root.setOnClickListener { }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The fade follows the drag: offset 0 gives alpha 1, offset 0.25 gives 0.75,
                    // and offset 1 (fully expanded) gives alpha 0.
                    binding.fadeView.alpha = 1 - slideOffset
                }
            }.also { bottomSheetBehavior?.addBottomSheetCallback(it) }

            // Until the sheet expands, a tap on the root closes the activity; the expanded-state
            // callback later replaces this listener.
            binding.root.setOnClickListener { v ->
                activity?.finish()
            }

            binding.fadeView.setOnClickListener { v -> }
            binding.secondActionView.setOnClickListener { v -> }
            binding.thirdActionView.setOnClickListener { v -> }
            binding.executePendingBindings()
        }
    }

    /**
     * Returning true for every state keeps the POI item in the list even after loading has
     * finished.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return true
    }
}
