package com.norvitix.android.ui.activity.newsfeed

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.NewsfeedManager
import com.norvitix.android.network.manager.RestaurantManager
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.models.User
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.ui.activity.home.LazyLoadFragment
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.widget.LikeButton
import unnamed.ExceptionCode
import unnamed.NewsFeedView
import unnamed.RNViewConfigurationHelper
import unnamed.SpannableTextHelper

/**
 * Feed screen that shows a post's like line and lets the user like, unlike, recommend or
 * unrecommend. Icons change before each request and are reverted when it fails.
 */
open class NewsFeedFragment : LazyLoadFragment(), NewsFeedView {

    private var newsFeedModel: NewsfeedRootModel.NewsFeedModel? = null
    private var recommendedReview: ReviewModel? = null
    private var likeIcon: ImageView? = null
    private var pageOffset = 0
    private var animationSwitch: AnimationSwitch? = null
    private val paramMap = HashMap<String, String>()
    private val onClickListener: View.OnClickListener

    /**
     * Builds the like line, e.g. "Amy and 3 others like this", with tappable names and counts. A
     * likeCount of 0 hides the view. A null or empty followingLikedUsers gives the count-only
     * text.
     */
    fun setLikersText(followingLikedUsers: List<User>?, likeCount: Int, newsFeedModel: NewsfeedRootModel.NewsFeedModel?, context: Context?, textView: TextView?, positionInAdapter: Int) {
        if (likeCount == 0) {
            textView?.visibility = View.GONE
            return
        }

        val list = ArrayList<SpannableTextHelper.SpanItem>()
        var text: String? = ""
        // Only the first two followed users are ever named; any further entries count only through
        // likeCount.
        if (followingLikedUsers != null && followingLikedUsers.isNotEmpty()) {
            textView?.visibility = View.VISIBLE

            val user = followingLikedUsers[0]

            if (followingLikedUsers.size == 1 && likeCount == 1) {
                // The full name is preferred over the username. If both are empty, the name span
                // is the empty string.
                if (!RNViewConfigurationHelper.isEmpty(user.getFullname())) {
                    text = user.getFullname()
                } else if (!RNViewConfigurationHelper.isEmpty(user.getUsername())) {
                    text = user.getUsername()
                }
                list.add(SpannableTextHelper.SpanItem(text, R.color.br, UserSpan(user, this), 1))

                SpannableTextHelper.setSpannableText(textView, context?.getString(
                        R.string.newsfeed_like_1following, text), list)
            } else if (followingLikedUsers.size == 1 && likeCount == 2) {
                val template = R.string.newsfeed_like_1followingandother
                // The count passed is the number of likers other than the named user, so likeCount
                // 2 gives "1 other".
                bindOneLikerAndOthers(template, textView, user, likeCount - 1, newsFeedModel, positionInAdapter)
            } else if (followingLikedUsers.size == 1 && likeCount > 2) {
                val template = R.string.newsfeed_like_1followingandothers
                bindOneLikerAndOthers(template, textView, user, likeCount - 1, newsFeedModel, positionInAdapter)
            } else if (followingLikedUsers.size == 2 && likeCount == 2) {
                val template = R.string.newsfeed_like_2following
                bindTwoLikers(template, textView, followingLikedUsers)
            } else if (followingLikedUsers.size >= 2 && likeCount == 3) {
                val template = R.string.newsfeed_like_2followingandother
                bindTwoLikersAndOthers(template, textView, followingLikedUsers, likeCount - 2, newsFeedModel, positionInAdapter)
            } else if (followingLikedUsers.size >= 2 && likeCount > 3) {
                val template = R.string.newsfeed_like_2followingandothers
                bindTwoLikersAndOthers(template, textView, followingLikedUsers, likeCount - 2, newsFeedModel, positionInAdapter)
            }
        } else if (likeCount > 0) {

            // Singular and plural templates are picked by the total count alone.
            val resId = if (likeCount == 1) R.string.newsfeed_like else R.string.newsfeed_likes
            val template = getString(resId, likeCount)

            // The span runs from the last place the count's digits appear to the end. "Liked by 12
            // people" gives "12 people". The formatted string must contain those digits, otherwise
            // lastIndexOf returns -1 and substring throws.
            text = template.substring(template.lastIndexOf(likeCount.toString()))
            val clickableSpan = object : ClickableSpan() {

                override fun onClick(view: View) {
                    ExceptionCode.openLikedUserList(activity, newsFeedModel, getRegionId(this@NewsFeedFragment), positionInAdapter)
                }
            }
            val spanFlags = getSpanFlags(likeCount)

            list.add(SpannableTextHelper.SpanItem(text, R.color.br, clickableSpan, 1, 0, spanFlags))

            SpannableTextHelper.setSpannableText(textView, template, list)

            textView?.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
    }

    /**
     * likeCount here is already the number of other likers, not the post total. It is the number
     * that appears in the text and gets its own span.
     */
    private fun bindOneLikerAndOthers(template: Int, textView: TextView?, user: User, likeCount: Int, newsFeedModel: NewsfeedRootModel.NewsFeedModel?, positionInAdapter: Int) {
        var firstUserName = ""
        val customView = ArrayList<SpannableTextHelper.SpanItem>()
        if (!RNViewConfigurationHelper.isEmpty(user.getFullname())) {
            firstUserName = user.getFullname()
        } else if (!RNViewConfigurationHelper.isEmpty(user.getUsername())) {
            firstUserName = user.getUsername()
        }

        customView.add(SpannableTextHelper.SpanItem(firstUserName, R.color.br, UserOneSpan(user, this), 1))

        // The template takes the name first and then the count. Both are later found again by text
        // search in fullStr.
        val fullStr = getString(template, firstUserName, likeCount)

        val likeCountStr = likeCount.toString()
        customView.add(SpannableTextHelper.SpanItem(likeCountStr, R.color.br, object : ClickableSpan() {

            override fun onClick(view: View) {
                ExceptionCode.openLikedUserList(activity, newsFeedModel, getRegionId(this@NewsFeedFragment), positionInAdapter)
            }
        }, 1))

        // This is the tail after the count, e.g. " others like this" from "Amy and 5 others like
        // this". lastIndexOf lets digits inside the name be skipped, as long as the template puts
        // the count after the name.
        val secondText = fullStr.substring(fullStr.lastIndexOf(likeCountStr) + likeCountStr.length)

        val resourceID = R.color.br
        val clickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                ExceptionCode.openLikedUserList(activity, newsFeedModel, getRegionId(this@NewsFeedFragment), positionInAdapter)
            }
        }
        val spanFlags = 0

