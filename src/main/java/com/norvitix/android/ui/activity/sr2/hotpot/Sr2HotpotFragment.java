/*
 * Shows the hotpot special listing for one poi in a RecyclerView and tracks whether that poi is
 * bookmarked. initView takes the poi from the host activity, builds the list and adapter, and
 * calls loadHotpotListing. That method maps the region's hotpot channel to a listing id on the poi
 * and, when one is found, sends a request through SpecialListingManager. The success callback
 * rebuilds the adapter from the response, while failure marks the adapter as errored and offers a
 * reload. isLoading and isRequesting keep reloads from overlapping, and bookmarked is seeded from
 * the poi, updated from Sr2Activity's result and read by the host activity.
 */
package com.norvitix.android.ui.activity.sr2.hotpot;

import android.app.Activity;
import android.content.Context;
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
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.Map;

import unnamed.DrawableUtil;
import unnamed.CommonUtils;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.sr2.overview.Sr2CouponItem;
import com.norvitix.android.ui.activity.sr2.buffet.SR2SpecialListingHeadItem;
import unnamed.LoadingItem;
import unnamed.SpecialListingAdapter;
import unnamed.SpecialTncItem;
import unnamed.SubListingItem;
import unnamed.StringUtils;

public class Sr2HotpotFragment extends NorviTixSuperFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SpecialListingAdapter adapter;
    private PoiModel poiModel;
    /**
     * True while a network call is in flight; the retry item checks it so a retry cannot start a
     * second request.
     */
    private boolean isRequesting;
    private boolean isPaidAccount;
    private int listingId = -1;
    /**
     * Set just before a listing lookup and cleared only by the retry item and the connection-error
     * button, which then call loadData; while it is true loadHotpotListing returns at once.
     */
    private boolean isLoading = false;
    private boolean isRefreshable = true;
    /**
     * Starts from the poi's saved state when a listing loads, then follows the result code from
     * Sr2Activity.
     */
    private boolean bookmarked = false;

    private View.OnClickListener headerClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            openSr2Activity();
        }
    };

    @Override
    public void initView() {
        // The poi is taken from the host activity only while none is set, so one already passed to
        // loadHotpotListing is kept.
        if(poiModel == null) {
            NorviTixSuperActivity activity = getNorviTixSuperActivity();
            poiModel = activity == null ? null : activity.getPoiModel();
            // Tracking errors are caught and logged, including the NullPointerException raised
            // when the poi is null, so setup still reaches the null check below.
            try {
                AnalyticsTracker.getInstance()
                        .trackEvent(activity, GAActionGroupEnum.SR2related.getGaTagName(),
                                GAActionNameEnum.POIGETHOTPOT.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + mRegionID + ";Sr:hotpot");
            }
            catch (Exception e) {
                Log.e("Error on track hotpot fragment",e);
            }
        }
        // Without a poi no adapter is created, so any later loadHotpotListing call only stores its
        // argument and returns.
        if(poiModel == null) {
            return;
        }
        isPaidAccount = poiModel.isPaidAccount;

        recyclerView = (RecyclerView)rootView.findViewById(R.id.sr2_special_recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout,false,true);

        adapter = new SpecialListingAdapter();
        // The retry item reloads only when no request is running, and clears isLoading first so
        // the guard in loadHotpotListing lets the call through.
        adapter.setRetryItem(new LoadingItem(new LoadingItem.OnRetryListener() {
            @Override
            public void onRetry() {
                if (!isRequesting) {
                    isLoading = false;
                    loadData();
                }
            }
        }));
        // A one-column vertical staggered grid lays the items out as a plain list.
        StaggeredGridLayoutManager slm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(slm);
        recyclerView.setAdapter(adapter);
        loadHotpotListing(poiModel);
    }

    /**
     * Stores the poi even when the adapter does not exist yet, so a call before initView only
     * records it. Otherwise it resolves the region's hotpot channel id, picks the first poi
     * listing on that channel, and requests that listing.
     */
    public void loadHotpotListing(PoiModel poiModel) {
        this.poiModel = poiModel;
        if(adapter == null) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        // If the country model or its channel config is missing, the exception is logged and
        // channelId stays -1.
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountryModel(mRegionID);
        int channelId = -1;
        try {
            channelId = countryModel.listingChannelIds.hotpot;
        } catch (Exception e) {
            Log.e("Error",e);
        }

        if(poiModel != null) {
            // Example: with hotpot channel 7 and listings on channels 3 and 7, listingId becomes
            // the second listing's id. If none match, listingId keeps its earlier value, which is
            // -1 on the first load, and no request is sent.
            for (SpModel listing : poiModel.listings) {
                if (listing.channelId == channelId) {
                    listingId = listing.listingId;
                    break;
                }
            }
        }

        if (listingId != -1) {
            Map<String, String> params = new HashMap<>();
            params.put("regionId", "" + mRegionID);
            params.put("listingType", "hotpot");
            params.put("listingId", String.valueOf(listingId));
            requestSpecialListing(params);
        }
    }

    @Override
    public void loadData() {
        if(poiModel != null) {
            loadHotpotListing(poiModel);
        }
    }

    /**
     * Fills the poi header with the door photo thumbnail, or a resized placeholder on an oval
     * background, and with the name followed by the district in parentheses, e.g. "Shop
     * (Central)". A tap on the header runs the given listener. The toolbar's elevation is set to
     * zero so the header sits flush under it.
     */
    private void bindPoiHeader(View.OnClickListener listener, PoiModel poiModel) {
        NorviTixSuperActivity activity = getNorviTixSuperActivity();
        ViewCompat.setElevation(activity.getToolbar(), 0);
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.poi_header);
        relativeLayout.setVisibility(View.VISIBLE);
        NetworkImageView doorPhotoView = (NetworkImageView) rootView.findViewById(R.id.poi_photo);
        TextView poiNameView = (TextView) rootView.findViewById(R.id.poi_name);

        if (poiModel.doorPhoto != null && poiModel.doorPhoto.getUrls() != null) {
            doorPhotoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            doorPhotoView.loadImageUrl(poiModel.doorPhoto.getUrls().getThumbnail());
        } else {
            Context context = doorPhotoView.getContext();
            FrameLayout parent = (FrameLayout)doorPhotoView.getParent();
            parent.setBackgroundResource(R.drawable.no_stroke_oval);
            // The placeholder uses one computed size for both width and height.
            doorPhotoView.setImageDrawable(DrawableUtil.getResizedDrawable(context, R.drawable.sr2_doorphoto,
                    ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(50)}, -1099337556, 1099337559, 50)).intValue(),
                    ((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(50)}, -1099337556, 1099337559, 50)).intValue()));
            doorPhotoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        if (!StringUtils.isEmpty(poiModel.name)) {
            String name = poiModel.name;
            if(poiModel.district != null && !StringUtils.isEmpty(poiModel.district.getName())) {
                name = name + " (" + poiModel.district.getName() + ")";
            }
            poiNameView.setText(name);
        }

        relativeLayout.setOnClickListener(listener);
    }

    private void requestSpecialListing(Map<String, String> params) {
        isRequesting = true;
        SpecialListingManager.getInstance().getSR2SpecialListing(getActivity(), params, new IResponseHandler<SR2SpecialListingModel>() {

            @Override
            public void onSuccess(int statusCode, int method, byte[] responseBody, SR2SpecialListingModel request) {
                // Both callbacks do nothing when isActive() is false, so views and state are left
                // untouched.
                if (com.norvitix.android.ui.activity.sr2.hotpot.Sr2HotpotFragment.this.isActive()) {
                    if (request != null) {
                        bookmarked = poiModel.isBookmarked;
                        //process response model here
                        adapter.clearItems();
                        // On each success the adapter is rebuilt from scratch, and items are added
                        // in display order: header item, coupons, categories, sub-listings, terms.
                        if(getArguments().getBoolean("special_Listing_sr1"))
                            bindPoiHeader(headerClickListener, poiModel);
                        // Because && binds tighter than ||, the head item is shown when there are
                        // photos, or when both the title and the body are non-empty.
                        if(request.getPremiumArticlePhotos() != null && request.getPremiumArticlePhotos().size() > 0 || !StringUtils.isEmpty(request.getPremiumArticleTitle()) && !StringUtils.isEmpty(request.getPremiumArticleBody()))
                            adapter.addItem(new SR2SpecialListingHeadItem(request, getActivity()));

                        if (request.getPoi() != null) {
                            PoiModel poi = request.getPoi();
                            // A single coupon item covers coupons, vouchers and booking-widget
                            // offers, and it is added when any of the three is non-empty.
                            if (poi.coupons != null && poi.coupons.size() > 0 || poi.vouchers != null && poi.vouchers.size() > 0 || poi.tmBookingWidget != null && poi.tmBookingWidget.availableOffers != null && poi.tmBookingWidget.availableOffers.size() > 0) {
                                adapter.addItem(new Sr2CouponItem(request.getPoiId(),  mRegionID,  poi.coupons, poi.tmBookingWidget == null ? null : poi.tmBookingWidget.availableOffers, poi.vouchers));
                            }
                        }
                        if (request.getPoi() != null || request.getListingCategories() != null)
                            adapter.addItem(new SR2HotpotCategoryItem(request));

                        if(request.getSubListing() != null && request.getSubListing().size() > 0) {
                            for (SR2SpecialListingModel.SubListing subListing: request.getSubListing()) {
                                adapter.addItem(new SubListingItem(subListing));
                            }
                        }
                        // On success the terms item is always the last entry.
                        adapter.addItem(new SpecialTncItem());
                    }

                    // Posting through the layout's message queue stops the refresh spinner on the
                    // UI thread.
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });

                    // A null response still ends the loading state and redraws, and the previous
                    // items stay in place because clearItems was skipped.
                    adapter.setLoading(false);
                    isRequesting = false;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, int method, Exception e, SR2SpecialListingModel request) {
                if (com.norvitix.android.ui.activity.sr2.hotpot.Sr2HotpotFragment.this.isActive()) {
                    adapter.setError(true);
                    swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    }
                    });
                    isRequesting = false;
                    adapter.notifyDataSetChanged();
                    //show message
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The connection-error button shows the spinner, clears isLoading and
                            // reloads, the same path the retry item takes.
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(true);
                                }
                            });
                            isLoading = false;
                            loadData();
                        }
                    });
                }
            }

        }, toString());
    }

    /**
     * Opens the full poi screen with the same arguments. onActivityResult matches request code
     * 2312 to pick up the bookmark change.
     */
    private void openSr2Activity() {
        Intent intent = new Intent(getActivity(), Sr2Activity.class);
        intent.putExtras(getArguments());
        startActivityForResult(intent, 2312);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result 1 = bookmarked, 0 = not bookmarked
        if (requestCode == 2312) {
            // Any other result code leaves bookmarked unchanged.
            // A plain cancel also clears the flag.
            if (resultCode == 1) {
                bookmarked = true;
            }else if (resultCode == Activity.RESULT_CANCELED) {
                bookmarked = false;
            }
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_special;
    }

    /**
     * Read by SR2HotpotActivity on back to choose its result code.
     */
    public boolean isBookmarked() {
        return bookmarked;
    }
}
