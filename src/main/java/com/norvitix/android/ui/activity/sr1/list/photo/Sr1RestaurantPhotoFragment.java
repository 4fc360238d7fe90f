/*
 * Shows a paged list of restaurants and their photos from one user's album, hosted in
 * Sr1PhotoActivity. initView builds the RecyclerView with a load-more footer whose callback calls
 * loadData. loadData asks Sr1PhotoListManager for the next page, and its handler either shows the
 * empty layout or passes the page to appendPois, then sets the footer and stops the refresh
 * spinner. Taps on a row open a single-restaurant photo list, an enlarged photo viewer or the
 * restaurant detail screen. Bookmarking goes through gotoSr2Category, which stores the tapped view
 * in selectedView before opening the category picker; onActivityResult then bookmarks that view's
 * model with the chosen categories.
 */
package com.norvitix.android.ui.activity.sr1.list.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.manager.Sr1PhotoListManager;
import com.norvitix.android.network.models.BookmarkableModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PoiRootModel;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.BookmarkWidgetHelper;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.ProfileDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SpacingItemDecoration;
import unnamed.MultiTypeAdapter;
import unnamed.AnalyticsTracker;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import unnamed.PoiPhotoItem;

public class Sr1RestaurantPhotoFragment extends NorviTixSuperFragment {
    /**
     * Sent as the "rows" parameter and compared with the size of each returned page; a page with
     * fewer than 20 results is treated as the last one and hides the load-more footer.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request code for the category picker. Both gotoSr2Category and loadBookmarkCategories start
     * the picker with it, so onActivityResult handles their results the same way.
     */
    private static final int REQUEST_CATEGORY = 2666;
    /**
     * Derived from the country id by RegionManager, in initView and again in changeCountry. Used
     * in analytics labels, category lookups and bookmark requests.
     */
    private int cityId;
    /**
     * Every restaurant received so far, including those without photos. Its size decides whether
     * appendPois sets the tab count and whether a failed load shows the full-screen error or only
     * the footer.
     */
    private List<PoiModel> pois = new ArrayList<>();
    private TextView emptyMessageView;
    private TextView emptyTitleView;

    private MultiTypeAdapter photoAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in onAttach and cleared in onDetach; the response handlers use it only after an isActive
     * check.
     */
    private Sr1PhotoActivity photoActivity;

    /**
     * Read from the "country_id" argument. Only the value "private" selects the my-album analytics
     * names in the load-more callback.
     */
    private String albumScope = "";

    /**
     * View whose bookmark was last sent to the category picker. onActivityResult reads its
     * R.id.poi_model tag; while it is null, the bookmark helper gets a null model.
     */
    private View selectedView;
    /**
     * Set on each loadData call to the ssouserid that was sent, and added to the label of the
     * restaurant-detail analytics event.
     */
    private String userId;

