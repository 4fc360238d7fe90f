package unnamed

import android.view.View
import com.norvitix.android.R

class BookingMenuHintDelegate : BaseItemDelegate() {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_booking_menu_hint
    }

    override fun onBindViewHolder(viewHolder: BaseItemViewHolder) {
        // The cast holds because onCreateViewHolder always builds its holder through
        // createViewHolder.
        bind(viewHolder as ViewHolder)
    }

    override fun onCreateViewHolder(view: View): BaseItemViewHolder {
        return createViewHolder(view)
    }

    protected open fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    /**
     * Binds nothing, so the view shows the layout as inflated.
     */
    protected open fun bind(viewHolder: ViewHolder) {
    }

    inner class ViewHolder(view: View) : BaseItemViewHolder(view)
}
