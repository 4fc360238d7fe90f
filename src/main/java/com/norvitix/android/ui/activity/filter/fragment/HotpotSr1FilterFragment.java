/*
 * Adds soup base and ingredient category rows to a price-range filter screen and keeps two records
 * of selection in step: the `selected` flags on the categories in `filterMetaData`, and the
 * parent's selected-tag list with its search keys. `setupViews` hides some stock rows and calls
 * `addFilterSections`, which rebuilds the flags from the selected tags and inserts the new rows
 * below the district row. Tapping a row opens the category picker with request code 2667.
 * `onActivityResult` copies the returned flags back by position, refreshes the row's summary text,
 * then adds or drops tags and search keys to match. `removeModel` and `resetFilters` clear the
 * flags of tags being removed, so the rows stop showing them.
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
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchKeyUtils;
import unnamed.PriceRangeFilterFragment;

/**
 * Soup base entries take precedence: a tag whose search key is found in the soup base groups is
 * never looked up among the ingredients.
 */
public class HotpotSr1FilterFragment extends PriceRangeFilterFragment {
    /**
     * Summary text of the soup base row. It stays null until `addFilterSections` inflates that
     * row, and it stays null if there are no soup base groups. `updateSoupBaseView` returns early
     * while it is null.
     */
    private TextView soupBaseView;
    /**
     * Icon at the end of the soup base row. It shows a check mark when something is selected and a
     * right arrow otherwise.
     */
    private ImageView soupBaseArrow;
    /**
     * Summary text of the ingredient row, with the same null rule as `soupBaseView`.
     */
    private TextView ingredientView;
    private ImageView ingredientArrow;

    /**
     * Clears the flag for the tag being removed, then refreshes the matching row before the parent
     * removes the tag. When the tag matches no soup base category, the ingredient row is refreshed
     * even if the tag matches no ingredient either.
     */
    @Override
    protected void removeModel(SearchTag item) {
        if (setSelectedInSoupBase(item, false)) {
            updateSoupBaseView();
        } else {
            setSelectedInIngredient(item, false);
            updateIngredientView();
        }
        super.removeModel(item);
    }

