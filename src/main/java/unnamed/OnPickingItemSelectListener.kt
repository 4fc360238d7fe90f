package unnamed

/**
 * A slot of the gallery preview's pick list chosen, or removed when isRemove (written from its
 * callers, PickingListAdapter and GalleryPreviewView).
 */
interface OnPickingItemSelectListener {
    fun onItemSelect(position: Int, isRemove: Boolean)
}
