/*
 * Binds the social bar of a news feed card: the POI header with its bookmark state, the like
 * button with its like summary, the share button, the photo pager indicator and a short list of
 * comments. Each method takes the card's root view, finds its widgets by id, then sets their text,
 * visibility, tags and click listeners. Most clicks are passed to caller-supplied listeners after
 * the needed objects are stored as tags on the clicked view, so those listeners read their data
 * from the view's tags. Rich text is built by laying ClickableSpan subclasses over a formatted
 * string. Comment rows are added as plain text first, then cut and made clickable in a one-shot
 * global layout listener once the line count is known.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.norvitix.android.R
import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.network.models.PhotoComment
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.models.User
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment
import com.norvitix.android.ui.activity.newsfeed.NewsFeedUploadPhotoViewItem
import com.norvitix.android.ui.activity.widget.LikeButton
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper
import com.norvitix.android.ui.enums.GAActionGroupEnum
import com.norvitix.android.ui.enums.GAActionNameEnum
import java.lang.ref.WeakReference
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import unnamed.SpannableHelper.ColoredSpan as Description
import com.daltelor.R as WidgetR
import com.norvitix.mpsdk.R as MpsdkR

/**
 * Abstract base for feed items whose holders are NorviTixRecyclerViewHolder subtypes. The nested
 * spans keep a reference to the binder and reach resources and context through its viewHolder.
 */
abstract class SocialBarBinder<T : NorviTixRecyclerViewHolder> : NorviTixRecyclerViewItem<T>() {

    /**
     * Shows the POI name and gives the header layout the caller's listener, then binds the
     * bookmark widgets for the same POI.
     */
    fun bindPoiHeader(poiModel: PoiModel, rootView: View, listener: View.OnClickListener, fragmentRef: WeakReference<NewsFeedFragment>) {
        val nameTextView = rootView.findViewById<TextView>(R.id.social_poi_name)
        val poiLayout = rootView.findViewById<View>(R.id.socialBarPoiLayout)
        nameTextView.text = poiModel.name

        poiLayout.setOnClickListener(listener)
        // The PoiModel is stored as the default tag, so a listener shared by many cards can tell
        // from the clicked view which POI was tapped.
        poiLayout.tag = poiModel

        bindBookmark(poiModel, rootView, fragmentRef)
    }

    /**
     * Sets the bookmark icon's selected state and the bookmarked-user count, then creates two
     * BookmarkWidgetHelper instances: one on the icon and one on its container. Each helper has
     * its own listener, and the two listener classes in this file behave the same.
     */
    open fun bindBookmark(poiModel: PoiModel, rootView: View, fragmentRef: WeakReference<NewsFeedFragment>) {
        val bookmark = rootView.findViewById<AnimationSwitch>(R.id.poi_bookmark_img)
        val bookmarkText = rootView.findViewById<TextView>(R.id.poi_bookmark_count)
        val bookmarkContainer = rootView.findViewById<View>(R.id.bookmark_container)
        bookmark.isSelected = poiModel.isBookmarked
        NewsFeedOfferInfoAdapter.setCountText(bookmarkText, poiModel.bookmarkedUserCount)

        BookmarkWidgetHelper(PoiBookmarkListener(poiModel, fragmentRef), bookmark, poiModel, poiModel.regionId)
        BookmarkWidgetHelper(FragmentBookmarkListener(poiModel, fragmentRef), bookmarkContainer, poiModel, poiModel.regionId)
    }

    /**
     * Passes bookmark category navigation on to the feed fragment. The fragment is held weakly, so
     * the listener does not keep it reachable; once it has been collected the call is dropped.
     */
    private class PoiBookmarkListener(private val poi: PoiModel,
                                      private val fragmentRef: WeakReference<NewsFeedFragment>) : BookmarkWidgetHelper.BookmarkListener {

        override fun gotoSr2Category(poiBookmarkCategoryRootModel: PoiBookmarkCategoryRootModel, view: View?) {
            // The POI is tagged onto the view under R.id.poi_model before forwarding, so the
            // fragment can read it from the view.
            view?.setTag(R.id.poi_model, poi)
            fragmentRef.get()?.apply {
                // Because apply is inline, a null view makes this return leave gotoSr2Category
                // itself, and nothing is forwarded.
                gotoSr2Category(poiBookmarkCategoryRootModel, view ?: return)
            }
        }

        override fun bookmark(isBookmark: Boolean) {

        }
    }

