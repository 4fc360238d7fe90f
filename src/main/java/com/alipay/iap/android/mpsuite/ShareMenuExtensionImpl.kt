/*
 * Builds the share menu for any page, ignoring the page itself: a fresh list on each call holding
 * the Messages, Copy link and More items, in that order.
 */
package com.alipay.iap.android.mpsuite

import com.alibaba.ariver.app.api.Page
import com.alibaba.griver.api.ui.share.BaseShareItem
import com.alibaba.griver.api.ui.share.GriverShareMenu4PageExtension
import java.util.ArrayList

class ShareMenuExtensionImpl : GriverShareMenu4PageExtension {
    override fun getShareItems(page: Page): ArrayList<BaseShareItem> {
        val shareItems: ArrayList<BaseShareItem> = ArrayList()
        shareItems.add(OrMessagesShareItem())
        shareItems.add(OrCopyUrlShareItem())
        shareItems.add(OrMoreShareItem())
        return shareItems
    }
}
