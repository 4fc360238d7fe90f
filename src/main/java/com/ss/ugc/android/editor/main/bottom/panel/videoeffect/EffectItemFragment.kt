/*
 * Shows one category of video effects as a four-column grid and applies a tapped effect through
 * VideoEffectViewModel, either adding it to a slot or replacing the current effect, depending on
 * the work type. newInstance packs the category, the parent category and the work type into the
 * arguments bundle. onViewCreated reads the work type and builds the list, while the lazy category
 * fields read the same bundle on first use. Once the list loads, and whenever
 * scrollToSelectedEffect runs, the item whose path equals the view model's selected effect path is
 * highlighted and scrolled into view.
 */
package com.ss.ugc.android.editor.main.bottom.panel.videoeffect

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.theme.resource.Position
import com.ss.ugc.android.editor.components.base.model.ResourceModel
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView
import com.ss.ugc.android.editor.main.R
import unnamed.DownloadIconConfig
import unnamed.EditorReporter
import unnamed.EditViewModelFactory
import unnamed.GridSpacingItemDecoration
import unnamed.ImageCoverConfig
import unnamed.ItemSelectorConfig
import unnamed.TextConfig
import unnamed.ResourceItemClickListener
import unnamed.ResourceListInitListener
import unnamed.ResourceViewConfig
import unnamed.SizeUtil
import unnamed.EditorToastUtils

class EffectItemFragment : BaseFragment() {

