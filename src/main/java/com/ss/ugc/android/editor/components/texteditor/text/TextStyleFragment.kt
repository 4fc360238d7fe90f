/*
 * Builds the text editor's style panel. It has a horizontal font list, a horizontal row of preset
 * styles, and a tabbed pager that hosts six child fragments. onViewCreated gets the
 * StickerViewModel first because bindViews reads isSubtitle, and it calls setupListeners before
 * loadStyleList so that styleCallback exists when the fetch starts. Clicking a font or a style
 * writes into the current sticker's NLEStyText and then calls updateTextSticker. Font and style
 * data arrive asynchronously, so every result handler checks that the view still exists before
 * touching widgets.
 */
package com.ss.ugc.android.editor.components.texteditor.text

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLEStyText
import com.bytedance.ies.nle.editor_jni.VecFloat
import com.google.android.material.tabs.TabLayout
import com.ss.ugc.android.editor.base.fragment.BaseFragment
import com.ss.ugc.android.editor.base.resource.ResourceItem
import com.ss.ugc.android.editor.base.resource.base.IResourceProvider
import com.ss.ugc.android.editor.base.view.CustomViewPager
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.components.R
import com.ss.ugc.android.editor.components.base.model.ResourceModel
import com.ss.ugc.android.editor.components.base.resourceview.ResourceListView
import com.ss.ugc.android.editor.core.settings.SettingsKey
import unnamed.DownloadIconConfig
import unnamed.EditorSdk
import unnamed.EditorSettings
import unnamed.EventReporter
import unnamed.FontPathResolver
import unnamed.ItemOptionConfig
import unnamed.ItemViewConfig
import unnamed.LabelConfig
import unnamed.ResourceItemClickListener
import unnamed.ResourceListCallback
import unnamed.ResourceListInitListener
import unnamed.ResourceViewConfig
import unnamed.BaseItemViewHolder
import unnamed.SelectorConfig
import unnamed.TabLayoutStyler
import unnamed.EditorItemViewHolder
import unnamed.ViewHolderAdapter
import unnamed.EditViewModelFactory

class TextStyleFragment : BaseFragment() {
    private lateinit var styleRecyclerView: RecyclerView
    private lateinit var fontListView: ResourceListView
    private lateinit var stickerViewModel: StickerViewModel
    private lateinit var tabLayout: TabLayout
    private lateinit var contentViewPager: CustomViewPager
    /**
     * Nullable so onDestroyView can drop it. setupListeners assigns it and loadStyleList passes it
     * to fetchTextList, so loadStyleList must run after setupListeners or it sends null.
     */
    private var styleCallback: ResourceListCallback<ResourceItem>? = null
    private lateinit var subtitleCheckBox: CheckBox

    /**
     * Read once when the fragment is constructed. If the provider is null, no style list is
     * fetched and buildListConfig falls back to the "fonts" panel key.
     */
    private val resourceProvider: IResourceProvider? =
        EditorSdk.instance.resourceProvider
    private val resourceConfig = resourceProvider?.getResourceConfig()

    override fun getLayoutId(): Int {
        return R.layout.editor_components_ck_texteditor_text_sticker_style
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stickerViewModel = EditViewModelFactory.viewModelProvider(this).get(
            StickerViewModel::class.java
        )
        bindViews(view)
        setupListeners()
        loadStyleList()
        EventReporter.onEvent("video_edit_text_style_show", mutableMapOf())
    }

