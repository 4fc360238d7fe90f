package com.norvitix.android.ui.activity.newsfeed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.MediaManager
import com.norvitix.android.network.manager.NewsfeedManager
import com.norvitix.android.network.models.BookmarkableModel
import com.norvitix.android.network.models.LikePhotoModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity
import com.norvitix.android.ui.activity.widget.LikeButton
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import unnamed.FragmentRequestHelper
import unnamed.AnalyticsTracker
import unnamed.ItemHolder
import unnamed.ItemPositionResolver
import unnamed.Sr2CategoryNavigator

class NewsFeedFragment : LazyLoadFragment(), Sr2CategoryNavigator {
    private var clickedView: View? = null
    private var photoPositionResolver: ItemPositionResolver? = null
    private var animationSwitch: AnimationSwitch? = null
    private var feedModel: NewsfeedRootModel.NewsFeedModel? = null
    private var photoModel: PhotoModel? = null
    private var likeView: ImageView? = null
    /**
     * Stays -1 until openPhotoDetail runs.
     */
    private var photoPosition: Int = -1
    private var index: Int = -1
    private var isFirstLoad: Boolean = true

    private val clickListener: View.OnClickListener

    private fun likeNewsfeed() {
        val data: MutableMap<String, String> = HashMap()
        // If feedModel or its post id is null, the text "null" is sent as postId, because
        // toString() on a null receiver returns that text.
        data["postId"] = feedModel?.newsfeedPostId?.toLong().toString()
        // Only these three feed types attach the first post item's id and type to the request.
        if (feedModel?.type == 20 || feedModel?.type == 11 || feedModel?.type == 50) {
            // This checks only that the first element is non-null, so the item list must not be
            // empty here.
            if (feedModel?.newsfeedPostItems?.get(0) != null) {
                data["itemId"] = feedModel?.newsfeedPostItems?.get(0)?.itemId.toString()
                data["itemType"] = feedModel?.newsfeedPostItems?.get(0)?.typeId.toString()
            }
        }
        data["regionId"] = mRegionID.toString()
        // The like is shown before the request is sent; the failure handler reverts it.
        if (likeView is LikeButton) {
            (likeView as LikeButton).like(true)
        } else if (likeView is ImageView) {
            (likeView as ImageView).setImageResource(R.drawable.sr_2_sub_like_o)
        }
        NewsfeedManager.getInstance().likeNewsfeed(data, object : IResponseHandler<Boolean?> {
            private fun handleLikeNewsfeedFailure(e: Exception?, isProcessAlive: Boolean) {
                // The revert happens only while the fragment is active, so the view is left alone
                // after it goes away.
                if (isActive()) {
                    if (likeView is LikeButton) {
                        (likeView as LikeButton).unlike()
                    } else if (likeView is ImageView) {
                        (likeView as ImageView).setImageResource(R.drawable.sr_2_sub_like)
                    }
                }
            }

            override fun onFailure(statusCode: Int, requestCode: Int, e: Exception?, responseObject: Boolean?) {
                apply {
                    handleLikeNewsfeedFailure(
                        e,
                        responseObject ?: false
                    )
                }
            }

            private fun handleLikeNewsfeedSuccess(result: Boolean?) {
                if (isActive()) {
                    // The count is raised by one locally rather than read from the response. A
                    // null likeCount stays null and is then shown as 0.
                    feedModel?.isLiked = true
                    if (feedModel != null) {
                        feedModel?.likeCount = feedModel?.likeCount?.plus(1)
                    }
                    setLikersText(feedModel?.followingLikedUsers
                        ?: null,
                        feedModel?.likeCount ?: 0,
                        feedModel,
                        context,
                        countView,
                        0)
                }
            }

            override fun onSuccess(statusCode: Int, requestCode: Int, responseBody: ByteArray?, responseObject: Boolean?) {
                apply {
                    handleLikeNewsfeedSuccess(
                        responseObject
                    )
                }
            }
        }, this)
    }

    private fun likePhoto() {
        if (likeView is LikeButton) {
            (likeView as LikeButton).like(true)
        } else if (likeView is ImageView) {
            (likeView as ImageView).setImageResource(R.drawable.sr_2_sub_like_o)
        }
        // A missing photo id is sent as -1.
        MediaManager.getInstance()
            .likePhoto(photoModel?.photoId ?: -1, mRegionID, object : IResponseHandler<LikePhotoModel?> {

                private fun handleLikeFailure(e: Exception?, responseObject: LikePhotoModel?) {
                    if (isActive()) {
                        if (likeView is LikeButton) {
                            (likeView as LikeButton).unlike()
                        } else if (likeView is ImageView) {
                            (likeView as ImageView).setImageResource(R.drawable.sr_2_sub_like)
                        }
                    }
                }

                override fun onFailure(statusCode: Int, requestCode: Int, e: Exception?, responseObject: LikePhotoModel?) {
                    handleLikeFailure(e, responseObject)
                }

                private fun handleLikeSuccess(responseObject: LikePhotoModel?) {
                    // A null response leaves the button showing liked, while photoModel keeps its
                    // old state.
                    if (isActive() && responseObject != null) {
                        // The like count comes from the server's photoLikeCount, not from a local
                        // increment.
                        photoModel = photoModel?.copy(
                            isLiked = true,
                            likeCount = responseObject.photoLikeCount
                        )
                        setLikersText(
                            postModel
                                ?.followingLikedUsers,
                            photoModel
                                ?.likeCount ?: 0,
                            feedModel,
                            context,
                            countView,
                            0
                        )
                    }
                }

                override fun onSuccess(statusCode: Int, requestCode: Int, responseBody: ByteArray?, responseObject: LikePhotoModel?) {
                    handleLikeSuccess(responseObject)
                }
            })
    }

