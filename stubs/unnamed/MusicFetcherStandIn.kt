package unnamed

import com.ss.ugc.android.editor.base.data.MusicCollectionsResponse
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.base.data.MusicListModel
import com.ss.ugc.android.editor.base.data.MusicListRequest
import com.ss.ugc.android.editor.base.data.MusicListResponse
import com.ss.ugc.android.editor.base.music.IMusicFetcher
import com.ss.ugc.android.editor.base.network.IFetchListener

/**
 * Stand-in for the host's music library (IMusicFetcher, which the editor SDK's host gives; no server
 * serves it here): it answers pages of the music it is given (none unless its maker hands some in),
 * a search those whose title holds the words. Collection pages count from 1, custom pages from 0, as
 * the lists ask them.
 */
class MusicFetcherStandIn(private val music: List<MusicItem> = emptyList()) : IMusicFetcher {

    override fun fetchMusicCollections(listener: IFetchListener<MusicCollectionsResponse>) {
        listener.onSuccess(MusicCollectionsResponse(emptyList()))
    }

    override fun fetchMusicList(request: MusicListRequest, listener: IFetchListener<MusicListResponse>) {
        val from = (request.page - 1) * request.count
        listener.onSuccess(MusicListResponse(MusicListModel(music.drop(from).take(request.count), music.size > from + request.count)))
    }

    override suspend fun fetchCustomMusic(
        request: IMusicFetcher.MusicCustomRequest,
        listener: IFetchListener<IMusicFetcher.MusicCustomResponse>
    ) {
        val words = request.config.value.orEmpty()
        val found = if (request.config.type == IMusicFetcher.TYPE_SEARCH) music.filter { it.title.contains(words, true) } else music
        val from = request.pageIndex * request.pageSize
        listener.onSuccess(IMusicFetcher.MusicCustomResponse(found.drop(from).take(request.pageSize), found.size > from + request.pageSize))
    }
}
