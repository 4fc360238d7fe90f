package com.norvitix.android.ui.activity.filter.fragment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import com.facebook.FacebookSdk;
import com.norvitix.android.R;
import com.norvitix.android.manager.LocationManager;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.filter.FilterActivity;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.widget.rb.RangeBar;
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import unnamed.DistanceSortGroup;
import unnamed.FilterCondition;
import unnamed.IHeaderController;
import unnamed.LocationAccessHelper;
import unnamed.PriceRangeFilterFragment;
import unnamed.SearchKeyInfoUtils;
import unnamed.SortableItem;

public abstract class FilterFragment extends NorviTixSuperFragment implements IHeaderController, TimePicker.TimePickerCallback {

    private static final int INVALID_REGION_ID = -1;
    private static int evenCounter;
    private static int oddCounter = 1;
    protected List<SearchKeyInfo> searchKeyInfos = new ArrayList<>();
    protected TextView searchButton;
    protected View headerView;
    protected ExpandableConditionList primaryConditionList;
    protected int selectedCount;
    protected View dividerView;
    protected View actionBarView;
    private List<Sr1ListPoiModel.FilterModel> primaryFilters;
    protected List<FilterCondition> selectedModels = new ArrayList<>();

    private TextView titleView;
    private ImageView iconView;
    private LinearLayout containerLayout;
    private ImageView resetIcon;
    private int overrideRegionId = INVALID_REGION_ID;
    private String currentSortValue = "";
    private String sortKey;
    private RangeBar rangeBar;
    private List<CountryModel.PriceRange> priceRanges;
    private int minIndex;
    private int maxIndex;
    private List<Sr1ListPoiModel.FilterModel> secondaryFilters;
    private ExpandableListView expandableListView;
    private ExpandableConditionList conditionList;
    private String sortMode = SearchSortModeEnum.Default.toString();
    /**
     * Holds the fragment only weakly, so a queued message does not keep a destroyed fragment
     * alive. A message that arrives after the fragment is gone or inactive is dropped.
     */
    static class RefreshHandler extends Handler {

        WeakReference<FilterFragment> fragmentRef;

