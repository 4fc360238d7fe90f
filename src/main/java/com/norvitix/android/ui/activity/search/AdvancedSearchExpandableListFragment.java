/*
 * Lets the user pick search conditions of one mode (district, landmark, cuisine, dish or a sorted
 * landmark default) from an expandable list of groups and children, with a second list that shows
 * filter results for the activity's search box. initView reads the arguments and hooks the shared
 * search text to the adapter's filter. loadData then builds the groups from
 * AdvancedSearchManager's maps, installs the adapter and click handling, and expands groups that
 * hold a selection; it must run before any text is typed or any refresh is asked for, because
 * those paths use the list it sets. Every click, from either list, runs the same per-mode toggle,
 * which enforces maxSelection, flips selected and isClickable on the store's objects and copies
 * the new state onto equal entries elsewhere in that mode's map, then tells the activity and
 * redraws. getAdUnitIds picks the ad unit id handed to the adapter, and a non-empty id shifts
 * every group index by one.
 */
package com.norvitix.android.ui.activity.search;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.ads.ADManager;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.widget.DividerItemDecoration;
import com.norvitix.android.ui.activity.widget.EditTextWithDel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ClassResolver;
import unnamed.CommonUtils;
import unnamed.StringUtils;

/**
 * Shows the search conditions of one mode as expandable groups, plus a filter result list driven
 * by the activity's search box. The rows are the objects held by AdvancedSearchManager, so
 * selected and isClickable changes made here are changes to the store's own objects.
 */
public class AdvancedSearchExpandableListFragment extends NorviTixSuperFragment implements ADManager.SearchConditionProvider {
    /**
     * Assigned only in loadData and null before it; clickListener, refreshAdapter, the search
     * watchers and the group click handler all dereference it.
     */
    private ExpandableListView expandableList;
    /**
     * Taken in initView from the ordinal stored under "mode"; it stays null when there are no
     * arguments, and then no toggle, watcher or initial expansion runs.
     */
    private AdvancedSearchExpandableListModeEnum mode;
    /**
     * Group keys in the store map's iteration order, appended by buildConditionList; index i
     * matches adapter group i, or i + 1 when hasValidKey is true.
     */
    private List<SearchCondition> conditionList;
    /**
     * Maps each group key to its child list as held by the store, so flag changes made through
     * these lists are seen by AdvancedSearchManager's counts.
     */
    private Map<SearchCondition, List<SearchCondition>> conditionGroups;
    /**
     * Read from the "catalogue" argument; picks the landmark catalogue in buildConditionList and
     * the entry added in getAdUnitIds for Landmark mode.
     */
    private int catalogueId;
    private CheckBox checkBox;
    private View nearbyItemView;
    /**
     * The activity's shared search box, kept so onDestroyView can detach the watcher and
     * handleBack can clear the text; no case in initView sets it for Landmark mode.
     */
    private EditTextWithDel tv;
    private RecyclerView recyclerView;
    /**
     * Holds the one watcher added in initView so that exactly that listener is removed again in
     * onDestroyView.
     */
    private TextWatcher searchWatcher;
    /**
     * Read from "EXTRA_MAX_SELECTION_COUNT", default 3. In District, Landmark and Default modes it
     * caps district and landmark selections together; in Cuisine and Dish modes it caps that count
     * alone.
     */
    private int maxSelection;
    /**
     * When the shared district and landmark count is at the limit and equals this value, the one
     * existing selection is cleared instead of refused. Example: maxSelection 1 and one district
     * selected gives 1 >= 1 and 1 == 1, so clearSelections runs and the new entry becomes the only
     * selection.
     */
    private static final int DEFAULT_VALUE = 1;

    /**
     * Flips selected on the given condition and ignores null; it checks no limit and copies the
     * flag nowhere else.
     */
    private void toggleSelected(SearchCondition sc) {
        if (sc != null) {
            sc.selected = !sc.selected;
        }
    }

