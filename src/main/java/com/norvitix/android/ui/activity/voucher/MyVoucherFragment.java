/*
 * Shows one category of the user's vouchers as a paged list, with pull-to-refresh, a load-more
 * footer and an empty-state view. The category comes from voucherType, which also sets the
 * empty-state text and whether the offers button shows. loadData asks CouponManager for a page
 * built by buildRequestParams. On success, bindVouchers appends the rows, and the paging and page
 * size decide whether the footer stays; on failure, a retry error shows only when nothing has
 * loaded yet. The short-review path records selectedVoucher and selectedPosition, so
 * reviewLauncher can write the returned rating back into that row. refresh() drops all paging and
 * items and starts again from the first page.
 */
package com.norvitix.android.ui.activity.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.models.PendingShortReviewListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PointsHistoryRoot;
import com.norvitix.android.network.models.RestaurantTipsWithKeywordModelRoot;
import com.norvitix.android.network.models.VoucherModel;
import com.norvitix.android.network.models.VoucherRootModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.offers.voucher.VoucherListActivity;
import com.norvitix.android.ui.activity.review.shortreview.v2.ShortReviewActivity;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.enums.ShortReviewTypeEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.voucher.MyVoucherItem;
import unnamed.RequestParamUtils;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewLoadMoreItem;
import com.norvitix.android.ui.activity.voucher.MyOrItemActivityHelper;
import unnamed.SnackbarBuilder;

public class MyVoucherFragment extends NorviTixSuperFragment {

    private static final int PAGE_SIZE = 20;
    public static final int REQUEST_CODE = 1000;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    /**
     * Holds only the most recently received page, because onSuccess replaces it, while the adapter
     * keeps every page appended so far. A non-empty value makes a later failure keep the list
     * instead of showing the full connection error.
     */
    private ArrayList<VoucherModel> vouchers;
    /**
     * Paging info from the last response that had one; its next value is what moves each request
     * on to the following page.
     */
    private PointsHistoryRoot.Paging paging;
    /**
     * Blocks the footer's loadMore from starting a second request while one is in flight.
     * refresh() and the error retry call loadData directly and do not check it.
     */
    private boolean isLoading = false;
    private SwipeRefreshLayout swipeRefresh;
    private ArrayList<SearchKeyInfo> requestParams;
    private ImageView emptyIcon;
    private TextView emptyTitle;
    private Button viewMoreButton;
    /**
     * Read by initView, setupMoreButton, loadData and bindVouchers, so it sets the title, the
     * button, the request and every row.
     */
    private int voucherType = MyVoucherActivity.AVAILABLE_VOUCHER_TYPE;
    /**
     * Adapter position of the row whose review was last tapped, or -1 when no rating result should
     * be written back.
     */
    private int selectedPosition = -1;
    /**
     * Must be called before initView runs, because the empty-state title and the button are set up
     * from this value only once.
     */
    protected void setVoucherType(int type) {
        voucherType = type;
    }

