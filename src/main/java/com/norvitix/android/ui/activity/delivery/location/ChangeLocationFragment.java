/*
 * Lets the user choose a delivery address from recent picks, the device's GPS position or a typed
 * search, and hands the choice back to the hosting activity as its result. Typing is debounced
 * through SearchHandler: each text change cancels the pending MSG_SEARCH and posts a new one, and
 * when it fires the query is stamped into lastSearchTime and sent to FoodpandaManager. Response
 * callbacks compare their stamp against lastSearchTime and drop any answer from a search that has
 * been superseded. A search hit first fetches its address detail, and a GPS fix is
 * reverse-looked-up by coordinates; either way the chosen address is saved to LocationSearchRecent
 * for mRegionID and put under "changeLocationResultKey" before the activity finishes. initView
 * must run before loadData, onChanged or onDestroy, because it creates searchHandler, adapter and
 * swipeRefresh.
 */
package com.norvitix.android.ui.activity.delivery.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodpandaManager;
import com.norvitix.android.network.models.foodpanda.AddressDetailModel;
import com.norvitix.android.network.models.foodpanda.AddressModel;
import com.norvitix.android.network.models.foodpanda.AddressesModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.customEditText.QuickSearchEditText;
import com.norvitix.android.ui.activity.widget.customEditText.QuickSearchTextChangedListener;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import unnamed.MultiTypeAdapter;
import unnamed.AddressItem;
import unnamed.FrameScheduler;
import unnamed.GpsPermissionCallback;
import unnamed.GpsOpener;
import unnamed.LocationCallbackBase;
import unnamed.QueryUtils;

public class ChangeLocationFragment extends NorviTixSuperFragment implements TextView.OnEditorActionListener, QuickSearchTextChangedListener {
    private static final String TAG = "ChangeLocationFragment";

    protected QuickSearchEditText searchEdit;
    protected SwipeRefreshLayout swipeRefresh;
    protected MultiTypeAdapter adapter;

    /**
     * Stamp of the most recently fired search. It is captured as requestTime by that request's
     * callbacks, and any response whose stamp differs is ignored.
     */
    protected long lastSearchTime;