    /**
     * Adds one comment row built from a photo comment. A click on its "see all" or body span goes
     * to onCommentDownload. A null photo comment gives a null CommentModel, and addCommentView
     * then shows only a space.
     */
    open fun bindComment(parent: View, newsFeedPostItem: NewsFeedPostModel,
                         photoCommentsItem: PhotoComment?, downloadImageManager: NewsFeedUploadPhotoViewItem.NewsFeedUploadPhotoOnClickListener) {
        addCommentView(parent, newsFeedPostItem, photoCommentsItem?.toCommentModel(),
                View.OnClickListener { onCommentDownload(downloadImageManager, newsFeedPostItem, photoCommentsItem, it) })
    }

    private fun onCommentDownload(downloadImageManager: NewsFeedUploadPhotoViewItem.NewsFeedUploadPhotoOnClickListener,
                                  newsFeedPostItem: NewsFeedPostModel, photoCommentsItem: PhotoComment?, view: View) {
        // Passes the post's photo and the comment id to the download listener, or id 0 when there
        // is no photo comment.
        downloadImageManager.onCommentClick(newsFeedPostItem.photo, photoCommentsItem?.photoCommentId
                ?: 0)
    }

    /**
     * Fills the like summary. A count of 0 hides it. With no following users it shows a plain
     * localized count with a clickable tail. Otherwise the text names up to two users (see
     * bindLikeText).
     */
    private fun bindLikes(likedUserList: List<User>?, likeCount: Int, newsFeed: NewsfeedRootModel.NewsFeedModel, context: Context?, likeCountTextView: TextView?, type: Int, listener: View.OnClickListener, layoutPosition: Int) {
        if (likeCount == 0) {
            likeCountTextView?.visibility = View.GONE
            return
        }

        val descriptor = mutableListOf<Description>()
        if (likedUserList == null || likedUserList.isEmpty()) {
            if (likeCount > 0) {
                // The singular string is used only for exactly one like; every other positive
                // count uses the plural.
                val likeStringRes = if (likeCount == 1) WidgetR.string.newsfeed_like else WidgetR.string.newsfeed_likes
                val likeString = context?.getString(likeStringRes, likeCount)
                // Takes the text from the last place the count's digits appear through to the end,
                // so the clickable part starts at the number.
                val likeWord = likeString?.substring(likeString.lastIndexOf(likeCount.toString(), ignoreCase = false))
                val likeListWord = ExpandSpan(context, newsFeed, layoutPosition, type)
                // The last argument is the digit length of the count, from countDigits: 12 gives
                // 2.
                descriptor.add(Description(likeWord, MpsdkR.color.br, likeListWord, 1, 0, countDigits(likeCount)))
                SpannableHelper.applySpans(likeCountTextView, likeString, descriptor)
                likeCountTextView?.visibility = View.VISIBLE
            } else {
                likeCountTextView?.visibility = View.GONE
            }

        } else {

            likeCountTextView?.visibility = View.VISIBLE
            bindLikeText(likeCountTextView, likedUserList, likeCount, newsFeed, listener, layoutPosition, type)
        }
    }

    // Number of decimal digits in a positive number.
    private fun countDigits(number: Int): Int {
        // Truncating log10 plus one: 9 gives 1.95 and then 1; 10 gives exactly 2, because
        // Math.log10 is exact for powers of ten; 999 gives 3.9996 and then 3.
        return (Math.log10(number.toDouble()) + 1).toInt()
    }

