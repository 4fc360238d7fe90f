/*
 * Shows the user's bookmarked vouchers as a paged list with swipe-to-refresh, and lets the user
 * remove bookmarks one at a time or several at once in a multi-select action mode, or open a
 * voucher's detail or cart screen. Loading starts from onVisibilityChanged or reloadBookmarks,
 * which call loadBookmarks to build the search keys (adding a "geo" key when a GPS fix arrives)
 * and then searchCoupons. Each returned page goes through showCoupons, which appends it to both
 * the coupons list and the adapter. Selected positions index into coupons, so coupons and the
 * adapter items must always change together. Child screens report back through onActivityResult,
 * keyed by request code, or through voucherListLauncher. The refresh paths clear the list state
 * before fetching again.
 */
package com.norvitix.android.ui.activity.bookmarks;

import unnamed.GpsOpener;
import unnamed.GoogleGpsManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.BookmarkManager;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.CouponModel;
import com.norvitix.android.network.models.SearchCouponModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.home.LazyLoadFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherDetailActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherEditCartActivity;
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.bookmarkWidget.ConfirmDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.MultiTypeAdapter;
import unnamed.MultiSelector;
import unnamed.GpsCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.LoadingCallbackDefaults;
import unnamed.SessionTracker;
import unnamed.SearchKeyUtils;
import unnamed.SearchSession;
import unnamed.ActionModeCallback;
import unnamed.EditModeHost;
import unnamed.StringUtils;
import unnamed.Executable;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;

public class BookmarkVoucherFragment extends LazyLoadFragment implements Executable {

	/**
	 * Request code that onActivityResult treats as a new set of search keys returned by another
	 * screen: the list is cleared and refetched from offset 0 with the keys taken from the result
	 * extras.
	 */
	public static final int REQUEST_REFRESH = 1;

	private static final String TAG = "BookmarkVoucherFragment";
	/**
	 * Sent as the "rows" key and used to detect the last page: a page with fewer results hides the
	 * load-more footer. It also derives the tracked page number by integer division, for example
	 * 21 items gives 21 / 20 + 1 = page 2.
	 */
	private static final int PAGE_SIZE = 20;

	public RecyclerView recyclerView;

	/**
	 * Holds the selection-mode flag and the selected positions. The positions are indexes into
	 * coupons, which is why deleteSelectedCoupons reads coupons.get(i) for each one. The same
	 * instance is handed to every list item.
	 */
	private final MultiSelector selectionManager = new MultiSelector();
	/**
	 * Non-null only while the contextual action mode is showing: set in onCreateActionMode and
	 * cleared in exitSelectionMode. onOptionsItemSelected tests it so that a second action mode is
	 * not started.
	 */
	private ActionMode actionMode = null;

	private MultiTypeAdapter adapter;
	private SwipeRefreshLayout swipeRefresh;
	private LinearLayout filterSortLayout;
	/**
	 * Every coupon currently shown, in adapter order. Its size is sent as the "startat" offset of
	 * the next page request, so it must be emptied before a fresh first page is fetched.
	 */
	private List<CouponModel> coupons = new ArrayList<>();
	/**
	 * True from the moment searchCoupons sends a request until the response is handled, and also
	 * throughout reloadBookmarks' setup. The load-more footer does nothing while it is set, so
	 * only one page request is in flight at a time.
	 */
	private boolean isLoading;
	/**
	 * Current query keys. loadBookmarks rebuilds them, a REQUEST_REFRESH result replaces them, and
	 * searchCoupons writes the paging offset into them before each request.
	 */
	private ArrayList<SearchKeyInfo> searchKeys;
	public List<Sr1ListPoiModel.FilterModel> offerList;
	/**
	 * Model from the first successful page. Later pages only copy their total count into it. The
	 * filter bar reads it, and every reload sets it back to null.
	 */
	private SearchCouponModel searchCoupon;
	/**
	 * Captures a session id when it is created. resetSearch and REQUEST_REFRESH results replace
	 * it, and the filter bar click writes its id back into the global SessionTracker.
	 */
	private SearchSession requestHelper = new SearchSession(SessionTracker.getInstance()
			.getSessionId());
	/**
	 * Set by updateToolbar. onPrepareOptionsMenu shows the edit item only while this is true.
	 */
	private boolean isCurrentTab;
	private GAActionGroupEnum actionGroup;
	/**
	 * The host activity when it implements EditModeHost, otherwise null, so every use is
	 * null-checked. Its tabs are disabled while selection mode is active.
	 */
	private EditModeHost callback;
	private GAActionNameEnum actionName;
	/**
	 * The edit menu item found in onPrepareOptionsMenu. It is disabled with an empty title
	 * whenever the list is empty, and enabled with the edit title when coupons are shown.
	 */
	private MenuItem editMenuItem;
	/**
	 * Defaults to "" so the equals("private") checks never run on null when the argument is
	 * absent. "private" switches the analytics screen, group and action names.
	 */
	private String countryId = "";
	/**
	 * Re-read from the "offerType" argument on each fresh load. It is sent as "couponTypeId" and
	 * passed to each list item.
	 */
	private String offerType;
	/**
	 * Label appended to the analytics event sent by searchCoupons. It is "" when the "Sr" argument
	 * is missing.
	 */
	private String sr;



