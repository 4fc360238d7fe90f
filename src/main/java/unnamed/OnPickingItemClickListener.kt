package unnamed

/**
 * A tap on a slot of the gallery preview's pick list (written from its callers, PickingListAdapter
 * and GalleryPreviewView).
 */
interface OnPickingItemClickListener {
    fun onItemClick(position: Int)
}
