/*
 * Holds the settings of a resource list view, fixed once built through the nested Builder. Each
 * property copies the builder's field at construction, so later builder calls do not change a
 * config that was already built. The Builder has several names for the same setting, and each
 * forwards to one primary setter, so whichever name a caller uses fills the same field. Some
 * overloads share a name but fill different fields depending on the argument type. Defaults are
 * empty keys, a shown none item, selection and auto download enabled, and null for the rest.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Stand-in for the video editor SDK's missing ResourceViewConfig (outside code, not served by any
 * registry): what a resource list view shows (panel and category keys, layout, entry styles).
 */
class ResourceViewConfig private constructor(builder: Builder) {
    /**
     * The constructor is private, so Builder.build is the only way to get an instance.
     */
    val panelKey = builder.panelKey
    val categoryEnabled = builder.categoryEnabled
    val categoryKey = builder.categoryKey
    val layoutManager = builder.layoutManager
    val nullItemConfig = builder.nullItemConfig
    val textConfig = builder.textConfig
    val selectorConfig = builder.selectorConfig
    val iconConfig = builder.iconConfig
    val itemDecoration = builder.itemDecoration
    val customItemConfig = builder.customItemConfig
    val showNoneItem = builder.showNoneItem
    val downloadIconConfig = builder.downloadIconConfig
    val itemSelectorConfig = builder.itemSelectorConfig
    val imageConfig = builder.imageConfig
    /**
     * Kept as a function, so the selected position is computed by whoever calls it, not at build
     * time; null means no provider was given.
     */
    val defaultSelectedPosition = builder.defaultSelectedPosition
    val selectorEnabled = builder.selectorEnabled
    val autoDownloadEnabled = builder.autoDownloadEnabled
    val iconStyle = builder.iconStyle
    val itemStyle = builder.itemStyle
    val samiConfig = builder.samiConfig
    val thumbnailConfig = builder.thumbnailConfig
    val itemLayoutConfig = builder.itemLayoutConfig
    val placeholderConfig = builder.placeholderConfig
    val iconStyleConfig = builder.iconStyleConfig
    val itemViewConfig = builder.itemViewConfig
    val backgroundConfig = builder.backgroundConfig
    val itemOptionConfig = builder.itemOptionConfig
    val labelConfig = builder.labelConfig

    /**
     * Every setter returns the builder through apply, so calls chain, and a setting written twice
     * keeps the last value.
     */
    class Builder {
        /**
         * Keys default to the empty string until a key setter or one of its aliases runs.
         */
        internal var panelKey = ""
        internal var categoryEnabled = false
        internal var categoryKey = ""
        internal var layoutManager: RecyclerView.LayoutManager? = null
        internal var nullItemConfig: NullItemConfig? = null
        internal var textConfig: TextConfig? = null
        internal var selectorConfig: SelectorConfig? = null
        internal var iconConfig: IconConfig? = null
        internal var itemDecoration: RecyclerView.ItemDecoration? = null
        internal var customItemConfig: CustomItemConfig? = null
        /**
         * showNoneItem, blankItemEnabled, nullItemEnabled, hasNoneItem and enabled all write this
         * one field, so the last call wins. For example, hasNoneItem(false) followed by
         * blankItemEnabled(true) leaves it true.
         */
        internal var showNoneItem = true
        internal var downloadIconConfig: DownloadIconConfig? = null
        internal var itemSelectorConfig: ItemSelectorConfig? = null
        internal var imageConfig: ImageCoverConfig? = null
        internal var defaultSelectedPosition: (() -> Int)? = null
        internal var selectorEnabled = true
        internal var autoDownloadEnabled = true
        internal var iconStyle: IconStyle? = null
        internal var itemStyle: ItemStyle? = null
        internal var samiConfig: SamiConfig? = null
        internal var thumbnailConfig: ThumbnailConfig? = null
        internal var itemLayoutConfig: ItemLayoutConfig? = null
        internal var placeholderConfig: PlaceholderConfig? = null
        internal var iconStyleConfig: IconStyleConfig? = null
        internal var itemViewConfig: ItemViewConfig? = null
        internal var backgroundConfig: ItemBackgroundConfig? = null
        internal var itemOptionConfig: ItemOptionConfig? = null
        internal var labelConfig: LabelConfig? = null

