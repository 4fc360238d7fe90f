/*
 * Filter screen base that adds a price range slider to FilterFragment, with the listing type
 * supplied by a subclass. loadData first fetches price metadata for the region and listing type
 * and stores it in filterMetaData; only then does the base load run. setupPriceRange builds the
 * slider from the first price group and restores the thumbs from the selected "priceRangeId=..."
 * filter. Moving a thumb rewrites the label, then either clears the price filter or selects one
 * that lists every id in the range. The thumb positions live in startIndex and endIndex, which
 * updateRangeBar resets to the full range.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.SpecialListingManager;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.ui.activity.filter.fragment.FilterFragment;
import com.norvitix.android.ui.activity.filter.sort.IFilterSortType;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class PriceRangeFilterFragment extends FilterFragment {

    private RangeBar rangeBar;
    /**
     * Cached server metadata; null means loadData must fetch it before the base load runs. It is
     * cleared in onDestroy.
     */
    public BuffetFilterMetaData filterMetaData;
    protected abstract String getListingType();

    /**
     * Indices into the price list for the left and right thumbs, always set together; the full
     * range is 0 to size minus one.
     */
    private int startIndex;
    private int endIndex;

    @Override
    public void loadData() {
        // The listing type key is written on every call, before the branch, so it is set on both
        // the fetch path and the cached path.
        SearchKeyUtils.putSearchKey(getSearchKeys(),
                "listingType", getListingType(), true, "");
        // With no cached metadata the base load waits until the fetch succeeds.
        // fetchBuffetMetaData then calls FilterFragment's loadData directly, not this override, so
        // no second fetch starts.
        if (filterMetaData == null) {
            HashMap<String, String> hm = new HashMap<>();
            hm.put("regionId", String.valueOf(mRegionID));
            hm.put("listingType", getListingType());
            fetchBuffetMetaData(hm);
        } else {
            super.loadData();
        }
    }

    @Override
    public List<IFilterSortType> getSortGroups() {
        return null;
    }

    @Override
    public String getExtraTitle() {
        return "";
    }

    @Override
    public void onDestroy() {
        // Dropping the cache means a later loadData on this instance fetches the metadata again.
        this.filterMetaData = null;
        super.onDestroy();
    }


    // Returns the list size when no price matches the id.
    private int indexOfPriceRange(List<BuffetFilterMetaData.SpecialistingFilterPrice.Price> prices, int priceId) {
        // Null entries are counted but never match. Example: for ids 5, 7, 9, priceId 7 gives 1
        // and priceId 8 gives 3. A null or empty list gives 0, not the size.
        int index = 0;
        if (null != prices && !prices.isEmpty()) {
            for (BuffetFilterMetaData.SpecialistingFilterPrice.Price price : prices) {
                if (null != price) {
                    if (priceId == price.priceRangeId) {
                        break;
                    }
                }
                index++;
            }
        }

        return index;
    }

    /**
     * Writes the text for thumb range atLeastIndex..atMostIndex into labelHolder.displayName and
     * returns the same holder; out-of-range or reversed indices leave it untouched. The sign comes
     * from the first price. Cases are tested in order, so both thumbs on the last tick read as
     * "above" that start before the full-range check. A range from 0 reads "below" atMostIndex's
     * end, and a range to the last tick reads "above" atLeastIndex's start. Otherwise, for
     * example, indices 1 and 2 read as sign+start1-sign+end2.
     */
    private SearchTag buildPriceLabel(SearchTag labelHolder,
                                       List<BuffetFilterMetaData.SpecialistingFilterPrice.Price> prices,
                                       int atLeastIndex,
                                       int atMostIndex) {
        if (null != labelHolder
                && null != prices && !prices.isEmpty()) {
            int priceLength = prices.size();
            if (atLeastIndex >= 0 && atLeastIndex <= atMostIndex && atMostIndex < priceLength) {
                String sign = "";
                if (null != prices.get(0) && null != prices.get(0).sign) {
                    sign = prices.get(0).sign;
                }
                if (atLeastIndex == atMostIndex && atMostIndex == priceLength - 1) {
                    labelHolder.displayName = String.format(getString(com.daltelor.R.string.filter_price_above), sign, prices.get(atLeastIndex).rangeStart);
                } else if (atLeastIndex == 0 && atMostIndex == priceLength - 1) {
                    labelHolder.displayName = getString(com.daltelor.R.string.advanced_search_hotpot_pricerange);
                } else if (atLeastIndex == 0 && atMostIndex != priceLength - 1) {
                    labelHolder.displayName = String.format(getString(com.daltelor.R.string.filter_price_below), sign, prices.get(atMostIndex).rangeEnd);
                } else if (atLeastIndex != 0 && atMostIndex == priceLength - 1) {
                    labelHolder.displayName = String.format(getString(com.daltelor.R.string.filter_price_above), sign, prices.get(atLeastIndex).rangeStart);
                } else {
                    labelHolder.displayName = sign + prices.get(atLeastIndex).rangeStart + "-" + sign + prices.get(atMostIndex).rangeEnd;
                }
            }
        }
        return labelHolder;
    }

    @Override
    public void setupPriceRange() {
        // The slider container and the label are hidden first, so every early return below leaves
        // them hidden; they are shown again only at the end.
        rangeBar = (RangeBar) rootView.findViewById(com.norvitix.android.R.id.rangebar);
        ((View) rangeBar.getParent()).setVisibility(View.GONE);
        final View rating_label = rootView.findViewById(com.norvitix.android.R.id.price_label);
        rating_label.setVisibility(View.GONE);
        if (filterMetaData == null || filterMetaData.prices == null || filterMetaData.prices.isEmpty()) {
            return;
        }

        // Only the first price group is used.
        BuffetFilterMetaData.SpecialistingFilterPrice priceFilter = filterMetaData.prices.get(0);
        if (priceFilter == null) {
            return;
        }

        final List<BuffetFilterMetaData.SpecialistingFilterPrice.Price> prices = priceFilter.prices;

        if (prices == null || prices.isEmpty()) {
            return;
        }
        int defaultAtMostIndex;

        String priceRangeSearchTerm;
        priceRangeSearchTerm = "priceRangeId";

        // Restores the thumbs from the current selection. For prices with ids 5, 7, 9,
        // "priceRangeId=7,9" maps its first and last ids to indices 1 and 2. An id not in the list
        // maps to the size, fails the check below and falls back to the full range. A non-numeric
        // id makes Integer.parseInt throw NumberFormatException.
        SearchTag filterLocal = findPriceRangeFilter(getSelectedItems());
        String[] priceRangeIds = parseSelectedIds(filterLocal);

        if (null != priceRangeIds && priceRangeIds.length > 0) {
            startIndex = indexOfPriceRange(prices, Integer.parseInt(priceRangeIds[0]));
            defaultAtMostIndex = indexOfPriceRange(prices, Integer.parseInt(priceRangeIds[priceRangeIds.length - 1]));
            endIndex = defaultAtMostIndex;
            if (startIndex < 0 || startIndex > defaultAtMostIndex || defaultAtMostIndex >= prices.size()) {
                startIndex = 0;
                endIndex = prices.size() - 1;
            }
        } else {
            // No stored price selection means both thumbs sit at the ends.
            startIndex = 0;
            endIndex = prices.size() - 1;
        }

        final int count = prices.size();
        final String sign;
        // The currency sign comes from the first price only and defaults to an empty string.
        if (null != prices.get(0) && null != prices.get(0).sign) {
            sign = prices.get(0).sign;
        } else {
            sign = "";
        }

        TextView priceTitle = (TextView) rootView.findViewById(com.norvitix.android.R.id.sign);
        priceTitle.setText(getActivity().getString(com.daltelor.R.string.title_price_range));
        final TextView priceRange = (TextView) rootView.findViewById(com.norvitix.android.R.id.price_range);
        // When the restored selection was created by the listener below, its display name is the
        // label text from that moment.
        if (filterLocal == null || TextUtils.isEmpty(filterLocal.displayName)) {
            priceRange.setText(getResources().getString(com.daltelor.R.string.filter_all_price));
        } else {
            priceRange.setText(filterLocal.displayName);
        }

        // One tick per price bucket, so thumb indices are list indices.
        rangeBar.setTickCount(count);
        //This is in pixel unit
        rangeBar.setBarWeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getActivity().getResources().getDisplayMetrics()));
        rangeBar.setTickHeight(10f);
        rangeBar.setThumbRadius(12f);
        rangeBar.setConnectingLineWeight(10f);

        rangeBar.setThumbIndices(startIndex, endIndex);

        // Each move stores the thumb indices, rewrites the label using the same case order as
        // buildPriceLabel, then updates the selection. The label must be set first because the new
        // SearchTag takes its display name from it.
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, final int rightThumbIndex) {
                startIndex = leftThumbIndex;
                endIndex = rightThumbIndex;
                if (startIndex == endIndex && endIndex == count - 1) {
                    priceRange.setText(String.format(getString(com.daltelor.R.string.filter_price_above), sign, prices.get(leftThumbIndex).rangeStart));
                } else if (startIndex == 0 && endIndex == count - 1) {
                    priceRange.setText(getString(com.daltelor.R.string.advanced_search_hotpot_pricerange));
                } else if (startIndex == 0 && endIndex != count - 1) {
                    priceRange.setText(String.format(getString(com.daltelor.R.string.filter_price_below), sign, prices.get(rightThumbIndex).rangeEnd));
                } else if (startIndex != 0 && endIndex == count - 1) {
                    priceRange.setText(String.format(getString(com.daltelor.R.string.filter_price_above), sign, prices.get(leftThumbIndex).rangeStart));
                } else {
                    priceRange.setText(sign + prices.get(leftThumbIndex).rangeStart + "-" + sign + prices.get(rightThumbIndex).rangeEnd);
                }

                // The full range means no price filter, so the filter is cleared rather than
                // stored. Otherwise every id from startIndex to endIndex is joined with commas.
                // With ids 5, 7, 9 and thumbs at 1 and 2 the key becomes "priceRangeId=7,9", which
                // parseSelectedIds and setupPriceRange read back.
                if (startIndex == 0 && endIndex == prices.size() - 1) {
                    clearPriceRangeFilter();
                } else {
                    StringBuilder ids = new StringBuilder();
                    for (int i = startIndex; i <= endIndex; i++) {
                        ids.append(prices.get(i).priceRangeId);
                        if (i != endIndex) {
                            ids.append(",");
                        }
                    }
                    selectModel(new SearchTag(priceRangeSearchTerm + "=" + ids.toString(),
                            priceRange.getText().toString(),
                            null));
                }
            }
        });

        ((View) rangeBar.getParent()).setVisibility(View.VISIBLE);
        rating_label.setVisibility(View.VISIBLE);
    }

    // The base's reset hook (resetFilters calls it); SpSr1FilterFragment's override does the same.
    @Override
    public void updateRangeBar() {
        // The guards are the same as in setupPriceRange. Without prices the thumbs are left where
        // they are.
        if (filterMetaData == null || filterMetaData.prices == null || filterMetaData.prices.isEmpty()) {
            return;
        }

        BuffetFilterMetaData.SpecialistingFilterPrice priceFilter = filterMetaData.prices.get(0);
        if (priceFilter == null) {
            return;
        }

        List<BuffetFilterMetaData.SpecialistingFilterPrice.Price> prices = priceFilter.prices;

        if (prices == null || prices.isEmpty()) {
            return;
        }

        // Both thumbs go back to the ends, for example 0 and 2 for three prices.
        startIndex = 0;
        endIndex = prices.size() - 1;
        rangeBar.setThumbIndices(startIndex, endIndex);
    }

    private void fetchBuffetMetaData(Map<String, String> hm) {
        // The loading view stays visible until a response arrives; either callback hides it only
        // while the fragment is active.
        showLoadingView(View.VISIBLE);
        SpecialListingManager.getInstance().getBuffetMetaData(hm, new IResponseHandler() {
            @Override
            public void onSuccess(int requestCode, int statusCode, byte[] responseString, Object response) {
                BuffetFilterMetaData metaData = (BuffetFilterMetaData) response;
                // When isActive returns false the response is ignored and nothing is stored.
                if (isActive()) {
                    filterMetaData = metaData;
                    // The qualified super call reaches FilterFragment's loadData from inside the
                    // anonymous handler, now that filterMetaData is set.
                    PriceRangeFilterFragment.super.loadData();
                    showLoadingView(View.GONE);
                }
            }

            @Override
            public void onFailure(int requestCode, int statusCode, Exception error, Object errorResponse) {
                // On failure filterMetaData stays null, so the next loadData call fetches again.
                BuffetFilterMetaData metaData = (BuffetFilterMetaData) errorResponse;
                if (isActive()) {
                    showLoadingView(View.GONE);
                }
            }
        }, getActivity().getClass().getName());
    }

    @Override
    public void initExtraViews() {
        // The list is cleared and refilled with every condition, allowing up to three selections
        // and no cap on how many are shown.
        if (null != featureList) {
            featureList.setMaxSelectCount(3);
            featureList.setMaxShowCount(Integer.MAX_VALUE);
            featureList.removeAllViews();
            featureList.showAllConditions();
        }
        // The spacer under the list, as SpSr1FilterFragment hides it.
        View extraView = rootView.findViewById(com.norvitix.android.R.id.bottomSpace);
        if (null != extraView) {
            extraView.setVisibility(View.GONE);
        }
    }

    // Finds the selected filter whose param has the form "priceRangeId=...".
    public static SearchTag findPriceRangeFilter(List<SearchTag> filters) {
        // The first match wins. A key like "priceRangeId=" is skipped because split drops the
        // trailing empty part and leaves one element.
        SearchTag filter = null;
        if (null != filters) {
            for (SearchTag f : filters) {
                if (null != f && !TextUtils.isEmpty(f.searchKey)) {
                    String selectedFilter = f.searchKey;
                    String[] parts = selectedFilter.split("=");
                    if (parts.length >= 2
                            && TextUtils.equals(parts[0], "priceRangeId")) {
                        filter = f;
                        break;
                    }
                }
            }
        }
        return filter;
    }

    // Splits the comma separated ids after "=" in the filter param.
    public static String[] parseSelectedIds(SearchTag filter) {
        // For "priceRangeId=7,9" this returns {"7", "9"}. It returns null for a null filter, an
        // empty key, or a key with nothing after "=". Only the text between the first and second
        // "=" is used.
        if (null != filter && !TextUtils.isEmpty(filter.searchKey)) {
            String selectedFilter = filter.searchKey;
            String[] parts = selectedFilter.split("=");
            if (parts.length >= 2) {
                return parts[1].split(",");
            }
        }
        return null;
    }

}
