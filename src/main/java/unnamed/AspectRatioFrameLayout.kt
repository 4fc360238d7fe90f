/*
 * RecyclerView holder for separator items: createHolder inflates the SeparatorState binding and
 * bind hands each item to that binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class AspectRatioFrameLayout(
  private val separatorState: SeparatorState
) : RecyclerView.ViewHolder(separatorState.root) {

  fun bind(group: ListItem.Separator) {
    separatorState.setItem(group)
  }

  companion object {
    @JvmStatic
    fun createHolder(parent: ViewGroup): AspectRatioFrameLayout {
      val binding = SeparatorState.inflate(LayoutInflater.from(parent.context), parent, false)
      // Null when the context is not a LifecycleOwner, which leaves the binding without one.
      binding.lifecycleOwner = parent.context as? LifecycleOwner
      return AspectRatioFrameLayout(binding)
    }
  }
}
