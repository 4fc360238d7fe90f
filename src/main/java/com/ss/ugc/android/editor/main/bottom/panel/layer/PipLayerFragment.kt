/*
 * Runs a bottom panel where the user reorders picture-in-picture layers. On view creation it binds
 * its views, has the view model set up its state, then shows the view model's effective slots in a
 * horizontal list with drag support through ItemTouchCallback. Taps, arrow clicks, reset and seek
 * events each change the view model first and then call refreshLayerList, which reads the slot
 * list and selected position back into the adapter. The panel closes on confirm after commitDone,
 * or when the selection leaves the pip track; onDestroy clears the view model's state.
 */
package com.ss.ugc.android.editor.main.bottom.panel.layer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.components.base.CKPanelFragment
import com.ss.ugc.android.editor.main.R
import unnamed.BottomBarConfig
import unnamed.EditViewModelFactory
import unnamed.PositionListener
import unnamed.PipLayerAdapter
import unnamed.SizeUtil
import unnamed.SlotUtils
import unnamed.SpaceItemDecoration
import unnamed.TrackUtils
import unnamed.commitDone

/**
 * Acts as the DragListener for ItemTouchCallback, so drag start and end reach onDragStarted and
 * onDragEnded.
 */
class PipLayerFragment : CKPanelFragment<PipLayerViewModel>(), DragListener {

    private lateinit var topIcon: ImageView
    private lateinit var bottomIcon: ImageView
    private lateinit var topText: TextView
    private lateinit var bottomText: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in initView and cleared in onDestroy; initArrowAlpha and refreshLayerList do nothing
     * while it is null.
     */
    private var adapter: PipLayerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.btm_panel_pip_layer
    }

    companion object {
        @JvmStatic
        fun getForInit() = PipLayerFragment()
    }

    private fun initView() {
        val resetTitle = getString(R.string.ck_editor_pip_order_sort)
        // Commits the edit through commitDone before the panel closes.
        val closeAction = {
            getEditorContext().commitDone()
            closePanel()
        }
        val resetView = TextView(requireActivity())
        resetView.text = getString(R.string.ck_reset)
        resetView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_86))
        resetView.textSize = 12f
        // The view model is reset first so the refresh that follows reads the reset list and
        // position.
        val resetAction = {
            viewModel.resetLayerStatus()
            refreshLayerList()
        }
        bottomBar.setUp(
            BottomBarConfig(
                resetTitle,
                onConfirmBtnClick = closeAction, enableExtendFunction = true, extendFunctionView = resetView, onExtendViewClick = resetAction
            )
        )

        val slots = viewModel.effectiveSlotList
        val context = requireActivity()
        val adapter = PipLayerAdapter(context, slots, viewModel.frameMap)
        this.adapter = adapter
        // The selection must be set before the listener below, which compares each tap against it.
        adapter.selectedIndex = viewModel.position
        adapter.positionListener = object : PositionListener {
            override fun onPositionSelected(index: Int) {
                // Only a tap on a different index is passed to changePipSlotTransformZ; tapping
                // the current layer skips the change and the refresh.
                if (index != adapter.selectedIndex) {
                    viewModel.changePipSlotTransformZ(index)
                    refreshLayerList()
                }
                // The seek runs whether or not the layer changed, but only when the selected slot
                // is not effective.
                if (!viewModel.isSelectedSlotEffective) {
                    getEditorContext().getVideoPlayer()
                        .handleVideoSeekTo(viewModel.seekTime())
                }
            }
        }

        initArrowAlpha()
        // The arrows go through the same listener, so they follow the same rules: top picks the
        // last index and bottom picks index 0.
        topIcon.setOnClickListener {
            adapter.positionListener?.onPositionSelected(adapter.layerList.size - 1)
        }
        bottomIcon.setOnClickListener {
            adapter.positionListener?.onPositionSelected(0)
        }

        val manager = LinearLayoutManager(adapter.activity,
            LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(SpaceItemDecoration(
            SizeUtil.dp2px(16f)))
        recyclerView.adapter = adapter
        // Posted so the scroll runs after the list has been laid out with its adapter.
        recyclerView.post {
            recyclerView.scrollToPosition(adapter.selectedIndex)
        }
        val callback = ItemTouchCallback(adapter, this)
        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topIcon = view.findViewById(R.id.icon_top)
        bottomIcon = view.findViewById(R.id.icon_bottom)
        recyclerView = view.findViewById(R.id.pip_layer_recycler_view)

        topText = view.findViewById(R.id.text_top)
        bottomText = view.findViewById(R.id.text_bottom)
        // Must run before initView, which reads effectiveSlotList, position and frameMap from the
        // view model.
        viewModel.initStatus()

        initView()
        initObserver()
    }

    private fun initObserver() {
        // The observer uses the view as its lifecycle owner, so it detaches when the view is
        // destroyed. The `!!` throws if a null position is posted.
        viewModel.seekVideoPositionEvent.observe(viewLifecycleOwner, Observer {
            viewModel.updateWhenVideoPositionChanged(it!!)
            refreshLayerList()
        })
        viewModel.slotSelectChangedEvent.observe(viewLifecycleOwner,
            slotObserver)
    }

    /**
     * This observer is also registered against the view, so it stays attached until the view is
     * destroyed. It detaches itself once the selection leaves the pip track
     * or lands in the main track.
     */
    private val slotObserver = object : Observer<NLETrackSlot> {
        override fun onChanged(slot: NLETrackSlot) {
            if (!TrackUtils.isPipTrack(getEditorContext().getSelectedTrack())
                || SlotUtils.isSlotInTrack(slot,
                        getEditorContext().getMainTrack())
            ) {
                closePanel()
                viewModel.slotSelectChangedEvent.removeObserver(this)
            }
        }
    }

    private fun initArrowAlpha() {
        adapter?.let {
            val position = it.selectedIndex
            // With 4 layers and index 3 selected, the top arrow is dimmed to alpha 91 of 255 and
            // the bottom stays at 255; with a single layer both arrows are dimmed.
            topIcon.imageAlpha = if (position == it.layerList.size - 1) 91 else 255
            bottomIcon.imageAlpha = if (position == 0) 91 else 255
        }
    }

    fun refreshLayerList() {
        adapter?.let {
            // The list and index are replaced, the arrows are recomputed, and then the whole list
            // is redrawn with notifyDataSetChanged.
            it.layerList = viewModel.effectiveSlotList
            it.selectedIndex = viewModel.position
            initArrowAlpha()
            it.notifyDataSetChanged()
        }
    }

    fun obtainViewModel(): PipLayerViewModel {
        // Built from EditViewModelFactory with this fragment as the provider owner.
        return EditViewModelFactory.viewModelProvider(this).get(PipLayerViewModel::class.java)
    }

    override fun createViewModel(): PipLayerViewModel {
        return obtainViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the adapter here makes any later refreshLayerList call do nothing.
        viewModel.clearStatus()
        adapter = null
    }

    override fun onDragStarted() {
        // INVISIBLE keeps each view's space, so the list does not shift while a drag is in
        // progress.
        topIcon.visibility = View.INVISIBLE
        bottomIcon.visibility = View.INVISIBLE
        topText.visibility = View.INVISIBLE
        bottomText.visibility = View.INVISIBLE
    }

    override fun onDragEnded() {
        // Restores the arrows and labels hidden in onDragStarted.
        topIcon.visibility = View.VISIBLE
        bottomIcon.visibility = View.VISIBLE
        topText.visibility = View.VISIBLE
        bottomText.visibility = View.VISIBLE
    }
}
