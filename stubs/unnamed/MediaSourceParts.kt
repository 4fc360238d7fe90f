package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory

/**
 * Stand-in for the media import SDK's missing request types of its MediaSource (outside code, not
 * served by any registry; written from unnamed.MediaSource and StringsDelegate): the source's
 * requests, whose members nothing calls, and its provider, which lists the source's items of a
 * category.
 */
interface IAssetRequest<DATA>

interface IRequest<DATA>

interface IMediaProvider<DATA> {
    fun items(type: LocalMediaCategory.Type): List<DATA>
}