    /**
     * Builds the like sentence that names the first one or two users in the list. Any further
     * users in the list are counted among the others. Nothing happens without a text view, since
     * its context is needed for the strings.
     */
    private fun bindLikeText(likeCountTextView: TextView?, likedUserList: List<User>, likeCount: Int, newsFeed: NewsfeedRootModel.NewsFeedModel, listener: View.OnClickListener, layoutPosition: Int, type: Int) {
        val context = likeCountTextView?.context ?: return
        val descriptor = mutableListOf<Description>()
        val firstUser: User? = likedUserList.getOrNull(0)
        val secondUser: User? = likedUserList.getOrNull(1)
        // Display name falls back from fullname to username to an empty string. The same rule is
        // used for the second user.
        val firstUserName = if (firstUser?.fullname.isNullOrEmpty().not()) {
            firstUser?.fullname
        } else {
            if (firstUser?.username.isNullOrEmpty().not()) {
                firstUser?.username
            } else {
                ""
            }
        }
        val secondUserName = if (secondUser?.fullname.isNullOrEmpty().not()) {
            secondUser?.fullname
        } else {
            if (secondUser?.username.isNullOrEmpty().not()) {
                secondUser?.username
            } else {
                ""
            }
        }
        // The string is chosen by how many likers are not named. For example, likeCount 2 with one
        // user gives cnt 1 and the "1followingandother" form. likeCount 5 with two users gives cnt
        // 3 and the "2followingandothers" form.
        val likeString = if (secondUser == null) {
            val cnt = likeCount - 1
            when (cnt) {
                0 -> context.getString(WidgetR.string.newsfeed_like_1following, firstUserName)
                1 -> context.getString(WidgetR.string.newsfeed_like_1followingandother, firstUserName, cnt)
                else -> context.getString(WidgetR.string.newsfeed_like_1followingandothers, firstUserName, cnt)
            }

        } else {
            val cnt = likeCount - 2
            when (cnt) {
                0 -> context.getString(WidgetR.string.newsfeed_like_2following, firstUserName, secondUserName)
                1 -> context.getString(WidgetR.string.newsfeed_like_2followingandother, firstUserName, secondUserName, cnt)
                else -> context.getString(WidgetR.string.newsfeed_like_2followingandothers, firstUserName, secondUserName, cnt)
            }
        }
        // Each named user gets a UserSpan, so tapping a name puts that User on the view and calls
        // the listener.
        val firstUserNameSpan = firstUser?.let { UserSpan(it, listener) }
        firstUserNameSpan?.let {
            descriptor.add(Description(firstUserName, MpsdkR.color.br, it, 1))
        }
        val secondUserNameSpan = secondUser?.let { UserSpan(it, listener) }
        secondUserNameSpan?.let { descriptor.add(Description(secondUserName, MpsdkR.color.br, it, 1)) }

        // This equals cnt above: for example, 5 likes with two named users gives 3.
        val otherCnt = likeCount - 1 - (if (secondUser == null) 0 else 1)

        // The number of others is clickable only when it is positive; a click opens the full liker
        // list.
        if (otherCnt > 0) {
            val expandLikedList = ExpandSpan(context, newsFeed, layoutPosition, type)
            descriptor.add(Description(otherCnt.toString(), MpsdkR.color.br, expandLikedList, 1))
        }

        // Takes the words after the last occurrence of the others-count digits. If those digits do
        // not appear, lastIndexOf gives -1, the start becomes 0 and the whole string is used.
        val likesWord = likeString.substring(likeString.lastIndexOf(otherCnt.toString(), ignoreCase = false) + otherCnt.toString().length)
        val likeListWord = ExpandSpan(context, newsFeed, layoutPosition, type)
        descriptor.add(Description(likesWord, MpsdkR.color.br, likeListWord, 0))
        SpannableHelper.applySpans(likeCountTextView, likeString, descriptor)
    }