    /**
     * Resolved lazily on first use, so the view model is not looked up until a callback or method
     * needs it.
     */
    private val viewModel by lazy {
        EditViewModelFactory.viewModelProvider(this).get(VideoEffectViewModel::class.java)
    }
    /**
     * requireArguments throws when the fragment was built without a bundle, and a missing key
     * becomes an empty string. The NONE lazy mode assumes access from a single thread.
     */
    private val category: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(KEY_CATEGORY) ?: ""
    }

    /**
     * An empty value makes initListView fall back to "videoeffect" as the panel key.
     */
    private val parentCategory: String by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(KEY_CATEGORY_PARENT) ?: ""
    }

    private lateinit var listView: ResourceListView

    /**
     * With NONE, applyEffect changes nothing in the view model but still reports the click and
     * reselects.
     */
    private var workType = VideoEffectFragment.WorkPos.NONE.value

    override fun getContentViewLayoutId() = R.layout.fragment_effect_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView = view.findViewById(R.id.resourceListView)
        // A bundle without WORK_TYPE yields getInt's default of 0, not NONE; only a null bundle
        // falls back to NONE.
        workType = arguments?.getInt(WORK_TYPE) ?: VideoEffectFragment.WorkPos.NONE.value
        initListView()
    }

    private fun initListView() {
        // The grid has 4 columns, matching the span count passed to the spacing decoration. The
        // 78-pixel selector is slightly larger than the 70-pixel icon it surrounds, and downloads
        // happen only on demand.
        val config = ResourceViewConfig.Builder()
            .blankItemEnabled(true)
            .panelKey(parentCategory.ifEmpty { "videoeffect" })
            .categoryKey(category)
            .layoutManager(GridLayoutManager(listView.context, 4))
            .itemDecoration(
                GridSpacingItemDecoration(
                    4,
                    SizeUtil.dp2px(20f),
                    false
                )
            )
            .autoDownloadEnabled(false)
            .downloadIconConfig(DownloadIconConfig(true, 16, 16))
            .selectorConfig(
                ItemSelectorConfig(true, 78, 78, R.drawable.bg_item_focused)
            )
            .iconStyle(
                ImageCoverConfig(
                    width = 70,
                    height = 70,
                    cornerRadius = 5,
                    defaultDrawable = R.drawable.bg_item_unfocused,
                    errorDrawable = R.drawable.bg_item_unfocused
                )
            )
            .textConfig(TextConfig(true, textPosition = Position.DOWN))
            .build()
        listView.apply {
            // Installed before initView so it is already in place when the list is built.
            setResourceListInitListener(
                object : ResourceListInitListener {
                    override fun onResourceListInitFinish(resourceList: List<ResourceModel>) {
                        // The load may finish after the fragment has gone, and then the view model
                        // and views must not be touched.
                        if (!isAdded || isDetached) return
                        val selectedPath = viewModel.selectedEffectPath()
                        val resources = listView.getResourceListAdapter()?.getResourceList()
                        // Selection is applied even when the list is empty; only the scroll needs
                        // a matching item.
                        listView.selectItem(selectedPath)
                        if (resources.isNullOrEmpty()) return
                        // Matches by path on the first hit. For example, a match at index 6 lands
                        // in the second row of the 4-column grid and is scrolled to position 6.
                        resources.firstOrNull { it.path == selectedPath }?.let {
                            val position = resources.indexOf(it)
                            this@apply.recyclerView?.scrollToPosition(position)
                        }
                    }
                })
            initView(config, viewLifecycleOwner)
            setOnItemClickListener(object : ResourceItemClickListener {
                override fun onItemClick(
                    resource: ResourceItem?,
                    position: Int,
                    removeText: Boolean
                ) {
                    resource?.let {
                        // Only ADD mode checks for free space on the timeline; REPLACE applies the
                        // effect unconditionally.
                        if (workType == VideoEffectFragment.WorkPos.ADD.value
                            && !viewModel.canInsertEffect()
                        ) {
                            val tipsText =
                                resources.getString(R.string.ck_tips_not_enough_spacing_add_effect)
                            EditorToastUtils.showToast(tipsText)
                            return
                        }
                        applyEffect(resource)
                        // Reselects unconditionally, while applyEffect reselects only when the
                        // fragment is attached.
                        listView.selectItem(viewModel.selectedEffectPath())
                    }
                }
            })
        }
    }

    private fun applyEffect(resource: ResourceItem) {
        if (workType == VideoEffectFragment.WorkPos.ADD.value) {
            viewModel.addVideoEffectForSlot(
                resourcePath = resource.path,
                resourceName = resource.name,
                resourceId = resource.resourceId,
                isApply = false,
                category = category,
                categoryParent = parentCategory
            )
        } else if (workType == VideoEffectFragment.WorkPos.REPLACE.value) {
            viewModel.updateEffect(resource.path, resource.name, resource.resourceId)
        }
        // Sent for every applied tap, with "add_effects" as the second level even in REPLACE mode.
        EditorReporter.report(
            "edit_tools_click",
            mapOf(
                "level_1_tools" to "effects",
                "level_2_tools" to "add_effects",
                "material_id" to resource.resourceId,
                "material_name" to resource.name
            )
        )
        // Guards the selection refresh against running after the fragment is detached from its
        // activity.
        if (activity != null && isAdded) {
            listView.selectItem(viewModel.selectedEffectPath())
        }
    }

    /**
     * Must be called only after onViewCreated, because listView is lateinit and otherwise throws.
     */
    fun scrollToSelectedEffect() {
        viewModel.selectedEffectPath().let { selectedPath ->
            val resources = listView.getResourceListAdapter()?.getResourceList()
            listView.selectItem(selectedPath)
            if (resources.isNullOrEmpty()) return
            resources.firstOrNull { it.path == selectedPath }?.let {
                val position = resources.indexOf(it)
                listView.recyclerView
                    ?.scrollToPosition(position)
            }
        }
    }

    /**
     * Overrides the work type read from the arguments, so later taps add effects and go through
     * the space check.
     */
    fun setAddWorkType() {
        workType = VideoEffectFragment.WorkPos.ADD.value
    }

    companion object {
        private const val KEY_CATEGORY = "KEY_CATEGORY"
        private const val KEY_CATEGORY_PARENT = "key_parent_category"
        private const val WORK_TYPE = "WORK_TYPE"
        const val UNIT_FLOAT = 1.0f

        @JvmStatic
        fun newInstance(category: String, workType: Int, parentCategory: String): EffectItemFragment {
            return EffectItemFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CATEGORY, category)
                    putString(KEY_CATEGORY_PARENT, parentCategory)
                    putInt(WORK_TYPE, workType)
                }
            }
        }
    }
}
