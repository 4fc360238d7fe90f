/*
 * A recycler list row that shows an age warning bound to a shared MutableLiveData<Boolean>
 * supplied by the caller. inflateViewHolder inflates the layout into the adapter-level binding
 * field and ties it to the group's context as lifecycle owner. wrapViewHolder then wraps that same
 * stored binding, so inflation must happen before wrapping. Binding a holder hands the shared live
 * data to the layout.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class BasketAgeWarnAdapter(private val ageOver18: MutableLiveData<Boolean>) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Holds the most recently inflated binding; wrapViewHolder reads it, so reading it before
     * inflateViewHolder runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemBasketAgeWarnBinding

    inner class BasketAgeViewHolder(private val binding: ItemBasketAgeWarnBinding) : NorviTixRecyclerViewHolder(binding.root) {

        fun bind(data: MutableLiveData<Boolean>) {
            // The layout reads the LiveData through this variable; updates reach the view only
            // while the binding has a lifecycle owner.
            binding.ageOver18 = data
            // 點擊整列等同點擊勾選元件
            binding.root.setOnClickListener {
                binding.actionView.performClick()
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.item_basket_age_warn
    }

    @Override
    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return wrapViewHolder(view)
    }

    @Override
    override fun createViewHolder(group: ViewGroup?): NorviTixRecyclerViewHolder {
        return inflateViewHolder(group)
    }

    @Override
    override fun onBindViewHolder(downloaded: NorviTixRecyclerViewHolder) {
        // The cast throws ClassCastException if the holder was not built by wrapViewHolder.
        bindHolder(downloaded as BasketAgeViewHolder)
    }

    fun inflateViewHolder(group: ViewGroup?): BasketAgeViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(group?.context),
            layoutId,
            group,
            false
        )
        // A null group throws here, and a context that is not a LifecycleOwner throws
        // ClassCastException.
        binding.lifecycleOwner = group!!.context as LifecycleOwner

        return super.createViewHolder(group) as BasketAgeViewHolder
    }

    protected fun wrapViewHolder(view: View?): BasketAgeViewHolder {
        // The view argument is ignored; the holder always wraps the binding stored by the last
        // inflation.
        return BasketAgeViewHolder(binding)
    }

    protected fun bindHolder(downloaded: BasketAgeViewHolder?) {
        downloaded?.bind(ageOver18)
    }
}
