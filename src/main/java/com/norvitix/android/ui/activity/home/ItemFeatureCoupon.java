/*
 * Binds one featured coupon into a list row: an image, the coupon title and the name from the
 * first entry of coupon.pois. Row clicks go to a ListItemClickListener along with the coupon
 * model. The item holds the model and the listener, and its holder finds the three views once. The
 * holder clears the row's click listener on recycle, so a reused row has no handler until the next
 * bind sets one.
 */
package com.norvitix.android.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public class ItemFeatureCoupon extends NorviTixRecyclerViewItem<ItemFeatureCoupon.ItemCouponHolder> {

    private FeatureItemCouponsModel.CouponModel model;
    private ListItemClickListener itemClickListener;

    public ItemFeatureCoupon(FeatureItemCouponsModel.CouponModel model, ListItemClickListener itemClickListener) {
        this.model = model;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_featurecoupon;
    }

    @Override
    protected ItemCouponHolder onCreateViewHolder(View v) {
        return new ItemCouponHolder(v);
    }

    @Override
    protected void onBindViewHolder(ItemCouponHolder holder) {
        // With a null model nothing is bound and no click listener is set, so the row keeps
        // whatever its views already hold.
        if (model != null) {
            // A photo with URLs loads through the Home_EATicle image type; otherwise loadImageUrl
            // gets null, so each bind with a model makes exactly one image call.
            if (model.doorPhoto != null && model.doorPhoto.getUrls() != null) {
                holder.mImg.load(model.doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_EATicle);
            } else {
                holder.mImg.loadImageUrl(null);
            }
            if (!StringUtils.isEmpty(model.title)) {
                holder.mTitle.setText(model.title);
            }
            // The name comes only from pois.get(0), and only when that list exists, is non-empty
            // and its first name is not empty. An empty title or name leaves the TextView's
            // current text in place.
            if (model.coupon != null && model.coupon.pois != null && model.coupon.pois.size() > 0) {
                if (!StringUtils.isEmpty(model.coupon.pois.get(0).name)) {
                    holder.mName.setText(model.coupon.pois.get(0).name);
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null && model != null) {
                        itemClickListener.onItemClicked(model);
                    }
                }
            });
        }
    }

    public class ItemCouponHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView mImg;
        public TextView mTitle;
        public TextView mName;

        public ItemCouponHolder(View v) {
            super(v);
            mImg = (NetworkImageView) v.findViewById(R.id.img_0585);
            mTitle = (TextView) v.findViewById(R.id.title_0c59);
            mName = (TextView) v.findViewById(R.id.mName);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }

}