    public int getVoucherType() {
        return voucherType;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.common_rv_with_empty_layout;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        adapter = new MultiTypeAdapter();
        // The footer triggers the next page only when no request is pending, so scrolling
        // repeatedly to the end does not stack up calls.
        adapter.setFooter(new NorviTixRecyclerViewLoadMoreItem(new NorviTixRecyclerViewLoadMoreItem.OnLoadingListener() {
            @Override
            public void loadMore() {
                if (!isLoading) {
                    loadData();
                }
            }
        }));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), 1);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(dividerItemDecoration);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefresh, false, true);
        emptyIcon = (ImageView) rootView.findViewById(R.id.no_result_icon);
        emptyTitle = (TextView) rootView.findViewById(R.id.no_result_title);
        viewMoreButton = (Button) rootView.findViewById(R.id.btn);
        emptyIcon.setImageResource(R.drawable.emptypage_voucher);
        // Any value other than redeemed or others falls through to the available-voucher message.
        if (voucherType == MyVoucherActivity.REDEEMED_VOUCHER_TYPE) {
            emptyTitle.setText(R.string.voucher_no_redeemed_record);
        } else if (voucherType == MyVoucherActivity.OTHERS_VOUCHER_TYPE) {
            emptyTitle.setText(R.string.voucher_no_other_record);
        } else {
            emptyTitle.setText(R.string.voucher_no_available_voucher);
        }
        setupMoreButton(viewMoreButton);
    }

    /**
     * The button opens the offer list with bookmarkedOnly set to false. For the others category it
     * is hidden and gets no listener.
     */
    private void setupMoreButton(Button onClickButton) {
        View.OnClickListener buttonOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyVoucherFragment.this.getActivity(), VoucherListActivity.class);
                intent.putExtra("bookmarkedOnly", false);
                MyVoucherFragment.this.getActivity().startActivity(intent);
            }
        };
        onClickButton.setText(R.string.voucher_view_more_offer);
        onClickButton.setVisibility(View.VISIBLE);
        if (voucherType == MyVoucherActivity.OTHERS_VOUCHER_TYPE) {
            onClickButton.setVisibility(View.GONE);
        } else {
            onClickButton.setOnClickListener(buttonOnclickListener);
        }
    }

    /**
     * Divides the item count by PAGE_SIZE and adds a page only when the remainder is above 1. So
     * 45 items give 2 + 1 = 3, while 41 give 2, because the remainder 1 is not counted. A result
     * of 0 is raised to 1, and any exception, such as a null adapter before initView, also yields
     * 1.
     */
    public int getPageCount() {
        int pageCount = 0;
        try {
            pageCount = adapter.getItemCount() / PAGE_SIZE;
            if (adapter.getItemCount() % PAGE_SIZE  > 1) {
                pageCount++;
            }
            if (pageCount == 0) {
                pageCount++;
            }
        } catch (Exception e) {
            return 1;
        }

        return pageCount;
    }

    @Override
    public void loadData() {
        // Page analytics are sent only for loads after the first rows exist, with the category
        // mapped to 0 for available, 1 for redeemed and 2 for others.
        if (getActivity() instanceof MyVoucherActivity && adapter.getItemCount() > 0) {
            int type = 0;
            if (voucherType == MyVoucherActivity.REDEEMED_VOUCHER_TYPE) {
                type = 1;
            }
            else if (voucherType == MyVoucherActivity.OTHERS_VOUCHER_TYPE) {
                type = 2;
            }
            ((MyVoucherActivity) getActivity()).sendPageGa(type, true);
        }
        isLoading = true;
        CouponManager.getInstance().getMyVoucherList(buildRequestParams(), mRegionID, voucherType, new IResponseHandler<VoucherRootModel>() {
            @Override
            public void onSuccess(int connectionId, int resultCode, byte[] payload, VoucherRootModel obj) {
                // The loading flag and spinner are cleared before the isActive check, so a
                // response arriving after the fragment is inactive still unblocks later loads.
                isLoading = false;
                swipeRefresh.setRefreshing(false);
                if (isActive() && obj != null) {
                    // With no paging in the response the footer is hidden, since there is no next
                    // page to ask for.
                    if (obj.paging != null) {
                        paging = obj.paging;
                        adapter.setShowFooter(true);
                    } else {
                        adapter.setShowFooter(false);
                    }

                    if (obj.data != null && obj.data.size() > 0) {
                        // A page shorter than PAGE_SIZE is taken as the last one, so the footer is
                        // hidden even when paging was present.
                        if (obj.data.size() < PAGE_SIZE) {
                            adapter.setShowFooter(false);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        vouchers = obj.data;
                        bindVouchers(vouchers);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page shows the empty-state layout only if nothing has been
                        // loaded before. Otherwise it just means the end was reached, and the
                        // footer is removed.
                        if (adapter.getAdapterItems().size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            rootView.findViewById(R.id.no_result_layout).setVisibility(View.VISIBLE);
                        } else {
                            adapter.setShowFooter(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorType, int errorNo, Exception e, VoucherRootModel obj) {
                // With no vouchers held yet, the whole screen shows the connection error, and its
                // retry shows the spinner and reloads. The post defers setRefreshing until the
                // layout's message queue runs.
                if (!(vouchers != null && vouchers.size() != 0)) {
                    showConnectionError(errorType, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            swipeRefresh.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefresh.setRefreshing(true);
                                }
                            });
                            loadData();
                        }
                    });
                }
                else {
                    // With rows already shown, only the footer is made visible again, and the
                    // loaded list stays as it is.
                    adapter.setFooterVisible(true);
                }
                adapter.notifyDataSetChanged();
                swipeRefresh.post(new Runnable() {
                    @Override public void run() {
                        swipeRefresh.setRefreshing(false);
                    }
                });
                isLoading = false;
            }
        }, this);
    }

    /**
     * Builds a fresh list on each call and also stores it in requestParams. countryId is skipped
     * when it is -1.
     */
    private List<SearchKeyInfo> buildRequestParams() {
        requestParams = new ArrayList<SearchKeyInfo>();

        if (mCountryId != -1) {
            SearchKeyUtils.putSearchKey(requestParams, "countryId", String.valueOf(mCountryId), true, "");
        }
        // The row count is a separate literal, so changing PAGE_SIZE alone would not change how
        // many rows are requested.
        SearchKeyUtils.putSearchKey(requestParams, "rows", "20", true, "");

        // The first request, and any after refresh() clears paging, goes out without these extra
        // parameters taken from paging.next.
        if (paging != null && !TextUtils.isEmpty(paging.next)) {
            RequestParamUtils.addFromUrl(requestParams, paging.next, "");
        }

        return requestParams;
    }

    /**
     * Appends one MyVoucherItem per voucher after the existing rows. Each one carries the current
     * category, the region and all four click listeners.
     */
    private void bindVouchers(ArrayList<VoucherModel> voucherModels) {
        if (voucherModels != null && voucherModels.size() > 0) {
            for (final VoucherModel model : voucherModels) {
                adapter.addItem(new MyVoucherItem(voucherType, model, mRegionID, voucherClickListener, restaurantClickListener, restaurantTagClickListener, reviewClickListener));
            }
        }
    }

    /**
     * Shared between the click listeners and reviewLauncher; the launcher callback writes the
     * returned rating into whichever voucher was tapped last.
     */
    private VoucherModel selectedVoucher;

    private View.OnClickListener reviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof VoucherModel) {
                selectedVoucher = (VoucherModel) view.getTag();
                if (selectedVoucher == null)
                    return;

                PoiModel poiModel = null;
                // The review model uses the voucher's first POI when present, and null otherwise.
                if (selectedVoucher.pois != null && !selectedVoucher.pois.isEmpty() && selectedVoucher.pois.get(0) != null) {
                    poiModel = selectedVoucher.pois.get(0);
                }
                PendingShortReviewListModel.PendingShortReviewModel pendingShortReviewModel = new PendingShortReviewModelBuilder()
                        .itemId(selectedVoucher.entityId)
                        .typeId(ShortReviewTypeEnum.Voucher.value())
                        .poi(poiModel)
                        .doorPhoto(selectedVoucher.doorPhoto)
                        .createTime(selectedVoucher.date)
                        .numOfUsedVoucher(selectedVoucher.count)
                        .rating(selectedVoucher.rating)
                        .build();
                // The row position is read from the view's tag_like tag; the cast unboxes an
                // Integer, so that tag must hold a non-null Integer.
                selectedPosition = (int) view.getTag(R.id.tag_like);

                // An unrated voucher opens ShortReviewActivity through reviewLauncher with a
                // one-item pending list, expanded, so the result comes back to this fragment.
                if(selectedVoucher.rating == 0){
                    Bundle bundle = new Bundle();
                    ArrayList<Parcelable> newPendingShortReviewList = new ArrayList<Parcelable>();
                    newPendingShortReviewList.add(pendingShortReviewModel);
                    bundle.putParcelableArrayList("pending_review_list", newPendingShortReviewList);
                    bundle.putBoolean("expanded", true);
                    bundle.putInt("regionId", selectedVoucher.regionId);
                    Intent intent = new Intent(getActivity(), ShortReviewActivity.class);

                    intent.putExtras(bundle);
                    reviewLauncher.launch(intent);
                }else{
                    // Already-rated vouchers are handed to MyOrItemActivityHelper instead, and
                    // selectedPosition is not reset on this path.
                    MyOrItemActivityHelper.goToShortReview(MyVoucherFragment.this, pendingShortReviewModel);
                }

            }
        }
    };


    private View.OnClickListener restaurantClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof VoucherModel) {
                // Falls back to the first loaded voucher's first POI, when it has one, if the tapped
                // voucher has none. The region is read from the tapped voucher.
                PoiModel emptyPoiModel = vouchers.get(0).pois != null && !vouchers.get(0).pois.isEmpty() ? vouchers.get(0).pois.get(0) : null;
                selectedVoucher = (VoucherModel)view.getTag();
                RestaurantTipsWithKeywordModelRoot.RestaurantModel model = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(selectedVoucher != null
                        && selectedVoucher.pois != null
                        && selectedVoucher.pois.size() > 0
                        && selectedVoucher.pois.get(0) != null
                        ? selectedVoucher.pois.get(0)
                        : emptyPoiModel);
                // The region comes from the tapped voucher even when the POI came from the
                // fallback.
                MyOrItemActivityHelper.gotoUploadPhoto(getNorviTixSuperActivity(), model, mCountryId, selectedVoucher.regionId);
            }
        }
    };

    private View.OnClickListener restaurantTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof VoucherModel) {
                VoucherModel voucherModel = (VoucherModel)view.getTag();
                // Nothing happens for a voucher without POIs, since the review screen needs a
                // restaurant built from the first one.
                if(voucherModel.pois != null && !voucherModel.pois.isEmpty()){
                    RestaurantTipsWithKeywordModelRoot.RestaurantModel model = RestaurantTipsWithKeywordModelRoot.RestaurantModel.createModelFromPoiModel(voucherModel.pois.get(0));
                    MyOrItemActivityHelper.goToReview(getNorviTixSuperActivity(), model, mCountryId, voucherModel.regionId, "MyOr");
                }
            }
        }
    };

    private View.OnClickListener voucherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getTag() != null && view.getTag() instanceof VoucherModel) {
                VoucherModel voucherModel = (VoucherModel)view.getTag();
                // Opens the detail screen for the tapped voucher using that voucher's own region.
                MyOrItemActivityHelper.gotoMyVoucherDetail(getNorviTixSuperActivity(), voucherModel, voucherModel.regionId);
            }
        }
    };

    /**
     * Registered as a field initializer, so it exists when the fragment is constructed, which
     * AndroidX requires before the fragment is created.
     */
    private ActivityResultLauncher<Intent> reviewLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                // The rating extra defaults to 0 if absent, and only the single changed row at
                // selectedPosition is redrawn.
                if (selectedPosition >= 0) {
                    selectedVoucher.rating = result.getData().getIntExtra("rating", 0);
                    adapter.notifyItemRangeChanged(selectedPosition, 1);
                }
                // The position is cleared after every successful result, and the thank-you
                // snackbar shows even when no row was updated.
                selectedPosition = -1;
                SnackbarBuilder toast = new SnackbarBuilder(getContext(), rootView);
                toast.show(Snackbar.LENGTH_LONG, getString(R.string.short_review_thanks_for_rate_title), Integer.valueOf(R.drawable.success_toast_icon));
            }
        }
    });


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs only once the view exists and the fragment is active, because it touches rootView, the
     * adapter and swipeRefresh.
     */
    public void refresh() {
        if (rootView != null && isActive()) {
            // Clearing paging makes the next request start from the first page. Clearing vouchers
            // makes a failure show the full error view again.
            this.paging = null;
            this.vouchers = null;
            this.requestParams = null;
            rootView.findViewById(R.id.no_result_layout).setVisibility(View.GONE);
            if (adapter != null) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
            swipeRefresh.setRefreshing(true);
            loadData();
        }
    }

}
