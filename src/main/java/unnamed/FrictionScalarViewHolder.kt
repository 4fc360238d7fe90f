/*
 * A cancelable view holder for FrictionScalar data that binds through a topic created once per
 * holder. bindItem casts the data and hands it, with position and holder, to that topic. By
 * default the topic combines hierarchy, header and item topics over itemView.
 */
package unnamed

import android.view.View

open class FrictionScalarViewHolder(
        itemView: View,
        cancelView: View,
        contentClickListener: (FrictionScalar, Int, CancelableViewHolder.Holder) -> Unit,
        cancelClickListener: (FrictionScalar, Int, CancelableViewHolder.Holder) -> Unit)
    : CancelableViewHolder(itemView, cancelView, contentClickListener, cancelClickListener) {

    override fun bindItem(data: Any?, position: Int, holder: CancelableViewHolder.Holder) {
        // Data that is not a FrictionScalar, including null, makes this cast throw.
        bindScalar(data as FrictionScalar, position, holder)
    }

    protected open fun bindScalar(data: FrictionScalar, position: Int, holder: CancelableViewHolder.Holder) {
        topic()?.bind(data, position, holder)
    }

    fun topic(): Topic<FrictionScalar, CancelableViewHolder.Holder>? {
        return topicLazy.value
    }

    protected open fun createTopic(): Topic<FrictionScalar, CancelableViewHolder.Holder>? {
        val topic: Topic<FrictionScalar, CancelableViewHolder.Holder>? = CompositeTopic.of(listOf(HierarchyTopics.Hierarchy(itemView), HeaderTopics.Headers(itemView), ItemTopics.Item(itemView)))
        return topic
    }

    /**
     * The lazy block runs createTopic only on first bind, after construction, so subclass
     * overrides see their fields set; the result is cached even when null.
     */
    private val topicLazy = lazy { createTopic() }

}
