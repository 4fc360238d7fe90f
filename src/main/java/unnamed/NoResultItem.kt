/*
 * Supplies an empty-state recycler row that stretches to fill the space below it in its parent and
 * feeds no-result and GPS-failure flags into a NoResultViewModel. createHolder inflates its own
 * binding and attaches a view model built on the application instance. bindHolder first adjusts
 * the row's minimum height, then pushes the flags and the caller's goGpsSetting LiveData into that
 * view model through Holder.bindLiveData.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.sr1.list.NoResultViewModel

class NoResultItem(private val isEmpty: Boolean?,
                   private val isRequireGpsFailed: Boolean?,
                   private val goGpsSetting: MutableLiveData<Boolean?>) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        bindHolder(holder as Holder)
    }

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder {
        return createHolder(itemView)
    }

    override fun getLayoutId(): Int = R.layout.layout_no_result

    protected open fun createHolder(itemView: View): Holder {
        // Inflates a fresh binding, using itemView as the parent only for layout parameters since
        // attach is false, rather than binding itemView itself.
        val binding = LayoutBinding.inflate(LayoutInflater.from(itemView.context), itemView as? ViewGroup, false)
        binding.viewModel = NoResultViewModel(
            NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
        )
        // The binding observes LiveData only when the context is a LifecycleOwner; otherwise the
        // owner is set to null.
        binding.lifecycleOwner = itemView.context as? LifecycleOwner
        return Holder(binding)
    }

    protected open fun bindHolder(holder: Holder) {
        // Stretch the item so that it fills the rest of its parent once it has been laid out.
        if (!ViewCompat.isLaidOut(holder.itemView) || holder.itemView.isLayoutRequested) {
            // Before a layout pass, height and bottom are not final, so the measurement waits for
            // the next layout change; the listener removes itself first so it runs once per bind.
            holder.itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    val parentHeight = (holder.itemView.parent as? View)?.height ?: 0
                    // Example: a parent 1000 px tall with the item's bottom at 600 and height 200
                    // gives an offset of 400. The minimum height then becomes 600, so the item
                    // reaches the parent's bottom edge.
                    val offset = parentHeight - holder.itemView.bottom
                    // A zero or negative offset leaves the height unchanged. That happens when the
                    // item already reaches or passes the parent's bottom, or when there is no
                    // parent View, since parentHeight is then 0.
                    if (offset > 0) {
                        holder.itemView.minimumHeight = holder.itemView.height + offset
                    }
                }
            })
        } else {
            // The view is already laid out, so the same measurement runs at once.
            val parentHeight = (holder.itemView.parent as? View)?.height ?: 0
            val offset = parentHeight - holder.itemView.bottom
            if (offset > 0) {
                holder.itemView.minimumHeight = holder.itemView.height + offset
            }
        }
        holder.bindLiveData(isEmpty, isRequireGpsFailed, goGpsSetting)
    }

    inner class Holder(val binding: LayoutBinding) : NorviTixRecyclerViewHolder(binding.root) {

        fun bindLiveData(isEmpty: Boolean?,
                         isRequireGpsFailed: Boolean?,
                         goGpsSetting: MutableLiveData<Boolean?>) {
            // The ?. chain skips these writes when the view model or its LiveData fields are null.
            binding.viewModel?.noResultFlag?.value = isEmpty
            binding.viewModel?.noGpsFlag?.value = isRequireGpsFailed
            // The unchecked cast lets the view model hold the caller's own LiveData object, so
            // values set on emptyViewClicked appear in goGpsSetting.
            binding.viewModel?.emptyViewClicked = goGpsSetting as MutableLiveData<Boolean>
        }

    }
}
