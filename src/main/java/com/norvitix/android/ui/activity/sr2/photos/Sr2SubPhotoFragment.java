/*
 * Shows one photo category of a place as a paged, two-column grid inside a parent photo fragment,
 * with an ad banner at the top. initView builds the adapter only when the host activity supplies a
 * place. performLoadData then requests PAGE_SIZE rows starting at the number of photos already
 * held, appends them, and shares the list through PhotoManager and a local broadcast, both keyed
 * by this fragment's hashCode. ReelActivity gets the same list, key and pagingHelper, and onResume
 * picks up photos stored under that key when pagingHelper reports a change. An
 * UPDATE_POSITION_ACTION broadcast with the same key loads another page, and isLoading keeps it
 * and the load-more item from starting overlapping requests.
 */
package com.norvitix.android.ui.activity.sr2.photos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.SR2PhotoListManager;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PhotoRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.NotLoadingUntilAllowedFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.StringUtils;
import unnamed.PhotoManager;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import unnamed.Navigation1;
import unnamed.FontLoadingStrategy;
import unnamed.ImageLoadingTimeControllerListener;
import unnamed.UploadPhotoManager;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.FormatUtils;
import unnamed.AdBannerItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.PhotoListItem;
import com.norvitix.android.ui.activity.sr2.overview.Sr2ADPrepareItem;
import unnamed.RNLocalizeModule;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2FirstItem;
import unnamed.AnalyticsHost;
import unnamed.AnalyticsTracker;

/**
 * Implements ADManager.SearchConditionProvider so the ad banner can ask for ad unit ids and
 * place-based targeting, and ImageLoadingTimeControllerListener, whose onCallback only replaces
 * poiModel.
 */
public class Sr2SubPhotoFragment extends NotLoadingUntilAllowedFragment implements ImageLoadingTimeControllerListener, ADManager.SearchConditionProvider {

