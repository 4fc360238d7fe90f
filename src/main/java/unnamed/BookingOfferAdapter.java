/*
 * Binds one booking's offers into a nested list and a promo-code row. The order is marketing
 * campaign offers, then promotion campaign offers, then payment offers, then one redeem item for
 * the first regular offer. Only the first promo code is shown, in its own row. The nested list is
 * hidden when nothing was added. A no-offer message appears when both the list and the promo row
 * are hidden and the user is not a guest. Each view holder builds its MultiTypeAdapter once, and
 * bindOffers refills it on every bind.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailOfferItem;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.widget.ItemClickListener;
import com.norvitix.android.ui.enums.BookingOfferRedeemEnum;

import java.util.ArrayList;

public class BookingOfferAdapter extends NorviTixRecyclerViewItem {
    private BookingModel booking;
    /**
     * Wraps the same booking the constructor received; every CampaignOfferAdapter built in
     * bindOffers shares this one instance instead of getting its own copy per bind.
     */
    private MutableLiveData<BookingModel> bookingLiveData;
    /**
     * Passed to each marketing campaign item; redeemListener and offerDetailListener go to the
     * redeem item, and promoCodeListener goes to the promo row.
     */
    private View.OnClickListener listener;
    private View.OnClickListener redeemListener;
    private View.OnClickListener offerDetailListener;
    private View.OnClickListener promoCodeListener;
    private View.OnClickListener offerListener;
    private View.OnClickListener paymentListener;
    private ItemClickListener<TMOfferModel> itemClickListener;
    private OfferDataSource dataSource;
    private View.OnClickListener footerClickListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because createViewHolder is declared to return BookingOfferViewHolder, so
        // any override still produces that type.
        bindOffers((BookingOfferViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public BookingOfferAdapter(BookingModel booking, View.OnClickListener listener, View.OnClickListener redeemListener, View.OnClickListener offerDetailListener, View.OnClickListener promoCodeListener, View.OnClickListener offerListener, View.OnClickListener paymentListener, ItemClickListener<TMOfferModel> itemClickListener, OfferDataSource dataSource, View.OnClickListener footerListener) {
        this.booking = booking;
        this.bookingLiveData = new MutableLiveData<>();
        this.bookingLiveData.setValue(booking);
        this.listener = listener;
        this.redeemListener = redeemListener;
        this.offerDetailListener = offerDetailListener;
        this.promoCodeListener = promoCodeListener;
        this.offerListener = offerListener;
        this.paymentListener = paymentListener;
        this.itemClickListener = itemClickListener;
        this.dataSource = dataSource;
        this.footerClickListener = footerListener;
    }

    /**
     * Protected hook, so a subclass can supply a subclass of BookingOfferViewHolder.
     */
    protected BookingOfferViewHolder createViewHolder(View itemView) {
        return new BookingOfferViewHolder(itemView);
    }

    protected void bindOffers(BookingOfferViewHolder holder) {
        // The holder and its adapter are reused across binds; without clearing, each rebind would
        // append a second copy of every item.
        holder.offerAdapter.clearItems();
        holder.offerAdapter.notifyDataSetChanged();
        booking.getMarketCampaignOffers();

        PoiModel poiModel = booking.getPoi();

        if (!booking.getMarketCampaignOffers().isEmpty()) {
            for (TMOfferModel offer : booking.getMarketCampaignOffers()) {
                // The photo is filled only when the offer has none and the POI has one. The offer
                // object in the booking is changed in place, so on later binds it already has
                // photos and this branch is skipped.
                if ((offer.getDoorPhotos() == null || offer.getDoorPhotos().isEmpty()) && poiModel != null && poiModel.doorPhoto != null) {
                    // Fall back to the POI's door photo when the offer has none
                    ArrayList<DoorPhoto> doorPhotos = new ArrayList<>();
                    DoorPhoto doorPhoto = new DoorPhoto();
                    // Builds a new Urls from the POI photo's fields; if the POI has no Urls, the
                    // copy keeps null.
                    doorPhoto.urls = poiModel.doorPhoto.getUrls() == null ? null : new Urls(poiModel.doorPhoto.getUrls().getFull(), poiModel.doorPhoto.getUrls().getStandard(), poiModel.doorPhoto.getUrls().getThumbnail(), poiModel.doorPhoto.getUrls().getIcon(), poiModel.doorPhoto.getUrls().getThumbnailGif());
                    doorPhoto.url = poiModel.doorPhoto.getUrl();
                    doorPhotos.add(doorPhoto);
                    offer.setDoorPhotos(doorPhotos);
                }
                // Every marketing item gets the same localized title, read from the holder's
                // context on each bind.
                holder.offerAdapter.addItem(new BookingDetailOfferItem(offer, listener,
                        holder.itemView.getContext().getString(com.daltelor.R.string.booking_detail_marketing_campaign)));
            }
        }

        if (!booking.getPromotionCampaignOffers().isEmpty()) {
            for (TMOfferModel promotionOffer : booking.getPromotionCampaignOffers()) {
                // Each promotion offer gets its own LiveData wrapper, and a new one is created on
                // every bind.
                MutableLiveData<TMOfferModel> mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(promotionOffer);
                holder.offerAdapter.addItem(new CampaignOfferAdapter(bookingLiveData, mutableLiveData, itemClickListener,
                        2, footerClickListener));
            }
        }

        if (!booking.getPaymentOffers().isEmpty()) {
            for (TMOfferModel paymentOffer : booking.getPaymentOffers()) {
                MutableLiveData<TMOfferModel> mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(paymentOffer);
                holder.offerAdapter.addItem(new CampaignOfferAdapter(bookingLiveData, mutableLiveData, itemClickListener,
                        1, footerClickListener));
            }
        }

        // Only the first regular offer becomes an item, and that item receives the whole booking.
        // Before building it, the offer's redeemable state is set to the Invisible ordinal and its
        // redeem time is cleared, which changes the booking's model itself.
        if (!booking.getOffers().isEmpty()) {
            booking.getOffers().get(0).setOfferRedeemable(BookingOfferRedeemEnum.Invisible.ordinal());
            booking.getOffers().get(0).setRedeemTime(null);
            holder.offerAdapter.addItem(new BookingRedeemOfferItem(booking, redeemListener, offerDetailListener));
        }

        // One full refresh after all items are added, instead of one per addItem.
        holder.offerAdapter.notifyDataSetChanged();

        booking.getPromoCodes();

        // Only the first promo code is shown. It is stored as the view tag under R.id.offerModel,
        // so promoCodeListener can read it back from the clicked view.
        if (!booking.getPromoCodes().isEmpty()) {
            holder.promoCodeLayout.setVisibility(View.VISIBLE);
            holder.promoCodeText.setText(booking.getPromoCodes().get(0).getTitle());
            holder.promoCodeLayout.setTag(R.id.offerModel, booking.getPromoCodes().get(0));
            holder.promoCodeLayout.setOnClickListener(promoCodeListener);
        } else {
            holder.promoCodeLayout.setVisibility(View.GONE);
        }
        // The list's visibility depends on the item count after all the adds above, so this check
        // must follow them.
        if (holder.offerAdapter.getAdapterItemsSize() == 0) {
            holder.offerRecycler.setVisibility(View.GONE);
        } else {
            holder.offerRecycler.setVisibility(View.VISIBLE);
        }

        // This reads the two visibilities set just above, so it must stay after them. Example: a
        // booking with no offers of any kind and no promo codes shows the message for a signed-in
        // user; for a guest, all three views end up hidden.
        if (holder.offerRecycler.getVisibility() == View.GONE && holder.promoCodeLayout.getVisibility() == View.GONE
                && !AuthStore.getIsGuest()) {
            holder.noOfferMessage.setVisibility(View.VISIBLE);
            holder.noOfferMessage.setText(com.daltelor.R.string.book_now_no_offer_message);
        } else {
            holder.noOfferMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.booking_success_offer_list_item;
    }

    /**
     * Wires the nested RecyclerView to its own vertical LinearLayoutManager and MultiTypeAdapter
     * once per holder; later binds only swap items.
     */
    public static class BookingOfferViewHolder extends NorviTixRecyclerViewHolder {
        private final RecyclerView offerRecycler;
        private final MultiTypeAdapter offerAdapter;
        private Context context;
        private View promoCodeLayout;
        private TextView promoCodeText;
        private TextView noOfferMessage;
        private View promoCodeNextIcon;


        public BookingOfferViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            offerRecycler = itemView.findViewById(R.id.offer_recycle);
            offerAdapter = new MultiTypeAdapter();
            offerRecycler.setLayoutManager(new LinearLayoutManager(context));
            offerRecycler.addItemDecoration(new CommonItemDecoration(0, 10, 0, 0, true, context));
            offerRecycler.setAdapter(offerAdapter);
            noOfferMessage = itemView.findViewById(R.id.no_offer_message);
            promoCodeLayout = itemView.findViewById(R.id.promo_code_layout);
            promoCodeText = itemView.findViewById(R.id.promo_code);
            promoCodeNextIcon = itemView.findViewById(R.id.promo_code_next_icon);
        }
    }
}