        RefreshHandler(FilterFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isActive()) {
                fragment.refreshDisplay();
            }
        }
    }

    /**
     * Selecting a condition updates three things in this order: the selected list, the checked
     * state in whichever list owns the condition, and the search keys. Only then are the views
     * redrawn, so each refresh reads the new state.
     */
    protected void addModel(FilterCondition model) {
        selectedModels.add(model);
        // Looks the condition up in the primary, then the secondary filter list
        if (!(Boolean) invokeDispatch(new Object[]{primaryFilters, model, Boolean.valueOf(true)},
                1311697366, -1311697364, (int) System.currentTimeMillis())) {
            if (!(Boolean) invokeDispatch(new Object[]{secondaryFilters, model, Boolean.valueOf(true)},
                    1311697366, -1311697364, (int) System.currentTimeMillis())) {
                // Reached only when neither filter list holds the condition, so the selected flag
                // is set through the activity instead.
                FilterActivity.setConditionSelected(model, true);
            }
        }
        SearchKeyInfoUtils.addSearchKey(searchKeyInfos, model.searchKey, "");
        refreshSelection();
        refreshViews();
        updateExpandableViews();
        updateResultViews();
        updateSortViews();
    }

    /**
     * Removal mirrors addModel. The owning list also re-applies its remaining selection to its
     * filters before it refreshes.
     */
    protected void removeModel(FilterCondition model) {
        // Price range conditions carry a combined key such as "priceRangeId=12,13". They are
        // cleared as a whole by key name rather than by the exact key, and none of the other
        // removal steps run for them.
        if (model.searchKey != null && model.searchKey.startsWith("priceRangeId")) {
            clearPriceRangeFilter();
            return;
        }

        selectedModels.remove(model);
        if ((Boolean) invokeDispatch(new Object[]{primaryFilters, model, Boolean.valueOf(false)},
                1311697366, -1311697364, (int) System.currentTimeMillis())) {
            if (primaryConditionList != null) {
                applyFilters(primaryFilters, primaryConditionList.getSelectedConditions());
                primaryConditionList.refresh();
            }
        } else if ((Boolean) invokeDispatch(new Object[]{secondaryFilters, model, Boolean.valueOf(false)},
                1311697366, -1311697364, (int) System.currentTimeMillis())) {
            if (conditionList != null) {
                applyFilters(secondaryFilters, conditionList.getSelectedConditions());
                conditionList.refresh();
            }
        } else {
            FilterActivity.setConditionSelected(model, false);
        }

        SearchKeyInfoUtils.removeSearchKey(searchKeyInfos, model.searchKey);
        refreshSelection();
        refreshViews();
        updateExpandableViews();
        updateResultViews();
        updateSortViews();
    }

    /**
     * Does nothing when no price range condition is selected. Unlike removeModel, it redraws
     * through applySortMode instead of refreshSelection and refreshViews.
     */
    public void clearPriceRangeFilter() {
        FilterCondition priceRangeModel = PriceRangeFilterFragment.findPriceRangeCondition(selectedModels);
        if (priceRangeModel != null) {
            selectedModels.remove(priceRangeModel);
            SearchKeyInfoUtils.removeSearchKeyByName(searchKeyInfos, "priceRangeId");
            applySortMode();
            updateExpandableViews();
            updateResultViews();
            updateSortViews();
        }
    }

    /**
     * Keeps at most one price range condition: any earlier one is dropped before the new one is
     * added. The search key is put rather than added, so a repeated key is not listed twice.
     */
    public void selectModel(FilterCondition model) {
        FilterCondition priceRangeModel = PriceRangeFilterFragment.findPriceRangeCondition(selectedModels);
        if (priceRangeModel != null) {
            selectedModels.remove(priceRangeModel);
        }
        selectedModels.add(model);
        SearchKeyInfoUtils.putSearchKey(searchKeyInfos, model.searchKey, false, "");
        updateExpandableViews();
        updateResultViews();
        updateSortViews();
    }

    /**
     * A negative count means no count is known, so the plain search label is shown and stays
     * enabled. Zero shows the count but disables the button.
     */
    protected void updateResultCount(int count) {
        if (count >= 0) {
            // Groups digits by the default locale. In English, 12345 becomes "12,345".
            String num = String.format("%,d", count);
            String text = String.format(getString(R.string.filter_show_number_results), num);
            SpannableString ss = (SpannableString) invokeDispatch(new Object[]{this, text, num},
                    484392537, -484392532, System.identityHashCode(this));
            searchButton.setText(ss);
            if (count > 0) {
                searchButton.setSelected(false);
                searchButton.setEnabled(true);
            }else{
                searchButton.setSelected(true);
                searchButton.setEnabled(false);
            }
        } else {
            searchButton.setText(getString(R.string.button_search));
            searchButton.setSelected(false);
            searchButton.setEnabled(true);
        }

        // The raw count is kept as the tag, including negative values.
        searchButton.setTag(count);
    }

    /**
     * Rebuilds the sort row from scratch on every call. Views are removed first so repeated calls
     * do not stack duplicates. A null or empty list hides both the row and its label.
     */
    private void populateSortOptions(List<SortableItem> sortableItems) {
        containerLayout.removeAllViews();
        currentSortValue = SearchKeyInfoUtils.getSearchValue(searchKeyInfos, "sortBy");
        if (sortableItems == null || sortableItems.isEmpty()) {
            containerLayout.setVisibility(View.GONE);
            rootView.findViewById(R.id.sort_tv).setVisibility(View.GONE);
            return;
        }
        // The weight sum equals the item count and each child has weight 1, so the items share the
        // row width equally.
        containerLayout.setWeightSum(sortableItems.size());
        View.OnClickListener sortClickListener = (View v) -> {
            // On each click, every child is updated: the clicked one is selected and stores its
            // mode under "sortBy", and the others are deselected. The icon, text style and
            // selected state are then redrawn from each item.
            Runnable runnable = () -> {
                int childCount = containerLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = containerLayout.getChildAt(i);
                    if (childView.getTag() instanceof SortableItem) {
                        SortableItem item = (SortableItem) childView.getTag();
                        if (v != childView) {
                            item.deselect();
                        } else {
                            item.select();
                            currentSortValue = item.getSortMode().toString();
                            SearchKeyInfoUtils.putSearchValue(searchKeyInfos, "sortBy", currentSortValue, false, "");
                            updateSortViews();
                        }

                        TextView priceTextView = childView.findViewById(R.id.price);
                        priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getIconRes(), 0, 0);
                        TextViewCompat.setTextAppearance(priceTextView, item.getTextAppearance());
                        // The selected state is derived from the text style. It is true only when
                        // the item uses O12N.
                        childView.setSelected(item.getTextAppearance() == R.style.O12N);
                    }
                }
            };

            // A distance sort is applied only after location access is allowed. If the host is not
            // an AppCompatActivity, the click has no effect.
            if (v.getTag() instanceof DistanceSortGroup) {
                FragmentActivity activity = getActivity();
                if (activity instanceof AppCompatActivity) {
                    LocationAccessHelper.Companion.requestLocationAccess((AppCompatActivity) activity,
                            new LocationManager.AllowLocationAccessCallback() {
                                @Override
                                public void onLocationAccessAllowed() {
                                    runnable.run();
                                }
                            });

                }

            } else {
                runnable.run();
            }

        };
        for (int i = 0, size = sortableItems.size(); i < size; i++) {
            SortableItem priceSortItem = sortableItems.get(i);
            View priceLayout = LayoutInflater.from(getContext()).inflate(R.layout.filter_price_layout, containerLayout, false);
            TextView priceTextView = priceLayout.findViewById(R.id.price);
            priceTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, priceSortItem.getIconRes(), 0, 0);
            priceTextView.setText(priceSortItem.getLabel());
            TextViewCompat.setTextAppearance(priceTextView, priceSortItem.getTextAppearance());
            priceLayout.setSelected(priceSortItem.getTextAppearance() == R.style.O12N);
            priceLayout.setTag(priceSortItem);
            priceLayout.setOnClickListener(sortClickListener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1f;
            containerLayout.addView(priceLayout, params);
        }
        containerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the price ranges for the override region, or for mRegionID when none is set. It places
     * the range bar thumbs from the current price filter and keeps that filter in step with the
     * thumbs. With no ranges, the price section is hidden.
     */
    protected void setupPriceRange() {
        RegionManager regionManager = RegionManager.getInstance(FacebookSdk.getApplicationContext());
        priceRanges = regionManager.getPriceRanges(overrideRegionId == INVALID_REGION_ID ? mRegionID : overrideRegionId);
        if (priceRanges != null && priceRanges.size() > 0) {
            // The selected condition takes precedence. The saved search keys are used only when it
            // gives no ids.
            String[] filteredIndices = PriceRangeFilterFragment.getPriceRangeIds(PriceRangeFilterFragment.findPriceRangeCondition(selectedModels));
            if (filteredIndices == null || filteredIndices.length == 0) {
                List<?> latestSelectedPriceRange = (List<?>) SearchKeyInfoUtils.dispatch(new Object[]{searchKeyInfos},
                        28438306, -28438301, (int) System.currentTimeMillis());
                if (latestSelectedPriceRange != null) {
                    filteredIndices = new String[latestSelectedPriceRange.size()];
                    latestSelectedPriceRange.toArray(filteredIndices);
                }
            }
            if (filteredIndices != null) {
                if (filteredIndices.length > 0) {
                    // Ids are 1-based while the bar is 0-based. Only the first and last ids are
                    // read, so the ids are taken as ascending. For example, "2","3","4" gives
                    // minIndex 1 and maxIndex 3.
                    minIndex = Integer.parseInt(filteredIndices[0]) - 1;
                    maxIndex = Integer.parseInt(filteredIndices[filteredIndices.length - 1]) - 1;
                } else {
                    minIndex = 0;
                    maxIndex = priceRanges.size() - 1;
                }
            } else {
                minIndex = 0;
                maxIndex = priceRanges.size() - 1;
            }
            int priceRangeSize = priceRanges.size();
            // The currency sign comes from the first range only, and is empty when that range or
            // its sign is null.
            String sign = priceRanges.get(0) == null || priceRanges.get(0).sign == null ? "" : priceRanges.get(0).sign;
            TextView priceSignView = rootView.findViewById(R.id.sign);
            priceSignView.setText(getActivity().getString(R.string.title_price_range));

            TextView priceTextView = rootView.findViewById(R.id.price_range);
            // Both ends at the limits means any price. An open lower end shows "below" with the
            // upper range's end, and an open upper end shows "above" with the lower range's start.
            if (minIndex == 0 && maxIndex == priceRangeSize - 1) {
                priceTextView.setText(getActivity().getString(R.string.filter_all_price));
            } else if (minIndex == 0 && maxIndex != priceRangeSize - 1) {
                priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_below), sign, priceRanges.get(maxIndex).rangeEnd));
            } else if (minIndex != 0 && maxIndex == priceRangeSize - 1) {
                priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_above), sign, priceRanges.get(minIndex).rangeStart));
            } else {
                priceTextView.setText(sign + priceRanges.get(minIndex).rangeStart + "-" + sign + priceRanges.get(maxIndex).rangeEnd);
            }

            // The full span is the same as having no filter, so the condition is removed rather
            // than stored.
            if (minIndex == 0 && maxIndex == priceRanges.size() - 1) {
                clearPriceRangeFilter();
            } else {
                StringBuilder priceRangeIds = new StringBuilder();
                // Joins the ids from minIndex through maxIndex inclusive. Indices 1 to 3 with ids
                // 12, 13 and 14 give "12,13,14".
                for (int i = minIndex; i <= maxIndex; i++) {
                    priceRangeIds.append(priceRanges.get(i).priceRangeId);
                    if (i != maxIndex) {
                        priceRangeIds.append(",");
                    }
                }
                String priceRangeId = String.valueOf(priceRangeIds);
                // The displayed label becomes the condition's text, so the label must be set
                // before this line.
                selectModel(new FilterCondition("priceRangeId=" + priceRangeId, AdvancedSearchExpandableListModeEnum.NON, priceTextView.getText().toString(), null));
            }
            // One tick per range, so a thumb index is a direct index into priceRanges.
            rangeBar.setTickCount(priceRangeSize);
            // Only the bar weight is converted from dp to pixels; the other sizes are passed as
            // raw values.
            rangeBar.setBarWeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getActivity().getResources().getDisplayMetrics()));
            rangeBar.setTickHeight(10f);
            rangeBar.setThumbRadius(12f);
            rangeBar.setConnectingLineWeight(10f);
            rangeBar.setThumbIndices(minIndex, maxIndex);
            // Dragging repeats the labelling and filter steps above. minIndex and maxIndex are
            // updated first because the filter step reads them. priceRangeSize is the size taken
            // when the listener was set.
            rangeBar.setOnRangeBarChangeListener((bar, leftThumbIndex, rightThumbIndex) -> {
                minIndex = leftThumbIndex;
                maxIndex = rightThumbIndex;
                if (leftThumbIndex == 0 && rightThumbIndex == priceRangeSize - 1) {
                    priceTextView.setText(getActivity().getString(R.string.filter_all_price));
                } else if (leftThumbIndex == 0 && rightThumbIndex != priceRangeSize - 1) {
                    priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_below), sign, priceRanges.get(rightThumbIndex).rangeEnd));
                } else if (leftThumbIndex != 0 && rightThumbIndex == priceRangeSize - 1) {
                    priceTextView.setText(String.format(getActivity().getString(R.string.filter_price_above), sign, priceRanges.get(leftThumbIndex).rangeStart));
                } else {
                    priceTextView.setText(sign + priceRanges.get(leftThumbIndex).rangeStart + "-" + sign + priceRanges.get(rightThumbIndex).rangeEnd);
                }
                if (minIndex == 0 && maxIndex == priceRanges.size() - 1) {
                    clearPriceRangeFilter();
                } else {
                    StringBuilder priceRangeIds = new StringBuilder();
                    for (int i = minIndex; i <= maxIndex; i++) {
                        priceRangeIds.append(priceRanges.get(i).priceRangeId);
                        if (i != maxIndex) {
                            priceRangeIds.append(",");
                        }
                    }
                    String priceRangeId = String.valueOf(priceRangeIds);
                    selectModel(new FilterCondition("priceRangeId=" + priceRangeId, AdvancedSearchExpandableListModeEnum.NON, priceTextView.getText().toString(), null));
                }
            });
        } else {
            rootView.findViewById(R.id.price_label).setVisibility(View.GONE);
            ((View) rangeBar.getParent()).setVisibility(View.GONE);
        }
    }

}
