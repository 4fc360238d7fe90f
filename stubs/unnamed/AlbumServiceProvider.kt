package unnamed

import com.ss.ugc.android.editor.components.base.api.IAlbumService

/**
 * Stand-in for the video editor SDK's missing AlbumServiceProvider (outside code, not served by any
 * registry): the album service registered in the ServiceManager, or null when none is.
 */
object AlbumServiceProvider {
    fun getAlbumService(): IAlbumService? = ServiceManager.getService(IAlbumService::class.java)
}
