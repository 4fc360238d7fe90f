/*
 * Binds list items by running a composite of item binders that is built once per holder. bind
 * casts the item to FrictionScalar and passes it to bindItem, which invokes the combined topic
 * with the item, position and listener. The binder list is built lazily, so config.isIconMode is
 * read on the first bind and not when the holder is constructed.
 */
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

public class MaterialItemViewHolder(
    view: View,
    selectionView: View,
    onItemClick: (FrictionScalar, Int, MaterialSelectedState) -> Unit,
    onSelectionClick: (FrictionScalar, Int, MaterialSelectedState) -> Unit,
    private val config: ViewConfig
) : MotionEventScope(view, selectionView, onItemClick, onSelectionClick) {
    /**
     * A null result from createTopic makes every bindItem call do nothing.
     */
    private val topic: Observable<FrictionScalar, MotionEventScope.Listener>? by lazy { createTopic() }

    override fun bind(item: Any, position: Int, listener: MotionEventScope.Listener) {
        // Throws ClassCastException for any item that is not a FrictionScalar.
        bindItem(item as FrictionScalar, position, listener)
    }

    protected open fun bindItem(item: FrictionScalar, position: Int, listener: MotionEventScope.Listener) {
        topic?.let { topic ->
            topic.invoke(item, position, listener)
        }
    }

    private fun createTopic(): Observable<FrictionScalar, MotionEventScope.Listener>? {
        // Both modes start with the same three binders; items are passed to combine in list order.
        val list = mutableListOf(
            ViewItems.ViewItemHolder(itemView),
            ParamItem(itemView, ParamStyles.ItemParams())
        )
        list.add(LabelItem(itemView))
        // Icon mode adds IconItem and ConfiguredItem; otherwise PlainItem and CompactItem are
        // added.
        if (config.isIconMode()) {
            list.add(IconItem(itemView))
            list.add(ConfiguredItem(itemView, config.getItemStyle()))
        } else {
            list.add(PlainItems.PlainItem(itemView))
            list.add(CompactItem(itemView))
        }
        return TopicFactory.combine(list)
    }
}
