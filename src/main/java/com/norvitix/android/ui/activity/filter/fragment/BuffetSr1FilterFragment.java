/*
 * Builds the buffet search filter screen on top of the price-range filter: two category rows
 * (listing and sub-listing categories) that open a picker activity and show the chosen names, plus
 * a season-offer checkbox list made from the festival categories. When views are set up, the
 * category selection flags are cleared and rebuilt from the parent's selected SearchTag items.
 * After that, changes flow both ways. Picker results and checkbox callbacks add or remove
 * SearchTags and search keys, while removals and resets from the parent clear the matching flags
 * and refresh the row text or checkboxes. The Category objects in filterMetaData are mutated in
 * place and are shared with selectedCategories, while the season-offer conditions are separate
 * objects paired with those categories by position.
 */
package com.norvitix.android.ui.activity.filter.fragment;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.BuffetFilterMetaData;
import com.norvitix.android.ui.activity.filter.category.SpecialListingsFilterCategoryActivity;
import com.norvitix.android.ui.activity.search.ExpandableConditionList;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.SearchKeyUtils;
import unnamed.PriceRangeFilterFragment;

/**
 * filterMetaData, rootView, footerView, getSelectedItems() and getSearchKeys() are inherited; the
 * selected items and the search keys are two lists that this class keeps in step by adding or
 * removing a key whenever it adds or removes an item.
 */
public class BuffetSr1FilterFragment extends PriceRangeFilterFragment {
    /**
     * The listing views stay null until addFilterRows builds the listing row, which happens only
     * when listingCategories is non-empty. updateListingText returns early while listingText is
     * null, and the sub-listing row's insert position depends on whether listingText is set.
     */
    private TextView listingText;
    private ImageView listingArrow;
    private TextView subListingText;
    private ImageView subListingArrow;
    /**
     * Stays null when there are no festival categories or no usable offers; removeModel and
     * resetFilters check for null before touching it.
     */
    private ExpandableConditionList seasonOfferList;
    /**
     * Holds the same Category objects as filterMetaData.festival, flattened in group order and
     * including nulls. The season-offer conditions are built from these flags and synced back to
     * them; setupViews fills the list.
     */
    private final List<BuffetFilterMetaData.SpecialListingFilterData.Category> selectedCategories = new ArrayList<>();

    /**
     * Update the selection state of the first category in the list whose search key matches the condition.
     * @param categories the category list
     * @param condition the selected condition
     * @param selected true/false
     */
    private boolean updateCategorySelection(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories, SearchTag condition, boolean selected) {
        // An empty or null search key matches nothing here, so the call reports false and changes
        // no flag.
        if (categories == null || categories.isEmpty() || condition == null || TextUtils.isEmpty(condition.searchKey)) {
            return false;
        }
        // update selection
        for (BuffetFilterMetaData.SpecialListingFilterData.Category category : categories) {
            // Only the first matching category is changed. Example: with two categories both keyed
            // "k", removing "k" clears only the earlier one and returns true.
            if (category != null && TextUtils.equals(category.searchKey, condition.searchKey)) {
                category.selected = selected;
                return true;
            }
        }
        return false;
    }

    /**
     * Copy the selection of the categories onto the season offer conditions, in order.
     * @param categories the category list
     * @param seasonOffers the conditions list
     */
    private void syncConditionsFromCategories(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories, List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> seasonOffers) {
        if (categories == null || seasonOffers == null) {
            return;
        }
        // Conditions are paired with categories by position, not by key. The iterator moves only
        // for non-null categories with a name dictionary, as in toCategoryConditions, so this
        // expects seasonOffers to hold one condition per such category, in the same order. If the
        // list runs out first, next() throws
        // NoSuchElementException.
        Iterator<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> iterator = seasonOffers.listIterator();
        final int count = categories.size();
        for (int i = 0; i < count; i++) {
            final BuffetFilterMetaData.SpecialListingFilterData.Category category = categories.get(i);
            if (category != null && category.nameLangDict != null) {
                final BuffetFilterMetaData.SpecialistingFilterFeature.Condition condition = iterator.next();
                // sync selection
                condition.selected = category.selected;
            }
        }
    }