    /**
     * Rows asked for per request. A response shorter than this marks the last page, and
     * getPageCount divides the adapter size by it.
     */
    public static final int PAGE_SIZE = 15;
    private static final String TAG = "Sr2SubPhotoFragment";
    private NorviTixRecyclerViewAdapter adapter;
    /**
     * Loaded photos in server order. Its size is the next request's startat offset, and
     * photoClickListener reads it by the index stored in each item's view tag.
     * syncPhotosFromManager can replace it with the list held by PhotoManager.
     */
    private ArrayList<PhotoModel> photos = new ArrayList();
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The view tag holds the photo's index in photos. The whole list, that index, pagingHelper and
     * this fragment's hashCode go to ReelActivity, so it shares the paging state and the
     * PhotoManager key. The event is tracked before the null check on getActivity.
     */
    private final View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            PhotoModel photo = photos.get(position);
            AnalyticsTracker.getInstance().trackEvent(
                    getActivity(),
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + photo.getPoiId() + "; CityID:" + regionId + "; PhotoID:" + photo.getPhotoId() + "; Sr:sr2; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);

            if (getActivity() != null)
                ReelActivity.launchWithList(getActivity(), Sr2SubPhotoFragment.this.hashCode(), photos, null, FontLoadingStrategy.Sr2.INSTANCE, position, null, pagingHelper, null, false, photoType.getGASr(), null);
        }
    };
    /**
     * The user sits under tag R.id.model, and an optional Integer under R.id.media_id. Only users
     * with an SSO id open a profile. The place id is sent only when poiModel is set.
     */
    private final View.OnClickListener userClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            User user = (User) v.getTag(R.id.model);
            if (user.getSsoUserId() != null) {
                RNLocalizeModule.openProfile(getActivity(), user.getSsoUserId(), "SR2", "" + user.getUserId(), poiModel != null ? "" + poiModel.poiId : null, v.getTag(R.id.media_id) instanceof Integer ? "" + (Integer) v.getTag(R.id.media_id) : null, null);
            }
        }
    };
    /**
     * Stays ALL until setPhotoType is called, and ALL adds no filter to the request.
     */
    private UpLoadPhotoType photoType = UpLoadPhotoType.ALL;
    private Navigation1 pagingHelper;
    private int totalCount;
    private PoiModel poiModel;
    /**
     * Set true just before a request and cleared when a response is handled. The refresh receiver
     * and the load-more item both skip loading while it is set.
     */
    private boolean isLoading = false;
    /**
     * Null until initView runs with a place. performLoadData inserts it once, at the top of the
     * adapter.
     */
    private AdBannerItem adItem = null;
    private boolean isPaidAccount;
    /**
     * Acts only on intents whose "hashcode" extra equals this fragment's hashCode. A missing extra
     * reads as 0. It also reports the tab to a Sr2PhotoFragment parent before loading the next
     * page.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Sr2SubPhotoFragment.this.hashCode() == intent.getIntExtra("hashcode", 0)) {
                if (!isLoading) {
                    if (getParentFragment() instanceof Sr2PhotoFragment)
                        ((Sr2PhotoFragment) getParentFragment()).trackPhotoTab(((Sr2PhotoFragment) getParentFragment()).indexOfType(photoType.value()), true);
                    loadData();
                }
            }
        }
    };
    /**
     * Starts from the inherited mRegionID and is replaced in initView by the "regionId" argument,
     * which falls back to the same value.
     */
    private int regionId = mRegionID;

    @Override
    public void onCallback(Object data) {
        setPoiModel((PoiModel) data);
    }



    /**
     * Counts pages from the adapter size, ad items and footer included. A remainder above 4 adds a
     * page, and the result is at least 1. For example, 20 items give 1 + 1 = 2, 17 give 1, and 3
     * give 1. Any exception, such as a null adapter, gives 1.
     */
    public int getPageCount() {
        int pages = -1;
        try {
            pages = adapter.getItemCount() / PAGE_SIZE;
            if (adapter.getItemCount() % PAGE_SIZE > 4) {
                pages++;
            }
            if (pages == 0)
                pages = pages + 1;
        } catch (Exception e) {
            pages = 1;
        }
        return pages;
    }

    @Override
    public void onDestroyView() {
        // Undoes what initView set up, so a rebuilt view does not register the receiver twice.
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        super.onDestroyView();
    }

    @Override
    public void initView() {

        // Registered before the poiModel check, so the receiver exists even when no adapter is
        // built. onDestroyView removes it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, new IntentFilter("UPDATE_POSITION_ACTION"));

        // With no place, the rest of setup is skipped, adapter stays null and performLoadData
        // returns at once.
        poiModel = getNorviTixSuperActivity().getPoiModel();
        regionId = getArguments().getInt("regionId", mRegionID);
        // Built even without a place, using "0" as the place id, so later calls on pagingHelper do
        // not see null.
        pagingHelper = new Navigation1("" + PAGE_SIZE, poiModel != null ? String.valueOf(poiModel.poiId) : "0", regionId, requireContext());

        if (poiModel != null) {

            isPaidAccount = poiModel.isPaidAccount;

            // Only the first id is used. An empty list leaves the banner with an empty id.
            ArrayList<String> ids = getAdUnitIds();

            String admobAdUnitId = "";

            if (ids.size() > 0) {
                admobAdUnitId = ids.get(0);
            }
            SearchConditionObject searchCondition = getSearchCondition();
            adItem = new AdBannerItem(admobAdUnitId, 0, searchCondition, regionId, ProfileStore.isEnableNonPersonalAds(), GaAppLifecycleObserver.getInstance());
            recyclerView = (RecyclerView) rootView.findViewById(R.id.all_recycler_view);
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
            setupSwipeRefreshLayout(swipeRefreshLayout, false, true);


            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NorviTixRecyclerViewAdapter();
            // The load-more footer calls loadMore when it is reached. It uses the same isLoading
            // guard and tab tracking as refreshReceiver.
            adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
                @Override
                public void loadMore() {
                    if (!isLoading) {
                        if (getParentFragment() instanceof Sr2PhotoFragment)
                            ((Sr2PhotoFragment) getParentFragment()).trackPhotoTab(((Sr2PhotoFragment) getParentFragment()).indexOfType(photoType.value()), true);
                        loadData();
                    }
                }
            }));
            recyclerView.setAdapter(adapter);
            if (recyclerView != null && scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
            // Calls onScrolled with zero deltas so scroll-driven work runs once for a page that is
            // already visible.
            if (getUserVisibleHint())
                recyclerView.onScrolled(0, 0);
        }
    }

    public void setPhotoType(Sr2PhotoFragment.SubPhotoType type) {
        // Goes through the int value, so a SubPhotoType value with no matching constant becomes
        // ALL.
        photoType = Sr2SubPhotoFragment.UpLoadPhotoType.valueOf(type.getValue());
    }

    /**
     * Builds the same filter that performLoadData sends, as a text suffix. INSIDE gives
     * ";PhotoTypeId:2,3", OFFICIAL gives ";source:restaurant", FOOD gives ";PhotoTypeId:1" and ALL
     * gives "".
     */
    public String getPhotoTypeParam() {
        StringBuilder sb = new StringBuilder();
        if (photoType != UpLoadPhotoType.ALL) {
            if (photoType == UpLoadPhotoType.INSIDE) {
                sb.append(";PhotoTypeId:");
                sb.append(UpLoadPhotoType.INSIDE.value());
                sb.append(",");
                sb.append(UpLoadPhotoType.OUTSIDE.value());
            } else if (photoType == UpLoadPhotoType.OFFICIAL) {
                sb.append(";source:restaurant");
            } else {
                sb.append(";PhotoTypeId:");
                sb.append(photoType.value());
            }
        }
        return sb.toString();
    }


    @Override
    public void performLoadData() {
        // The adapter is null when initView found no place.
        if (adapter == null)
            return;


        // The ad item and the two Sr2ADPrepareItem placeholders are inserted only while the check on
        // adItem is false, so later pages do not add them again. notifyItemRangeChanged(0, 3)
        // covers those three items.
        if (!adapter.contains(adItem)) {
            adapter.add(0, adItem);
            adapter.add(0, new Sr2ADPrepareItem());
            adapter.add(0, new Sr2ADPrepareItem());
            adapter.notifyItemRangeChanged(0, 3);
        }

        // Set before the request goes out, so a second trigger while waiting is ignored.
        isLoading = true;
        Map<String, String> params = new HashMap();

        // Offset paging: after two full pages, photos holds 30 and the request asks for rows 30 to
        // 44.
        params.put("startat", "" + photos.size());
        params.put("rows", String.valueOf(PAGE_SIZE));
        params.put("poiid", poiModel != null ? String.valueOf(poiModel.poiId) : "0");
        params.put("regionId", "" + regionId);
        // pagingHelper gets the current list before the request, the same list that is handed to
        // ReelActivity.
        pagingHelper.setShownPhotos(photos);
        // The INSIDE tab also asks for OUTSIDE photos, giving "2,3". OFFICIAL filters by source
        // instead of type.
        if (photoType != UpLoadPhotoType.ALL) {
            if (photoType == UpLoadPhotoType.INSIDE) {
                params.put("PhotoTypeId", UpLoadPhotoType.INSIDE.value() + "," + UpLoadPhotoType.OUTSIDE.value());
            } else if (photoType == UpLoadPhotoType.OFFICIAL) {
                params.put("source", "restaurant");
            } else {
                params.put("PhotoTypeId", "" + photoType.value());
            }
        }
        // Both callbacks cast the parsed object to PhotoRootModel and pass it to the private
        // handlers below.
        SR2PhotoListManager.getInstance().getSR2PhotoList(getActivity(), params, new IResponseHandler() {

            @Override
            public void onSuccess(int callerId, int statusCode, byte[] response, Object parsedResponse) {
                handleSuccess(callerId, statusCode, response, (PhotoRootModel) parsedResponse);
            }

            @Override
            public void onFailure(int callerId, int statusCode, Exception error, Object parsedErrorResponse) {
                handleFailure(callerId, statusCode, error, (PhotoRootModel) parsedErrorResponse);
            }

            private void handleFailure(int callerId, int statusCode, Exception error, PhotoRootModel parsedErrorResponse) {
                // The response can arrive after the fragment has left its host, and nothing is
                // touched then.
                if (!isActive())
                    return;
                // When nothing has loaded yet, the request is sent again right away. isLoading
                // stays true, and the ad rows are not added again because adItem is already in the
                // adapter.
                if (totalCount == 0) {
                    Sr2SubPhotoFragment.this.performLoadData();
                } else {
                    // Once some photos have loaded, a failure shows the retry footer, stops the
                    // spinner and clears isLoading.
                    adapter.setShowRetry(true);
                    // Posting runs setRefreshing on the view's message queue, after any pending
                    // layout.
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    isLoading = false;
                    adapter.notifyDataSetChanged();
                }
            }

            public void handleSuccess(int callerId, int statusCode, byte[] response, PhotoRootModel data) {

                if (!isActive())
                    return;
                if (adapter == null)
                    return;
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                // A short page ends paging. For example, 9 results hide the footer. Exactly 15
                // results keep it, and the next request may then return none.
                if (data == null || data.results == null || data.results.size() < PAGE_SIZE) {
                    adapter.setShowLoadMore(false);
                    pagingHelper.setHasMore(false);
                } else {
                    adapter.setShowLoadMore(true);
                    pagingHelper.setHasMore(true);
                }
                if (data != null) {
                    // A zero or missing count keeps the last positive total instead of resetting
                    // it.
                    totalCount = data.count > 0 ? data.count : totalCount;
                    notifyParentPhotoType();
                    if (data.results != null) {
                        // Added to photos first, because updateItems works out its start index
                        // from the sizes after the append.
                        photos.addAll(data.results);
                        updateItems(data.results);
                    }
                }
                // Broadcast after the append, so listeners that read PhotoManager see the new
                // photos.
                broadcastDataUpdated();
                isLoading = false;
                adapter.notifyDataSetChanged();
            }
        }, toString());
    }


    private void notifyParentPhotoType() {
        if (getParentFragment() instanceof Sr2PhotoFragment) {
            ((Sr2PhotoFragment) getParentFragment()).updateTitle(Sr2PhotoFragment.SubPhotoType.Companion.fromValue(photoType.value()));
        }
    }

    /**
     * Stores the list under this fragment's hashCode, the key ReelActivity got, then announces it
     * with the same key as the "hashcode" extra.
     */
    private void broadcastDataUpdated() {
        PhotoManager.getInstance().putPhotos(hashCode(), photos);
        Intent intent = new Intent("BROADCAST_IMAGE_DATA_UPDATED");
        intent.putExtra("hashcode", hashCode());
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    private void updateItems(List<PhotoModel> added) {
        // Appends an item for each new photo, tagged with its index in photos. For example, 30
        // photos after adding 15 gives pos 15, and items 15 to 29 are added.
        int pos = photos.size() - added.size();

        for (int i = pos; i < photos.size(); i++) {
            PhotoModel p = photos.get(i);
            addPhotoItem(p, i);
        }

        // Reached only when no photos have loaded. clearAll also removes the ad banner and its
        // placeholders, leaving just the empty-state item.
        if (photos.size() == 0) {
            adapter.clearAll();

            String emptyString = getString(R.string.empty_photo_message);
            String buttonString = getString(R.string.empty_photo_action);
            int drawableId = R.drawable.emptypage_photo;

            // The video tab swaps in its own text and icon. Every other tab uses the photo
            // wording.
            if (photoType == UpLoadPhotoType.VIDEO) {
                emptyString = getString(R.string.empty_video_message);
                buttonString = getString(R.string.empty_video_button);
                drawableId = R.drawable.video_emptyicon;
            }

            // The official-photos tab passes no listener, so it has no upload action.
            View.OnClickListener buttonListener = UpLoadPhotoType.OFFICIAL != photoType ?
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Guests go to login, limited to email registration, instead of the
                            // upload flow.
                            if (AuthStore.getIsGuest()) {
                                Intent toOpenLogin = new Intent(getActivity(), ORLoginActivity.class);
                                toOpenLogin.putExtra("registerEmailOnly", true);
                                getActivity().startActivity(toOpenLogin);
                            } else {
                                // The country comes from the place's region, so this path needs
                                // poiModel to be set.
                                int countryId = RegionManager.setCustomHttpHeaders(getActivity().getApplicationContext()).getCountryModel(poiModel.regionId).countryId;
                                // The upload list opens from the delegate's callback, which is
                                // after the email verification check and not directly on the
                                // click.
                                new CheckEmailVerificationStatusDelegate(countryId, ProfileStore.getSsoUserId(), getNorviTixSuperActivity(), new CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback() {
                                    @Override
                                    public void callback(String event, int unResubmittedCount) {
                                        // UploadPhotoManager gets the place before the upload
                                        // activity starts.
                                        RestaurantTipsWithKeywordModelRoot.RestaurantModel poi = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(poiModel);
                                        UploadPhotoManager.getInstance().setRestaurant(poi);
                                        Intent intent = new Intent(getActivity(), UploadPhotoListActivity.class);
                                        intent.putExtra("GASource", "sr2");
                                        intent.putExtra("no_exit", true);
                                        intent.putExtra("canSelectVideo", ((Boolean) FormatUtils.dispatch(new Object[]{Integer.valueOf(regionId)}, 1810852998, -1810852997, regionId)).booleanValue());
                                        getActivity().startActivity(intent);
                                    }

                                    @Override
                                    public void onCanceled() {
                                        // Cancelling falls back to the interface's default
                                        // handling.
                                        CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback.super.onCanceled();
                                    }
                                });
                            }
                        }
                    }
                    : null;

            adapter.add(new Sr2FirstItem(drawableId, emptyString, buttonString, buttonListener));
        }
    }

    /**
     * pos is the photo's index in photos. The flag built from photoType is false only on the
     * official-photos tab.
     */
    private void addPhotoItem(PhotoModel model, int pos) {

        adapter.add(new PhotoListItem(
                hashCode(),
                model,
                pos,
                photoClickListener,
                false,
                photoType != UpLoadPhotoType.OFFICIAL,
                userClickListener));
    }

    /**
     * With a comma in the format and both parts present, the address is formatted with address
     * first and district second. Otherwise the district and address are joined with no separator.
     * For example, "Central" and "1 Main St" give "Central1 Main St", and null parts become empty.
     * A null poiModel throws.
     */
    public String formatAddress(PoiModel poiModel) {
        String format = getString(R.string.sr2_address_format);
        String address;
        if (format.contains(",") && poiModel.district != null && !StringUtils.isEmpty(poiModel.district.getName())
                && !StringUtils.isEmpty(poiModel.address)) {
            address = String.format(format, poiModel.address, poiModel.district.getName());
        } else {
            address = "";
            address += (poiModel.district != null && poiModel.district.getName() != null) ? poiModel.district.getName() : "";
            address += poiModel.address != null ? poiModel.address : "";
        }
        return address;
    }

    public void setPoiModel(PoiModel poiModel) {
        this.poiModel = poiModel;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_sub_photo;
    }


    @Override
    public ArrayList<String> getAdUnitIds() {
        ArrayList<String> ids = new ArrayList<>();

        try {
            if (getResources().getBoolean(R.bool.is_hms)) {
                if (regionId == 0) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        ids.add("s057ckm5xi");
                    } else {
                        ids.add("v1aqln3r8x");
                    }
                } else if (regionId == 1) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        ids.add("g8hkm0i4mw");
                    } else {
                        ids.add("s5549xtwaj");
                    }
                } else if (mCountryId == 2) {
                    if (!getResources().getBoolean(R.bool.is_production)) {
                        ids.add("e6y1n9w1ux");
                    } else {
                        ids.add("e5r37dnd0u");
                    }
                }
            } else {
                // Ad unit id is read from a static field of a class resolved at runtime
                String ad_UNit_Id = isPaidAccount ? "" : (String) ((Class) BaseActivity.getAuthRequestContext(36 - Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getPressedStateDuration() >> 16), KeyEvent.normalizeMetaState(0))).getField("AnimationQueue").get(null);
                ids.add(ad_UNit_Id);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
        return ids;
    }

    @Override
    public SearchConditionObject getSearchCondition() {
        // Each list on the place becomes a comma-joined id string. For example, amenities with
        // category ids 3 and 7 give AmtID "3,7". With no place, only DedicatedPromotionId can be
        // set.
        SearchConditionObject searchCondition = new SearchConditionObject();

        if (getActivity() != null) {
            // Read only while the fragment is attached to an activity.
            searchCondition.DedicatedPromotionId = getArguments().getString("dedicatedPromotionId");
        }
        if (poiModel != null) {
            searchCondition.PoiID = "" + poiModel.poiId;
            searchCondition.PriceRangeID = "" + poiModel.priceRangeId;
        }
        if (poiModel != null && poiModel.amenities != null) {

            ArrayList<String> selectedAmenitiesId = new ArrayList();

            for (PoiModel.AmenityModel t : poiModel.amenities) {
                selectedAmenitiesId.add("" + t.categoryId);
            }

            searchCondition.AmtID = StringUtils.join(selectedAmenitiesId, ',');
        }
        if (poiModel != null && poiModel.dishes != null) {

            ArrayList<String> selectedDishesId = new ArrayList();

            for (PoiModel.DishModel t : poiModel.dishes) {
                selectedDishesId.add("" + t.categoryId);
            }

            searchCondition.DishID = StringUtils.join(selectedDishesId, ',');
        }
        if (poiModel != null && poiModel.district != null) {
            searchCondition.DistID = "" + poiModel.district.getDistrictId();
        }
        if (poiModel != null && poiModel.cuisines != null) {
            ArrayList<String> selectedCuisinesId = new ArrayList();
            for (PoiModel.CuisinesModel t : poiModel.cuisines) {
                selectedCuisinesId.add("" + t.categoryId);
            }
            searchCondition.CsnID = StringUtils.join(selectedCuisinesId, ',');

        }
        if (poiModel != null && poiModel.promotions != null) {
            ArrayList<String> selectedPromotionsId = new ArrayList();
            for (PoiModel.PromotionModel t : poiModel.promotions) {
                selectedPromotionsId.add("" + t.promotionId);
            }
            searchCondition.PromotionId = StringUtils.join(selectedPromotionsId, ',');

        }
        if (poiModel != null && poiModel.conditions != null) {
            ArrayList<String> selectedPositiveNegativesId = new ArrayList();
            for (PoiModel.ConditionModel t : poiModel.conditions) {
                selectedPositiveNegativesId.add("" + t.conditionId);
            }
            searchCondition.ConditionId = StringUtils.join(selectedPositiveNegativesId, ',');
        }

        return searchCondition;
    }

    /**
     * Holds the last positive server count, or the list size after syncPhotosFromManager.
     */
    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the tab becomes visible, the host's analytics manager is told the page is shown and
        // the grid gets a zero scroll.
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("visible: " + photoType + " -> " + isVisibleToUser);
        if (getActivity() instanceof AnalyticsHost.Provider && isVisibleToUser) {
            ((AnalyticsHost.Provider) getActivity()).getManager().onPageShown(hashCode());
            if (recyclerView != null)
                recyclerView.onScrolled(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof AnalyticsHost.Provider) {
            if (getUserVisibleHint()) {
                ((AnalyticsHost.Provider) getActivity()).getManager().onPageShown(hashCode());
                if (recyclerView != null)
                    recyclerView.onScrolled(0, 0);
            }
        }
        syncPhotosFromManager();
    }

    /**
     * Brings in photos stored in PhotoManager under this fragment's key since the last sync. Items
     * are appended from pagingHelper's shown count onward. For example, with a shown count of 30
     * and 45 stored photos, items 30 to 44 are added, and then the total and the parent title are
     * updated.
     */
    private void syncPhotosFromManager() {
        List<PhotoModel> photosFromManager = PhotoManager.getInstance().getPhotos(hashCode());
        // getAndSet(false) reads the change flag and clears it, so the same photos are not
        // appended twice.
        if (pagingHelper.photosChanged().getAndSet(false)) {
            int posn = pagingHelper.getShownCount();
            // The cast needs PhotoManager to hold an ArrayList for this key.
            photos = (ArrayList<PhotoModel>) photosFromManager;
            while (posn < photos.size()) {
                addPhotoItem(photos.get(posn), posn);
                posn++;
            }
            totalCount = photos.size();
            notifyParentPhotoType();
            pagingHelper.setShownPhotos(photos);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof AnalyticsHost.Provider) {
            ((AnalyticsHost.Provider) getActivity()).getManager().onPageHidden(hashCode());
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw rethrow(t)" to satisfy flow
        // analysis.
        throw (T) thrown;
    }

    /**
     * Each constant's value is what performLoadData sends as PhotoTypeId, except for ALL, which
     * sends no filter, and OFFICIAL, which filters by source. No constant has the value 5, and
     * VIDEO uses -1.
     */
    public enum UpLoadPhotoType {
        ALL(0),
        FOOD(1),
        INSIDE(2),
        OUTSIDE(3),
        OTHERS(4),
        BILL(6),
        MENU(7),
        OFFICIAL(8),
        POPULAR(9),
        VIDEO(-1);

        private int value;

        UpLoadPhotoType(int value) {
            this.value = value;
        }

        /**
         * An int overload beside the built-in valueOf(String). Values with no match, 5 included,
         * give ALL.
         */
        public static UpLoadPhotoType valueOf(int value) {
            switch (value) {
                case 0:
                    return ALL;
                case 1:
                    return FOOD;
                case 2:
                    return INSIDE;
                case 3:
                    return OUTSIDE;
                case 4:
                    return OTHERS;
                case 6:
                    return BILL;
                case 7:
                    return MENU;
                case 8:
                    return OFFICIAL;
                case 9:
                    return POPULAR;
                case -1:
                    return VIDEO;
            }
            return ALL;
        }

        /**
         * The label passed to ReelActivity. INSIDE maps to "decor", and OUTSIDE, OTHERS, BILL,
         * OFFICIAL and POPULAR all map to "others".
         */
        public String getGASr() {
            if (this == ALL) {
                return "all";
            } else if (this == VIDEO) {
                return "video";
            } else if (this == FOOD) {
                return "food";
            } else if (this == MENU) {
                return "menu";
            } else if (this == INSIDE) {
                return "decor";
            } else {
                return "others";
            }
        }

        public int value() {
            return value;
        }

    }
}
