package com.norvitix.android.ui.activity.newsfeed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.norvitix.android.R
import com.norvitix.android.manager.ShareManager
import com.norvitix.android.network.models.FeatureItemCouponsModel
import com.norvitix.android.network.models.NotificationModelRoot
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.offers.OfferDetailActivity
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity
import com.norvitix.android.ui.activity.review.ReviewsActivity
import com.norvitix.android.ui.activity.sr2.Sr2Activity
import com.norvitix.android.ui.activity.sr2.enlarge.comments.CommentsActivity
import com.norvitix.android.ui.activity.voucher.detail.MyVoucherDetailActivity
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import com.norvitix.android.ui.enums.MessageDestinationType
import unnamed.ExceptionCode
import unnamed.FailableBiPredicate
import unnamed.AnalyticsTracker
import unnamed.NewsFeedPhotoItem
import unnamed.NewsFeedPostItem
import unnamed.NewsFeedPresenter
import unnamed.NewsFeedView
import unnamed.OfflineResource
import unnamed.RNLocalizeModule
import unnamed.RNViewConfigurationHelper

/**
 * Feed screen that turns post, inbox message and photo events into screen launches, analytics
 * events and like or share actions.
 */
open class NewsFeedFragment : LazyLoadFragment(), NewsFeedView {

    /**
     * Region sent with Poi analytics and voucher screens; it starts at 0. Draft reviews send the
     * message's own region instead.
     */
    private var regionId = 0
    private var presenter: NewsFeedPresenter? = null
    private var animationSwitch: AnimationSwitch? = null

    /**
     * Listeners
     */
    /* Post Item Listener */
    private var postListener: NewsFeedPostItem.Listener? = null

    /* Inbox Message Listener */
    private var offlineListener: OfflineResource.Listener? = null

    /* Photo Action Listener */
    private var downloadListener: NewsFeedPhotoItem.Listener? = null

    private var lastPosition = -1
    private val clickListener: View.OnClickListener

    // Sets up the listeners for feed posts, inbox messages and photo actions.
    private fun lookAheadTest() {
        this.postListener = object : NewsFeedPostItem.Listener {
            override fun getAuthRequestContext(url: String) {
                // A null or empty URL opens nothing.
                if (TextUtils.isEmpty(url)) {
                    return
                }

                val intent = WebViewActivity.createIntent(activity, url)
                startActivity(intent)
            }

            override fun onPostClick(v: View) {
                likeClickListener.onClick(v)
            }

            override fun onShareClick(v: View) {
                shareListener.onClick(v)
            }
        }

        this.offlineListener = object : OfflineResource.Listener {
            override fun isCompatVectorFromResourcesEnabled(item: NotificationModelRoot.NotificationMode) {
                // Every activity!! below depends on this check, so the fragment must still be
                // attached when a message is tapped.
                if (activity == null) {
                    return
                }

                // if unconfirm message, confirm it
                if (item.isRead == 0) {
                    // The flag is set before the confirm call, so a second tap on the same item
                    // skips the confirm.
                    item.isRead = 1
                    FailableBiPredicate.getPercentDownloaded().getPercentDownloaded(activity, item)
                }

                // determine the destination type
                var inbox_type: MessageDestinationType? = null

                // The first enum entry whose value matches wins. An id with no match falls back to
                // InBrowser, so unknown message types open as web pages.
                for (type in MessageDestinationType.values()) {
                    if (type.value() == item.destinationTypeId) {
                        inbox_type = type
                        break
                    }
                }
                if (inbox_type == null) {
                    inbox_type = MessageDestinationType.InBrowser
                }

                // log analytics
                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.gaTagName, GAActionNameEnum.CLICKINBOXMSG.gaTagName, "MsgID:" + item.messageId + "; MsgType:" + item.messageTypeId)

                // handle action
                when (inbox_type) {

                    // The click has already been logged above, so messages that return early here,
                    // with no URL, poi, profile, review, offer or voucher, are still counted.
                    MessageDestinationType.InBrowser -> {
                        val intent = Intent(activity, WebViewActivity::class.java)
                        intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                        // Only null stops this branch. An empty URL still opens the web view,
                        // while ExternalBrowser skips empty URLs as well.
                        if (item.destinationUrl == null) {
                            return
                        }
                        intent.putExtra("url", item.destinationUrl)
                        activity!!.startActivity(intent)
                    }

                    MessageDestinationType.ExternalBrowser -> {
                        if (!TextUtils.isEmpty(item.destinationUrl)) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.destinationUrl))
                            activity!!.startActivity(intent)
                        }
                    }

