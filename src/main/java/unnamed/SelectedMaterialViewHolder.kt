/*
 * Holds a selected material item whose base class receives the item view, the cancel view and both
 * click listeners, and supplies one state binder built from a content binder and a selection-state
 * binder.
 */
package unnamed

import android.view.View

import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

class SelectedMaterialViewHolder(
        itemView: View,
        cancelView: View,
        contentClickListener: (MaterialItem, Int, MaterialSelectedState) -> Unit,
        cancelClickListener: (MaterialItem, Int, MaterialSelectedState) -> Unit
) : PullRefreshIndicatorTransformKt(itemView, cancelView, contentClickListener, cancelClickListener) {

    override fun isCompatVectorFromResourcesEnabled(): ItemStateBinder<MaterialItem, AutoValue_EventInternal.isCompatVectorFromResourcesEnabled> {
        // Both binders are built on the same itemView and combined into one binder by
        // getJSHierarchy.
        return AtomicDouble.isCompatVectorFromResourcesEnabled.getJSHierarchy(
                listOf(
                        MaterialViewBinders.ContentBinder(itemView),
                        SelectionStateBinder(itemView)
                )
        )
    }
}
