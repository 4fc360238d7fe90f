/*
 * Builds the night-market filter screen on top of PriceRangeFilterFragment: it hides the inherited
 * district, landmark, cuisine and dish rows and the footer, and inserts up to three category rows
 * below the hidden district row, for night market names (landmark), night market categories
 * (listingCategories) and hot dishes (hotDish). The shared state is the selected flag on each
 * Category inside filterMetaData. addFilterCategoryViews rebuilds those flags from
 * getSelectedItems(), and each row's label is drawn from them. A row tap opens
 * SpecialListingsFilterCategoryActivity with request code 2667. onActivityResult copies the
 * returned flags back by position, then adds or removes the matching SearchTag entries and search
 * keys. removeModel and resetFilters clear the flags before handing off to the base class.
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
 * Whenever a SearchTag has to be matched to a group, the groups are tried in a fixed order:
 * landmark first, then listing categories, then hot dish.
 */
public class NightMarketSr1FilterFragment extends PriceRangeFilterFragment {
    @Override
    protected void removeModel(SearchTag selectedFilter) {
        if (setLandmarkSelected(selectedFilter, false)) {
            updateLandmarkLabel();
        } else if (setListingCategorySelected(selectedFilter, false)) {
            updateListingCategoriesLabel();
        } else {
            // Reached when neither of the first two groups matched. The hot dish flag is cleared
            // if present, and its label is redrawn either way.
            setHotDishSelected(selectedFilter, false);
            updateHotDishLabel();
        }

        // Runs after the flag and label updates, so the labels already show the removal when the
        // base class handles it.
        super.removeModel(selectedFilter);
    }