    /**
     * Listing and sub-listing flags are set from picker results in onActivityResult, which adds
     * SearchTags straight to the selected items rather than through addModel, so only the festival
     * categories need a flag here. A key not found among them leaves every flag unchanged.
     */
    @Override
    protected void addModel(final SearchTag condition) {
        // update selection for [selectedCategories] only
        updateCategorySelection(this.selectedCategories, condition, true);
        super.addModel(condition);
    }

    /**
     * The key is looked up in listing categories, then sub-listing categories, then festival
     * categories, and the first group that matches is the only one updated. Example: a key present
     * in both listing and festival categories clears only the listing flag and refreshes only the
     * listing row.
     */
    @Override
    protected void removeModel(final SearchTag condition) {
        if (setListingCategorySelected(condition, false)) {
            // if found in [listingCategories]
            // update listing text
            updateListingText();
        } else if (setSubListingCategorySelected(condition, false)) {
            // if found in [subListingCategories]
            // update subListing text
            updateSubListingText();
        } else if (this.seasonOfferList != null) {
            // update selection for [selectedCategories] only
            updateCategorySelection(this.selectedCategories, condition, false);
            // sync selection from the categories to the season offer conditions
            syncConditionsFromCategories(this.selectedCategories, this.seasonOfferList.getConditions());
            // update [seasonOfferList]
            this.seasonOfferList.syncCheckBoxes();
        }
        // The parent is called last, after this class's flags and views already reflect the
        // removal.
        super.removeModel(condition);
    }

