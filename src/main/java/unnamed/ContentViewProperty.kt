/*
 * Exposes a ContentViewHolder's contentView as a zero-argument Kotlin property reference; get
 * reads the current value on every call.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference0Impl

private class ContentViewProperty(receiver: ContentViewHolder) :
    PropertyReference0Impl(
        receiver,
        ContentViewHolder::class.java,
        "contentView",
        "getContentView()Landroid/view/View;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as ContentViewHolder).contentView
    }
}
