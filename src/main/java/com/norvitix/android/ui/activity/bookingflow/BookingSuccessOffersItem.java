/*
 * Binds the offers section of a booking-success list: a nested list of marketing-campaign offers
 * and the booking's redeemable offer, one promo-code row, a points line with an optional miles
 * icon, an AML icon and a fallback message. onBindViewHolder reads everything from the
 * BookingModel given at construction and writes some values back into it, such as door photos on
 * campaign offers and the first offer's redeem state. Each view holder owns one nested adapter
 * that is emptied and refilled on every bind. The click listeners passed in are attached to the
 * matching views on bind and removed again when the holder is recycled.
 */
package com.norvitix.android.ui.activity.bookingflow;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailOfferItem;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailRedeemOfferItem;
import com.norvitix.android.ui.activity.widget.VerticalImageSpan;

import java.util.ArrayList;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.ui.enums.BookingOfferRedeemEnum;
import unnamed.SpanTextHelper;
import unnamed.StringUtils;

public class BookingSuccessOffersItem extends NorviTixRecyclerViewItem<BookingSuccessOffersItem.OffersViewHolder> {

    /**
     * The offer list holds DoorPhoto entries while the POI keeps a PhotoModel: the url and a copy
     * of the urls are carried over, as BookingOfferAdapter does for the same fallback. A POI
     * without a door photo gives null, as before.
     */
    static com.norvitix.android.network.models.DoorPhoto toDoorPhoto(com.norvitix.android.network.models.PhotoModel photo) {
        if (photo == null) return null;
        com.norvitix.android.network.models.DoorPhoto doorPhoto = new com.norvitix.android.network.models.DoorPhoto();
        // When the PhotoModel has no Urls, doorPhoto.urls keeps whatever the DoorPhoto constructor
        // left there, and only the single url is carried over.
        if (photo.getUrls() != null) {
            doorPhoto.urls = new com.norvitix.android.network.models.Urls(photo.getUrls().getFull(), photo.getUrls().getStandard(),
                photo.getUrls().getThumbnail(), photo.getUrls().getIcon(), photo.getUrls().getThumbnailGif());
        }
        doorPhoto.url = photo.getUrl();
        return doorPhoto;
    }

    private BookingModel bookingModel;
    /**
     * Each listener is handed on unchanged: the marketing one to every campaign offer row, the
     * offer and redeem ones to the single redeem row, the promo one to the promo row, the aml one
     * to the AML icon and the tnc one to the points row.
     */
    private View.OnClickListener marketingOfferClickListener;
    private View.OnClickListener offerClickListener;
    private View.OnClickListener redeemOfferClickListener;
    private View.OnClickListener promoCodeClickListener;
    private View.OnClickListener amlClickListener;
    private View.OnClickListener tncClickListener;

    public BookingSuccessOffersItem(BookingModel bookingModel, View.OnClickListener marketingOfferClickListener, View.OnClickListener offerClickListener,
                             View.OnClickListener redeemOfferClickListener, View.OnClickListener promoCodeClickListener,
                             View.OnClickListener amlClickListener, View.OnClickListener tncClickListener) {
        this.bookingModel = bookingModel;
        this.marketingOfferClickListener = marketingOfferClickListener;
        this.offerClickListener = offerClickListener;
        this.redeemOfferClickListener = redeemOfferClickListener;
        this.promoCodeClickListener = promoCodeClickListener;
        this.amlClickListener = amlClickListener;
        this.tncClickListener = tncClickListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_booking_success_offers;
    }

