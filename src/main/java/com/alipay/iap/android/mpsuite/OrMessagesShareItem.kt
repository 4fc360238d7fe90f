/*
 * Adds an SMS option to the share menu that tags the shared link with this item's channel name and
 * opens a messaging app with it. onShare rewrites shareParam.url first, then queues doShare on the
 * UI executor, so doShare sees the tagged URL.
 */
package com.alipay.iap.android.mpsuite

import android.content.Intent
import android.net.Uri
import com.alibaba.ariver.kernel.common.RVProxy
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension
import com.alibaba.griver.api.ui.share.ShareParam
import com.alibaba.griver.api.ui.share.ShareResultListener
import com.alibaba.griver.base.common.executor.GriverExecutors
import com.alibaba.griver.core.jsapi.share.menu.MessagesShareItem

class OrMessagesShareItem : MessagesShareItem() {
    override fun onShare(shareParam: ShareParam, shareResultListener: ShareResultListener) {
        val shareUrlCreator = RVProxy.get(GriverShareURLCreatorExtension::class.java, true)
        if (shareUrlCreator != null) {
            //add the sub channel into url
            shareParam.params.put("subChannel", this.channelName)
            shareParam.url = shareUrlCreator.urlForParams(shareParam.params)
        } else {
            // Without a URL creator the tag is appended by hand, e.g. "p" with channel "c" gives
            // "p?subChannel=c".
            val separator = if (shareParam.url?.contains("?") == true) "&" else "?"
            shareParam.url = shareParam.url + separator + "subChannel=" + this.channelName
        }
        GriverExecutors.getExecutor(ExecutorType.UI).execute(Runnable { this.doShare(shareParam, shareResultListener) })
    }

    override fun doShare(shareParam: ShareParam, shareResultListener: ShareResultListener) {
        if (shareParam.activity != null) {
            // The smsto: URI carries no number, so the user chooses the recipient. The body is
            // "title: url".
            val intent = Intent("android.intent.action.SENDTO", Uri.parse("smsto:"))
            intent.putExtra("sms_body", shareParam.title + ": " + shareParam.url)
            shareParam.activity.startActivity(intent)
            // Success is reported once the activity is launched, not when a message is sent. With
            // no activity the listener is never called.
            shareResultListener.success("Messages")
        }
    }
}
