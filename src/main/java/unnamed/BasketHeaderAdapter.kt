/*
 * Supplies the basket header row of a RecyclerView: it inflates item_basket_clear through data
 * binding, wraps that binding in an inner holder, and on bind attaches a BasketHeaderItemViewModel
 * from the hosting activity's ViewModelProvider. The inflated binding sits in a shared field, so
 * inflateViewHolder must run before createHolderForView and before any holder binds, and each new
 * inflate replaces the binding that existing holders write to.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.ui.activity.takeaway.basket.viewmodel.BasketHeaderItemViewModel

/**
 * The four constructor arguments are used only as factory arguments when bindHolder obtains the
 * view model.
 */
class BasketHeaderAdapter(
    private val onClickListener: View.OnClickListener,
    private val orderTypeOrTableName: String,
    private val dataCount: MutableLiveData<Int>,
    private val backClickListener: View.OnClickListener
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {



    companion object {
        const val ITEM_VIEW_TYPE = 8
    }

    lateinit var binding : ItemBasketClearBinding
    lateinit var viewModel : BasketHeaderItemViewModel

    override fun getLayoutId() = R.layout.item_basket_clear

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return inflateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        val holder = holder as ItemViewHolder
        bindHolder(holder)
    }

    override fun onCreateViewHolder(itemView: View): ItemViewHolder {
        return createHolderForView(itemView)
    }

    fun inflateViewHolder(parent: ViewGroup): ItemViewHolder {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(),
            parent,
            false
        ) as ItemBasketClearBinding
        binding.lifecycleOwner = parent.context as? LifecycleOwner

        return super.createViewHolder(binding.root as ViewGroup) as ItemViewHolder
    }

    protected fun createHolderForView(itemView: View): ItemViewHolder {
        // Ignores itemView and wraps whichever binding the field holds at this moment.
        return ItemViewHolder(binding)
    }

    protected fun bindHolder(holder: ItemViewHolder) {
        val context: Context = holder.itemView.context
        // Scoped to the activity: a view model of this class already stored there is returned as
        // is, so the factory arguments only matter on first creation; a context that is not a
        // FragmentActivity throws ClassCastException.
        viewModel = ViewModelProvider(
            context as FragmentActivity, BasketHeaderViewModelFactory(
                context.application, onClickListener, backClickListener,
                dataCount, orderTypeOrTableName)
        ).get(BasketHeaderItemViewModel::class.java)
        holder.bindViewModel(viewModel)
    }

    inner class ItemViewHolder(binding: ItemBasketClearBinding) :
        NorviTixRecyclerViewHolder(binding.root) {

        fun bindViewModel(viewModel: BasketHeaderItemViewModel) {
            // The constructor parameter has no val, so it is out of scope here and this resolves
            // to the adapter's binding field.
            binding.viewModel = viewModel
            binding.executePendingBindings()
        }
    }



}
