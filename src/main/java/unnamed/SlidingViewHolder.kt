/*
 * Holds a row with a horizontal nested list and a panel that slides off to the right while the
 * list scrolls forward, and slides back when it scrolls back or reaches its end. The init block
 * wires the scroll listener and adapter once, bind applies a model's items and panel settings, and
 * create inflates the binding. Both slides share the isAnimating flag, so a new slide is ignored
 * while one is running.
 */
package unnamed

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

class SlidingViewHolder(
    val binding: ItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set true when a slide starts and false when it ends. Only animateIn with reset clears it
     * early.
     */
    private var isAnimating = false
    init {
        // The setup runs only while the nested list has no adapter, so the listener is not added
        // twice to the same view.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    when {
                        // End of the list reached: bring the panel back right away
                        !recyclerView.canScrollHorizontally(RecyclerView.LAYOUT_DIRECTION_RTL) -> {
                            binding.panel.animateIn(reset = true)
                        }

                        // A dx of zero or less means scrolling back, which slides the panel in. A
                        // positive dx slides it out.
                        dx <= 0 -> {
                            binding.panel.animateIn()
                        }

                        else -> {
                            binding.panel.animateOut()
                        }
                    }
                }
            })
            binding.recyclerView.adapter = SlidingItemAdapter()
        }
    }

    private fun View.animateOut() {
        if (isAnimating) return
        // Moves the panel right by its own width, so a 120 px wide panel ends at translationX 120.
        animate()
            .translationX(width.toFloat())
            .setDuration(ANIMATION_DURATION)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    private fun View.animateIn(reset: Boolean = false) {
        // Cancelling first lets the end-of-list case interrupt a running slide instead of being
        // ignored.
        if (reset) {
            animate().cancel()
            isAnimating = false
        }
        if (isAnimating) return
        animate()
            .translationX(0f)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    /**
     * A null model gives an empty list, a hidden panel, zero top padding and a click that does
     * nothing.
     */
    fun bind(model: SlidingList.Model?) {
        (binding.recyclerView.adapter as? SlidingItemAdapter)?.submitList(
            model?.items.orEmpty()
        )
        binding.panel.setOnClickListener { model?.onPanelClick?.invoke() }
        binding.panel.isVisible = model?.isPanelVisible == true
        binding.root.setPadding(0, model?.topPadding ?: 0, 0, 0)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): SlidingViewHolder {
            val binding = ItemBinding.inflateWithParent(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding.lifecycleOwner = parent.context as? LifecycleOwner
            return SlidingViewHolder(binding)
        }

        private const val ANIMATION_DURATION = 200L
    }

}
