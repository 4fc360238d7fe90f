/*
 * Recycler list item that shows one campaign: a cover photo sized to half the screen width, a
 * title, and a start-to-end period. The title and period are hidden when their data is empty. On
 * bind, the campaign model is stored as the row's tag and the shared click listener is attached,
 * so the listener can read which campaign was tapped. The holder removes the listener when the
 * view is recycled.
 */
package com.norvitix.android.ui.activity.mms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.mms.CampaignModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;

public class CampaignItem extends NorviTixRecyclerViewItem<CampaignItem.CampaignItemViewHolder> {
    private CampaignModel mCampaignModel;
    private View.OnClickListener mOnClickListener;

    public CampaignItem(CampaignModel campaignModel, View.OnClickListener clickListener) {
        mCampaignModel = campaignModel;
        mOnClickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.store_campaign_item;
    }

    @Override
    protected CampaignItemViewHolder onCreateViewHolder(View rootView) {
        return new CampaignItemViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(CampaignItemViewHolder viewHolder) {
        // The photo height is half the screen width; e.g. a 1080 px wide screen gives a 540 px
        // tall photo. The cast requires the photo's parent to be a LinearLayout.
        int w = CommonUtils.getScreenWidth(viewHolder.itemView.getContext());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.campaignDoorPhoto.getLayoutParams();
        lp.height = w / 2;
        // requestLayout makes the new height take effect, including on a reused row.
        viewHolder.campaignDoorPhoto.requestLayout();
        // With no cover photo or no urls, the photo is loaded with no url so it shows no image.
        if (mCampaignModel.coverPhoto != null && mCampaignModel.coverPhoto.urls != null) {
            viewHolder.campaignDoorPhoto.loadImageUrl(mCampaignModel.coverPhoto.urls.standard);
        } else {
            viewHolder.campaignDoorPhoto.loadImageUrl(null);
        }

        if (!StringUtils.isEmpty(mCampaignModel.title)) {
            viewHolder.campaignTitle.setVisibility(View.VISIBLE);
            viewHolder.campaignTitle.setText(mCampaignModel.title);
        } else {
            viewHolder.campaignTitle.setVisibility(View.GONE);
        }

        // The period is shown only when both times are present. Each time is parsed with the
        // pattern yyyy-MM-dd'T'HH:mm:ss and formatted into the landmark_campaign_period string.
        if (!StringUtils.isEmpty(mCampaignModel.startTime) && !StringUtils.isEmpty(mCampaignModel.endTime)) {
            String periodStr = viewHolder.itemView.getContext().getString(R.string.landmark_campaign_period, DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), mCampaignModel.startTime, "yyyy-MM-dd'T'HH:mm:ss"), DateTextFormatter.formatDateText(viewHolder.itemView.getContext(), mCampaignModel.endTime, "yyyy-MM-dd'T'HH:mm:ss"));
            viewHolder.campaignPeriod.setText(periodStr);
            viewHolder.campaignPeriod.setVisibility(View.VISIBLE);
        } else {
            viewHolder.campaignPeriod.setVisibility(View.GONE);
        }
        // The tag lets one listener shared by all rows find the campaign model of the row that was
        // tapped.
        viewHolder.itemView.setTag(mCampaignModel);
        viewHolder.itemView.setOnClickListener(mOnClickListener);
    }

    public static class CampaignItemViewHolder extends NorviTixRecyclerViewHolder {

        private final NetworkImageView campaignDoorPhoto;
        private final TextView campaignPeriod;
        private final TextView campaignTitle;

        public CampaignItemViewHolder(View containerView) {
            super(containerView);
            campaignDoorPhoto = (NetworkImageView) containerView.findViewById(R.id.campaign_door_photo);
            campaignTitle = (TextView) containerView.findViewById(R.id.campaign_title);
            campaignPeriod = (TextView) containerView.findViewById(R.id.campaign_period);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clearing the listener keeps a recycled row from firing the old item's click before
            // it is bound again.
            this.itemView.setOnClickListener(null);
        }
    }
}
