/*
 * Shows one campaign as a row in a recycler list. The item returns the campaign_item layout and
 * creates a CampaignViewHolder that finds the photo, title and period views. On each bind it fills
 * those views from the stored CampaignModel. The framework overrides only delegate to the
 * protected newViewHolder and bind, so a subclass changes behaviour there. The campaign and click
 * listener are fixed at construction: bind puts the campaign on the row as its tag and attaches
 * the listener, and recycling the holder detaches the listener again.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.network.models.mms.CampaignModel;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class AnimatedFactoryV2Impl4 extends NorviTixRecyclerViewItem {
    public static class CampaignViewHolder extends NorviTixRecyclerViewHolder {
        private final NetworkImageView photoView;
        private final TextView titleView;
        private final TextView periodView;

        /**
         * The casts assume the layout's three ids are a NetworkImageView and two TextViews; a view
         * of any other type throws ClassCastException here.
         */
        public CampaignViewHolder(View v) {
            super(v);
            this.photoView = (NetworkImageView) v.findViewById(com.norvitix.android.R.id.campaign_door_photo);
            this.titleView = (TextView) v.findViewById(com.norvitix.android.R.id.campaign_title);
            this.periodView = (TextView) v.findViewById(com.norvitix.android.R.id.campaign_period);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener stops a recycled row from calling the listener of the campaign
            // it showed before; bind sets it again.
            this.itemView.setOnClickListener(null);
        }
    }

    private CampaignModel campaign;
    private View.OnClickListener clickListener;

    @Override // NorviTixRecyclerViewItem
    public int getLayoutId() {
        return com.norvitix.android.R.layout.campaign_item;
    }

    public AnimatedFactoryV2Impl4(CampaignModel campaign2, View.OnClickListener clickListener2) {
        this.campaign = campaign2;
        this.clickListener = clickListener2;
    }

    @Override // NorviTixRecyclerViewItem
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    @Override // NorviTixRecyclerViewItem
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bind((CampaignViewHolder) holder);
    }

    protected CampaignViewHolder newViewHolder(View itemView) {
        return new CampaignViewHolder(itemView);
    }

    protected void bind(CampaignViewHolder holder) {
        ((LinearLayout.LayoutParams) holder.photoView.getLayoutParams()).height = CommonUtils.getScreenWidth(holder.itemView.getContext()) / 2;
        holder.photoView.requestLayout();
        // The image is loaded only when both the cover photo and its url set are present.
        // Otherwise it is loaded with no url, so a recycled row shows no earlier image.
        if (!(this.campaign.coverPhoto == null || this.campaign.coverPhoto.urls == null)) {
            holder.photoView.loadImageUrl(this.campaign.coverPhoto.urls.getStandard());
        } else {
            holder.photoView.loadImageUrl(null);
        }
        if (!StringUtils.isEmpty(this.campaign.title)) {
            // Visibility is set on both paths because a recycled holder may still be GONE from an
            // earlier campaign that had no title.
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(this.campaign.title);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        // There are four cases: both times give a start-to-end range, only a start gives a
        // start-from text, only an end gives an ends-on text, and neither hides the view. Times
        // are read with the pattern yyyy-MM-dd'T'HH:mm:ss.
        if (StringUtils.isEmpty(this.campaign.startTime) || StringUtils.isEmpty(this.campaign.endTime)) {
            if (!StringUtils.isEmpty(this.campaign.startTime) && StringUtils.isEmpty(this.campaign.endTime)) {
                holder.periodView.setText(holder.itemView.getContext().getString(com.daltelor.R.string.landmark_more_campaign_period_start_from, DateTextFormatter.formatDateText(holder.itemView.getContext(), this.campaign.startTime, "yyyy-MM-dd'T'HH:mm:ss")));
                holder.periodView.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(this.campaign.startTime) || StringUtils.isEmpty(this.campaign.endTime)) {
                holder.periodView.setVisibility(View.GONE);
            } else {
                holder.periodView.setText(holder.itemView.getContext().getString(com.daltelor.R.string.landmark_more_campaign_period_ends_on, DateTextFormatter.formatDateText(holder.itemView.getContext(), this.campaign.endTime, "yyyy-MM-dd'T'HH:mm:ss")));
                holder.periodView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.periodView.setText(holder.itemView.getContext().getString(com.daltelor.R.string.landmark_more_campaign_period, DateTextFormatter.formatDateText(holder.itemView.getContext(), this.campaign.startTime, "yyyy-MM-dd'T'HH:mm:ss"), DateTextFormatter.formatDateText(holder.itemView.getContext(), this.campaign.endTime, "yyyy-MM-dd'T'HH:mm:ss")));
            holder.periodView.setVisibility(View.VISIBLE);
        }
        // The tag lets the shared listener tell which campaign was clicked from the view it
        // receives.
        holder.itemView.setTag(this.campaign);
        holder.itemView.setOnClickListener(this.clickListener);
    }
}
