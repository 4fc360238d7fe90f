package com.norvitix.android.ui.activity.newsfeed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.norvitix.android.R
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.invite.MealInvitationActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.Sr2Fragment
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.belritec.util.Log
import unnamed.AddFriendHeaderItem
import unnamed.FindFriendsHelper
import unnamed.AnalyticsTracker
import unnamed.NewsFeedHeaderAdapter
import unnamed.NewsFeedListener
import unnamed.ShortlistManager

open class NewsFeedFragment : LazyLoadFragment(), NewsFeedListener {

    private var headerAdapter: NewsFeedHeaderAdapter? = null
    private val addFriendClickListener = View.OnClickListener { onAddFriendClicked() }
    private val sourceNameLazy: Lazy<String>

    private fun refreshHeaderItems(friendText: String, friendListEmptyTitle: String) {
        // Position 0 is always the add-friend header. It is rebuilt with the new texts.
        getListAdapter()?.setItem(
            0,
            AddFriendHeaderItem(
                mRegionID,
                friendText,
                friendListEmptyTitle,
                View.OnClickListener { onAddFriendClicked() }
            )
        )
        // Both header items are reset to state 0 before the list is redrawn.
        headerAdapter?.setItemState(0, NewsFeedHeaderAdapter.ItemState(0))
        headerAdapter?.setItemState(1, NewsFeedHeaderAdapter.ItemState(0))
        getListAdapter()?.notifyDataSetChanged()
    }

    // Guests cannot add friends, so the action is ignored for them
    private fun onAddFriendClicked() {
        // Guests get neither the event nor the friend finder.
        if (!AuthStore.getIsGuest()) {
            AnalyticsTracker.getInstance().trackEvent(
                activity,
                GAActionGroupEnum.UserRelated.gaTagName,
                GAActionNameEnum.USERADDFRIEND.gaTagName,
                "CityID:" + mRegionID + ";Sr:NewsfeedViewFrd"
            )

            FindFriendsHelper.openFindFriends(
                activity
            )
        }
    }

    private fun getSourceName(): String {
        // Computed on first use, then reused.
        return sourceNameLazy.value
    }

