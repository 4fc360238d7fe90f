/*
 * Shows a restaurant's menu photos in a two-column staggered grid, loaded from the server 20 at a
 * time. initView takes the POI from the host activity, builds an ad banner request from its
 * attributes and sets up an adapter whose load-more row calls loadData. performLoadData puts the
 * ad rows at the top the first time, then asks for the next page, using the row count minus those
 * header rows as the offset. Each response appends to the shared photos list and the adapter and
 * clears the isLoading flag. If no photos arrive, an empty-state row replaces everything, and its
 * action leads to login or to the menu upload screen.
 */
package com.norvitix.android.ui.activity.sr2.menu;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.ad.GaAppLifecycleObserver;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.SR2PhotoListManager;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PhotoRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.sr2.NotLoadingUntilAllowedFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.activity.sr1.list.photo.Sr1PhotoItem;
import unnamed.StringUtils;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.sr2.overview.Sr2ADPrepareItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.sr2.reviews.Sr2FirstItem;
import unnamed.AdBannerItem;
import unnamed.RNLocalizeModule;
import unnamed.GenericCallback;
import unnamed.AdUnitPaths;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.network.models.User;
import android.content.Intent;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.uploadPhoto.UpLoadPhotoType;
import com.norvitix.android.ui.activity.uploadPhoto.UploadPhotoListActivity;
import com.norvitix.android.ui.activity.member.CheckEmailVerificationStatusDelegate;
import unnamed.UploadPhotoManager;

/**
 * Shared by the grid, the click listeners and the response handler; the nested click handler reads
 * poiModel directly.
 */
public class Sr2MenuFragment extends NotLoadingUntilAllowedFragment implements GenericCallback {
    // total number of menu photos reported by the server
    public int AudioAttributesCompatParcelizer;