    /**
     * Sets every non-null soup base category to unselected. `addFilterSections` calls this before
     * re-marking categories from the selected tags, so no flag survives from earlier metadata
     * state.
     */
    private void clearSoupBaseSelections() {
        if (filterMetaData != null && filterMetaData.soupBase != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.soupBase) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category item : data.listingCategories) {
                        if (item == null) {
                            continue;
                        }
                        item.selected = false;
                    }
                }
            }
        }
    }

    /**
     * The ingredient counterpart of `clearSoupBaseSelections`, over `filterMetaData.ingredient`.
     */
    private void clearIngredientSelections() {
        if (filterMetaData != null && filterMetaData.ingredient != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.ingredient) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category item : data.listingCategories) {
                        if (item == null) {
                            continue;
                        }
                        item.selected = false;
                    }
                }
            }
        }
    }

    /**
     * Sets the flag on each soup base category whose searchKey equals item.searchKey and returns true if
     * any matched. The break ends only the inner loop, so the first match in every group is set. A
     * null item, null metadata or no match returns false and changes nothing.
     */
    private boolean setSelectedInSoupBase(SearchTag item, boolean selected) {
        boolean found = false;
        if (filterMetaData != null && filterMetaData.soupBase != null && item != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.soupBase) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category == null) {
                            continue;
                        }
                        if (TextUtils.equals(category.searchKey, item.searchKey)) {
                            category.selected = selected;
                            found = true;
                            break;
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Has the same contract as `setSelectedInSoupBase`, but searches the ingredient groups.
     */
    private boolean setSelectedInIngredient(SearchTag item, boolean selected) {
        boolean found = false;
        if (filterMetaData != null && filterMetaData.ingredient != null && item != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.ingredient) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category == null) {
                            continue;
                        }
                        if (TextUtils.equals(category.searchKey, item.searchKey)) {
                            category.selected = selected;
                            found = true;
                            break;
                        }
                    }
                }
            }
        }
        return found;
    }

    @Override
    public void resetFilters() {
        // Walks backwards so that `remove(i)` only shifts entries already visited. For a list of 3
        // tags, removing index 2 leaves indexes 0 and 1 where the loop still expects them.
        for (int i = getSelectedItems().size() - 1; i >= 0; i--) {
            SearchTag item = getSelectedItems().get(i);
            // Tags with a null or empty display name are skipped here and left for
            // `super.resetFilters()`.
            if (item == null || TextUtils.isEmpty(item.displayName)) {
                continue;
            }
            if (setSelectedInSoupBase(item, false)) {
                updateSoupBaseView();
                // Removes the tag and its search key only when the tag matched a category in one
                // of the two groups. All other tags are handled by the parent.
                getSelectedItems().remove(i);
                SearchKeyUtils.removeSearchKey(getSearchKeys(), item.searchKey);
            } else if (setSelectedInIngredient(item, false)) {
                updateIngredientView();
                getSelectedItems().remove(i);
                SearchKeyUtils.removeSearchKey(getSearchKeys(), item.searchKey);
            }
        }
        super.resetFilters();
    }

    /**
     * Rebuilds the ingredient summary from the flags, not from the tag list. Each selected
     * category's localized name is joined with commas, in group order. For example, selected names
     * A and B give "A,B".
     */
    private void updateIngredientView() {
        if (ingredientView == null) {
            return;
        }
        final StringBuilder content = new StringBuilder();
        if (filterMetaData != null && filterMetaData.ingredient != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.ingredient) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category item : data.listingCategories) {
                        if (item == null) {
                            continue;
                        }
                        // A selected category without `nameLangDict` adds nothing to the summary.
                        if (item.nameLangDict != null && item.selected) {
                            if (content.length() > 0) {
                                content.append(",");
                            }
                            // The name is looked up in the category's language dictionary under
                            // the key held in the `name_lang_dict_key` string resource.
                            content.append(item.nameLangDict.get(this.getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
        }

        ingredientView.setText(content);
        // Empty text hides the summary and restores the right arrow. Any text shows it with the
        // check icon.
        if (ingredientView.length() > 0) {
            ingredientView.setVisibility(View.VISIBLE);
            ingredientArrow.setImageResource(R.drawable.list_filter_check);
        } else {
            ingredientView.setVisibility(View.GONE);
            ingredientArrow.setImageResource(R.drawable.list_right_arrow);
        }
    }

    /**
     * Has the same logic as `updateIngredientView`, over the soup base groups, its view and its
     * arrow.
     */
    private void updateSoupBaseView() {
        if (soupBaseView == null) {
            return;
        }
        final StringBuilder content = new StringBuilder();
        if (filterMetaData != null && filterMetaData.soupBase != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.soupBase) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category item : data.listingCategories) {
                        if (item == null) {
                            continue;
                        }
                        if (item.nameLangDict != null && item.selected) {
                            if (content.length() > 0) {
                                content.append(",");
                            }
                            content.append(item.nameLangDict.get(this.getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
        }

        soupBaseView.setText(content);
        if (soupBaseView.length() > 0) {
            soupBaseView.setVisibility(View.VISIBLE);
            soupBaseArrow.setImageResource(R.drawable.list_filter_check);
        } else {
            soupBaseView.setVisibility(View.GONE);
            soupBaseArrow.setImageResource(R.drawable.list_right_arrow);
        }
    }

    /**
     * Does nothing when `filterMetaData` is null. Otherwise it first syncs the category flags with
     * the current tags, then builds each row only if its group list is non-empty.
     */
    private void addFilterSections(LayoutInflater inflater, ViewGroup container) {
        if (filterMetaData != null) {
            // The flags are cleared before re-marking, so the selected tags are the only source of
            // selection when the rows are first shown.
            clearSoupBaseSelections();
            clearIngredientSelections();
            for (SearchTag item : getSelectedItems()) {
                if (item == null || TextUtils.isEmpty(item.displayName)) {
                    continue;
                }
                // Tries the soup base groups first and falls back to the ingredient groups. A tag
                // matching neither changes no flag.
                if (!setSelectedInSoupBase(item, true)) {
                    setSelectedInIngredient(item, true);
                }
            }

            // When this block is skipped, `soupBaseView` stays null. That null moves the
            // ingredient row's position and makes `updateSoupBaseView` a no-op.
            if (filterMetaData.soupBase != null && !filterMetaData.soupBase.isEmpty()) {
                final View section = inflater.inflate(R.layout.layout_filter_category, container, false);
                final String soupBaseTitle = getString(R.string.advanced_search_hotpot_soupbase);
                ((TextView) section.findViewById(R.id.category_title)).setText(soupBaseTitle);
                soupBaseView = section.findViewById(R.id.category_content);
                soupBaseArrow = section.findViewById(R.id.category_arrow);
                section.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent intent = new Intent(getActivity(), SpecialListingsFilterCategoryActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putString("listingCategoriesTitle", soupBaseTitle);
                        // Flattens the non-null categories of all groups in iteration order.
                        // `applySoupBaseSelections` walks the groups in the same order and copies
                        // the returned flags back by index, so the two traversals must stay
                        // identical.
                        final ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category> list = new ArrayList<>();
                        for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.soupBase) {
                            if (data == null) {
                                continue;
                            }
                            if (data.listingCategories != null) {
                                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                                    if (category == null) {
                                        continue;
                                    }
                                    list.add(category);
                                }
                            }
                        }
                        bundle.putParcelableArrayList("listingCategories", list);
                        intent.putExtras(bundle);
                        // Both rows use request code 2667. `onActivityResult` tells the two
                        // results apart by the `listingCategoriesTitle` extra of the returned
                        // Intent.
                        startActivityForResult(intent, 2667);
                    }
                });
                // Placed right after the district row
                container.addView(section, container.indexOfChild(container.findViewById(R.id.district)) + 1);
                // Shows the flags just rebuilt from the tags.
                updateSoupBaseView();
            }

            if (filterMetaData.ingredient != null && !filterMetaData.ingredient.isEmpty()) {
                final View section = inflater.inflate(R.layout.layout_filter_category, container, false);
                final String ingredientTitle = getString(R.string.advanced_search_hotpot_category);
                ((TextView) section.findViewById(R.id.category_title)).setText(ingredientTitle);
                ingredientView = section.findViewById(R.id.category_content);
                ingredientArrow = section.findViewById(R.id.category_arrow);
                section.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Intent intent = new Intent(getActivity(), SpecialListingsFilterCategoryActivity.class);
                        final Bundle bundle = new Bundle();
                        bundle.putString("listingCategoriesTitle", ingredientTitle);
                        // Builds the ingredient list in the same flattened order that
                        // `applyIngredientSelections` relies on.
                        final ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category> list = new ArrayList<>();
                        for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.ingredient) {
                            if (data == null) {
                                continue;
                            }
                            if (data.listingCategories != null) {
                                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                                    if (category == null) {
                                        continue;
                                    }
                                    list.add(category);
                                }
                            }
                        }
                        bundle.putParcelableArrayList("listingCategories", list);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2667);
                    }
                });
                // Placed after the district row, and after the soup base row if there is one
                container.addView(section, container.indexOfChild(container.findViewById(R.id.district)) + (soupBaseView != null ? 2 : 1));
                // Shows the ingredient flags just rebuilt from the tags.
                updateIngredientView();
            }

        }
    }

    /**
     * Runs `super.setupViews()` first. It then hides the landmark, cuisine and dish rows and the
     * footer before inserting the hotpot rows into the same container.
     */
    @Override
    public void setupViews() {
        super.setupViews();
        final ViewGroup container = rootView.findViewById(R.id.container);
        container.findViewById(R.id.landmark).setVisibility(View.GONE);
        container.findViewById(R.id.cuisine).setVisibility(View.GONE);
        container.findViewById(R.id.dish).setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);

        addFilterSections(LayoutInflater.from(getContext()), container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request 2667 with non-null data. `resultCode` is not examined, so any
        // result carrying a non-empty list is applied.
        if (requestCode == 2667 && data != null) {
            final List<BuffetFilterMetaData.SpecialListingFilterData.Category> list = data.getParcelableArrayListExtra("listingCategories");
            final String listingCategoriesTitle = data.getStringExtra("listingCategoriesTitle");
            // A missing or empty list changes nothing.
            if (list != null && !list.isEmpty()) {
                // The returned title picks the group. A title that equals neither string resource
                // changes nothing. The order matters: flags are copied in first, then the summary
                // is refreshed, then tags and search keys are synced from those flags.
                if (TextUtils.equals(listingCategoriesTitle, getString(R.string.advanced_search_hotpot_soupbase))) {
                    applySoupBaseSelections(list);
                    updateSoupBaseView();
                    syncSoupBaseSelections(getSelectedItems());
                } else if (TextUtils.equals(listingCategoriesTitle, getString(R.string.advanced_search_hotpot_category))) {
                    applyIngredientSelections(list);
                    updateIngredientView();
                    syncIngredientSelections(getSelectedItems());
                }
            }
        }
        // The parent receives every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies `selected` by position. `index` runs across all groups and skips null categories the
     * same way the click handler did. For example, groups [a, b] and [c] map to positions 0, 1 and
     * 2. The list must hold at least as many entries as there are non-null categories, or
     * `list.get` throws `IndexOutOfBoundsException`.
     */
    private void applySoupBaseSelections(List<BuffetFilterMetaData.SpecialListingFilterData.Category> list) {
        if (list != null && filterMetaData != null && filterMetaData.soupBase != null) {
            int index = 0;
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.soupBase) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category == null) {
                            continue;
                        }
                        category.selected = list.get(index++).selected;
                    }
                }
            }
        }
    }

    /**
     * The ingredient counterpart of `applySoupBaseSelections`, with the same positional rule.
     */
    private void applyIngredientSelections(List<BuffetFilterMetaData.SpecialListingFilterData.Category> list) {
        if (list != null && filterMetaData != null && filterMetaData.ingredient != null) {
            int index = 0;
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.ingredient) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category == null) {
                            continue;
                        }
                        category.selected = list.get(index++).selected;
                    }
                }
            }
        }
    }

    /**
     * Makes the tag list follow the ingredient flags. A selected category with no tag for its
     * search key gains a new tag and search key. An unselected category loses its tag and key.
     * `items` is only null-checked; the caller passes `getSelectedItems()`, and the lookups and
     * changes go through that same list.
     */
    private void syncIngredientSelections(List<SearchTag> items) {
        if (filterMetaData != null && filterMetaData.ingredient != null && items != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.ingredient) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category == null) {
                            continue;
                        }
                        if (category.selected) {
                            boolean exist = false;
                            for (SearchTag item : getSelectedItems()) {
                                if (item == null) {
                                    continue;
                                }
                                if (TextUtils.equals(item.searchKey, category.searchKey)) {
                                    exist = true;
                                    break;
                                }
                            }
                            // A selected category without `nameLangDict` gets no tag, so it stays
                            // flagged but absent from the tag list.
                            if (!exist && category.nameLangDict != null) {
                                getSelectedItems().add(new SearchTag(category.searchKey, category.nameLangDict.get(this.getString(R.string.name_lang_dict_key)), null));
                                SearchKeyUtils.addSearchKey(getSearchKeys(), category.searchKey, false, "");
                            }
                        } else {
                            SearchTag targetItem = null;
                            for (SearchTag item : getSelectedItems()) {
                                if (item == null) {
                                    continue;
                                }
                                if (TextUtils.equals(item.searchKey, category.searchKey)) {
                                    targetItem = item;
                                    break;
                                }
                            }
                            if (targetItem != null) {
                                // Only the first tag with this search key is removed.
                                getSelectedItems().remove(targetItem);
                                SearchKeyUtils.removeSearchKey(getSearchKeys(), category.searchKey);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The soup base counterpart of `syncIngredientSelections`, with the same add and remove rules.
     */
    private void syncSoupBaseSelections(List<SearchTag> items) {
        if (filterMetaData != null && filterMetaData.soupBase != null && items != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.soupBase) {
                if (data == null) {
                    continue;
                }
                if (data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category == null) {
                            continue;
                        }
                        if (category.selected) {
                            boolean exist = false;
                            for (SearchTag item : getSelectedItems()) {
                                if (item == null) {
                                    continue;
                                }
                                if (TextUtils.equals(item.searchKey, category.searchKey)) {
                                    exist = true;
                                    break;
                                }
                            }
                            if (!exist && category.nameLangDict != null) {
                                getSelectedItems().add(new SearchTag(category.searchKey, category.nameLangDict.get(this.getString(R.string.name_lang_dict_key)), null));
                                SearchKeyUtils.addSearchKey(getSearchKeys(), category.searchKey, false, "");
                            }
                        } else {
                            SearchTag targetItem = null;
                            for (SearchTag item : getSelectedItems()) {
                                if (item == null) {
                                    continue;
                                }
                                if (TextUtils.equals(item.searchKey, category.searchKey)) {
                                    targetItem = item;
                                    break;
                                }
                            }
                            if (targetItem != null) {
                                getSelectedItems().remove(targetItem);
                                SearchKeyUtils.removeSearchKey(getSearchKeys(), category.searchKey);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected GAActionGroupEnum getGaActionGroup() {
        return GAActionGroupEnum.SpecialListingRelated;
    }

    @Override
    protected String getScreenName() {
        return GAScreenNameEnum.HotpotSR1Page.getGaTagName();
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHHOTPOTFILTER;
    }

    /**
     * The listing type and the filter key both return "hotpot" for this screen.
     */
    @Override
    protected String getListingType() {
        return "hotpot";
    }

    @Override
    protected String getFilterKey() {
        return "hotpot";
    }
}
