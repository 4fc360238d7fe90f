/*
 * Passes every constructor argument unchanged to BaseMediaAdapter and overrides only item holder
 * creation. After the base class builds a holder, a SelectableItemHolder that has a
 * selectionTracker gets a filter that keeps only ViewHandler handlers and gets a new ItemView
 * handler bound to that holder's itemView.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

open class MediaImportAdapter(
  context: Context,
  lifecycleOwner: LifecycleOwner,
  type: LocalMediaCategory.Type,
  loader: MediaRequest<MediaItem>?,
  itemBinder: MediaCode<MediaItem>?,
  headerBinder: MediaField<HeaderItem>? = null,
  stateListener: ViewGroup? = null,
  shouldHandleEncryptFileDirectly: Boolean = false,
  customExceptionMonitorlViewHolderFactory: ((MediaProgress.ItemInfo<MediaItem>) -> Unit)? = null,
) : BaseMediaAdapter<MediaItem, HeaderItem>(
  context, lifecycleOwner, type, loader, itemBinder, headerBinder, stateListener, shouldHandleEncryptFileDirectly, customExceptionMonitorlViewHolderFactory
) {
  override fun createItemHolder(
    parent: ViewGroup,
    viewType: Int,
    onSelectListener: Function3<MediaItem, Int, MaterialSelectedState, Unit>,
    customExceptionMonitorlItemHolder: Function3<MediaItem, Int, MaterialSelectedState, Unit>
  ): RecyclerView.ViewHolder {
    // A holder that is not a SelectableItemHolder, or whose selectionTracker is null, is returned
    // exactly as the base class built it.
    return super.createItemHolder(parent, viewType, onSelectListener, customExceptionMonitorlItemHolder)
      .apply {
        // keep only view-bound handlers, then attach one for this item's view
        (this as? SelectableItemHolder)?.selectionTracker?.apply {
          filter = { handler -> handler is ViewHandler }
          add(ViewHandler.ItemView(itemView))
        }
      }
  }
}