    /**
     * Opens the list of users who liked this item. The context is passed on only when it is an
     * Activity; otherwise null is passed.
     */
    private inner class ExpandSpan(private val context: Context?, private val newsFeed: NewsfeedRootModel.NewsFeedModel,
                                   private val layoutPosition: Int,
                                   private val type: Int) : ClickableSpan() {

        override fun onClick(view: View) {
            val activity = if (context is Activity) context else null
            IntentHelper.openLikeUserList(activity, newsFeed, layoutPosition, type)
        }
    }

    /**
     * Puts the User in the clicked view's default tag before calling the listener, so the listener
     * can tell which name was tapped. This replaces any tag the text view held.
     */
    private class UserSpan(private val user: User, private val listener: View.OnClickListener) : ClickableSpan() {

        override fun onClick(view: View) {
            view.setTag(user)
            listener.onClick(view)
        }
    }

    /**
     * Binds the like state of a card whose first post item must be a NewsFeedPostModel;
     * bindPostLike casts it and would throw otherwise. The click listener is set after the tags,
     * so a click always sees the current item.
     */
    open fun setupLike(root: View, newsfeed: NewsfeedRootModel.NewsFeedModel,
                       listener: View.OnClickListener, likeCountListener: View.OnClickListener, layoutPosition: Int, name: String? = null) {
        val likeCount = root.findViewById<TextView>(R.id.tvSocialBarNumberOfLike)
        val like = root.findViewById<LikeButton>(R.id.socialBarLike)
        bindPostLike(newsfeed, likeCount, root, likeCountListener, layoutPosition, like, name)
        like.setOnClickListener(listener)
    }

    /**
     * Binds the like state from the feed item's own counters rather than from a post. The listener
     * receives the item, the button and the count view through tags tag, tag1 and tag2.
     */
    open fun bindLikeButton(root: View, newsfeed: NewsfeedRootModel.NewsFeedModel,
                            listener: View.OnClickListener, likeCountListener: View.OnClickListener, layoutPosition: Int) {
        val likeCount = root.findViewById<TextView>(R.id.tvSocialBarNumberOfLike)
        val like = root.findViewById<LikeButton>(R.id.socialBarLike)

        // bindLikes also hides the view for 0 likes; this check also covers negative counts, which
        // bindLikes would send to its other branches.
        if (newsfeed.likeCount > 0) {
            likeCount.visibility = View.VISIBLE
            bindLikes(newsfeed.followingLikedUsers, newsfeed.likeCount,
                    newsfeed, root.context, likeCount, 0,
                    likeCountListener, layoutPosition)
        } else {
            likeCount.visibility = View.GONE
        }

        if (newsfeed.isLiked) {
            like.like(false)
        } else {
            like.unlike()
        }

        like.setTag(R.id.tag, newsfeed)
        like.setTag(R.id.tag1, like)
        like.setTag(R.id.tag2, likeCount)
        like.setOnClickListener(listener)
    }

    private fun bindPostLike(newsfeed: NewsfeedRootModel.NewsFeedModel, likeCount: TextView, rootView: View,
                             listener: View.OnClickListener, layoutPosition: Int, like: LikeButton, name: String?) {
        // Assumes at least one post item whose first entry is a NewsFeedPostModel; an empty list
        // or another type throws here.
        val newsFeedPost = ((newsfeed.newsfeedPostItems[0]) as NewsFeedPostModel)
        if (newsFeedPost.likeCount > 0) {
            likeCount.visibility = View.VISIBLE
            bindLikes(newsFeedPost.followingLikedUsers, newsFeedPost.likeCount,
                    newsfeed, rootView.context, likeCount, 0,
                    listener, layoutPosition)
        } else {
            likeCount.visibility = View.GONE
        }
        if (newsFeedPost.isLiked) {
            like.like(false)
        } else {
            like.unlike()
        }
        // Tags for the like click: tag1 holds the button, tag holds the review or else the feed
        // item, tmpId holds the post, tag2 holds the count view, tag3 holds the feed item, and
        // name holds the optional name.
        like.setTag(R.id.tag1, like)
        val shareViewModel = newsFeedPost.review
        if (shareViewModel != null) {
            like.setTag(R.id.tag, newsFeedPost.review)
        } else {
            like.setTag(R.id.tag, newsfeed)
        }
        like.setTag(R.id.tmpId, newsFeedPost)
        like.setTag(R.id.tag2, likeCount)
        like.setTag(R.id.tag3, newsfeed)
        like.setTag(R.id.name, name)
    }

