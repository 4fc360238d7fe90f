/*
 * Binds one coupon entry into a reusable list row. The item keeps the coupon and a click listener,
 * and creates a CouponHolder that finds an image and two text views. Binding fills those views
 * from the coupon and sets a row tap that reports the coupon to the listener. The holder drops
 * that tap handler when recycled, so a reused view never reports a coupon it no longer shows.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.models.FeatureItemCouponsModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class FeatureCouponItem extends NorviTixRecyclerViewItem {
    /**
     * Read at bind time and again inside the click handler; when it is null, binding leaves the
     * row's views and handler as they were.
     */
    private FeatureItemCouponsModel.CouponModel coupon;
    private ListItemClickListener clickListener;


    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_feature_coupon;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        // Goes through createCouponHolder so that the cast to CouponHolder in onBindViewHolder
        // holds; its declared return type keeps any override a CouponHolder as well.
        return createCouponHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindCoupon((CouponHolder) holder);
    }

    public FeatureCouponItem(FeatureItemCouponsModel.CouponModel coupon, ListItemClickListener clickListener) {
        this.coupon = coupon;
        this.clickListener = clickListener;
    }

    protected CouponHolder createCouponHolder(View view) {
        CouponHolder holder = new CouponHolder(view);
        return holder;
    }

    /**
     * A null coupon binds nothing. Title and name are set when non-empty and cleared otherwise.
     * The photo is always set, to null when missing.
     */
    protected void bindCoupon(CouponHolder holder) {
        if (coupon != null) {
            if (coupon.doorPhoto != null && coupon.doorPhoto.getUrls() != null) {
                holder.image.load(coupon.doorPhoto.getUrls(), NetworkImageView.ORImageType.Home_EATicle);
            } else {
                holder.image.loadImageUrl(null);
            }

            if (!TextUtils.isEmpty(coupon.title)) {
                holder.title.setText(coupon.title);
            } else {
                holder.title.setText("");
            }
            // The name line shows the first point of interest attached to the coupon; a missing
            // coupon detail, a null or empty list, or an empty first name all clear the text
            // instead.
            if (coupon.coupon != null && coupon.coupon.pois != null && coupon.coupon.pois.size() > 0 && !TextUtils.isEmpty(coupon.coupon.pois.get(0).name)) {
                holder.name.setText(coupon.coupon.pois.get(0).name);
            } else {
                holder.name.setText("");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null && coupon != null) {
                        clickListener.onItemClicked(coupon);
                    }
                }
            });

        }

    }

    public class CouponHolder extends NorviTixRecyclerViewHolder {
        public NetworkImageView image;
        public TextView title;
        public TextView name;

        public CouponHolder(View view) {
            super(view);
            image = (NetworkImageView) view.findViewById(com.norvitix.android.R.id.img_square);
            title = (TextView) view.findViewById(com.norvitix.android.R.id.txt_title);
            name = (TextView) view.findViewById(com.norvitix.android.R.id.txt_name);

        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Without this, a recycled row would keep the handler from bindCoupon until it is
            // bound again, still pointing at the old item's coupon.
            itemView.setOnClickListener(null);
        }
    }
}