        customView.add(SpannableTextHelper.SpanItem(secondText, resourceID, clickableSpan, spanFlags))
        SpannableTextHelper.setSpannableText(textView, fullStr, customView)
    }

    /**
     * Names the first two followed users. The caller guarantees the list has at least two entries.
     */
    private fun bindTwoLikers(template: Int, textView: TextView?, followingLikedUsers: List<User>) {
        var firstUserName: String? = null
        var secondUserName: String? = null
        val customView = ArrayList<SpannableTextHelper.SpanItem>()
        val firstUser = followingLikedUsers[0]
        if (!RNViewConfigurationHelper.isEmpty(firstUser.getFullname())) {
            firstUserName = firstUser.getFullname()
        } else if (!RNViewConfigurationHelper.isEmpty(firstUser.getUsername())) {
            firstUserName = firstUser.getUsername()
        }

        customView.add(SpannableTextHelper.SpanItem(firstUserName, R.color.br, FirstUserSpan(firstUser, this), 1))

        val secondUser = followingLikedUsers[1]
        if (!RNViewConfigurationHelper.isEmpty(secondUser.getFullname())) {
            secondUserName = secondUser.getFullname()
        } else if (!RNViewConfigurationHelper.isEmpty(secondUser.getUsername())) {
            secondUserName = secondUser.getUsername()
        }

        customView.add(SpannableTextHelper.SpanItem(secondUserName, R.color.br, SecondUserSpan(secondUser, this), 1))

        val fullStr = getString(template, firstUserName, secondUserName)
        SpannableTextHelper.setSpannableText(textView, fullStr, customView)
    }

    /**
     * Names two followed users plus a count of the remaining likers. The count and the text after
     * it both open the liked-user list.
     */
    private fun bindTwoLikersAndOthers(template: Int, textView: TextView?, followingLikedUsers: List<User>, likeCount: Int, newsFeedModel: NewsfeedRootModel.NewsFeedModel?, positionInAdapter: Int) {
        var firstUserName: String? = null
        var secondUserName: String? = null
        val customView = ArrayList<SpannableTextHelper.SpanItem>()
        val firstUser = followingLikedUsers[0]
        if (!RNViewConfigurationHelper.isEmpty(firstUser.getFullname())) {
            firstUserName = firstUser.getFullname()
        } else if (!RNViewConfigurationHelper.isEmpty(firstUser.getUsername())) {
            firstUserName = firstUser.getUsername()
        }

        customView.add(SpannableTextHelper.SpanItem(firstUserName, R.color.br, ThirdUserSpan(firstUser, this), 1))

        val secondUser = followingLikedUsers[1]
        if (!RNViewConfigurationHelper.isEmpty(secondUser.getFullname())) {
            secondUserName = secondUser.getFullname()
        } else if (!RNViewConfigurationHelper.isEmpty(secondUser.getUsername())) {
            secondUserName = secondUser.getUsername()
        }

        customView.add(SpannableTextHelper.SpanItem(secondUserName, R.color.br, FourthUserSpan(secondUser, this), 1))

        // The argument order is first name, second name, count. The tail search below depends on
        // the count coming after both names.
        val fullStr = getString(template, firstUserName, secondUserName, likeCount)

        val likeCountStr = likeCount.toString()
        customView.add(SpannableTextHelper.SpanItem(likeCountStr, R.color.br, object : ClickableSpan() {

            override fun onClick(view: View) {
                ExceptionCode.openLikedUserList(activity, newsFeedModel, getRegionId(this@NewsFeedFragment), positionInAdapter)
            }
        }, 1))

        val secondText = fullStr.substring(fullStr.lastIndexOf(likeCountStr) + likeCountStr.length)

        val resourceId = R.color.br
        val clickableSpan = object : ClickableSpan() {

            override fun onClick(view: View) {
                ExceptionCode.openLikedUserList(activity, newsFeedModel, getRegionId(this@NewsFeedFragment), positionInAdapter)
            }
        }
        val spanFlags = 0

        customView.add(SpannableTextHelper.SpanItem(secondText, resourceId, clickableSpan, spanFlags))
        SpannableTextHelper.setSpannableText(textView, fullStr, customView)
    }

    /**
     * Nothing happens when no post is bound.
     */
    private fun unlikePost() {
        newsFeedModel?.let { newsFeed ->
            val params = HashMap<String, String>()
            params["postId"] = newsFeed.newsfeedPostId.toString()
            params["regionId"] = mRegionID.toString()

            // The icon is switched to unliked before the request; onFailure puts back the liked
            // state.
            when (likeIcon) {
                is LikeButton -> {
                    (likeIcon as LikeButton).unlike()
                }
                else -> {
                    likeIcon?.setImageResource(R.drawable.sr_2_sub_like)
                }
            }

            NewsfeedManager.getInstance().unlikeNewsfeed(params, object : IResponseHandler<Boolean> {

                override fun onSuccess(requestCode: Int, statusCode: Int, responseString: ByteArray, option: Boolean?) {
                    // Views and model are touched only while the fragment is active, so a late
                    // response after leaving the screen is dropped.
                    if (isActive()) {
                        newsFeed.isLiked = false
                        // The count is lowered locally rather than reloaded. If it reaches 0 or
                        // below, setLikersText hides the line.
                        newsFeed.likeCount = newsFeed.likeCount - 1
                        this@NewsFeedFragment.setLikersText(newsFeed.followingLikedUsers, newsFeed.likeCount, newsFeed, context, getCountView(this@NewsFeedFragment), 0)
                    }
                }

                override fun onFailure(requestCode: Int, statusCode: Int, error: Exception, option: Boolean?) {
                    if (isActive()) {
                        // This reverts the optimistic unlike done before the request.
                        when (getThumbnail(this@NewsFeedFragment)) {
                            is LikeButton -> {
                                (getThumbnail(this@NewsFeedFragment) as LikeButton).like(false)
                            }
                            else -> {
                                getThumbnail(this@NewsFeedFragment)?.setImageResource(R.drawable.sr_2_sub_like_o)
                            }
                        }
                    }
                }
            }, this)
        }
    }

    private fun recommendReview() {
        // Guests are sent to login with request code 2008, and the icon is left unchanged.
        if (AuthStore.getIsGuest()) {
            ExceptionCode.openLogin(this, 2008)
        } else {
            // The icon shows the recommended state before the request; onFailure reverts it.
            when (likeIcon) {
                is LikeButton -> {
                    (likeIcon as LikeButton).like(true)
                }
                else -> {
                    likeIcon?.setImageResource(R.drawable.sr_2_sub_like_o)
                }
            }

            // When recommendedReview is null, the id sent is the text "null", because toString on
            // a null value gives that string.
            RestaurantManager.getInstance().recommend(recommendedReview?.reviewId.toString(), mRegionID.toString(), object : IResponseHandler<ReviewModel> {

                override fun onSuccess(requestCode: Int, statusCode: Int, responseString: ByteArray, option: ReviewModel?) {
                    if (isActive()) {
                        val review = getReview(this@NewsFeedFragment)
                        review?.isRecommended = true
                        // the like count is only read here, not changed
                        getNewsFeedPost(this@NewsFeedFragment)?.run {
                            likeCount
                        }

                        // If no post is available, the count falls back to 0 and the like line is
                        // hidden.
                        this@NewsFeedFragment.setLikersText(getNewsFeedPost(this@NewsFeedFragment)?.followingLikedUsers, getNewsFeedPost(this@NewsFeedFragment)?.likeCount
                                ?: 0, getNewsFeedModel(this@NewsFeedFragment), context, getCountView(this@NewsFeedFragment), 0)
                    }
                }

                override fun onFailure(requestCode: Int, statusCode: Int, error: Exception, option: ReviewModel?) {
                    if (isActive()) {
                        when (getThumbnail(this@NewsFeedFragment)) {
                            is LikeButton -> {
                                (getThumbnail(this@NewsFeedFragment) as LikeButton).unlike()
                            }
                            else -> {
                                getThumbnail(this@NewsFeedFragment)?.setImageResource(R.drawable.sr_2_sub_like)
                            }
                        }
                    }
                }
            }, this)
        }
    }

    private fun unrecommendReview() {
        // Unlike recommendReview, this has no guest check. The icon is reverted to recommended if
        // the request fails.
        when (likeIcon) {
            is LikeButton -> {
                (likeIcon as LikeButton).unlike()
            }
            else -> {
                likeIcon?.setImageResource(R.drawable.sr_2_sub_like)
            }
        }

        RestaurantManager.getInstance().unrecommend(recommendedReview?.reviewId.toString(), mRegionID.toString(), object : IResponseHandler<String> {

            override fun onSuccess(requestCode: Int, statusCode: Int, responseString: ByteArray, option: String?) {
                if (isActive()) {
                    getReview(this@NewsFeedFragment)?.run {
                        isRecommended = false
                    }
                    // the like count is only read here, not changed
                    getNewsFeedPost(this@NewsFeedFragment)?.run {
                        likeCount
                    }

                    // The like line is redrawn with the post's stored count, which this path does
                    // not change.
                    this@NewsFeedFragment.setLikersText(getNewsFeedPost(this@NewsFeedFragment)?.followingLikedUsers, getNewsFeedPost(this@NewsFeedFragment)?.likeCount
                            ?: 0, getNewsFeedModel(this@NewsFeedFragment), context, getCountView(this@NewsFeedFragment), 0)
                }
            }

            override fun onFailure(requestCode: Int, statusCode: Int, error: Exception, option: String?) {
                if (isActive()) {
                    when (getThumbnail(this@NewsFeedFragment)) {
                        is LikeButton -> {
                            (getThumbnail(this@NewsFeedFragment) as LikeButton).like(false)
                        }
                        else -> {
                            getThumbnail(this@NewsFeedFragment)?.setImageResource(R.drawable.sr_2_sub_like_o)
                        }
                    }
                }
            }
        }, toString())
    }
}
