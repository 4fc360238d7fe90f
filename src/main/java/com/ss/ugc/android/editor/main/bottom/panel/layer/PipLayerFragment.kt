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
import com.ss.ugc.android.editor.base.viewmodel.BaseEditorViewModel
import com.ss.ugc.android.editor.components.base.CKPanelFragment
import com.ss.ugc.android.editor.main.R
import unnamed.BottomBarConfig
import unnamed.DragListener
import unnamed.EditorContextExt
import unnamed.EditViewModelFactory
import unnamed.ItemTouchCallback
import unnamed.OnIndexChangedListener
import unnamed.PipLayerAdapter
import unnamed.SizeUtils
import unnamed.SlotUtils
import unnamed.SpaceItemDecoration
import unnamed.TrackUtils

class PipLayerFragment : CKPanelFragment<PipLayerViewModel>(), DragListener {

    private lateinit var topIcon: ImageView
    private lateinit var bottomIcon: ImageView
    private lateinit var topText: TextView
    private lateinit var bottomText: TextView
    private lateinit var recyclerView: RecyclerView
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
        val closeAction = {
            EditorContextExt.commitDone(getEditorContext())
            closePanel()
        }
        val resetView = TextView(requireActivity())
        resetView.text = getString(R.string.ck_reset)
        resetView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white_86))
        resetView.textSize = 12f
        val resetAction = {
            getPanelViewModel().resetLayerStatus()
            refreshLayerList()
        }
        getBottomBar().configBottomBar(
            BottomBarConfig(
                resetTitle,
                onClose = closeAction, showRightView = true, rightView = resetView, onRightViewClick = resetAction
            )
        )

        val slots = getPanelViewModel().getEffectiveSlotList()
        val context = requireActivity()
        val adapter = PipLayerAdapter(context, slots, getPanelViewModel().getFrameMap())
        this.adapter = adapter
        adapter.selectedPosition = getPanelViewModel().position
        adapter.onIndexChangedListener = object : OnIndexChangedListener {
            override fun onIndexChanged(index: Int) {
                // Reordering only happens for a new index, so tapping the current item causes no
                // transform-Z change or list refresh.
                if (index != adapter.selectedPosition) {
                    getPanelViewModel().changePipSlotTransformZ(index)
                    refreshLayerList()
                }
                // This runs even when the index is unchanged. If the selected slot fails the view
                // model's effective check, the player seeks to the view model's seek time.
                if (!getPanelViewModel().isSelectedSlotEffective()) {
                    getEditorContext().getVideoPlayer()
                        .handleVideoSeekTo(getPanelViewModel().seekTime())
                }
            }
        }

        initArrowAlpha()
        topIcon.setOnClickListener {
            // The top arrow moves the selection to the last index, the topmost layer.
            adapter.onIndexChangedListener?.onIndexChanged(adapter.items.size - 1)
        }
        bottomIcon.setOnClickListener {
            adapter.onIndexChangedListener?.onIndexChanged(0)
        }

        val manager = LinearLayoutManager(adapter.hostContext,
            LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(SpaceItemDecoration(
            SizeUtils.dp2px(16f)))
        recyclerView.adapter = adapter
        // This is posted so the scroll runs after the RecyclerView has laid out its items.
        recyclerView.post {
            recyclerView.scrollToPosition(adapter.selectedPosition)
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
        // initView reads the position and slot list from the view model, so the status is set up
        // first.
        getPanelViewModel().initStatus()

        initView()
        initObserver()
    }

    private fun initObserver() {
        // The observer uses the activity as its lifecycle owner, so it can fire after this
        // fragment is destroyed. The `!!` throws if a null position is posted.
        getPanelViewModel().getSeekVideoPositionEvent().observe(requireActivity(), Observer {
            getPanelViewModel().updateWhenVideoPositionChanged(it!!)
            refreshLayerList()
        })
        getPanelViewModel().getSlotSelectChangedEvent().observe(requireActivity(),
            slotObserver)
    }

    /**
     * This observer is also registered against the activity, so it would otherwise stay attached
     * until the activity is destroyed. It detaches itself once the selection leaves the pip track
     * or lands in the main track.
     */
    private val slotObserver = object : Observer<NLETrackSlot> {
        override fun onChanged(slot: NLETrackSlot) {
            if (!TrackUtils.isPipTrack(getEditorContext().getSelectedTrack())
                || SlotUtils.isSlotInTrack(slot,
                        EditorContextExt.getMainTrack(getEditorContext()))
            ) {
                hidePanel()
                getPanelViewModel().getSlotSelectChangedEvent().removeObserver(this)
            }
        }
    }

    private fun initArrowAlpha() {
        adapter?.let {
            val position = it.selectedPosition
            // The arrows are dimmed to alpha 91 of 255 when the selection already sits at an end.
            // The last index is the top layer and index 0 the bottom. With one item, both arrows
            // are dimmed.
            topIcon.imageAlpha = if (position == it.items.size - 1) 91 else 255
            bottomIcon.imageAlpha = if (position == 0) 91 else 255
        }
    }

    fun refreshLayerList() {
        adapter?.let {
            it.updateItems(getPanelViewModel().getEffectiveSlotList())
            // The selection is refreshed before initArrowAlpha, which reads it.
            it.selectedPosition = getPanelViewModel().position
            initArrowAlpha()
            it.notifyDataSetChanged()
        }
    }

    fun obtainViewModel(): PipLayerViewModel {
        return EditViewModelFactory.viewModelProvider(this).get(PipLayerViewModel::class.java)
    }

    override fun provideViewModel(): BaseEditorViewModel {
        return obtainViewModel()
    }

    /**
     * Clearing the adapter turns refreshLayerList and initArrowAlpha into no-ops for any
     * activity-scoped event that arrives later.
     */
    override fun onDestroy() {
        super.onDestroy()
        getPanelViewModel().clearStatus()
        adapter = null
    }

    /**
     * The arrows and their labels are hidden while an item is being dragged and restored in
     * onDragEnded.
     */
    override fun onDragStarted() {
        topIcon.visibility = View.INVISIBLE
        bottomIcon.visibility = View.INVISIBLE
        topText.visibility = View.INVISIBLE
        bottomText.visibility = View.INVISIBLE
    }

    override fun onDragEnded() {
        topIcon.visibility = View.VISIBLE
        bottomIcon.visibility = View.VISIBLE
        topText.visibility = View.VISIBLE
        bottomText.visibility = View.VISIBLE
    }
}