	/**
	 * Keeps the host only if it implements EditModeHost; any other host leaves callback null.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof EditModeHost) {
			callback = (EditModeHost) activity;
		}
	}

	/**
	 * Drives the multi-select action mode. Starting it hides the filter bar and shows the
	 * selection count as the title. The delete action asks for confirmation before removing the
	 * selected bookmarks in one request.
	 */
	private final ActionModeCallback actionModeCallback = new ActionModeCallback(
			selectionManager) {

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			selectionManager.setSelectionMode(true);
			filterSortLayout.setVisibility(View.GONE);

			actionMode = mode;
			// The title shows how many items are selected, or 0 when the selector has no position
			// list.
			mode.setTitle(getString(R.string.title_selected,
					selectionManager.getSelectedPositions() != null ? selectionManager
							.getSelectedPositions().size() : 0));
			// The delete menu appears only once something is selected. Item clicks later clear the
			// menu and call inflateSelectionMenu again, so the delete action shows up as soon as a
			// first item is selected.
			inflateSelectionMenu(mode);
			super.onCreateActionMode(mode, menu);
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			super.onDestroyActionMode(mode);
			exitSelectionMode();
		}

		@Override
		public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
			// With a selection, delete asks for confirmation and then runs the batch delete. With
			// nothing selected, the mode is simply ended.
			switch (item.getItemId()) {
				case R.id.men_delete:
					if (selectionManager.getSelectedPositions() != null
							&& selectionManager.getSelectedPositions().size() != 0) {
						if (isActive()) {
							ConfirmDialogFragment.newInstance(
									getNorviTixSuperActivity(),
									new ConfirmDialogFragment.ConfirmDialogListener() {
										@Override
										public void onPositive() {
											showLoadingView(View.VISIBLE);
											// The region comes from the "regionId" argument and
											// falls back to mRegionID when the argument is absent.
											deleteSelectedCoupons(getActivity(),
													getArguments().getInt(
														"regionId", mRegionID));
										}

										@Override
										public void onNegative() {
										}
									});
						}
					} else {
						mode.finish();
						exitSelectionMode();
					}
					return true;
				default:
					return false;
			}
		}
	};

	/**
	 * Clears the selected positions, leaves selection mode, forgets the action mode and re-enables
	 * the host's tabs. It runs when the action mode is destroyed and again after a successful
	 * delete.
	 */
	private void exitSelectionMode() {
		selectionManager.clearSelection();
		selectionManager.setSelectionMode(false);
		actionMode = null;
		if(callback != null)
			callback.setTabsEnabled(true);

	}

	/**
	 * Inflates the delete menu only when at least one position is selected. Callers that refresh
	 * the menu clear it first, so the entries are not duplicated.
	 */
	private void inflateSelectionMenu(ActionMode mode) {
		if (selectionManager.getSelectedPositions() != null
				&& selectionManager.getSelectedPositions().size() > 0) {
			getActivity().getMenuInflater().inflate(R.menu.delete,
					mode.getMenu());
		}
	}

	/**
	 * Removes one bookmark. It sends the coupon id together with the fragment's mRegionID, not the
	 * coupon's own region. On success the coupon is removed from coupons and from the adapter at
	 * the same index, which keeps the two aligned. Null context or coupon sends nothing.
	 */
	private void unbookmarkCoupon(final Context context,
			final CouponModel coupon) {
		if (context != null && coupon != null) {
			final Map<String, String> params = new HashMap<>();
			params.put("couponId", String.valueOf(coupon.couponId));
			params.put("regionId", String.valueOf(mRegionID));

			BookmarkManager.getInstance().unBookmarkCoupon(context, params,
					new IResponseHandler() {
						@Override
						public void onSuccess(int statusCode, int responseCode,
								byte[] responseString, Object o) {
							handleUnbookmarkSuccess(statusCode, responseCode,
									responseString, (Boolean) o);
						}

						@Override
						public void onFailure(int statusCode, int responseCode,
								Exception ex, Object o) {
							handleUnbookmarkFailure(statusCode, responseCode,
									ex, (Boolean) o);
						}

						private void handleUnbookmarkSuccess(int statusCode,
								int responseCode, byte[] responseString,
								Boolean user) {
							// The response can arrive after the activity has finished. Views and
							// resources must not be touched then, so the handler returns early.
							if (getActivity() == null
									|| getActivity().isFinishing()) {
								return;
							}
							showLoadingView(View.GONE);
							coupon.isBookmarked = false;
							// indexOf relies on CouponModel equality. A coupon that is no longer
							// in the list gives -1, and nothing is removed.
							int index = coupons.indexOf(coupon);

							if (index != -1 || index >= 0) {
								coupons.remove(index);
								adapter.removeItem(index);
							}

							// Shows the empty-state item once the last coupon is gone. Its action
							// text is blank when an "sso_user_id" argument is present; otherwise
							// it links to the full voucher list.
							if (coupons.size() == 0) {

								String title = getString(R.string.empty_mybookmark_offer_title);
								String message = getArguments().getString(
										"sso_user_id") != null ? "" : getString(R.string.empty_bookmarked_voucher_action);
								adapter.setNoResultItem(new NoResultToMoreItem(
										R.drawable.delivery, title, message,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {

												Intent intent = new Intent(
														getActivity(),
														VoucherListActivity.class);
												intent.putExtra(
														"bookmarkedOnly",
														false);
												// Goes through voucherListLauncher, so returning
												// from the voucher list triggers reloadBookmarks.
												voucherListLauncher.launch(intent);

											}
										}));
								if (editMenuItem != null) {
									editMenuItem.setEnabled(false);
									editMenuItem.setTitle("");
								}
							}
							adapter.notifyDataSetChanged();
						}

						private void handleUnbookmarkFailure(int statusCode,
								int responseCode, Exception e, Boolean user) {
							if (getActivity() == null
									|| getActivity().isFinishing()) {
								return;
							}
							// On failure the coupon keeps its place in the list and its bookmark
							// flag is set back to true.
							coupon.isBookmarked = true;
							showLoadingView(View.GONE);
						}
					});
		}
	}

	/**
	 * Collects the coupon at each selected position into selectedCoupons and its id into the
	 * request body's toRemove list, then sends one Gson-serialised request. For example, selected
	 * positions {0, 2} over coupons with ids [11, 12, 13] send toRemove [11, 13]. Every selected
	 * position must be a valid index into coupons.
	 */
	public void deleteSelectedCoupons(final Context context,
			int regionId) {
		// The coupon objects are kept so that the success handler removes them by identity, with
		// no dependence on positions that shift as items go.
		final List<CouponModel> selectedCoupons = new ArrayList<>();
		final CouponModel.BookmarkOrUnBookmark dto = new CouponModel.BookmarkOrUnBookmark();
		for (int i : selectionManager.getSelectedPositions()) {
			selectedCoupons.add(coupons.get(i));
			dto.toRemove.add(coupons.get(i).couponId);
		}
		BookmarkManager.getInstance().bookmarkOrUnbookmarkCoupons(context,
				String.valueOf(regionId), new Gson().toJson(dto),
				new IResponseHandler() {

					@Override
					public void onSuccess(int statusCode, int responseCode,
							byte[] responseString, Object o) {
						handleDeleteSuccess(statusCode, responseCode,
								responseString, (Boolean) o);
					}

					@Override
					public void onFailure(int statusCode, int responseCode,
							Exception ex, Object o) {
						handleDeleteFailure(statusCode, responseCode, ex,
								(Boolean) o);
					}

					private void handleDeleteSuccess(int statusCode,
							int responseCode, byte[] responseString,
							Boolean user) {
						if (isActive()) {

							// Finishing the mode triggers onDestroyActionMode, which also resets
							// the selection. The direct call covers the case where no action mode
							// is held.
							if (actionMode != null)
								actionMode.finish();
							exitSelectionMode();

							// Rebuilds the adapter from the remaining coupons. Because showCoupons
							// receives coupons itself, it only adds adapter items numbered from 1,
							// or shows the empty-state item when nothing is left.
							adapter.clearItems();
							coupons.removeAll(selectedCoupons);
							showCoupons(coupons);
							adapter.notifyDataSetChanged();
							showLoadingView(View.INVISIBLE);
						}
					}

					private void handleDeleteFailure(int statusCode,
							int responseCode, Exception ex, Boolean user) {
						// The failure message is the network-unavailable toast. The selection and
						// the list stay as they were.
						if (isActive()) {
							Toast.makeText(
									getActivity(),
									R.string.empty_network_unavailable_title,
									Toast.LENGTH_SHORT).show();
							showLoadingView(View.INVISIBLE);
						}
					}
				});
	}

	@Override
	public void onResume() {
		super.onResume();
		((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
				(int) System.currentTimeMillis())).getAppState()
				.setRegionId(-1);
	}

	@Override
	public int getRootViewLayoutId() {
		return R.layout.fragment_bookmark_coupon;
	}

	/**
	 * Reads the arguments into fields, wires the swipe layout, the filter bar and the recycler,
	 * and installs a load-more footer that fetches the next page with the current searchKeys.
	 */
	@Override
	public void initView() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			countryId = bundle.getString("country_id", "");
			actionGroup = (GAActionGroupEnum) bundle.getSerializable("gaTagActionGroup");
			actionName = (GAActionNameEnum) bundle.getSerializable("gaTagActionName");
			sr = bundle.getString("Sr") != null ? bundle.getString("Sr") : "";
		}

		swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
		setupSwipeRefreshLayout(swipeRefresh, false, true);
		filterSortLayout = rootView.findViewById(R.id.layout_filter_sort);
		// The filter bar starts hidden, and onCreateActionMode hides it again.
		filterSortLayout.setVisibility(View.GONE);

		recyclerView = (RecyclerView) rootView
				.findViewById(R.id.recycler_view);
		adapter = new MultiTypeAdapter();
		adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
			@Override
			public void loadMore() {
				// The footer can ask to load more repeatedly while scrolling; isLoading makes sure
				// only one page request is sent at a time.
				if (!isLoading) {
					searchCoupons(searchKeys);
					String screenName = GAScreenNameEnum.BookmarkedVoucher.getGaTagName();
					if (countryId != null) {
							if (countryId.equals("private")) {
								screenName = GAScreenNameEnum.MyBookmarkedVoucher.getGaTagName();
							}
						}
					// The tracked screen name gets a page suffix. For example, 45 adapter items
					// gives 45 / 20 + 1, so ".3" is appended.
					AnalyticsTracker.getInstance().trackScreen(getActivity(),
							(screenName + ".")
									+ ((adapter.getItemCount() / PAGE_SIZE) + 1));
					String categoryName = GAActionGroupEnum.UserRelated.getGaTagName();
					String actionName = GAActionNameEnum.USERBKMOFFER.getGaTagName();
					if (countryId != null) {
						if (countryId.equals("private")) {
							categoryName = GAActionGroupEnum.MYORrelated.getGaTagName();
							actionName = GAActionNameEnum.MYORBKMOFFER.getGaTagName();
						}
					}
					// The event label has the form "CityID:<regionId>; Sr:Others". The category
					// and action switch to the private variants when countryId is "private".
					AnalyticsTracker.getInstance().trackEvent(getActivity(), categoryName, actionName,
							"CityID:" + getArguments().getInt("regionId", mRegionID) + "; Sr:Others");
				}
			}
		}));
		adapter.setHeader(new NorviTixRecyclerViewEmptyItem(65, true));

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);

		setupListeners();
	}

	private void setupListeners() {

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// The filter bar fades to 0.9 alpha while the list is dragged or settling and
				// returns to full opacity when the list is idle.
				switch (newState) {
					case RecyclerView.SCROLL_STATE_IDLE:
						filterSortLayout.setAlpha(1);
						break;
					case RecyclerView.SCROLL_STATE_DRAGGING:
					case RecyclerView.SCROLL_STATE_SETTLING:
						filterSortLayout.setAlpha(0.9f);
						break;
				}
			}
		});

		filterSortLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only after a first page has loaded. It restores the session id held by
				// requestHelper and fills a bundle with the current result model, its count (0
				// without pagination data), the search keys and analytics tags chosen by whether
				// countryId is "private".
				if (searchCoupon != null) {

					SessionTracker.getInstance()
							.setSessionId(requestHelper.getSessionId());

					Bundle bundle = new Bundle();
					bundle.putParcelable("searCoupon",searchCoupon);
					bundle.putString("bookmarkedOnly","true");
					bundle.putInt("count",searchCoupon.paginationResult != null ? searchCoupon.paginationResult.count : 0);
					bundle.putParcelableArrayList("searchKey", searchKeys);
					bundle.putSerializable("gaTagScreenName", countryId.equals("private") ? GAScreenNameEnum.MyBookmarkedOffer : GAScreenNameEnum.BookmarkedOffer);
					bundle.putSerializable("gaTagActionGroup", countryId.equals("private") ? GAActionGroupEnum.MYORrelated : GAActionGroupEnum.UserRelated);
					bundle.putSerializable("gaTagActionName", countryId.equals("private") ? GAActionNameEnum.MYORBKMOFFER : GAActionNameEnum.USERBKMOFFER);

				}
			}
		});
	}

	/**
	 * Empties searchKeys in place, resets the session tracker, and creates requestHelper from the
	 * new session id; the reset must come first so the helper picks up the fresh id. offerList is
	 * dropped as well.
	 */
	private void resetSearch() {

		if (searchKeys != null) {
			searchKeys.clear();
		}
		SessionTracker.getInstance().reset();
		requestHelper = new SearchSession(SessionTracker.getInstance()
				.getSessionId());
		offerList = null;

	}

	/**
	 * Records whether this tab is current and asks the menu to be rebuilt. Leaving the tab ends
	 * any action mode, so a selection never survives a tab switch.
	 */
	@Override
	public void updateToolbar(Toolbar toolbar, boolean currentTab) {
		super.updateToolbar(toolbar, currentTab);

		isCurrentTab = currentTab;
		getActivity().invalidateOptionsMenu();

		if(!currentTab) {
			if(actionMode != null)
				actionMode.finish();
		}

	}

	/**
	 * With useCache false, coupons that are still in memory while the adapter is empty are
	 * redisplayed without a network call, and the refresh spinner is stopped after one second;
	 * otherwise the first page is loaded. With useCache true, everything is cleared and reloaded.
	 */
	@Override
	public void onVisibilityChanged(final boolean useCache) {
		if (!useCache) {
			offerType = getArguments().getString("offerType");

			if(adapter.getAdapterItems().size() == 0 && coupons.size() > 0) {
				swipeRefresh.postDelayed(new Runnable() {
					@Override
					public void run() {
						swipeRefresh.setRefreshing(false);
					}
				}, 1000);
				showCoupons(coupons);
			}else {
				loadBookmarks();
			}

		} else {
			reloadBookmarks();
		}
	}

	/**
	 * Builds a fresh searchKeys with rows, couponTypeId, newest-bookmark-first sorting and
	 * bookmarkedOnly. Every branch then adds regionId and ssoUserId and calls searchCoupons. The
	 * ssoUserId is taken from the "sso_user_id" argument, then from ProfileStore, then from
	 * AuthStore.
	 */
	private void loadBookmarks() {

		searchKeys = new ArrayList<>();
		SearchKeyUtils.putSearchKey(searchKeys, "rows", "" + PAGE_SIZE, true,"");
		SearchKeyUtils.putSearchKey(searchKeys, "couponTypeId", offerType, true,"");
		SearchKeyUtils.putSearchKey(searchKeys, "sortBy", SearchSortModeEnum.BookmarkTimeDesc.toString(), true,"");
		SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
		if(!SearchKeyUtils.containsSearchKey(searchKeys,"geo")) {
			if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
				// The GPS fetch is asynchronous, so the search is sent from its callback, either
				// after a location arrives or after the permission request fails.
				GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
					@Override
					public void onGpsAndPermissionSuccess(NorviTixLocation location) {
						// A null location still leads to a search, just without the "geo" key.
						if (location != null) {
							SearchKeyUtils.putSearchKey(searchKeys, "geo", location.getLatitude() + "," + location.getLongitude(), true,"");
						}
						SearchKeyUtils.putSearchKey(searchKeys, "regionId", String.valueOf(getArguments().getInt("regionId", mRegionID)), true,"");
						SearchKeyUtils.putSearchKey(searchKeys, "ssoUserId", getArguments().getString("sso_user_id") != null ? getArguments().getString("sso_user_id") :
								ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID(), true,"");
						searchCoupons(searchKeys);

					}

					@Override
					public void onPermissionRequestFailed() {
						SearchKeyUtils.putSearchKey(searchKeys, "regionId", String.valueOf(getArguments().getInt("regionId", mRegionID)), true,"");
						SearchKeyUtils.putSearchKey(searchKeys, "ssoUserId", getArguments().getString("sso_user_id") != null ? getArguments().getString("sso_user_id") :
								ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID(), true,"");
						searchCoupons(searchKeys);

					}

					@Override
					public void onLoadingShowing() {
						LoadingCallbackDefaults.showLoading(this);
					}

					@Override
					public void onLoadingDissmiss() {
						LoadingCallbackDefaults.hideLoading(this);
					}

					@Override
					public void onEnableGpsFailed() {
						GpsCallbackDefaults.showGpsDialog(this);
					}
				});
			} else {
				SearchKeyUtils.putSearchKey(searchKeys, "regionId", String.valueOf(getArguments().getInt("regionId", mRegionID)), true,"");
				SearchKeyUtils.putSearchKey(searchKeys, "ssoUserId", getArguments().getString("sso_user_id") != null ? getArguments().getString("sso_user_id") :
						ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID(), true,"");
				searchCoupons(searchKeys);
			}
		} else {
			SearchKeyUtils.putSearchKey(searchKeys, "regionId", String.valueOf(getArguments().getInt("regionId", mRegionID)), true,"");
			SearchKeyUtils.putSearchKey(searchKeys, "ssoUserId", getArguments().getString("sso_user_id") != null ? getArguments().getString("sso_user_id") :
					ProfileStore.getSsoUserId() != null ? ProfileStore.getSsoUserId() : AuthStore.getOAuthSSOUserID(), true,"");
			searchCoupons(searchKeys);
		}
	}

	/**
	 * Sends an analytics event when both tags were passed in, marks loading, sets "startat" to the
	 * number of coupons already held, and requests one page. For example, with 20 coupons shown
	 * the offset sent is "20". Every caller passes searchKeys as params, so the offset written
	 * here is part of the request.
	 */
	private void searchCoupons(ArrayList<SearchKeyInfo> params) {

		if (actionGroup != null && actionName != null) {
			AnalyticsTracker.getInstance().trackEvent(getActivity(),actionGroup.getGaTagName(),actionName.getGaTagName(), "CityID:" + getArguments().getInt("regionId", mRegionID) +
					"; Page:" + GAScreenNameEnum.getPageNum(searchKeys) + "; Sr:" + sr);
		}
		isLoading = true;
		SearchKeyUtils.putSearchKey(searchKeys, "startat", String.valueOf(coupons.size()), true,"");
		CouponManager.getInstance().getSearchCoupons(CouponManager.OffersCouponManagerApiMethod.SearchCouponV3, params,
				mRegionID, new IResponseHandler() {
					@Override
					public void onSuccess(int statusCode, int responseCode, byte[] responseString, Object o) {
						handleSearchSuccess(statusCode, responseCode, responseString, (SearchCouponModel) o);
					}

					@Override
					public void onFailure(int statusCode, int responseCode,
										  Exception ex, Object o) {
						handleSearchFailure(statusCode, responseCode, ex, (SearchCouponModel) o);
					}

					private void handleSearchSuccess(int statusCode, int responseCode, byte[] responseString, SearchCouponModel searchCouponModel) {

						if (isActive()) {
							isLoading = false;
							// Responses without a result list change nothing, but the spinner is
							// still stopped and the menu refreshed.
							if (searchCouponModel != null && searchCouponModel.paginationResult != null && searchCouponModel.paginationResult.results != null) {
								// The first page's model is kept; later pages only update its
								// total count.
								if (searchCoupon == null) {
									searchCoupon = searchCouponModel;
								} else {
									searchCoupon.paginationResult.count = searchCouponModel.paginationResult.count;
								}
								// A short page, such as 7 results against 20, means there are no
								// more pages, so the footer is hidden.
								if (searchCouponModel.paginationResult.results.size() < PAGE_SIZE) {
									adapter.setShowFooter(false);
								} else {
									adapter.setShowFooter(true);
								}
								showCoupons(searchCouponModel.paginationResult.results);
								adapter.notifyDataSetChanged();
							}
							swipeRefresh.post(new Runnable() {
								@Override
								public void run() {
									swipeRefresh.setRefreshing(false);
								}
							});
							isLoading = false;
							getActivity().invalidateOptionsMenu();
						}
					}

					private void handleSearchFailure(int statusCode, int responseCode, Exception e, SearchCouponModel searchCouponModel) {
						if (isActive()) {
							// When nothing has been shown yet, a full connection-error view offers
							// a retry that restarts loading through onVisibilityChanged(false).
							// Otherwise the list stays and the footer is shown again, so the user
							// can retry from there.
							if (coupons.size() == 0) {
								showConnectionError(statusCode, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										swipeRefresh.post(new Runnable() {
											@Override
											public void run() {
												swipeRefresh.setRefreshing(true);
											}
										});
										onVisibilityChanged(false);
									}
								});
							} else {
								adapter.setFooterVisible(true);
							}
							adapter.notifyDataSetChanged();
							swipeRefresh.post(new Runnable() {
								@Override
								public void run() {
									swipeRefresh.setRefreshing(false);
								}
							});
							isLoading = false;
							getActivity().invalidateOptionsMenu();
						}
					}

				},
				BookmarkVoucherFragment.class);
	}

	/**
	 * Works in two ways. When couponList is the coupons list itself, used to rebuild after a
	 * delete or from memory, it only adds adapter items numbered i + 1. When couponList is a new
	 * page, coupons already present are skipped and each new one is appended to coupons first,
	 * then numbered with the new size. For example, with 20 held, a page bringing 3 new coupons
	 * numbers them 21, 22 and 23.
	 */
	private void showCoupons(List<CouponModel> couponList) {

		// The empty state appears only when both the page and the held list are empty; an empty
		// later page leaves the existing list alone.
		if (couponList.size() == 0 && coupons.size() == 0) {
			String message = getString(R.string.empty_bookmarked_voucher_message);
			adapter.setNoResultItem(new NoResultToMoreItem(
				R.drawable.emptypage_voucher,
				message,
				getString(R.string.empty_bookmarked_voucher_action),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent intent = new Intent(getActivity(),
								VoucherListActivity.class);
						intent.putExtra("bookmarkedOnly", false);
						voucherListLauncher.launch(intent);

					}
				}));
			if (editMenuItem != null) {
				editMenuItem.setEnabled(false);
				editMenuItem.setTitle("");
			}
		} else {
			if (editMenuItem != null) {
				editMenuItem.setEnabled(true);
				editMenuItem.setTitle(R.string.edit);
			}
			for (int i = 0; i < couponList.size(); i++) {

				// This is a reference comparison: it tells whether the method was handed the
				// coupons list itself rather than a new page.
				if (couponList != coupons) {
					if (coupons.contains(couponList.get(i))) {
						continue;
					}
					coupons.add(couponList.get(i));
				}
				// Captured as final for the edit-cart click listener below.
				final CouponModel currentCoupon = couponList.get(i);
				adapter.addItem(
					new BookmarkVoucherItem(couponList.get(i),
							couponList == coupons ? i + 1
									: coupons.size(), mRegionID,
							offerType, new ListItemClickListener() {

									// In selection mode, a click only refreshes the action-mode
									// title and the delete menu from the selector's current
									// positions. Otherwise it tracks the click, sets the app-state
									// region to the coupon's region, and opens the detail screen.
									@Override
									public void onItemClicked(Object model) {
										CouponModel coupon = ((CouponModel) model);
										if (selectionManager.isSelectionMode()) {
											if (actionMode != null) {
												String title = getString(
														R.string.title_selected,
														selectionManager
																.getSelectedPositions() != null ? selectionManager
																.getSelectedPositions()
																.size() : 0);
												actionMode.setTitle(title);
												actionMode.getMenu().clear();
												inflateSelectionMenu(actionMode);
												if(getActivity() != null)
													getActivity().invalidateOptionsMenu();
											}
										} else {
											AnalyticsTracker.getInstance().trackEvent(getContext(),
													GAActionGroupEnum.VoucherRelated.getGaTagName(),
													GAScreenNameEnum.VoucherDetail.getGaTagName(),
													"CityId:" + mRegionID + ";VoucherId:" + coupon.couponId + ";sr:bookmark");


											((NorviTixApplication) NorviTixApplication
												.getInstance(new Object[0], -2146534999, 2146535001,
														(int) System.currentTimeMillis())).getAppState()
												.setRegionId(coupon.regionId);
											Intent intent = new Intent(
													getActivity(),
													VoucherDetailActivity.class);
											Bundle bundle = new Bundle();
											intent.putExtra(
													"TEMP_REGION_ID_KEY",
													coupon.regionId);
											// Coupons with a non-empty transfer code are opened by
											// transferCode and entityId; all others are opened by
											// couponId.
											if(coupon.tmOfferDetail != null
													&& !StringUtils.isNullOrEmpty(coupon.tmOfferDetail.getTransferCode())) {
												bundle.putString("transferCode", coupon.tmOfferDetail.getTransferCode());
												bundle.putInt("entityId", coupon.tmOfferDetail.getEntityId());
											} else {
												bundle.putInt("couponId",
														coupon.couponId);
											}
											bundle.putParcelable("offer",
												coupon);
											intent.putExtras(bundle);
											intent.putExtra("GASource", "bookmark");
											// Request code 2: when the detail screen returns data,
											// onActivityResult clears the list and fetches it
											// again.
											startActivityForResult(intent, 2);
										}
									}
								},
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Asks for confirmation and then unbookmarks the coupon stored
									// as the clicked view's tag. A tag that is not a CouponModel
									// fails the cast, and a null tag makes unbookmarkCoupon do
									// nothing.
									if (isActive()) {
										ConfirmDialogFragment
												.newInstance(
														getNorviTixSuperActivity(),
														new ConfirmDialogFragment.ConfirmDialogListener() {
															@Override
															public void onPositive() {
																showLoadingView(View.VISIBLE);
																unbookmarkCoupon(
																		getActivity(),
																		(CouponModel) v.getTag());
															}

															@Override
															public void onNegative() {
															}
														});

									}
								}
							}, new View.OnLongClickListener() {
								@Override
								public boolean onLongClick(View v) {
									// A long press starts selection mode only when no
									// "sso_user_id" argument is set. It always returns true, which
									// consumes the press.
									if(getArguments().getString("sso_user_id") == null)
										startSelectionMode();
									return true;
								}
							}, selectionManager,getArguments().getString("sso_user_id") == null, new View.OnClickListener(){

								@Override
								public void onClick(View v) {
									openCouponEditCart(currentCoupon);

								}
							}));
			}
			selectionManager.isSelectionMode();
			getActivity().invalidateOptionsMenu();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A new filter set was returned. The helper is captured from the current session id before
		// the tracker is reset. Then the list, adapter and result model are cleared, the keys are
		// taken from the extras, paging, type, optional geo and bookmarkedOnly are added, and the
		// first page is requested with the spinner showing.
		if (requestCode == BookmarkVoucherFragment.REQUEST_REFRESH
				&& data != null) {
			requestHelper = new SearchSession(SessionTracker
					.getInstance().getSessionId());
			SessionTracker.getInstance().reset();
			adapter.clearItems();
			coupons.clear();
			searchCoupon = null;
			// If the result has no extras, the previous searchKeys stay in use.
			if (data.getExtras() != null) {
				offerList = data.getExtras().getParcelableArrayList("offerList");
				searchKeys = data.getExtras().getParcelableArrayList("searchKey");
			}
			// This sends "0", since coupons was just cleared.
			SearchKeyUtils.putSearchKey(searchKeys, "startat", ("" + coupons.size()), true,"");
			SearchKeyUtils.putSearchKey(searchKeys, "rows", PAGE_SIZE + "", true,"");
			SearchKeyUtils.putSearchKey(searchKeys, "couponTypeId", offerType, true,"");
			if(!SearchKeyUtils.containsSearchKey(searchKeys,"geo")) {
				if (GoogleGpsManager.getInstance(FacebookSdk.getApplicationContext()).isGpsAvailable()) {
					GpsOpener.INSTANCE.fetchGps(getNorviTixSuperActivity(), new GpsPermissionCallback() {
						@Override
						public void onGpsAndPermissionSuccess(NorviTixLocation location) {
							if (location != null) {
								SearchKeyUtils.putSearchKey(searchKeys, "geo", location.getLatitude() + "," + location.getLongitude(), true,"");
							}
							SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
							adapter.notifyDataSetChanged();
							swipeRefresh.post(new Runnable() {
								@Override
								public void run() {
									swipeRefresh.setRefreshing(true);
								}
							});
							searchCoupons(searchKeys);

						}

						@Override
						public void onPermissionRequestFailed() {
							SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
							adapter.notifyDataSetChanged();
							swipeRefresh.post(new Runnable() {
								@Override
								public void run() {
									swipeRefresh.setRefreshing(true);
								}
							});
							searchCoupons(searchKeys);
						}

						@Override
						public void onLoadingShowing() {
							LoadingCallbackDefaults.showLoading(this);
						}

						@Override
						public void onLoadingDissmiss() {
							LoadingCallbackDefaults.hideLoading(this);
						}

						@Override
						public void onEnableGpsFailed() {
							GpsCallbackDefaults.showGpsDialog(this);
						}
					});
				} else {
					SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
					adapter.notifyDataSetChanged();
					swipeRefresh.post(new Runnable() {
						@Override
						public void run() {
							swipeRefresh.setRefreshing(true);
						}
					});
					searchCoupons(searchKeys);
				}
			} else {
				SearchKeyUtils.putSearchKey(searchKeys, "bookmarkedOnly", "true", true, getString(R.string.button_bookmarked));
				adapter.notifyDataSetChanged();
				swipeRefresh.post(new Runnable() {
					@Override
					public void run() {
						swipeRefresh.setRefreshing(true);
					}
				});
				searchCoupons(searchKeys);
			}

		} else if (requestCode == 2 && data != null) {
			adapter.clearItems();
			coupons.clear();
			adapter.notifyDataSetChanged();
			swipeRefresh.post(new Runnable() {
				@Override
				public void run() {
					swipeRefresh.setRefreshing(true);
				}
			});
			if (searchKeys != null) {
				searchCoupons(searchKeys);
			} else {
				onVisibilityChanged(false);
			}
		} else if (requestCode == 10108
				&& resultCode == Activity.RESULT_OK && data != null) {
			getArguments().putBoolean("isNewUser", data.getBooleanExtra("isNewUser", false));
			getArguments().putBoolean("isBizRegister", data.getBooleanExtra("isBizRegister", false));
		} else {
			SessionTracker.getInstance().reset();
		}
	}

	/**
	 * Restores the selector from the saved bundle stored under TAG. If selection mode was active
	 * and this is the user's own list, the action mode is started again.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		if(selectionManager != null) {
			if(savedInstanceState != null && savedInstanceState.getBundle(TAG) != null)
				selectionManager.restoreInstanceState(savedInstanceState.getBundle(TAG));
			if(selectionManager.isSelectionMode() && getArguments().getString("sso_user_id") == null)
				startSelectionMode();
		}
		super.onActivityCreated(savedInstanceState);
	}



	/**
	 * Only the user's own list, with no "sso_user_id" argument, gets an edit item. It is inflated
	 * once if missing and kept while this tab is current and has coupons; otherwise it is removed.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		if (isActive()) {
			if(getArguments().getString("sso_user_id") == null){
				if (isCurrentTab && coupons.size() > 0) {
					if (menu.findItem(R.id.menu_edit) == null) {
						getActivity().getMenuInflater().inflate(R.menu.edit, menu);
					}
					editMenuItem = menu.findItem(R.id.menu_edit);
					if (editMenuItem != null) {
						editMenuItem.setEnabled(false);
						editMenuItem.setTitle("");
						if (coupons.size() == 0) {
							editMenuItem.setEnabled(false);
							editMenuItem.setTitle("");
						} else {
							editMenuItem.setEnabled(true);
							editMenuItem.setTitle(R.string.edit);
						}
					}
				} else {
					menu.removeItem(R.id.menu_edit);
				}
			}
		}
	}

	/**
	 * Edit starts selection mode only when no action mode is active, coupons exist, the parent
	 * BookmarkFragment is not dragging pages, and this is the user's own list. The parent fragment
	 * must be a BookmarkFragment, or the cast fails.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (actionMode == null && item.getItemId() == R.id.menu_edit
			&& coupons.size() > 0 && !((BookmarkFragment)BookmarkVoucherFragment.this.getParentFragment()).isDraggingPage() && getArguments().getString("sso_user_id") == null) {
			startSelectionMode();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Disables the host's tabs, then starts the support action mode, which requires the host
	 * activity to be an AppCompatActivity.
	 */
	private void startSelectionMode() {
		if(actionModeCallback != null) {
			if(callback != null)
				callback.setTabsEnabled(false);
			actionModeCallback.setEnabled(false);
			((AppCompatActivity)getActivity()).startSupportActionMode(actionModeCallback);
		}
	}

	/**
	 * Registered while the field is initialised, because the Activity Result API requires
	 * registration before the fragment is created. Any result, whatever its code, triggers
	 * reloadBookmarks.
	 */
	private ActivityResultLauncher voucherListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
		@Override
		public void onActivityResult(Object result) {
			handleResult((ActivityResult)result);
		}

		public void handleResult(ActivityResult result) {
			reloadBookmarks();
		}
	});

	/**
	 * A null adapter means initView has not run yet, so there is nothing to reload. Because
	 * coupons is cleared before the cache check below, that check always falls through to
	 * loadBookmarks.
	 */
	private void reloadBookmarks() {
		if (null == adapter) {
			return;
		}
		resetSearch();
		if (editMenuItem != null) {
			editMenuItem.setEnabled(false);
			editMenuItem.setTitle("");
		}
		searchCoupon = null;
		adapter.clearItems();
		adapter.notifyDataSetChanged();
		coupons.clear();
		swipeRefresh.post(new Runnable() {
			@Override
			public void run() {
				swipeRefresh.setRefreshing(true);
			}
		});
		// Set before the possibly slow GPS step, so the load-more footer cannot send a request in
		// the meantime.
		isLoading = true;
		removeConnectionError();

		offerType = getArguments().getString("offerType");

		if(adapter.getAdapterItems().size() == 0 && coupons.size() > 0) {
			swipeRefresh.postDelayed(new Runnable() {
				@Override
				public void run() {
					swipeRefresh.setRefreshing(false);
				}
			}, 1000);
			showCoupons(coupons);
		}else {
			loadBookmarks();
		}

	}

	/**
	 * Opens the edit-cart screen with request code 10108. It passes the coupon, its ids and the
	 * POI count when POIs exist. The photo URL is the first door photo's full URL, else the first
	 * POI's door photo URL, else "".
	 */
	private void openCouponEditCart(CouponModel couponModel) {
		if (couponModel != null && getActivity() != null) {

			Intent intent = new Intent(getActivity(), VoucherEditCartActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("couponId", couponModel.couponId);
			bundle.putInt("regionId", couponModel.regionId);
			bundle.putInt("PoiID", couponModel.poiId);
			if (couponModel.pois != null) {
				bundle.putInt("poiSize", couponModel.pois.size());
			}
			bundle.putString("photo_url",
				(couponModel.doorPhotos != null
					&& couponModel.doorPhotos.size() > 0
					&& couponModel.doorPhotos.get(0).urls != null) ? couponModel.doorPhotos.get(0).urls.getFull()
					: (couponModel.pois != null
					&& couponModel.pois.size() > 0
					&& couponModel.pois.get(0).doorPhoto != null
					&& couponModel.pois.get(0).doorPhoto.getUrls() != null)
					? couponModel.pois.get(0).doorPhoto.getUrls().getFull() : "");
			bundle.putParcelable("COUPON_MODEL", couponModel);
			bundle.putBoolean("isNewUser", getArguments().getBoolean("isNewUser", false));
			bundle.putBoolean("isBizRegister", getArguments().getBoolean("isBizRegister", false));
			intent.putExtras(bundle);
			startActivityForResult(intent, 10108);
		}
	}


	@Override
	public void execute() {
		// Scrolls the list back to the first item.
		recyclerView.scrollToPosition(0);
	}
}
