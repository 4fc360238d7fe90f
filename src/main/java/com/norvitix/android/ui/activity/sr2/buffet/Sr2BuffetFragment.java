/*
 * Shows a POI's buffet special listing as a single-column list with pull-to-refresh. initView
 * builds the list and adapter. loadBuffetListing then finds the POI listing whose channel matches
 * the region's buffet channel and requests it. A successful response rebuilds the adapter with a
 * head item, a coupon item, sub-listing items and a terms item, while a failure flags the adapter
 * and offers a retry. isRequesting gates new requests and isLoading gates retries. dataChanged
 * starts from the POI's bookmark state, changes on results from the Sr2Activity this screen opens,
 * and is read by the host activity when the user goes back.
 */
package com.norvitix.android.ui.activity.sr2.buffet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.SpecialListingManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SR2SpecialListingModel;
import com.norvitix.android.network.models.SpModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import com.norvitix.android.network.utils.ImageUtil;
import unnamed.DrawableUtil;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.sr2.overview.Sr2CouponItem;
import unnamed.LoadingItem;
import unnamed.SpecialListingAdapter;
import unnamed.SpecialTncItem;
import unnamed.StringUtils;
import unnamed.SubListingItem;

public class Sr2BuffetFragment extends NorviTixSuperFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SpecialListingAdapter adapter;
    private boolean isPaidAccount;
    /**
     * -1 means no buffet listing has been found. The search below only overwrites this on a match,
     * so a value from an earlier call is kept.
     */
    private int buffetListingId = -1;
    private PoiModel poiModel;

    /**
     * Set when a request starts. The retry item and the connection-error click clear it before
     * they reload, so that loadBuffetListing does not return early.
     */
    private boolean isRequesting = false;
    /**
     * True while a special-listing call is in flight. The retry listener ignores taps while it is
     * set.
     */
    private boolean isLoading;
    private boolean isFirstView = true;
    private boolean dataChanged = false;

    @Override
    public void initView() {
        // The POI is taken from the host activity only while the field is null, so later initView
        // calls reuse the stored model.
        if(poiModel == null) {
            poiModel = getNorviTixSuperActivity().getPoiModel();
            if (poiModel != null) {
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIGETBUFFET.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + mRegionID
                        + ";Sr:buffet");

            }
        }

        if(!isFirstView){
            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIGETBUFFET.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + mRegionID
                    + ";Sr:buffet");
        }
        // A missing POI counts as an unpaid account.
        this.isPaidAccount = poiModel != null && poiModel.isPaidAccount;
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.sr2_special_recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        adapter = new SpecialListingAdapter();
        // Retrying while no call is in flight clears the request gate and reloads through
        // loadData.
        adapter.setRetryItem(new LoadingItem(new LoadingItem.OnRetryListener() {
            @Override
            public void onRetry() {
                if (!isLoading) {
                    isRequesting = false;
                    loadData();
                }
            }
        }));
        // One span in vertical orientation gives a single column of items.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // If poiModel is null, no listing id can be found here, so a request is made only if
        // buffetListingId was already set.
        loadBuffetListing(poiModel);
    }

    /**
     * The POI is stored even when the method returns early, so a later loadData can use it.
     */
    public void loadBuffetListing(final PoiModel poiModel) {
        this.poiModel = poiModel;
        // Before initView creates the adapter, a call only records the POI.
        if (adapter == null) {
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryByRegionId(mRegionID);
        int channelID;
        // Any exception while reading the buffet channel id, such as a NullPointerException from a
        // missing country, falls back to -1.
        try {
            channelID = countryModel.listingChannelIds.buffet;
        } catch (Exception e) {
            Log.e("Error", e);
            channelID = -1;
        }
        // Take the listing id of the first listing in the buffet channel
        if (poiModel != null) {
            // Example: if the buffet channel is 7 and the listings have channels 3, 7 and 7, the
            // first listing with channel 7 supplies the id.
            for (SpModel spModel : poiModel.listings) {
                if (spModel.channelId == channelID) {
                    buffetListingId = spModel.listingId;
                    break;
                }
            }
        }
        // Without a listing id, no request is made.
        if (buffetListingId != -1) {
            Map<String, String> params = new HashMap<>();
            params.put("regionId", "" + mRegionID);
            params.put("listingType", "buffet");
            params.put("listingId", String.valueOf(buffetListingId));
            loadSpecialListing(params);
        }
    }


    @Override
    public void loadData() {
        // Reloads only when a POI is known, and still passes through the isRequesting gate.
        if (poiModel != null) {
            loadBuffetListing(poiModel);
        }

    }

    /**
     * Fills the POI header with a photo and a name that includes the district, and makes the
     * header clickable. It is used only when the "special_Listing_sr1" argument is true.
     */
    private void bindHeader(View.OnClickListener onClickListener, PoiModel poi) {

        // Removes the toolbar's elevation while the header is shown.
        ViewCompat.setElevation(getNorviTixSuperActivity().getToolbar(), 0);
        RelativeLayout header = (RelativeLayout) rootView.findViewById(R.id.poi_header);
        header.setVisibility(View.VISIBLE);

        NetworkImageView poiPhotoImage = (NetworkImageView) rootView.findViewById(R.id.poi_photo);
        TextView poiName = (TextView) rootView.findViewById(R.id.poi_name);


        // The door photo's thumbnail is used when it has URLs. Otherwise a resized placeholder
        // drawable is drawn centred on an oval background.
        if (poi.doorPhoto != null && poi.doorPhoto.getUrls() != null) {
            poiPhotoImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            poiPhotoImage.loadImageUrl(poi.doorPhoto.getUrls().getThumbnail());
        } else {
            ((FrameLayout) poiPhotoImage.getParent()).setBackgroundResource(R.drawable.no_stroke_oval);
            poiPhotoImage.setImageDrawable(DrawableUtil.getResizedDrawable(poiPhotoImage.getContext(), R.drawable.sr2_doorphoto, (int) CommonUtils.dispatch(new Object[]{poiPhotoImage.getContext(), Integer.valueOf(50)}, -1099337556, 1099337559, 50), (int) CommonUtils.dispatch(new Object[]{poiPhotoImage.getContext(), Integer.valueOf(50)}, -1099337556, 1099337559, 50)));
            poiPhotoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        /**
         * Title
         */
        if (!StringUtils.isEmpty(poi.name)) {
            // Example: the name "Sea Grill" with the district "Central" becomes "Sea Grill
            // (Central)". An empty name leaves the text view unchanged.
            String name = poi.name;

            if (poi.district != null && !StringUtils.isEmpty(poi.district.getName())) {
                name += " (" + poi.district.getName() + ")";
            }
            poiName.setText(name);
        }

        header.setOnClickListener(onClickListener);
    }

    /**
     * isLoading is set before the call and cleared again in both the success handler and the
     * failure handler.
     */
    private void loadSpecialListing(final Map<String, String> params) {
        isLoading = true;
        SpecialListingManager.getInstance().getSR2SpecialListing(getActivity(), params, new IResponseHandler<SR2SpecialListingModel>() {
            @Override
            public void onSuccess(int requestId, int statusCode, byte[] responseBody, SR2SpecialListingModel responseObject) {
                handleSuccess(requestId, statusCode, responseBody, responseObject);
            }

            @Override
            public void onFailure(int requestId, int statusCode, Exception error, SR2SpecialListingModel responseObject) {
                handleFailure(requestId, statusCode, error, responseObject);
            }

            public void handleSuccess(int requestId, int statusCode, byte[] responseBody, SR2SpecialListingModel responseObject) {
                // A response that arrives while isActive() is false is dropped without touching
                // any views.
                if (!isActive()) {
                    return;
                }

                // A null response keeps the current items but still ends the refresh spinner and
                // the loading state.
                if (responseObject != null) {
                    // On each successful load, dataChanged is reset to the POI's bookmark state.
                    dataChanged = poiModel.isBookmarked;
                    // The adapter is cleared before rebuilding, so that repeated refreshes do not
                    // duplicate items.
                    adapter.clearItems();
                    if (getArguments().getBoolean("special_Listing_sr1")) {
                        bindHeader(sr2ClickListener, poiModel);
                    }
                    // The head item is added when there is at least one photo, or when both the
                    // title and the body are non-empty.
                    if ((responseObject.getPremiumArticlePhotos() != null && responseObject.getPremiumArticlePhotos().size() > 0) || (!StringUtils.isEmpty(responseObject.getPremiumArticleTitle()) && !StringUtils.isEmpty(responseObject.getPremiumArticleBody()))) {
                        adapter.addItem(new SR2SpecialListingHeadItem(responseObject, getActivity()));
                    }
                    if (responseObject.getPoi() != null) {
                        // This local variable shadows the field. The POI from the response is used
                        // only for its offers.
                        PoiModel poiModel = responseObject.getPoi();
                        // A coupon item is added when there is any coupon, voucher or booking
                        // offer. If the booking widget is null, null is passed as the offers.
                        if ((poiModel.coupons != null && poiModel.coupons.size() > 0) || (poiModel.vouchers != null && poiModel.vouchers.size() > 0) || (poiModel.tmBookingWidget != null && poiModel.tmBookingWidget.availableOffers != null && poiModel.tmBookingWidget.availableOffers.size() > 0)) {
                            adapter.addItem(new Sr2CouponItem(responseObject.getPoiId(), mRegionID, poiModel.coupons, (poiModel.tmBookingWidget == null ? null : poiModel.tmBookingWidget.availableOffers), poiModel.vouchers));
                        }
                    }

                    /**
                     * Sub listing
                     */
                    if (responseObject.getSubListing() != null && responseObject.getSubListing().size() > 0) {
                        for (SR2SpecialListingModel.SubListing subList : responseObject.getSubListing()) {
                            adapter.addItem(new SubListingItem(subList));
                        }
                    }
                    /**
                     *  Terms and Conditions
                     */
                    adapter.addItem(new SpecialTncItem());

                }
                // Posting queues the change on the view's message queue rather than applying it
                // inline.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

                adapter.setLoading(false);
                isLoading = false;
                adapter.notifyDataSetChanged();

            }

            // Marks the adapter as failed and stops the spinner. It then shows a connection error
            // that can start the load again.
            public void handleFailure(int requestId, int statusCode, Exception error, SR2SpecialListingModel responseObject) {
                if (!isActive()) {
                    return;
                }
                adapter.setError(true);
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

                isLoading = false;
                adapter.notifyDataSetChanged();

                showConnectionError(requestId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the error shows the spinner and clears the request gate, so that
                        // loadData can send a new request.
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        });
                        isRequesting = false;
                        loadData();
                    }
                });
            }

        }, this.toString());
    }

    /**
     * The current arguments are forwarded to Sr2Activity. The request code 2312 is matched in
     * onActivityResult.
     */
    private void openSr2Activity() {
        final Intent intent = new Intent(getActivity(), Sr2Activity.class);
        intent.putExtras(getArguments());
        startActivityForResult(intent, 2312);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_special;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check which request we're responding to
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2312) {
            // RESULT_OK leaves dataChanged unchanged. 1 marks a change, RESULT_CANCELED
            // clears it, and other codes are ignored.
            if (resultCode != Activity.RESULT_OK) {
                if (resultCode == 1) {
                    dataChanged = true;
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    dataChanged = false;
                }
            }
        }
    }

    /**
     * Sr2BuffetActivity reads this in onBackPressed to choose the result it returns.
     */
    public boolean isDataChanged() {
        return dataChanged;
    }

    /**
     * This is the header's click listener, passed to bindHeader, and it opens Sr2Activity.
     */
    private View.OnClickListener sr2ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openSr2Activity();
        }
    };

}
