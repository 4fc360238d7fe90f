/*
 * Shows a FollowModel's results list in a RecyclerView, one FollowUserItemBinding row per user.
 * Tapping the follow button flips that user's isFollowed flag in place, rebinds the row and then
 * calls onFollow. Tapping the profile area calls onProfileClick with the user at that position.
 * Each row also loads the user's avatar through ImageBindingAdapter with a default avatar
 * placeholder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.network.models.UserProfileModel

class FollowListAdapter(
    private val followModel: FollowModel,
    private val onFollow: (UserProfileModel) -> Unit,
    private val onProfileClick: (UserProfileModel) -> Unit
) : RecyclerView.Adapter<FollowListAdapter.ItemViewHolder>() {

    inner class ItemViewHolder(itemBinding: FollowUserItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = FollowUserItemBinding.inflateNoParent(inflater)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return followModel.results.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val model = followModel.results[position]
        holder.binding.setUser(model)

        holder.binding.followButton.setOnClickListener {
            // Reads the list again by position and rebinds before calling onFollow, so the row
            // shows the new state at once.
            val clicked = followModel.results[position]
            clicked.isFollowed = !clicked.isFollowed
            holder.binding.setUser(clicked)
            onFollow(clicked)
        }

        holder.binding.profileArea.setOnClickListener {
            onProfileClick(followModel.results[position])
        }

        val iv = holder.binding.avatarView
        // The url is null when the model or its photo is null; the placeholder drawable is passed
        // in both cases.
        val url = model?.photo?.url
        ImageBindingAdapter.loadImage(iv, url, placeHolder = ContextCompat.getDrawable(iv.context, com.norvitix.android.R.drawable.myor_avatar))
    }
}
