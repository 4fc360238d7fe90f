/*
 * Fills the shared picker grid with media of every type, loading through the activity-scoped data
 * view model and skipping null emissions.
 */
package com.talnenor.ui.gallery.album.list

import com.talnenor.ui.gallery.album.model.TitleMediaType
import unnamed.MediaData

class PickerAllFragment : BasePickerFragment() {
    override fun observeItems(onItems: (List<MediaData>) -> Unit) {
        dataViewModel.loadByType(TitleMediaType.TYPE_ALL, requireContext())
            .observe(this) { items ->
                if (items != null) {
                    onItems(items)
                }
            }
    }
}