    private class FragmentBookmarkListener(private val poi: PoiModel,
                                           private val fragmentRef: WeakReference<NewsFeedFragment>) : BookmarkWidgetHelper.BookmarkListener {
        override fun gotoSr2Category(poiBookmarkCategoryRootModel: PoiBookmarkCategoryRootModel, view: View?) {
            view?.setTag(R.id.poi_model, poi)
            fragmentRef.get()?.apply {
                gotoSr2Category(poiBookmarkCategoryRootModel, view ?: return)
            }
        }

        override fun bookmark(isBookmark: Boolean) {

        }


    }

    /**
     * Shows the share button in one of three ways. With share messages it tags them and shares the
     * review. Otherwise, with a name, it tags the name and shares the POI. With neither, it hides
     * the button.
     */
    open fun setupShare(shareViewModel: NewsFeedPostModel?, root: View, shareListener: View.OnClickListener?,
                        newsfeed: NewsfeedRootModel.NewsFeedModel?, name: String? = null) {
        val share = root.findViewById<ImageView>(R.id.socialBarShare)
        if (shareViewModel?.shareMessages != null) {
            share.tag = shareViewModel.shareMessages
            share.setOnClickListener {
                shareReview(shareViewModel, share, newsfeed, shareListener, it)
            }
            share.visibility = View.VISIBLE
        } else if (name != null) {
            share.tag = name
            share.setOnClickListener {
                shareReviewPoi(share, newsfeed, shareListener, it)
            }
            share.visibility = View.VISIBLE
        } else {
            share.visibility = View.GONE
        }
    }

    private fun shareReview(shareViewModel: NewsFeedPostModel, share: ImageView,
                            newsfeed: NewsfeedRootModel.NewsFeedModel?, listener: View.OnClickListener?, view: View) {
        // The leading space is kept in the label. For review 7 at POI 3 in region 9 the label
        // reads "POIID:3; CityID:9;  ReviewID:7; Sr:Newsfeed; Type:…" with two spaces.
        val reviewIdTag = if (shareViewModel.review != null)
            " ReviewID:" + shareViewModel.review.reviewId + ";"
        else
            ""
        // The review's POI wins over the post's POI. When both are missing, the template prints
        // "null".
        val poi = shareViewModel.review?.poi?.let { "POIID:" + it.poiId + ";" }
                ?: shareViewModel.poi?.poiId?.let { "POIID:" + it + ";" }
        // When a review exists its regionId is always used, even if null (printed as
        // "CityID:null;"). The post's POI is used only when there is no review.
        val cityId = shareViewModel.review?.let { "CityID:" + it.regionId + ";" }
                ?: shareViewModel.poi?.regionId?.let { "CityID:" + it + ";" }
        AnalyticsTracker.getInstance().trackEvent(share.context, GAActionGroupEnum.UserRelated.gaTagName,
                GAActionNameEnum.USERSHAREREVIEW.gaTagName, "$poi $cityId $reviewIdTag Sr:Newsfeed; Type:${newsfeed?.type}")
        // The analytics event is sent before the caller's listener runs.
        listener?.onClick(view)
    }

    private fun shareReviewPoi(share: ImageView,
                               newsfeed: NewsfeedRootModel.NewsFeedModel?, listener: View.OnClickListener?, view: View) {
        // The POI share label comes from the feed item's POI, not from a post; missing values
        // print as "null".
        AnalyticsTracker.getInstance().trackEvent(share.context, GAActionGroupEnum.UserRelated.gaTagName,
                GAActionNameEnum.USERSHAREREVIEW.gaTagName, "POIID:${newsfeed?.poi?.poiId}; CityID:${newsfeed?.poi?.regionId};" +
                " Sr:Newsfeed; Type:${newsfeed?.type}")
        listener?.onClick(view)
    }