        /**
         * The primary setters; most of the differently named methods below forward to these.
         */
        fun setPanelKey(key: String) = apply { panelKey = key }
        fun setCategoryEnabled(enabled: Boolean) = apply { categoryEnabled = enabled }
        fun setCategoryKey(key: String) = apply { categoryKey = key }
        fun setLayoutManager(manager: RecyclerView.LayoutManager) = apply { layoutManager = manager }
        fun setNullItemConfig(config: NullItemConfig) = apply { nullItemConfig = config }
        fun setTextConfig(config: TextConfig) = apply { textConfig = config }
        fun setSelectorConfig(config: SelectorConfig) = apply { selectorConfig = config }
        fun setIconConfig(config: IconConfig) = apply { iconConfig = config }
        // The same options in the form ImageStickerFragment writes them (resource type = panel key).
        fun resourceType(type: String) = setPanelKey(type)
        fun layoutManager(manager: RecyclerView.LayoutManager) = setLayoutManager(manager)
        fun textConfig(config: TextConfig) = setTextConfig(config)
        fun itemDecoration(decoration: RecyclerView.ItemDecoration) = apply { itemDecoration = decoration }
        fun customItemConfig(config: CustomItemConfig) = apply { customItemConfig = config }
        fun showNoneItem(show: Boolean) = apply { showNoneItem = show }
        fun downloadIconConfig(config: DownloadIconConfig) = apply { downloadIconConfig = config }
        /**
         * The argument type chooses the field: an ItemSelectorConfig goes to itemSelectorConfig,
         * while the SelectorConfig overload fills selectorConfig.
         */
        fun selectorConfig(config: ItemSelectorConfig) = apply { itemSelectorConfig = config }
        // VideoMaskFragment's forms: the entries' selection frame as the item view, the icon frame as the selector.
        fun noneItemConfig(config: NullItemConfig) = setNullItemConfig(config)
        /**
         * With an ItemSelectorConfig this fills itemSelectorConfig, not itemViewConfig; only the
         * ItemViewConfig overload fills itemViewConfig.
         */
        fun itemViewConfig(config: ItemSelectorConfig) = selectorConfig(config)
        fun selectorConfig(config: SelectorConfig) = setSelectorConfig(config)
        fun selectorEnabled(enabled: Boolean) = apply { selectorEnabled = enabled }
        /**
         * Stores the provider as defaultSelectedPosition, the same field defaultSelectedPosition
         * writes.
         */
        fun selectedIndexProvider(provider: () -> Int) = defaultSelectedPosition(provider)
        // EffectItemFragment's forms.
        fun blankItemEnabled(enabled: Boolean) = showNoneItem(enabled)
        fun panelKey(key: String) = setPanelKey(key)
        fun categoryKey(key: String) = setCategoryKey(key)
        fun autoDownloadEnabled(enabled: Boolean) = apply { autoDownloadEnabled = enabled }
        /**
         * An ImageCoverConfig passed here lands in imageConfig; only the IconStyle overload fills
         * iconStyle.
         */
        fun iconStyle(config: ImageCoverConfig) = imageConfig(config)
        fun imageConfig(config: ImageCoverConfig) = apply { imageConfig = config }
        fun defaultSelectedPosition(position: () -> Int) = apply { defaultSelectedPosition = position }
        // TextFlowerFragment's forms.
        fun nullItemEnabled(enabled: Boolean) = showNoneItem(enabled)
        fun iconStyle(style: IconStyle) = apply { iconStyle = style }
        fun itemStyle(style: ItemStyle) = apply { itemStyle = style }
        fun textStyle(config: TextConfig) = textConfig(config)
        // TextBubbleFragment's forms (the category is the category key).
        fun setCategory(key: String) = setCategoryKey(key)
        fun setSamiConfig(config: SamiConfig) = apply { samiConfig = config }
        fun setThumbnailConfig(config: ThumbnailConfig) = apply { thumbnailConfig = config }
        fun setItemLayoutConfig(config: ItemLayoutConfig) = apply { itemLayoutConfig = config }
        fun setPlaceholderConfig(config: PlaceholderConfig) = apply { placeholderConfig = config }
        // AnimFragment's forms.
        fun hasCategory(enabled: Boolean) = setCategoryEnabled(enabled)
        fun hasNoneItem(show: Boolean) = showNoneItem(show)
        fun iconStyleConfig(config: IconStyleConfig) = apply { iconStyleConfig = config }
        fun itemViewConfig(config: ItemViewConfig) = apply { itemViewConfig = config }
        fun backgroundConfig(config: ItemBackgroundConfig) = apply { backgroundConfig = config }
        // TextStyleFragment's forms (a list with no none entry).
        fun itemOptions(config: ItemOptionConfig) = apply { itemOptionConfig = config }
        /**
         * Writes showNoneItem only; selectorEnabled and autoDownloadEnabled keep their values.
         */
        fun enabled(showNone: Boolean) = showNoneItem(showNone)
        fun labelConfig(config: LabelConfig) = apply { labelConfig = config }
        /**
         * Copies the builder's current values, so the same builder can be changed and built again
         * without touching earlier configs.
         */
        fun build() = ResourceViewConfig(this)
    }
}
