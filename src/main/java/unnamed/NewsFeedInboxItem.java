/*
 * Shows one news feed post as a list row: a subject built from a fixed prefix and the current
 * city's region name, the activity time, the first post's article title, description and cover
 * photo, and a like and share bar. onCreateViewHolder builds a ViewHolder that looks up the views,
 * and onBindViewHolder passes it to bindData. bindData stores the context before it calls
 * trackImpression, because trackImpression reads that field. Article clicks go to
 * ItemListener.onNotificationClick and like bar clicks go to onItemClick. An impression is sent
 * only after setImpressionTracker has supplied an ImpHelper whose postIds still hold this post's
 * id.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.network.models.newsfeed.NewsFeedPostModel;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.newsfeed.NewsFeedFragment;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

/**
 * Reuses SocialBarBinder for the like and share setup, and implements ImpressionTrackable so that
 * a shared ImpHelper can collect impressions.
 */
public class NewsFeedInboxItem extends SocialBarBinder implements ImpressionTrackable {
    /**
     * Set from the holder's view in bindData; it is null until the first bind.
     */
    private Context mContext;
    private NewsFeedFragment mFragment;
    private ItemListener mItemListener;
    /**
     * Supplied only through setImpressionTracker; trackImpression consumes ids from its postIds
     * set.
     */
    private ImpHelper mListener;
    /**
     * May be null; bindData then skips the time, the article, the photo and the click setup.
     */
    private NewsfeedRootModel.NewsFeedModel mModel;
    private View.OnClickListener mOnClickListener;

    /* Forwards a click on the article views to the listener with the first post's notification. */
    class WhatsNewClickListener implements View.OnClickListener {
        WhatsNewClickListener() {
        }

        @Override
        public void onClick(View view) {
            // mModel is not null-checked here because bindData attaches this listener only when
            // mModel is non-null; any other missing link makes the click do nothing.
            if (NewsFeedInboxItem.this.mItemListener != null) {
                if (NewsFeedInboxItem.this.mModel.newsfeedPostItems != null && !NewsFeedInboxItem.this.mModel.newsfeedPostItems.isEmpty()) {
                    NewsFeedPostModel newsFeedPostModel = NewsFeedInboxItem.this.mModel.newsfeedPostItems.get(0);
                    if (!(newsFeedPostModel == null || newsFeedPostModel.whatsNew == null)) {
                        NewsFeedInboxItem.this.mItemListener.onNotificationClick(newsFeedPostModel.whatsNew);
                    }
                }
            }
        }
    }

    /**
     * Looks up the row's views once per holder, so later binds of a recycled holder reuse them.
     */
    static class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView articleContent;
        TextView articleName;
        NetworkImageView coverPhoto;
        View socialBottomBar;
        TextView subject;
        TextView time;

