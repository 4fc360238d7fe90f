/*
 * A list item that hosts a nested RecyclerView of follow entries and a link to the friend-finding
 * screen. createViewHolder inflates the binding and attaches the parent's view-tree lifecycle
 * owner. onBindViewHolder casts the holder and installs a FollowListAdapter built from the stored
 * FollowModel and the two callbacks, which are passed on unchanged. onCreateViewHolder(View)
 * returns null.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.findViewTreeLifecycleOwner

import com.norvitix.android.R
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.network.models.UserProfileModel

class FollowFriendAdapter constructor(
    private val followModel: FollowModel,
    private val onFollow: (UserProfileModel) -> Unit, 
    private val onProfileClick: (UserProfileModel) -> Unit,
) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
    
    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder {
        return newViewHolder(parent)
    }
    
    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        bindHolder(holder as FindFriendViewHolder?)
    }

    override fun onCreateViewHolder(view: View?): NorviTixRecyclerViewHolder? {
        return buildViewHolder(view)
    }
    
    fun newViewHolder(parent: ViewGroup?): FindFriendViewHolder {
        val binding = ItemSocialFindFriendBinding.inflate(LayoutInflater.from(parent?.context))
        // Binding observers follow the lifecycle owner of the parent's view tree; with a null
        // parent, the owner is null.
        binding.lifecycleOwner = parent?.findViewTreeLifecycleOwner()
        return FindFriendViewHolder(binding)
    }
    
    protected fun bindHolder(holder: FindFriendViewHolder?) {
        // Layout params are set at bind time because the binding was inflated without a parent,
        // which leaves the root without any.
        holder?.binding?.root?.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A new FollowListAdapter is created on every bind, so rebinding replaces the nested
        // list's adapter and its state.
        holder?.binding?.recyclerView?.adapter = FollowListAdapter(followModel, onFollow, onProfileClick)
        holder?.binding?.findFriendsText?.setOnClickListener {
            val activity = holder?.itemView?.context as Activity?
            if (activity != null) {
                IntentHelper.openFindFriends(activity)
            }
        }
    }
    
    protected fun buildViewHolder(view: View?): FindFriendViewHolder? {
        return null
    }

    override fun getLayoutId(): Int = R.layout.item_social_find_friend
    
    inner class FindFriendViewHolder(val binding: ItemSocialFindFriendBinding) : NorviTixRecyclerViewHolder(binding.root)
}
