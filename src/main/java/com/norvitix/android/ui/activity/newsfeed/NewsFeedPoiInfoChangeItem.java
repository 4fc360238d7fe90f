/*
 * Binds a news-feed card that reports a change to a place's information. The header shows the
 * place name with its district, the relative time and the door photo, or a tinted placeholder when
 * there is none. The body text and background come from the information type of the first post
 * item. Tapping the card calls the supplied listener with the place model stored as the view's
 * tag. Impressions are logged once per tracked post ID through the ImpHelper, as in the other feed
 * items.
 */
package com.norvitix.android.ui.activity.newsfeed;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.AnalyticsTracker;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.ImpHelper;
import unnamed.DateTimeUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class NewsFeedPoiInfoChangeItem extends NorviTixRecyclerViewItem<NewsFeedPoiInfoChangeItem.ViewHolder>{


    /**
     * One shared listener for the card; it tells places apart by the tag set on the item view.
     */
    private View.OnClickListener onClickListener;
    private NewsfeedRootModel.NewsFeedModel data;
    private ImpHelper mIMPHelper;
    private Context mContext;

    public NewsFeedPoiInfoChangeItem(NewsfeedRootModel.NewsFeedModel model, View.OnClickListener listener){
        data = model;
        onClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeed_date;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder viewHolder) {
        // Set before onIMP, which uses this context for its event.
        mContext = viewHolder.itemView.getContext();
        onIMP();
        if (data!=null){
            if (data.poi!=null){
                if (!StringUtils.isBlank(data.poi.name)){
                    // The district name is added in parentheses when it is not blank; for example,
                    // name "Harbor Cafe" with district "Old Town" becomes "Harbor Cafe (Old
                    // Town)".
                    StringBuilder nameSb = new StringBuilder(data.poi.name);
                    if (data.poi.district != null) {
                        if (!StringUtils.isBlank(data.poi.district.getName())) {
                            nameSb.append(" (").append(data.poi.district.getName()).append(")");
                        }
                    }

                    viewHolder.userName.setText(nameSb);
                }

                // With a blank activity time the date text is left as it was, so a recycled holder
                // may keep an earlier value.
                if (!StringUtils.isBlank(data.activityTime)){
                    viewHolder.infoTime.setText(DateTimeUtils.getRelativeTime(viewHolder.itemView.getContext(), data.activityTime));
                }

                // With photo URLs, the default background shows under the image. If the load
                // callback reports false, it is replaced with a tinted copy.
                if (data.poi.doorPhoto != null && data.poi.doorPhoto.getUrls() != null) {
                    viewHolder.userPhoto.setBackgroundResource(R.drawable.profile_default_bg);
                    viewHolder.userPhoto.load(data.poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_icon);
                    viewHolder.userPhoto.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                        @Override
                        public void onCallback(Boolean result) {
                            if (!result) {
                                // mutate() gives this view its own drawable state, so tinting it
                                // does not tint other users of the same resource.
                                Drawable drawable = ContextCompat.getDrawable(viewHolder.userPhoto.getContext(), R.drawable.profile_default_bg).mutate();
                                DrawableCompat.setTint(drawable, ContextCompat.getColor(viewHolder.userPhoto.getContext(), R.color.newsfeed_placeholder_color));
                                viewHolder.userPhoto.setBackgroundDrawable(drawable);
                            }
                        }
                    });
                } else {
                    // With no photo, the tinted placeholder is set and the image is loaded with a
                    // null URL, which clears any image left from a recycled holder.
                    Drawable drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.profile_default_bg).mutate();
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.newsfeed_placeholder_color));
                    viewHolder.userPhoto.setBackgroundDrawable(drawable);
                    viewHolder.userPhoto.loadImageUrl(null);
                }

                viewHolder.itemView.setOnClickListener(onClickListener);
                // The place model rides on the view tag for the shared click listener.
                viewHolder.itemView.setTag(data.poi);

            } else {
                // Without a place, clicks are disabled and the tag is cleared, so a recycled view
                // does not open an earlier place.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.itemView.setTag(null);
            }

            if (data.newsfeedPostItems != null && data.newsfeedPostItems.size() > 0) {
                if (data.newsfeedPostItems.get(0).poiInformationChange != null) {
                    String info;
                    int infoType = data.newsfeedPostItems.get(0).poiInformationChange.informationType;
                    Context context = viewHolder.itemView.getContext();
                    // Default background; only types 2 and 3 switch to the renovating background.
                    int backgroundResourceId = R.drawable.newsfeed_info_bg;

                    // 1: moved, 2: renovating, 3: renovation finished
                    switch (infoType) {
                        case 1:
                            info = context.getString(R.string.newsfeed_bookmarkedPOI_informationChange_moved);
                            // The action text is shown only for type 1. Any other value, including
                            // an unknown one, hides it below. An unknown type therefore gets the
                            // moved text, the default background and no action.
                            viewHolder.infoAction.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            info = context.getString(R.string.newsfeed_bookmarkedPOI_informationChange_rennovating);
                            backgroundResourceId = R.drawable.newsfeed_info_bg_rennovating;
                            break;
                        case 3:
                            info = context.getString(R.string.newsfeed_bookmarkedPOI_informationChange_finishedRennovation);
                            backgroundResourceId = R.drawable.newsfeed_info_bg_rennovating;
                            break;
                        default:
                            info = context.getString(R.string.newsfeed_bookmarkedPOI_informationChange_moved);
                            break;
                    }
                    viewHolder.infoContent.setText(info);
                    viewHolder.linear_info.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), backgroundResourceId));
                    // Hiding is needed because a recycled holder may still show the action from an
                    // earlier type 1 card.
                    if (infoType != 1){
                        viewHolder.infoAction.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Name, date and photo are looked up inside the header group; the info views are looked up on
     * the whole item.
     */
    public class ViewHolder extends NorviTixRecyclerViewHolder {
        public ViewGroup header;
        public TextView userName;
        public TextView infoTime;
        public NetworkImageView userPhoto;
        public ImageView linear_info;
        public TextView infoContent;
        public TextView infoAction;

        public ViewHolder(View itemView) {
            super(itemView);
            header = (ViewGroup) itemView.findViewById(R.id.header);
            userName = (TextView) header.findViewById(R.id.title);
            infoTime = (TextView) header.findViewById(R.id.date);
            userPhoto = (NetworkImageView) header.findViewById(R.id.userphoto);
            // A failed photo load shows the load-fail version of the profile background.
            userPhoto.setErrorDrawable(itemView.getResources().getDrawable(R.drawable.profile_default_bg_loadfail));
            linear_info = (ImageView) itemView.findViewById(R.id.linear_info);
            infoContent = (TextView) itemView.findViewById(R.id.textview_info_status);
            infoAction = (TextView) itemView.findViewById(R.id.textview_info_action);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    /**
     * Same impression logic as the inbox item. It reads this item's post ID and type and removes
     * the ID once it has been logged, so the event fires once per pending ID.
     */
    public void onIMP() {
        if (mIMPHelper != null && mIMPHelper.postIds.size() > 0) {
            long postId = data.newsfeedPostId;
            if (mIMPHelper.postIds.contains(postId)) {
                AnalyticsTracker.getInstance().trackEvent(mContext,
                        GAActionGroupEnum.PromotionRelated.getGaTagName(),
                        GAActionNameEnum.IMPNEWSFEED.getGaTagName(),
                        "CityID:" + NorviTixApplication.getInstance().getSettingManager().getRegionId()
                                + "; PostId:" + postId
                                + "; Type:" + data.type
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
