/*
 * Converts a PanelsResponse into a PanelMapModel for one panel name. build indexes categories and
 * panels by id and copies the response fields. It turns captions into CaptionModels whose items
 * are categories resolved from their keys, links type-1 categories to panels through their related
 * ids, and resolves the default and selected category keys. The linking calls setRelatedItems on
 * the response's own category items. When the response did not come from the cache, its categories
 * and panels are then saved through PanelCache under fileDirectory and the panel name.
 */
package unnamed

/**
 * Maps a panels response into a panel map model
 */
class PanelMapper(
    private val panel: String,
    private val fileDirectory: String,
    private val isCache: Boolean,
) {
    companion object {
        /**
         * Log tag used by resolveItems when a caption has no category keys.
         */
        const val TAG = "BuildEffectChannelResponse"
    }

    /**
     * Builds the panel map model from the response and updates the cache unless the response came from it
     *
     * @param panelResponseModel raw format for panel
     * @return mapped model
     */
    fun build(panelResponseModel: PanelsResponse): PanelMapModel {
        // lookup maps keyed by item id
        val panelCategoryLookupMap = hashMapOf<String, PanelItem>()
        // With duplicate ids the later item overwrites the earlier one, so only the last category
        // with id "a" can be found by lookup.
        val panelLookupMap = hashMapOf<String, PanelItem>()
        panelResponseModel.getCategories().forEach { item ->
            panelCategoryLookupMap[item.getId()] = item
        }
        panelResponseModel.getPanels().forEach { item ->
            panelLookupMap[item.getId()] = item
        }

        // get the category and panel
        val panelMapModel = PanelMapModel()
        panelMapModel.setPanel(panel)
        panelMapModel.setVersion(panelResponseModel.getVersion())
        panelMapModel.setCategories(panelResponseModel.getCategories())
        panelMapModel.setPanels(panelResponseModel.getPanels())
        panelMapModel.setExtra(panelResponseModel.getExtra())
        // Captions resolve their items through the category map filled above, so that map must be
        // complete before this call.
        panelMapModel.setCaptions(buildCaptions(panelResponseModel, panelCategoryLookupMap))

        // panel enricher
        linkItems(panelResponseModel.getCategories(), panelLookupMap)
        panelMapModel.setConfig(panelResponseModel.getConfig())
        // A null or unknown key leaves the default category null, and the same holds for the
        // selected category below.
        panelMapModel.setDefaultCategory(
            lookup(
                panelResponseModel.getDefaultCategoryKey(),
                panelCategoryLookupMap,
            ),
        )
        panelMapModel.setSelectedCategory(
            lookup(
                panelResponseModel.getSelectedCategoryKey(),
                panelCategoryLookupMap,
            ),
        )

        // update cache
        if (!isCache) {
            // Skipped for cached input so data just read from the cache is not written back;
            // categories and panels go through two separate saves under the same directory and
            // panel name.
            PanelCache.save(
                fileDirectory,
                panel,
                panelResponseModel.getCategories(),
            )
            PanelCache.save(
                fileDirectory,
                panel,
                panelResponseModel.getPanels(),
            )
        }
        return panelMapModel
    }

    /**
     * Returns an empty list when the response has no captions. Every caption model receives the
     * full panel list, and icon and image take only the first of their values, staying unset when
     * that list is null or empty.
     */
    private fun buildCaptions(
        panelResponseModel: PanelsResponse,
        panelCategoryLookupMap: Map<String, PanelItem>,
    ): List<CaptionModel> {
        val captions = mutableListOf<CaptionModel>()
        panelResponseModel.getCaptions()
            .takeIf {
                it.isNotEmpty()
            }?.let {
                for (caption in panelResponseModel.getCaptions()) {
                    val captionModel = CaptionModel()
                    captionModel.setId(caption.getId())
                    captionModel.setName(caption.getName())
                    captionModel.setType(caption.getType())
                    caption.getIcon()?.getValues()?.takeIf { it.isNotEmpty() }?.let {
                        captionModel.setIcon(caption.getIcon()?.getValues()?.get(0))
                    }
                    caption.getImage()?.getValues()?.takeIf { it.isNotEmpty() }?.let {
                        captionModel.setImage(caption.getImage()?.getValues()?.get(0))
                    }
                    captionModel.setItems(resolveItems(caption, panelCategoryLookupMap))
                    captionModel.setExtra(caption.getExtra())
                    captionModel.setVersion(caption.getVersion())
                    captionModel.setPanels(panelResponseModel.getPanels())
                    captionModel.setKey(caption.getKey())
                    captionModel.setStatus(caption.getStatus())
                    captions.add(captionModel)
                }
            }
        return captions
    }

    private fun lookup(
        key: String?,
        lookup: Map<String, PanelItem>,
    ): PanelItem? {
        // A null key and a key absent from the map both give null.
        return key?.let { k -> lookup[k] }
    }

    /**
     * Keeps category keys in order and skips unknown ones: keys ["x", "y"] with only "x" in the
     * map give [category x]. Null keys are logged and yield an empty list.
     */
    private fun resolveItems(
        caption: CaptionResponse,
        panelCategoryLookupMap: Map<String, PanelItem>,
    ): MutableList<PanelItem> {
        val itemMutableList = mutableListOf<PanelItem>()
        if (caption.getCategoryKeys() == null) {
            AppLogger.log(TAG, "categoryModel is null")
        }
        caption.getCategoryKeys()?.forEach { item ->
            panelCategoryLookupMap[item]?.let { itemMutableList.add(it) }
        }
        return itemMutableList
    }

    /**
     * Links every item of type 1 to the items its related ids point to
     *
     * @param panelModelList items to enrich
     * @param panelLookupMap   lookup of the items that can be linked
     */
    private fun linkItems(
        panelModelList: List<PanelItem>,
        panelLookupMap: Map<String, PanelItem>,
    ) {
        // Items of other types keep their related items. For a type-1 item with related ids ["p1",
        // "p9"] where only "p1" is a panel id, related items become [panel p1]; null related ids
        // give an empty list.
        panelModelList.forEach { item ->
            if (item.getType() == 1) {
                val itemList: MutableList<PanelItem> = mutableListOf()
                item.getRelatedIds()?.forEach {
                    panelLookupMap[it]?.let { it1 -> itemList.add(it1) }
                }
                item.setRelatedItems(itemList)
            }
        }
    }
}
