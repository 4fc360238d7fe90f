package com.alipay.iap.android.mpsuite

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import com.alibaba.ariver.kernel.common.RVProxy
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension
import com.alibaba.griver.api.ui.share.ShareParam
import com.alibaba.griver.api.ui.share.ShareResultListener
import com.alibaba.griver.base.common.executor.GriverExecutors
import com.alibaba.griver.base.common.utils.ToastUtils
import com.alibaba.griver.core.jsapi.share.menu.CopyUrlShareItem

/**
 * Copies "title: url" to the clipboard after tagging the URL with this item's channel name.
 */
class OrCopyUrlShareItem : CopyUrlShareItem() {
    override fun onShare(shareParam: ShareParam, shareResultListener: ShareResultListener) {
        val shareUrlCreator = RVProxy.get(GriverShareURLCreatorExtension::class.java, true)
        // With a URL creator, the URL is rebuilt from params that now hold subChannel. Without
        // one, the tag is appended with "&", or with "?" when the URL has no query yet, e.g. "p?a=1" with channel "c" gives
        // "p?a=1&subChannel=c".
        if (shareUrlCreator != null) {
            //add the sub channel into url
            shareParam.params.put("subChannel", this.channelName)
            // shareParam.params keeps the added subChannel entry after this call.
            shareParam.url = shareUrlCreator.urlForParams(shareParam.params)
        } else {
            val separator = if (shareParam.url?.contains("?") == true) "&" else "?"
            shareParam.url = shareParam.url + separator + "subChannel=" + this.channelName
        }
        // doShare is posted to the UI executor, so the clipboard and toast run there whatever
        // thread onShare ran on.
        GriverExecutors.getExecutor(ExecutorType.UI).execute(Runnable { this.doShare(shareParam, shareResultListener) })
    }

    override fun doShare(shareParam: ShareParam, shareResultListener: ShareResultListener) {
        // With no activity nothing is copied and the listener gets no callback at all.
        if (shareParam.activity != null) {
            val clipboardManager = shareParam.activity.getSystemService("clipboard") as ClipboardManager
            val clipData = ClipData.newPlainText("text", shareParam.title + ": " + shareParam.url)
            clipboardManager.setPrimaryClip(clipData)
            ToastUtils.showToast(shareParam.activity, "Link has been copied", Toast.LENGTH_SHORT)
            shareResultListener.success("Copy Link")
        }
    }
}
