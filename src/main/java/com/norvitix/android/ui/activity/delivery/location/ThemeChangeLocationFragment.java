/*
 * A screen where the user picks a delivery address by keyword search, by GPS, from a district
 * picker or from recently used addresses, then hands the choice back to the hosting activity and
 * finishes it. Keyword searches fill the shared adapter with place suggestions, and tapping one
 * runs loadPlaceDetail. onLocationFound turns GPS coordinates into an address, keeping only the
 * first match. Both paths save the address in LocationSearchRecent and return it under
 * "changeLocationResultKey" with RESULT_OK. showRecentSearches rebuilds the list with an
 * auto-detect/district row followed by stored addresses, and a district pick comes back through
 * onActivityResult. Each of the six network callbacks checks isActive before touching views.
 */
package com.norvitix.android.ui.activity.delivery.location;

import unnamed.LocationCallbackBase;
import unnamed.GpsOpener;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.LocationManager;
import com.norvitix.android.network.models.AddressSearchByLocationModel;
import com.norvitix.android.network.models.PlaceDetailModel;
import com.norvitix.android.network.models.PlaceSearchByKeywordsModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchCriterionActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.belritec.util.Log;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import unnamed.GpsPermissionCallback;
import unnamed.AddressAutoDetectAdapter;
import unnamed.AddressItem;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;

/**
 * Inherits adapter, swipeRefresh, searchEdit, mRegionID, lastSearchTime and the dialog and loading
 * helpers from ChangeLocationFragment; this class fills in the search, detail, reverse lookup and
 * recent-list behaviour.
 */
public class ThemeChangeLocationFragment extends ChangeLocationFragment {
    /**
     * Result code sent when the district picker returns, distinct from RESULT_OK, so the caller
     * can tell a district pick from a single address.
     */
    public static final int RESULT_CHANGE_LOCATION = 111;
    private static final String TAG = "ThemeChangeLocationFragment";
    /**
     * Request code for the district picker, matched in onActivityResult to forward its data.
     */
    private static final int REQUEST_CODE_DISTRICT = 10000;
    // Token shared by keyword searches and the following place detail lookup; renewed after each lookup.
    private static String requestId = UUID.randomUUID().toString();

