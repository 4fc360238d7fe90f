/*
 * Lets the user confirm cuisine or dish choices made in the inherited selection screen and hands
 * them back to the calling screen. The continue menu action triggers submitSelection, which reads
 * the shared cuisine or dish map held by the AdvancedSearchManager singleton. It gathers each
 * selected child condition once per id, flags each parent that has a selected child, and finishes
 * with an OK result carrying the gathered list.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.norvitix.android.ui.activity.search.AdvancedSearchManager;

public class SimpleSelectsActivity extends SimpleSelectsSearchCriterionActivity {

    /**
     * Bundle key under which the selected conditions are returned; the receiving screen must read
     * the result with this same key.
     */
    public static final String SELECT_CONTENTS_KEY = "select_contents";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hidden after the base setup has run, so this screen offers no route into advanced
        // search.
        advancedSearchBtn.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_continue, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Continue submits and finishes the activity; the base handler is still called afterwards
        // for every item, including this one.
        if (id == R.id.action_continue) {
            submitSelection();
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Back button click
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the result from the map matching searchMode and closes the activity; as a side effect
     * it also writes isExpand on the parents in that shared map.
     */
    private void submitSelection() {
        Map<SearchCondition, List<SearchCondition>> conditions = null;
        ArrayList<SearchCondition> selectedContent = null;
        // Only Cuisine and Dish are handled; in any other mode, or when the manager returns a null
        // map, selectedContent stays null and a null list is returned.
        if (searchMode == AdvancedSearchExpandableListModeEnum.Cuisine) {
            conditions = AdvancedSearchManager.getInstance().getSimpleCuisineMap();
            if (conditions != null) {
                selectedContent = new ArrayList<>();
                for (SearchCondition parentSearchCondition : conditions.keySet()) {
                    List<SearchCondition> sonSearchConditions = conditions.get(parentSearchCondition);
                    boolean parentSelected = false;
                    if (sonSearchConditions != null) {
                        for (SearchCondition condition : sonSearchConditions) {
                            if (condition.selected) {
                                boolean isDuplicate = false;
                                for (SearchCondition check : selectedContent) {
                                    // Duplicates are matched by id across all parents, so a child
                                    // with id 7 listed under two parents is added once, yet both
                                    // parents still get isExpand set to true.
                                    if (condition.id == check.id) {
                                        isDuplicate = true;
                                        break;
                                    }
                                }
                                if (!isDuplicate) {
                                    selectedContent.add(condition);
                                }
                                parentSelected = true;
                            }
                        }
                        // Parents with at least one selected child are marked expanded and the
                        // others collapsed; a parent whose child list is null keeps its previous
                        // isExpand value.
                        parentSearchCondition.isExpand = parentSelected;
                    }
                }
            }
        } else if (searchMode == AdvancedSearchExpandableListModeEnum.Dish) {
            conditions = AdvancedSearchManager.getInstance().getSimpleDishMap();
            if (conditions != null) {
                selectedContent = new ArrayList<>();
                for (SearchCondition parentSearchCondition : conditions.keySet()) {
                    List<SearchCondition> sonSearchConditions = conditions.get(parentSearchCondition);
                    boolean parentSelected = false;
                    if (sonSearchConditions != null) {
                        for (SearchCondition condition : sonSearchConditions) {
                            if (condition.selected) {
                                boolean isDuplicate = false;
                                for (SearchCondition check : selectedContent) {
                                    if (condition.id == check.id) {
                                        isDuplicate = true;
                                        break;
                                    }
                                }
                                if (!isDuplicate) {
                                    selectedContent.add(condition);
                                }
                                parentSelected = true;
                            }
                        }
                        parentSearchCondition.isExpand = parentSelected;
                    }
                }
            }
        }
        Intent intent = new Intent(this, RestaurantInfoActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelableArrayList(SELECT_CONTENTS_KEY, selectedContent);
        intent.putExtras(bd);
        // The result is always OK, even when the list is empty or null, so callers must check the
        // list itself.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
