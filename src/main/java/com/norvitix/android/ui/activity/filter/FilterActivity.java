/*
 * Hosts a filter fragment chosen by an integer type, and on back press reverts whatever selection
 * changes were made on this screen. start2 launches the activity for a result with the caller's
 * bundle plus the type. initView copies the incoming tag list and builds the fragment from the
 * type and extras. Back press compares the fragment's current tags with that copy and undoes the
 * difference through updateSelection, which edits selected and clickable flags in the district,
 * cuisine, dish and landmark trees held by AdvancedSearchManager. buildSelections separately turns
 * criterion models into SearchTag lists by key prefix.
 */
package com.norvitix.android.ui.activity.filter;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.filter.fragment.FilterFragment;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.FilterFragmentFactory;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;
import unnamed.SearchKeyHelperKt;
import unnamed.SearchKeyUtils;

public class FilterActivity extends NorviTixSuperActivity {
    /**
     * Integer codes available for the optionType argument of start2, which becomes the "type"
     * extra read in initView. Their values do not follow the name order: OPTION_1 is 5 and
     * OPTION_12 is 1.
     */
    public static final int OPTION_1 = 5;
    public static final int OPTION_10 = 11;
    public static final int OPTION_11 = 4;
    public static final int OPTION_12 = 1;
    public static final int OPTION_13 = 7;
    public static final int OPTION_2 = 13;
    public static final int OPTION_3 = 14;
    public static final int OPTION_4 = 9;
    public static final int OPTION_5 = 2;
    public static final int OPTION_6 = 10;
    public static final int OPTION_7 = 3;
    public static final int OPTION_8 = 8;
    public static final int OPTION_9 = 15;
    private FilterFragment filterFragment;
    /**
     * Copy of the tag list received in the "tag" extra, or null when none was passed.
     * onBackPressed compares the fragment's result against it.
     */
    private List<SearchTag> initialSelection;
    /**
     * resetItem is null until onCreateOptionsMenu runs. resetVisible holds the wanted visibility
     * so a setResetVisible call made before the menu exists still takes effect once it is created.
     */
    private MenuItem resetItem;
    private boolean resetVisible;

