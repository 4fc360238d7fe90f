/*
 * Binds one redeemable reward row, showing the reward's logo, its name and a points label, and
 * passes the reward itself to the supplied listener when the redeem button is tapped. If the
 * reward is null, binding sets nothing, including the button listener. The points label comes from
 * a template in which the "%@" marker is replaced by the reward's point count, and without a
 * template the label is left as it was.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public class RedeemItem extends NorviTixRecyclerViewItem<RedeemItem.RedeemItemHolder> {
    /**
     * The reward shown by this row and the object handed to the click listener.
     */
    private PointsRoot.Reward mData;
    private ListItemClickListener clickListener;
    /**
     * Template for the points label; may be null or empty, which skips the label.
     */
    private String mPointType;

    public RedeemItem(PointsRoot.Reward redeemData, String pointType, ListItemClickListener clickListener) {
        this.mData = redeemData;
        this.clickListener = clickListener;
        this.mPointType = pointType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_points_redeem;
    }

    @Override
    protected RedeemItem.RedeemItemHolder onCreateViewHolder(View view) {
        return new RedeemItem.RedeemItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(RedeemItem.RedeemItemHolder viewHolder) {
        if (mData != null) {
            if (mData.logoPhotoUrl != null) {
                viewHolder.iv_RedeemIcon.loadImageUrl(mData.logoPhotoUrl);
            } else {
                viewHolder.iv_RedeemIcon.loadImageUrl(null);
            }
            // A null name skips setText, so the view keeps whatever text it already held.
            if (mData.name != null) {
                viewHolder.redeemName.setText(mData.name);
            }
            if (!StringUtils.isEmpty(mPointType)) {
                // The point type text holds a "%@" placeholder for the point value
                String pointDisplay = mPointType.replace("%@", String.valueOf(mData.points));
                viewHolder.redeemPoint.setText(pointDisplay);
            }
            viewHolder.btn_redeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && mData != null) {
                        // The listener gets the Reward object itself, so callers cast the Object
                        // argument back to PointsRoot.Reward.
                        clickListener.onItemClicked(mData);
                    }

                }
            });

        }
    }

    public class RedeemItemHolder extends NorviTixRecyclerViewHolder {

        public NetworkImageView iv_RedeemIcon;

        public TextView btn_redeem;

        public TextView redeemName;
        public TextView redeemPoint;

        public RedeemItemHolder(View view) {
            super(view);
            iv_RedeemIcon = view.findViewById(R.id.my_booking_redeem_item_icon);
            btn_redeem = view.findViewById(R.id.my_booking_redeem_item_btn_redeem);
            redeemName = view.findViewById(R.id.my_booking_redeem_item_tv_name);
            redeemPoint = view.findViewById(R.id.my_booking_redeem_item_tv_point);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Dropping the listener on recycle stops a reused row from reporting the old reward
            // until it is bound again.
            btn_redeem.setOnClickListener(null);
        }
    }

}