    fun setupPagerIndicator(parent: View, viewPager: ViewPager) {
        val indicator = parent.findViewById<ScrollingPagerIndicator>(R.id.socialViewPagerIndicator)
        // The indicator is shown only when the pager has more than one page. A missing adapter or
        // a single page hides it.
        if (viewPager.adapter != null && viewPager.adapter!!.count > 1) {
            indicator.attachToPager(viewPager)
            indicator.visibility = View.VISIBLE
        } else {
            indicator.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the comment area from scratch, so a recycled card shows no stale rows. Review
     * comments take priority over photo comments. When neither exists, only the comment icon is
     * set up.
     */
    open fun bindComments(parent: View, newsFeed: NewsFeedPostModel?, detailListener: View.OnClickListener,
                          newsFeedModel: NewsfeedRootModel.NewsFeedModel) {
        val commentLayout = parent.findViewById<LinearLayout>(R.id.socialReviewLayout)
        val viewMoreText = parent.findViewById<TextView>(R.id.socialViewAllComment)
        val comment = parent.findViewById<ImageView>(R.id.socialBarComment)
        commentLayout.removeAllViews()
        viewMoreText.visibility = View.GONE
        val commentListener = View.OnClickListener {
            // The tag is the post's review, or null for posts without one, even when photo
            // comments are shown.
            it.tag = newsFeed?.review
            detailListener.onClick(it)
        }
        comment.visibility = View.VISIBLE
        comment.setOnClickListener(commentListener)
        when {
            // The not-null assertion holds because the condition is true only when newsFeed is
            // non-null.
            newsFeed?.review?.reviewComments.isNullOrEmpty().not() -> bindReviewComments(newsFeed!!, parent, detailListener, newsFeedModel, viewMoreText, commentListener)
            newsFeed?.photo?.photoComments.isNullOrEmpty().not() -> bindPhotoComments(newsFeed!!, parent, detailListener, newsFeedModel, viewMoreText, commentListener)
            else -> {
            }
        }
    }

    /**
     * Shows the first photo comment, then any locally posted commentModels when hasPosted is set.
     * The two branches below add commentModels at most once: the first covers more than one photo
     * comment and the else branch covers the rest.
     */
    private fun bindPhotoComments(newsFeed: NewsFeedPostModel, parent: View, detailListener: View.OnClickListener, newsFeedModel: NewsfeedRootModel.NewsFeedModel, viewMoreText: TextView?, commentListener: View.OnClickListener) {
        val photoComment = newsFeed.photo.photoComments?.get(0)
        photoComment?.let {
            val commentModel = it.toCommentModel()
            addCommentView(parent, newsFeed, commentModel, detailListener)
        }
        // Locally posted comments are added here only when there is more than one photo comment;
        // otherwise the else branch adds them.
        if (newsFeedModel.hasPosted && (newsFeed.photo.photoComments?.size ?: 0) > 1) {
            newsFeed.photo.commentModels?.forEach {
                it?.let { addCommentView(parent, newsFeed, it, detailListener) }
            }

        }
        viewMoreText?.setOnClickListener(commentListener)
        if ((newsFeed.photo.photoComments?.size ?: 0) > 1) {
            val textFormat = viewMoreText?.resources?.getString(WidgetR.string.newsfeed_viewcomments)
            // The shown total adds local comments to the server count: commentCount 4 with 2 local
            // comments gives 6.
            viewMoreText?.text = textFormat?.let { String.format(it, newsFeed.photo.commentCount + (newsFeed.photo.commentModels?.size ?: 0)) }
            viewMoreText?.visibility = View.VISIBLE
        } else if (!newsFeed.photo.commentModels.isNullOrEmpty()) {
            if (newsFeedModel.hasPosted) {
                newsFeed.photo.commentModels?.forEach { if (it != null) addCommentView(parent, newsFeed, it, detailListener) }
            }
        }
    }

    /**
     * Shows one server comment, then locally posted ones when hasPosted is set. The "view all"
     * link appears when at least two comments remain beyond the newly posted ones.
     */
    private fun bindReviewComments(newsFeed: NewsFeedPostModel, parent: View, detailListener: View.OnClickListener, newsFeedModel: NewsfeedRootModel.NewsFeedModel, viewMoreText: TextView?, commentListener: View.OnClickListener) {
        val review = newsFeed.review
        // When both lists have the same size, the first comment is not added and only newly posted
        // comments can appear.
        if (review.reviewComments.size != review.newPostedreviewComments.size) {
            val comment = review.reviewComments[0]
            comment?.let { addCommentView(parent, newsFeed, it, detailListener) }
        }

        if (newsFeedModel.hasPosted) {
            review.newPostedreviewComments?.forEach {
                it?.let { addCommentView(parent, newsFeed, it, detailListener) }
            }
        }
        viewMoreText?.setOnClickListener(commentListener)
        // For example, 5 comments with 1 newly posted gives 4, so the link shows the full count of
        // 5.
        if (review.reviewComments.size - review.newPostedreviewComments.size > 1) {
            viewMoreText?.text = parent.context.getString(WidgetR.string.newsfeed_viewcomments, review.reviewComments.size)
            viewMoreText?.visibility = View.VISIBLE
        }
    }

    /**
     * Appends a full-width row reading "username body" to the comment layout. A null comment or a
     * missing field gives an empty part. LinkMovementMethod is set so the spans added later
     * respond to taps. The layout listener is registered after the view is added, so it runs once
     * the row has been measured.
     */
    open fun addCommentView(parent: View, newsFeed: NewsFeedPostModel, comment: CommentModel?, detailListener: View.OnClickListener) {
        val commentLayout = parent.findViewById<LinearLayout>(R.id.socialReviewLayout)
        val context = parent.context
        val username = comment?.user?.username ?: ""
        val body = comment?.body ?: ""
        val fullText = "$username $body"
        val commentTextView = TextView(context)
        TextViewCompat.setTextAppearance(commentTextView, MpsdkR.style.BR14N)
        val lp = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        commentTextView.movementMethod = LinkMovementMethod.getInstance()
        commentTextView.text = fullText
        commentLayout.addView(commentTextView, lp)

        commentTextView.viewTreeObserver.addOnGlobalLayoutListener(CommentLayoutListener(context, commentTextView, fullText, username, newsFeed,
                comment, detailListener, this))
    }

    /**
     * One-shot layout callback that cuts a comment row to two lines and attaches its click spans.
     * It holds the binder so the spans can reach the view holder's resources.
     */
    private class CommentLayoutListener(private val context: Context,
                                        private val textView: TextView,
                                        private val text: String,
                                        private val username: String,
                                        private val newsFeed: NewsFeedPostModel,
                                        private val commentModel: CommentModel?,
                                        private val detailListener: View.OnClickListener,
                                        private val binder: SocialBarBinder<*>) : ViewTreeObserver.OnGlobalLayoutListener {

        // Cuts the comment to two lines with a "see all" link, then makes the user name and the body clickable.
        override fun onGlobalLayout() {
            // While the context is not an active Activity, the callback stays registered and runs
            // again on the next layout.
            if (context !is Activity || context.isFinishing) {
                return
            }
            // Unregistering first stops the text change at the end from running this work again on
            // the resulting layout.
            textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            var segmentLine = -1
            val spannableText = if (textView.lineCount > 2 && textView.layout != null) {
                val orgText = text.substring(0, maxOf(username.length, textView.layout.getLineEnd(1) - 5 -
                        context.getString(WidgetR.string.button_see_all).length)) + "..." +
                        context.getString(WidgetR.string.button_see_all)
                val mev = SpannableString(orgText)

                val subText = text.substring(0, maxOf(username.length, textView.layout.getLineEnd(1) - 5 -
                        context.getString(WidgetR.string.button_see_all).length)) + "..."
                // Marks where the body ends (cut text plus "..."), so the body span stops before
                // the "see all" label.
                segmentLine = subText.length
                // The ReviewSpan covers exactly the trailing "see all" label.
                mev.setSpan(ReviewSpan(newsFeed, commentModel, detailListener, binder), mev.length - context.getString(WidgetR.string.button_see_all).length,
                        mev.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                mev
            } else {
                SpannableString(text)
            }

            if (username.length >= spannableText.length) {
                spannableText.setSpan(UserSpanFromModel(commentModel, binder), 0, spannableText.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                // The name gets a bold profile link; the body, up to the cut or to the end, opens
                // the comment in detail. With an empty username the name span is empty.
                spannableText.setSpan(CommentSpan(commentModel, binder), 0, username.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableText.setSpan(ReviewSpanFromModel(newsFeed, commentModel, detailListener, binder), username.length,
                        if (segmentLine == -1) spannableText.length else segmentLine,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            textView.text = spannableText
        }
    }

    /**
     * Opens the commenter's profile by ssoUserId; with no comment or no user, a tap does nothing.
     */
    private class CommentSpan(private val model: CommentModel?, private val binder: SocialBarBinder<*>) : ClickableSpan() {
        override fun onClick(widget: View) {
            val user = model?.user ?: return
            RNLocalizeModule.openProfile(binder.viewHolder.itemView.context, user.ssoUserId, "", null,
                    null, null, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // 14sp is converted to pixels and truncated: at a scale of 2.625 that is 36.75, stored
            // as 36.
            ds.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, binder.viewHolder.itemView.resources.displayMetrics).toInt().toFloat()
            ds.color = binder.viewHolder.itemView.resources.getColor(MpsdkR.color.br)
            ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            ds.isUnderlineText = false
        }
    }

    /**
     * Stores the post's review as the default tag and the comment id under tag1, then calls the
     * listener. It is drawn in the dgy color and not bold, unlike the name.
     */
    private class ReviewSpan(private val model: NewsFeedPostModel, private val commentModel: CommentModel?,
                             private val listener: View.OnClickListener, private val binder: SocialBarBinder<*>) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.setTag(model.review)
            widget.setTag(R.id.tag1, commentModel?.commentId)
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, binder.viewHolder.itemView.resources.displayMetrics).toInt().toFloat()
            ds.color = binder.viewHolder.itemView.resources.getColor(MpsdkR.color.dgy)
            ds.isUnderlineText = false
        }
    }

    /**
     * Handles clicks the same way as ReviewSpan, but draws the comment body in the br color.
     */
    private class ReviewSpanFromModel(private val model: NewsFeedPostModel,
                                      private val commentModel: CommentModel?,
                                      private val listener: View.OnClickListener,
                                      private val binder: SocialBarBinder<*>) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.setTag(model.review)
            widget.setTag(R.id.tag1, commentModel?.commentId)
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, binder.viewHolder.itemView.resources.displayMetrics).toInt().toFloat()
            ds.color = binder.viewHolder.itemView.resources.getColor(MpsdkR.color.br)
            ds.isUnderlineText = false
        }
    }

    /**
     * Opens the commenter's profile like CommentSpan, drawn bold in br and laid over the whole
     * row.
     */
    private class UserSpanFromModel(private val model: CommentModel?, private val binder: SocialBarBinder<*>) : ClickableSpan() {
        override fun onClick(widget: View) {
            val user = model?.user ?: return
            RNLocalizeModule.openProfile(binder.viewHolder.itemView.context, user.ssoUserId, "", null,
                    null, null, null)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, binder.viewHolder.itemView.resources.displayMetrics).toInt().toFloat()
            ds.color = binder.viewHolder.itemView.resources.getColor(MpsdkR.color.br)
            ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            ds.isUnderlineText = false
        }
    }
}
