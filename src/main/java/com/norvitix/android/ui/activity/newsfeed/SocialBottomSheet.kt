/*
 * Shows a bottom sheet of social actions in two lists: a fixed top row (foodies, meal invitation)
 * and an action list (photos, optional video upload, reviews, add restaurant). Each item's click
 * listener passes the sheet to a companion handler. Most handlers first check guest status and,
 * for guests, defer the action to the host activity's login callback. Photo and video uploads go
 * through CheckEmailVerificationStatusDelegate, whose callback opens the upload screen. The view
 * binding must be inflated in onCreateView before any list or upload callback touches it.
 */
package com.norvitix.android.ui.activity.newsfeed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.base.NorviTixSuperBottomSheetDialogFragment
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity
import com.norvitix.android.ui.activity.search.social.activity.SelectRestaurantActivity
import unnamed.LoginRequestHandler
import unnamed.SocialActionAdapter
import unnamed.SocialBottomSheetBinding
import unnamed.IntentHelper
import unnamed.SocialSheetTracker
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate
import unnamed.FormatUtils

/**
 * Create instances through newInstance so that the argument bundle carries HIDE_VIDEO_ITEM and
 * "countryId", which are read later by buildItems and the upload loaders.
 */
class SocialBottomSheet : NorviTixSuperBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then, including from an upload callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SocialBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SocialBottomSheetBinding.inflate(inflater, container, false)
        // Ties data-binding observers to the view's lifecycle rather than the fragment's, so they
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is set before the dialog is built; calling setStyle after
        // the dialog exists has no effect on it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CallLayerBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is detached there is no context, and both lists are left without
        // adapters.
        val context = context ?: return

        val topItems = buildTopItems(context)
        val items = buildItems(context)

        binding.topList.adapter = SocialActionAdapter(topItems)
        binding.actionList.adapter = SocialActionAdapter(items)
    }

    private fun buildItems(context: Context): List<SocialActionAdapter.ActionItem> {
        // A missing bundle or a missing key both give false, so the video entry stays eligible
        // unless the caller opts out.
        val hideVideo = arguments?.getBoolean(HIDE_VIDEO_ITEM, false) ?: false

        if (!hideVideo) {
            // The region here comes from application settings, not from the "countryId" argument
            // that the upload loaders read.
            val regionId = (NorviTixApplication.getInstance(
                arrayOfNulls<Any>(0),
                -2146534999,
                2146535001,
                System.currentTimeMillis().toInt()
            ) as NorviTixApplication).getSettings().getRegionId()

            // The video upload entry is only offered where the current region allows it
            if (FormatUtils.dispatch(arrayOf<Any>(regionId), 1810852998, -1810852997, regionId) as Boolean) {
                // Example: hideVideo false and the region check true gives four items, with video
                // second; any other case falls through to the three-item list.
                return listOf(
                    photosItem(context),
                    videoUploadItem(context),
                    reviewsItem(context),
                    addRestaurantItem(context)
                )
            }
        }

        // Used when the caller hides video or the region check fails.
        return listOf(
            photosItem(context),
            reviewsItem(context),
            addRestaurantItem(context)
        )
    }

    /**
     * Each item builder captures this sheet in its listener so that the companion handler can
     * reach the sheet's activity and arguments.
     */
    private fun addRestaurantItem(context: Context): SocialActionAdapter.ActionItem {
        return SocialActionAdapter.ActionItem(
            getString(R.string.social_add_new_restaurants),
            ContextCompat.getDrawable(context, R.drawable.social_action_layer_poi),
            View.OnClickListener { v -> onAddRestaurantClick(this, v) }
        )
    }

    private fun reviewsItem(context: Context): SocialActionAdapter.ActionItem {
        return SocialActionAdapter.ActionItem(
            getString(R.string.social_reviews),
            ContextCompat.getDrawable(context, R.drawable.social_action_layer_review),
            View.OnClickListener { v -> onReviewsClick(this, v) }
        )
    }

    private fun photosItem(context: Context): SocialActionAdapter.ActionItem {
        return SocialActionAdapter.ActionItem(
            getString(R.string.social_photos),
            ContextCompat.getDrawable(context, R.drawable.social_action_layer_photo),
            View.OnClickListener { v -> onPhotosClick(this, v) }
        )
    }

    private fun videoUploadItem(context: Context): SocialActionAdapter.ActionItem {
        return SocialActionAdapter.ActionItem(
            getString(R.string.social_video_upload),
            ContextCompat.getDrawable(context, R.drawable.social_actionlayer_video_icon),
            View.OnClickListener { v -> onVideoUploadClick(this, v) }
        )
    }

    /**
     * The top row is always these two items, whatever the arguments say.
     */
    private fun buildTopItems(context: Context): List<SocialActionAdapter.ActionItem> {
        return listOf(
            foodiesItem(context),
            inviteItem(context)
        )
    }

    private fun inviteItem(context: Context): SocialActionAdapter.ActionItem {
        return SocialActionAdapter.ActionItem(
            getString(R.string.title_meal_invitation),
            ContextCompat.getDrawable(context, R.drawable.social_actionlayer_invite),
            View.OnClickListener { v -> onInviteClick(this, v) }
        )
    }

    private fun foodiesItem(context: Context): SocialActionAdapter.ActionItem {
        return SocialActionAdapter.ActionItem(
            getString(R.string.social_foodies_button),
            ContextCompat.getDrawable(context, R.drawable.social_action_layer_foodie),
            View.OnClickListener { v -> onFoodiesClick(this, v) }
        )
    }

    private fun loadSocialData() {
        // Returns early only when there is no argument bundle; if the bundle lacks "countryId",
        // getInt yields 0 and the check runs with region 0.
        val regionId = arguments?.getInt("countryId") ?: return
        val userId = ProfileStore.getSsoUserId()
        // A host that is not an AppCompatActivity yields null, which is passed to the delegate as
        // is.
        val activity = activity as? AppCompatActivity
        // On completion the delegate's callback hands off to startVideoUpload, which opens the
        // screen only while the activity is not finishing.
        CheckEmailVerificationStatusDelegate(regionId, userId, activity) { result, status ->
            startVideoUpload(this, result, status)
        }
    }

    /**
     * Same flow as loadSocialData except that completion opens photo upload instead of video
     * upload.
     */
    private fun loadSocialDataWithColor() {
        val regionId = arguments?.getInt("countryId") ?: return
        val userId = ProfileStore.getSsoUserId()
        val activity = activity as? AppCompatActivity
        CheckEmailVerificationStatusDelegate(regionId, userId, activity) { result, status ->
            startPhotoUpload(this, result, status)
        }
    }

    private fun startInviteFlow() {
        // With no activity the intent is null, and the safe call on the next line then skips
        // startActivity.
        val intent = activity?.let {
            SelectRestaurantActivity.createIntent(
                it,
                _regionId,
                "invite"
            )
        }
        activity?.startActivity(intent)
    }

    private fun openFindFriendsScreen() {
        IntentHelper.openFindFriends(activity)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the tracker each time the sheet resumes, and again on dismiss, so its state
        // follows the sheet being shown and closed.
        SocialSheetTracker.getInstance().refresh()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SocialSheetTracker.getInstance().refresh()
    }

    companion object {
        /**
         * Argument key for the boolean read in buildItems; true removes the video entry.
         */
        const val HIDE_VIDEO_ITEM = "hideVideoItem"
        const val SELECT_RESTAURANT = "selectRestaurant"

        @JvmStatic
        fun newInstance(bundle: Bundle): SocialBottomSheet {
            val sheet = SocialBottomSheet()
            sheet.arguments = bundle
            return sheet
        }

        private fun onAddRestaurantClick(sheet: SocialBottomSheet, v: View) {
            // Unlike the other handlers, this opens its screen without any guest check.
            sheet.startActivity(Intent(sheet.activity, RestaurantInfoActivity::class.java))
        }

        private fun onReviewsClick(sheet: SocialBottomSheet, v: View) {
            // Wrapped in a lambda so that the login callback and the direct path run the same
            // code.
            val action = {
                IntentHelper.openWriteReviewSearch(
                    sheet.activity,
                    sheet._regionId,
                )
            }

            // Guests get the login prompt first, and the action runs only from its callback. If
            // the host activity is not a LoginRequestHandler, a guest's tap does nothing.
            if (AuthStore.getIsGuest()) {
                (sheet.activity as? LoginRequestHandler)?.requestLogin {
                    action()
                }
            } else {
                action()
            }
        }

        private fun onPhotosClick(sheet: SocialBottomSheet, v: View) {
            // Photos follow the same guest gating as reviews.
            val action = {
                sheet.loadSocialDataWithColor()
            }

            if (AuthStore.getIsGuest()) {
                (sheet.activity as? LoginRequestHandler)?.requestLogin {
                    action()
                }
            } else {
                action()
            }
        }

        private fun onVideoUploadClick(sheet: SocialBottomSheet, v: View) {
            // Video upload follows the same guest gating; the email check runs only after login
            // succeeds or for signed-in users.
            val action = { sheet.loadSocialData() }

            if (AuthStore.getIsGuest()) {
                (sheet.activity as? LoginRequestHandler)?.requestLogin {
                    action()
                }
            } else {
                action()
            }
        }

        private fun onInviteClick(sheet: SocialBottomSheet, v: View) {
            // Invitations are gated the same way, so a guest reaches restaurant selection only
            // after logging in.
            val action = { sheet.startInviteFlow() }

            if (AuthStore.getIsGuest()) {
                (sheet.activity as? LoginRequestHandler)?.requestLogin {
                    action()
                }
            } else {
                action()
            }
        }

        private fun onFoodiesClick(sheet: SocialBottomSheet, v: View) {
            // The find-friends screen is also behind the guest login prompt.
            val action = {
                sheet.openFindFriendsScreen()
            }

            if (AuthStore.getIsGuest()) {
                (sheet.activity as? LoginRequestHandler)?.requestLogin {
                    action()
                }
            } else {
                action()
            }
        }

        private fun startVideoUpload(sheet: SocialBottomSheet, result: String?, status: Int) {
            // The comparison is false both when the activity is null and when it is finishing, so
            // a callback that arrives after the host has gone does not start an upload.
            if (sheet.activity?.isFinishing == false) {
                // Uses the binding's root context, so the view must still be inflated when the
                // delegate calls back.
                val intent = IntentHelper.createUploadVideoIntent(
                    sheet.binding.root.context,
                    null,
                    true,
                    null
                )
                sheet.startActivity(intent)
            }
        }

        private fun startPhotoUpload(sheet: SocialBottomSheet, result: String?, status: Int) {
            if (sheet.activity?.isFinishing == false) {
                // Built like the video intent, but with one more boolean argument passed as true.
                val intent = IntentHelper.createUploadPhotoIntent(
                    sheet.binding.root.context,
                    null,
                    true,
                    true,
                    null
                )
                sheet.startActivity(intent)
            }
        }
    }
}