    @Override
    protected OffersViewHolder onCreateViewHolder(View view) {
        return new OffersViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(OffersViewHolder holder) {
        // The holder's adapter outlives each bind, so it is emptied first; without this, rows from
        // an earlier bind would pile up.
        holder.offerAdapter.clearAll();
        holder.offerAdapter.notifyDataSetChanged();

        if (bookingModel.getMarketCampaignOffers() != null && !bookingModel.getMarketCampaignOffers().isEmpty()) {
            for (TMOfferModel marketingOffer : bookingModel.getMarketCampaignOffers()) {
                // Campaign offers without door photos borrow the POI's door photo. This writes
                // into the TMOfferModel itself, so later binds find the list filled and skip the
                // step. With no POI the offer keeps its empty or null list.
                if ((marketingOffer.getDoorPhotos() == null || marketingOffer.getDoorPhotos().isEmpty()) && bookingModel.getPoi() != null) {
                    marketingOffer.setDoorPhotos(new ArrayList<>());
                    marketingOffer.getDoorPhotos().add(toDoorPhoto(bookingModel.getPoi().doorPhoto));
                }
                holder.offerAdapter.add(new BookingDetailOfferItem(marketingOffer, marketingOfferClickListener, holder.itemView.getContext().getString(R.string.booking_detail_marketing_campaign)));
            }
        }

        if (bookingModel.getOffers() != null && !bookingModel.getOffers().isEmpty()) {
            // only the first offer is shown, without its redeem state
            bookingModel.getOffers().get(0).setOfferRedeemable(BookingOfferRedeemEnum.Invisible.ordinal());
            bookingModel.getOffers().get(0).setRedeemTime(null);
            // One row is added for the whole booking, and it is given the booking model rather
            // than the first offer.
            holder.offerAdapter.add(new BookingDetailRedeemOfferItem(bookingModel, offerClickListener, redeemOfferClickListener));
        }
        holder.offerAdapter.notifyDataSetChanged();

        if (bookingModel.getPromoCodes() != null && !bookingModel.getPromoCodes().isEmpty()) {
            holder.promoCodeLayout.setVisibility(View.VISIBLE);
            holder.promoCode.setText(bookingModel.getPromoCodes().get(0).getTitle());
            if (!StringUtils.isBlank(bookingModel.getPromoCodes().get(0).getUrl())) {
                // The tag carries the promo code model to promoCodeClickListener. The arrow and
                // the click are only enabled when the code has a non-blank URL.
                holder.promoCodeLayout.setTag(bookingModel.getPromoCodes().get(0));
                holder.promoCodeLayout.setOnClickListener(promoCodeClickListener);
                holder.promoCodeNextIcon.setVisibility(View.VISIBLE);
            } else {
                holder.promoCodeNextIcon.setVisibility(View.GONE);
            }

        } else {
            holder.promoCodeLayout.setVisibility(View.GONE);
        }

        // The nested list is hidden when neither campaign offers nor a redeem row were added; the
        // no-offer check further down reads this visibility.
        if (holder.offerAdapter.getDataCount() == 0) {
            holder.offerRecyclerView.setVisibility(View.GONE);
        } else {
            holder.offerRecyclerView.setVisibility(View.VISIBLE);
        }

        // update point
        String tempPoint = "";
        // temp collects the points text: a "*" placeholder plus the miles, a " / " separator only
        // when both parts exist, then the member points with their label. For 500 miles and 20
        // points labelled "Points" this gives "*500 /  20 Points", with the double space coming
        // from tempPoint's leading blank.
        SpannableStringBuilder temp = new SpannableStringBuilder();
        if (bookingModel.getBaseAsiaMilesPointForMember() > 0) {
            temp.append("*");
            temp.append(String.valueOf(bookingModel.getBaseAsiaMilesPointForMember()));
        }

        if (bookingModel.getBasePointForMember() > 0) {
            if (temp.length() > 0) {
                temp.append(" / ");
            }
            // tempPoint is kept separately so the same segment can be found again in the formatted
            // text for styling; it stays empty when there are no member points.
            tempPoint = " " + bookingModel.getBasePointForMember() + " " + holder.context.getString(R.string.my_booking_points);
            temp.append(tempPoint);
        }

        if (temp.length() > 0) {
            holder.pointLayout.setVisibility(View.VISIBLE);

            // The built text is substituted into the booking_detail_points_miles format string, so
            // rawText is plain text and any spans are added afterwards.
            String rawText = holder.context.getString(R.string.booking_detail_points_miles, temp);
            SpannableStringBuilder ssb;
            // With member points present, the points segment is passed with size and colour values
            // to SpanTextHelper.buildSpan; with miles only, the text stays unstyled.
            if (!StringUtils.isBlank(tempPoint)) {
                ssb = SpanTextHelper.buildSpan(rawText, tempPoint, 16, 16, R.color.booking_success_offers_item_color_0024, R.color.booking_success_offers_item_color_00cc, holder.context);
            } else {
                ssb = new SpannableStringBuilder(rawText);
            }

            if (bookingModel.getBaseAsiaMilesPointForMember() > 0) {
                // replace the "*" placeholder with the miles icon
                Drawable myIcon = ContextCompat.getDrawable(holder.context, R.drawable.booking_success_offers_item_get_drawable);
                int intrinsicWidth = myIcon.getIntrinsicWidth();
                // The inset adds 8dp on each side of the icon, and the bounds are widened to
                // match. With a 24px icon at display density 2, hMargin is 16 and the bounds are
                // 56px wide.
                int hMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        8, holder.context.getResources().getDisplayMetrics());
                Drawable insetDrawable = new InsetDrawable(myIcon, hMargin, 0, hMargin, 0);
                insetDrawable.setBounds(0, 0, intrinsicWidth + hMargin + hMargin,
                        insetDrawable.getIntrinsicHeight());

                // The image span covers exactly the first "*" in rawText, so the format string
                // must not contain a "*" ahead of the inserted text. With miles present a "*" is
                // always found, because temp starts with one.
                ssb.setSpan(new VerticalImageSpan(insetDrawable),
                        rawText.indexOf("*"), rawText.indexOf("*") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            holder.point.setText(ssb);
            holder.pointLayout.setOnClickListener(tncClickListener);

            // The AML icon depends on the POI's country, which RegionManager resolves from the
            // POI's regionId. With no POI, or no country found, the icon is hidden and
            // unclickable.
            CountryModel countryModel = bookingModel.getPoi() == null ? null
                    : RegionManager.getInstance(holder.context).getCountryModel(bookingModel.getPoi().regionId);
            if (countryModel != null && countryModel.isAmlEnabled) {
                holder.amlIcon.setOnClickListener(amlClickListener);
                holder.amlIcon.setVisibility(View.VISIBLE);

            } else {
                holder.amlIcon.setOnClickListener(null);
                holder.amlIcon.setVisibility(View.GONE);
            }

        } else {
            holder.pointLayout.setVisibility(View.GONE);
            // With no points, the row and its listeners are cleared so that a reused holder keeps
            // no handlers from an earlier bind.
            holder.pointLayout.setOnClickListener(null);
            holder.amlIcon.setOnClickListener(null);
        }

        // This must run after the three blocks above, because it reads the visibilities they set.
        // The message appears only for non-guest users who got neither offers nor a promo code,
        // and its text depends on whether the points row is shown.
        if (holder.offerRecyclerView.getVisibility() == View.GONE &&
                holder.promoCodeLayout.getVisibility() == View.GONE && !AuthStore.getIsGuest()) {
            holder.noOfferMessage.setVisibility(View.VISIBLE);
            if (holder.pointLayout.getVisibility() == View.GONE) {
                holder.noOfferMessage.setText(R.string.book_now_no_offer_message);
            } else {
                holder.noOfferMessage.setText(R.string.book_now_point_only_message);
            }

        } else {
            holder.noOfferMessage.setVisibility(View.GONE);
        }


    }


    /**
     * Finds the section's views once. It also sets up the nested offer list with a vertical
     * LinearLayoutManager, an item decoration and its own adapter, which onBindViewHolder refills
     * on each bind.
     */
    public static class OffersViewHolder extends NorviTixRecyclerViewHolder {

        private final RecyclerView offerRecyclerView;
        private final NorviTixRecyclerViewAdapter offerAdapter;
        private TextView noOfferMessage;
        private View promoCodeLayout;
        private TextView promoCode;
        private View promoCodeNextIcon;
        private View pointLayout;
        private TextView point;
        private View amlIcon;
        private Context context;

        public OffersViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            this.offerRecyclerView = itemView.findViewById(R.id.offers);
            offerAdapter = new NorviTixRecyclerViewAdapter();
            offerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            offerRecyclerView.addItemDecoration(new CommonItemDecoration(0, 16, 0, 0, true, context));
            offerRecyclerView.setAdapter(offerAdapter);

            this.noOfferMessage = itemView.findViewById(R.id.no_offer_message);

            promoCodeLayout = itemView.findViewById(R.id.promo_code_layout);
            promoCode = itemView.findViewById(R.id.promo_code);
            promoCodeNextIcon = itemView.findViewById(R.id.promo_code_next);
            pointLayout = itemView.findViewById(R.id.point_layout);
            point = itemView.findViewById(R.id.point);
            amlIcon = itemView.findViewById(R.id.aml_icon);
        }


        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Listeners are dropped on recycling, so the reused views hold none of the previous
            // item's handlers until the next bind sets them again.
            promoCodeLayout.setOnClickListener(null);
            amlIcon.setOnClickListener(null);
            pointLayout.setOnClickListener(null);

        }
    }

}
