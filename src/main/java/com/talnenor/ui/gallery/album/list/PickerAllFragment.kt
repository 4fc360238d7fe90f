package com.talnenor.ui.gallery.album.list

import com.talnenor.ui.gallery.album.model.TitleMediaType
import unnamed.MediaItem

class PickerAllFragment : BasePickerFragment() {
    override fun observeItems(onItems: (List<MediaItem>) -> Unit) {
        // Null emissions are skipped, so the grid keeps its previous items.
        dataViewModel.getMediaList(TitleMediaType.TYPE_ALL, requireContext())
            .observe(this) { items ->
                if (items != null) {
                    onItems(items)
                }
            }
    }
}
