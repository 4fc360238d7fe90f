/*
 * Binds one news-feed card for an inbox post. Each bind first logs an impression, at most once per
 * post ID tracked by the ImpHelper. It then sets a title from the current region's country name,
 * the like state, the relative time and the first post item's subject, description and cover. It
 * also sets the like-count text, which the fragment builds. Taps on the article or cover go to
 * onLandingClick with the post's whatsNew model. Taps on the like button go to onLikeFeedClick,
 * and the listener can read the button, model and count view back from tags on that button.
 */
package com.norvitix.android.ui.activity.newsfeed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.LikeButton;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.AnalyticsTracker;
import com.norvitix.android.manager.RegionManager;
import unnamed.ImpHelper;
import unnamed.DateTimeUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class NewsFeedInboxViewItem extends NorviTixRecyclerViewItem<NewsFeedInboxViewItem.NewFeedInboxViewHolder> {

    /**
     * Used only to build the like-count text through setupLikeString.
     */
    private NewsFeedFragment mFragment;
    private NewsfeedRootModel.NewsFeedModel mNewsFeedModel;
    private NewsFeedInboxOnClickListener mNewsFeedInboxOnClickListener;
    private ImpHelper mIMPHelper;
    /**
     * Set on every bind and read by onIMP for the analytics event.
     */
    private Context mContext;

    class NewFeedInboxViewHolder extends NorviTixRecyclerViewHolder {
        TextView mSubject;
        TextView mTime;

        TextView mArticleName;
        TextView mArticleContent;
        TextView mNumberOfLike;
        NetworkImageView mCoverPhoto;

        LikeButton mLike;
        View mShare;

        NewFeedInboxViewHolder(View itemView) {
            super(itemView);
            mSubject = (TextView) itemView.findViewById(R.id.subject);
            mTime = (TextView) itemView.findViewById(R.id.time);

            mArticleName = (TextView) itemView.findViewById(R.id.article_name);
            mArticleContent = (TextView) itemView.findViewById(R.id.article_content);
            mNumberOfLike = (TextView) itemView.findViewById(R.id.number_of_like);
            mCoverPhoto = (NetworkImageView) itemView.findViewById(R.id.cover_photo);

            mLike = (LikeButton) itemView.findViewById(R.id.like);
            mShare = itemView.findViewById(R.id.share);
            // The share button is hidden for every inbox card.
            mShare.setVisibility(View.GONE);
        }
    }

    /**
     * onLikeFeedClick gets the clicked like button, which carries its model and count view as
     * tags. onLandingClick gets the first post item's whatsNew model.
     */
    public interface NewsFeedInboxOnClickListener {
        void onLikeFeedClick(View view);
        void onLandingClick(NotificationModelRoot.NotificationMode mode);
    }

    public NewsFeedInboxViewItem(NewsFeedFragment fragment, NewsfeedRootModel.NewsFeedModel model, NewsFeedInboxOnClickListener listener) {
        mFragment = fragment;
        mNewsFeedModel = model;
        mNewsFeedInboxOnClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeed_inbox_layout;
    }

    @Override
    protected NewFeedInboxViewHolder onCreateViewHolder(View view) {
        return new NewFeedInboxViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NewFeedInboxViewHolder holder) {
        // Must come before onIMP, which sends its event with this context.
        mContext = holder.itemView.getContext();
        onIMP();

        RegionManager manager = RegionManager.getInstance(holder.itemView.getContext());
        CountryModel model = manager.getCountry(NorviTixApplication.getInstance().getSettingManager().getRegionId());
        if (model != null) {
            // The title is "NorviTix " plus the region's country name, picked by the language key
            // in the current resources. When the country is not found, the title is left unchanged
            // and the share-name tag is cleared.
            holder.mSubject.setText("NorviTix " + model.nameLangDict.get(holder.itemView.getResources().getString(R.string.name_lang_dict_key)));
            // Stores the title text on the like button under the share-name key, read back from
            // the view after it is set.
            holder.mLike.setTag(R.id.file_share_name, holder.mSubject.getText().toString());
        } else {
            holder.mLike.setTag(R.id.file_share_name, null);
        }

        if (mNewsFeedModel != null) {
            // The like state is set from the model on every bind, so a recycled holder does not
            // keep the previous card's state.
            if (mNewsFeedModel.isLiked) {
                holder.mLike.like(false);
            } else {
                holder.mLike.unlike();
            }
            holder.mTime.setText(DateTimeUtils.getRelativeTime(holder.itemView.getContext(), mNewsFeedModel.activityTime));
            if (mNewsFeedModel.newsfeedPostItems != null && !mNewsFeedModel.newsfeedPostItems.isEmpty()) {
                // Only the first post item is shown; any further items are ignored.
                NewsFeedPostModel postModel = mNewsFeedModel.newsfeedPostItems.get(0);
                if (postModel != null && postModel.whatsNew != null) {
                    // Any exception while setting these two texts is swallowed, and binding goes
                    // on with the cover and like count.
                    try {
                        holder.mArticleName.setText(postModel.whatsNew.subject);
                        holder.mArticleContent.setText(postModel.whatsNew.description);
                    } catch (Exception exception) {
                    }
                    // The cover is loaded only when photo URLs exist. Otherwise it is loaded with
                    // no url, so a recycled holder shows no earlier image.
                    if (postModel.whatsNew.descriptionPhoto != null && postModel.whatsNew.descriptionPhoto.urls != null) {
                        // Loads the full-size URL scaled by fit(). The null load in the else
                        // branch clears a recycled image.
                        holder.mCoverPhoto.fit().loadImageUrl(postModel.whatsNew.descriptionPhoto.urls.full);
                    } else {
                        holder.mCoverPhoto.loadImageUrl(null);
                    }
                }
            }

            // With no likes, the count view is hidden rather than showing zero.
            if (mNewsFeedModel.likeCount > 0) {
                holder.mNumberOfLike.setVisibility(View.VISIBLE);
                mFragment.setupLikeString(mNewsFeedModel.followingLikedUsers, mNewsFeedModel.likeCount, mNewsFeedModel, holder.itemView.getContext(), holder.mNumberOfLike, 0);
            } else {
                holder.mNumberOfLike.setVisibility(View.GONE);
            }
            // The handler reads the model's post items when tapped, not when bound. It does
            // nothing if there is no listener, no post item or no whatsNew.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mNewsFeedInboxOnClickListener != null) {
                        if (mNewsFeedModel.newsfeedPostItems != null && !mNewsFeedModel.newsfeedPostItems.isEmpty()) {
                            NewsFeedPostModel postModel = mNewsFeedModel.newsfeedPostItems.get(0);
                            if (postModel != null && postModel.whatsNew != null) {
                                mNewsFeedInboxOnClickListener.onLandingClick(postModel.whatsNew);
                            }
                        }
                    }
                }
            };

            holder.mArticleName.setOnClickListener(onClickListener);
            holder.mArticleContent.setOnClickListener(onClickListener);
            holder.mCoverPhoto.setOnClickListener(onClickListener);

            // These three tags let onLikeFeedClick reach the button, the model and the count view
            // from the clicked view alone.
            holder.mLike.setTag(R.id.newsfeed_like_button, holder.mLike);
            holder.mLike.setTag(R.id.newsfeed_like_model, mNewsFeedModel);
            holder.mLike.setTag(R.id.newsfeed_like_text, holder.mNumberOfLike);
            holder.mLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mNewsFeedInboxOnClickListener != null){
                        mNewsFeedInboxOnClickListener.onLikeFeedClick(view);
                    }
                }
            });
        }
    }

    /**
     * Logs one analytics event if a helper is set, its pending ID set is not empty and it holds
     * this post's ID. The event text has the city, post ID, type and sr, and the ID is then
     * removed so later binds skip it. Example: pending IDs {42, 57} and post 42 send
     * "CityID:<region>; PostId:42; …" and leave {57}.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
            long postId = mNewsFeedModel.newsfeedPostId;
            if (mIMPHelper.postIds.contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(mContext,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId()
                                + "; PostId:" + postId
                                + "; Type:" + mNewsFeedModel.type
                                + "; Sr:" + mIMPHelper.getSr());
                mIMPHelper.postIds.remove(postId);
            }
        }
    }

    /**
     * Until this is called, onIMP never logs anything.
     */
    public void setIMPHelper(ImpHelper mIMPHelper) {
        this.mIMPHelper = mIMPHelper;
    }
}
