/*
 * A RecyclerView holder for one data-bound list row. The create factory inflates the binding
 * without attaching it to the parent. It uses the parent's context as the lifecycle owner only
 * when that context is one. The constructor fills in a rounded default shape, and bind hands the
 * item model to the binding.
 */
package unnamed

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class ListItemViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // 未设置背景时使用默认背景
        if (binding.getItemBackground() == null) {
            val backgroundColor = ContextCompat.getColor(binding.root.context, com.norvitix.mpsdk.R.color.lgy)
            // The 44dp radius is converted to pixels for the screen density, so at density 3 it is
            // 132px.
            val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, binding.root.context.resources.displayMetrics)
            binding.setItemBackground(
                DrawableUtils.createShape(
                    1,
                    radius,
                    radius,
                    normalColor = backgroundColor,
                    disabledColor = backgroundColor
                )
            )
        }
    }

    fun bind(enabled: ListItemModel.Item) {
        binding.setItem(enabled)
    }

    companion object {

        @JvmStatic
        fun create(group: ViewGroup): ListItemViewHolder {
            val binding = ListItemBinding.inflate(LayoutInflater.from(group.context), group, false);
            // When the context is not a LifecycleOwner, the safe cast passes null.
            binding.setLifecycleOwner(group.context as? LifecycleOwner)
            return ListItemViewHolder(binding);
        }
    }
}
