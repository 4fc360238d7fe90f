/*
 * Binds the header row of a booking-success list: a title chosen by booking type, an email notice
 * for guest users, a rename prompt for new users, and a tappable card showing the POI photo, name
 * and address. All content comes from the BookingModel and the flags passed to the constructor.
 * The POI click listener is attached on bind and removed when the holder is recycled.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.Arrays;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.CommonUtils;
import unnamed.DateTextUtils;

public class BookingSuccessPoiInfoItem extends NorviTixRecyclerViewItem<BookingSuccessPoiInfoItem.PoiInfoItemViewHolder> {

    private BookingModel bookingModel;
    private View.OnClickListener poiClickListener;
    private int bookingType;
    private boolean isNewUser;
    private View.OnClickListener renameClickListener;


    public BookingSuccessPoiInfoItem(BookingModel bookingModel, View.OnClickListener poiClickListener, int bookingType, boolean isNewUser,
                              View.OnClickListener renameClickListener) {
        this.bookingModel = bookingModel;
        this.poiClickListener = poiClickListener;
        this.bookingType = bookingType;
        this.isNewUser = isNewUser;
        this.renameClickListener = renameClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_booking_success_poi_info;
    }

    @Override
    protected PoiInfoItemViewHolder onCreateViewHolder(View view) {
        return new PoiInfoItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(PoiInfoItemViewHolder viewHolder) {

        Context context = viewHolder.itemView.getContext();

        // booking type 3 is a new booking, anything else an update
        if (bookingType == 3) {
            viewHolder.resultTitle.setText(context.getString(R.string.tablemap_booking_success_title));
        } else {
            viewHolder.resultTitle.setText(context.getString(R.string.tablemap_booking_updated));
        }

        if (AuthStore.getIsGuest() == true) {
            viewHolder.subTitle.setVisibility(View.VISIBLE);
            viewHolder.subTitle.setText(context.getString(R.string.booking_success_email_message));
        } else {
            viewHolder.subTitle.setVisibility(View.GONE);
        }

        // The rename area is looked up again on every bind rather than held by the view holder.
        // Only new users see it, and only then is renameClickListener attached to its button.
        if (isNewUser) {
            viewHolder.itemView.findViewById(R.id.rename_area).setVisibility(View.VISIBLE);
            viewHolder.renameButton.setOnClickListener(renameClickListener);
        } else {
            viewHolder.itemView.findViewById(R.id.rename_area).setVisibility(View.GONE);
        }

        PoiModel poi = bookingModel.getPoi();
        // Without a POI none of the card's views are touched, so they keep whatever the layout or
        // an earlier bind left in them.
        if (poi != null) {
            viewHolder.poiInfoLayout.setOnClickListener(poiClickListener);

            viewHolder.poiPhoto.setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.booking_success_head_item_get_drawable));
            viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewHolder.poiPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The photo is made visible on every bind because the load callback below may have
            // hidden it during an earlier one.
            viewHolder.poiPhoto.setVisibility(View.VISIBLE);
            // A door photo with URLs is loaded from its thumbnail URL, and a load that reports
            // false hides the image. Otherwise a local drawable scaled to 84 by 84 dp is shown
            // instead.
            if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
                viewHolder.poiPhoto.setCallback(new ImageLoadingTimeControllerListener<Boolean>() {
                    @Override
                    public void onCallback(Boolean state) {
                        if (state == false) {
                            viewHolder.poiPhoto.setVisibility(View.GONE);
                        }
                    }
                }).loadImageUrl(poi.doorPhoto.getUrls().thumbnail);
            } else {
                viewHolder.poiPhoto.setImageDrawable(DateTextUtils.scaleDrawable(viewHolder.poiPhoto.getContext(), R.drawable.booking_success_head_item_get_scaled_drawable,
                        CommonUtils.dpToPx(viewHolder.poiPhoto.getContext(), 84),
                        CommonUtils.dpToPx(viewHolder.poiPhoto.getContext(), 84)));
            }
            viewHolder.poiName.setText(poi.name);

            // For the four listed languages the district comes directly before the address with no
            // separator. For any other language the order flips and a comma separates them, so
            // address "A" in district "D" shows "DA" or "A, D".
            if (Arrays.asList(context.getString(R.string.language_zh_tw),
                    context.getString(R.string.language_zh_cn),
                    context.getString(R.string.language_ja),
                    context.getString(R.string.language_zh_hk)
            ).contains(NorviTixApplication.getInstance().getSettingManager().getLanguage())) {
                viewHolder.poiAddress.setText(poi.districtName + poi.address);
            } else {
                viewHolder.poiAddress.setText(poi.address + ", " + poi.districtName);
            }

            // The thumbnail container is set to 60dp high on each bind, and requestLayout makes
            // the new height take effect.
            viewHolder.poiThumbnailPhotolayout.getLayoutParams().height = CommonUtils.dpToPx(context, 60);
            viewHolder.poiThumbnailPhotolayout.requestLayout();

        }
    }

    /**
     * Sets a tag view's text, background resource and text colour. color must be a resolved colour
     * value, since setTextColor takes a colour int, not a resource id.
     */
    private void setOfferTag(TextView offerTag, int color, int resId, String text) {
        offerTag.setText(text);
        offerTag.setBackgroundResource(resId);
        offerTag.setTextColor(color);
    }

    /**
     * Looks up the header's views once per inflated layout; the rename area is not among them and
     * is found during binding instead.
     */
    public static class PoiInfoItemViewHolder extends NorviTixRecyclerViewHolder {

        private final View poiThumbnailPhotolayout;
        private final NetworkImageView poiPhoto;
        private final View poiInfoLayout;
        private final TextView poiName;
        private final TextView poiAddress;
        private final TextView resultTitle;
        private final TextView renameButton;
        private final TextView subTitle;

        public PoiInfoItemViewHolder(View itemView) {
            super(itemView);
            this.subTitle = (TextView) itemView.findViewById(R.id.sub_title);

            this.poiThumbnailPhotolayout = itemView.findViewById(R.id.poi_thumbnail_photo_layout);
            this.poiPhoto = itemView.findViewById(R.id.poi_photo);

            this.poiInfoLayout = itemView.findViewById(R.id.poi_info_layout);
            this.poiName = itemView.findViewById(R.id.poi_name);
            this.poiAddress = itemView.findViewById(R.id.poi_address);

            this.resultTitle = (TextView) itemView.findViewById(R.id.result_title);
            this.renameButton = itemView.findViewById(R.id.rename_button);
        }


        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            poiInfoLayout.setOnClickListener(null);
        }
    }
}