    /**
     * Clears every listing flag in every group. addFilterRows calls it before rebuilding the flags
     * from the selected items, so stale flags from earlier metadata use do not survive.
     */
    private void clearListingSelection() {
        if (null != this.filterMetaData
                && null != this.filterMetaData.listingCategories) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
                if (null == data || null == data.listingCategories) {
                    continue;
                }
                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                    if (null == category) {
                        continue;
                    }
                    category.selected = false;
                }
            }
        }
    }

    /**
     * Sub-listing counterpart of clearListingSelection, with the same skipping of null groups and
     * categories.
     */
    private void clearSubListingSelection() {
        if (null != this.filterMetaData
                && null != this.filterMetaData.subListingCategories) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.subListingCategories) {
                if (null == data || null == data.subListingCategories) {
                    continue;
                }
                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.subListingCategories) {
                    if (null == category) {
                        continue;
                    }
                    category.selected = false;
                }
            }
        }
    }

    /**
     * The break leaves only the inner loop. In each group the first category with the key is set,
     * and the search goes on into the next group, so the result is true if any group matched.
     * Example: two groups that each hold key "k" both get flagged.
     */
    private boolean setListingCategorySelected(SearchTag selectedCondition, boolean value) {
        boolean result = false;
        // update selection for [listingCategories] only
        if (null != this.filterMetaData
                && null != this.filterMetaData.listingCategories
                && null != selectedCondition) {
            // TextUtils.equals treats two nulls as equal, so a condition with a null key matches a
            // category whose key is also null.
            String name = selectedCondition.searchKey;
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
                if (null == data || null == data.listingCategories) {
                    continue;
                }
                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                    if (null == category) {
                        continue;
                    }
                    if (TextUtils.equals(category.searchKey, name)) {
                        category.selected = value;
                        result = true;
                        break;
                    }
                }
            }

        }
        return result;
    }

    /**
     * Sub-listing counterpart of setListingCategorySelected: one match per group, searched across
     * all groups, returning true if any matched.
     */
    private boolean setSubListingCategorySelected(SearchTag selectedCondition, boolean value) {
        boolean result = false;
        // update selection for [subListingCategories] only
        if (null != this.filterMetaData
                && null != this.filterMetaData.subListingCategories
                && null != selectedCondition) {
            String name = selectedCondition.searchKey;
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.subListingCategories) {
                if (null == data || null == data.subListingCategories) {
                    continue;
                }
                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.subListingCategories) {
                    if (null == category) {
                        continue;
                    }
                    if (TextUtils.equals(category.searchKey, name)) {
                        category.selected = value;
                        result = true;
                        break;
                    }
                }
            }

        }
        return result;
    }

    /**
     * Removes the selected items that belong to this class's categories, clears their flags and
     * search keys, then clears the offer checkboxes before the parent resets the rest.
     */
    @Override
    public void resetFilters() {
        // Walks backward because remove(i) shifts the later items. With items [A, B, C], removing
        // index 2 and then index 1 leaves index 0 still pointing at A.
        for (int i = getSelectedItems().size() - 1; i >= 0; i--) {
            final SearchTag condition = getSelectedItems().get(i);
            // Items with no display name are not removed here and are left for the parent's reset.
            if (condition == null || TextUtils.isEmpty(condition.displayName)) {
                continue;
            }
            // update [listingCategories]
            if (setListingCategorySelected(condition, false)) {
                // update text
                updateListingText();
                // drop from the selected items
                getSelectedItems().remove(i);
                // Dropping the search key together with the item keeps the two lists in step.
                SearchKeyUtils.removeSearchKey(getSearchKeys(), condition.searchKey);
                continue;
            }
            // update [subListingCategories]
            if (setSubListingCategorySelected(condition, false)) {
                // update text
                updateSubListingText();
                // drop from the selected items
                getSelectedItems().remove(i);
                SearchKeyUtils.removeSearchKey(getSearchKeys(), condition.searchKey);
                continue;
            }
            // update [seasonOfferList]
            if (updateCategorySelection(this.selectedCategories, condition, false)) {
                // drop from the selected items
                getSelectedItems().remove(i);
                // A festival match only clears the category flag. The checkboxes are cleared once,
                // after the loop, instead of once per item.
                SearchKeyUtils.removeSearchKey(getSearchKeys(), condition.searchKey);
                continue;
            }
        }
        // clear the season offer list
        if (null != this.seasonOfferList) {
            // Runs even when no item matched, so any checked box is cleared.
            this.seasonOfferList.clearSelection();
        }
        // Called last, so the parent resets only what this class did not remove.
        super.resetFilters();
    }

    /**
     * Joins the localized names of all selected listing categories across groups with commas.
     * Example: A and C selected out of A, B, C gives "A,C". Selected categories without a name
     * dictionary are left out of the text.
     */
    private void updateListingText() {
        if (this.listingText == null) {
            return;
        }

        StringBuilder selectionText = new StringBuilder();
        if (filterMetaData != null && filterMetaData.listingCategories != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.listingCategories) {
                if (null == data || null == data.listingCategories) {
                    continue;
                }
                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                    if (null == category || null == category.nameLangDict) {
                        continue;
                    }
                    if (category.selected) {
                        if (selectionText.length() > 0) {
                            selectionText.append(",");
                        }
                        // The dictionary key comes from a string resource. If a dictionary has no
                        // entry for that key, StringBuilder appends the text "null".
                        selectionText.append(category.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        }
        this.listingText.setText(selectionText);
        // The row state follows the final text length. An empty result hides the text and shows
        // the right arrow; any text shows it next to the check icon.
        if (this.listingText.length() > 0) {
            this.listingText.setVisibility(View.VISIBLE);
            this.listingArrow.setImageResource(R.drawable.list_filter_check);
        } else {
            this.listingText.setVisibility(View.GONE);
            this.listingArrow.setImageResource(R.drawable.list_right_arrow);
        }
    }

    /**
     * Sub-listing counterpart of updateListingText, joining the selected names with commas and
     * switching the same pair of icons.
     */
    private void updateSubListingText() {
        if (this.subListingText == null) {
            return;
        }

        StringBuilder selectionText = new StringBuilder();
        if (filterMetaData != null && filterMetaData.subListingCategories != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.subListingCategories) {
                if (null == data || null == data.subListingCategories) {
                    continue;
                }
                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.subListingCategories) {
                    if (null == category || null == category.nameLangDict) {
                        continue;
                    }
                    if (category.selected) {
                        if (selectionText.length() > 0) {
                            selectionText.append(",");
                        }
                        selectionText.append(category.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                    }
                }
            }
        }
        this.subListingText.setText(selectionText);
        if (this.subListingText.length() > 0) {
            this.subListingText.setVisibility(View.VISIBLE);
            this.subListingArrow.setImageResource(R.drawable.list_filter_check);
        } else {
            this.subListingText.setVisibility(View.GONE);
            this.subListingArrow.setImageResource(R.drawable.list_right_arrow);
        }
    }

    /**
     * Rebuilds the listing and sub-listing flags from the selected items, then inserts one row per
     * non-empty category set just below the district row.
     */
    private void addFilterRows(LayoutInflater inflater, ViewGroup container) {
        if (filterMetaData == null) {
            return;
        }

        // clear
        clearListingSelection();
        clearSubListingSelection();
        // sync selection
        for (SearchTag condition : getSelectedItems()) {
            // Items with no display name are skipped, so they never set a flag here.
            if (condition == null || TextUtils.isEmpty(condition.displayName)) {
                continue;
            }
            // update [listingCategories]
            if (setListingCategorySelected(condition, true)) {
                // A key already matched among listing categories is not also tried among
                // sub-listing categories.
                continue;
            }
            // update [subListingCategories]
            setSubListingCategorySelected(condition, true);
        }

        if (filterMetaData.listingCategories != null && !filterMetaData.listingCategories.isEmpty()) {
            // listing category row
            final View categoryView = inflater.inflate(R.layout.layout_filter_category, container, false);
            // The title is sent to the picker and read back from its result, where it tells
            // onActivityResult which row opened the picker.
            final String listingTitle = getString(R.string.advanced_search_category);
            TextView textView = categoryView.findViewById(R.id.category_title);
            textView.setText(listingTitle);
            this.listingText = categoryView.findViewById(R.id.category_content);
            this.listingArrow = categoryView.findViewById(R.id.category_arrow);
            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SpecialListingsFilterCategoryActivity.class);
                    Bundle bundle = new Bundle();
                    // Flattens the non-null categories of all groups in order.
                    // applyListingSelections later copies flags back by this same position order.
                    List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = new ArrayList<>();
                    bundle.putString("listingCategoriesTitle",listingTitle);
                    for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.listingCategories) {
                        if (null == data || null == data.listingCategories) {
                            continue;
                        }
                        for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                            if (null == category) {
                                continue;
                            }
                            categories.add(category);
                        }
                    }
                    // The list is built as an ArrayList, so the raw cast succeeds; the categories
                    // are sent through the bundle as Parcelables.
                    bundle.putParcelableArrayList("listingCategories", (ArrayList) categories);
                    intent.putExtras(bundle);
                    // Both rows use the same request code and the same bundle key; only the
                    // returned title tells their results apart.
                    startActivityForResult(intent, 2667);
                }
            });
            // If the district view is missing, findViewById returns null, indexOfChild gives -1,
            // and the row is inserted at position 0.
            int index = container.indexOfChild(container.findViewById(R.id.district));
            container.addView(categoryView, index + 1);
            // Run after the row is attached so the freshly found views show the flags rebuilt
            // above.
            updateListingText();
        }

        if (filterMetaData.subListingCategories != null && !filterMetaData.subListingCategories.isEmpty()) {
            // subListing category row
            final View categoryView = inflater.inflate(R.layout.layout_filter_category, container, false);
            final String subListingTitle = getString(R.string.advanced_search_period);
            TextView textView = categoryView.findViewById(R.id.category_title);
            textView.setText(subListingTitle);
            this.subListingText = categoryView.findViewById(R.id.category_content);
            this.subListingArrow = categoryView.findViewById(R.id.category_arrow);
            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SpecialListingsFilterCategoryActivity.class);
                    Bundle bundle = new Bundle();
                    List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = new ArrayList<>();
                    bundle.putString("listingCategoriesTitle",subListingTitle);
                    for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.subListingCategories) {
                        if (null == data || null == data.subListingCategories) {
                            continue;
                        }
                        for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.subListingCategories) {
                            if (null == category) {
                                continue;
                            }
                            categories.add(category);
                        }
                    }
                    bundle.putParcelableArrayList("listingCategories", (ArrayList) categories);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2667);
                }
            });
            int index = container.indexOfChild(container.findViewById(R.id.district));
            // Adding 2 places this row after the listing row when that row was built; otherwise it
            // goes directly after district.
            container.addView(categoryView, index + (this.listingText != null ? 2 : 1));
            updateSubListingText();
        }
    }

    /**
     * Builds the offer checklist from conditions that are already paired by position with
     * selectedCategories, and wires each checkbox change into addModel or removeModel.
     */
    private void addSeasonOfferRow(LayoutInflater inflater, List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> offers, ViewGroup container) {
        if (offers == null || offers.isEmpty()) {
            return;
        }
        View offerView = inflater.inflate(R.layout.advanced_search_list_stub, container, false);
        TextView label = offerView.findViewById(R.id.label);
        label.setText(R.string.advanced_search_season_offer);
        seasonOfferList = offerView.findViewById(R.id.list);
        // At most 3 offers can be checked, and at most 3 are shown, starting with the limited view
        // set up below.
        seasonOfferList.setMaxSelectCount(3);
        seasonOfferList.setMaxShowCount(3);
        seasonOfferList.setConditions(offers, new ImageLoadingTimeControllerListener<BuffetFilterMetaData.SpecialistingFilterFeature.Condition>() {
            @Override
            public void onCallback(BuffetFilterMetaData.SpecialistingFilterFeature.Condition o) {
                onConditionChanged(o);
            }

            public void onConditionChanged(BuffetFilterMetaData.SpecialistingFilterFeature.Condition condition) {
                // Offers without a query name never reach the selected items. The query name
                // becomes the condition text, and resetFilters skips conditions with empty
                // text.
                if (condition == null || condition.queryName == null) {
                    return;
                }
                // The third SearchTag argument is null, as in the tags built in
                // syncListingSelections.
                SearchTag selectedCondition = new SearchTag(condition.searchKey, condition.queryName, null);
                if(condition.selected) {
                    addModel(selectedCondition);
                } else {
                    removeModel(selectedCondition);
                }
            }
        });
        seasonOfferList.showLimitedConditions();
        // Always inserted at container index 2, whatever rows addFilterRows added.
        container.addView(offerView, 2);
    }

    /**
     * The categories argument must be non-null. Null categories and those without a name
     * dictionary are skipped. Example: [A, null, B without a dictionary, C] yields conditions for
     * A and C only, which is the pairing syncConditionsFromCategories relies on.
     */
    private List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> toCategoryConditions(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories) {

        List<BuffetFilterMetaData.SpecialistingFilterFeature.Condition> conditions = new ArrayList<>();
        for (BuffetFilterMetaData.SpecialListingFilterData.Category category : categories) {
            if (category == null || category.nameLangDict == null) {
                continue;
            }
            BuffetFilterMetaData.SpecialistingFilterFeature.Condition condition = new BuffetFilterMetaData.SpecialistingFilterFeature.Condition();
            condition.searchKey = category.searchKey;
            condition.selected = category.selected;
            // The condition's query name is the localized name, looked up with the same resource
            // key used for the row text.
            condition.queryName = category.nameLangDict.get(getString(R.string.name_lang_dict_key));
            conditions.add(condition);
        }
        return conditions;
    }

    // Fills filterMetaData.festival with sample categories.
    private void prepareTestData() {
        if (null == this.filterMetaData) {
            this.filterMetaData = new BuffetFilterMetaData();
        }
        this.filterMetaData.festival = new ArrayList<>();
        BuffetFilterMetaData.SpecialListingFilterData data = new BuffetFilterMetaData.SpecialListingFilterData();
        this.filterMetaData.festival.add(data);
        data.listingCategories = new ArrayList<>();
        BuffetFilterMetaData.SpecialListingFilterData.Category category;
        // 1
        category = new BuffetFilterMetaData.SpecialListingFilterData.Category();
        category.searchKey = "listingCategoryId=400";
        category.nameLangDict = new HashMap<>();
        category.nameLangDict.put("en", "test1");
        data.listingCategories.add(category);
        // 2
        category = new BuffetFilterMetaData.SpecialListingFilterData.Category();
        category.searchKey = "listingCategoryId=500";
        category.nameLangDict = new HashMap<>();
        category.nameLangDict.put("en", "test2");
        data.listingCategories.add(category);
        // 3
        category = new BuffetFilterMetaData.SpecialListingFilterData.Category();
        category.searchKey = "listingCategoryId=600";
        category.nameLangDict = new HashMap<>();
        category.nameLangDict.put("en", "test3");
        data.listingCategories.add(category);
        // 4
        category = new BuffetFilterMetaData.SpecialListingFilterData.Category();
        category.searchKey = "listingCategoryId=700";
        category.nameLangDict = new HashMap<>();
        category.nameLangDict.put("en", "test4");
        data.listingCategories.add(category);
        // 5
        category = new BuffetFilterMetaData.SpecialListingFilterData.Category();
        category.searchKey = "listingCategoryId=800";
        category.nameLangDict = new HashMap<>();
        category.nameLangDict.put("en", "test5");
        data.listingCategories.add(category);
    }

    /**
     * Order matters: the parent builds the views first, the category rows then rebuild their
     * flags, and only then are the festival flags rebuilt and the offer row made from them.
     */
    @Override
    public void setupViews() {
        super.setupViews();

        ViewGroup container = rootView.findViewById(R.id.container);
        // The landmark, cuisine and dish rows and the footer are hidden on this screen.
        container.findViewById(R.id.landmark).setVisibility(View.GONE);
        container.findViewById(R.id.cuisine).setVisibility(View.GONE);
        container.findViewById(R.id.dish).setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Filter rows
        addFilterRows(inflater, container);
        // Offer row
        if (filterMetaData == null || filterMetaData.festival == null || filterMetaData.festival.isEmpty()) {
            // Without festival data, no offer row is built and seasonOfferList stays null.
            return;
        }

        // collect festival categories
        for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.festival) {
            if (data == null || data.listingCategories == null) {
                continue;
            }
            // Appends to any existing contents and keeps null entries, which the later loops skip.
            this.selectedCategories.addAll(data.listingCategories);
        }

        // clear
        for (BuffetFilterMetaData.SpecialListingFilterData.Category category : this.selectedCategories) {
            if (category == null) {
                continue;
            }
            // Every festival flag is cleared before the selected items set them again, so only
            // keys currently in the selected items end up checked.
            category.selected = false;
        }
        // sync selection
        for (SearchTag condition : getSelectedItems()) {
            if (condition == null || TextUtils.isEmpty(condition.displayName)) {
                continue;
            }
            // update [seasonOfferList]
            updateCategorySelection(this.selectedCategories, condition, true);
        }
        // offer row
        addSeasonOfferRow(inflater, toCategoryConditions(this.selectedCategories), container);
    }

    /**
     * Handles the shared picker request code for both category rows and then always passes the
     * result on to the parent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and non-null data are checked before the returned list is read.
        if (requestCode == 2667 && data != null) {
            List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = data.getParcelableArrayListExtra("listingCategories");
            String listingCategoriesTitle = data.getStringExtra("listingCategoriesTitle");
            // A null or empty returned list changes nothing here, and a title that matches neither
            // row is ignored.
            if (categories == null || categories.isEmpty()) {
                // no content
            } else if (TextUtils.equals(listingCategoriesTitle,getString(R.string.advanced_search_period))){
                // apply the returned selection to subListingCategories
                applySubListingSelections(categories);
                // update subListing text
                updateSubListingText();
                // sync selected conditions
                syncSubListingSelections(getSelectedItems());
            } else if (TextUtils.equals(listingCategoriesTitle,getString(R.string.advanced_search_category))){
                // apply the returned selection to listingCategories
                applyListingSelections(categories);
                // update listing text
                updateListingText();
                // sync selected conditions
                syncListingSelections(getSelectedItems());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copy the selection of the returned categories onto listingCategories, in order
     *
     * @param categories The categories list
     */
    private void applyListingSelections(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories) {
        // Copies flags by position, not by key. It expects the returned list to hold one entry per
        // non-null category, in the order built in the row's click handler. A shorter list makes
        // get(index) throw IndexOutOfBoundsException.
        if (null == categories) {
            return;
        }
        if (null == this.filterMetaData || null == this.filterMetaData.listingCategories) {
            return;
        }
        int index = 0;
        for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
            if (null == data || null == data.listingCategories) {
                continue;
            }
            for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                if (null == category) {
                    continue;
                }
                // Example: non-null categories [A, B, C] with returned flags [false, true, true]
                // set A off and B and C on.
                category.selected = categories.get(index).selected;
                index += 1;
            }
        }
    }

    /**
     * Copy the selection of the returned categories onto subListingCategories, in order
     *
     * @param categories The categories list
     */
    private void applySubListingSelections(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories) {
        // Sub-listing counterpart of applyListingSelections, with the same position pairing and
        // the same length rule.
        if (null == categories) {
            return;
        }
        if (null == this.filterMetaData || null == this.filterMetaData.subListingCategories) {
            return;
        }
        int index = 0;
        for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.subListingCategories) {
            if (null == data || null == data.subListingCategories) {
                continue;
            }
            for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.subListingCategories) {
                if (null == category) {
                    continue;
                }
                category.selected = categories.get(index).selected;
                index += 1;
            }
        }
    }

    /**
     * Sync selection from listingCategories to selectedCondition
     *
     * @param selectedConditions The SearchTag list
     */
    private void syncListingSelections(List<SearchTag> selectedConditions) {
        // Brings the selected items in line with the listing flags. A selected category gets an
        // item and a search key unless one with its key already exists, and an unselected category
        // has its first matching item and key removed.
        if (null == this.filterMetaData
                || null == this.filterMetaData.listingCategories
                || null == selectedConditions) {
            return;
        }

        for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
            if (null == data || null == data.listingCategories) {
                continue;
            }
            positive_category:
            for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                if (null == category) {
                    continue;
                }
                // positive
                if (category.selected) {
                    // has item?
                    for (SearchTag condition : getSelectedItems()) {
                        // Finding an item with the same key skips the whole category through the
                        // labeled continue, so no duplicate item or key is added.
                        if (null == condition) {
                            continue;
                        }
                        String key = condition.searchKey;
                        if (TextUtils.equals(key, category.searchKey)) {
                            continue positive_category;
                        }
                    }
                    // add item
                    if (null != category.nameLangDict) {
                        // Categories without a name dictionary are not added, even when selected.
                        // The display name is the localized name.
                        getSelectedItems().add(new SearchTag(
                                category.searchKey,
                                category.nameLangDict.get(getString(R.string.name_lang_dict_key)),
                                null
                        ));
                        // Adds the search key together with the item so the two lists stay in
                        // step.
                        SearchKeyUtils.addSearchKey(getSearchKeys(), category.searchKey, false, "");
                    }
                }
                // negative
                else {
                    search:
                    for (SearchTag condition : getSelectedItems()) {
                        if (null == condition) {
                            continue;
                        }
                        String key = condition.searchKey;
                        if (TextUtils.equals(key, category.searchKey)) {
                            // remove item selection
                            getSelectedItems().remove(condition);
                            SearchKeyUtils.removeSearchKey(getSearchKeys(), category.searchKey);
                            break search;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sync selection from subListingCategories to selectedCondition
     *
     * @param selectedConditions The SearchTag
     */
    private void syncSubListingSelections(List<SearchTag> selectedConditions) {
        // Sub-listing counterpart of syncListingSelections, adding missing items for selected
        // categories and removing the first match for unselected ones.
        if (null == this.filterMetaData
                || null == this.filterMetaData.subListingCategories
                || null == selectedConditions) {
            return;
        }

        for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.subListingCategories) {
            if (null == data || null == data.subListingCategories) {
                continue;
            }
            positive_category:
            for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.subListingCategories) {
                if (null == category) {
                    continue;
                }
                // positive
                if (category.selected) {
                    // has item?
                    for (SearchTag condition : getSelectedItems()) {
                        if (null == condition) {
                            continue;
                        }
                        String key = condition.searchKey;
                        if (TextUtils.equals(key, category.searchKey)) {
                            continue positive_category;
                        }
                    }
                    // add item
                    if (null != category.nameLangDict) {
                        getSelectedItems().add(new SearchTag(
                                category.searchKey,
                                category.nameLangDict.get(getString(R.string.name_lang_dict_key)),
                                null
                        ));
                        SearchKeyUtils.addSearchKey(getSearchKeys(), category.searchKey, false, "");
                    }
                }
                // negative
                else {
                    search:
                    for (SearchTag condition : getSelectedItems()) {
                        if (null == condition) {
                            continue;
                        }
                        String key = condition.searchKey;
                        if (TextUtils.equals(key, category.searchKey)) {
                            // remove item selection
                            getSelectedItems().remove(condition);
                            SearchKeyUtils.removeSearchKey(getSearchKeys(), category.searchKey);
                            break search;
                        }
                    }
                }
            }
        }
    }

    /**
     * The next three overrides supply the analytics action group, action name and screen name for
     * this screen.
     */
    @Override
    protected GAActionGroupEnum getGaActionGroup() {
        return GAActionGroupEnum.SpecialListingRelated;
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHBUFFETFILTER;
    }

    @Override
    protected String getScreenName() {
        return GAScreenNameEnum.BuffetSR1page.getGaTagName();
    }

    /**
     * The listing type and the filter key both return the same fixed value.
     */
    @Override
    protected String getListingType() {
        return "buffet";
    }

    @Override
    protected String getFilterKey() {
        return "buffet";
    }
}
