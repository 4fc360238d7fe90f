/*
 * Shared base for the booking list screens: it fetches pages of bookings for one country, shows
 * them in a RecyclerView with a load-more footer, and handles the empty, error and refresh states.
 * loadBookings sends the request tagged with this fragment's toString(). The response goes through
 * handleSuccess to handleBookings, which calls the subclass's onBookingsLoaded and sets the
 * footer, the empty view and a one-time region hint. The loading flag stops the footer from
 * starting a second request while one is pending, and refresh() resets bookings, bookingsModel and
 * the adapter before loading again. The host must be a MyBookingActivity, because onAttach casts
 * to it and initView uses it for the layout manager.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cpiz.android.bubbleview.BubbleStyle;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.manager.BookingManager;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot.RestaurantModel;
import com.norvitix.android.network.models.TMOfferModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.HomeCuisinesFragment;
import com.norvitix.android.ui.activity.offers.OfferDetailActivity;
import com.norvitix.android.ui.activity.profile.myBooking.bookingDetail.BookingDetailActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.reviews.editor.CreateReviewActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringUtils;
import unnamed.MultiTypeAdapter;
import unnamed.SearchKeyFilters;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import unnamed.RestaurantModelHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public abstract class MyBookingFragment extends NorviTixSuperFragment {

    public static final int BOOKING_TYPE_UPCOMING = 1;
    public static final int BOOKING_TYPE_PAST = 2;
    // number of bookings requested per page
    private static final int PAGE_SIZE = 20;

    protected RecyclerView recyclerView;
    protected MultiTypeAdapter adapter;
    protected View emptyLayout;
    protected TextView emptyTitleView;
    protected TextView emptyContentView;
    protected Button emptyButton;
    protected ImageView emptyIcon;
    protected List<BookingModel> bookings = new ArrayList<>();
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected MyBookingActivity bookingActivity;
    protected BookingsModel bookingsModel;
    /**
     * Views using this listener must carry a TMOfferModel tag; a null tag or an empty URL does
     * nothing, otherwise the URL is opened with a generic ACTION_VIEW intent.
     */
    protected View.OnClickListener offerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TMOfferModel offerModel = (TMOfferModel) view.getTag();
            if (offerModel != null && !StringUtils.isEmpty(offerModel.getUrl())) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(offerModel.getUrl()));
                startActivity(intent);
            }
        }
    };

    /**
     * The view tag must be a PoiModel; untagged views are ignored before the email-verification
     * check in openUploadPhoto runs.
     */
    protected View.OnClickListener uploadPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null) {
                return;
            }
            PoiModel poiModel = (PoiModel) view.getTag();
            openUploadPhoto(poiModel);
        }
    };

    /**
     * Same contract as the upload listener, but it leads to openCreateReview.
     */
    protected View.OnClickListener reviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() == null) {
                return;
            }

            PoiModel poiModel = (PoiModel) view.getTag();
            openCreateReview(poiModel);
        }
    };

    /**
     * True from the moment loadBookings sends a request until handleBookings or showError runs
     * while the fragment is active; the footer's loadMore checks it so that scrolling does not
     * queue duplicate requests.
     */
    private boolean loading = false;
    /**
     * Cleared the first time the region bubble is shown and never set again, so the hint appears
     * at most once per fragment instance.
     */
    private boolean showRegionHint = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the fragment takes part in the host's options menu.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // Uses bookingActivity, which onAttach assigns, so this only works after the fragment is
        // attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(bookingActivity));
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // The two flags go to a base-class helper not shown here; the layout is kept so that
        // refresh() and handleBookings can drive its spinner.
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);
        adapter = new MultiTypeAdapter();
        // The footer is the only paging trigger: when it is bound and no request is pending,
        // loadData asks for the next page.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!loading) {
                    loadData();
                }
            }
        }));

        recyclerView.addItemDecoration(new CommonItemDecoration(0, 8, 0, 8, true, getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_my_booking_listing;
    }

    /**
     * Subclass hook, called only when there is something to display; it receives the raw response,
     * which may be null when the adapter already holds items.
     */
    protected abstract void onBookingsLoaded(BookingsModel models);

    protected void loadBookings(ApiConstants.ApiMethod apiMethod) {
        // Without a network, no request is sent and loading stays unchanged; showError(-1) shows
        // either the full connection error or the footer, depending on whether any bookings are
        // held.
        if (!DeviceUtil.isNetworkAvailable(getContext())) {
            showError(-1);
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));

            return;
        }

        loading = true;

        // Cancels any pending request carrying this fragment's tag, the same tag passed below, so
        // an older page or another country's response cannot arrive after this one.
        NorviTixLegacyApiManager.getInstance().cancelRequest(this.toString());

        Map<String, String> params = buildQueryParams();

        BookingManager.getInstance().getMyBookingList(params, apiMethod, new IResponseHandler() {

            @Override
            public void onFailure(int requestCode, int statusCode, Exception error, Object models) {
                handleFailure(requestCode, statusCode, error, (BookingsModel) models);
            }

            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] t, Object models) {
                handleSuccess(requestCode, statusCode, t, (BookingsModel) models);
            }

            // A response is stale if the countryId it was requested with no longer matches the
            // fragment's current argument. For example, a request sent with "3" after the
            // arguments have switched to 5 compares "3" with "5", so refresh() discards everything
            // and reloads instead of showing the wrong country.
            public void handleSuccess(int requestCode, int statusCode, byte[] t, BookingsModel models) {
                // to prevent old data overwrite latest record when change country
                String countryId = params.get("countryId");
                if (!countryId.equals(getArguments().getInt("countryId", MyBookingFragment.this.mCountryId) + "")) {
                    refresh();
                } else {
                    bookingsModel = models;
                    handleBookings(models);
                }
            }

            public void handleFailure(int requestCode, int statusCode, Exception error, BookingsModel models) {
                showError(requestCode);
            }
        }, this.toString());
    }

    /**
     * The position extra is the booking's index in bookings, or -1 if it is not in the list.
     */
    protected void openBookingDetail(BookingModel bookingModel, int bookingType) {
        Intent intent = new Intent(bookingActivity, BookingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bookingId", bookingModel.getBookingId());
        bundle.putInt("bookingg_type", bookingType);
        bundle.putInt("edit_boking_position", bookings.indexOf(bookingModel));
        bundle.putInt("countryId", getArguments().getInt("countryId"));
        bundle.putString("gaTagLabelName", "Sr:MyBooking");
        intent.putExtras(bundle);
        // Type 2 (BOOKING_TYPE_PAST) only opens the detail view; any other type waits for a result
        // under request code 2001, presumably so edits can be reflected in the list.
        if (bookingType == 2) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, 2001);
        }
    }

    protected void openOffer(TMOfferModel offerModel) {
        Intent intent = new Intent(getActivity(), OfferDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("couponId", offerModel.getCouponId());
        bundle.putInt("regionId", offerModel.getRegionId());

        // transferCode and entityId are added only together and only when a transfer code is
        // present, so the receiver can test for transferCode alone.
        if (!StringUtils.isEmpty(offerModel.getTransferCode())) {
            bundle.putString("transferCode", offerModel.getTransferCode());
            bundle.putInt("entityId", offerModel.getEntityId());
        }

        intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * The country falls back to mCountryId when the arguments lack it. Only the page size is sent
     * here, so subclasses that override this supply any paging or filter fields.
     */
    protected Map<String, String> buildQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("countryId", "" + getArguments().getInt("countryId", mCountryId));
        params.put("rows", String.valueOf(PAGE_SIZE));

        return params;
    }

    private void handleBookings(BookingsModel data) {
        // Responses that arrive after the fragment is inactive are dropped without touching views,
        // and loading is left as it was.
        if (isActive()) {
            loading = false;

            if (adapter == null) {
                return;
            }

            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));

            // The list stays visible if this page has rows or earlier pages are already in the
            // adapter, so an empty later page does not replace loaded bookings with the empty
            // view.
            if ((data != null && data.data != null && !data.data.isEmpty()) || !adapter.getAdapterItems().isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);

                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }

                // A short page means the end of the data: 20 rows keep the footer so another page
                // can load, while 7 rows or a null list hide it. A null response keeps the footer.
                if (data != null && (data.data == null || data.data.size() < PAGE_SIZE)) {
                    adapter.setShowFooter(false);
                } else {
                    adapter.setShowFooter(true);
                }

                onBookingsLoaded(data);
                adapter.notifyDataSetChanged();
            } else {
                showEmptyView();
            }

            // hint once that bookings exist in another region
            if (data != null && null != data.countryBooking) {
                // Looks for the first non-null entry with bookings in a country other than
                // mCountryId; for example, counts {mCountryId: 4, other: 2} show the bubble under
                // the toolbar region button.
                for (BookingsModel.CountryBookingModel model : data.countryBooking) {
                    if (showRegionHint && null != model) {
                        if (model.countryId != mCountryId && model.count > 0) {
                            showRegionHint = false;
                            new BubbleMaker(getActivity(), getResources().getString(R.string.booking_mybooking_switch_region_hint))
                                    .make(getActivity().findViewById(R.id.toolbar_region_button), BubbleStyle.ArrowDirection.Up, 0);
                            break;
                        }
                    }
                }
            }
        }
    }

    private void showError(int requestCode) {
        if (isActive()) {
            // With nothing loaded, a full connection-error view is shown whose retry reloads and,
            // on a MyBookingActivity host, calls refreshStanding; with data present, only the
            // footer is shown so the list stays in place.
            if (bookings.size() == 0) {
                showConnectionError(requestCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(true);
                            }
                        });
                        loadData();
                        Activity activity = getActivity();
                        if (activity instanceof MyBookingActivity) {
                            ((MyBookingActivity) activity).refreshStanding();
                        }
                    }
                });
            } else {
                adapter.setFooterVisible(true);
            }

            // The spinner and the adapter refresh are posted to the layout's queue so they run
            // after the current layout pass.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.notifyDataSetChanged();
                }
            });


            loading = false;
        }
    }

    /**
     * Views are looked up and the button listener is attached only on the first call; later calls
     * just show the layout and reset its texts and icon.
     */
    protected void showEmptyView() {
        recyclerView.setVisibility(View.GONE);

        if (emptyLayout == null) {
            emptyLayout = rootView.findViewById(R.id.no_result_layout);
            emptyTitleView = rootView.findViewById(R.id.no_result_title);
            emptyContentView = rootView.findViewById(R.id.content);
            emptyIcon = rootView.findViewById(R.id.no_result_icon);
            emptyButton = rootView.findViewById(R.id.btn);

            emptyButton.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), Sr1ListActivity.class);
                Bundle bundle = new Bundle();
                // The button opens the list screen with a single reservation filter parsed from a
                // fixed query and a region id resolved from this fragment's country. The same
                // value goes under both region keys.
                List lastSearchKeys = SearchKeyFilters.searchKeysFromMap(HomeCuisinesFragment.parseQuery("tmReservation=true"));
                bundle.putParcelableArrayList("searchKey", new ArrayList<>(lastSearchKeys));
                bundle.putInt("TEMP_REGION_ID_KEY", RegionManager.getInstance(getActivity().getApplicationContext()).getRegionIdByCountryId(getArguments().getInt("countryId", mCountryId)));
                bundle.putInt("regionId", RegionManager.getInstance(getActivity().getApplicationContext()).getRegionIdByCountryId(getArguments().getInt("countryId", mCountryId)));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            });

        }
        emptyLayout.setVisibility(View.VISIBLE);
        emptyTitleView.setText(R.string.empty_booking_title);
        emptyContentView.setText(R.string.empty_booking_message);
        emptyButton.setText(R.string.empty_booking_action);
        emptyIcon.setImageResource(R.drawable.emptypage_booking);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails for any other host, which makes MyBookingActivity a hard requirement.
        this.bookingActivity = (MyBookingActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity; initView and
        // openUploadPhoto need it to be non-null.
        this.bookingActivity = null;
    }

    /**
     * Does nothing before initView has created the refresh layout. Otherwise it clears the list
     * and the adapter, then shows the spinner and loads from the start.
     */
    public void refresh () {
        if (swipeRefreshLayout != null) {
            bookingsModel = null;
            bookings.clear();
            if (adapter != null) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
            removeConnectionError();
            loadData();
        }
    }

    private void openCreateReview(final PoiModel poi) {
        // The callback runs only once the user's email is verified. The restaurant model goes both into the
        // bundle and into RestaurantModelHolder.
        new CheckEmailVerificationStatusDelegate(((MyBookingActivity) getActivity()).getCountryId(), ProfileStore.getSsoUserId(), (NorviTixSuperActivity) getActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
            @Override
            public void callback(String msg, int statusCode) {
                Intent i = new Intent(getActivity(), CreateReviewActivity.class);
                RestaurantModel restaurantModel = RestaurantModel.createModelFromPoiModel(poi);
                Bundle bundle = new Bundle();
                bundle.putString(CreateReviewActivity.EXTRA_ENTRANCE_TYPE, "MyOr");
                bundle.putParcelable("PARAM_RESTAURANT_MODEL_KEY", restaurantModel);
                bundle.putInt("TEMP_REGION_ID_KEY", poi.regionId);
                bundle.putInt("regionId", poi.regionId);
                RestaurantModelHolder.getInstance().setRestaurantModel(restaurantModel);
                i.putExtras(bundle);
                // Started from the host activity, not the fragment, so request code 123 comes back
                // to the activity's onActivityResult.
                getActivity().startActivityForResult(i, 123);
            }

            @Override
            public void onCanceled() {
                // Keeps the interface's default cancel behaviour; nothing is launched if
                // verification is cancelled.
                CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
            }

        });
    }

    private void openUploadPhoto(final PoiModel poi) {
        new CheckEmailVerificationStatusDelegate(((MyBookingActivity) getActivity()).getCountryId(), ProfileStore.getSsoUserId(), (NorviTixSuperActivity) getActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
            @Override
            public void callback(String msg, int statusCode) {
                // The model is stored in RestaurantModelHolder before launch because this intent
                // carries only region ids and flags, not the restaurant itself.
                RestaurantModel restaurantModel = RestaurantModel.createModelFromPoiModel(poi);
                RestaurantModelHolder.getInstance().setRestaurantModel(restaurantModel);
                Intent pictureIntent = new Intent(getActivity(), UploadPhotoListActivity.class);
                pictureIntent.putExtra("TEMP_REGION_ID_KEY", poi.regionId);
                pictureIntent.putExtra("regionId", poi.regionId);
                pictureIntent.putExtra("GASource", "sr2");
                pictureIntent.putExtra("no_exit", true);
                // Launched with no result request, so the list is not reloaded after photos are
                // uploaded.
                bookingActivity.startActivity(pictureIntent);
            }

            @Override
            public void onCanceled() {
                CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
            }

        });
    }

}
