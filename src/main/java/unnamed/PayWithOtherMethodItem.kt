/*
 * Supplies one recycler list row whose layout is bound by data binding to a view model holding the
 * optional card type and click listener. onCreateViewHolder binds the view and attaches the view
 * model once. onBindViewHolder only casts the holder and sets nothing more, so a row's content is
 * fixed when its holder is created. The item id comes from the card type.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.norvitix.android.R
import com.norvitix.android.ui.activity.payattable.PayWithOtherMethodViewModel

class PayWithOtherMethodItem(private val cardType: Int?, private val clickListener: View.OnClickListener?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(viewHolder: NorviTixRecyclerViewHolder) {
        // The cast expects a holder built by createViewHolder; a holder of any other class throws
        // ClassCastException.
        bindViewHolder(viewHolder as PayWithOtherMethodViewHolder)
    }

    protected fun bindViewHolder(viewHolder: PayWithOtherMethodViewHolder) {}

    override fun onCreateViewHolder(itemView: View): NorviTixRecyclerViewHolder {
        return createViewHolder(itemView)
    }

    protected fun createViewHolder(itemView: View): PayWithOtherMethodViewHolder {
        // bind returns null when the view has no binding, and then each later step skips the
        // binding and the holder gets a null root.
        val binding: LayoutPayWithOtherMethodItemBinding? = DataBindingUtil.bind(itemView)
        if (binding != null) {
            // The owner lets the layout observe the view model's LiveData; the as? cast leaves it
            // null when the context is not a LifecycleOwner.
            binding.lifecycleOwner = itemView.context as? LifecycleOwner
        }
        binding?.setViewModel(PayWithOtherMethodViewModel(MutableLiveData(cardType), clickListener))
        return PayWithOtherMethodViewHolder(binding)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_pay_with_other_method_item
    }

    override fun getTypeId(): Int {
        // All instances of this class return the same type id, so the list treats these rows as a
        // single view type.
        return javaClass.hashCode()
    }

    override fun getItemId(): Long {
        // A null card type gives -1, and items with equal card types get equal ids.
        return cardType?.toLong() ?: -1
    }

    inner class PayWithOtherMethodViewHolder(binding: LayoutPayWithOtherMethodItemBinding?) : NorviTixRecyclerViewHolder(binding?.root)
}