    /**
     * Expects the clicked view's tag to be a PoiModel. Writes the restaurant's id, name and entry
     * point into this fragment's own arguments bundle and hands that bundle to
     * SinglePoiPhotoActivity, so these keys stay in the arguments after the click.
     */
    private final View.OnClickListener onPoiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PoiModel poi = (PoiModel) view.getTag();
            Bundle bundle = Sr1RestaurantPhotoFragment.this.getArguments();
            bundle.putString("poiId", String.valueOf(poi.poiId));
            bundle.putString("poiName", poi.name);
            bundle.putInt("entryPoint", ProfileDataType.MyOrPhotoListOfSinglePoi.value());
            Intent intent = new Intent(Sr1RestaurantPhotoFragment.this.getActivity(), SinglePoiPhotoActivity.class);
            intent.putExtras(bundle);
            Sr1RestaurantPhotoFragment.this.startActivity(intent);
        }
    };
    /**
     * Needs both the restaurant tag and the photo tag set on the view. Logs a photo-detail event,
     * then opens ImageScaleActivity over the restaurant's whole photo list.
     */
    private final View.OnClickListener onPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            PoiModel currentPoi = (PoiModel) view.getTag(R.id.enlarge_image_poimodel_tag);
            PhotoModel selectedPhoto = (PhotoModel) view.getTag(R.id.enlarge_image_photomodel_tag);

            AnalyticsTracker.getInstance().trackEvent(Sr1RestaurantPhotoFragment.this.getActivity(),
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + selectedPhoto.getPoiId()
                            + "; CityID:"
                            + Sr1RestaurantPhotoFragment.this.cityId
                            + "; PhotoID:"
                            + selectedPhoto.getPhotoId()
                            + "; "
                            + "Sr:Album; Lang:"
                            + Sr1RestaurantPhotoFragment.this.getString(R.string.accept_language)
                            + "; Ver:"
                            + ApiConstants.APP_VERSION);

            // Replaces the view's default tag with the selected photo's position in the
            // restaurant's photo list before the view is passed to the viewer. indexOf compares
            // with equals and returns -1 if the photo is not in the list.
            view.setTag(currentPoi.photos.indexOf(selectedPhoto));

            // This label matches the event label above except that it leaves out the PhotoID part.
            ImageScaleActivity.setGaInfo(GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + selectedPhoto.getPoiId()
                            + "; CityID:"
                            + Sr1RestaurantPhotoFragment.this.cityId
                            + "; "
                            + "Sr:Album; Lang:" + Sr1RestaurantPhotoFragment.this.getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);

            ImageScaleActivity.startFromActivityWithRegion(Sr1RestaurantPhotoFragment.this.hashCode(),
                    Sr1RestaurantPhotoFragment.this.getActivity(),
                    view,
                    currentPoi.photos,
                    true,
                    false, 0, false, false, selectedPhoto.getRegionId(), false);
        }
    };
    /**
     * Expects a PoiModel tag on the view. Logs the city, the restaurant and the userId from the
     * most recent loadData call, then opens the detail screen.
     */
    private View.OnClickListener onPoiDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            final PoiModel poi = (PoiModel) view.getTag();

            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SR2source.getGaTagName(),
                    GAActionNameEnum.ORALBUMGETPOI.getGaTagName(),
                    "CityID:" + cityId + "; POIID:" + poi.poiId + "; UserID:" + userId);

            Sr1RestaurantPhotoFragment.this.openPoiDetail(poi);
        }
    };

    // views waiting for a login before they can be bookmarked
    private final ArrayList<View> pendingViews = new ArrayList<>();
    /**
     * Set true at the start of loadData and cleared by the response handlers. The footer callback
     * checks it so that repeated footer binds do not start overlapping requests.
     */
    private boolean isLoading = false;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.sr1_photo_restaurant_fragment;
    }

    @Override
    public void initView() {
        this.cityId = RegionManager.getInstance(this.getActivity()).getCityIdByCountryId(this.getArguments().getInt("countryId"));
        // The "" default keeps the equals call in the footer callback from running on null.
        this.albumScope = getArguments().getString("country_id", "");
        this.recyclerView = rootView.findViewById(R.id.photo_recycler_view);
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 5, 0, 5, true, this.getActivity()));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(this.swipeRefreshLayout, false, true);

        this.photoAdapter = new MultiTypeAdapter();
        // The footer's loadMore triggers paging. Each request it starts also logs an analytics
        // event and a screen view.
        this.photoAdapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!Sr1RestaurantPhotoFragment.this.isLoading) {
                    Sr1RestaurantPhotoFragment.this.loadData();

                    // A "private" scope logs the my-album group, action and screen; any other
                    // scope logs the public album ones.
                    final boolean my = Sr1RestaurantPhotoFragment.this.albumScope.equals("private");
                    final String gaTagName = my ? GAActionNameEnum.MYORALBUMRESTAURANT.getGaTagName() : GAActionNameEnum.USERALBUMRESTAURANT.getGaTagName();
                    AnalyticsTracker.getInstance().trackEvent(getActivity(),
                            my ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName(),
                            gaTagName,
                            "CityID:" + cityId);

                    AnalyticsTracker.getInstance().trackScreen(getActivity(), my ? GAScreenNameEnum.MyAlbumRestaurant.getGaTagName() : GAScreenNameEnum.AlbumRestaurant.getGaTagName());
                }
            }
        }));

        this.recyclerView.setAdapter(this.photoAdapter);
    }

    @Override
    public void loadData() {
        // Raised before the request is made and lowered by the response handlers, so the footer
        // cannot start a second request while this one is pending.
        this.isLoading = true;

        Map<String, String> params = new HashMap<>();
        // The offset is the number of items already in the adapter. For example, after a first
        // page that added 20 rows, the next request sends startat=20 and rows=20.
        params.put("startat", String.valueOf(this.photoAdapter.getAdapterItems().size()));
        params.put("rows", String.valueOf(PAGE_SIZE));
        // Uses the sso_user_id argument when it is present, otherwise the signed-in profile's id.
        // Whether that argument is present also decides which empty-state text is shown.
        params.put("ssouserid", this.getArguments().getString("sso_user_id") != null ? this.getArguments().getString("sso_user_id") : ProfileStore.getSsoUserId());
        this.userId = params.get("ssouserid");
        params.put("entryPoint", this.getArguments().getInt("entryPoint") + "");
        Sr1PhotoListManager.getInstance().getSr1PoiPhotoList(params, this.getArguments().getInt("countryId"),
                new IResponseHandler() {
                    @Override
                    public void onFailure(int code, int requestId, Exception err, Object errorData) {
                        this.handlePhotoListError(code, requestId, err, (PoiRootModel) errorData);
                    }

                    @Override
                    public void onSuccess(int code, int requestId, byte[] rawBody, Object decodedData) {
                        this.handlePhotoList(code, requestId, rawBody, (PoiRootModel) decodedData);
                    }

                    public void handlePhotoList(int code, int requestId, byte[] rawBody, PoiRootModel poiRootModel) {
                        if (Sr1RestaurantPhotoFragment.this.isActive()) {
                            // The empty layout appears only when this response has no results and
                            // the adapter is still empty. An empty later page leaves the existing
                            // rows in place.
                            if ((poiRootModel == null || poiRootModel.results == null || poiRootModel.results.size() == 0) && Sr1RestaurantPhotoFragment.this.photoAdapter.getItemCount() == 0) {
                                Sr1RestaurantPhotoFragment.this.rootView.findViewById(R.id.empyt_layout).setVisibility(View.VISIBLE);
                                Sr1RestaurantPhotoFragment.this.emptyTitleView = Sr1RestaurantPhotoFragment.this.rootView.findViewById(R.id.empty_title);
                                Sr1RestaurantPhotoFragment.this.emptyMessageView = Sr1RestaurantPhotoFragment.this.rootView.findViewById(R.id.empty_text);
                                // With no sso_user_id argument the album is the user's own, so a
                                // title and the my-photo message are shown. Otherwise only the
                                // public-album message is set.
                                if (Sr1RestaurantPhotoFragment.this.getArguments().getString("sso_user_id") == null) {
                                    Sr1RestaurantPhotoFragment.this.emptyTitleView.setVisibility(View.VISIBLE);
                                    Sr1RestaurantPhotoFragment.this.emptyTitleView.setText(Sr1RestaurantPhotoFragment.this.getString(R.string.empty_myphoto_title));
                                    Sr1RestaurantPhotoFragment.this.emptyMessageView.setText(Sr1RestaurantPhotoFragment.this.getString(R.string.empty_myphoto_message));
                                } else {
                                    Sr1RestaurantPhotoFragment.this.emptyMessageView.setText(Sr1RestaurantPhotoFragment.this.getString(R.string.empty_public_photo_message));
                                }
                                ((ImageView) Sr1RestaurantPhotoFragment.this.rootView.findViewById(R.id.empty_image)).setImageDrawable(Sr1RestaurantPhotoFragment.this.getResources().getDrawable(R.drawable.emptypage_photo));
                                // An empty first page resets the tab count to zero.
                                Sr1RestaurantPhotoFragment.this.photoActivity.updateTabCount(0, 0);
                            } else {
                                Sr1RestaurantPhotoFragment.this.rootView.findViewById(R.id.empyt_layout).setVisibility(View.GONE);
                                if(poiRootModel != null) {
                                    Sr1RestaurantPhotoFragment.this.appendPois(poiRootModel);
                                }
                            }
                            // With a non-null model, fewer than 20 results hide the footer. For
                            // example, 13 results hide it, and so does an empty page after earlier
                            // rows. A null model leaves the footer shown.
                            if(poiRootModel != null && poiRootModel.results.size() < PAGE_SIZE) {
                                Sr1RestaurantPhotoFragment.this.photoAdapter.setShowFooter(false);
                                Sr1RestaurantPhotoFragment.this.photoAdapter.notifyDataSetChanged();
                            } else {
                                Sr1RestaurantPhotoFragment.this.photoAdapter.setShowFooter(true);
                            }

                        }
                        // The spinner is stopped through post so that the call runs on the view's
                        // message queue. This happens even when the fragment is no longer active,
                        // while the rows change only when it is active.
                        Sr1RestaurantPhotoFragment.this.swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                Sr1RestaurantPhotoFragment.this.swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                        Sr1RestaurantPhotoFragment.this.isLoading = false;
                    }

                    public void handlePhotoListError(int code, int requestId, Exception err, PoiRootModel poiRootModel) {
                        if (Sr1RestaurantPhotoFragment.this.isActive()) {
                            // If nothing has loaded yet, a full-screen connection error is shown
                            // whose retry shows the spinner and calls loadData again. Otherwise
                            // the footer is made visible again so that paging can retry.
                            if (Sr1RestaurantPhotoFragment.this.pois.size() == 0) {
                                Sr1RestaurantPhotoFragment.this.showConnectionError(code, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Sr1RestaurantPhotoFragment.this.swipeRefreshLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Sr1RestaurantPhotoFragment.this.swipeRefreshLayout.setRefreshing(true);
                                            }
                                        });
                                        Sr1RestaurantPhotoFragment.this.loadData();
                                    }
                                });
                            } else {
                                Sr1RestaurantPhotoFragment.this.photoAdapter.setFooterVisible(true);
                            }

                            Sr1RestaurantPhotoFragment.this.photoAdapter.notifyDataSetChanged();
                            Sr1RestaurantPhotoFragment.this.swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    Sr1RestaurantPhotoFragment.this.swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                            Sr1RestaurantPhotoFragment.this.isLoading = false;
                        }
                    }
                },
                this.toString());
    }

    /**
     * The caller passes only a non-null model, which the first line relies on. On the first page
     * (pois empty) the tab count is set from the server's total count. Every result is kept in
     * pois, but only restaurants with at least one photo become rows.
     */
    private void appendPois(PoiRootModel poiRootModel) {
        if (this.pois.size() == 0) {
            this.photoActivity.updateTabCount(0, poiRootModel.count);
        }

        if (poiRootModel != null && poiRootModel.results != null && poiRootModel.results.size() > 0) {
            this.pois.addAll(poiRootModel.results);
            for (PoiModel p : poiRootModel.results) {
                if (p.photos != null && p.photos.size() > 0) {
                    // Each row gets this fragment, the three click listeners, the restaurant's
                    // photo count and the current cityId.
                    this.photoAdapter.addItem(
                            new PoiPhotoItem(p,
                                    this.onPoiClickListener,
                                    this.onPhotoClickListener,
                                    this.onPoiDetailClickListener,
                                    p.photoCount,
                                    this,
                                    this.cityId));
                }
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the Sr2Activity arguments from the restaurant and adds its region id under
     * TEMP_REGION_ID_KEY.
     */
    private void openPoiDetail(PoiModel poi) {
        Intent intent = new Intent(getActivity(), Sr2Activity.class);
        final Bundle bundle = Sr2Activity.buildArguments(poi);
        bundle.putInt("TEMP_REGION_ID_KEY", poi.regionId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Shows the bookmarked dialog only while the fragment is active. Its button loads the
     * restaurant's categories so the user can pick one.
     */
    public void showBookmarkedDialog(final int poiId) {
        if (isActive()) {
            getNorviTixSuperActivity()
                    .showNorviTixDialog(R.drawable.a_common_bookmarked,
                            getString(R.string.title_bookmarked),
                            getString(R.string.button_categorize_bookmarked),
                            null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadBookmarkCategories(poiId);
                                }
                            }, null, null, true, 3000);
        }
    }

    /**
     * Shows the loading view, then fetches the bookmark categories for this restaurant and city. A
     * non-empty list opens the picker with REQUEST_CATEGORY, an empty or null list shows a toast,
     * and a failure shows a network toast. The loading view is hidden only if the fragment is
     * still active.
     */
    private void loadBookmarkCategories(final int poiId) {
        showLoadingView(View.VISIBLE);
        RestaurantManager.getInstance()
                .getRestaurantCategories(String.valueOf(poiId), String.valueOf(cityId), new IResponseHandler() {
                    @Override
                    public void onFailure(int code, int requestId, Exception err, Object errorData) {
                        this.handleCategoriesError(code, requestId, err, (PoiBookmarkCategoryRootModel) errorData);
                    }

                    @Override
                    public void onSuccess(int code, int requestId, byte[] rawBody, Object decodedData) {
                        this.handleCategories(code, requestId, rawBody, (PoiBookmarkCategoryRootModel) decodedData);
                    }

                    public void handleCategories(int code, int requestId, byte[] rawBody, PoiBookmarkCategoryRootModel categories) {
                        if (isActive()) {
                            showLoadingView(View.GONE);
                            if (categories != null && categories.getBookmarkCategories() != null && categories.getBookmarkCategories().size() > 0) {
                                final Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
                                final Bundle bundle = new Bundle();
                                bundle.putInt("poiId", poiId);
                                bundle.putString("title", getString(R.string.bookmark_other_category));
                                bundle.putParcelable("categories", categories);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, REQUEST_CATEGORY);
                            } else {
                                Toast.makeText(getActivity(), "No categories", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    public void handleCategoriesError(int code, int requestId, Exception err, PoiBookmarkCategoryRootModel errorData) {
                        if (isActive()) {
                            Toast.makeText(getActivity(), R.string.empty_network_unavailable_title, Toast.LENGTH_LONG).show();
                            showLoadingView(View.GONE);
                        }
                    }
                }, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CATEGORY) {
            PoiBookmarkCategoryRootModel categories;
            BookmarkableModel poi = null;
            List<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> categoriesList;
            if (data != null) {
                categories = data.getExtras().getParcelable("categories");
                if (categories != null) {
                    // Categories marked as bookmarked in either the full list or the latest list
                    // are merged here. A category present in both counts once, as judged by the
                    // model's equals and hashCode.
                    final Set<PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel> bookmarkedCategorySet = new HashSet<>();
                    if (categories.getBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : categories.getBookmarkCategories()) {
                            if (category != null && category.isBookmarked() == true) {
                                bookmarkedCategorySet.add(category);
                            }
                        }
                    }
                    if (categories.getLatestBookmarkCategories() != null) {
                        for (PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category : categories.getLatestBookmarkCategories()) {
                            if (category != null && category.isBookmarked() == true) {
                                bookmarkedCategorySet.add(category);
                            }
                        }
                    }
                    if (selectedView != null) {
                        poi = (BookmarkableModel) selectedView.getTag(R.id.poi_model);
                    }
                    // If the picker returned no bookmarked category, the country's default
                    // category is used instead. If RegionManager finds no country for mRegionID,
                    // nothing is bookmarked.
                    if (bookmarkedCategorySet.isEmpty()) {
                        // nothing chosen: fall back to the region's default category
                        PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                        CountryModel countryModel =
                                RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(this.mRegionID);
                        if (null != countryModel) {
                            category.setBookmarkCategoryId(countryModel.defaultBookmarkPoiCategoryId);
                            bookmarkedCategorySet.add(category);
                            BookmarkWidgetHelper.bookmark(poi, this.mRegionID, new ArrayList<>(bookmarkedCategorySet), categories.isPrivate(), selectedView, null);
                        }
                    } else {
                        BookmarkWidgetHelper.bookmark(poi, this.mRegionID, new ArrayList<>(bookmarkedCategorySet), categories.isPrivate(), selectedView, null);
                    }
                }
            } else {
                // No result data came back, so a single-element list with the default category is
                // built and the bookmark is sent as not private.
                categoriesList = new ArrayList<>(1);
                PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category = new PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel();
                CountryModel countryModel =
                        RegionManager.getInstance(getActivity().getApplicationContext()).getCountryByRegionId(this.mRegionID);
                if (null != countryModel) {
                    category.setBookmarkCategoryId(countryModel.defaultBookmarkPoiCategoryId);
                    categoriesList.add(category);
                    if (selectedView != null) {
                        poi = (BookmarkableModel) selectedView.getTag(R.id.poi_model);
                    }
                    BookmarkWidgetHelper.bookmark(poi, this.mRegionID, categoriesList, false, selectedView, null);
                }
            }
        }
    }

    private void bookmarkPoi(final int poiId, String categoryIds, boolean isPrivate, final String message) {
        IResponseHandler responseHandler = new IResponseHandler() {

            @Override
            public void onFailure(int code, int requestId, Exception err, Object errorData) {
                handleBookmarkError(code, requestId, err, (PoiBookmarkCategoryRootModel) errorData);
            }

            @Override
            public void onSuccess(int code, int requestId, byte[] rawBody, Object decodedData) {
                handleBookmarkSuccess(code, requestId, rawBody, (PoiBookmarkCategoryRootModel) decodedData);
            }

            public void handleBookmarkSuccess(int code, int requestId, byte[] rawBody, PoiBookmarkCategoryRootModel bookmarkCategories) {
                if (isActive()) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
                }
            }

            public void handleBookmarkError(int code, int requestId, Exception err, PoiBookmarkCategoryRootModel errorData) {
                isActive();
            }
        };

        BookmarkManager.getInstance()
                .bookmark(cityId, poiId, categoryIds, isPrivate, false, responseHandler);

        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                GAActionGroupEnum.UserRelated.getGaTagName(),
                GAActionNameEnum.BOOKMARKPOI.getGaTagName(),
                "POIID:" + poiId + "; CityID:" + cityId + ";" + "Sr:Others");
    }

    /**
     * Queues the view in pendingViews, then opens the login screen for a result with the
     * phone-only registration flag.
     */
    public void requestLoginForBookmark(View view) {
        pendingViews.add(view);

        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
        intent.putExtra("registerPhoneOnly", true);
        startActivityForResult(intent, 1118);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a Sr1PhotoActivity, or this cast throws ClassCastException.
        this.photoActivity = (Sr1PhotoActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.photoActivity = null;
    }

    /**
     * Clears the adapter and pois so that the next page starts at startat=0 and appendPois sets
     * the tab count again. It also recomputes cityId and stores the new countryId in the
     * arguments, which loadData reads.
     */
    public void changeCountry(int countryId) {
        this.photoAdapter.clearItems();
        this.photoAdapter.notifyDataSetChanged();
        this.pois.clear();
        this.cityId = RegionManager.getInstance(getActivity()).getCityIdByCountryId(countryId);
        this.getArguments().putInt("countryId", countryId);
        // Posted so that the spinner and the reload run on the view's queue after the list has
        // been cleared.
        this.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                Sr1RestaurantPhotoFragment.this.swipeRefreshLayout.setRefreshing(true);
                Sr1RestaurantPhotoFragment.this.loadData();
            }
        });
        this.removeConnectionError();
    }


    @Override
    public void gotoSr2Category(PoiBookmarkCategoryRootModel categories, View viewTag) {
        if (categories != null && viewTag != null) {
            selectedView = viewTag;
            BookmarkableModel bmObj = (BookmarkableModel) viewTag.getTag(R.id.poi_model);

            final Intent intent = new Intent(getActivity(), Sr2CategoryActivity.class);
            final Bundle bundle = new Bundle();
            if (bmObj != null) {
                bundle.putInt("poiId", bmObj.poiId);
            }
            bundle.putString("title", getString(R.string.bookmark_button_categorize));
            bundle.putParcelable("categories", categories);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CATEGORY);
        }
    }
}
