/*
 * A RecyclerView item that shows a no-result message built from a NoResultType, with an icon, a
 * title, an optional subtitle and an optional button. onCreateViewHolder inflates the data-bound
 * layout into a NoResultHolder. onBindViewHolder casts the holder back and fills it through
 * bind(). The button appears only when a click listener exists and the type has button text.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.sr1.list.NoResultType

class Sr1NoResultItem(val marginTop: Int, val noResult: NoResultType, clickListener: View.OnClickListener?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    val clickListener: View.OnClickListener?

    init {
        this.clickListener = clickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.sr1_no_result
    }

    inner class NoResultHolder(binding: Sr1NoResultBinding) : NorviTixRecyclerViewHolder(binding.getRoot()) {
        val binding: Sr1NoResultBinding

        init {
            this.binding = binding
        }

        fun bind() {
            this.binding.image.setImageResource(noResult.iconId)
            // A positive distance means the title string is a format template; for example,
            // distance 1500 fills it with "1.5km".
            if (noResult.distance > 0) {
                this.binding.title.setText(String.format(this.binding.getRoot().getContext().getResources().getString(noResult.titleTxtId), formatDistance(noResult.distance)))
            } else {
                this.binding.title.setText(noResult.titleTxtId)
            }
            // A value of 0 or less is treated as no subtitle and hides the view.
            if (noResult.contentTxtId > 0) {
                this.binding.subtitle.setText(noResult.contentTxtId)
                this.binding.subtitle.setVisibility(View.VISIBLE)
            } else {
                this.binding.subtitle.setVisibility(View.GONE)
            }
            if (clickListener == null) {
                this.binding.button.setVisibility(View.GONE)
            } else if (noResult.btnTxtId > 0) {
                this.binding.button.setText(noResult.btnTxtId)
                this.binding.button.setVisibility(View.VISIBLE)
            } else {
                this.binding.button.setVisibility(View.GONE)
            }
            this.binding.button.setOnClickListener(clickListener)
            val lp: ViewGroup.LayoutParams = this.binding.container.getLayoutParams()
            (lp as ViewGroup.MarginLayoutParams).topMargin = -marginTop
            binding.executePendingBindings()
        }

        private fun formatDistance(distance: Int): String? {
            // Only five fixed distances map to labels; any other value, such as 750, yields an
            // empty string.
            when (distance) {
                300 -> return "300m"
                500 -> return "500m"
                1000 -> return "1km"
                1500 -> return "1.5km"
                2000 -> return "2km"
            }
            return ""
        }
    }

    protected fun bindHolder(holder: NoResultHolder?) {
        holder?.bind()
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        bindHolder(holder as NoResultHolder)
    }

    protected fun inflateHolder(view: View?): NoResultHolder {
        // Inflates with the given view as the parent but does not attach to it; a view that is not
        // a ViewGroup gives a null parent.
        val binding: Sr1NoResultBinding = Sr1NoResultBinding.inflate(LayoutInflater.from(view?.getContext()), view as? ViewGroup, false)
        // The lifecycle owner is set only if the context is a LifecycleOwner; otherwise null is
        // passed.
        binding.setLifecycleOwner(view?.getContext() as? LifecycleOwner)
        return NoResultHolder(binding)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
        return inflateHolder(view) as NorviTixRecyclerViewHolder
    }
}
