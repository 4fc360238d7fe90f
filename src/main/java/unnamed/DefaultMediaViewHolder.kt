/*
 * Supplies the binder for a media grid cell. The views and both click callbacks pass unchanged to
 * the base holder. createBinder joins four binders (thumbnail, selector, duration, mask) into one
 * composite that all bind against the same itemView.
 */
package unnamed

import android.view.View

import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

import kotlin.jvm.functions.Function3

class DefaultMediaViewHolder(
    itemView: View,
    selectorView: View,
    clickListener: Function3<in MediaItem, in Int, in MaterialSelectedState, Unit>,
    selectorClickListener: Function3<in MediaItem, in Int, in MaterialSelectedState, Unit>
) : BaseMediaViewHolder(itemView, selectorView, clickListener, selectorClickListener) {

    override fun createBinder(): ItemBinder<MediaItem, MediaItemState.Payload> {
        return CompositeItemBinder.of(
            mutableListOf(
                ThumbnailBinder.Simple(
                    itemView
                ),
                SelectorBinder(itemView, BaseMediaViewHolder.Config()),
                DurationBinder.Simple(itemView),
                MaskBinder(itemView)
            )
        )
    }
}
