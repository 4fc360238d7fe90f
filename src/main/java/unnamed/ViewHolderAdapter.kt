/*
 * Shows a list of ResourceItem values, building each holder by reflection from the class given to
 * create. onCreateViewHolder wraps the holder's layout in a new FrameLayout. onBindViewHolder
 * binds the item and then calls the optional Binder. setItems replaces the whole list and redraws
 * every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * A list of resource items, each shown by a holder of the given class (built from its item view,
 * which holds the holder's layout); the binder is told after each bind.
 */
class ViewHolderAdapter private constructor(
    private val holderClass: Class<out BaseItemViewHolder<ResourceItem>>
) : RecyclerView.Adapter<BaseItemViewHolder<ResourceItem>>() {
    interface Binder {
        fun onBind(holder: BaseItemViewHolder<ResourceItem>)
    }

    private var binder: Binder? = null
    private val items = mutableListOf<ResourceItem>()

    /**
     * Returns the adapter for chaining, and a later call replaces the earlier binder.
     */
    fun withBinder(binder: Binder) = apply { this.binder = binder }

    fun setItems(list: List<ResourceItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ResourceItem> {
        val container = FrameLayout(parent.context)
        // The class needs a public constructor taking one View, or getConstructor throws. The
        // holder exists before inflation so its getLayoutId can be asked.
        val holder = holderClass.getConstructor(View::class.java).newInstance(container)
        LayoutInflater.from(parent.context).inflate(holder.getLayoutId(), container, true)
        return holder
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<ResourceItem>, position: Int) {
        holder.bindItem(items[position])
        // The binder runs after bindItem, so it sees a filled holder. With no binder set, nothing
        // more happens.
        binder?.onBind(holder)
    }

    override fun getItemCount() = items.size

    companion object {
        fun create(holderClass: Class<out BaseItemViewHolder<ResourceItem>>) = ViewHolderAdapter(holderClass)
    }
}
