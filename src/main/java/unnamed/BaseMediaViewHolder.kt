/*
 * Base holder for media items; bind shows or hides the selection view according to
 * state.selection.isSelected, and subclasses can override findSelectionView to use another view.
 */
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.R

/**
 * [BaseMediaViewHolder] 主要负责展示媒体item的基本样式
 */
abstract class BaseMediaViewHolder<DATA>(protected val itemRoot: View) :
    MenuSupport, UriSource<DATA> {

    /**
     * Resolved on first use, normally in bind, then cached, so an override of findSelectionView
     * runs at most once per holder.
     */
    protected val selectionView: View by lazy { findSelectionView(itemRoot)}

    override fun bind(data: DATA, position: Int, state: EventState) {
        selectionView.setVisibleOrGone(state.selection.isSelected)
    }

    protected open fun findSelectionView(view: View): View {
        return view.findViewById(R.id.selection_border_view)
    }

    open class ScalarViewHolder(itemView: View) : BaseMediaViewHolder<FrictionScalar>(itemView),
        UriSource<FrictionScalar> by UriSource.DELEGATE

}