    private static final int MSG_SEARCH = 1;
    /**
     * Debounce window. Keystrokes closer together than this keep restarting the timer, so only the
     * final text is searched.
     */
    private static final int SEARCH_DELAY_MS = 400;
    /**
     * Must be set by initView before onChanged or onDestroy run, since both use it without a null
     * check.
     */
    private SearchHandler searchHandler;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_change_location;
    }

    @Override
    public void initView() {
        // The Handler is built with no Looper argument, so it binds to the Looper of the thread
        // calling initView and delivers search messages there.
        searchHandler = new SearchHandler(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        ImageView back = rootView.findViewById(R.id.back);
        searchEdit = rootView.findViewById(R.id.search);
        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);

        setupSwipeRefreshLayout(swipeRefresh, false, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MultiTypeAdapter();
        recyclerView.setAdapter(adapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives no address.
                getActivity().finish();
            }
        });

        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(this);
        searchEdit.addTextQuickSearchChangedListener(this);
        searchEdit.requestFocus();
    }

    @Override
    public void loadData() {
        showRecentSearches();
    }

    @Override
    public void onResume() {
        super.onResume();
        FrameScheduler.getInstance(getActivity()).scheduleImpl();
    }

    @Override
    public void onDestroy() {
        cancelPendingSearch();
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Consumes the search key and IME_NULL without starting anything, since searches are
        // driven only by text changes through onChanged.
        return actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL;
    }

    @Override
    public void onChanged(final View v, final CharSequence query) {
        // Debounce example: typing "ab" and then "abc" within 400 ms removes the queued "ab"
        // message, so only "abc" is searched, 400 ms after the last keystroke.
        cancelPendingSearch();
        final Message msg = searchHandler.obtainMessage();
        final String searchValue = query != null ? query.toString() : null;
        msg.what = MSG_SEARCH;
        msg.obj = searchValue;
        searchHandler.sendMessageDelayed(msg, SEARCH_DELAY_MS);
        // For an empty query the recent list is shown right away rather than after the delay.
        if (QueryUtils.isEmpty(searchValue)) {
            showRecentSearches();
        }
    }

    protected void showRecentSearches() {
        // Posted to the view's queue so the spinner is stopped on the UI thread after any pending
        // work on that view.
        swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                swipeRefresh.setRefreshing(false);
            }
        });

        if (adapter != null) {
            // The list is rebuilt from scratch: the auto-detect row always comes first, then a
            // header and the recent entries if any exist.
            adapter.clearItems();

            adapter.addItem(new AutoDetectItem(v -> {
                // The fragment may no longer be attached when the row is clicked, so the click is
                // dropped with a warning.
                final NorviTixSuperActivity a = getNorviTixSuperActivity();
                if (a == null) {
                    Log.w("Activity null");
                    return;
                }
                // The callback is reached after GPS and permission checks succeed. A null fix
                // falls back to the base class's location error instead of a lookup.
                GpsOpener.INSTANCE.fetchGps(a, new LocationCallbackBase(a) {
                    @Override
                    public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                        if (location != null) {
                            onLocationFound(location);
                        } else {
                            super.showLocationError();
                        }
                    }
                });
            }));

            // Recent picks are kept per region, so only entries stored under the current mRegionID
            // appear.
            final LinkedList<AddressModel> recentList = LocationSearchRecent.getInstance(getContext()).getLocations(mRegionID);
            if (recentList.size() > 0) {
                adapter.addItem(new GroupItem(getString(R.string.delivery_change_location_recent_search)));

                // Listed from the last stored entry to the first
                for (int x = recentList.size() - 1; x >= 0; x--) {
                    final AddressModel addressModel = recentList.get(x);
                    if (addressModel != null) {
                        // The loop index is copied into a final local so the click listener can
                        // read the same element later.
                        final int index = x;
                        adapter.addItem(new AddressItem(addressModel.formatted_address, new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                final Intent intent = new Intent();
                                // The cast selects the Parcelable overload of putExtra. A recent
                                // pick is returned as-is, without another network call and without
                                // being re-added to the recent list.
                                intent.putExtra("changeLocationResultKey", (Parcelable) recentList.get(index));
                                final FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                }
                            }
                        }, null));
                    }
                }
            }
            // A single refresh after all rows are added.
            adapter.notifyDataSetChanged();
        }
    }

    private void cancelPendingSearch() {
        searchHandler.removeMessages(MSG_SEARCH);
    }

    private void handleSearchMessage(final Message msg) {
        final String query = (String) msg.obj;
        // Stamped before the request goes out, so any earlier request still in flight is treated
        // as stale when it answers.
        lastSearchTime = System.currentTimeMillis();

        // Queries that QueryUtils classifies as single-character queries are searched from one
        // character. All others need two, so "a" is searched only if it qualifies, while "ab" is
        // always searched.
        if (QueryUtils.isSingleCharQuery(query)) {
            if (query.length() >= 1) {
                searchAddresses(query, lastSearchTime);
            }
            return;
        }
        if (query.length() >= 2) {
            searchAddresses(query, lastSearchTime);
        }
    }

    protected void searchAddresses(final String query, final long requestTime) {
        // The old results are cleared and the spinner is shown at once, before the network answer
        // arrives.
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);

        FoodpandaManager.getInstance().getAddressesByTextInput(mRegionID, query, new IResponseHandler<AddressesModel>() {
            private void handleSearchResult(final int responseCode, final int resultCode, final byte[] rawResponse, final AddressesModel response) {
                // The response can arrive after the fragment is no longer active, so it is
                // dropped.
                if (!isActive()) return;
                // Ignore results of a search that has since been superseded
                if (requestTime != lastSearchTime) return;
                if (adapter == null) return;

                // Cleared again because a retry or a later request may have filled the list since
                // the search started.
                adapter.clearItems();

                // A missing or empty item list leaves the list empty and shows no error.
                if (response != null && response.data != null && response.data.items != null && response.data.items.size() > 0) {
                    for (final AddressModel addressModel : response.data.items) {
                        if (addressModel != null) {
                            adapter.addItem(new AddressItem(addressModel.formatted_address, new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    // A search hit carries only extended_details_id, so the full
                                    // address is fetched before anything is returned.
                                    selectAddressDetail(addressModel.extended_details_id);
                                }
                            }, query));
                        }
                    }
                }

                adapter.notifyDataSetChanged();
                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }

            private void handleSearchError(final int responseCode, final int resultCode, final Exception exception, final AddressesModel response) {
                if (!isActive()) return;
                // Ignore failures of a search that has since been superseded
                if (requestTime != lastSearchTime) return;

                swipeRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });

                // Failures reported with code 200 or 400 end quietly with the spinner stopped. Any
                // other code shows a connection error with a retry.
                if (responseCode == 200 || responseCode == 400) {
                    return;
                }

                showConnectionError(responseCode, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The retry reuses the original requestTime, so its result is still
                        // accepted only if no newer search has fired since.
                        searchAddresses(query, requestTime);
                    }
                });
            }

            @Override
            public void onSuccess(final int responseCode, final int resultCode, final byte[] rawResponse, final AddressesModel response) {
                handleSearchResult(responseCode, resultCode, rawResponse, response);
            }

            @Override
            public void onFailure(final int responseCode, final int resultCode, final Exception exception, final AddressesModel response) {
                handleSearchError(responseCode, resultCode, exception, response);
            }
        }, this.toString());
    }

    /**
     * Reverse lookup of a GPS fix. The loading view stays visible until a response or error
     * arrives.
     */
    protected void onLocationFound(final NorviTixLocation location) {
        showLoadingView(View.VISIBLE);
        FoodpandaManager.getInstance().getAddressesByGeo(mRegionID, location.getLatitude(), location.getLongitude(), new IResponseHandler<AddressesModel>() {
            private void handleGeoResult(final int responseCode, final int resultCode, final byte[] rawResponse, final AddressesModel response) {
                if (!isActive()) return;
                showLoadingView(View.GONE);

                // No match keeps the user on the screen with a no-result dialog whose button does
                // nothing beyond closing it.
                if (response == null || response.data == null || response.data.items == null || response.data.items.size() <= 0) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                        }
                    }, null, null, true, 0);

                    return;
                }
                // Only the first returned address is used; it is stored as a recent pick and
                // returned.
                LocationSearchRecent.getInstance(getContext()).addLocation(mRegionID, response.data.items.get(0));

                Intent intent = new Intent();
                intent.putExtra("changeLocationResultKey", response.data.items.get(0));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            private void handleGeoError(final int responseCode, final int resultCode, final Exception exception, final AddressesModel response) {
                if (!isActive()) return;
                // The list is rebuilt before the error is handled, so the auto-detect row and
                // recent picks are back on screen.
                showRecentSearches();
                showLoadingView(View.GONE);

                if (responseCode == 200) {
                    return;
                }

                // Code 400 is treated as "no result" rather than a connection problem.
                if (responseCode == 400) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                        }
                    }, null, null, true, 0);
                    return;
                }

                showConnectionError(responseCode, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The retry repeats the lookup with the same fix rather than asking GPS
                        // again.
                        onLocationFound(location);
                    }
                });
            }

            @Override
            public void onSuccess(final int responseCode, final int resultCode, final byte[] rawResponse, final AddressesModel response) {
                handleGeoResult(responseCode, resultCode, rawResponse, response);
            }

            @Override
            public void onFailure(final int responseCode, final int resultCode, final Exception exception, final AddressesModel response) {
                handleGeoError(responseCode, resultCode, exception, response);
            }
        }, this.toString());
    }

    protected void selectAddressDetail(final String detailsId) {
        // A hit without a details id is ignored, with no loading view and no request.
        if (detailsId == null) return;
        showLoadingView(View.VISIBLE);
        FoodpandaManager.getInstance().getAddressDetail(mRegionID, detailsId, new IResponseHandler<AddressDetailModel>() {
            private void handleDetailResult(final int responseCode, final int resultCode, final byte[] rawResponse, final AddressDetailModel response) {
                if (!isActive()) return;
                showLoadingView(View.GONE);

                // Without detail data nothing is stored or returned; the user stays on the screen
                // after the dialog.
                if (response == null || response.data == null) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                        }
                    }, null, null, true, 0);
                    return;
                }

                // Only addresses resolved through the detail call or the geo lookup are saved to
                // the recent list.
                LocationSearchRecent.getInstance(getContext()).addLocation(mRegionID, response.data);

                final Intent intent = new Intent();
                intent.putExtra("changeLocationResultKey", response.data);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            private void handleDetailError(final int responseCode, final int resultCode, final Exception exception, final AddressDetailModel response) {
                if (!isActive()) return;
                showLoadingView(View.GONE);

                // Same code handling as the geo lookup: 200 ends silently, 400 shows the no-result
                // dialog, and anything else offers a retry.
                if (responseCode == 200) {
                    return;
                }

                if (responseCode == 400) {
                    getNorviTixSuperActivity().showNorviTixDialog(R.drawable.a_common_error, getString(R.string.delivery_sr1_no_result_msg), getString(R.string.ok), null, new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                        }
                    }, null, null, true, 0);
                    return;
                }

                showConnectionError(responseCode, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The retry re-requests the same details id.
                        selectAddressDetail(detailsId);
                    }
                });
            }

            @Override
            public void onSuccess(final int responseCode, final int resultCode, final byte[] rawResponse, final AddressDetailModel response) {
                handleDetailResult(responseCode, resultCode, rawResponse, response);
            }

            @Override
            public void onFailure(final int responseCode, final int resultCode, final Exception exception, final AddressDetailModel response) {
                handleDetailError(responseCode, resultCode, exception, response);
            }
        }, this.toString());
    }

    // Static handler to avoid memory leak - uses WeakReference
    static class SearchHandler extends Handler {
        /**
         * Weak reference, so a queued delayed message does not keep the fragment alive.
         */
        final WeakReference<ChangeLocationFragment> fragmentRef;

        SearchHandler(ChangeLocationFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ChangeLocationFragment fragment = fragmentRef.get();
            // If the fragment has already been collected, the message is discarded and no search
            // runs.
            if (fragment != null) {
                fragment.handleSearchMessage(msg);
            }
        }
    }
}
