package com.ss.ugc.android.editor.base.data

/*
 * The music library's requests and answers (missing in the tree, written from their callers, the
 * music lists and IMusicFetcher): a page of a collection is asked by page number and size.
 */

data class MusicListRequest(val collectionId: String, val page: Int, val count: Int)

/** One page of a collection; hasMore: a later page holds more. */
data class MusicListModel(val list: List<MusicItem>, val hasMore: Boolean)

/** data: null when the library sent no page. */
data class MusicListResponse(val data: MusicListModel? = null)

data class MusicCollectionsResponse(val data: List<MusicCollection>? = null)