    private fun unlikePhoto() {
        if (likeView is LikeButton) {
            (likeView as LikeButton).unlike()
        } else if (likeView is ImageView) {
            (likeView as ImageView).setImageResource(R.drawable.sr_2_sub_like)
        }
        // A missing photo id is sent as -1. The failure handler below puts the liked state back.
        MediaManager.getInstance().unlikePhoto(photoModel?.photoId ?: -1, mRegionID, object : IResponseHandler<LikePhotoModel?> {

            private fun handleUnlikeFailure(e: Exception?, responseObject: LikePhotoModel?) {
                if (isActive()) {
                    if (likeView is LikeButton) {
                        (likeView as LikeButton).like(false)
                    } else if (likeView is ImageView) {
                        (likeView as ImageView).setImageResource(R.drawable.sr_2_sub_like_o)
                    }
                }
            }

            override fun onFailure(statusCode: Int, requestCode: Int, e: Exception?, responseObject: LikePhotoModel?) {
                handleUnlikeFailure(e, responseObject)
            }

            private fun handleUnlikeSuccess(responseObject: LikePhotoModel?) {
                if (isActive() && responseObject != null) {
                    // As with likes, the count is replaced by the server's value, and a null
                    // response leaves photoModel unchanged.
                    photoModel = photoModel?.copy(isLiked = false, likeCount = responseObject.photoLikeCount)
                    setLikersText(postModel?.followingLikedUsers, photoModel?.likeCount ?: 0, feedModel, context, countView, 0)
                }
            }

            override fun onSuccess(statusCode: Int, requestCode: Int, responseBody: ByteArray?, responseObject: LikePhotoModel?) {
                handleUnlikeSuccess(responseObject)
            }
        })
    }

    /**
     * position must be a valid index into photoModelList, otherwise the list lookup throws.
     */
    fun openPhotoDetail(photoView: ItemHolder<*>?, position: Int, photoModelList: List<PhotoModel>, postId: Long) {
        index = position
        val positionResolver = getPositionResolver()
        // Falls back to 0 when there is no resolver or it returns null.
        photoPosition = positionResolver?.getPosition(photoView) ?: 0
        val image = photoModelList[position]
        if (image != null) {
            val tracker = AnalyticsTracker.getInstance()
            tracker.trackEvent(
                activity,
                GAActionGroupEnum.SR2related.getGaTagName(),
                GAActionNameEnum.POIPHOTODETAIL.getGaTagName()
                        + " label=POIID:" + image.poiId
                        + "; CityID:" + image.regionId
                        + "; PhotoID:" + image.photoId
                        + "; Sr:Newsfeed;PostID:" + postId
            )

            // The label stored for the image screen leaves out PhotoID, unlike the event sent just
            // above.
            ImageScaleActivity
                .setGaTracking(
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + image.poiId
                            + "; CityID:" + image.regionId
                            + "; Sr:Newsfeed;PostID:" + postId)
        }
        // A throwaway view is created only to carry the position as its tag to startFrom.
        val view = View(activity)
        view.tag = position
        ImageScaleActivity.startFrom(
            0,
            this,
            view,
            photoModelList,
            true,
            false,
            0,
            false,
            false,
            photoModelList[position].regionId,
            false)
    }

    override fun gotoSr2Category(model: PoiBookmarkCategoryRootModel, view: View) {
        // The view is kept so it is still available when the category screen returns.
        clickedView = view
        // The view must carry a BookmarkableModel under R.id.poi_model. A missing or different tag
        // makes this cast throw.
        val bookmarkableModel = view.getTag(R.id.poi_model) as BookmarkableModel

        val intent = Intent(activity, Sr2CategoryActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("poiId", bookmarkableModel.poiId)
        bundle.putString("title", getString(R.string.bookmark_button_categorize)
        )
        bundle.putParcelable("categories",
            model)
        intent.putExtras(bundle)

        // The result comes back through onActivityResult with request code 2666.
        this.startActivityForResult(intent, 2666)
    }

    fun setAnimationSwitch(animationSwitchView: View?) {
        // The view must be an AnimationSwitch or null, otherwise the cast throws.
        this.animationSwitch = animationSwitchView as AnimationSwitch?
        FragmentRequestHelper.request(this, 1118)
    }

    // Number of decimal digits of the value.
    private fun getClockHeightSp(existingStartTime: Int): Int {
        // Worked example: 1234 gives log10 ≈ 3.09, plus 1 is 4.09, truncated to 4. Zero gives
        // negative infinity, which toInt() turns into Int.MIN_VALUE; negative input gives NaN,
        // which becomes 0.
        val stringSpStartTime = (Math.log10(existingStartTime.toDouble()) + 1).toInt()
        return stringSpStartTime
    }

}
