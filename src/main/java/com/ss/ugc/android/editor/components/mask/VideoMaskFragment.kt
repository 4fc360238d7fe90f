/*
 * A bottom panel that lets the user pick a mask for the selected video clip from a horizontal
 * resource list, set its feather with a circular slider, and flip inversion with an extra
 * bottom-bar button. onViewCreated finds the views, seeds the view model's mask state from the
 * selected slot, shows the view model and registers the listeners. Once the list finishes loading,
 * refreshMaskSelection brings the controls in line with the current mask. Slider values 0 to 100
 * map to feather 0 to 1, and every keyframe update copies the view model's feather back into the
 * slider.
 */
package com.ss.ugc.android.editor.components.mask

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.view.CircleSeekBar
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.CKPanelFragment
import com.ss.ugc.android.editor.components.base.model.ResourceModel
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView

import unnamed.BottomBarConfig
import unnamed.DownloadIconConfig
import unnamed.EditorLog
import unnamed.EditViewModelFactory
import unnamed.ItemSelectorConfig
import unnamed.MaskSegmentState
import unnamed.NullItemConfig
import unnamed.OnSliderChangeListener
import unnamed.ResourceItemClickListener
import unnamed.ResourceListInitListener
import unnamed.ResourceThemeConfig
import unnamed.ResourceViewConfig
import unnamed.SelectorConfig

internal class VideoMaskFragment : CKPanelFragment<VideoMaskViewModel>() {

    companion object {
        const val TAG = "VideoMaskFragment"
        const val REQUEST_CODE = 100
    }

    private lateinit var seekBar: CircleSeekBar
    /**
     * Builds the list config. The resource type falls back to "videomask" when panelInfo has none,
     * a "none" item sits at position 0, and icons are 60x60. The selected index is asked of the
     * view model against the adapter's current list and is 0 while no list is loaded.
     */
    private fun getResourceConfig(): ResourceViewConfig {
        val medias = ResourceViewConfig.Builder()
        val key = panelInfo?.resType ?: "videomask"
        val downloaded = medias.resourceType(key).layoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        val adapter = downloaded.noneItemConfig(NullItemConfig(true, ResourceThemeConfig.noneItemResource(), true))
            .selectorEnabled(false).downloadIconConfig(DownloadIconConfig(true))
            .itemViewConfig(ItemSelectorConfig(true, 60, 60, ResourceThemeConfig.itemSelectorResource()))
        val selectorBorderRes = ResourceThemeConfig.themeStyle().selectorBorderRes()
        return adapter.selectorConfig(
            SelectorConfig(
                iconWidth = 60,
                iconHeight = 60,
                iconPadding = 0,
                selectorBorderRes = selectorBorderRes,
                nullItemIconRes = R.drawable.editor_uibase_null_filter,
                iconRadius = 15
            )
        )
            .selectedIndexProvider({ resourceListView.getResourceListAdapter()?.getResourceList()?.let { selectedRes ->
                viewModel.getFetchResIndex(selectedRes)
            } ?: 0 })
            .build()
    }

    /**
     * Every emission re-reads currentMaskFeather into the slider; the Long value itself is
     * ignored.
     */
    private val keyframeObserver = Observer<Long> {
            updateSeekBarProgress()
    }

    private lateinit var resourceListView: ResourceListView
    private lateinit var tvVideoMask: TextView

    override val resId: Int
        get() = R.layout.btm_panel_video_mask

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        seekBar = view.findViewById(R.id.video_mask_seek_bar)
        resourceListView = view.findViewById(R.id.video_mask_list)
        tvVideoMask = view.findViewById(R.id.tv_video_mask)


        setupBottomBar()

        // getSelectedSlot() is force-unwrapped, so reaching this line with no selected slot throws
        // a NullPointerException.
        viewModel.maskSegmentState.value = MaskSegmentState(viewModel.getSelectedSlot()!!)

        viewModel.show()

        seekBar.setOnSliderChangeListener(object : OnSliderChangeListener {
            override fun onChanged(progress: Int) {
                EditorLog.d(TAG, "setOnProgressChangedListener = $progress")
                // Progress is an integer percent, so 35 becomes feather 0.35. Drags pass false and
                // the release passes true, so the view model can tell intermediate values from the
                // final one.
                viewModel.updateFeather(progress * 1f / 100, false)
            }

            override fun onChangedFinished(progress: Int) {
                viewModel.updateFeather(progress * 1f / 100, true)
            }
        })

