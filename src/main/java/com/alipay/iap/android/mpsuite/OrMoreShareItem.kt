/*
 * Adds a generic share option that sends the tagged link through the system share chooser. onShare
 * puts a subChannel tag carrying this item's channel name into the URL, through the registered URL
 * creator when one exists, then hands doShare to the UI executor.
 */
package com.alipay.iap.android.mpsuite

import android.content.Intent
import com.alibaba.ariver.kernel.common.RVProxy
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension
import com.alibaba.griver.api.ui.share.ShareParam
import com.alibaba.griver.api.ui.share.ShareResultListener
import com.alibaba.griver.base.common.executor.GriverExecutors
import com.alibaba.griver.core.jsapi.share.menu.MoreShareItem

class OrMoreShareItem : MoreShareItem() {
    override fun onShare(shareParam: ShareParam, shareResultListener: ShareResultListener) {
        val shareUrlCreator = RVProxy.get(GriverShareURLCreatorExtension::class.java, true)
        if (shareUrlCreator != null) {
            //add the sub channel into url
            shareParam.params.put("subChannel", this.channelName)
            // The creator rebuilds the whole URL from params, so the subChannel entry put just
            // above ends up in it.
            shareParam.url = shareUrlCreator.urlForParams(shareParam.params)
        } else {
            val separator = if (shareParam.url?.contains("?") == true) "&" else "?"
            shareParam.url = shareParam.url + separator + "subChannel=" + this.channelName
        }
        GriverExecutors.getExecutor(ExecutorType.UI).execute(Runnable { this.doShare(shareParam, shareResultListener) })
    }

    override fun doShare(shareParam: ShareParam, shareResultListener: ShareResultListener) {
        if (shareParam.activity != null) {
            val intent = Intent()
            intent.setAction("android.intent.action.SEND")
            intent.setType("text/plain")
            intent.putExtra("android.intent.extra.SUBJECT", shareParam.title)
            intent.putExtra("android.intent.extra.TEXT", shareParam.title + ": " + shareParam.url)
            val title = "share"
            // The chooser, titled "share", lets the user pick any app that accepts plain text. The
            // subject is the title and the text is "title: url".
            val chooser = Intent.createChooser(intent, title)
            shareParam.activity.startActivity(chooser)
            shareResultListener.success("More")
        }
    }

}
