/*
 * Shows a swipeable preview of media pages above a horizontal strip of picked items, and keeps
 * both in step with a GalleryPickerViewModel. Building the view inflates the layout, wires both
 * adapters, observes the model's completion flag and selected index, and installs the click
 * listeners. The host must call setData before any page appears, and setControlListener to receive
 * back and next events. Picks go from the current pager page into viewModel.pickOne. Strip taps go
 * to viewModel.selectIndex, and the observed index then smooth-scrolls the strip to center that
 * item.
 */
package com.talnenor.ui.gallery.album.preview

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talnenor.ui.R
import com.talnenor.ui.gallery.viewmodel.GalleryPickerViewModel
import com.ss.android.ugc.cut_ui.MediaItem
import java.util.Locale
import unnamed.OnPickingItemClickListener
import unnamed.OnPickingItemSelectListener
import unnamed.PickingListAdapter
import unnamed.MediaData
import unnamed.PreviewPagerAdapter
import unnamed.setDebouncedClickListener
import unnamed.showToast

class GalleryPreviewView(context: Context,
                         private val viewModel: GalleryPickerViewModel, private val lifecycleOwner: LifecycleOwner) : FrameLayout(context, null) {


    /**
     * The strip-selection listener compares viewType against getPickKey(). With that value,
     * selecting a strip item no longer moves the pager.
     */
    companion object {
        fun getGalleryKey(): String {
            return "gallery"
        }

        fun getPickKey(): String {
            return "pick"
        }
    }

    private lateinit var previewRootView: View

    private lateinit var nextTextView: TextView
    private lateinit var previewPager: ViewPager
    private lateinit var pickRecyclerView: RecyclerView
    private lateinit var adapter: PickingListAdapter
    private lateinit var selectImageView: ImageView

    /**
     * scrollToItem reads this value: "TYPE_VIDEO" refuses photo items and "TYPE_IMAGE" refuses
     * non-photo items. The default "TYPE_ALL" refuses nothing.
     */
    private var mediaType: String = "TYPE_ALL"

    //picking类型 gallery类型
    private var viewType: String = getGalleryKey()

    /**
     * Pages that close themselves are routed to the host's back handler, so closing a page and
     * tapping the back icon end up in the same place.
     */
    private val previewCallback = object : PreviewBaseView.PreviewCallback {
        override fun onClose() {
            controlListener?.onBackClick()
        }

    }
    private val previewAdapter = PreviewPagerAdapter(
        context, previewCallback
    )

    /**
     * Stays null until setControlListener is called. Every call goes through ?., so back and next
     * events that happen before then are dropped.
     */
    private var controlListener: ControlListener? = null

    /**
     * This init block sits after the property initializers, so it runs after them. initView can
     * therefore use previewAdapter, which would still be null if this block came first.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        previewRootView = LayoutInflater.from(context).inflate(R.layout.view_gallery_preview, this, true)
        previewPager = previewRootView.findViewById(R.id.previewViewPager)

        previewPager.adapter = previewAdapter
        // Keeps the pager out of the parent's saved instance state, so a recreated view does not
        // restore an old page position over the one set by setData and setCurrentItem.
        previewPager.isSaveFromParentEnabled = false

        pickRecyclerView = previewRootView.findViewById(R.id.pickingRecycleView)
        selectImageView = previewRootView.findViewById(R.id.selectImageView)
        nextTextView = previewRootView.findViewById<TextView>(R.id.nextTv)
        adapter = PickingListAdapter(viewModel, lifecycleOwner)
        pickRecyclerView.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                        // The base value is milliseconds per pixel, so multiplying it by 6 makes
                        // strip scrolls six times slower.
                        return super.calculateSpeedPerPixel(displayMetrics) * 6
                    }

                    // Scrolls so that the target item ends up centered horizontally
                    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
                        // This is the scroller's own layout manager. It is null once the scroller
                        // has stopped, and in that case no offset is applied.
                        val layoutManager: RecyclerView.LayoutManager? = layoutManager
                        return if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
                            0
                        } else {
                            val params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
                            val left: Int = layoutManager.getDecoratedLeft(view) - params.leftMargin
                            val right: Int = layoutManager.getDecoratedRight(view) + params.rightMargin
                            val start: Int = layoutManager.paddingLeft
                            val end: Int = layoutManager.width - layoutManager.paddingRight
                            // Returns the shift that moves the item's center onto the center of
                            // the padded area. Example: width 1080 with no padding gives a center
                            // of 540. An item from 900 to 1100 has a half-width of 100, so the
                            // result is 540 − 100 − 900 = −460, which moves the item to span
                            // 440–640.
                            start + (end - start) / 2 - (right - left) / 2 - left
                        }
                    }
                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }

        }
        pickRecyclerView.setHasFixedSize(true)
        pickRecyclerView.adapter = adapter

        observeViewModel()

        initListeners(previewRootView)
    }

    private fun observeViewModel() {
        // A null value counts as not complete in updateNextButton.
        viewModel.isComplete.observe(lifecycleOwner) {
            updateNextButton(it)
        }

        // scrollToPosition skips null indexes, so only a real index moves the strip.
        viewModel.selectedIndex.observe(lifecycleOwner) {
            scrollToPosition(it)
        }
    }

    private fun updateNextButton(selected: Boolean?) {
        // The selected state, the background and the select icon all follow the completion flag
        // together.
        nextTextView.isSelected = selected == true
        if (selected == true) {
            nextTextView.setBackground(resources.getDrawable(R.drawable.bg_ok_btn, null))
            selectImageView.setImageResource(R.drawable.ic_add)
        } else {
            nextTextView.setBackground(resources.getDrawable(R.drawable.bg_ok_noselect, null))
            selectImageView.setImageResource(R.drawable.ic_select)
        }
    }


    private fun scrollToPosition(position: Int?) {
        position?.let {
            pickRecyclerView.smoothScrollToPosition(it)
        }

    }

    private fun initListeners(previewRootView: View) {
        previewRootView.findViewById<View>(R.id.backIv).setDebouncedClickListener {
            controlListener?.onBackClick()
        }
        previewRootView.findViewById<View>(R.id.selectLayout).setDebouncedClickListener {
            // Once the selection is complete, the select control only shows a tip. The tip
            // includes the current item count, and nothing new is picked.
            if (viewModel.isComplete.value == true) {
                val selectedList = viewModel.items.value
                val count = selectedList?.size
                showTip(context.resources.getString(R.string.talnenor_pick_tip_most_count, count))
            } else if (!viewModel.pickOne(previewAdapter.getPageList()[previewAdapter.getCurrentPosition()])) {
                val index = viewModel.selectedIndex.value ?: 0
                val selectedList = viewModel.items.value
                val item = selectedList?.get(index)
                item?.let {
                    showTip(
                        context.resources.getString(
                            R.string.talnenor_pick_tip_duration_invalid, String.format(
                                Locale.getDefault(),
                                context.resources.getString(R.string.talnenor_common_media_duration_s), it.duration.div(1000.0f).toFloat()
                            )
                        )
                    )
                }
            }
        }
        nextTextView.setDebouncedClickListener {
            // Taps made before the selection is complete are ignored, so onNextClick only fires
            // when isComplete is true.
            if (viewModel.isComplete.value == true) {
                controlListener?.onNextClick()
            }
        }

        adapter.setItemClickListener(object : OnPickingItemClickListener {
            override fun onItemClick(position: Int) {
                // Only updates the model. The selectedIndex observer then performs the strip
                // scroll.
                viewModel.selectIndex(position)
            }

        })
        adapter.setItemSelectListener(object : OnPickingItemSelectListener {
            override fun onItemSelect(
                position: Int, isRemove: Boolean
            ) {
                // A removal deletes that position from the model. Any other selection jumps the
                // pager to the matching page, unless the view is in pick mode.
                if (isRemove) {
                    viewModel.deleteOne(position)
                } else {
                    val selectItem = adapter.items[position]
                    if (viewType != getPickKey()) {
                        scrollToItem(selectItem)
                    }
                }
            }

        })

        previewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Lets the adapter track which page is active. getCurrentPosition in the select handler
        // depends on this.
        override fun onPageSelected(position: Int) {
            previewAdapter.selectPage(position)
        }
        })
    }

    private fun showTip(value: String) {
        context.showToast(value)
    }


    fun scrollToItem(selectItem: MediaItem) {
        // Refuses the item with a tip when its kind does not match mediaType. This runs before any
        // page lookup.
        if ("photo" == selectItem.type) {
            if (mediaType == "TYPE_VIDEO") {
                showTip(context.resources.getString(R.string.talnenor_pick_tip_support_preview_video))
                return
            }
        } else if (mediaType == "TYPE_IMAGE") {
            showTip(context.resources.getString(R.string.talnenor_pick_tip_support_preview_image))
            return
        }
        // Matches a page's path against the item's source. The loop does not stop at the first
        // match, so if several pages share a path, the last one becomes current.
        previewAdapter.getPageList().forEachIndexed { index, item ->
            if (item.path == selectItem.source) {
                setCurrentItem(index)
            }
        }
    }

    /**
     * Stores viewType and mediaType before replacing the pages, so listeners reacting to the new
     * pages already see the new types.
     */
    fun setData(data: List<MediaData>, mediaType: String, viewType: String) {
        this.viewType = viewType
        this.mediaType = mediaType
        previewAdapter.setPageList(data)
    }

    fun setCurrentItem(index: Int) {
        // A pager that is already on the requested page does not fire onPageSelected. A newly
        // filled pager sits on page 0, so page 0 is selected on the adapter directly.
        if (index == 0) {
            previewAdapter.selectPage(0)
        }
        previewPager.setCurrentItem(index, true)
    }

    fun setControlListener(controlListener: ControlListener) {
        this.controlListener = controlListener
    }

    /**
     * onNextClick fires only from the next button when the selection is complete. onBackClick
     * fires from the back icon and from a page closing itself.
     */
    interface ControlListener {
        fun onNextClick()
        fun onBackClick()
    }

    /**
     * How a preview is shown (written from its caller, AlbumFragment, which asks only for the
     * default).
     */
    class PreviewStyle {
        companion object {
            /**
             * Each call returns a fresh instance that holds no state.
             */
            fun defaultStyle(): PreviewStyle = PreviewStyle()
        }
    }
}
