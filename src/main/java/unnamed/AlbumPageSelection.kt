/*
 * Holds the shared key under which selected album-page media lists are stored.
 */
package unnamed

object AlbumPageSelection {
    const val SELECTED_MEDIA_LIST_KEY = "album_page_selected_media_list"
}
