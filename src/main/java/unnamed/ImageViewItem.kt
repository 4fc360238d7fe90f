/*
 * Shows one payment gateway icon as a recycler list item. createViewHolder inflates a binding into
 * the shared binding field, and onCreateViewHolder builds its holder from that field rather than
 * from the passed view. So createBoundViewHolder must run first, or reading the lateinit field
 * throws. Binding then sizes the image view and sets its drawable from the model.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.network.models.SupportPaymentGatewayIcon

class ImageViewItem(val model: SupportPaymentGatewayIcon) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder = createBoundViewHolder(parent)

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // Any holder that is not an ImageViewHolder throws here; a null holder skips binding.
        bindImage(holder as ImageViewHolder?)
    }

    override fun onCreateViewHolder(itemView: View?): NorviTixRecyclerViewHolder = createViewHolderFromView(itemView)

    protected open fun createViewHolderFromView(itemView: View?): ImageViewHolder = ImageViewHolder(binding)

    open fun createBoundViewHolder(parent: ViewGroup?): ImageViewHolder {
        binding = ImageViewBinding.inflate(LayoutInflater.from(parent?.context), parent, false).apply {
            // The lifecycle owner stays null when the context is not a LifecycleOwner.
            lifecycleOwner = parent?.context as? LifecycleOwner
        }

        return ImageViewHolder(binding)
    }

    protected open fun bindImage(viewHolder: ImageViewHolder?) {
        viewHolder?.bindIcon(model)
    }

    inner class ImageViewHolder(val binding: ImageViewBinding) : NorviTixRecyclerViewHolder(binding.root) {
        fun bindIcon(icon: SupportPaymentGatewayIcon) {
            // The icon's width and height are resolved from the base size 20 for the current context
            binding.imageView.layoutParams.apply {
                width = CommonUtils.dispatch(arrayOf(binding.root.context, 20), -1099337556, 1099337559, 20) as Int
                height = CommonUtils.dispatch(arrayOf(binding.root.context, 20), -1099337556, 1099337559, 20) as Int
            }
            // The layout params are changed in place, so a relayout is requested to apply the new
            // size.
            binding.imageView.requestLayout()
            // A failed icon lookup falls back to resource id 0 instead of null.
            binding.imageView.setImageResource(
                PaymentResourceResolver.instance.getIconRes(icon.gateway, null, icon.walletRegion) ?: 0)
        }
    }

    override fun getLayoutId(): Int = R.layout.image_view

    /**
     * Each createBoundViewHolder call replaces this, while earlier holders keep their own binding.
     */
    lateinit var binding: ImageViewBinding
}
