package unnamed

import com.volcengine.ck.res.bean.ErrorCode
import com.volcengine.ck.res.bean.ResStatus
import com.volcengine.ck.res.bean.StickerItem
import com.volcengine.ck.res.bean.StickerPageInfo

/**
 * Stand-in for the recorder's sticker helper over the effect resource SDK (outside code, not in
 * the tree, no registry serves it): that SDK fetches a sticker's package from its platform. Here
 * no platform answers, so a sticker is ready only when its package is already on disk (resPath);
 * any other asks fail with the SDK's file-not-available code. Nothing is left pending to cancel.
 */
class StickerHelper private constructor() {

    fun download(item: StickerItem, callback: DownloadCallback<StickerItem>) {
        if (item.isExist()) {
            item.resStatus = ResStatus.DOWNLOADED
            item.progress = 1f
            callback.onSuccess(item)
        } else {
            item.resStatus = ResStatus.REMOTE
            callback.onError(ErrorCode.FILE_NOT_AVAILABLE, "sticker package not on disk: ${item.resPath}")
        }
    }

    fun cancelAll() {}

    /** The sticker pages come from the platform, which no one answers: the SDK's no-network code. */
    fun loadStickers(onPages: (List<StickerPageInfo>) -> Unit, onError: (Int, String) -> Unit) {
        onError(ErrorCode.NETWORK_NOT_AVAILABLE, "no effect platform to list sticker pages")
    }

    companion object {
        val instance: StickerHelper by lazy { StickerHelper() }
    }
}
