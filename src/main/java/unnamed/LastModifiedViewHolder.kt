/*
 * Builds and binds a list row that shows a last-modified text: create inflates the binding, then
 * bind fills it for each item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class LastModifiedViewHolder(
    val binding: LastModifiedRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(lastModified: LastModifiedModel.Item?) {
        // A null item clears the text.
        binding.lastModifiedText.text = lastModified?.text
    }

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): LastModifiedViewHolder {
            val binding = LastModifiedRowBinding.inflateWithParent(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // A context that isn't a lifecycle owner leaves the binding without one.
                lifecycleOwner = parent.context as? LifecycleOwner
            }
            return LastModifiedViewHolder(binding)
        }
    }
}
