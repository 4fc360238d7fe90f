/*
 * Fragment for the header of a user's video profile: an avatar switcher, bio, follower and
 * following entries, a contact view and one button that either edits the bio or follows the user.
 * It shares UserVideoListViewModel with its host activity. inflateView builds the binding and
 * routes view-model clicks to onActionClick. initView sets up the avatar switcher and header
 * margin, and loadData registers observers before asking the view model to load the profile. The
 * ssoUserId observer derives isOwnProfile, which then decides the button text and background, the
 * "private" or "public" mode passed to lists, and whether the contact view shows.
 */
package com.norvitix.android.ui.activity.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import com.norvitix.android.ui.activity.member.ORLoginActivity
import unnamed.FragmentUserVideoUserInfoBinding
import unnamed.CountFormatter
import unnamed.RNLocalizeModule
import unnamed.DateTextUtils
import java.util.Locale

class UserVideoUserInfoFragment : NorviTixSuperFragment() {

    private lateinit var binding: FragmentUserVideoUserInfoBinding

    // Share ViewModel with parent activity
    private val viewModel: UserVideoListViewModel? by lazy {
        // The lazy value is computed once and cached. If the fragment has no activity on first
        // access, viewModel stays null, and every use below quietly does nothing.
        activity?.let { ViewModelProvider(it).get(UserVideoListViewModel::class.java) }
    }

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // After a successful login the guest may now be the profile owner, so ownership is
            // recomputed. The non-null check stops two missing IDs from counting as a match.
            viewModel?.isOwnProfile?.value = (ProfileStore.getSsoUserId() != null &&
                    ProfileStore.getSsoUserId() == viewModel?.ssoUserId?.value)
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.fragment_user_video_user_info
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        // binding is lateinit and assigned only here, so every other method that reads it depends
        // on this having run first.
        binding = FragmentUserVideoUserInfoBinding.inflate(inflater, container, attachToRoot)
        // Clicks sent through viewModel.clickListener come back to onActionClick with this
        // binding.
        viewModel?.clickListener = View.OnClickListener { onActionClick(binding, it) }
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's data binding would not refresh
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun onActionClick(binding: FragmentUserVideoUserInfoBinding, v: View) {
        val createModel = binding.viewModel
        when (v.id) {
            R.id.edit_bio_or_follow -> {
                // Guests are sent to log in instead of following; ownership is rechecked in
                // loginLauncher's callback.
                if (AuthStore.getIsGuest()) {
                    loginLauncher.launch(Intent(this.binding.root.context, ORLoginActivity::class.java))
                } else {
                    // A null isOwnProfile is not equal to false, so the button does nothing until
                    // ownership is known. On the user's own profile it also does nothing here.
                    if (createModel?.isOwnProfile?.value == false) {
                        createModel.toggleFollow()
                    }
                }
            }
            R.id.layout, R.id.bio -> {
                // A missing registerCountry falls back to "HK", which is lowercased to "hk" before
                // the country name lookup.
                val regionCode =
                    (binding.viewModel?.userProfile?.value?.registerCountry ?: "HK")
                        .lowercase(Locale.getDefault())
                val regionName = RegionManager.getInstance(this.binding.root.context)
                    .getCountryName(regionCode)
                ActivityHelper.goToBioDetail(
                    this,
                    binding.viewModel?.userProfile?.value?.username,
                    binding.viewModel?.userProfile?.value?.about,
                    binding.viewModel?.userProfile?.value?.userGradeName,
                    regionName,
                    binding.viewModel?.userProfile?.value?.specialist?.let {
                        binding.viewModel?.userProfile?.value?.specialist?.userBadgeIconObjs
                    }
                )
            }
            R.id.layout_follower -> {
                ActivityHelper.goToFollower(
                    this,
                    binding.viewModel?.ssoUserId?.value ?: "",
                    binding.viewModel?.countryId?.takeIf { it != null } ?: mCountryId,
                    if (binding.viewModel?.isOwnProfile?.value == true) "private" else "public",
                )
            }
            R.id.layout_following -> {
                // countryId is computed once and passed both inside the argument array and as the
                // trailing argument. The array holds the same four values the follower branch
                // sends.
                val countryId = binding.viewModel?.countryId?.takeIf { it != null } ?: mCountryId
                // Opens the following list; arguments are passed as an array with two selector keys
                RNLocalizeModule.dispatch(
                    arrayOf<Any?>(
                        this,
                        binding.viewModel?.ssoUserId?.value ?: "",
                        countryId,
                        if (binding.viewModel?.isOwnProfile?.value == true) "private" else "public",
                    ),
                    -1478826059,
                    1478826060,
                    countryId
                )
            }
        }
    }

