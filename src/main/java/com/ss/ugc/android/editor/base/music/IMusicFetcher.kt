package com.ss.ugc.android.editor.base.music

import android.os.Bundle
import com.ss.ugc.android.editor.base.data.MusicCollectionsResponse
import com.ss.ugc.android.editor.base.data.MusicItem
import com.ss.ugc.android.editor.base.data.MusicListRequest
import com.ss.ugc.android.editor.base.data.MusicListResponse
import com.ss.ugc.android.editor.base.network.IFetchListener
import java.io.Serializable

interface IMusicFetcher {
    companion object {
        // 推荐音乐
        const val TYPE_REC = 0
        // 本地音乐
        const val TYPE_LOCAL = 1
        // 搜索音乐
        const val TYPE_SEARCH = 2
    }

    /**
     * Serializable, so it can be stored in a Bundle or an Intent extra. Its extra field is a
     * Bundle, which is not serializable, so it is left out and is null after deserialization.
     */
    data class MusicSubConfig(
        val type: Int,
        var value: String? = null,
        @Transient val extra: Bundle? = null
    ) : Serializable {
        companion object {
            /**
             * A fixed ID keeps previously serialized configs readable after compatible changes to
             * the class.
             */
            private const val serialVersionUID = 1L
        }
    }

    fun fetchMusicCollections(listener: IFetchListener<MusicCollectionsResponse>)

    /**
     * 拉取音乐列表
     */
    fun fetchMusicList(request: MusicListRequest, listener: IFetchListener<MusicListResponse>)

    data class MusicCustomRequest (
        val config: MusicSubConfig,
        val pageIndex: Int,
        val pageSize: Int
    )

    data class MusicCustomResponse (
        val data: List<MusicItem>?,
        val hasMore: Boolean
    )

    /**
     * This is a suspending call that still delivers its result through the listener, so callers
     * must run it inside a coroutine.
     */
    suspend fun fetchCustomMusic(request: MusicCustomRequest, listener: IFetchListener<MusicCustomResponse>)
}
