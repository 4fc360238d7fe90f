/*
 * Base for special-listing filter screens of one listing type; it fetches that type's filter
 * metadata before the shared filter loading runs and builds a price range bar from it. loadData
 * records the listing type as a search key. If no metadata is cached, loadData requests it, and
 * the success callback caches the data and then runs the parent's loadData. The range bar maps
 * each tick to one entry of the first price group. Moving the thumbs either clears the price
 * filter, when the full range is chosen, or selects a tag listing every price id between them.
 * mMinIndex and mMaxIndex hold the thumb positions and are shared by setup, the listener and
 * updateRangeBar.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.SpecialListingManager;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;
import com.norvitix.android.ui.activity.sr1.list.SearchKeyUtil;
import unnamed.SearchKeyUtils;
import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class SpSr1FilterFragment extends FilterFragment {

    /**
     * Cached metadata; while it is null, loadData requests it instead of running the parent's
     * loading.
     */
    protected BuffetFilterMetaData mFilterMetaData;
    /**
     * Inclusive thumb positions, used as indexes into the first price group's list.
     */
    private int mMinIndex, mMaxIndex;
    private RangeBar mRangeBar;


    /**
     * Listing type, sent both as a search key and as a metadata request parameter.
     */
    protected abstract String getType();

    @Override
    protected List<IFilterSortType> getSortGroups() {
        return null;
    }

    @Override
    protected String getDefaultSortBy() {
        return "";
    }

    @Override
    public void loadData() {
        // Runs on every call, including after the metadata is cached, so the search keys always
        // carry the current type.
        SearchKeyUtils.putSearchKey(getSearchKeys(), "listingType", getType(), false, "");
        if (mFilterMetaData == null) {
            Map<String, String> parameter = new HashMap<>();
            parameter.put("regionId", String.valueOf(mRegionID));
            parameter.put("listingType", getType());
            // The parent's loadData is left to the success callback; on failure it is not called.
            loadFilterMetaData(parameter);
        } else {
            super.loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the cache makes the next loadData on this fragment fetch again.
        mFilterMetaData = null;
        super.onDestroy();
    }

    /**
     * Returns the position of the first price whose id matches, or prices.size() when none does.
     * Example: with ids 5,7,9, id 7 gives 1 and id 4 gives 3; that out-of-range 3 is what makes
     * the caller fall back to the full range.
     */
    private int getIndexFromPriceList(List<BuffetFilterMetaData.SpecialistingFilterPrice.Price> prices, int id) {
        int index = 0;
        if (prices == null || prices.isEmpty()) {
            return index;
        }
        for (BuffetFilterMetaData.SpecialistingFilterPrice.Price price : prices) {
            if (price != null && id == price.priceRangeId) {
                return index;
            }
            index++;
        }
        return index;
    }

    /**
     * Picks the label for the min..max span; bounds outside the list leave the tag unchanged.
     * Example with four prices: 3..3 gives the above-text from rangeStart of 3, 0..3 the
     * all-prices text, 0..1 the below-text from rangeEnd of 1, 2..3 the above-text from rangeStart
     * of 2, and 1..2 the currency-prefixed start of 1 and end of 2. The single-tick check comes
     * first, so with one price, 0..0 reads as above rather than all.
     */
    private SearchTag setPriceTagDisplayName(SearchTag tag, List<BuffetFilterMetaData.SpecialistingFilterPrice.Price> prices, int minIndex, int maxIndex) {
        if (tag == null || prices == null || prices.isEmpty()) {
            return tag;
        }
        int size = prices.size();
        if (minIndex < 0 || minIndex > maxIndex || maxIndex >= size) {
            return tag;
        }
        // The currency sign comes from the first price only and falls back to an empty string.
        String currency = (prices.get(0) != null && prices.get(0).sign != null) ? prices.get(0).sign : "";

        if (minIndex == maxIndex && maxIndex == size - 1) {
            tag.displayName = String.format(getString(R.string.filter_price_above), currency, prices.get(minIndex).rangeStart);
        } else if (minIndex == 0 && maxIndex == size - 1) {
            tag.displayName = getString(R.string.advanced_search_hotpot_pricerange);
        } else if (minIndex == 0 && maxIndex != size - 1) {
            tag.displayName = String.format(getString(R.string.filter_price_below), currency, prices.get(maxIndex).rangeEnd);
        } else if (minIndex != 0 && maxIndex == size - 1) {
            tag.displayName = String.format(getString(R.string.filter_price_above), currency, prices.get(minIndex).rangeStart);
        } else {
            tag.displayName = currency + prices.get(minIndex).rangeStart + "-" + currency + prices.get(maxIndex).rangeEnd;
        }
        return tag;
    }

    @Override
    protected void setupPriceRange() {
        // Bar and divider are hidden first and shown again only at the end, so every early return
        // leaves the price section hidden.
        mRangeBar = rootView.findViewById(R.id.range_bar);
        ((View) mRangeBar.getParent()).setVisibility(View.GONE);

        View divider3 = rootView.findViewById(R.id.divider3);
        divider3.setVisibility(View.GONE);

        if (mFilterMetaData == null || mFilterMetaData.prices == null || mFilterMetaData.prices.isEmpty()
                || mFilterMetaData.prices.get(0) == null) {
            return;
        }
        final List<BuffetFilterMetaData.SpecialistingFilterPrice.Price> prices = mFilterMetaData.prices.get(0).prices;

        if (prices == null || prices.isEmpty()) {
            return;
        }
        // Restores the thumbs from the selected price tag: the first and last ids in its list set
        // the two ends, and an id that isn't found or a reversed pair falls back to the full
        // range.
        SearchTag tag = SearchKeyUtil.findPriceTag(getSelectedItems());
        String[] priceIds = SearchKeyUtil.getPriceIds(tag);
        if (priceIds != null && priceIds.length > 0) {
            mMinIndex = getIndexFromPriceList(prices, Integer.parseInt(priceIds[0]));
            mMaxIndex = getIndexFromPriceList(prices, Integer.parseInt(priceIds[priceIds.length - 1]));
            if (mMinIndex < 0 || mMinIndex > mMaxIndex || mMaxIndex >= prices.size()) {
                mMinIndex = 0;
                mMaxIndex = prices.size() - 1;
            }
        } else {
            mMinIndex = 0;
            mMaxIndex = prices.size() - 1;
        }

        final int size = prices.size();
        final String currency = (prices.get(0) != null && prices.get(0).sign != null) ? prices.get(0).sign : "";
        final TextView titleTextView = rootView.findViewById(R.id.title_text_label);
        titleTextView.setText(getActivity().getString(R.string.title_price_range));
        final TextView priceRange = rootView.findViewById(R.id.priceRange_textView);
        // Shows the stored tag's label, or the all-prices text when no price tag is selected.
        priceRange.setText(tag != null && !TextUtils.isEmpty(tag.displayName) ? tag.displayName : getResources().getString(R.string.filter_all_price));

        // One tick per price, so thumb index i stands for prices.get(i).
        mRangeBar.setTickCount(size);
        // Only the bar weight is converted from dp to pixels; the other sizes are passed as raw
        // numbers.
        mRangeBar.setBarWeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getActivity().getResources().getDisplayMetrics()));
        mRangeBar.setTickHeight(10);
        mRangeBar.setThumbRadius(12);
        mRangeBar.setConnectingLineWeight(10);
        mRangeBar.setThumbIndices(mMinIndex, mMaxIndex);

        mRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                mMinIndex = leftThumbIndex;
                mMaxIndex = rightThumbIndex;
                // Same label rules as setPriceTagDisplayName, applied directly to the text view.
                if (leftThumbIndex == rightThumbIndex && rightThumbIndex == size - 1) {
                    priceRange.setText(String.format(getString(R.string.filter_price_above), currency, prices.get(leftThumbIndex).rangeStart));
                } else if (leftThumbIndex == 0 && rightThumbIndex == size - 1) {
                    priceRange.setText(getString(R.string.advanced_search_hotpot_pricerange));
                } else if (leftThumbIndex == 0 && rightThumbIndex != size - 1) {
                    priceRange.setText(String.format(getString(R.string.filter_price_below), currency, prices.get(rightThumbIndex).rangeEnd));
                } else if (leftThumbIndex != 0 && rightThumbIndex == size - 1) {
                    priceRange.setText(String.format(getString(R.string.filter_price_above), currency, prices.get(leftThumbIndex).rangeStart));
                } else {
                    priceRange.setText(currency + prices.get(leftThumbIndex).rangeStart + "-" + currency + prices.get(rightThumbIndex).rangeEnd);
                }
                // Choosing the full range removes the filter instead of storing every id.
                if (mMinIndex == 0 && mMaxIndex == prices.size() - 1) {
                    clearPriceRangeFilter();
                } else {
                    // Joins every id from min to max inclusive. Example: ids 5,7,9,11 with thumbs
                    // at 1 and 2 give the tag text priceRangeId=7,9, labelled with the text just
                    // shown.
                    StringBuilder priceIdStr = new StringBuilder();
                    for (int i = mMinIndex; i <= mMaxIndex; i++) {
                        priceIdStr.append(prices.get(i).priceRangeId);
                        if (i != mMaxIndex) {
                            priceIdStr.append(",");
                        }
                    }
                    selectModel(new SearchTag("priceRangeId=" + priceIdStr.toString(), priceRange.getText().toString(), null));
                }
            }
        });

        ((View) mRangeBar.getParent()).setVisibility(View.VISIBLE);
        divider3.setVisibility(View.VISIBLE);
    }

    @Override
    protected void updateRangeBar() {
        // Returns under the same conditions as setupPriceRange's early exit, so the thumbs move only
        // when price data exists.
        if (mFilterMetaData == null || mFilterMetaData.prices == null || mFilterMetaData.prices.isEmpty()
                || mFilterMetaData.prices.get(0) == null || mFilterMetaData.prices.get(0).prices == null
                || mFilterMetaData.prices.get(0).prices.isEmpty()) {
            return;
        }
        // The full span is the state the change listener treats as no price filter.
        mMinIndex = 0;
        mMaxIndex = mFilterMetaData.prices.get(0).prices.size() - 1;
        mRangeBar.setThumbIndices(mMinIndex, mMaxIndex);
    }

    private void loadFilterMetaData(final Map<String, String> parameterMap) {
        this.showLoadingView(View.VISIBLE);
        SpecialListingManager.getInstance().getBuffetMetaData(parameterMap, new IResponseHandler<BuffetFilterMetaData>() {
            @Override
            public void onSuccess(int code, int dataVer, byte[] rawData, BuffetFilterMetaData data) {
                // Results that arrive while isActive() is false are dropped.
                if (SpSr1FilterFragment.this.isActive()) {
                    mFilterMetaData = data;
                    // Calls the parent's loadData directly, skipping this class's override and its
                    // metadata check.
                    SpSr1FilterFragment.super.loadData();
                    SpSr1FilterFragment.this.showLoadingView(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, int dataVer, Exception ex, BuffetFilterMetaData data) {
                // On failure the cache stays null, so the next loadData requests the metadata
                // again.
                if (SpSr1FilterFragment.this.isActive()) {
                    SpSr1FilterFragment.this.showLoadingView(View.GONE);
                }
            }
        }, getActivity().getClass().getName());
    }

    @Override
    protected void initExtraViews() {
        // The feature list allows three selections, shows every condition with no cap, and is
        // rebuilt from scratch.
        if (featureList != null) {
            featureList.setMaxSelectCount(3);
            featureList.setMaxShowCount(Integer.MAX_VALUE);
            featureList.removeAllViews();
            featureList.showAllConditions();
        }
        rootView.findViewById(R.id.bottomSpace).setVisibility(View.GONE);
    }
}