    /**
     * Created only when initView finds a POI, so a null adapter means nothing was set up and
     * loading is skipped.
     */
    NorviTixRecyclerViewAdapter adapter;
    private boolean isPaidAccount;
    /**
     * Set before a request is sent and cleared in both response paths; loadMore does nothing while
     * it is true, so pages are never requested twice at once.
     */
    boolean isLoading = false;
    PoiModel poiModel;
    /**
     * Every photo loaded so far, in server order; the position given to each grid item and the
     * index in a clicked view's tag both point into this list.
     */
    final List<PhotoModel> photos = new ArrayList<>();
    /**
     * Ad banner row, null until initView runs; performLoadData tests for it in the adapter to
     * decide whether the header rows are already there.
     */
    private AdBannerItem request = null;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Logs a photo-detail event with POI, region, photo, language and app version, then opens the
     * full-screen viewer on the clicked photo.
     */
    final View.OnClickListener photoClickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            // Expects the clicked view's tag to be an Integer index into photos; a missing or
            // non-Integer tag throws here.
            PhotoModel photoModel = Sr2MenuFragment.this.photos.get(((Integer) view.getTag()).intValue());
            AnalyticsTracker.getInstance().trackEvent(Sr2MenuFragment.this.getActivity(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), new StringBuilder("POIID:").append(photoModel.getPoiId()).append("; CityID:").append(Sr2MenuFragment.this.mRegionID).append("; PhotoID:").append(photoModel.getPhotoId()).append("; Sr:sr2; Lang:").append(Sr2MenuFragment.this.getString(R.string.accept_language)).append("; Ver:").append(ApiConstants.APP_VERSION).toString());
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHOTODETAIL.getGaTagName(), new StringBuilder("POIID:").append(photoModel.getPoiId()).append("; CityID:").append(Sr2MenuFragment.this.mRegionID).append("; Sr:sr2; Lang:").append(Sr2MenuFragment.this.getString(R.string.accept_language)).append("; Ver:").append(ApiConstants.APP_VERSION).toString());
            // Passes the whole photos list so the viewer can page through it, and flags whether
            // the host is Scan2OrderActivity.
            ImageScaleActivity.startFromActivity(Sr2MenuFragment.this.hashCode(), Sr2MenuFragment.this.getActivity(), view, Sr2MenuFragment.this.photos, Sr2MenuFragment.this.getActivity() instanceof Scan2OrderActivity, false, 10, false, false, false);
        }
    };
    /**
     * Opens the uploader's profile from a photo card; the view tag must hold a User.
     */
    final View.OnClickListener userClickListener = new View.OnClickListener() {
        public final void onClick(View view) {
            User user = (User) view.getTag();
            // Users without an SSO id have no profile to open, so the click is ignored.
            if (!StringUtils.isEmpty(user.getSsoUserId())) {
                RNLocalizeModule.openProfile(Sr2MenuFragment.this.getActivity(), user.getSsoUserId(), "SR2Photo", null, null, null, null);
            }
        }
    };

    /**
     * Static accessors let the anonymous handlers reach private state and loadData.
     */
    static SwipeRefreshLayout getSwipeRefreshLayout(Sr2MenuFragment sr2MenuFragment) {
        return sr2MenuFragment.swipeRefreshLayout;
    }

    public static int getTotalCount(Sr2MenuFragment sr2MenuFragment) {
        return sr2MenuFragment.AudioAttributesCompatParcelizer;
    }

    static void callLoadData(Sr2MenuFragment sr2MenuFragment) {
        sr2MenuFragment.loadData();
    }

    public int getRootViewLayoutId() {
        return R.layout.fragment_sr2_sub_photo;
    }

    /**
     * Replaces the current POI with the callback value; any object that is not a PoiModel throws
     * ClassCastException.
     */
    public void onCallback(Object obj) {
        this.poiModel = (PoiModel) obj;
    }

    /**
     * Without a POI from the host activity nothing is built, and later loads and page counts see a
     * null adapter.
     */
    public void initView() {
        this.poiModel = getNorviTixSuperActivity().getPoiModel();
        if (this.poiModel != null) {
            this.isPaidAccount = this.poiModel.isPaidAccount;
            ArrayList arrayList = new ArrayList();
            // Paid accounts get an empty ad unit path; others get the AdUnitPaths value.
            arrayList.add(this.isPaidAccount ? "" : AdUnitPaths.ComponentActivity$3);
            String str = (String) arrayList.get(0);
            SearchConditionObject buildSearchCondition = buildSearchCondition();
            int i = this.mRegionID;
            boolean disabledPersonalAds = ProfileStore.disabledPersonalAds();
            GaAppLifecycleObserver observer = GaAppLifecycleObserver.INSTANCE;
            // Targeting comes from buildSearchCondition, so poiModel must be assigned first, as it
            // is above.
            this.request = new AdBannerItem(str, 0, buildSearchCondition, i, disabledPersonalAds, GaAppLifecycleObserver.getInstance());
            this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.all_recycler_view);
            this.swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_refresh_layout);
            setupSwipeRefreshLayout(this.swipeRefreshLayout, false, true);
            this.adapter = new NorviTixRecyclerViewAdapter();
            // The load-more row triggers the next page when it comes into view.
            this.adapter.setLoadingViewItem(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
                public final void loadMore() {
                    if (!Sr2MenuFragment.this.isLoading) {
                        // When nested in Sr2PhotoFragment, the parent is told to track the menu
                        // tab, located by its SUB_MENU index, before loading.
                        if (Sr2MenuFragment.this.getParentFragment() instanceof Sr2PhotoFragment) {
                            ((Sr2PhotoFragment) Sr2MenuFragment.this.getParentFragment()).trackPhotoTab(((Sr2PhotoFragment) Sr2MenuFragment.this.getParentFragment()).indexOfType(Sr2PhotoFragment.SubPhotoType.SUB_MENU.getValue()), true);
                        } else {
                            Sr2MenuFragment.this.getActivity();
                        }
                        Sr2MenuFragment.callLoadData(Sr2MenuFragment.this);
                    }
                }
            }));
            // Two spans, orientation 1 (vertical), so photos flow in two columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
            this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    /**
     * Adds the ad header rows once, then sends the request for the next page.
     */
    @Override
    public final void performLoadData() {
        NorviTixRecyclerViewAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // Inserting at index 0 three times leaves the order prepare item, prepare item,
            // banner; the range notify covers exactly these three rows.
            if (!currentAdapter.contains(this.request)) {
                currentAdapter.add(0, this.request);
                currentAdapter.add(0, new Sr2ADPrepareItem());
                currentAdapter.add(0, new Sr2ADPrepareItem());
                currentAdapter.notifyItemRangeChanged(0, 3);
            }
            this.isLoading = true;
            Map<String, String> hashMap = new HashMap<>();
            // The offset skips the three header rows: with 23 display rows, startat is 20; a
            // negative result is raised to 0.
            int itemCount = this.adapter.getDisplayList().size() - 3;
            if (itemCount < 0) {
                itemCount = 0;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(itemCount);
            hashMap.put("startat", sb.toString());
            // Page size 20 matches the short-page test in onSuccess.
            hashMap.put("rows", "20");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.poiModel.poiId);
            hashMap.put("poiid", sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(this.mRegionID);
            hashMap.put("regionId", sb3.toString());
            // The fragment's toString is passed as the last argument of the request.
            SR2PhotoListManager.getInstance().getSR2MenuList(getActivity(), hashMap, new IResponseHandler() {
                public final void onSuccess(int i, int i2, byte[] bArr, Object obj) {
                    PhotoRootModel photoRootModel = (PhotoRootModel) obj;
                    // Responses that arrive after the fragment is inactive, or before an adapter
                    // exists, are dropped, and isLoading then stays set.
                    if (Sr2MenuFragment.this.isActive() && Sr2MenuFragment.this.adapter != null) {
                        // Fewer than 20 results, or no body, means the last page, so the load-more
                        // row is turned off.
                        if (photoRootModel == null || photoRootModel.results == null || photoRootModel.results.size() < 20) {
                            Sr2MenuFragment.this.adapter.setShowLoadMore(false);
                        }
                        List list = new ArrayList();
                        if (photoRootModel != null) {
                            // A count of zero or less keeps the earlier total, because
                            // getTotalCount returns this same field; the parent title is refreshed
                            // afterward.
                            Sr2MenuFragment.this.AudioAttributesCompatParcelizer = photoRootModel.count > 0 ? photoRootModel.count : Sr2MenuFragment.getTotalCount(Sr2MenuFragment.this);
                            if (Sr2MenuFragment.this.getParentFragment() instanceof Sr2PhotoFragment) {
                                ((Sr2PhotoFragment) Sr2MenuFragment.this.getParentFragment()).updateTitle(Sr2PhotoFragment.SubPhotoType.SUB_MENU);
                            }
                            if (photoRootModel.results != null) {
                                list.addAll(photoRootModel.results);
                            }
                        }
                        // New photos go on the end of photos; the loop then walks only the added
                        // range, e.g. 20 old plus 20 new gives indexes 20 to 39.
                        Sr2MenuFragment.this.photos.addAll(list);
                        for (int size = Sr2MenuFragment.this.photos.size() - list.size(); size < Sr2MenuFragment.this.photos.size(); size++) {
                            PhotoModel photoModel = Sr2MenuFragment.this.photos.get(size);
                            // Inside Scan2OrderActivity, captions are stripped from each new photo
                            // before it is shown.
                            if (photoModel != null && Sr2MenuFragment.this.getActivity() instanceof Scan2OrderActivity) {
                                photoModel.setOtherCaption(null);
                                photoModel.setCaption(null);
                            }
                            // The index passed is the photo's position in photos, which the click
                            // listener later reads back.
                            Sr2MenuFragment.this.adapter.add(new Sr1PhotoItem(photoModel, size, Sr2MenuFragment.this.photoClickListener, false, true, Sr2MenuFragment.this.userClickListener));
                        }
                        // With no photos at all, every row, headers included, is cleared and
                        // replaced by the empty-menu item with its upload action.
                        if (Sr2MenuFragment.this.photos != null && Sr2MenuFragment.this.photos.size() == 0) {
                            Sr2MenuFragment.this.adapter.clearAll();
                            NorviTixRecyclerViewAdapter emptyAdapter = Sr2MenuFragment.this.adapter;
                            String string = Sr2MenuFragment.this.getString(R.string.empty_menu_message);
                            emptyAdapter.add(new Sr2FirstItem(R.drawable.common_emptypage_menu, string, Sr2MenuFragment.this.getString(R.string.empty_menu_action), new Sr2MenuFragment$3(Sr2MenuFragment.this)));
                        }
                        // Refreshing is turned off through post, so it runs on the view's message
                        // queue.
                        Sr2MenuFragment.getSwipeRefreshLayout(Sr2MenuFragment.this).post(new Runnable() {
                            public final void run() {
                                Sr2MenuFragment.getSwipeRefreshLayout(Sr2MenuFragment.this).setRefreshing(false);
                            }
                        });
                        Sr2MenuFragment.this.isLoading = false;
                        Sr2MenuFragment.this.adapter.notifyDataSetChanged();
                    }
                }

                // On failure the load-more row offers retry; photos and existing rows stay as they
                // are.
                public final void onFailure(int i, int i2, Exception exc, Object obj) {
                    if (Sr2MenuFragment.this.isActive()) {
                        if (Sr2MenuFragment.this.adapter.getLoadingViewItem() != null) {
                            Sr2MenuFragment.this.adapter.getLoadingViewItem().setShowRetry(true);
                        }
                        Sr2MenuFragment.getSwipeRefreshLayout(Sr2MenuFragment.this).post(new Runnable() {
                            public final void run() {
                                Sr2MenuFragment.getSwipeRefreshLayout(Sr2MenuFragment.this).setRefreshing(false);
                            }
                        });
                        Sr2MenuFragment.this.isLoading = false;
                        Sr2MenuFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }, toString());
        }
    }

    /**
     * Works out a page number from the adapter's row count, for example 47 rows gives 2 full pages
     * plus 7 more, above the threshold of 4, so 3.
     */
    public final int IconCompatParcelizer() {
        try {
            // Inside Scan2OrderActivity, an empty-state first row yields 0.
            if (getActivity() instanceof Scan2OrderActivity && this.adapter.getDisplayList().size() > 0 && (this.adapter.getDisplayList().get(0) instanceof Sr2FirstItem)) {
                return 0;
            }
            // A leftover of 4 rows or fewer is not counted: 23 rows gives 1.
            int itemCount = this.adapter.getItemCount() / 20;
            if (this.adapter.getItemCount() % 20 > 4) {
                itemCount++;
            }
            // The result is at least 1, so 3 rows gives 0 and is raised to 1; any exception, such
            // as a null adapter, also yields 1.
            return itemCount == 0 ? itemCount + 1 : itemCount;
        } catch (Exception unused) {
            return 1;
        }
    }

    /**
     * Builds ad targeting from the arguments and the POI; without a POI only the promotion id can
     * be set.
     */
    private SearchConditionObject buildSearchCondition() {
        SearchConditionObject searchConditionObject = new SearchConditionObject();
        if (getArguments() != null) {
            searchConditionObject.DedicatedPromotionId = getArguments().getString("dedicatedPromotionId");
        }
        if (this.poiModel != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.poiModel.poiId);
            searchConditionObject.PoiID = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(this.poiModel.priceRangeId);
            searchConditionObject.PriceRangeID = sb2.toString();
            // Amenity, dish and cuisine category ids are joined with commas, e.g. ids 3 and 7 give
            // "3,7"; null lists leave their field unset.
            if (this.poiModel.amenities != null) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (PoiModel.AmenityModel amenityModel : this.poiModel.amenities) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(amenityModel.categoryId);
                    arrayList.add(sb3.toString());
                }
                searchConditionObject.AmtID = StringUtils.join(arrayList, ',');
            }
            if (this.poiModel.dishes != null) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                for (PoiModel.DishModel dishModel : this.poiModel.dishes) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(dishModel.categoryId);
                    arrayList2.add(sb4.toString());
                }
                searchConditionObject.DishID = StringUtils.join(arrayList2, ',');
            }
            if (this.poiModel.district != null) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append(this.poiModel.district.getDistrictId());
                searchConditionObject.DistID = sb5.toString();
            }
            if (this.poiModel.cuisines != null) {
                ArrayList<String> arrayList3 = new ArrayList<>();
                for (PoiModel.CuisinesModel cuisinesModel : this.poiModel.cuisines) {
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(cuisinesModel.categoryId);
                    arrayList3.add(sb6.toString());
                }
                searchConditionObject.CsnID = StringUtils.join(arrayList3, ',');
            }
        }
        return searchConditionObject;
    }

    /**
     * Screen tracking happens when the tab becomes visible or resumes while visible, but not
     * inside Sr2PhotoActivity.
     */
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z && !(getActivity() instanceof Sr2PhotoActivity)) {
            trackScreen();
        }
    }

    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !(getActivity() instanceof Sr2PhotoActivity)) {
            trackScreen();
        }
    }

    /**
     * The screen name is the SR2MenuShopId tag followed by the POI id; nothing is sent without a
     * POI.
     */
    private void trackScreen() {
        if (this.poiModel != null) {
            Context context = getContext();
            StringBuilder sb = new StringBuilder();
            sb.append(GAScreenNameEnum.SR2MenuShopId.getGaTagName());
            sb.append(this.poiModel.poiId);
            AnalyticsTracker.getInstance().trackScreen(context, sb.toString());
        }
    }

    /**
     * Action of the empty-menu page. Guests go to login; signed-in users pass through
     * CheckEmailVerificationStatusDelegate, which calls back callback() to open the menu upload screen.
     */
    static final class Sr2MenuFragment$3 implements View.OnClickListener, CheckEmailVerificationStatusDelegate.CheckEmailVerificationStatusCallback {
        private Sr2MenuFragment fragment;

        Sr2MenuFragment$3(Sr2MenuFragment sr2MenuFragment) {
            this.fragment = sr2MenuFragment;
        }

        /**
         * Guests go to login with the email-only register flag set; signed-in users go through the
         * verification check.
         */
        public final void onClick(View view) {
            if (AuthStore.getIsGuest()) {
                Intent intent = new Intent(this.fragment.getActivity(), ORLoginActivity.class);
                intent.putExtra("registerEmailOnly", true);
                this.fragment.getActivity().startActivity(intent);
                return;
            }
            // Country id defaults to 1 whenever the region lookup throws, for example on a missing
            // activity or region.
            int i = 1;
            try {
                i = RegionManager.AudioAttributesCompatParcelizer(this.fragment.getActivity().getApplicationContext()).RemoteActionCompatParcelizer(this.fragment.poiModel.regionId).countryId;
            } catch (Exception unused) {
            }
            // Passing this as the callback lets callback open the upload screen once the check
            // finishes.
            new CheckEmailVerificationStatusDelegate(i, ProfileStore.getSsoUserId(), (NorviTixSuperActivity) this.fragment.getActivity(), this);
        }

        /**
         * The restaurant is placed on the UploadPhotoManager singleton before the upload list starts.
         */
        public final void callback(String msg, int statusCode) {
            RestaurantTipsWithKeywordModelRoot.RestaurantModel restaurantModel = new RestaurantTipsWithKeywordModelRoot.RestaurantModel();
            restaurantModel.setId(this.fragment.poiModel.poiId);
            // Falls back to nameOtherLang when the POI has no primary name.
            restaurantModel.setName(StringUtils.isEmpty(this.fragment.poiModel.name) ? this.fragment.poiModel.nameOtherLang : this.fragment.poiModel.name);
            UploadPhotoManager.getInstance().setRestaurant(restaurantModel);
            Intent intent = new Intent(this.fragment.getActivity(), UploadPhotoListActivity.class);
            // The upload type is sent as the Menu enum's ordinal, with "sr2" as the source tag.
            intent.putExtra("type", UpLoadPhotoType.Menu.ordinal());
            intent.putExtra("GASource", "sr2");
            this.fragment.getActivity().startActivity(intent);
        }

        /**
         * Cancelling the check does nothing: the user stays on the empty-menu page.
         */
        public final void onCanceled() {
        }
    }
}
