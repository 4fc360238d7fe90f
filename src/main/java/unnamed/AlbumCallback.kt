package unnamed

import com.talnenor.ui.gallery.album.preview.GalleryPreviewView

/**
 * The host of the gallery's album (written from its caller, AlbumFragment): a tap on a media of a
 * list (tag TYPE_ALL, TYPE_VIDEO or TYPE_IMAGE) asks it to preview that list from the position.
 */
interface AlbumCallback {
    fun onPreviewRequested(
        position: Int,
        mediaInfo: List<MediaData>,
        tag: String,
        style: GalleryPreviewView.PreviewStyle
    )
}
