/*
 * Shows a RecyclerView list of coachmark cards, each pairing a text resource with an animated GIF.
 * onCreateViewHolder inflates the coachmark_reel layout through inflateViewHolder.
 * onBindViewHolder hands each position to bindItem, which records on the card whether it is the
 * last one and then lets the view holder load the GIF with Glide, set the text and attach the
 * click listener shared by all cards.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ReelsCoachmarkAdapter(
    private val directions: ArrayList<CoachmarkItem>,
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each item ties a string resource id to a drawable id that bind loads as a GIF.
     */
    sealed class CoachmarkItem(
        val stringRes: Int,
        val gifRes: Int
    ) {
        object LeftRight : CoachmarkItem(
            com.daltelor.R.string.reels_coachmark_leftright,
            com.norvitix.android.R.drawable.x_explore_reels_hoz
        )

        object Gesture : CoachmarkItem(
            com.daltelor.R.string.reels_coachmark,
            com.norvitix.android.R.drawable.x_explore_reels_gesture_app
        )
    }

    class CoachmarkViewHolder(val binding: CoachmarkReelBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Loads the item's GIF into coachmarkImage as a square, intValue pixels on each side, then
         * sets the text and the click listener on the whole card.
         */
        fun bind(item: CoachmarkItem, listener: View.OnClickListener) {
            // Width and height applied to the loaded animation
            val intValue = CommonUtils.dispatch(
                arrayOf<Any>(binding.root.context, 273),
                -1099337556,
                1099337559,
                273
            ) as Int
            if (item is CoachmarkItem.LeftRight) {
                Glide.with(binding.coachmarkImage)
                    .asGif()
                    .load(item.gifRes)
                    .apply(
                        RequestOptions()
                            .override(intValue, intValue)
                    )
                    .into(binding.coachmarkImage)
            } else {
                Glide.with(binding.coachmarkImage)
                    .asGif()
                    .load(item.gifRes)
                    .apply(
                        RequestOptions()
                            .override(intValue, intValue)
                    )
                    .into(binding.coachmarkImage)
            }
            binding.coachmarkText.text = binding.root.context.getString(item.stringRes)
            // The listener receives the root view, whose tag bindItem set before this call.
            binding.root.setOnClickListener(listener)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for any other holder type; inflateViewHolder only
        // creates CoachmarkViewHolder.
        holder as CoachmarkViewHolder
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return inflateViewHolder(parent, viewType)
    }

    fun getClickListener(): View.OnClickListener {
        return onClickListener
    }

    /**
     * viewType is ignored, and attachToParent is false because RecyclerView adds the view itself.
     */
    fun inflateViewHolder(parent: ViewGroup, viewType: Int): CoachmarkViewHolder {
        val binding = DataBindingUtil.inflate<CoachmarkReelBinding>(
            LayoutInflater.from(parent.context), com.norvitix.android.R.layout.coachmark_reel, parent, false
        )
        return CoachmarkViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return directions.size
    }

    fun bindItem(holder: CoachmarkViewHolder, i: Int) {
        // The tag is true only at the last position; with three items, positions 0 and 1 get false
        // and 2 gets true.
        holder.binding.root.tag = i == directions.size - 1
        // Indexing throws if i is outside the list, so directions must not change without
        // notifying the adapter.
        directions[i].let { holder.bind(it, onClickListener) }
    }
}