        ViewHolder(View view) {
            super(view);
            this.subject = (TextView) view.findViewById(com.norvitix.android.R.id.subject);
            // The time id comes from the com.lihang R class, unlike the other ids, which come from
            // the app's own R.
            this.time = (TextView) view.findViewById(com.lihang.R.id.time);
            this.articleName = (TextView) view.findViewById(com.norvitix.android.R.id.article_name);
            this.articleContent = (TextView) view.findViewById(com.norvitix.android.R.id.article_content);
            this.coverPhoto = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.cover_photo);
            this.socialBottomBar = view.findViewById(com.norvitix.android.R.id.socialBottomBar);
        }
    }

    /**
     * onItemClick comes from the like bar; onNotificationClick receives the first post's whatsNew
     * when an article view is tapped.
     */
    public interface ItemListener {
        void onItemClick(View view);

        void onNotificationClick(NotificationModelRoot.NotificationMode notificationMode);
    }

    /**
     * Binding can repeat on recycled holders, so every bind resets the subject, the photo and the
     * listeners from the current model.
     */
    protected void bindData(ViewHolder viewHolder) {
        this.mContext = viewHolder.itemView.getContext();
        trackImpression();
        // Looks up the region for the current city id and reads its name under the key in the
        // name_lang_dict_key string; if that lookup returns null, Java concatenation appends the
        // text null to the prefix.
        String str = "DineHub " + (String) RegionManager.getInstance(viewHolder.itemView.getContext())
                .getRegionByCityId(((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getCityId())
                .nameLangDict.get(viewHolder.itemView.getResources().getString(com.norvitix.android.R.string.name_lang_dict_key));
        viewHolder.subject.setText(str);
        // The same subject string goes to setupLike, together with the fragment's region id; the
        // lambda looks up mItemListener only when the bar is clicked.
        setupLike(viewHolder.socialBottomBar, this.mModel, view -> this.mItemListener.onItemClick(view), this.mOnClickListener, this.mFragment.getmRegionID(), str);
        setupShare(null, viewHolder.socialBottomBar, null, null, null);
        if (this.mModel != null) {
            viewHolder.time.setText(TimeFormatUtil.formatActivityTime(viewHolder.itemView.getContext(), this.mModel.activityTime));
            // Only the first post in newsfeedPostItems is shown; any others are ignored.
            if (!(this.mModel.newsfeedPostItems == null || this.mModel.newsfeedPostItems.isEmpty())) {
                NewsFeedPostModel newsFeedPostModel = this.mModel.newsfeedPostItems.get(0);
                if (!(newsFeedPostModel == null || newsFeedPostModel.whatsNew == null)) {
                    // Any exception from setting either text is swallowed, so the photo step still
                    // runs.
                    try {
                        viewHolder.articleName.setText(newsFeedPostModel.whatsNew.subject);
                        viewHolder.articleContent.setText(newsFeedPostModel.whatsNew.description);
                    } catch (Exception unused) {
                    }
                    // The photo loads only when both descriptionPhoto and its urls exist. Otherwise
                    // it is loaded with no url, so a recycled holder shows no earlier image.
                    if (!(newsFeedPostModel.whatsNew.descriptionPhoto == null || newsFeedPostModel.whatsNew.descriptionPhoto.urls == null)) {
                        viewHolder.coverPhoto.fit().loadImageUrl(newsFeedPostModel.whatsNew.descriptionPhoto.urls.getFull());
                    } else {
                        viewHolder.coverPhoto.loadImageUrl(null);
                    }
                }
            }
            // One listener instance serves all three views, and it is attached even when no first
            // post or whatsNew exists, because the click rechecks both.
            View.OnClickListener clickListener = new WhatsNewClickListener();
            viewHolder.articleName.setOnClickListener(clickListener);
            viewHolder.articleContent.setOnClickListener(clickListener);
            viewHolder.coverPhoto.setOnClickListener(clickListener);
        }
    }

    /**
     * onCreateViewHolder calls this protected factory, so a subclass can return a ViewHolder
     * subclass.
     */
    protected ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder itemViewHolder) {
        // The cast assumes the holder was created by this item's onCreateViewHolder.
        bindData((ViewHolder) itemViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // The ids that ViewHolder looks up must exist in this layout.
        return com.norvitix.android.R.layout.layout_newsfeed_inbox;
    }

    /**
     * Sets neither the context nor the impression tracker; bindData supplies the context and
     * setImpressionTracker supplies the tracker.
     */
    public NewsFeedInboxItem(NewsFeedFragment newsFeedFragment, NewsfeedRootModel.NewsFeedModel newsFeedModel, ItemListener itemListener, View.OnClickListener onClickListener) {
        this.mFragment = newsFeedFragment;
        this.mModel = newsFeedModel;
        this.mItemListener = itemListener;
        this.mOnClickListener = onClickListener;
    }

    /* Sends the impression event once for a post that is still pending in the tracker. */
    @Override
    public void trackImpression() {
        // Uses the context from the last bindData, which calls this method right after storing it.
        Context context = this.mContext;
        ImpHelper listener = this.mListener;
        // Returns without sending if there is no tracker, no pending ids or no model.
        if (listener != null && listener.postIds.size() > 0 && this.mModel != null) {
            long newsfeedPostId = this.mModel.newsfeedPostId;
            if (this.mListener.postIds.contains(newsfeedPostId)) {
                // For example, city 5, post 42, type 1 and Sr 3 give the label "CityID:5;
                // PostId:42; Type:1; Sr:3".
                AnalyticsTracker.getInstance().trackEvent(context, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(), "CityID:" + ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getCityId() + "; PostId:" + newsfeedPostId + "; Type:" + this.mModel.type + "; Sr:" + this.mListener.getSr());
                // Removing the id makes later binds of the same post send nothing while the id
                // stays out of the set.
                this.mListener.postIds.remove(newsfeedPostId);
            }
        }
    }

    @Override
    public void setImpressionTracker(ImpHelper impressionTracker) {
        // Until this is called, trackImpression sends nothing.
        this.mListener = impressionTracker;
    }
}