    /**
     * Launches with request code 2412. The bundle's extras are copied first and "type" is put
     * afterwards, so a "type" key already in the bundle is overwritten by optionType.
     */
    public static void start2(int optionType, Fragment fragment, Bundle bundle) {
        Intent intent = new Intent(fragment.getActivity(), FilterActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("type", optionType);
        fragment.startActivityForResult(intent, 2412);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sr1_filter);
        getWindow().setBackgroundDrawable(null);
        if (getIntent().getExtras() != null) {
            this.initialSelection = (List) getIntent().getExtras().getSerializable("tag");
        }
        // Keep a copy of the selection the screen was opened with
        if (this.initialSelection != null) {
            // The copy is shallow: the list is new, but its SearchTag elements are the same
            // objects that were in the extra.
            List<SearchTag> list = new ArrayList<>();
            for (SearchTag item : this.initialSelection) {
                list.add(item);
            }
            this.initialSelection = list;
        }
        // A missing "type" extra passes -1 to the factory. The intent's extras are handed on so
        // the fragment receives the same bundle the caller supplied.
        this.filterFragment = FilterFragmentFactory.createFilterFragment(getIntent().getIntExtra("type", -1), getIntent().getExtras());
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, at the price of that transaction not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, this.filterFragment).commitAllowingStateLoss();
    }

    /**
     * Stores the flag first so that onCreateOptionsMenu can apply it later. The item is updated
     * directly only when it already exists.
     */
    public void setResetVisible(boolean visible) {
        this.resetVisible = visible;
        if (this.resetItem != null) {
            this.resetItem.setVisible(visible);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reset, menu);
        // The first item inflated from menu_reset is taken as the reset action, and it gets the
        // visibility stored so far.
        this.resetItem = menu.getItem(0);
        this.resetItem.setVisible(this.resetVisible);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item, whatever its id, hides reset and resets the fragment's filters
        // before default handling. resetItem must already have been set by onCreateOptionsMenu.
        this.resetItem.setVisible(false);
        this.filterFragment.resetFilters();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        List<SearchTag> resultFilterList = this.filterFragment.getSelectedItems();
        List<SearchKeyInfo> searchKeyInfoList = this.filterFragment.getSearchKeys();
        // When either the tag list or the key list is null, nothing is reverted and
        // super.onBackPressed is not called.
        if (resultFilterList != null && searchKeyInfoList != null) {
            // Undo the changes made on this screen before leaving
            if (this.initialSelection == null) {
                // With no initial selection, every current tag counts as added here. Each one is
                // deselected and its key removed; for example, tags A and B picked on this screen
                // both go.
                for (SearchTag selectionItem : resultFilterList) {
                    updateSelection(selectionItem, false);
                    SearchKeyUtils.removeSearchKey(searchKeyInfoList, selectionItem.searchKey);
                }
            } else {
                // Items added on this screen are deselected and their keys removed. contains()
                // relies on SearchTag equality.
                for (SearchTag selectionItem2 : resultFilterList) {
                    if (this.initialSelection.contains(selectionItem2)) {
                        continue;
                    } else {
                        updateSelection(selectionItem2, false);
                        SearchKeyUtils.removeSearchKey(searchKeyInfoList, selectionItem2.searchKey);
                    }
                }
                // Tags that were present on entry but dropped here are reselected, and their key
                // is added back with an empty string as the third argument.
                for (SearchTag selectionItem1 : this.initialSelection) {
                    if (resultFilterList.contains(selectionItem1)) {
                        continue;
                    } else {
                        updateSelection(selectionItem1, true);
                        SearchKeyHelperKt.addSearchKey(searchKeyInfoList, selectionItem1.searchKey, "");
                    }
                }
            }
            // The activity closes only after the trees and the key list have been reverted.
            super.onBackPressed();
        }
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(getString(R.string.button_filter_sort));
    }

    /**
     * Sets selected and isClickable on every node, in each of the four trees, whose searchKey
     * equals the tag's. The tag's mMode records which tree matched last, in the order district,
     * cuisine, dish, landmark; a key found in both the district and dish trees ends up as Dish. A
     * null tag does nothing, null maps are skipped, and parents whose child list is null are
     * skipped entirely.
     */
    public static void updateSelection(SearchTag selectionItem, boolean isSelected) {
        if (selectionItem != null) {
            Map<SearchCondition, List<SearchCondition>> districtItemMap = AdvancedSearchManager.getInstance().getDistrictMap();
            if (districtItemMap != null) {
                for (SearchCondition district : districtItemMap.keySet()) {
                    List<SearchCondition> subDistrictList = districtItemMap.get(district);
                    if (subDistrictList != null) {
                        // When a district parent matches, the parent is set along with any child
                        // of the same key. Every other child's isClickable becomes the opposite of
                        // isSelected, so selecting the parent makes its children unclickable and
                        // deselecting it makes them clickable again.
                        if (district != null && TextUtils.equals(district.searchKey, selectionItem.searchKey)) {
                            district.selected = isSelected;
                            district.isClickable = true;
                            selectionItem.mMode = AdvancedSearchExpandableListModeEnum.District;
                            for (SearchCondition subDistrictNode : subDistrictList) {
                                if (subDistrictNode != null) {
                                    if (TextUtils.equals(subDistrictNode.searchKey, selectionItem.searchKey)) {
                                        subDistrictNode.selected = isSelected;
                                        subDistrictNode.isClickable = true;
                                    } else {
                                        subDistrictNode.isClickable = !isSelected;
                                    }
                                }
                            }
                        } else {
                            // When the parent does not match, only children with an equal key
                            // change. Their siblings and the parent keep their flags.
                            for (SearchCondition subDistrictNode2 : subDistrictList) {
                                if (subDistrictNode2 != null && TextUtils.equals(subDistrictNode2.searchKey, selectionItem.searchKey)) {
                                    subDistrictNode2.selected = isSelected;
                                    subDistrictNode2.isClickable = true;
                                    selectionItem.mMode = AdvancedSearchExpandableListModeEnum.District;
                                }
                            }
                        }
                    }
                }
            }
            // The cuisine tree gets the same parent and child handling as districts; a match here
            // replaces an earlier District mode with Cuisine.
            Map<SearchCondition, List<SearchCondition>> mealTypeItemMap = AdvancedSearchManager.getInstance().getCuisineMap();
            if (mealTypeItemMap != null) {
                for (SearchCondition mainMealType : mealTypeItemMap.keySet()) {
                    List<SearchCondition> subMealTypeList = mealTypeItemMap.get(mainMealType);
                    if (subMealTypeList != null) {
                        if (mainMealType != null && TextUtils.equals(mainMealType.searchKey, selectionItem.searchKey)) {
                            mainMealType.selected = isSelected;
                            mainMealType.isClickable = true;
                            selectionItem.mMode = AdvancedSearchExpandableListModeEnum.Cuisine;
                            for (SearchCondition subMealTypeNode : subMealTypeList) {
                                if (subMealTypeNode != null) {
                                    if (TextUtils.equals(subMealTypeNode.searchKey, selectionItem.searchKey)) {
                                        subMealTypeNode.selected = isSelected;
                                        subMealTypeNode.isClickable = true;
                                    } else {
                                        subMealTypeNode.isClickable = !isSelected;
                                    }
                                }
                            }
                        } else {
                            for (SearchCondition subMealTypeNode2 : subMealTypeList) {
                                if (subMealTypeNode2 != null && TextUtils.equals(subMealTypeNode2.searchKey, selectionItem.searchKey)) {
                                    subMealTypeNode2.selected = isSelected;
                                    subMealTypeNode2.isClickable = true;
                                    selectionItem.mMode = AdvancedSearchExpandableListModeEnum.Cuisine;
                                }
                            }
                        }
                    }
                }
            }
            // The dish tree is handled the same way, and a match here sets the mode to Dish,
            // replacing any earlier mode.
            Map<SearchCondition, List<SearchCondition>> foodTypeItemMap = AdvancedSearchManager.getInstance().getDishMap();
            if (foodTypeItemMap != null) {
                for (SearchCondition mainFoodType : foodTypeItemMap.keySet()) {
                    List<SearchCondition> subFoodTypeList = foodTypeItemMap.get(mainFoodType);
                    if (subFoodTypeList != null) {
                        if (mainFoodType != null && TextUtils.equals(mainFoodType.searchKey, selectionItem.searchKey)) {
                            mainFoodType.selected = isSelected;
                            mainFoodType.isClickable = true;
                            selectionItem.mMode = AdvancedSearchExpandableListModeEnum.Dish;
                            for (SearchCondition subFoodTypeNode : subFoodTypeList) {
                                if (subFoodTypeNode != null) {
                                    if (TextUtils.equals(subFoodTypeNode.searchKey, selectionItem.searchKey)) {
                                        subFoodTypeNode.selected = isSelected;
                                        subFoodTypeNode.isClickable = true;
                                    } else {
                                        subFoodTypeNode.isClickable = !isSelected;
                                    }
                                }
                            }
                        } else {
                            for (SearchCondition subFoodTypeNode2 : subFoodTypeList) {
                                if (subFoodTypeNode2 != null && TextUtils.equals(subFoodTypeNode2.searchKey, selectionItem.searchKey)) {
                                    subFoodTypeNode2.selected = isSelected;
                                    subFoodTypeNode2.isClickable = true;
                                    selectionItem.mMode = AdvancedSearchExpandableListModeEnum.Dish;
                                }
                            }
                        }
                    }
                }
            }
            // Landmarks nest one level deeper, from region to type to landmark. Only the innermost
            // nodes are compared and changed; region and type nodes are never touched, and sibling
            // clickability is left alone.
            Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkItemMap = AdvancedSearchManager.getInstance().getLandmarkMap();
            if (landmarkItemMap != null) {
                for (SearchCondition regionNode : landmarkItemMap.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> landmarkItemMap2 = landmarkItemMap.get(regionNode);
                    if (landmarkItemMap2 != null) {
                        for (SearchCondition mainLandmarkType : landmarkItemMap2.keySet()) {
                            List<SearchCondition> subLandmarkTypeList = landmarkItemMap2.get(mainLandmarkType);
                            if (subLandmarkTypeList != null) {
                                for (SearchCondition subLandmarkTypeNode : subLandmarkTypeList) {
                                    if (subLandmarkTypeNode != null && TextUtils.equals(subLandmarkTypeNode.searchKey, selectionItem.searchKey)) {
                                        subLandmarkTypeNode.selected = isSelected;
                                        subLandmarkTypeNode.isClickable = true;
                                        selectionItem.mMode = AdvancedSearchExpandableListModeEnum.Landmark;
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
     * Builds one SearchTag per non-null criterion, choosing the constructor by key prefix:
     * districtId, landmarkId, or anything else. isClearAll only leaves district and landmark tags
     * without a name; other keys are built the same way in both modes. A null or empty input
     * returns an empty list, never null.
     */
    public static List<SearchTag> buildSelections(List<Sr1ListPoiModel.CriterionModel> criterionModelList, boolean isClearAll) {
        List<SearchTag> resultList = new ArrayList<>();
        if (criterionModelList == null || criterionModelList.isEmpty()) {
            return resultList;
        }
        for (Sr1ListPoiModel.CriterionModel criterionModel : criterionModelList) {
            if (criterionModel != null) {
                // The prefix test means any key that begins with districtId becomes a District
                // tag, however the rest of the key reads.
                if (criterionModel.searchKey.startsWith("districtId")) {
                    if (isClearAll) {
                        resultList.add(new SearchTag(criterionModel.searchKey, AdvancedSearchExpandableListModeEnum.District, null, null));
                    } else {
                        String itemName;
                        String searchKey = criterionModel.searchKey;
                        AdvancedSearchExpandableListModeEnum recordType = AdvancedSearchExpandableListModeEnum.District;
                        // The criterion's displayName wins when set. Otherwise the name is looked
                        // up through AdvancedSearchManager.getConditionName, using the string for
                        // R.string.name_lang_dict_key obtained from the application instance
                        // together with the search key.
                        if (criterionModel.displayName != null) {
                            itemName = criterionModel.displayName;
                        } else {
                            itemName = AdvancedSearchManager.getInstance().getConditionName(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.name_lang_dict_key), criterionModel.searchKey);
                        }
                        resultList.add(new SearchTag(searchKey, recordType, itemName, null));
                    }
                } else if (criterionModel.searchKey.startsWith("landmarkId")) {
                    // In clear-all mode landmark items carry no name but still get their MMS flag
                    // (checkIsMMS).
                    if (isClearAll) {
                        String searchKey = criterionModel.searchKey;
                        AdvancedSearchExpandableListModeEnum recordType = AdvancedSearchExpandableListModeEnum.Landmark;
                        resultList.add(new SearchTag(searchKey, recordType, null, null, AdvancedSearchManager.getInstance().checkIsMMS(criterionModel.searchKey)));
                    } else {
                        String itemName;
                        String searchKey = criterionModel.searchKey;
                        AdvancedSearchExpandableListModeEnum recordType = AdvancedSearchExpandableListModeEnum.Landmark;
                        if (criterionModel.displayName != null) {
                            itemName = criterionModel.displayName;
                        } else {
                            itemName = AdvancedSearchManager.getInstance().getConditionName(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.name_lang_dict_key), criterionModel.searchKey);
                        }
                        // Landmark tags get the checkIsMMS result in both modes; district tags
                        // never carry it.
                        resultList.add(new SearchTag(searchKey, recordType, itemName, null, AdvancedSearchManager.getInstance().checkIsMMS(criterionModel.searchKey)));
                    }
                } else {
                    String itemName;
                    String searchKey = criterionModel.searchKey;
                    if (criterionModel.displayName != null) {
                        itemName = criterionModel.displayName;
                    } else {
                        itemName = AdvancedSearchManager.getInstance().getConditionName(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getString(R.string.name_lang_dict_key), criterionModel.searchKey);
                    }
                    // Keys with no district or landmark prefix use the three-argument constructor,
                    // which passes no mode and keeps the criterion model itself.
                    resultList.add(new SearchTag(searchKey, itemName, criterionModel));
                }
            }
        }
        return resultList;
    }
}