    private fun addPoiToShortlist(poi: PoiModel) {
        activity?.apply {
            AnalyticsTracker.getInstance().trackEvent(
                this,
                GAActionGroupEnum.SR2related.gaTagName,
                GAActionNameEnum.POISHORTLIST.gaTagName,
                "POIID:" + poi.poiId + "; CityID:" + mRegionID
            )

            // the shortlist needs the overlay permission, ask for it first
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                // The result goes to this fragment, not the activity. Returning here leaves the
                // shortlist unchanged until the user taps again after granting the permission.
                this@NewsFeedFragment.startActivityForResult(intent, Sr2Fragment.OVERLAY_PERMISSION_REQUEST_CODE)
                return
            }

            // setup sr2 intent
            val sr2Intent = Intent(applicationContext, Sr2Activity::class.java)
            val mealInviationIntent = Intent(applicationContext, MealInvitationActivity::class.java)

            // shortlist is used in the same restaurant
            if (ShortlistManager.getInstance().isShortlisted(poi.poiId)) {
                // A POI that is already shortlisted only shows a short notice. It is not added
                // twice.
                val dialog = Dialog(this)
                val dialogView = layoutInflater.inflate(R.layout.dialog_shortlist_already_exist_view, null)
                val src = dialogView.findViewById<View>(R.id.content) as TextView
                src.text = getString(R.string.shortlist_restaurant_already_added)
                dialog.setCancelable(true)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setContentView(dialogView)
                dialog.show()
                // Dismisses itself 1.5 s after showing. Dismissal is skipped if the user already
                // cancelled it or the activity is finishing.
                dialogView.postDelayed({ dismissDialogIfShowing(this, dialog) }, 1500L)
                return
            }

            // shortlist is used by another restaurant
            val poiTemp = ShortlistManager.getInstance().getShortlistedPoi()

            // Only one restaurant is shortlisted at a time. Another one is replaced only after the
            // user confirms, and Cancel leaves it as is.
            if (poiTemp != null) {
                try {
                    val builder = AlertDialog.Builder(this)
                    builder
                        .setTitle(
                            String.format(
                                getString(R.string.shortlist_restaurant_will_be_replaced),
                                poiTemp.name,
                                if (poiTemp.district != null) poiTemp.district.name
                                else getString(R.string.restaurant_info_virtual_poi)
                            )
                        )
                        .setPositiveButton(getString(R.string.yes)) { _, _ -> replaceShortlistEntry(this, poi, sr2Intent, mealInviationIntent) }
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                    // Title and buttons exist only after show(), so styling must follow it. A
                    // missing platform id leaves findViewById null, and ?. then skips that view.
                    val alertDialog = builder.show()
                    alertDialog.findViewById<View>(
                        alertDialog.context.resources.getIdentifier(
                            "android:id/titleDivider", null, null
                        )
                    )?.setBackgroundColor(this@NewsFeedFragment.resources.getColor(R.color.or))
                    alertDialog.findViewById<TextView>(
                        alertDialog.context.resources.getIdentifier(
                            "android:id/alertTitle", null, null
                        )
                    )?.setTextAppearance(this, R.style.DGY28N)
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(this@NewsFeedFragment.resources.getColor(R.color.dgy))
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(this@NewsFeedFragment.resources.getColor(R.color.or))
                } catch (ex: Exception) {
                    // A failure while building or styling the dialog is logged. The current
                    // shortlist is kept.
                    Log.e("Error", ex)
                }
                return
            }

            ShortlistManager.getInstance().addToShortlist(
                this,
                poi,
                null,
                sr2Intent,
                mealInviationIntent
            )
        }
    }

    /*
     * open sr2 for the poi
     */
    private fun openSr2WithPoi(poi: PoiModel) {
        // Appended to the event label, e.g. "CityID:1; POIID:7; Sr:Newsfeed".
        var paramData = "Sr:Newsfeed"

        // For example, a boosted POI with boostId 42 gives "Sr:Newsfeed; Type:Boost; BoostID:42".
        if (poi.isBoosted) {
            paramData += "; Type:Boost; BoostID:" + poi.boostId
        }

        AnalyticsTracker.getInstance().trackEvent(
            activity,
            GAActionGroupEnum.SR2source.gaTagName,
            GAActionNameEnum.NEWSFEEDGETPOI.gaTagName,
            "CityID:" + mRegionID + "; POIID:" + poi.poiId + "; " + paramData
        )

        val intent = Intent(activity as Context, Sr2Activity::class.java)
        // The region and the "Newsfeed" source travel as extras next to the POI arguments.
        intent.putExtra("TEMP_REGION_ID_KEY", mRegionID)
        val bundle = Sr2Activity.buildArguments(poi)
        intent.putExtra("GASource", "Newsfeed")
        intent.putExtras(bundle)
        startActivity(intent)
    }

    companion object {

        private fun dismissDialogIfShowing(activity: FragmentActivity, dialog: Dialog) {
            // The dialog is cancelable, so it may already be gone by the time the delayed call
            // runs.
            if (!activity.isFinishing && dialog.isShowing) {
                dialog.dismiss()
            }
        }

        private fun replaceShortlistEntry(
            activity: FragmentActivity,
            poi: PoiModel,
            sr2Intent: Intent,
            mealInviationIntent: Intent
        ) {
            // Unlike a first-time add, this passes the activity's screenview image.
            ShortlistManager.getInstance().addToShortlist(
                activity,
                poi,
                activity.findViewById<View>(R.id.screenview) as ImageView,
                sr2Intent,
                mealInviationIntent
            )
        }
    }

}