    private fun setupListeners() {
        contentViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Positions follow the tab order built in bindViews. Position 0 (font), 3 (shadow) and
            // 4 (arrangement) each get their own height dimension, and 1, 2 and 5 share the
            // default height. For example, selecting the shadow tab resizes the pager to
            // btm_panel_text_shadow_height.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> setPagerHeight(resources.getDimension(R.dimen.btm_panel_text_font_height))

                    3 -> setPagerHeight(resources.getDimension(R.dimen.btm_panel_text_shadow_height))

                    4 -> setPagerHeight(resources.getDimension(R.dimen.btm_panel_text_align_height))

                    else -> setPagerHeight(resources.getDimension(R.dimen.btm_panel_text_default_height))
                }
            }
        })
        styleCallback = object : ResourceListCallback<ResourceItem> {
            // The view check drops results that arrive after the view is gone. A new adapter is
            // created each time results are delivered.
            override fun onResult(resourceItems: List<ResourceItem>) {
                view?.let {
                    styleRecyclerView.adapter = createStyleAdapter()
                    (styleRecyclerView.adapter as ViewHolderAdapter).setItems(resourceItems)
                }
            }
        }
    }

    /**
     * getDimension returns pixels as a Float, which is truncated to Int. The layout params are
     * reassigned only when the height actually changes.
     */
    private fun setPagerHeight(height: Float) {
        contentViewPager.layoutParams.let {
            val iHeight = height.toInt()
            if (it.height != iHeight) {
                it.height = iHeight
                contentViewPager.layoutParams = it
            }
        }
    }

    private fun bindViews(view: View) {
        fontListView = view.findViewById(R.id.typeface)
        styleRecyclerView = view.findViewById(R.id.style)
        contentViewPager = view.findViewById(R.id.vp_color)
        tabLayout = view.findViewById(R.id.tab_text_color)
        subtitleCheckBox = view.findViewById(R.id.apply_to_all_text_subtitle)
        // The checkbox appears only for subtitle stickers. Its checked state is set before the
        // listener is attached, so restoring the state does not trigger
        // applyCurStatusToAllSubtitle.
        if (stickerViewModel.isSubtitle) {
            subtitleCheckBox.visibility = View.VISIBLE
            subtitleCheckBox.isChecked = stickerViewModel.shouldApplyToAllSubtitle
            subtitleCheckBox.setOnCheckedChangeListener { _, isChecked ->
                stickerViewModel.shouldApplyToAllSubtitle = isChecked
                // if applied to true then update current sticker status to all
                if (isChecked) {
                    stickerViewModel.applyCurStatusToAllSubtitle()
                }
            }
        } else {
            subtitleCheckBox.visibility = View.GONE
        }
        styleRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // With swiping disabled, pages change only by tapping the tabs.
        contentViewPager.setDisableSwiping(true)
        val textTab = arrayListOf(
            getString(com.ss.ugc.android.editor.bottom.R.string.ck_font),
            getString(com.ss.ugc.android.editor.bottom.R.string.ck_text_border),
            getString(com.ss.ugc.android.editor.bottom.R.string.ck_text_background),
            getString(com.ss.ugc.android.editor.bottom.R.string.ck_shadow),
            getString(com.ss.ugc.android.editor.bottom.R.string.ck_arrangement),
            getString(com.ss.ugc.android.editor.bottom.R.string.ck_bold_italic)
        )
        // Only the color page gets arguments: "color_text" tells TextColorFragment to edit the
        // text color. The other pages receive null.
        val context = contentViewPager.context
        val bundle = Bundle()
        bundle.putString("color_type", "color_text")
        // This list must keep the same order and length as textTab, because getItem indexes this
        // list while getCount and getPageTitle use textTab.
        val fragmentList = listOf(
            Fragment.instantiate(context, TextColorFragment::class.java.canonicalName, bundle),
            Fragment.instantiate(context, TextOutlineFragment::class.java.canonicalName, null),
            Fragment.instantiate(context, TextBackgroundFragment::class.java.canonicalName, null),
            Fragment.instantiate(context, TextShadowFragment::class.java.canonicalName, null),
            Fragment.instantiate(context, TextAlignmentFragment::class.java.canonicalName, null),
            Fragment.instantiate(context, TextBoldItalicFragment::class.java.canonicalName, null)
        )
        // getItem hands back the instances built above instead of creating new fragments per
        // position.
        contentViewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = fragmentList[position]

            override fun getCount(): Int = textTab.size

            override fun getPageTitle(position: Int): CharSequence = textTab[position]
        }
        tabLayout.setupWithViewPager(contentViewPager)
        // A limit of 6 covers every page, so none of the six tab fragments is destroyed when
        // moving between tabs.
        contentViewPager.offscreenPageLimit = 6
        TabLayoutStyler.instance.applyStyle(tabLayout)
        val config = buildListConfig()
        fontListView.setResourceListInitListener(object : ResourceListInitListener {
            // Once the font list has loaded, it selects the sticker's current font. If the sticker
            // has none, it falls back to the first item's path, or to an empty string when the
            // list is empty. selectItem runs again after any non-blank icon key is applied.
            override fun onResourceListInitFinish(resourceModelList: List<ResourceModel>) {
                view?.let {
                    val resourceItems = fontListView.getResourceListAdapter()?.getResourceList()

                    val fontPath = stickerViewModel.selectedFontPath().ifEmpty {
                        resourceItems?.getOrNull(0)?.path ?: ""
                    }

                    fontListView.selectItem(fontPath)
                    resourceConfig?.textPanelConfig?.iconKey?.takeIf { iconKey -> iconKey.isNotBlank() }?.let { iconKey ->
                        fontListView.applyIconKey(iconKey)
                    }
                    fontListView.selectItem(fontPath)

                    // Scroll to selected font
                    if (!resourceItems.isNullOrEmpty()) {
                        // Items are matched by comparing each item's resolved path with fontPath.
                        // If nothing matches, the list is not scrolled.
                        val foundResourceItem = resourceItems.firstOrNull {
                            FontPathResolver.instance.resolve(it.path) == fontPath
                        }
                        foundResourceItem?.let {
                            fontListView.recyclerView?.scrollToPosition(resourceItems.indexOf(it))
                        }
                    }
                }
            }
        })
        // The init listener is registered before initView so it is in place when loading finishes.
        fontListView.initView(config, viewLifecycleOwner)
        fontListView.setOnItemClickListener(object : ResourceItemClickListener {
            override fun onItemClick(itemData: ResourceItem?, index: Int, isUpdate: Boolean) {
                // A null item is ignored. With built-in resources, an empty item path falls back
                // to the DEFAULT_FONT_PATH setting, cast to String. Otherwise the path is
                // resolved, and the font is applied together with the item's resourceId only when
                // resolve returns non-null.
                if (itemData != null) {
                    if (EditorSdk.instance
                            .resourceProvider?.isUseBuildInResource() == true
                    ) {
                        val fontPath = if (itemData.path.isEmpty()) {
                            EditorSettings.getSetting<Any>(SettingsKey.DEFAULT_FONT_PATH) as String
                        } else {
                            itemData.path
                        }
                        applyFont(fontPath)
                    } else {
                        FontPathResolver.instance.resolve(itemData.path)?.let { fontId ->
                            applyFont(fontId, itemData.resourceId)
                        }
                    }
                }
            }
        })
    }

    private fun loadStyleList() {
        // Requests the "style" category. The result is delivered asynchronously to
        // styleCallback.onResult.
        resourceProvider?.fetchTextList("style", styleCallback)
    }

    /**
     * Configures the font list as a horizontal row. The panel key comes from the text panel
     * config, defaulting to "fonts". Items are 67 by 30 with no padding or margin and show their
     * text, and the same unselected background is used for both background fields.
     */
    private fun buildListConfig() = ResourceViewConfig.Builder()
        .panelKey(resourceConfig?.textPanelConfig?.textPanel ?: "fonts")
        .layoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        .itemOptions(
            ItemOptionConfig(
                false
            )
        )
        .enabled(
            false,
        )
        .downloadIconConfig(
            DownloadIconConfig(
                iconResId = R.drawable.ic_to_be_downloaded_n
            )
        )
        .selectorConfig(
            SelectorConfig(
                true,
                68,
                31,
                R.drawable.editor_uibase_item_bg_selected
            )
        )
        .itemViewConfig(
            ItemViewConfig(
                width = 67,
                height = 30,
                padding = 0,
                backgroundRes = R.drawable.font_item_bg_unselected,
                unselectedBackgroundRes = R.drawable.font_item_bg_unselected,
                margin = 0,
                showText = true
            )
        )
        .labelConfig(
            LabelConfig(
                false
            )
        )
        .build()

    /**
     * Every bound holder gets a click listener that applies the bound item's style bean to the
     * current sticker. Items in this list must therefore carry a non-null style.
     */
    private fun createStyleAdapter(): ViewHolderAdapter {
        return ViewHolderAdapter.create(EditorItemViewHolder::class.java)
            .withBinder(object : ViewHolderAdapter.Binder {
                override fun onBind(holder: BaseItemViewHolder<ResourceItem>) {
                    bindFragment(holder as EditorItemViewHolder)
                }

                private fun bindFragment(holder: EditorItemViewHolder) {
                    holder.itemView.run {
                        setOnClickListener {
                            // The click does nothing when there is no current sticker. Otherwise
                            // the sticker's own style object is modified in place and then pushed
                            // with updateTextSticker(true).
                            stickerViewModel.curSticker()?.run {
                                applyStyleBean(style, holder.boundItem().style!!)
                                stickerViewModel.updateTextSticker(true)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Copies the bean's outline, text and background colors into VecFloat vectors. The outline
     * width is set to 0.06 regardless of the bean. A null shadowColor only sets an all-zero shadow
     * color vector and leaves the shadow flag untouched. A non-null shadowColor turns the shadow
     * on and uses that color.
     */
    private fun applyStyleBean(textStyle: NLEStyText, styleBean: ResourceItem.StyleBean) {
        textStyle.apply {
            this.outlineColorVector = VecFloat(styleBean.outlineColor)
            this.textColorVector = VecFloat(styleBean.textColor)
            this.outlineWidth = 0.06f
            this.backgroundColorVector = VecFloat(styleBean.backgroundColor)
            if (styleBean.shadowColor == null) {
                this.shadowColorVector = VecFloat(listOf(0f, 0f, 0f, 0f))
            } else {
                this.setShadow(true)
                this.shadowColorVector = VecFloat(styleBean.shadowColor)
            }
        }
    }

    /**
     * Replaces the style's font with a new FONT resource node whose file is fontId. resourceId is
     * set only when given, which happens on the non-built-in path. Nothing happens when there is
     * no current sticker.
     */
    private fun applyFont(fontId: String, resourceId: String? = null) {
        stickerViewModel.curSticker()?.run {
            val textStyle = style
            textStyle.font = NLEResourceNode().also {
                it.resourceFile = fontId
                it.resourceType = NLEResType.FONT
                if (resourceId != null) {
                    it.resourceId = resourceId
                }
            }
            stickerViewModel.updateTextSticker()
        }
    }

    /**
     * Dropping the callback releases the anonymous object that refers to this fragment's views. A
     * late fetch result is also guarded by the view check in onResult.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        styleCallback = null
    }
}
