/*
 * Shows a bookmarked POI news-feed entry in a recycler list, with the POI name and district, the
 * activity time, a door photo, and a banner about a change to the POI. onBindViewHolder casts the
 * holder to PoiInfoViewHolder and binds it. Binding first stores the view's context and reports an
 * impression through the tracker given to setImpressionTracker. The reported post id is then
 * removed from the tracker, so one tracker reports each id once. The click listener and tag are
 * set to the POI, or cleared when the entry has no POI.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.newsfeed.NewsfeedRootModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

/**
 * Template Item for Poi info
 */
public class NewsfeedPoiInfoItem extends NorviTixRecyclerViewItem implements ImpressionTrackable {
    private NewsfeedRootModel.NewsFeedModel newsfeedModel;
    private View.OnClickListener onItemClickListener;
    /**
     * Null until the first bind; reportImpression passes it to the analytics event.
     */
    private Context hostContext;
    /**
     * Holds the post ids still waiting to be reported; set from outside through
     * setImpressionTracker.
     */
    private ImpHelper impressionTracker;

    /**
     * Constructor function for items shows POI info
     *
     * @param newsfeedModel newsfeed model
     * @param onItemClickListener on click item
     */
    public NewsfeedPoiInfoItem(NewsfeedRootModel.NewsFeedModel newsfeedModel, View.OnClickListener onItemClickListener) {
        this.newsfeedModel = newsfeedModel;
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Protected so a subclass can return its own holder subclass.
     */
    protected PoiInfoViewHolder createPoiViewHolder(View itemView) {
        return new PoiInfoViewHolder(itemView);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createPoiViewHolder(itemView);
    }

    protected void bindPoiInfo(PoiInfoViewHolder holder) {
        // get host context to report impression
        hostContext = holder.itemView.getContext();
        reportImpression();

        if (newsfeedModel != null) {
            //Item POI info
            if (newsfeedModel.poi != null) {
                // Title is written only for a non-empty name, so an empty name leaves the recycled
                // view's old text. For example, name "Cafe" with district "Central" gives "Cafe
                // (Central)", and a missing district gives just "Cafe".
                if (!TextUtils.isEmpty(newsfeedModel.poi.name)) {
                    StringBuilder named = new StringBuilder(newsfeedModel.poi.name);
                    if ((newsfeedModel.poi.district != null) && !TextUtils.isEmpty((newsfeedModel.poi.district.getName()))) {
                        named.append(" (");
                        named.append(newsfeedModel.poi.district.getName());
                        named.append(")");
                    }
                    holder.titleView.setText(named);
                }

                // The date is likewise written only when activityTime is non-empty.
                if (!TextUtils.isEmpty(newsfeedModel.activityTime)) {
                    holder.dateView.setText(ActivityTimeFormatter.format(holder.itemView.getContext(),
                            newsfeedModel.activityTime));
                }

                // Placeholder background is set before loading starts; the callback then tints it
                // only when the load reports failure.
                if (newsfeedModel.poi.doorPhoto != null && newsfeedModel.poi.doorPhoto.getUrls() != null) {
                    holder.userPhotoView.setBackgroundResource(com.norvitix.android.R.drawable.placeholder_bg);
                    holder.userPhotoView.load(newsfeedModel.poi.doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_icon);
                    holder.userPhotoView.setCallback(new ImageLoadingTimeControllerListener() {
                        @Override
                        public void onCallback(Object result) {
                            // The loader's result is cast to Boolean and unboxed in onImageLoaded.
                            onImageLoaded((Boolean) result);
                        }

                        public void onImageLoaded(Boolean isSuccess) {
                            if (!isSuccess) {
                                Drawable myIcon = ContextCompat.getDrawable(holder.userPhotoView.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
                                DrawableCompat.setTint(myIcon, ContextCompat.getColor(holder.userPhotoView.getContext(), com.norvitix.mpsdk.R.color.lrg));
                                holder.userPhotoView.setBackgroundDrawable(myIcon);
                            }
                        }
                    });
                } else {
                    // With no photo URLs, a tinted placeholder is shown and the image is loaded
                    // with a null URL.
                    Drawable myIcon = ContextCompat.getDrawable(holder.itemView.getContext(), com.norvitix.android.R.drawable.placeholder_bg).mutate();
                    DrawableCompat.setTint(myIcon, ContextCompat.getColor(holder.itemView.getContext(), com.norvitix.mpsdk.R.color.lrg));
                    holder.userPhotoView.setBackgroundDrawable(myIcon);
                    holder.userPhotoView.loadImageUrl(null);
                }
                // The POI is stored as the tag, so a click listener can read it back from the
                // clicked view.
                holder.itemView.setOnClickListener(onItemClickListener);
                holder.itemView.setTag(newsfeedModel.poi);
            } else {
                // Clearing both stops a recycled view from keeping the previous item's click
                // handler and POI.
                holder.itemView.setOnClickListener(null);
                holder.itemView.setTag(null);
            }
            //poi reopen item
            if (newsfeedModel.newsfeedPostItems != null && newsfeedModel.newsfeedPostItems.size() > 0
                    && newsfeedModel.newsfeedPostItems.get(0).poiInformationChange != null) {
                String content;
                int resId;
                // Type 1 maps to the moved text and background and shows toInfoView. Types 2 and 3
                // use the reopen background. Any other value falls back to the moved text and
                // icon, but toInfoView is then hidden by the check below.
                switch (newsfeedModel.newsfeedPostItems.get(0).poiInformationChange.informationType) {
                    case 1:// Restaurant Moved.
                        content = holder.itemView.getContext().getString(com.daltelor.R.string.newsfeed_bookmarkedpoi_informationchange_moved);
                        resId = com.norvitix.android.R.drawable.bg_newsfeed_move;
                        holder.toInfoView.setVisibility(View.VISIBLE);
                        break;
                    case 2:// Restaurant Ranaviating.
                        content = holder.itemView.getContext().getString(com.daltelor.R.string.newsfeed_bookmarkedpoi_informationchange_rennovating);
                        resId = com.norvitix.android.R.drawable.bg_newsfeed_reopen;
                        break;
                    case 3:// Restaurant Renavation completed.
                        content = holder.itemView.getContext().getString(com.daltelor.R.string.newsfeed_bookmarkedpoi_informationchange_finishedrennovation);
                        resId = com.norvitix.android.R.drawable.bg_newsfeed_reopen;
                        break;
                    default:
                        content = holder.itemView.getContext().getString(com.daltelor.R.string.newsfeed_bookmarkedpoi_informationchange_moved);
                        resId = com.norvitix.android.R.drawable.bg_newsfeed_move;
                        break;
                }
                holder.poiInfoView.setText(content);
                holder.infoIcon.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), resId));
                // Hides the link text for every type other than 1, including the default case.
                if (newsfeedModel.newsfeedPostItems.get(0).poiInformationChange.informationType != 1) {
                    holder.toInfoView.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindPoiInfo((PoiInfoViewHolder) holder);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_news_feed_bookmark_poi_info;
    }

    /**
     * Title, date and photo are looked up inside the header group, and the info views directly in
     * the item view.
     */
    public class PoiInfoViewHolder extends NorviTixRecyclerViewHolder {
        public ViewGroup header;
        public TextView titleView;
        public TextView dateView;
        public NetworkImageView userPhotoView;
        public TextView poiInfoView;
        public TextView toInfoView;
        public ImageView infoIcon;

        public PoiInfoViewHolder(View view) {
            super(view);
            header = (ViewGroup) view.findViewById(com.norvitix.android.R.id.header);
            titleView = (TextView) header.findViewById(com.lihang.R.id.title);
            dateView = (TextView) header.findViewById(com.norvitix.android.R.id.date);
            userPhotoView = (NetworkImageView) header.findViewById(com.norvitix.android.R.id.user_photo);
            // Error drawable for failed photo loads is set once per holder.
            userPhotoView.setErrorDrawable(itemView.getResources()
                    .getDrawable(com.norvitix.android.R.drawable.placeholder_doorphoto));
            infoIcon = (ImageView) itemView.findViewById(com.norvitix.android.R.id.linear_info);
            poiInfoView = (TextView) itemView.findViewById(com.norvitix.android.R.id.poi_info);
            toInfoView = (TextView) itemView.findViewById(com.norvitix.android.R.id.to_info);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    /**
     * handle impression report
     */
    @Override
    public void reportImpression() {
        // Reports only while the tracker still has pending ids; the long post id is boxed to Long
        // for the contains and remove calls.
        if (impressionTracker != null && impressionTracker.postIds.size() > 0) {
            long type = newsfeedModel.newsfeedPostId;
            if (impressionTracker.postIds.contains(type)) {
                // Send GA #cityID;PostId;Type;Sr
                StringBuilder sb = new StringBuilder();
                // Label format is "CityID:<city>; PostId:<id>; Type:<type>; Sr:<sr>".
                sb.append("CityID:")
                        .append(((NorviTixApplication) NorviTixApplication.getApplicationInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettingManager().getCityId())
                        .append("; PostId:")
                        .append(type)
                        .append("; Type:")
                        .append(newsfeedModel.type)
                        .append("; Sr:")
                        .append(impressionTracker.getSr());
                AnalyticsTracker.getInstance().trackEvent(hostContext, GAActionGroupEnum.PromotionRelated.getGaTagName(), GAActionNameEnum.IMPNEWSFEED.getGaTagName(), sb.toString());
                // Removing the id keeps later binds of the same item from sending the event again.
                impressionTracker.postIds.remove(type);
            }
        }
    }

    /**
     * set impression tracker for this items
     *
     * @param impressionTrack impression tracker
     */
    @Override
    public void setImpressionTracker(ImpHelper impressionTrack) {
        impressionTracker = impressionTrack;
    }
}
