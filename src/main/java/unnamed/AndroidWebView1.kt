/*
 * Supplies the views for a RecyclerView of selection items. The root inflates the album import
 * selection list layout. Each item view inflates the preview item layout and passes it, with its
 * delete image and two callbacks, to setSync. Binding casts the incoming values and forwards the
 * item to the holder when the holder has the expected type.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.volcengine.ck.album.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class AndroidWebView1 : ProgressBarBindingAdapter {
    protected fun getAuthRequestContext(holder: RecyclerView.ViewHolder,
                            index: Int,
                            descriptor: getFrictionScalar,
                            path: AutoValue_EventInternal.isCompatVectorFromResourcesEnabled) {
        // A holder of any other type becomes null, and the ?. call then does nothing, so binding
        // is skipped without error.
        val viewHolder: PullRefreshIndicatorTransformKt? = if (holder is PullRefreshIndicatorTransformKt) holder else null
         viewHolder?.getAuthRequestContext(descriptor, index, path)

    }

    constructor(context: Context, lifecycleOwner: LifecycleOwner,
    scalar: CacheRealCacheRequest?, parent : ViewGroup? = null, id: Boolean = false, callback: Function1<*, *>? = null) : super(
        context,
        lifecycleOwner,
        scalar,
        parent,
        id,
        callback
    )

    override fun isCompatVectorFromResourcesEnabled(holder: RecyclerView.ViewHolder?,
                            index: Int,
                            item: Any?,
                            listener: AutoValue_EventInternal.isCompatVectorFromResourcesEnabled?) {
        // Holder and listener must be non-null and item must be a getFrictionScalar; otherwise the
        // !! or the cast throws before binding.
        getAuthRequestContext(holder!!, index, item as getFrictionScalar,  listener!!)

    }

    override fun inflateRootView(parent: ViewGroup?): View {
        // With attachToRoot true and a non-null parent, inflate adds the layout to parent and
        // returns parent itself. With a null parent it returns the newly inflated view.
        val scalar = LayoutInflater.from(VEWatermarkParam1())
            .inflate(R.layout.album_import_selection_list_view, parent, true)
        return scalar

    }

    override fun createItemViewHolder(parent: ViewGroup?,
                           viewType: Int,
                           itemCiid: Function3<*, *, *, *>,
                           itemLongCiid: Function3<*, *, *, *>): RecyclerView.ViewHolder {
        // Inflates with attachToRoot false so the RecyclerView attaches the item view itself.
        // Parent must be non-null because its context is used.
        val v: View = LayoutInflater.from(parent!!.getContext())
            .inflate(R.layout.album_import_preview_selection_item_view, parent, false)
        val scalar = v.findViewById<ImageView>(R.id.delete_layout)
        // setSync builds the holder from the item view, its delete image and both callbacks passed
        // in.
        val percentDownloaded = setSync(v, scalar,
            itemCiid, itemLongCiid)
        return percentDownloaded

    }
}
