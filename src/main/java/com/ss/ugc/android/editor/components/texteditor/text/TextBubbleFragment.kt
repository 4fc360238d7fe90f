/*
 * Shows bubble resources in a four-column grid and applies the tapped bubble as the shape of the
 * current text sticker. Once the view exists, the fragment looks up the list view, gets the shared
 * StickerViewModel and wires the list's listeners. The init listener is registered before initView
 * is called. When the list finishes loading, it highlights and scrolls to the bubble whose path
 * matches the sticker's current shape file. A click replaces the sticker style's shape with a new
 * BUBBLE resource node, pushes the change through the view model and then marks the clicked item
 * as selected.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.model.ResourceModel
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView
import unnamed.ItemLayoutConfig
import unnamed.ResourceItemClickListener
import unnamed.ResourceListInitListener
import unnamed.PlaceholderConfig
import unnamed.EditorConfig
import unnamed.ResourceViewConfig
import unnamed.EditorSdk
import unnamed.SamiConfig
import unnamed.ThumbnailConfig
import unnamed.EditViewModelFactory

class TextBubbleFragment : BaseFragment() {
    private lateinit var resourceListView: ResourceListView
    private lateinit var stickerViewModel: StickerViewModel
    /**
     * This is null when the SDK has no resource provider, and createResourceListConfig then falls
     * back to the "bubble" category.
     */
    private val resourceConfig: EditorConfig? =
        EditorSdk.instance.resourceProvider?.getResourceConfig()

    override fun getLayoutId() = R.layout.editor_components_ck_texteditor_text_bubble

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the view or the recycler_bubble id is missing, nothing is set up and both lateinit
        // fields stay unassigned.
        view?.findViewById<ResourceListView>(R.id.recycler_bubble)?.apply {
            resourceListView = this
            stickerViewModel = EditViewModelFactory.viewModelProvider(this@TextBubbleFragment).get(StickerViewModel::class.java)
            setupResourceList()
        }
    }

    private fun setupResourceList() {
        resourceListView.apply {
            setResourceListInitListener(object : ResourceListInitListener {
                override fun onResourceListInitFinish(list: List<ResourceModel>) {
                    // An empty string is used when there is no current sticker or its style has no
                    // shape file.
                    val curResourceId = stickerViewModel.curSticker()?.style?.shape?.resourceFile?:""
                    val items = resourceListView.getResourceListAdapter()?.getResourceList()
                    selectItem(curResourceId)
                    if (items?.isNotEmpty() == true) {
                        // Only the first item whose path equals the current shape file is used. If
                        // none matches, the list is highlighted by selectItem but not scrolled.
                        val find = items.find { it.path == curResourceId }
                        find?.let {
                            val idx = items.indexOf(it)
                            val recyclerView = resourceListView.recyclerView
                            recyclerView?.scrollToPosition(idx)
                        }
                    }
                }
            })
            // Loading is tied to viewLifecycleOwner, so it follows the fragment's view and not the
            // fragment itself.
            initView(createResourceListConfig(), viewLifecycleOwner)

            setOnItemClickListener(object : ResourceItemClickListener {
                override fun onItemClick(resourceItem: ResourceItem?, position: Int, selected: Boolean) {
                    stickerViewModel.curSticker()?.also {
                        val style = it.style
                        // The whole shape node is replaced, not edited. A null resourceItem gives
                        // a node with null file and id but still of type BUBBLE.
                        style.shape = NLEResourceNode().apply {
                            resourceFile = resourceItem?.path
                            resourceId = resourceItem?.resourceId
                            resourceType = NLEResType.BUBBLE
                        }
                        stickerViewModel.updateTextSticker()
                    }
                    // Selection is updated even when there is no current sticker to apply the
                    // bubble to.
                    resourceItem?.also {
                        selectItem(it.path)
                    }
                }

            })
        }
    }

    /**
     * Uses a 4-column grid, 56×56 text bounds and 50×50 transparent placeholders. The category
     * comes from the SDK config when present.
     */
    private fun createResourceListConfig(): ResourceViewConfig {
        return ResourceViewConfig.Builder()
            .setCategory(resourceConfig?.category ?: "bubble")
            .setLayoutManager(GridLayoutManager(context, 4))
            .setSamiConfig(SamiConfig(supportSami = true, supportAlgorithm = true))
            .setThumbnailConfig(ThumbnailConfig(false))
            .setItemLayoutConfig(ItemLayoutConfig(maxTextWidth = 56, maxTextHeight = 56))
            .setPlaceholderConfig(PlaceholderConfig(itemWidth = 50, itemHeight = 50, placeholderHolderRes = R.drawable.editor_uibase_transparent_holder))
            .build()
    }
}
