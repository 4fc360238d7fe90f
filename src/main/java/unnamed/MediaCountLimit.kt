package unnamed

/**
 * Caps how many media items may be selected and decides when selection, capture and preview are
 * enabled; only the count of already selected items matters, and pending or other items are
 * ignored.
 */
internal class MediaCountLimit(private val maxMediaCount: Int, private val minMediaCount: Int) : MediaPickerConfig, SelectionValidator<MediaItem> {

    override suspend fun canSelect(
        item: MediaItem, selectedItems: List<MediaItem>, pendingItems: List<MediaItem>, allItems: List<MediaItem>, isSelecting: Boolean): Boolean {
        // Deselecting is always allowed; only adding an item is limited.
        if (isSelecting.not()) return true
        // With max 3, two selected items (2 < 3) allow a third, and three refuse a fourth.
        return selectedItems.size < maxMediaCount
    }

    override suspend fun getSelectionState(
        selectedItems: List<MediaItem>,
        pendingItems: List<MediaItem>,
        allItems: List<MediaItem>
    ): SelectionValidator.State {
        val enableSelect = selectedItems.size < maxMediaCount
        // With min 1 and max 3, sizes 1 through 3 enable preview.
        val enablePreview = selectedItems.size in minMediaCount..maxMediaCount
        return SelectionValidator.State(
            enablePreview = enablePreview,
            enableSelect = enableSelect,
            enableCapture = enableSelect
        )
    }
}