    /**
     * Toggles a district entry. The loops treat index 0 of sc.groupList as the level-1 entry that
     * stands for the whole group, and indices from 1 as its children. Selecting the level-1 entry
     * clears and locks the children, and clicking a child while the level-1 entry is selected
     * unlocks and clears the whole group first. A null sc, a null group or an empty group changes
     * nothing.
     */
    private void toggleDistrict(SearchCondition sc, boolean isGroupClick) {
        if (sc != null) {
            List<SearchCondition> group = sc.groupList;
            if (group != null && group.size() > 0) {
                // Both counts come from the store, so the limit is shared between district and
                // landmark picks, whichever mode set them.
                int dishCountAll = AdvancedSearchManager.getInstance().getDistrictSelectedCount();
                int cuisineCountAll = AdvancedSearchManager.getInstance().getLandmarkSelectedCount();
                // Number of selected entries in sc's own group, nulls skipped; it is read only
                // when the level-1 entry is being selected.
                int groupSelectedCount = 0;
                for (SearchCondition groupCondition : group) {
                    if (groupCondition != null) {
                        if (groupCondition.selected) {
                            groupSelectedCount += 1;
                        }
                    }
                }
                // False comes from clickListener (row clicks), true from the group click handler
                // in loadData, which skips the group locking below.
                if (!isGroupClick) {
                    if (sc.isLevel1Group) {
                        if (!sc.selected) {
                            // The limit is checked only when none of the group is selected.
                            // Otherwise selecting the level-1 entry drops those children, so the
                            // count cannot grow: with maxSelection 3 and three picks, one of them
                            // in this group, the child is cleared, the level-1 entry is added, and
                            // the count stays 3.
                            if (groupSelectedCount == 0) {
                                if (dishCountAll + cuisineCountAll >= maxSelection) {
                                    // A single existing selection is replaced instead of rejected
                                    if (dishCountAll + cuisineCountAll != DEFAULT_VALUE) {
                                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), maxSelection)
                                                , Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        clearSelections();
                                    }
                                }
                            }
                            // Children are cleared and locked so that they cannot be picked
                            // alongside the level-1 entry; only this group's objects change here,
                            // not equal copies elsewhere in the map.
                            for (int i = 1; i < group.size(); i++) {
                                SearchCondition condition = group.get(i);
                                if (condition != null) {
                                    condition.isClickable = false;
                                    condition.selected = false;
                                }
                            }
                        } else {
                            // Deselecting the level-1 entry only unlocks the children; their
                            // selected flags stay false from when they were locked.
                            for (int i = 1; i < group.size(); i++) {
                                SearchCondition condition = group.get(i);
                                if (condition != null) {
                                    condition.isClickable = true;
                                }
                            }
                        }
                    } else {
                        // A child clicked while index 0 is selected: every entry, index 0
                        // included, is unlocked and cleared before the flip below, so the count
                        // drops by one before sc is added. If sc is one of those entries, the flip
                        // leaves it selected.
                        if (group.get(0) != null && group.get(0).selected) {
                            for (int i = 0; i < group.size(); i++) {
                                SearchCondition condition = group.get(i);
                                if (condition != null) {
                                    condition.isClickable = true;
                                    condition.selected = false;
                                }
                            }
                        } else if (!sc.selected) {
                            // A plain child selection follows the same limit and
                            // single-replacement rule as the level-1 case.
                            if (dishCountAll + cuisineCountAll >= maxSelection) {
                                // A single existing selection is replaced instead of rejected
                                if (dishCountAll + cuisineCountAll != DEFAULT_VALUE) {
                                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), maxSelection)
                                            , Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    clearSelections();
                                }
                            }
                        }
                    }
                } else if (!sc.selected) {
                    // A group-header selection only checks the limit, with no single-replacement,
                    // so at maxSelection 1 a second header pick is refused rather than swapped.
                    if (dishCountAll + cuisineCountAll >= maxSelection) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), maxSelection)
                                , Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The flip comes only after every check has passed; each early return above leaves
                // all flags as they were.
                sc.selected = !sc.selected;
                // Equal district entries in other groups of the store map (by equals) get sc's new
                // flag so that every copy shows the same state; map keys are not compared, only
                // child list entries.
                Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getDistrictMap();
                if (temp != null) {
                    Iterator iterator = temp.keySet().iterator();
                    while (iterator.hasNext()) {
                        SearchCondition mapSC = (SearchCondition) iterator.next();
                        List<SearchCondition> scs = temp.get(mapSC);
                        for (SearchCondition condition : scs) {
                            if (condition != null && condition.equals(sc)) {
                                condition.selected = sc.selected;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears selected on every child in the district map and leaves isClickable and the map keys
     * untouched; landmark selections are not cleared here.
     */
    private void clearSelections() {
        Map<SearchCondition, List<SearchCondition>> data = AdvancedSearchManager.getInstance().getDistrictMap();
        for (List<SearchCondition> group : data.values()) {
            for (SearchCondition sc : group) {
                if (sc != null) {
                    if (sc.selected) {
                        sc.selected = false;
                    }
                }
            }
        }
    }

    /**
     * Toggles one landmark entry, used by the Landmark and Default modes, with no group locking.
     * The limit is the shared district and landmark count with no single-replacement, and the same
     * check runs for row and header clicks.
     */
    private void toggleSingle(SearchCondition sc, boolean isChildClick) {
        if (sc != null) {
            int dishCountAll = AdvancedSearchManager.getInstance().getDistrictSelectedCount();
            int cuisineCountAll = AdvancedSearchManager.getInstance().getLandmarkSelectedCount();
            if (!sc.selected) {
                if (dishCountAll + cuisineCountAll >= maxSelection) {
                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection_location), maxSelection)
                            , Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            sc.selected = !sc.selected;
            // After the flip, every catalogue in the landmark map is scanned, both the group keys
            // and their child lists, so an equal entry shows the same flag in each catalogue and
            // group.
            Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> temp = AdvancedSearchManager.getInstance().getLandmarkMap();
            if (temp != null) {
                Iterator iterator = temp.keySet().iterator();
                while (iterator.hasNext()) {
                    SearchCondition mapSC = (SearchCondition) iterator.next();
                    Map<SearchCondition, List<SearchCondition>> scs = temp.get(mapSC);
                    if (scs != null) {
                        Iterator iterator2 = scs.keySet().iterator();
                        while (iterator2.hasNext()) {
                            SearchCondition mapGroup = (SearchCondition) iterator2.next();
                            if (mapGroup != null && mapGroup.equals(sc)) {
                                mapGroup.selected = sc.selected;
                            }
                            // Children are scanned for every group key, not only the key that
                            // matched sc, because one entry can appear both as a group key and as
                            // a child.
                            Iterator iterator3 = scs.get(mapGroup).iterator();
                            while (iterator3.hasNext()) {
                                SearchCondition mapSCDetail = (SearchCondition) iterator3.next();
                                if (mapSCDetail != null && mapSCDetail.equals(sc)) {
                                    mapSCDetail.selected = sc.selected;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles a cuisine entry with the same level-1 and child rules as toggleDistrict, but the
     * limit is the cuisine count alone, the message is R.string.maximun_selection, nothing is ever
     * replaced, and clears and unlocks of children are also copied onto equal keys and children in
     * the cuisine map.
     */
    private void toggleCuisine(SearchCondition sc, boolean isGroupClick) {
        if (sc != null) {
            List<SearchCondition> group = sc.groupList;
            if (group != null && group.size() > 0) {
                // Only cuisine selections count toward the limit in this mode; district and
                // landmark picks do not.
                int cuisineCountAll = AdvancedSearchManager.getInstance().getCuisineSelectedCount();
                int groupSelectedCount = 0;
                for (SearchCondition groupCondition : group) {
                    if (groupCondition != null) {
                        if (groupCondition.selected) {
                            groupSelectedCount += 1;
                        }
                    }
                }
                if (!isGroupClick) {
                    if (sc.isLevel1Group) {
                        if (!sc.selected) {
                            if (groupSelectedCount == 0) {
                                // Example: maxSelection 3, three cuisines already picked and none
                                // in this group: a toast shows and nothing changes.
                                if (cuisineCountAll >= maxSelection) {
                                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), maxSelection)
                                            , Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            for (int i = 1; i < group.size(); i++) {
                                SearchCondition singleCondition = group.get(i);
                                if (singleCondition != null) {
                                    // Only children that are already selected have the clearing
                                    // copied onto equal keys and children in the map, so no other
                                    // copy of them stays selected.
                                    if (singleCondition.selected) {
                                        Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getCuisineMap();
                                        if (temp != null) {
                                            Iterator iterator = temp.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                SearchCondition mapSC = (SearchCondition) iterator.next();
                                                if (mapSC != null && mapSC.equals(singleCondition)) {
                                                    mapSC.selected = false;
                                                }
                                                List<SearchCondition> scs = temp.get(mapSC);
                                                for (SearchCondition mapSCChild : scs) {
                                                    if (mapSCChild != null && mapSCChild.equals(singleCondition)) {
                                                        mapSCChild.selected = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The local child is locked and cleared whether or not it was
                                    // selected before.
                                    singleCondition.isClickable = false;
                                    singleCondition.selected = false;
                                }
                            }
                        } else {
                            for (int i = 1; i < group.size(); i++) {
                                SearchCondition singleCondition = group.get(i);
                                if (singleCondition != null) {
                                    // Only locked children have the unlock copied onto equal map
                                    // entries; the local child is then unlocked in every case.
                                    if (!singleCondition.isClickable) {
                                        Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getCuisineMap();
                                        if (temp != null) {
                                            Iterator iterator = temp.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                SearchCondition mapSC = (SearchCondition) iterator.next();
                                                if (mapSC != null && mapSC.equals(singleCondition)) {
                                                    mapSC.isClickable = true;
                                                }
                                                List<SearchCondition> scs = temp.get(mapSC);
                                                for (SearchCondition mapSCChild : scs) {
                                                    if (mapSCChild != null && mapSCChild.equals(singleCondition)) {
                                                        mapSCChild.isClickable = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    singleCondition.isClickable = true;
                                }
                            }
                        }
                    } else {
                        // A child clicked while the level-1 entry is selected: each selected entry
                        // in the group is cleared and unlocked in the map copies too, then every
                        // local entry is reset before the flip below.
                        if (group.get(0) != null && group.get(0).selected) {
                            for (int i = 0; i < group.size(); i++) {
                                SearchCondition singleCondition = group.get(i);
                                if (singleCondition != null) {
                                    if (singleCondition.selected) {
                                        Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getCuisineMap();
                                        if (temp != null) {
                                            Iterator iterator = temp.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                SearchCondition mapSC = (SearchCondition) iterator.next();
                                                if (mapSC != null && mapSC.equals(singleCondition)) {
                                                    mapSC.selected = false;
                                                    mapSC.isClickable = true;
                                                }
                                                List<SearchCondition> scs = temp.get(mapSC);
                                                for (SearchCondition mapSCChild : scs) {
                                                    if (mapSCChild != null && mapSCChild.equals(singleCondition)) {
                                                        mapSCChild.selected = false;
                                                        mapSCChild.isClickable = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    singleCondition.isClickable = true;
                                    singleCondition.selected = false;
                                }
                            }
                        } else if (!sc.selected) {
                            // A plain child selection is refused once the cuisine count reaches
                            // the limit.
                            if (cuisineCountAll >= maxSelection) {
                                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), maxSelection)
                                        , Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                } else if (!sc.selected) {
                    // A group-header selection checks only the limit and does not lock children.
                    if (cuisineCountAll >= maxSelection) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), maxSelection)
                                , Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The new flag is copied onto every equal entry in the cuisine map, group keys as
                // well as children.
                sc.selected = !sc.selected;
                Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getCuisineMap();
                if (temp != null) {
                    Iterator iterator = temp.keySet().iterator();
                    while (iterator.hasNext()) {
                        SearchCondition mapSC = (SearchCondition) iterator.next();
                        if (mapSC != null && mapSC.equals(sc)) {
                            mapSC.selected = sc.selected;
                        }
                        List<SearchCondition> scs = temp.get(mapSC);
                        for (SearchCondition mapSCChild : scs) {
                            if (mapSCChild != null && mapSCChild.equals(sc)) {
                                mapSCChild.selected = sc.selected;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles a dish entry with the same rules and copying as toggleCuisine, using the dish map
     * and dish count. An entry whose groupList is empty is flipped on its own after the limit
     * check, without copying; an entry whose groupList is null is not changed.
     */
    private void toggleDish(SearchCondition sc, boolean isGroupClick) {
        if (sc != null) {
            List<SearchCondition> group = sc.groupList;
            if (group != null && group.size() > 0) {
                // Only dish selections count toward the limit in this mode.
                int dishCountAll = AdvancedSearchManager.getInstance().getDishSelectedCount();
                int groupSelectedCount = 0;
                for (SearchCondition groupCondition : group) {
                    if (groupCondition != null) {
                        if (groupCondition.selected) {
                            groupSelectedCount += 1;
                        }
                    }
                }
                if (!isGroupClick) {
                    if (sc.isLevel1Group) {
                        if (!sc.selected) {
                            if (groupSelectedCount == 0) {
                                // Example: maxSelection 3 and three dishes picked with none in
                                // this group: the toast shows and nothing changes.
                                if (dishCountAll >= maxSelection) {
                                    Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), maxSelection)
                                            , Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            for (int i = 1; i < group.size(); i++) {
                                SearchCondition singleCondition = group.get(i);
                                if (singleCondition != null) {
                                    // Clearing a selected child is copied onto every equal dish
                                    // map key and child, so no other copy keeps it selected.
                                    if (singleCondition.selected) {
                                        Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getDishMap();
                                        if (temp != null) {
                                            Iterator iterator = temp.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                SearchCondition mapSC = (SearchCondition) iterator.next();
                                                if (mapSC != null && mapSC.equals(singleCondition)) {
                                                    mapSC.selected = false;
                                                }
                                                List<SearchCondition> scs = temp.get(mapSC);
                                                for (SearchCondition mapSCChild : scs) {
                                                    if (mapSCChild != null && mapSCChild.equals(singleCondition)) {
                                                        mapSCChild.selected = false;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    singleCondition.isClickable = false;
                                    singleCondition.selected = false;
                                }
                            }
                        } else {
                            for (int i = 1; i < group.size(); i++) {
                                SearchCondition singleCondition = group.get(i);
                                if (singleCondition != null) {
                                    // Unlocking is copied only for children that are currently
                                    // locked.
                                    if (!singleCondition.isClickable) {
                                        Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getDishMap();
                                        if (temp != null) {
                                            Iterator iterator = temp.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                SearchCondition mapSC = (SearchCondition) iterator.next();
                                                if (mapSC != null && mapSC.equals(singleCondition)) {
                                                    mapSC.isClickable = true;
                                                }
                                                List<SearchCondition> scs = temp.get(mapSC);
                                                for (SearchCondition mapSCChild : scs) {
                                                    if (mapSCChild != null && mapSCChild.equals(singleCondition)) {
                                                        mapSCChild.isClickable = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    singleCondition.isClickable = true;
                                }
                            }
                        }
                    } else {
                        // With the level-1 entry selected, any child click resets the whole group,
                        // copies included, before sc is flipped.
                        if (group.get(0) != null && group.get(0).selected) {
                            for (int i = 0; i < group.size(); i++) {
                                SearchCondition singleCondition = group.get(i);
                                if (singleCondition != null) {
                                    if (singleCondition.selected) {
                                        Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getDishMap();
                                        if (temp != null) {
                                            Iterator iterator = temp.keySet().iterator();
                                            while (iterator.hasNext()) {
                                                SearchCondition mapSC = (SearchCondition) iterator.next();
                                                if (mapSC != null && mapSC.equals(singleCondition)) {
                                                    mapSC.selected = false;
                                                    mapSC.isClickable = true;
                                                }
                                                List<SearchCondition> scs = temp.get(mapSC);
                                                for (SearchCondition mapSCChild : scs) {
                                                    if (mapSCChild != null && mapSCChild.equals(singleCondition)) {
                                                        mapSCChild.selected = false;
                                                        mapSCChild.isClickable = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    singleCondition.isClickable = true;
                                    singleCondition.selected = false;
                                }
                            }
                        } else if (!sc.selected) {
                            // A plain child selection is refused at the dish limit.
                            if (dishCountAll >= maxSelection) {
                                Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), maxSelection)
                                        , Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                } else if (!sc.selected) {
                    // A header selection checks only the dish limit.
                    if (dishCountAll >= maxSelection) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), maxSelection)
                                , Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                sc.selected = !sc.selected;
                // The new flag is copied onto equal dish map keys and children so every copy
                // agrees.
                Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getDishMap();
                if (temp != null) {
                    Iterator iterator = temp.keySet().iterator();
                    while (iterator.hasNext()) {
                        SearchCondition mapSC = (SearchCondition) iterator.next();
                        if (mapSC != null && mapSC.equals(sc)) {
                            mapSC.selected = sc.selected;
                        }
                        List<SearchCondition> scs = temp.get(mapSC);
                        for (SearchCondition mapSCChild : scs) {
                            if (mapSCChild != null && mapSCChild.equals(sc)) {
                                mapSCChild.selected = sc.selected;
                            }
                        }
                    }
                }
            } else if (group != null && group.isEmpty()) {
                // Same limit check as above for an entry without children; its new flag is not
                // copied onto other map entries.
                int dishCountAll = AdvancedSearchManager.getInstance().getDishSelectedCount();
                if (!sc.selected) {
                    if (dishCountAll >= maxSelection) {
                        Toast.makeText(getActivity(), String.format(getActivity().getString(R.string.maximun_selection), maxSelection)
                                , Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                sc.selected = !sc.selected;
            }
        }
    }

    /**
     * Shared by the expandable list rows and the filter list (both get it in initView and
     * loadData), so a click in either list changes the same store objects. The condition is read
     * from the view's R.id.adv_condition tag; a view without that tag passes null, and each toggle
     * returns at once on null.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mode != null) {
                switch (mode) {
                    case District:
                        toggleDistrict((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    // Landmark and Default both use single-entry toggling.
                    case Landmark:
                    case Default:
                        toggleSingle((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case Cuisine:
                        toggleCuisine((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    case Dish:
                        toggleDish((SearchCondition) v.getTag(R.id.adv_condition), false);
                        break;
                    // Modes with no toggle here (such as JobDistrict and EmploymentType) still run
                    // the refresh below.
                    default:
                        break;
                }
                // The activity hears about the change only when it is an
                // AdvancedSearchCriterionActivity; both lists are then redrawn from the changed
                // flags.
                if (getActivity() instanceof AdvancedSearchCriterionActivity) {
                    ((AdvancedSearchCriterionActivity) getActivity()).onCriteriaChanged();
                }
                ((AdvancedSearchExpandableAdapter) expandableList.getExpandableListAdapter()).notifyDataSetChanged();
                // The filter list is redrawn only while shown, since its rows are the same objects
                // whose flags just changed.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Layout inflated as rootView for this fragment; it must hold expandable_list_view,
     * advanced_search_filter_recycler_view, nearby_item and checkbox.
     */
    @Override
    public int getRootViewLayoutId() {
        return R.layout.advanced_search_expandable_list_fragment;
    }

    /**
     * Runs before loadData: reads the limit, catalogue and mode from the arguments, prepares the
     * vertical filter list, and for District, Dish, Cuisine and Default hooks the activity's
     * search box to the adapter filter.
     */
    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // With no arguments, or with no "EXTRA_MAX_SELECTION_COUNT" key, the limit is 3.
        maxSelection = bundle != null ? bundle.getInt("EXTRA_MAX_SELECTION_COUNT", 3) : 3;
        nearbyItemView = rootView.findViewById(R.id.nearby_item);
        checkBox = rootView.findViewById(R.id.checkbox);
        conditionGroups = new HashMap<SearchCondition, List<SearchCondition>>();
        conditionList = new ArrayList<SearchCondition>();
        recyclerView = rootView.findViewById(R.id.advanced_search_filter_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(rootView.getContext(), LinearLayoutManager.VERTICAL));
        if (bundle != null) {
            catalogueId = bundle.getInt("catalogue");
            // Bundle.getInt gives 0 for a missing key, so a bundle without "mode" picks the first
            // enum constant; a value outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            int modeInt = bundle.getInt("mode");
            mode = AdvancedSearchExpandableListModeEnum.values()[modeInt];
        }
        if (mode != null) {
            switch (mode) {
                case District:
                    // The cast requires the host to be an AdvancedSearchCriterionActivity; any
                    // other host throws ClassCastException here.
                    tv = ((AdvancedSearchCriterionActivity) getActivity()).getSearchEditText();
                    // The box is made focusable so the user can type into it while this fragment
                    // is shown.
                    tv.setFocusableInTouchMode(true);
                    tv.setFocusable(true);
                    // After each edit the whole text goes to the adapter's filter; this relies on
                    // loadData having set expandableList before the first edit, and the results
                    // come back through onPublishResults.
                    tv.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            ((AdvancedSearchExpandableAdapter) expandableList.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    tv.setHint(getString(R.string.filter_district_placeholder));
                    // The filter list gets the same click listener and mode, so a click on a
                    // search result toggles exactly as a row click does.
                    recyclerView.setAdapter(new AdvancedSearchFilterAdapter(clickListener, mode));
                    break;
                // Same search set-up as District, with the dish hint.
                case Dish:
                    tv = ((AdvancedSearchCriterionActivity) getActivity()).getSearchEditText();
                    tv.setFocusableInTouchMode(true);
                    tv.setFocusable(true);
                    tv.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            ((AdvancedSearchExpandableAdapter) expandableList.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    tv.setHint(getString(R.string.filter_dish_placeholder));
                    recyclerView.setAdapter(new AdvancedSearchFilterAdapter(clickListener, mode));
                    break;
                // Same search set-up as District, with the cuisine hint.
                case Cuisine:
                    tv = ((AdvancedSearchCriterionActivity) getActivity()).getSearchEditText();
                    tv.setFocusableInTouchMode(true);
                    tv.setFocusable(true);
                    tv.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            ((AdvancedSearchExpandableAdapter) expandableList.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    tv.setHint(getString(R.string.filter_cuisine_placeholder));
                    recyclerView.setAdapter(new AdvancedSearchFilterAdapter(clickListener, mode));
                    break;
                // Default mode uses the landmark hint; its filter works on the sorted landmark
                // groups built in buildConditionList.
                case Default:
                    tv = ((AdvancedSearchCriterionActivity) getActivity()).getSearchEditText();
                    tv.setFocusableInTouchMode(true);
                    tv.setFocusable(true);
                    tv.addTextChangedListener(searchWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        public void afterTextChanged(Editable s) {
                            ((AdvancedSearchExpandableAdapter) expandableList.getExpandableListAdapter()).getFilter().filter(s.subSequence(0, s.length()));
                        }
                    });
                    tv.setHint(getString(R.string.filter_landmark_placeholder));
                    recyclerView.setAdapter(new AdvancedSearchFilterAdapter(clickListener, mode));
                    break;
                // Landmark and any other mode get no watcher, no hint and no filter adapter, and
                // tv stays null.
                default:
                    break;
            }
        }
    }

    /**
     * The search box belongs to the activity and outlives this view, so the watcher is removed to
     * stop edits from filtering into a destroyed list; nulling it makes a second call do nothing.
     */
    @Override
    public void onDestroyView() {
        if (tv != null && searchWatcher != null) {
            tv.removeTextChangedListener(searchWatcher);
            searchWatcher = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns null, so ADManager gets no search condition from this fragment.
     */
    @Override
    public SearchConditionObject getSearchCondition() {
        return null;
    }

    /**
     * Appends the groups of the current mode to conditionList and conditionGroups without clearing
     * them first, marking isExpand so that loadData can open groups that hold a selection. Keys
     * whose child list is null are skipped, except in Default mode.
     */
    private void buildConditionList() {
        if (mode != null) {
            switch (mode) {
                case District: {
                    Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getDistrictMap();
                    if (temp != null) {
                        Iterator iterator = temp.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition sc = (SearchCondition) iterator.next();
                            List<SearchCondition> tempList = temp.get(sc);
                            if (tempList != null) {
                                // isExpand becomes true as soon as one child is selected and false
                                // otherwise, so a group opened earlier but now empty of picks
                                // starts closed.
                                boolean isSelectedChild = false;
                                for (SearchCondition tempListChild : tempList) {
                                    if (tempListChild.selected) {
                                        isSelectedChild = true;
                                        break;
                                    }
                                }
                                sc.isExpand = isSelectedChild;
                                conditionList.add(sc);
                                conditionGroups.put(sc, tempList);
                            }
                        }
                    }
                    break;
                }
                case Cuisine: {
                    Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getCuisineMap();
                    if (temp != null) {
                        Iterator iterator = temp.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition sc = (SearchCondition) iterator.next();
                            List<SearchCondition> tempList = temp.get(sc);
                            if (tempList != null) {
                                // Same expansion rule as the District case, applied to the cuisine
                                // map.
                                boolean isSelectedChild = false;
                                for (SearchCondition tempListChild : tempList) {
                                    if (tempListChild.selected) {
                                        isSelectedChild = true;
                                        break;
                                    }
                                }
                                sc.isExpand = isSelectedChild;
                                conditionList.add(sc);
                                conditionGroups.put(sc, tempList);
                            }
                        }
                    }
                    break;
                }
                case Landmark: {
                    // Only the first catalogue whose id equals catalogueId is used; when none
                    // matches, no group is added and the list stays empty.
                    Map<SearchCondition, List<SearchCondition>> temp = null;
                    Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> data = AdvancedSearchManager.getInstance().getLandmarkMap();
                    if (data != null) {
                        for (Iterator iterator = data.keySet().iterator(); iterator.hasNext(); ) {
                            SearchCondition scLocation = (SearchCondition) iterator.next();
                            if (scLocation.id == catalogueId) {
                                temp = data.get(scLocation);
                                break;
                            }
                        }
                    }
                    if (temp != null) {
                        Iterator iterator = temp.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition sc = (SearchCondition) iterator.next();
                            List<SearchCondition> tempList = temp.get(sc);
                            if (tempList != null) {
                                // A group already marked expanded stays so; only closed groups are
                                // checked for selected children.
                                if (!sc.isExpand) {
                                    boolean isSelectedChild = false;
                                    for (Iterator iterator2 = tempList.iterator(); iterator2.hasNext(); ) {
                                        SearchCondition tempListChild = (SearchCondition) iterator2.next();
                                        if (tempListChild.selected) {
                                            isSelectedChild = true;
                                            break;
                                        }
                                    }
                                    sc.isExpand = isSelectedChild;
                                }
                                conditionList.add(sc);
                                conditionGroups.put(sc, tempList);
                            }
                        }
                    }
                    break;
                }
                case Dish:
                    Map<SearchCondition, List<SearchCondition>> temp = AdvancedSearchManager.getInstance().getDishMap();
                    if (temp != null) {
                        Iterator iterator = temp.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition sc = (SearchCondition) iterator.next();
                            List<SearchCondition> tempList = temp.get(sc);
                            if (tempList != null) {
                                // Same expansion rule as the District case, applied to the dish
                                // map.
                                boolean isSelectedChild = false;
                                for (SearchCondition tempListChild : tempList) {
                                    if (tempListChild.selected) {
                                        isSelectedChild = true;
                                        break;
                                    }
                                }
                                sc.isExpand = isSelectedChild;
                                conditionList.add(sc);
                                conditionGroups.put(sc, tempList);
                            }
                        }
                    }
                    break;
                // Default groups are added as they are, null lists included, and isExpand is not
                // computed because loadData opens every group in this mode.
                case Default: {
                    Map<SearchCondition, List<SearchCondition>> data = AdvancedSearchManager.getInstance().getLandmarkSortedMap();
                    if (data != null) {
                        Iterator iterator = data.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition sc = (SearchCondition) iterator.next();
                            conditionList.add(sc);
                            conditionGroups.put(sc, data.get(sc));
                        }
                    }
                    break;
                }

            }
        }
    }

    /**
     * True only when the first ad unit id exists and is not empty; [] and [""] both give false. It
     * calls getAdUnitIds twice, and each call builds the list again.
     */
    private boolean hasValidKey() {
        return getAdUnitIds().size() > 0 && !StringUtils.isEmpty(getAdUnitIds().get(0));
    }

    /**
     * Builds the groups, installs the adapter and click handlers, then opens the groups that start
     * expanded; it needs initView to have run first for mode, maxSelection and recyclerView.
     */
    @Override
    public void loadData() {
        buildConditionList();
        boolean DisabledShortList = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            DisabledShortList = bundle.getBoolean("DisabledShortList");
        }

        expandableList = rootView.findViewById(R.id.expandable_list_view);
        // The adapter gets the first ad unit id, or "" when getAdUnitIds returns an empty list.
        expandableList.setAdapter(new AdvancedSearchExpandableAdapter(getActivity(), mode, mRegionID, conditionList, conditionGroups, clickListener,
                getAdUnitIds().size() > 0 ? getAdUnitIds().get(0) : "",
                new AdvancedSearchFilter.OnPublishResultsListener() {
                    // Filter results replace the filter list's data; a non-null list shows it,
                    // while null hides it and leaves the expandable list in view.
                    @Override
                    public void onPublishResults(String keyword, List<SearchCondition> filtered) {
                        ((AdvancedSearchFilterAdapter) AdvancedSearchExpandableListFragment.this.recyclerView.getAdapter()).updateDataList(keyword, filtered);
                        recyclerView.setVisibility(filtered != null ? View.VISIBLE : View.GONE);
                    }
                }));
        // Returning true from this handler stops ExpandableListView's own expand and collapse, so
        // expansion is managed here by hand.
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group view without a condition tag is a plain header: it opens or closes, and
                // nothing is toggled.
                if (v.getTag(R.id.adv_condition) == null) {
                    if (expandableList.isGroupExpanded(groupPosition)) {
                        expandableList.collapseGroup(groupPosition);
                    } else {
                        expandableList.expandGroup(groupPosition);
                        // The group's packed position is turned into a flat list position so the
                        // newly opened group can be scrolled to the top of the list.
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(groupPosition);
                        int flatPosition = expandableList.getFlatListPosition(packedPosition);
                        expandableList.setSelectionFromTop(flatPosition, 0);
                    }
                    return true;
                }
                // A group view carrying a condition is toggled as a header click (isGroupClick
                // true), then the same notify and redraw steps as clickListener run.
                if (mode != null) {
                    switch (mode) {
                        case District:
                            toggleDistrict((SearchCondition) v.getTag(R.id.adv_condition), true);
                            break;
                        case Landmark:
                        case Default:
                            toggleSingle((SearchCondition) v.getTag(R.id.adv_condition), true);
                            break;
                        case Cuisine:
                            toggleCuisine((SearchCondition) v.getTag(R.id.adv_condition), true);
                            break;
                        case Dish:
                            toggleDish((SearchCondition) v.getTag(R.id.adv_condition), true);
                            break;
                        default:
                            break;
                    }
                    if (getActivity() instanceof AdvancedSearchCriterionActivity) {
                        ((AdvancedSearchCriterionActivity) getActivity()).onCriteriaChanged();
                    }
                    ((AdvancedSearchExpandableAdapter) expandableList.getExpandableListAdapter()).notifyDataSetChanged();
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                return true;
            }
        });
        if (mode != null) {
            // When an ad unit id is present, adapter group positions run one ahead of
            // conditionList indices.
            boolean isNeedZeroOffset = hasValidKey();
            int zeroOffset = isNeedZeroOffset ? 1 : 0;
            switch (mode) {
                case JobDistrict:
                case District:
                    for (int i = 0; i < conditionList.size(); i++) {
                        if (conditionList.get(i) != null) {
                            if (conditionList.get(i).isExpand) {
                                // Example: with a valid key, conditionList index 2 marked isExpand
                                // opens adapter group 3; without a key it opens group 2.
                                expandableList.expandGroup(isNeedZeroOffset ? i + 1 : i);
                            }
                        }
                    }
                    // A single group is opened even with no selection; zeroOffset points at
                    // position 1 when an ad group comes first, else 0. buildConditionList adds
                    // nothing for JobDistrict, so neither step opens a group in that mode.
                    if (conditionList.size() == 1) {
                        expandableList.expandGroup(zeroOffset);
                    }
                    break;
                case Dish:
                case Cuisine:
                case Landmark:
                    for (int i = 0; i < conditionList.size(); i++) {
                        if (conditionList.get(i) != null) {
                            if (conditionList.get(i).isExpand) {
                                expandableList.expandGroup(isNeedZeroOffset ? i + 1 : i);
                            }
                        }
                    }
                    break;
                case Default:
                    // Every adapter group is opened, counted by the adapter, so any extra group
                    // ahead of the conditions opens too.
                    for (int i = 0; i < expandableList.getExpandableListAdapter().getGroupCount(); i++) {
                        expandableList.expandGroup(i);
                    }
                    // Replaces the handler installed above so that every group click is consumed:
                    // groups can no longer collapse, and header clicks toggle nothing in Default
                    // mode.
                    expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v,
                                                    int groupPosition, long id) {
                            return true;
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Builds a vertical A to Z column meant for a RelativeLayout parent, pinned to the right edge
     * and centred vertically, with the 26 letters sharing its height equally.
     */
    private ViewGroup createAlphabetIndex() {
        LinearLayout layout = new LinearLayout(getActivity());

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 30 dp converted with the display density and truncated; at density 2.75 that is 82 px.
        int widthInDp = (int) (metrics.density * 30);
        // 60% of the whole screen height in pixels, not of the parent; a 2400 px screen gives 1440
        // px.
        int heightInDp = (int) (metrics.heightPixels * 0.6);
        // The anonymous subclass adds its rules in an instance initializer; the rules take effect
        // only if the parent is a RelativeLayout.
        layout.setLayoutParams(
                new RelativeLayout.LayoutParams(widthInDp, heightInDp) {
                    {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        addRule(RelativeLayout.CENTER_VERTICAL);
                    }
                }
        );
        // Top padding keeps the first letter off the top 48 dp of the column; the letters share
        // only what is left below it.
        layout.setPadding(0, CommonUtils.dpToPx(getActivity(), 48), 0,
                0);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Each letter has weight 1 against a weight sum of 26, so each gets one twenty-sixth of
        // the height that remains after padding.
        itemParams.weight = 1;

        layout.setWeightSum(26f);
        for (char c = 'A'; c <= 'Z'; c++) {
            TextView textView = new TextView(getActivity());
            textView.setLayoutParams(itemParams);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The size comes from the CommonUtils.dispatch call, truncated to int;
            // setTextSize(float) reads the value in scaled pixels.
            int textSize = (int) CommonUtils.dispatch(new Object[]{getActivity(), 5f}, 1160793809, -1160793801, (int) System.currentTimeMillis());
            textView.setTextSize(textSize);
            textView.setText(Character.toString(c));
            layout.addView(textView);
        }
        return layout;
    }

    /**
     * Redraws only the expandable list, not the filter list; it throws if loadData has not set
     * expandableList yet.
     */
    public void refreshAdapter() {
        ((AdvancedSearchExpandableAdapter) expandableList.getExpandableListAdapter()).notifyDataSetChanged();
    }

    /**
     * Clears selected and restores isClickable in the store for the current mode. District,
     * Cuisine and Dish reset only child entries and leave group keys as they are. Landmark and
     * Default reset the group keys and children of every catalogue, not just catalogueId's.
     */
    public void resetSelections() {
        if (mode != null) {
            switch (mode) {
                case District: {
                    Map<SearchCondition, List<SearchCondition>> data = AdvancedSearchManager.getInstance().getDistrictMap();
                    if (data != null) {
                        Iterator iterator = data.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition mapSC = (SearchCondition) iterator.next();
                            List<SearchCondition> scs = data.get(mapSC);
                            for (SearchCondition sc : scs) {
                                if (sc != null) {
                                    sc.isClickable = true;
                                    sc.selected = false;
                                }
                            }
                        }
                    }
                    break;
                }
                case Cuisine: {
                    Map<SearchCondition, List<SearchCondition>> data = AdvancedSearchManager.getInstance().getCuisineMap();
                    if (data != null) {
                        Iterator iterator = data.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition mapSC = (SearchCondition) iterator.next();
                            List<SearchCondition> scs = data.get(mapSC);
                            for (SearchCondition sc : scs) {
                                if (sc != null) {
                                    sc.isClickable = true;
                                    sc.selected = false;
                                }
                            }
                        }
                    }
                    break;
                }
                case Landmark:
                case Default: {
                    Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> data = AdvancedSearchManager.getInstance().getLandmarkMap();
                    if (data != null) {
                        Iterator iterator = data.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition scLocation = (SearchCondition) iterator.next();
                            Map<SearchCondition, List<SearchCondition>> temp = data.get(scLocation);
                            if (temp != null) {
                                Iterator iterator2 = temp.keySet().iterator();
                                while (iterator2.hasNext()) {
                                    SearchCondition sc = (SearchCondition) iterator2.next();
                                    sc.isClickable = true;
                                    sc.selected = false;
                                    List<SearchCondition> group = temp.get(sc);
                                    for (SearchCondition sc1 : group) {
                                        if (sc1 != null) {
                                            sc1.isClickable = true;
                                            sc1.selected = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case Dish: {
                    Map<SearchCondition, List<SearchCondition>> data = AdvancedSearchManager.getInstance().getDishMap();
                    if (data != null) {
                        Iterator iterator = data.keySet().iterator();
                        while (iterator.hasNext()) {
                            SearchCondition mapSC = (SearchCondition) iterator.next();
                            List<SearchCondition> scs = data.get(mapSC);
                            for (SearchCondition sc : scs) {
                                if (sc != null) {
                                    sc.isClickable = true;
                                    sc.selected = false;
                                }
                            }
                        }
                    }
                    break;
                }
            }
            // The expandable list is redrawn for any non-null mode, even one with no reset case;
            // the filter list is not redrawn.
            refreshAdapter();
        }
    }

    /**
     * While filter results are shown, clearing the text runs the watcher and refilters, so the
     * first back press only leaves the search. Otherwise the activity finishes only when
     * toDelAndFinish is true and an activity is attached.
     */
    public void handleBack(boolean toDelAndFinish) {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            tv.setText("");
        } else {
            if (toDelAndFinish) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }
    }

    /**
     * Builds, on every call, a list of at most one ad unit id for the current mode, which loadData
     * and hasValidKey read. Any Throwable thrown while building it, including checked reflection
     * exceptions, reaches the caller unchanged through rethrow.
     */
    @Override
    public ArrayList<String> getAdUnitIds() {
        try {
            ArrayList<String> customEventKeys = new ArrayList<String>();
            if (mode != null) {
                switch (mode) {
                    case District:
                        // With the is_hms resource true, region 0 and region 1 are checked first
                        // and then country 2, and is_production picks the second id of each pair;
                        // any other combination leaves the list empty, so no ad group is assumed.
                        if (getResources().getBoolean(R.bool.is_hms)) {
                            if (mRegionID == 0) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_2");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_1");
                                }
                            } else if (mRegionID == 1) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_4");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_3");
                                }
                            } else if (mCountryId == 2) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_6");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_5");
                                }
                            }

                        } else {
                            // Outside HMS the id is the value of a static String field read by
                            // name from the class that ClassResolver.resolve returns; getField
                            // throws NoSuchFieldException when no such public field exists.
                            customEventKeys.add((String) ((Class<?>) ClassResolver.resolve(13 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : 1)), AudioTrack.getMinVolume() > 0 ? 1 : (AudioTrack.getMinVolume() == 0 ? 0 : -1), (char) (13489 + KeyEvent.normalizeMetaState(0)))).getField("CustomEventExtras").get(null));
                        }
                        break;
                    // These modes add "", which hasValidKey treats as no key, so their group
                    // indices are not shifted.
                    case JobDistrict:
                    case EmploymentType:
                        customEventKeys.add("");
                        break;
                    case Default:
                        customEventKeys.add("");
                        break;
                    case Landmark:
                        // Only these four catalogue ids add an entry, each ""; any other catalogue
                        // leaves the list empty, and the adapter then gets "".
                        switch (catalogueId) {
                            case 1999:
                                customEventKeys.add("");
                                break;
                            case 2999:
                                customEventKeys.add("");
                                break;
                            case 3999:
                                customEventKeys.add("");
                                break;
                            case 4999:
                                customEventKeys.add("");
                                break;
                        }
                        break;
                    case Dish:
                        if (getResources().getBoolean(R.bool.is_hms)) {
                            if (mRegionID == 0) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_8");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_7");
                                }
                            } else if (mRegionID == 1) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_4");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_9");
                                }
                            } else if (mCountryId == 2) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_11");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_10");
                                }
                            }
                        } else {
                            // Same reflective read as in the District case, with a different field
                            // name.
                            customEventKeys.add((String) ((Class<?>) ClassResolver.resolve(12 + View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) (13488 + (AudioTrack.getMaxVolume() > 0 ? 1 : (AudioTrack.getMaxVolume() == 0 ? 0 : -1))))).getField("getDefaultSenderId").get(null));
                        }
                        break;
                    case Cuisine:
                        if (getResources().getBoolean(R.bool.is_hms)) {
                            if (mRegionID == 0) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_13");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_12");
                                }
                            } else if (mRegionID == 1) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_15");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_14");
                                }
                            } else if (mCountryId == 2) {
                                if (getResources().getBoolean(R.bool.is_production)) {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_17");
                                } else {
                                    customEventKeys.add("YOUR_AD_UNIT_ID_16");
                                }
                            }
                        } else {
                            // Same reflective read as in the District case, with a different field
                            // name.
                            customEventKeys.add((String) ((Class<?>) ClassResolver.resolve(12 + View.combineMeasuredStates(0, 0), (android.os.Process.myTid() >> 22), (char) (13489 - Drawable.resolveOpacity(0, 0)))).getField("onDecodeSuccess").get(null));
                        }
                        break;
                }
            } else {
                // With no mode the list holds "", so hasValidKey is false and no group offset
                // applies.
                customEventKeys.add("");
            }

            return customEventKeys;
        } catch (Throwable throwable) {
            // rethrow never returns; writing throw here satisfies the compiler that the method
            // ends on this path.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // as it is; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