        viewModel.keyframeUpdateState.observe(viewLifecycleOwner, keyframeObserver)

    }

    private fun setupBottomBar() {
        // This label becomes the bottom bar's extra option; its click handler below flips
        // currentMaskInvert.
        val extraOptionView = TextView(activity as Context)
        extraOptionView.text = getString(R.string.ck_video_mask_invert)
        extraOptionView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorWhite))
        extraOptionView.textSize = 13f

        // A provider value of 0 counts as unset, so the component's default theme color and
        // confirm icon are used instead.
        val themeColorId = viewModelProvider.themeColorRes.takeIf { it != 0 }
            ?: com.ss.ugc.android.editor.components.R.color.ck_editor_theme_color
        val confirmIconRes = viewModelProvider.confirmIconRes.takeIf { it != 0 }
            ?: R.drawable.editor_uibase_ic_ok
        val title = context?.getString(R.string.ck_video_mask_panel_name) ?: ""

        bottomBar.setUp(
            BottomBarConfig(
                title,
                confirmIconRes,
                { onConfirm() },
                true,
                extraOptionView,
                { viewModel.updateInvert(!viewModel.currentMaskInvert) }
            )
        )

        activity?.let {
            val themeColor = ContextCompat.getColor(it, themeColorId)
            seekBar.setProcessLineColor(themeColor)
        }
        // 未选中时，默认不显示底部栏
        resourceListView.setResourceListInitListener(object : ResourceListInitListener {
            // The selection can only be restored after the list items exist, so the sync waits for
            // the load to finish.
            override fun onResourceListInitFinish(resourceList: List<ResourceModel>) {
                refreshMaskSelection()
            }

        })
        resourceListView.initView(getResourceConfig(), viewLifecycleOwner)
        resourceListView.setOnItemClickListener(object : ResourceItemClickListener {
            override fun onItemClick(resourceItem: ResourceItem?, position: Int, isDecorate: Boolean) {
                // Position 0 is the "none" item. The extension group holding the invert option is
                // hidden for it and shown for any real mask; INVISIBLE keeps its layout space.
                if (position == 0) {
                    if (bottomBar.getExtensionGroupView().visibility != View.INVISIBLE) bottomBar.getExtensionGroupView().visibility = View.INVISIBLE
                } else {
                    if (bottomBar.getExtensionGroupView().visibility == View.INVISIBLE) bottomBar.getExtensionGroupView().visibility = View.VISIBLE
                }
                // A null item leaves the mask and the slider unchanged, even though the extension
                // visibility above was already updated.
                resourceItem?.let {
                    viewModel.updateMask(resourceItem)
                    setControlsVisible(position > 0)
                }
            }

        })


    }

    private fun refreshMaskSelection() {
        // With no selected clip, only the list selection is re-applied and the controls are left
        // as they are.
        if (viewModel.getSelectedSlot() == null) {
            updateResourceList()
            return
        }
        resourceListView.getResourceListAdapter()?.getResourceList()?.let { selectedRes ->
            val selectPosition = viewModel.getFetchResIndex(selectedRes)
            val currentFeather = viewModel.currentMaskFeather

            setControlsVisible(selectPosition > 0)
            // Converts feather back to slider percent, so 0.42 becomes 42; toInt drops any
            // remaining fraction.
            seekBar.setCurrPosition((currentFeather * 100).toInt())

            if (selectPosition == 0) {
                if (bottomBar.getExtensionGroupView().visibility != View.INVISIBLE) bottomBar.getExtensionGroupView().visibility = View.INVISIBLE
            } else {
                if (bottomBar.getExtensionGroupView().visibility == View.INVISIBLE) bottomBar.getExtensionGroupView().visibility = View.VISIBLE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the slider's and label's layout space reserved while no
     * mask is chosen.
     */
    private fun setControlsVisible(isVisible: Boolean) {
        if (isVisible) {
            seekBar.visibility = View.VISIBLE
            tvVideoMask.visibility = View.VISIBLE
        } else {
            seekBar.visibility = View.INVISIBLE
            tvVideoMask.visibility = View.INVISIBLE
        }
    }

    override fun createViewModel(): VideoMaskViewModel {
        return EditViewModelFactory.viewModelProvider(this).get(VideoMaskViewModel::class.java)
    }

    private fun updateSeekBarProgress() {
        seekBar.setCurrPosition((viewModel.currentMaskFeather * 100).toInt())
    }

    override fun onResume() {
        super.onResume()
        // Paired with hide() in onPause, so the view model is shown each time the panel returns to
        // the foreground.
        viewModel.show()
    }

    override fun onPause() {
        super.onPause()
        viewModel.hide()
    }

    /**
     * hide() runs here as well as in onPause, so it may be called twice in a row.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.hide()
    }

    /**
     * Re-selects the list entry that matches the applied mask, then closes the panel.
     */
    private fun onConfirm() {
        updateResourceList()
        closePanel()
    }

    /** Re-selects the list's entry of the selected clip's mask. */
    private fun updateResourceList() {
        // Returns silently when the adapter or its list is missing. getOrNull skips the selection
        // when the fetched index lies outside the list.
        val resources = resourceListView.getResourceListAdapter()?.getResourceList() ?: return
        resources.getOrNull(viewModel.getFetchResIndex(resources))?.let { resourceListView.selectItem(it.path) }
    }
}