    override fun initView() {
        // Setup ImageSwitcher
        binding.avatarSwitcher.removeAllViews()
        binding.avatarSwitcher.setFactory { makeImageView() }
        binding.avatarSwitcher.setInAnimation(
            AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.slide_in_bottom
            )
        )
        binding.avatarSwitcher.setOutAnimation(
            AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.slide_out_up
            )
        )

        // Offset header container below the status bar
        val layoutParams = binding.headerContainer.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is the status bar height plus 8dp converted to pixels. For example, at
        // density 1.5 with a 36px status bar: 8dp becomes 12px, giving 48px. toInt truncates any
        // fractional pixel.
        val topMargin =
            DateTextUtils.getStatusBarHeight(context) +
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        8f,
                        resources.displayMetrics
                    ).toInt()
        layoutParams.topMargin = topMargin
        // Needed so the changed margin is applied in the next layout pass.
        binding.headerContainer.requestLayout()
    }

    private fun makeImageView(): View {
        return ImageView(binding.root.context)
    }

    override fun loadData() {
        // Observers are registered first, so both the stored profile seeded below and the result
        // of loadUserProfile reach them.
        observeViewModel()

        // Use the stored profile when viewing own profile
        if (viewModel?.isOwnProfile?.value == true &&
            ProfileStore.getUserProfileModel() != null
        ) {
            // Shows the cached profile at once on the user's own profile, before the network load
            // completes.
            viewModel?.userProfile?.value = ProfileStore.getUserProfileModel()
        }

        // Load user profile
        viewModel?.loadUserProfile()
    }

    private fun observeViewModel() {
        // Determine whether the profile belongs to the signed-in user
        viewModel?.ssoUserId?.observe(
            this,
            Observer {
                // A null stored ID never matches, so a signed-out viewer is never treated as the
                // owner.
                val isOwn = (ProfileStore.getSsoUserId() != null &&
                        ProfileStore.getSsoUserId() == it)
                viewModel?.isOwnProfile?.value = isOwn
            }
        )

        // Observe user profile updates
        viewModel?.userProfile?.observe(
            this,
            Observer {
                // A null profile skips these view updates. The button text block below still runs
                // and falls back to button_follow unless the profile is the user's own.
                it?.let {
                    val type = if (viewModel?.isOwnProfile?.value == true) "private" else "public"
                    updateContactView(
                        type,
                        it.shortenUrl ?: "",
                        it.ssoUserId ?: "",
                        it.username ?: ""
                    )

                    // Update Follow/Following button for other users
                    if (viewModel?.isOwnProfile?.value == false) {
                        viewModel?.followButtonBackground?.let { liveData ->
                            liveData.value = if (it.isFollowed) {
                                context?.resources?.getDrawable(R.drawable.i_myor_btn_following_wt)
                            } else {
                                context?.resources?.getDrawable(R.drawable.i_myor_btn_follow_wt)
                            }
                        }
                    }

                    // Update Edit button background
                    viewModel?.followButtonBackground?.let { liveData ->
                        liveData.value = when {
                            viewModel?.isOwnProfile?.value == true -> {
                                binding.root.context.resources.getDrawable(R.drawable.bg_myor_edit_bio_btn)
                            }
                            it.isFollowed -> {
                                binding.root.context.resources.getDrawable(R.drawable.bg_enlarge_following_btn)
                            }
                            else -> {
                                binding.root.context.resources.getDrawable(R.drawable.bg_enlarge_follow_btn)
                            }
                        }
                    }

                    // Update fan count
                    viewModel?.fanCountText?.let { liveData ->
                        val countFormatStr = CountFormatter.formatCount(it.fanCount, false)
                        // An empty formatted count is shown as "0".
                        liveData.value = if (countFormatStr.isEmpty()) "0" else countFormatStr.toString()
                    }

                }

                // Update follow button text
                viewModel?.followButtonText?.let { liveData ->
                    liveData.value = when {
                        viewModel?.isOwnProfile?.value == true -> {
                            getString(R.string.personal_edit_profile)
                        }
                        it != null && it.isFollowed -> {
                            getString(R.string.button_following)
                        }
                        else -> {
                            getString(R.string.button_follow)
                        }
                    }
                }

            }
        )

        viewModel?.errorCode?.observe(this, androidx.lifecycle.Observer { error ->
            if (error != null) {
                var message = ""
                var messageIcon = 0
                // -1 is handled as no network and 504 as a request timeout. Any other code is
                // inserted into the generic API error text.
                if (error == -1) {
                    message = getString(R.string.empty_network_unavailable_message)
                    messageIcon = R.drawable.no_network_toast_icon
                } else if (error == 504) {
                    message = getString(R.string.alert_request_timeout)
                    messageIcon = R.drawable.common_toast_error
                } else {
                    message =
                        getString(R.string.empty_api_error_message, error)
                    messageIcon = R.drawable.common_toast_error
                }
                showApiErrorMsg(message, messageIcon)
            }
        })
    }

    private fun updateContactView(
        type: String,
        shortenUrl: String,
        ssoUserId: String,
        username: String
    ) {
        // The whole parent container is hidden first, so a public profile never keeps tags or
        // visibility left from an earlier private update.
        val parent = (binding.contactView.parent as View)
        parent.visibility = View.GONE
        // The contact view is shown only in "private" mode, which means the signed-in user's own
        // profile.
        if (!TextUtils.equals(type, "private")) {
            return
        }
        // The IDs, short URL and name are stored as view tags on the parent for later readers.
        // Empty strings stand in for missing fields.
        parent.setTag(R.id.sso_id, ssoUserId)
        parent.setTag(R.id.shorten_url, shortenUrl)
        parent.setTag(R.id.name, username)
        parent.visibility = View.VISIBLE
    }

    companion object {
        const val REQUEST_CODE = 8
        /**
         * The given bundle becomes the fragment's arguments unchanged. A null bundle leaves
         * arguments null.
         */
        fun newInstance(bundle: Bundle?): UserVideoUserInfoFragment {
            val fragment = UserVideoUserInfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