                    MessageDestinationType.Poi -> {
                        val intentPoi = Intent(activity, Sr2Activity::class.java)
                        if (item.poi == null) {
                            return
                        }
                        AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.SR2source.gaTagName, GAActionNameEnum.NEWSFEEDGETPOI.gaTagName, "CityID:" + regionId + "; POIID:" + item.poi.getPoiId() + "; Sr:Newsfeed")
                        // Only id, name, address and paid flag are copied into the model that
                        // Sr2Activity receives.
                        val mParam1 = PoiModel()
                        mParam1.poiId = item.poi.getPoiId()
                        mParam1.name = item.poi.getName()
                        mParam1.address = item.poi.getAddress()
                        mParam1.isPaidAccount = item.poi.isPaidAccount
                        intentPoi.putExtra("PARAM_POI_MODEL_KEY", mParam1)
                        intentPoi.putExtra("GASource", "Newsfeed")
                        activity!!.startActivity(intentPoi)
                    }

                    // MyOR and Profile follow the same path and both pass "Inbox" as the source.
                    MessageDestinationType.MyOR -> if (item.userProfile == null) {
                        return
                    } else if (RNViewConfigurationHelper.getJSHierarchy(item.userProfile.getSsoUserId())) {
                        return
                    } else {
                        RNLocalizeModule.getAuthRequestContext(activity, item.userProfile.getSsoUserId(), "Inbox", null, null, null, null)
                    }

                    MessageDestinationType.Profile -> if (item.userProfile == null) {
                        return
                    } else if (RNViewConfigurationHelper.getJSHierarchy(item.userProfile.getSsoUserId())) {
                        return
                    } else {
                        RNLocalizeModule.getAuthRequestContext(activity, item.userProfile.getSsoUserId(), "Inbox", null, null, null, null)
                    }

                    MessageDestinationType.MyORReview -> {
                        val intentMyORReview = Intent(activity, ReviewsActivity::class.java)
                        // Index 0 here and 2 for drafts pick different starting positions in the
                        // same ReviewsActivity.
                        intentMyORReview.putExtra("currentIndex", 0)
                        if (activity == null) {
                            return
                        }
                        activity!!.startActivity(intentMyORReview)
                    }
                    MessageDestinationType.MyORDraftReview -> {
                        val intentMyORDraftReview = Intent(activity, ReviewsActivity::class.java)
                        intentMyORDraftReview.putExtra("currentIndex", 2)
                        // Uses the message's region, not the fragment's regionId.
                        intentMyORDraftReview.putExtra("TEMP_REGION_ID_KEY", item.regionId)
                        if (activity == null) {
                            return
                        }
                        activity!!.startActivity(intentMyORDraftReview)
                    }

                    // Both types open the same review, built from region and review id only.
                    MessageDestinationType.ReviewNewComment, MessageDestinationType.Review -> if (item.review == null) {
                        return
                    } else {
                        val reviewModel = ReviewModel()
                        reviewModel.regionId = item.review.regionId
                        reviewModel.reviewId = item.review.reviewId
                        RNLocalizeModule.getJSHierarchy(this@NewsFeedFragment, reviewModel, "Inbox")
                    }

                    MessageDestinationType.Coupon -> {
                        val intentCoupon = Intent(activity, OfferDetailActivity::class.java)
                        if (item.offer == null) {
                            return
                        }

                        val homeVoModel: FeatureItemCouponsModel.CouponModel.Coupon = FeatureItemCouponsModel.CouponModel.Coupon()
                        homeVoModel.couponId = item.offer.getCouponId()

                        // With no tmOfferDetail, or when getJSHierarchy returns true for its
                        // transfer code, the offer opens by couponId. Otherwise it opens by
                        // transferCode plus entityId, and couponId reaches the screen only inside
                        // HOME_ITEM.
                        if (item.offer.tmOfferDetail == null || RNViewConfigurationHelper.getJSHierarchy(item.offer.tmOfferDetail.transferCode)) {
                            intentCoupon.putExtra("couponId", homeVoModel.couponId)
                        } else {
                            intentCoupon.putExtra("transferCode", item.offer.tmOfferDetail.transferCode)
                            intentCoupon.putExtra("entityId", item.offer.tmOfferDetail.entityId)
                        }
                        intentCoupon.putExtra("HOME_ITEM", homeVoModel)
                        intentCoupon.putExtra("GASource", "Inbox")
                        activity!!.startActivity(intentCoupon)
                    }

                    MessageDestinationType.Voucher -> {
                        if (item.voucher == null) {
                            return
                        }
                        // Both ids must be positive to open the owned-voucher detail. For example,
                        // entityId 5 with transactionId 0 opens VoucherDetailActivity with
                        // couponId and regionId only.
                        val voucherIntent: Intent = if (item.voucher.entityId > 0 && item.voucher.transactionId > 0) {
                            val myVoucherIntent = Intent(activity, MyVoucherDetailActivity::class.java)
                            val patam = Bundle()
                            patam.putInt("couponId", item.voucher.couponId)
                            patam.putInt("transactionId", item.voucher.transactionId)
                            patam.putInt("entityId", item.voucher.entityId)
                            patam.putInt("regionId", regionId)
                            myVoucherIntent.putExtras(patam)
                            myVoucherIntent
                        } else {
                            val homeItemIntent = Intent(activity, VoucherDetailActivity::class.java)
                            val param = Bundle()
                            param.putInt("couponId", item.voucher.couponId)
                            param.putInt("regionId", regionId)
                            homeItemIntent.putExtras(param)
                            homeItemIntent
                        }
                        if (activity == null) {
                            return
                        }
                        activity!!.startActivity(voucherIntent)
                    }

                    else -> return
                }
            }

            override fun onItemClick(v: View) {
                likeClickListener.onClick(v)
            }
        }

        this.downloadListener = object : NewsFeedPhotoItem.Listener {
            override fun onUserClick(v: View) {
                commentListener.onClick(v)
            }

            override fun onPoiClick(v: View) {
                menuListener.onClick(v)
            }

            override fun onPhotoClick(v: View) {
                // The tapped view carries its models as tags. They are stored in fragment
                // properties before the like or unlike call.
                thumbnail = v.getTag(R.id.tag1) as ImageView
                newsFeedModel = v.getTag(R.id.tag) as NewsfeedRootModel.NewsFeedModel
                post = v.getTag(R.id.tmpId) as NewsFeedPostModel
                countView = v.getTag(R.id.tag2) as TextView
                photoModel = v.getTag(R.id.tag3) as PhotoModel
                if (thumbnail == null || newsFeedModel == null || countView == null || photoModel == null) {
                    return
                }
                // A guest never likes directly. Inside SocialActivity, likePhoto is handed to the
                // activity's view model as a callback. Elsewhere the fragment goes through
                // ExceptionCode with 2101, a different code from the comment flow's 4.
                if (AuthStore.getIsGuest()) {
                    if (activity is SocialActivity) {
                        // The provider is keyed to the activity, so this fragment gets the same
                        // view model instance as the activity and its other fragments.
                        val socialActivityViewModel: SocialActivityViewModel? = activity?.let { ViewModelProvider(it as ViewModelStoreOwner) }?.get(SocialActivityViewModel::class.java)
                        socialActivityViewModel?.isCompatVectorFromResourcesEnabled { likePhoto() }
                    } else {
                        ExceptionCode.isCompatVectorFromResourcesEnabled(this@NewsFeedFragment as Fragment, 2101)
                    }
                } else {
                    // Toggles against the current liked state of the tagged photo.
                    if (!photoModel!!.isLiked()) {
                        likePhoto()
                    } else {
                        unlikePhoto()
                    }
                }
            }

            override fun getAuthRequestContext(photo: PhotoModel, type: Int) {
                // Guests are sent to the comments screen when the photo already has comments. Only
                // a guest with a zero comment count is routed through the view model or
                // ExceptionCode.
                if (AuthStore.getIsGuest() && photo.getCommentCount() == 0) {
                    if (activity is SocialActivity) {
                        val socialActivityViewModel: SocialActivityViewModel? = activity?.let { ViewModelProvider(it as ViewModelStoreOwner) }?.get(SocialActivityViewModel::class.java)
                        socialActivityViewModel?.getAuthRequestContext()
                    } else {
                        ExceptionCode.isCompatVectorFromResourcesEnabled(this@NewsFeedFragment as Fragment, 4)
                    }
                } else {
                    CommentsActivity.start(type, activity, photo.getMediaId(), photo.getPhotoId(), photo.getReviewId(), photo.getPoiId())
                }
            }

            override fun isCompatVectorFromResourcesEnabled(photo: PhotoModel, type: Int, postId: Long) {
                // Logged before the checks below, so a share that opens nothing is still recorded.
                AnalyticsTracker.getInstance().trackEvent(activity, GAActionGroupEnum.UserRelated.gaTagName, GAActionNameEnum.USERSHAREPHOTO.gaTagName, ("POIID:" + photo.getPoiId() + "; CityID:" + photo.getRegionId() +
                        "; PostID:" + postId + "; Sr:Newsfeed; Type:" + type))
                // With no share messages, or when getJSHierarchy returns true for the large
                // message, no chooser opens.
                if (photo.getShareMessages() == null || RNViewConfigurationHelper.getJSHierarchy(photo.getShareMessages().large)) {
                    return
                }
                val sharePhotoIntent = ShareManager.createShareIntent(photo, true, activity, null)
                // createChooser makes the system picker appear even when the user has set a
                // default app.
                startActivity(Intent.createChooser(sharePhotoIntent, getString(R.string.menu_share)))
            }
        }
    }
}
