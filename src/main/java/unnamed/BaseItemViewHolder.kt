package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list entry's holder: the layout it shows and how it binds its item; it keeps the item bound last. */
abstract class BaseItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var boundItem: T? = null

    abstract fun getLayoutId(): Int

    abstract fun bind(data: T)

    fun bindItem(data: T) {
        boundItem = data
        bind(data)
    }

    fun boundItem(): T = boundItem!!
}
