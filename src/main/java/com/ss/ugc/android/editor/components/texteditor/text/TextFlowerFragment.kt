/*
 * Shows text "flower" style resources in a 4-column grid and applies the tapped one to the current
 * text sticker. onViewCreated binds the list view and the StickerViewModel, then setupRecyclerView
 * builds the list configuration. It registers a load listener that reselects and scrolls to the
 * sticker's current flower path, initializes the view, and attaches the click handler. A click
 * writes a FLOWER resource node into the sticker style, enables the flower's default color, pushes
 * the change through the view model and highlights the item.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView
import unnamed.DownloadIconConfig
import unnamed.EditorSdk
import unnamed.EditViewModelFactory
import unnamed.EditorViewModelProviders
import unnamed.IconStyle
import unnamed.ItemStyle
import unnamed.ResourceItemClickListener
import unnamed.ResourceViewConfig
import unnamed.SelectorConfig
import unnamed.TextConfig

class TextFlowerFragment : BaseFragment() {

    /**
     * Null when the SDK has no resource provider or config; the panel key then falls back to
     * defaultPanelKey.
     */
    private val resourceConfig = EditorSdk.instance.resourceProvider?.getResourceConfig()
    private val defaultPanelKey = "textflower"
    private val spanCount = 4
    private val itemPadding = 5
    override fun getContentViewLayoutId() = R.layout.editor_components_ck_texteditor_text_flower
    private lateinit var viewModel: StickerViewModel
    private lateinit var resourceListView: ResourceListView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resourceListView = view.findViewById(R.id.recycler_flower)
        viewModel = EditViewModelFactory.viewModelProvider(this).get(StickerViewModel::class.java)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // nullItemEnabled(false) leaves no "none" entry, so this panel can only switch between
        // flowers, never clear one.
        val config = ResourceViewConfig.Builder()
            .panelKey(resourceConfig?.flowerPanel() ?: defaultPanelKey)
            .layoutManager(GridLayoutManager(resourceListView.context, spanCount))
            .selectorConfig(
                SelectorConfig(
                    enable = true,
                    selectedResId = R.drawable.bg_item_unfocused,
                    isSelectedBold = true
                )
            )
            .nullItemEnabled(false)
            .downloadIconConfig(
                DownloadIconConfig(
                    enable = true
                )
            )
            .iconStyle(
                IconStyle(
                    isEnable = true,
                    iconWidth = 64,
                    iconHeight = 64,
                    selectorColor = EditorViewModelProviders.instance.obtain().themeColorRes
                )
            )
            .itemStyle(
                ItemStyle(
                    itemWidth = 50,
                    itemHeight = 50,
                    padding = itemPadding,
                    bottomFocusSelectedLine = R.drawable.bg_item_unfocused,
                    bottomFocusUnselectedLine = R.drawable.bg_item_unfocused
                )
            )
            .textStyle(TextConfig(false))
            .build()

        resourceListView.setResourceListInitListener { _ ->
            viewModel.selectedFlowerPath().let { select ->
                val list = resourceListView.getResourceListAdapter()?.getResourceList()
                // The highlight is requested even when the list is empty or holds no matching
                // path; only the scroll needs a match.
                resourceListView.selectItem(select)
                if (!list.isNullOrEmpty()) {
                    // The scroll target is the matching item's adapter index, e.g. a match at
                    // index 6 of a 4-column grid sits in the second row.
                    list.firstOrNull { it.path == select }?.let {
                        resourceListView.recyclerView?.scrollToPosition(
                            list.indexOf(
                                it
                            )
                        )
                    }
                }
            }
        }
        // The load listener is registered before initView, so it is already attached when initView
        // runs.
        resourceListView.initView(config, viewLifecycleOwner)
        resourceListView.setOnItemClickListener(object : ResourceItemClickListener {
            override fun onItemClick(item: ResourceItem?, position: Int, select: Boolean) {
                // With no current sticker the style is left unchanged, but the tapped item is
                // still highlighted below.
                val sticker = viewModel.curSticker()
                if (sticker != null) {
                    val style = sticker.getStyle()
                    style.setFlower(
                        NLEResourceNode().apply {
                            // A null item yields a node with null file and id.
                            resourceFile = item?.path
                            resourceId = item?.resourceId
                            resourceType = NLEResType.FLOWER
                        })
                    // Default flower color is forced on for every newly applied flower.
                    sticker.getStyle().setUseFlowerDefaultColor(true)
                    viewModel.updateTextSticker()
                }
                item?.let { selectedItem ->
                    resourceListView.selectItem(selectedItem.path)
                }
            }
        })
    }
}