    /**
     * Sets every non-null landmark category to unselected. addFilterCategoryViews calls this
     * before re-marking flags from getSelectedItems(), so flags left over from an earlier setup do
     * not survive. Does nothing when the metadata or the list is null.
     */
    private void clearLandmarkSelections() {
        if (this.filterMetaData != null && this.filterMetaData.landmark != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.landmark) {
                if (data != null && data.landmarks != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.landmarks) {
                        if (category != null) {
                            category.selected = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same reset as the landmark version, applied to the listingCategories group.
     */
    private void clearListingCategorySelections() {
        if (this.filterMetaData != null && this.filterMetaData.listingCategories != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null) {
                            category.selected = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same reset for hot dishes. Each hotDish entry keeps its categories in its listingCategories
     * list, not in a list of its own.
     */
    private void clearHotDishSelections() {
        if (this.filterMetaData != null && this.filterMetaData.hotDish != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.hotDish) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null) {
                            category.selected = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when any landmark category's searchKey equals the tag's searchKey, and sets
     * that category's flag to the given value. Returns false for a null tag or null metadata.
     * TextUtils.equals counts two nulls as equal, so a tag with a null key matches a category with
     * a null key.
     */
    private boolean setLandmarkSelected(SearchTag selectedFilter, boolean selected) {
        boolean found = false;
        if (this.filterMetaData != null && this.filterMetaData.landmark != null && selectedFilter != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.landmark) {
                if (data != null && data.landmarks != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.landmarks) {
                        if (category != null && TextUtils.equals(category.searchKey, selectedFilter.searchKey)) {
                            found = true;
                            category.selected = selected;
                            // Leaves only the inner loop. A matching category in each later
                            // SpecialListingFilterData entry is also updated, and found stays
                            // true.
                            break;
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Matching and flag update for the listingCategories group. It follows the same rules as
     * setLandmarkSelected, including the inner-loop-only break.
     */
    private boolean setListingCategorySelected(SearchTag selectedFilter, boolean selected) {
        boolean found = false;
        if (this.filterMetaData != null && this.filterMetaData.listingCategories != null && selectedFilter != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null && TextUtils.equals(category.searchKey, selectedFilter.searchKey)) {
                            found = true;
                            category.selected = selected;
                            break;
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Matching and flag update for the hotDish group, reading each entry's listingCategories list.
     * The return value is ignored by every caller shown here.
     */
    private boolean setHotDishSelected(SearchTag selectedFilter, boolean selected) {
        boolean found = false;
        if (this.filterMetaData != null && this.filterMetaData.hotDish != null && selectedFilter != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.hotDish) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null && TextUtils.equals(category.searchKey, selectedFilter.searchKey)) {
                            found = true;
                            category.selected = selected;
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
        // Walks backwards so that remove(i) never shifts an index still to be visited. With three
        // tags, index 2 is removed first, then 1, then 0.
        for (int i = getSelectedItems().size() - 1; i >= 0; i--) {
            SearchTag selectedFilter = getSelectedItems().get(i);
            // Tags that are null or have an empty displayName are skipped. They stay in the list
            // when super.resetFilters() runs.
            if (selectedFilter != null && !TextUtils.isEmpty(selectedFilter.displayName)) {
                if (setLandmarkSelected(selectedFilter, false)) {
                    updateLandmarkLabel();
                    getSelectedItems().remove(i);
                    SearchKeyUtils.removeSearchKey(getSearchKeys(), selectedFilter.searchKey);
                } else if (setListingCategorySelected(selectedFilter, false)) {
                    updateListingCategoriesLabel();
                    getSelectedItems().remove(i);
                    SearchKeyUtils.removeSearchKey(getSearchKeys(), selectedFilter.searchKey);
                } else {
                    setHotDishSelected(selectedFilter, false);
                    updateHotDishLabel();
                    getSelectedItems().remove(i);
                    SearchKeyUtils.removeSearchKey(getSearchKeys(), selectedFilter.searchKey);
                }
            }
        }

        // Called last, so the base class sees the list with these tags already removed.
        super.resetFilters();
    }

    /**
     * Assigned only in addFilterCategoryViews, and only when the group has data. A null value
     * tells the label updater to do nothing and tells the row-placement code that this row is
     * absent.
     */
    private TextView listingCategoriesContent;
    private ImageView listingCategoriesArrow;

    /**
     * Joins the localized names of the selected categories with commas. For example, selected "A"
     * and "B" give "A,B". A selected category with a null nameLangDict is left out of the label.
     * The name is looked up in nameLangDict by the key from R.string.name_lang_dict_key.
     */
    private void updateListingCategoriesLabel() {
        // The row was never created, because the group was empty or the metadata was null, so
        // there is nothing to draw.
        if (listingCategoriesContent == null) {
            return;
        }

        StringBuilder labelBuilder = new StringBuilder();

        if (this.filterMetaData != null && this.filterMetaData.listingCategories != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null && category.nameLangDict != null && category.selected) {
                            if (labelBuilder.length() > 0) {
                                labelBuilder.append(",");
                            }
                            labelBuilder.append(category.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
        }

        listingCategoriesContent.setText(labelBuilder);

        // Non-empty text shows the label together with the check icon. Empty text hides the label
        // (GONE) and shows the right arrow instead.
        if (listingCategoriesContent.length() > 0) {
            listingCategoriesContent.setVisibility(View.VISIBLE);
            listingCategoriesArrow.setImageResource(R.drawable.list_filter_check);
        } else {
            listingCategoriesContent.setVisibility(View.GONE);
            listingCategoriesArrow.setImageResource(R.drawable.list_right_arrow);
        }
    }

    private TextView landmarkContent;
    private ImageView landmarkArrow;

    /**
     * Same label logic as updateListingCategoriesLabel, applied to the landmark group through
     * data.landmarks.
     */
    private void updateLandmarkLabel() {
        if (landmarkContent == null) {
            return;
        }

        StringBuilder labelBuilder = new StringBuilder();

        if (this.filterMetaData != null && this.filterMetaData.landmark != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.landmark) {
                if (data != null && data.landmarks != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.landmarks) {
                        if (category != null && category.nameLangDict != null && category.selected) {
                            if (labelBuilder.length() > 0) {
                                labelBuilder.append(",");
                            }
                            labelBuilder.append(category.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
        }

        landmarkContent.setText(labelBuilder);

        if (landmarkContent.length() > 0) {
            landmarkContent.setVisibility(View.VISIBLE);
            landmarkArrow.setImageResource(R.drawable.list_filter_check);
        } else {
            landmarkContent.setVisibility(View.GONE);
            landmarkArrow.setImageResource(R.drawable.list_right_arrow);
        }
    }

    private TextView hotDishContent;
    private ImageView hotDishArrow;

    /**
     * Same label logic for the hot dish row, reading each hotDish entry's listingCategories list.
     */
    private void updateHotDishLabel() {
        if (hotDishContent == null) {
            return;
        }

        StringBuilder labelBuilder = new StringBuilder();

        if (this.filterMetaData != null && this.filterMetaData.hotDish != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.hotDish) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null && category.nameLangDict != null && category.selected) {
                            if (labelBuilder.length() > 0) {
                                labelBuilder.append(",");
                            }
                            labelBuilder.append(category.nameLangDict.get(getString(R.string.name_lang_dict_key)));
                        }
                    }
                }
            }
        }

        hotDishContent.setText(labelBuilder);

        if (hotDishContent.length() > 0) {
            hotDishContent.setVisibility(View.VISIBLE);
            hotDishArrow.setImageResource(R.drawable.list_filter_check);
        } else {
            hotDishContent.setVisibility(View.GONE);
            hotDishArrow.setImageResource(R.drawable.list_right_arrow);
        }
    }

    /**
     * Does nothing when filterMetaData is null, which leaves all six view fields null. Otherwise
     * it resets the flags, re-marks them from getSelectedItems(), and then creates one row per
     * non-empty group.
     */
    private void addFilterCategoryViews(LayoutInflater layoutInflater, final ViewGroup container) {
        if (this.filterMetaData != null) {
            clearLandmarkSelections();
            clearListingCategorySelections();
            clearHotDishSelections();

            // Re-marks each tag that has a display name, using the same landmark, listing, hot
            // dish order as removeModel. A tag is marked only in the first group that matches it.
            for (SearchTag selectedFilter : getSelectedItems()) {
                if (selectedFilter != null && !TextUtils.isEmpty(selectedFilter.displayName)) {
                    if (!setLandmarkSelected(selectedFilter, true)) {
                        if (!setListingCategorySelected(selectedFilter, true)) {
                            setHotDishSelected(selectedFilter, true);
                        }
                    }
                }
            }

            // A row is created only when its group list is non-null and non-empty.
            if (this.filterMetaData.landmark != null && !this.filterMetaData.landmark.isEmpty()) {
                View view = layoutInflater.inflate(R.layout.layout_filter_category, container, false);
                final String landmarkTitle = getString(R.string.night_market_name);
                TextView category_title = view.findViewById(R.id.category_title);
                category_title.setText(landmarkTitle);
                landmarkContent = view.findViewById(R.id.category_content);
                landmarkArrow = view.findViewById(R.id.category_arrow);
                // On tap, every non-null category is flattened into one list in iteration order.
                // applyLandmarkSelections later reads results back by index in that same order.
                // The title travels as "listingCategoriesTitle" and is how onActivityResult tells
                // which group answered.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SpecialListingsFilterCategoryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("listingCategoriesTitle", landmarkTitle);
                        ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = new ArrayList<>();
                        for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.landmark) {
                            if (data != null && data.landmarks != null) {
                                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.landmarks) {
                                    if (category != null) {
                                        categories.add(category);
                                    }
                                }
                            }
                        }
                        bundle.putParcelableArrayList("listingCategories", categories);
                        intent.putExtras(bundle);
                        // All three rows share request code 2667, so the result can only be told
                        // apart by the returned title.
                        startActivityForResult(intent, 2667);
                    }
                });
                // Inserted directly after the hidden district row, whose index is the anchor for
                // all three rows.
                container.addView(view, container.indexOfChild(container.findViewById(R.id.district)) + 1);

                // Runs after landmarkContent and landmarkArrow are assigned; before that, the
                // updater would return early.
                updateLandmarkLabel();
            }

            // The listing category row uses the same tap flow as the landmark row, reading
            // data.listingCategories.
            if (this.filterMetaData.listingCategories != null && !this.filterMetaData.listingCategories.isEmpty()) {
                View view = layoutInflater.inflate(R.layout.layout_filter_category, container, false);
                final String listingTitle = getString(R.string.night_market_category);
                TextView category_title = view.findViewById(R.id.category_title);
                category_title.setText(listingTitle);
                listingCategoriesContent = view.findViewById(R.id.category_content);
                listingCategoriesArrow = view.findViewById(R.id.category_arrow);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SpecialListingsFilterCategoryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("listingCategoriesTitle", listingTitle);
                        ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = new ArrayList<>();
                        for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.listingCategories) {
                            if (data != null && data.listingCategories != null) {
                                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                                    if (category != null) {
                                        categories.add(category);
                                    }
                                }
                            }
                        }
                        bundle.putParcelableArrayList("listingCategories", categories);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2667);
                    }
                });
                // The offset keeps the row below the landmark row when one exists. For example,
                // with district at index 4, the landmark row sits at 5 and this row at 6. Without
                // a landmark row, it sits at 5.
                container.addView(view, container.indexOfChild(container.findViewById(R.id.district)) +
                        (landmarkContent != null ? 2 : 1));

                updateListingCategoriesLabel();
            }

            // The hot dish row uses the same tap flow, reading each hotDish entry's
            // listingCategories.
            if (this.filterMetaData.hotDish != null && !this.filterMetaData.hotDish.isEmpty()) {
                View view = layoutInflater.inflate(R.layout.layout_filter_category, container, false);
                final String hotDishTitle = getString(R.string.night_market_hotdish);
                TextView category_title = view.findViewById(R.id.category_title);
                category_title.setText(hotDishTitle);
                hotDishContent = view.findViewById(R.id.category_content);
                hotDishArrow = view.findViewById(R.id.category_arrow);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SpecialListingsFilterCategoryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("listingCategoriesTitle", hotDishTitle);
                        ArrayList<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = new ArrayList<>();
                        for (BuffetFilterMetaData.SpecialListingFilterData data : filterMetaData.hotDish) {
                            if (data != null && data.listingCategories != null) {
                                for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                                    if (category != null) {
                                        categories.add(category);
                                    }
                                }
                            }
                        }
                        bundle.putParcelableArrayList("listingCategories", categories);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2667);
                    }
                });
                // The offset counts the rows already placed after district: 3 when both earlier
                // rows exist, 2 when one exists, 1 when neither does. This keeps the order
                // landmark, listing, hot dish.
                int offset = 1;
                if (landmarkContent != null && listingCategoriesContent != null) {
                    offset = 3;
                } else if (landmarkContent != null || listingCategoriesContent != null) {
                    offset = 2;
                }
                container.addView(view, container.indexOfChild(container.findViewById(R.id.district)) + offset);

                updateHotDishLabel();
            }
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        ViewGroup container = rootView.findViewById(R.id.container);
        // District is hidden rather than removed, because its position in the container anchors
        // where the new rows are inserted.
        container.findViewById(R.id.district).setVisibility(View.GONE);
        container.findViewById(R.id.landmark).setVisibility(View.GONE);
        container.findViewById(R.id.cuisine).setVisibility(View.GONE);
        container.findViewById(R.id.dish).setVisibility(View.GONE);
        footerContainer.setVisibility(View.GONE);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        addFilterCategoryViews(layoutInflater, container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2667 with a non-null Intent is handled. resultCode is not checked, so
        // any result that carries data is applied.
        if (requestCode == 2667 && data != null) {
            List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories = data.getParcelableArrayListExtra("listingCategories");
            String title = data.getStringExtra("listingCategoriesTitle");
            // A missing or empty list changes nothing. A title that matches none of the three
            // string resources also changes nothing.
            if (categories != null && !categories.isEmpty()) {
                if (TextUtils.equals(title, getString(R.string.night_market_name))) {
                    // Order matters: the flags are copied first, then the label is drawn from
                    // them, then the selected tags and search keys are brought in line with them.
                    applyLandmarkSelections(categories);
                    updateLandmarkLabel();
                    syncLandmarkSelections(getSelectedItems());
                } else if (TextUtils.equals(title, getString(R.string.night_market_category))) {
                    applyListingCategorySelections(categories);
                    updateListingCategoriesLabel();
                    syncListingCategorySelections(getSelectedItems());
                } else if (TextUtils.equals(title, getString(R.string.night_market_hotdish))) {
                    applyHotDishSelections(categories);
                    updateHotDishLabel();
                    syncHotDishSelections(getSelectedItems());
                }
            }
        }
        // Always called, including for other request codes and for null data.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the selected flag by position. Local categories are walked in the same nested order,
     * skipping nulls, as the tap listener used to build the list. The returned list must have at
     * least as many entries as there are non-null local categories, otherwise get throws
     * IndexOutOfBoundsException.
     */
    private void applyLandmarkSelections(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories) {
        if (categories != null && this.filterMetaData != null && this.filterMetaData.landmark != null) {
            int index = 0;
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.landmark) {
                if (data != null && data.landmarks != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.landmarks) {
                        if (category != null) {
                            category.selected = categories.get(index++).selected;
                        }
                    }
                }
            }
        }
    }

    /**
     * Positional flag copy for the listingCategories group, under the same ordering and length
     * rules as the landmark version.
     */
    private void applyListingCategorySelections(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories) {
        if (categories != null && this.filterMetaData != null && this.filterMetaData.listingCategories != null) {
            int index = 0;
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null) {
                            category.selected = categories.get(index++).selected;
                        }
                    }
                }
            }
        }
    }

    /**
     * Positional flag copy for hot dishes, walking each hotDish entry's listingCategories list.
     */
    private void applyHotDishSelections(List<BuffetFilterMetaData.SpecialListingFilterData.Category> categories) {
        if (categories != null && this.filterMetaData != null && this.filterMetaData.hotDish != null) {
            int index = 0;
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.hotDish) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null) {
                            category.selected = categories.get(index++).selected;
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a SearchTag (searchKey, localized name, null) and a search key for each selected
     * category not yet in getSelectedItems(). Removes the first matching tag and its key for each
     * unselected category. For example, with A selected, B unselected and tags [B], the result is
     * [A]. The parameter is only null-checked; all lookups go through getSelectedItems().
     */
    private void syncListingCategorySelections(List<SearchTag> selectedFilters) {
        if (this.filterMetaData != null && this.filterMetaData.listingCategories != null && selectedFilters != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.listingCategories) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null) {
                            if (category.selected) {
                                boolean isNewSelected = true;
                                for (SearchTag sf : getSelectedItems()) {
                                    if (sf != null && TextUtils.equals(sf.searchKey, category.searchKey)) {
                                        isNewSelected = false;
                                        break;
                                    }
                                }

                                // A selected category without nameLangDict gets no tag and no
                                // search key.
                                if (isNewSelected && category.nameLangDict != null) {
                                    SearchTag selectedFilter = new SearchTag(category.searchKey, category.nameLangDict.get(getString(R.string.name_lang_dict_key)), null);
                                    getSelectedItems().add(selectedFilter);

                                    SearchKeyUtils.addSearchKey(getSearchKeys(), category.searchKey, false, "");
                                }
                            } else {
                                for (SearchTag sf : getSelectedItems()) {
                                    if (sf != null && TextUtils.equals(sf.searchKey, category.searchKey)) {
                                        // Removing inside the for-each loop is followed at once by
                                        // break, so the iterator is never advanced after the list
                                        // changes. Only one matching tag is removed per category.
                                        getSelectedItems().remove(sf);
                                        SearchKeyUtils.removeSearchKey(getSearchKeys(), category.searchKey);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same add-or-remove sync as the listing version, run over the landmark categories.
     */
    private void syncLandmarkSelections(List<SearchTag> selectedFilters) {
        if (this.filterMetaData != null && this.filterMetaData.landmark != null && selectedFilters != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.landmark) {
                if (data != null && data.landmarks != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.landmarks) {
                        if (category != null) {
                            if (category.selected) {
                                boolean isNewSelected = true;
                                for (SearchTag sf : getSelectedItems()) {
                                    if (sf != null && TextUtils.equals(sf.searchKey, category.searchKey)) {
                                        isNewSelected = false;
                                        break;
                                    }
                                }

                                if (isNewSelected && category.nameLangDict != null) {
                                    SearchTag selectedFilter = new SearchTag(category.searchKey, category.nameLangDict.get(getString(R.string.name_lang_dict_key)), null);
                                    getSelectedItems().add(selectedFilter);

                                    SearchKeyUtils.addSearchKey(getSearchKeys(), category.searchKey, false, "");
                                }
                            } else {
                                for (SearchTag sf : getSelectedItems()) {
                                    if (sf != null && TextUtils.equals(sf.searchKey, category.searchKey)) {
                                        getSelectedItems().remove(sf);
                                        SearchKeyUtils.removeSearchKey(getSearchKeys(), category.searchKey);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Same add-or-remove sync for hot dishes, over each hotDish entry's listingCategories.
     */
    private void syncHotDishSelections(List<SearchTag> selectedFilters) {
        if (this.filterMetaData != null && this.filterMetaData.hotDish != null && selectedFilters != null) {
            for (BuffetFilterMetaData.SpecialListingFilterData data : this.filterMetaData.hotDish) {
                if (data != null && data.listingCategories != null) {
                    for (BuffetFilterMetaData.SpecialListingFilterData.Category category : data.listingCategories) {
                        if (category != null) {
                            if (category.selected) {
                                boolean isNewSelected = true;
                                for (SearchTag sf : getSelectedItems()) {
                                    if (sf != null && TextUtils.equals(sf.searchKey, category.searchKey)) {
                                        isNewSelected = false;
                                        break;
                                    }
                                }

                                if (isNewSelected && category.nameLangDict != null) {
                                    SearchTag selectedFilter = new SearchTag(category.searchKey, category.nameLangDict.get(getString(R.string.name_lang_dict_key)), null);
                                    getSelectedItems().add(selectedFilter);

                                    SearchKeyUtils.addSearchKey(getSearchKeys(), category.searchKey, false, "");
                                }
                            } else {
                                for (SearchTag sf : getSelectedItems()) {
                                    if (sf != null && TextUtils.equals(sf.searchKey, category.searchKey)) {
                                        getSelectedItems().remove(sf);
                                        SearchKeyUtils.removeSearchKey(getSearchKeys(), category.searchKey);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies this screen's analytics group, screen name and action name constants to the base
     * class hooks.
     */
    @Override
    protected GAActionGroupEnum getGaActionGroup() {
        return GAActionGroupEnum.SpecialListingRelated;
    }

    @Override
    protected String getScreenName() {
        return GAScreenNameEnum.NightMarketSR1Page.getGaTagName();
    }

    @Override
    protected GAActionNameEnum getGaActionName() {
        return GAActionNameEnum.SEARCHNIGHTMARKETFILTER;
    }

    /**
     * getFilterKey and getListingType both return "nightmarket".
     */
    @Override
    public String getFilterKey() {
        return "nightmarket";
    }

    @Override
    protected String getListingType() {
        return "nightmarket";
    }
}
