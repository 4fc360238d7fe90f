/*
 * Shows a user's photos in a two-column staggered grid, fetched from Sr1PhotoListManager in pages
 * of 20 that start at the adapter's current item count. initView builds the list and a footer
 * whose loadMore callback calls loadData and logs analytics tags chosen by the "entryPoint"
 * argument. A successful response either appends photos to both the photos list and the adapter,
 * or shows an empty page when nothing has been shown yet. Click tags index into photos, so the two
 * lists are grown and cleared together. changeCountry empties both and reloads, and the host
 * activity is held between onAttach and onDetach so tab counts can be updated.
 */
package com.norvitix.android.ui.activity.sr1.list.photo;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.Sr1PhotoListManager;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.PhotoRootModel;
import com.norvitix.android.network.models.User;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr1.list.widget.OrMediaBlock;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.sr2.enlarge.ReelActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.norvitix.android.ui.enums.ProfileDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.PhotoListItem;
import unnamed.MultiTypeAdapter;
import unnamed.RNLocalizeModule;
import unnamed.FontLoadingStrategy;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class Sr1PhotoFragment extends NorviTixSuperFragment {

    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int cityId;
    private TextView emptyTitle;
    private TextView emptyText;

    /**
     * Set by loadData before each request and cleared when a response is handled; the footer
     * checks it so reaching the end of the list cannot start a second request while one is
     * pending.
     */
    private boolean isLoading = false;
    /**
     * Photos in display order; both click listeners and the reel read from this list by the index
     * kept in each view's tag, so it must stay in step with the adapter's items.
     */
    private List<PhotoModel> photos = new ArrayList<>();

    /**
     * Rows asked for in each request; a page shorter than this is taken as the last one and hides
     * the footer.
     */
    private final static int PAGE_SIZE = 20;

    /**
     * Copy of the "country_id" string argument; only the value "private" is checked, to pick the
     * "my album" analytics tags over the "user album" ones.
     */
    private String countryIdString = "";
    private Activity hostActivity;

    private final View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // The clicked view's tag is read as an Integer position in photos.
            PhotoModel photoModel = photos.get((Integer) view.getTag());

            AnalyticsTracker.getInstance().trackEvent(getActivity(),
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + photoModel.getPoiId() +
                            "; CityID:" + cityId +
                            "; PhotoID:" + photoModel.getPhotoId() +
                            "; Sr:Album" +
                            "; Lang:" + getString(R.string.accept_language) +
                            "; Ver:" + ApiConstants.APP_VERSION);

            // Passes the event fields to ImageScaleActivity before the reel opens; unlike the
            // event just sent, this label has no PhotoID part.
            ImageScaleActivity.setGaInfo(
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIPHOTODETAIL.getGaTagName(),
                    "POIID:" + photoModel.getPoiId() +
                            "; CityID:" + cityId +
                            "; Sr:Album" +
                            "; Lang:" + getString(R.string.accept_language) +
                            "; Ver:" + ApiConstants.APP_VERSION);

            // Opens the reel over the whole photos list at the clicked position; hashCode() is the
            // same fragment id given to every PhotoListItem in appendPhotos.
            ReelActivity.launchWithList(getActivity(), hashCode(), photos,
                    OrMediaBlock.From.Def,
                    // The album's own reel when it is the signed-in user's (no "sso_user_id" argument).
                    isOwnAlbum() ? FontLoadingStrategy.Own.INSTANCE : FontLoadingStrategy.Other.INSTANCE,
                    (Integer) view.getTag(),
                    null, null,
                    null, false, null, null
            );
        }
    };

    private final View.OnClickListener userClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            User user = (User) v.getTag();

            // A user with an empty or missing SSO id is not opened, so the click does nothing.
            if(!StringUtils.isEmpty(user.getSsoUserId())){
                RNLocalizeModule.openProfile(getActivity(), user.getSsoUserId(), "", null, null, null, null);
            }
        }
    };

    /** The album is the signed-in user's when no other "sso_user_id" is given, as loadData asks. */
    private boolean isOwnAlbum() {
        String ssoUserId = getArguments().getString("sso_user_id");
        return ssoUserId == null || ssoUserId.equals(ProfileStore.getSsoUserId());
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.sr1_photo_fragment;
    }

    @Override
    public void initView() {
        // The city id comes from the int "countryId" argument; changeCountry later replaces both
        // the argument and this value.
        cityId = RegionManager.getInstance(getActivity()).getCityId(getArguments().getInt("countryId"));
        countryIdString = getArguments().getString("country_id", "");

        recyclerView = (RecyclerView) rootView.findViewById(R.id.photo_recycler_view);
        // Two vertical columns, staggered so photos of different heights pack without gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        adapter = new MultiTypeAdapter();
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                // While a page is loading the callback does nothing, so neither a second request
                // nor a second set of analytics events is sent.
                if (!isLoading) {
                    loadData();

                    String actionTag = "";
                    String screenTag = "";

                    // Example: "private" with entryPoint MyORFoodPhoto gives action MYORALBUMFOOD
                    // and screen MyAlbumFood; any other country_id gives USERALBUMFOOD and
                    // AlbumFood.
                    final boolean isPrivate = countryIdString.equals("private");

                    // Pick the analytics tags for the album type being shown
                    if (getArguments().getInt("entryPoint") == ProfileDataType.MyORAllPhoto.value()) {
                        actionTag = isPrivate ? GAActionNameEnum.MYORALBUMALL.getGaTagName() : GAActionNameEnum.USERALBUMALL.getGaTagName();
                        screenTag = isPrivate ? GAScreenNameEnum.MyAlbumAll.getGaTagName() : GAScreenNameEnum.AlbumAll.getGaTagName();
                    } else if (getArguments().getInt("entryPoint") == ProfileDataType.MyORFoodPhoto.value()) {
                        actionTag = isPrivate ? GAActionNameEnum.MYORALBUMFOOD.getGaTagName() : GAActionNameEnum.USERALBUMFOOD.getGaTagName();
                        screenTag = isPrivate ? GAScreenNameEnum.MyAlbumFood.getGaTagName() : GAScreenNameEnum.AlbumFood.getGaTagName();
                    } else if (getArguments().getInt("entryPoint") == ProfileDataType.MyORMenuPhoto.value()) {
                        actionTag = isPrivate ? GAActionNameEnum.MYORALBUMMENU.getGaTagName() : GAActionNameEnum.USERALBUMMENU.getGaTagName();
                        screenTag = isPrivate ? GAScreenNameEnum.MyAlbumMenu.getGaTagName() : GAScreenNameEnum.AlbumMenu.getGaTagName();
                    } else if (getArguments().getInt("entryPoint") == ProfileDataType.MyOREnvPhoto.value()) {
                        actionTag = isPrivate ? GAActionNameEnum.MYORALBUMDECOR.getGaTagName() : GAActionNameEnum.USERALBUMDCOR.getGaTagName();
                        screenTag = isPrivate ? GAScreenNameEnum.MyAlbumDecor.getGaTagName() : GAScreenNameEnum.AlbumDecor.getGaTagName();
                    } else if (getArguments().getInt("entryPoint") == ProfileDataType.MyOROtherPhoto.value()) {
                        actionTag = isPrivate ? GAActionNameEnum.MYORALBUMOTHERS.getGaTagName() : GAActionNameEnum.USERALBUMOTHERS.getGaTagName();
                        screenTag = isPrivate ? GAScreenNameEnum.MyAlbumOthers.getGaTagName() : GAScreenNameEnum.AlbumOthers.getGaTagName();
                    }

                    // If entryPoint matches none of the five types, both tags stay empty strings
                    // and the event and screen are still sent.
                    AnalyticsTracker.getInstance().trackEvent(getActivity(),
                            isPrivate ? GAActionGroupEnum.MYORrelated.getGaTagName() : GAActionGroupEnum.UserRelated.getGaTagName(),
                            actionTag,
                            "CityID:" + cityId);

                    AnalyticsTracker.getInstance().trackScreen(getActivity(), screenTag);
                }
            }
        }));

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void loadData() {
        isLoading = true;
        Map params = new HashMap<>();
        // The offset is the number of items the adapter holds, so after two full pages of 20 the
        // next request asks for startat 40; clearing the adapter restarts it at 0.
        params.put("startat", String.valueOf(adapter.getAdapterItems().size()));
        params.put("rows", String.valueOf(PAGE_SIZE));
        // With no "sso_user_id" argument, the signed-in user's photos are requested.
        params.put("ssouserid", getArguments().getString("sso_user_id") != null ? getArguments().getString("sso_user_id") : ProfileStore.getSsoUserId());
        params.put("entryPoint", getArguments().getInt("entryPoint") + "");
        if (getArguments().getString("poiId") != null) {
            params.put("poiId", getArguments().getString("poiId"));
        }
        String requestKey = toString();
        Sr1PhotoListManager.getInstance().getSr1PhotoList(params, getArguments().getInt("countryId"), new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int responseCode, Exception error, Object model) {
                handleFailure(statusCode, responseCode, error, (PhotoRootModel) model);
            }

            @Override
            public void onSuccess(int statusCode, int responseCode, byte[] content, Object model) {
                handleSuccess(statusCode, responseCode, content, (PhotoRootModel) model);
            }

            public void handleSuccess(int statusCode, int responseCode, byte[] content, PhotoRootModel responseModel) {

                // When the fragment is no longer active the response changes no views, but the
                // refresh spinner and isLoading are still reset below.
                if (isActive()) {
                    // The empty page is shown only when nothing is on screen yet; an empty later
                    // page leaves the grid as it is.
                    if ((responseModel == null || responseModel.results == null || responseModel.results.size() == 0) && adapter.getItemCount() == 0) {

                        // The single-POI list has no tab to update; every other entry point sets
                        // its tab's count to 0.
                        if (getArguments().getInt("entryPoint") != ProfileDataType.MyOrPhotoListOfSinglePoi.value()) {
                            if (hostActivity instanceof Sr1PhotoActivity) {
                                ((Sr1PhotoActivity) hostActivity).updateTabCount(getArguments().getInt("entryPoint"), 0);
                            }
                        }

                        rootView.findViewById(R.id.empyt_layout).setVisibility(View.VISIBLE);
                        emptyTitle = (TextView) rootView.findViewById(R.id.empty_title);
                        emptyText = (TextView) rootView.findViewById(R.id.empty_text);
                        // The signed-in user's own album shows a title and the own-photo message;
                        // another user's album sets only the public-photo message.
                        if (getArguments().getString("sso_user_id") == null) {
                            emptyTitle.setVisibility(View.VISIBLE);
                            emptyTitle.setText(getString(R.string.empty_myphoto_title));
                            emptyText.setText(getString(R.string.empty_myphoto_message));
                        } else {
                            emptyText.setText(getString(R.string.empty_public_photo_message));
                        }

                        // The menu entry point gets the menu illustration; all others use the
                        // photo one.
                        if (getArguments().getInt("entryPoint") == ProfileDataType.MyORMenuPhoto.value()) {

                            ImageView emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
                            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.emptypage_menu));
                        } else {
                            ImageView emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
                            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.emptypage_photo));
                        }
                    } else {
                        rootView.findViewById(R.id.empyt_layout).setVisibility(View.GONE);
                        // A null model with items already shown appends nothing.
                        if (responseModel != null) {

                            appendPhotos(responseModel);
                        }

                    }

                    // Example: a page of 12 results is below 20, so the footer is hidden; exactly
                    // 20 keeps it, and the next request, if empty, hides it then. A null model
                    // leaves the footer shown.
                    if (responseModel != null && (responseModel.results == null || responseModel.results.size() < PAGE_SIZE)) {
                        adapter.setShowFooter(false);
                        adapter.notifyDataSetChanged();

                    } else {
                        adapter.setShowFooter(true);
                    }
                }
                // Posted to the view's queue so the spinner is stopped on the UI thread after
                // layout.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
                isLoading = false;
            }

            public void handleFailure(int statusCode, int responseCode, Exception error, PhotoRootModel model) {
                if (isActive()) {
                    // A full-screen error with a retry action appears only when no photos have
                    // loaded; otherwise the footer is shown again so reaching it calls loadMore.
                    if (photos.size() == 0) {
                        showConnectionError(statusCode, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                swipeRefreshLayout.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        swipeRefreshLayout.setRefreshing(true);
                                    }
                                });

                                // Nothing was added on failure, so the retry asks for the same
                                // offset.
                                loadData();
                            }
                        });
                    } else {
                        adapter.setFooterVisible(true);
                    }
                    adapter.notifyDataSetChanged();
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
                    isLoading = false;
                }
            }
        }, requestKey);
    }


    private void appendPhotos(PhotoRootModel responseModel) {
        // The tab takes the response's total count, and only on the first page (photos still
        // empty), so later pages do not overwrite it.
        if (getArguments().getInt("entryPoint") != ProfileDataType.MyOrPhotoListOfSinglePoi.value()) {
            if (hostActivity instanceof Sr1PhotoActivity) {
                if (photos.size() == 0) {
                    ((Sr1PhotoActivity) hostActivity).updateTabCount(getArguments().getInt("entryPoint"), responseModel.count);
                }
            }
        }

        if (responseModel != null && responseModel.results != null && responseModel.results.size() > 0) {
            // Photos are added before the adapter items so indexOf can find each new photo's
            // position.
            photos.addAll(responseModel.results);
            for (PhotoModel photoModel : responseModel.results) {
                // Each item gets the photo's position in photos for its click tag;
                // "isDisplayPoiName" defaults to true when the argument is missing.
                adapter.addItem(new PhotoListItem(this.hashCode(), photoModel, photos.indexOf(photoModel), photoClickListener, getArguments().getBoolean("isDisplayPoiName", true), false, userClickListener));
            }
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so responses can call updateTabCount; cleared on detach, so the instanceof checks
        // then fail and no tab count is updated.
        hostActivity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    public void changeCountry(int countryId) {
        // The adapter and photos are cleared together so the next offset is 0 and click positions
        // stay valid.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        photos.clear();
        // Writing the argument makes loadData and later lookups request the new country.
        getArguments().putInt("countryId", countryId);
        cityId = RegionManager.getInstance(getActivity()).getCityId(countryId);

        // The spinner and the reload run from the view's queue, after removeConnectionError below
        // has already taken any error view away.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                loadData();
            }
        });

        removeConnectionError();
    }
}
