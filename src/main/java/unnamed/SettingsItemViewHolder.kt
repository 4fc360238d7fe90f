/*
 * RecyclerView holder that inflates a ContextualBinding through create and hands a contextual
 * settings model to it on bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class SettingsItemViewHolder(val binding: ContextualBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

    fun bind(data: SettingsUiModel.ContextualSettings) {
        binding.bindState(data)
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): SettingsItemViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = ContextualBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false)
            // as? leaves the owner null when the context is not a LifecycleOwner.
            binding.lifecycleOwner = parent.getContext() as? LifecycleOwner
            return SettingsItemViewHolder(binding)
        }
    }
}