    @Override
    protected void searchAddresses(final String keyword, final long requestVersion) {
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        // Every keyword search reuses the current requestId until a detail lookup renews it.
        LocationManager.getInstance().getPlaceByKeywords(mRegionID, keyword, requestId, new IResponseHandler<PlaceSearchByKeywordsModel>() {

            @Override
            public void onSuccess(int statusCode, int headerCount, byte[] responseBody, PlaceSearchByKeywordsModel entities) {
                handleSearchSuccess(statusCode, headerCount, responseBody, entities);
            }

            @Override
            public void onFailure(int statusCode, int headerCount, Exception ex, PlaceSearchByKeywordsModel entity) {
                handleSearchFailure(statusCode, headerCount, ex, entity);
            }

            public void handleSearchSuccess(int statusCode, int headerCount, byte[] responseBody, PlaceSearchByKeywordsModel entities) {
                if (!isActive()) {
                    return;
                }
                // Ignore responses of searches that have been superseded
                if (requestVersion != lastSearchTime) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                // Cleared again because the list may have been rebuilt, for example by
                // showRecentSearches, while the request was in flight.
                adapter.clearItems();
                // A null model or empty results leave the list empty, but the adapter is still
                // refreshed and the spinner stopped.
                if (entities != null && entities.results != null && !entities.results.isEmpty()) {
                    for (PlaceSearchByKeywordsModel.PlaceSearchByKeywordsPlaceModel place : entities.results) {
                        if (place != null) {
                            // Each row captures its own place, so a tap loads that place's detail;
                            // the search keyword is passed to the row as well.
                            adapter.addItem(new AddressItem(place.displayText, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadPlaceDetail(place.placeId);
                                }
                            }, keyword));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // The spinner stop is posted to swipeRefresh's queue, so it runs as a later
                // UI-thread task rather than inside this callback.
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }

            public void handleSearchFailure(int statusCode, int headerCount, Exception ex, PlaceSearchByKeywordsModel entity) {
                if (!isActive()) {
                    return;
                }
                // Ignore failures of searches that have been superseded
                if (requestVersion != lastSearchTime) {
                    return;
                }
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
                // Codes 200 and 400 only stop the spinner; any other code, such as 500, shows a
                // retry that reruns the same keyword and requestVersion, and that retry is still
                // dropped if a newer search has started.
                if (statusCode != 200 && statusCode != 400) {
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            searchAddresses(keyword, requestVersion);
                        }
                    });
                }
            }

        });
    }

    /**
     * Fetches the full address for a chosen suggestion and returns it to the activity; nothing is
     * shown if placeId is null.
     */
    protected void loadPlaceDetail(final String placeId) {
        if (null == placeId) {
            return;
        }
        showLoadingView(View.VISIBLE);
        LocationManager.getInstance().getPlaceDetail(placeId, requestId, new IResponseHandler<PlaceDetailModel>() {

            @Override
            public void onSuccess(int statusCode, int headerCount, byte[] responseBody, PlaceDetailModel entity) {
                handleDetailSuccess(statusCode, headerCount, responseBody, entity);
            }

            @Override
            public void onFailure(int statusCode, int headerCount, Exception ex, PlaceDetailModel entity) {
                handleDetailFailure(statusCode, headerCount, ex, entity);
            }

            public void handleDetailSuccess(int statusCode, int headerCount, byte[] responseBody, PlaceDetailModel entity) {
                if (!isActive()) {
                    return;
                }
                showLoadingView(View.GONE);
                if (entity != null && entity.result != null) {
                    // The address is saved to this region's recent list before the activity is
                    // finished with it.
                    LocationSearchRecent.getInstance(getContext()).addLocation(mRegionID, entity.result);
                    Intent intent = new Intent();
                    intent.putExtra("changeLocationResultKey", entity.result);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // A successful reply without a result shows the same no-result dialog used for
                    // a 400 failure.
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, null, null, true, 0);
                }
            }

            public void handleDetailFailure(int statusCode, int headerCount, Exception ex, PlaceDetailModel entity) {
                if (!isActive()) {
                    return;
                }
                showLoadingView(View.GONE);
                // After hiding the loader, a 200 failure shows nothing, a 400 shows the no-result
                // dialog and other codes offer a retry with the same placeId.
                if (statusCode != 200) {
                    if (statusCode == 400) {
                        getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, null, null, true, 0);
                    } else {
                        showConnectionError(statusCode, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadPlaceDetail(placeId);
                            }
                        });
                    }
                }
            }
        });
        // Renewed right after the request is sent, not when it completes, so a retry from the
        // error dialog and the next keyword searches carry the new token.
        requestId = UUID.randomUUID().toString();
    }

    @Override
    protected void onLocationFound(final NorviTixLocation location) {
        showLoadingView(View.VISIBLE);
        // Coordinates are sent as "latitude,longitude", e.g. 22.3 and 114.1 become "22.3,114.1".
        LocationManager.getInstance().getAddressByLocation(mRegionID, location.getLatitude() + "," + location.getLongitude(), new IResponseHandler<AddressSearchByLocationModel>() {

            @Override
            public void onSuccess(int statusCode, int headerCount, byte[] responseBody, AddressSearchByLocationModel entities) {
                handleAddressSuccess(statusCode, headerCount, responseBody, entities);
            }

            @Override
            public void onFailure(int statusCode, int headerCount, Exception ex, AddressSearchByLocationModel entity) {
                handleAddressFailure(statusCode, headerCount, ex, entity);
            }

            public void handleAddressSuccess(int statusCode, int headerCount, byte[] responseBody, AddressSearchByLocationModel entities) {
                if (!isActive()) {
                    return;
                }
                showLoadingView(View.GONE);
                if (entities != null && entities.results != null && !entities.results.isEmpty()) {
                    // Only the first result is saved and returned; any others are ignored.
                    LocationSearchRecent.getInstance(getContext()).addLocation(mRegionID, entities.results.get(0));
                    Intent intent = new Intent();
                    intent.putExtra("changeLocationResultKey", entities.results.get(0));
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, null, null, true, 0);
                }
            }

            public void handleAddressFailure(int statusCode, int headerCount, Exception ex, AddressSearchByLocationModel entity) {
                if (!isActive()) {
                    return;
                }
                // On failure the recent list is rebuilt first, so the screen has content behind
                // the error dialog.
                showRecentSearches();
                showLoadingView(View.GONE);
                if (statusCode != 200) {
                    if (statusCode == 400) {
                        getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, null, null, true, 0);
                    } else {
                        showConnectionError(statusCode, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying repeats the whole reverse lookup with the same location
                                // object.
                                onLocationFound(location);
                            }
                        });
                    }
                }
            }

        });
    }

    @Override
    protected void showRecentSearches() {
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });
        if (adapter == null) {
            return;
        }
        adapter.clearItems();

        Bundle bundle = getArguments();
        // Without arguments the list stays cleared and notifyDataSetChanged is not called.
        if (bundle == null) {
            Log.wtf("No arguments");
            return;
        }

        // The first row combines GPS auto-detect and the district picker; district search is
        // enabled unless the arguments set "enabledDistrictSearch" to false.
        adapter.addItem(new AddressAutoDetectAdapter(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final NorviTixSuperActivity activity = getNorviTixSuperActivity();
                        if (activity == null) {
                            Log.w("Activity null");
                            return;
                        }

                        // A null location after GPS and permission succeed is reported through
                        // showLocationError instead of a lookup.
                        GpsOpener.INSTANCE.fetchGps(activity, new LocationCallbackBase(activity) {
                            @Override
                            public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                                if (null != location) {
                                    onLocationFound(location);
                                } else {
                                    showLocationError();
                                }
                            }
                        });
                    }
                },
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(getActivity(), AdvancedSearchCriterionActivity.class);
                        intent.putExtra("mode", AdvancedSearchExpandableListModeEnum.District.ordinal());
                        intent.putExtra("regionId", bundle.getInt("regionId"));
                        // "count" defaults to -1 when the arguments lack it.
                        intent.putExtra("count", bundle.getInt("count", -1));
                        intent.putExtra("searchKey", bundle.getParcelableArrayList("searchKey"));
                        intent.putExtra("EXTRA_HIDE_MENU", true);
                        intent.putExtra("DisabledShortList", true);
                        // The picker is limited to one district.
                        intent.putExtra("EXTRA_MAX_SELECTION_COUNT", 1);
                        // An absent "tag" gives null, which resets the search store and is still
                        // put on the intent as null.
                        List tags = (List) bundle.getSerializable("tag");
                        if (null == tags || tags.isEmpty()) {
                            // No tags from the listing: the picker starts from the default state, no
                            // condition selected (the search store's selections cleared).
                            AdvancedSearchManager.getInstance().reset();
                        }
                        intent.putExtra("tag", (Serializable) tags);
                        // Its reply is handled in onActivityResult under REQUEST_CODE_DISTRICT.
                        startActivityForResult(intent, REQUEST_CODE_DISTRICT);
                    }


                }, bundle.getBoolean("enabledDistrictSearch", true)));

        // Recently used addresses, newest first
        final LinkedList<AddressModel> addresses = LocationSearchRecent.getInstance(getContext()).getLocations(mRegionID);
        if (addresses.size() > 0) {
            // Walks from the last index down to 0; with three stored addresses the rows are
            // indices 2, 1, 0.
            for (int i = addresses.size() - 1; i >= 0; i--) {
                AddressModel address = addresses.get(i);
                if (address != null) {
                    // The click reads addresses.get(addressIndex) when tapped, from the same list
                    // instance, not from the local address variable.
                    final int addressIndex = i;
                    adapter.addItem(new AddressItem(address.formattedAddress, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A recent address is returned directly, with no network call and no
                            // new save to the recent list.
                            Intent intent = new Intent();
                            intent.putExtra("changeLocationResultKey", addresses.get(addressIndex));
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    }, null, true));
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initView() {
        // After the superclass builds the view, the search field loses its left drawable and right
        // margin; requestLayout applies the changed margin.
        super.initView();
        searchEdit.setDrawableLeft(null, false);
        RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
        buttonLayoutParams.rightMargin = 0;
        searchEdit.requestLayout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any district reply carrying data is forwarded whatever its resultCode; a reply with null
        // data, or any other request, goes to the superclass.
        if (requestCode == REQUEST_CODE_DISTRICT && data != null) {
            getActivity().setResult(RESULT_CHANGE_LOCATION, data);
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
