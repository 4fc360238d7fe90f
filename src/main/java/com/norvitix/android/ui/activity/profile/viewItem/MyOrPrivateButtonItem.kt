/*
 * Shows one profile button row in a recycler list, keeping its title, icons, count text, enabled
 * flag and click listener as item data. The list calls onCreateViewHolder first, which binds the
 * layout, attaches a view model built around the click listener and wraps the binding in an inner
 * holder. onBindViewHolder then pushes the item's fields into that view model's LiveData.
 * updateCount later changes only the count and its visibility through the same holder, and the
 * view model turns icon ids into drawables for the layout.
 */
package com.norvitix.android.ui.activity.profile.viewItem

import unnamed.CommonUtils
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.app.Application
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import unnamed.BaseViewHolder
import unnamed.DisplayUtils
import unnamed.ViewBindingBase

/**
 * countText is a var because the inner holder's updateCountText overwrites it, so a later bind
 * shows the newest count rather than the constructor value.
 */
class MyOrPrivateButtonItem(
    val itemType: Int,
    private val title: String?,
    private val titleIconId: Int?,
    private val id: Int?,
    private val iconId: Int?,
    private var countText: String?,
    private val isEnable: Boolean?,
    private val onClickListener: View.OnClickListener?
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    /**
     * Kinds of profile buttons, each carrying an Int value from 1 to 6.
     */
    enum class ProfilePrivateButtonTypeEnum(val value: Int) {
        BOOKING(1),
        ORDER(2),
        VOUCHER(3),
        PAYMENT(4),
        JOB(5),
        REWARD(6),
    }

    companion object {
        const val GONE: Int = View.GONE
    }

    override fun getLayoutId(): Int = R.layout.layout_my_or_private_button_item

    /**
     * When bind yields null, no view model is set and the holder wraps a null binding, so every
     * later update through the safe calls does nothing.
     */
    protected fun bindItemView(view: View): MyOrPrivateButtonViewHolder {
        val binding = DataBindingUtil.bind<ViewBindingBase>(view)
        // The owner lets the layout observe the LiveData fields; it stays null when the view's
        // context is not a LifecycleOwner.
        binding?.lifecycleOwner = view.context as? LifecycleOwner
        if (binding != null) {
            // Looks up the application instance through the app's static dispatcher
            val application: Application = NorviTixApplication.dispatch(
                arrayOf<Any>(),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication
            binding.viewModel = MyOrPrivateButtonItemViewModel(application, onClickListener)
        }
        return MyOrPrivateButtonViewHolder(binding)
    }

    protected fun bindViewHolder(holder: MyOrPrivateButtonViewHolder) {
        holder.bind(
            itemType,
            title,
            titleIconId,
            iconId,
            id,
            countText,
            isEnable
        )
    }

    inner class MyOrPrivateButtonViewHolder(val binding: ViewBindingBase?) : NorviTixRecyclerViewHolder(binding?.root) {

        fun bind(
            type: Int,
            title: String?,
            titleIconId: Int?,
            iconId: Int?,
            id: Int?,
            countText: String?,
            isEnable: Boolean?
        ) {
            // A missing id falls back to View.NO_ID, and a null enable flag counts as disabled.
            binding?.root?.id = id ?: View.NO_ID
            binding?.root?.isEnabled = isEnable ?: false
            binding?.viewModel?.titleLiveData?.value = title
            binding?.viewModel?.titleIconLiveData?.value = titleIconId
            binding?.viewModel?.iconLiveData?.value = iconId
            binding?.viewModel?.countTextLiveData?.value = countText
            binding?.viewModel?.enabledLiveData?.value = isEnable
            // The count shows only for an enabled item with text: enabled with "3" gives VISIBLE,
            // while enabled with "" or disabled with "3" gives GONE.
            binding?.viewModel?.visibilityLiveData?.value =
                if (isEnable == true && !countText.isNullOrEmpty()) View.VISIBLE else GONE
            // Applies the new values at once, so a recycled row does not briefly show the previous
            // item's data.
            binding?.executePendingBindings()
        }

        fun updateCountText(text: String?) {
            // This writes the outer item's field, so the new text survives the next
            // bindViewHolder.
            countText = text
            // Only an empty string takes this branch; null goes to the else branch, where it is
            // stored as null and isNullOrEmpty still hides the count.
            if (countText?.isEmpty() == true) {
                this.binding?.viewModel?.countTextLiveData?.value = null
                this.binding?.viewModel?.visibilityLiveData?.value = GONE
            } else {
                this.binding?.viewModel?.countTextLiveData?.value = text
                this.binding?.viewModel?.visibilityLiveData?.value =
                    if (isEnable == true && !countText.isNullOrEmpty()) View.VISIBLE else GONE
            }
        }
    }

    inner class MyOrPrivateButtonItemViewModel(
        application: Application,
        val clickListener: View.OnClickListener?
    ) : AndroidViewModel(application) {

        val titleLiveData: MutableLiveData<String?> = MutableLiveData()
        val titleIconLiveData: MutableLiveData<Int?> = MutableLiveData()
        val iconLiveData: MutableLiveData<Int?> = MutableLiveData()
        val countTextLiveData: MutableLiveData<String?> = MutableLiveData()
        val enabledLiveData: MutableLiveData<Boolean?> = MutableLiveData()
        val visibilityLiveData: MutableLiveData<Int> = MutableLiveData()
        /**
         * An id of null or -1 means no icon and gives a null drawable; any other id is loaded from
         * the application.
         */
        val titleIconDrawable: LiveData<Drawable?> = titleIconLiveData.map {
            if (it != null && it != -1) {
                return@map ContextCompat.getDrawable(application, it)
            } else {
                return@map null
            }
        }
        val iconDrawable: LiveData<Drawable?> = iconLiveData.map {
            if (it != null && it != -1) {
                return@map ContextCompat.getDrawable(application, it)
            } else {
                return@map null
            }
        }
        /**
         * Gives 10 dp in pixels when no title icon id is set, and 0 otherwise.
         */
        val titleIconSize: LiveData<Float> = titleIconLiveData.map {
            if (it == null) {
                return@map CommonUtils.dpToPx(getApplication<Application>().applicationContext, 10).toFloat()
            } else {
                return@map 0f
            }
        }
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The cast expects the holder made by onCreateViewHolder of this item; any other holder
        // type throws ClassCastException.
        bindViewHolder(holder as MyOrPrivateButtonViewHolder)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return bindItemView(view)
    }

    /**
     * Does nothing while viewHolder is null, such as before a holder is created.
     */
    fun updateCount(text: String?) {
        (viewHolder as MyOrPrivateButtonViewHolder?)?.updateCountText(text)
    }
}
