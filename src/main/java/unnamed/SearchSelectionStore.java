/*
 * Keeps one process-wide set of advanced-search condition maps (districts, landmarks, cuisines,
 * dishes and several flat or secondary groups). The UI toggles the selected and isClickable flags
 * on their SearchCondition objects. Callers fill the live fields through the setters, read the
 * flags back through the count, apply and lookup methods, and move whole maps in and out of keyed
 * stash slots or a snapshot. Stash slots and live fields hold references to the same maps, so a
 * flag flipped through one is seen through the other. The clear methods and resetSelections share
 * the instance monitor with setUpdatingLock, and while the updating flag is set every clear method
 * returns without touching data.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.R;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.belritec.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton store that holds the search conditions of the advanced search filters.
 *
 * Holds references to all {@link SearchCondition} objects organized by type:
 * <ul>
 *   <li>Districts — {@link #districts}</li>
 *   <li>Landmarks (nested: parent district → sub-district → landmarks) — {@link #landmarks}</li>
 *   <li>Cuisines — {@link #cuisines}</li>
 *   <li>Dishes — {@link #dishes}</li>
 *   <li>Flat conditions — {@link #flatConditions}</li>
 *   <li>Secondary / Tertiary / Extra conditions</li>
 * </ul>
 *
 * Each group can be stashed and restored by key; key {@code -1} is the "current" slot
 * used by {@link #stashDistricts()} / {@link #restoreDistricts()} and their siblings.
 */
public class SearchSelectionStore {

    // ── Singleton ─────────────────────────────────────────────────────────────
    private static volatile SearchSelectionStore instance;

    /**
     * Double-checked locking: the unsynchronized null test keeps the common path lock-free once
     * the store exists, and the volatile on instance lets other threads see the fully built object
     * once it is assigned.
     */
    public static SearchSelectionStore getInstance() {
        if (instance == null) {
            synchronized (SearchSelectionStore.class) {
                // Checked again inside the lock because another thread may have created the store
                // between the first test and taking the monitor; without this second test two
                // stores could be built and one overwritten.
                if (instance == null) {
                    instance = new SearchSelectionStore();
                }
            }
        }
        return instance;
    }

    // ── Concurrency ───────────────────────────────────────────────────────────
    private final AtomicBoolean updatingLock = new AtomicBoolean(false);

    /**
     * This synchronizes on the same monitor as resetSelections, so toggling the lock waits for a
     * running reset to finish. The clear methods take that monitor as well.
     */
    public void setUpdatingLock(boolean enabled) {
        synchronized (this) {
            Log.d("setUpdatingLock: " + enabled);
            // Only the clear methods read this flag. resetSelections, the setters, stash/restore
            // and restoreFrom still change data while it is true.
            updatingLock.set(enabled);
        }
    }

    // ── Pending Reset ─────────────────────────────────────────────────────────
    private boolean pendingReset;

    /**
     * Plain field, not volatile and read without the monitor.
     */
    public boolean isPendingReset() {
        return pendingReset;
    }

    /**
     * Stored only. resetSelections and clearAll set it back to false at their end; clearAll does
     * so only when the updating flag is off, because it returns early otherwise.
     */
    public void setPendingReset(boolean pending) {
        pendingReset = pending;
    }

    // ── Stash Storage ─────────────────────────────────────────────────────────

    /**
     * District stashes: stash key → SearchCondition map.
     * Stash key {@code -1} is the "current" stash.
     */
    private final Map<Integer, Map<SearchCondition, List<SearchCondition>>> districtStash =
            new HashMap<Integer, Map<SearchCondition, List<SearchCondition>>>();

    /**
     * Landmark stashes: stash key → nested map (parent district → sub-district → landmarks).
     * Stash key {@code -1} is the "current" stash.
     */
    private final Map<Integer, Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>>> landmarkStash =
            new HashMap<Integer, Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>>>();

    /**
     * Cuisine stashes: stash key → SearchCondition map.
     * Stash key {@code -1} is the "current" stash.
     */
    private final Map<Integer, Map<SearchCondition, List<SearchCondition>>> cuisineStash =
            new HashMap<Integer, Map<SearchCondition, List<SearchCondition>>>();

    /**
     * Dish stashes: stash key → SearchCondition map.
     * Stash key {@code -1} is the "current" stash.
     */
    private final Map<Integer, Map<SearchCondition, List<SearchCondition>>> dishStash =
            new HashMap<Integer, Map<SearchCondition, List<SearchCondition>>>();

    /**
     * DistrictsById stashes: stash key → {@link DistrictModel} map.
     * Stash key {@code -1} is the "current" stash.
     */
    private final Map<Integer, Map<Integer, DistrictModel>> districtsByIdStash =
            new HashMap<Integer, Map<Integer, DistrictModel>>();

    /**
     * AuxDistrict stashes: stash key → {@link DistrictModel} map for auxiliary districts.
     * Stash key {@code -1} is the "current" stash.
     */
    private final Map<Integer, Map<Integer, DistrictModel>> auxDistrictStash =
            new HashMap<Integer, Map<Integer, DistrictModel>>();

    // ── Active Data ───────────────────────────────────────────────────────────

    private volatile Map<SearchCondition, List<SearchCondition>> flatConditions;
    /**
     * The live maps are volatile so a setter on one thread is seen by readers on another. Their
     * contents are not guarded: only the clear methods and resetSelections walk or empty them
     * under the instance monitor, while the count, apply and lookup methods read without it.
     */
    private volatile Map<SearchCondition, List<SearchCondition>> dishes;
    private volatile Map<SearchCondition, List<SearchCondition>> cuisines;
    /** Nested: parent district → sub-district → list of landmarks */
    private volatile Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarks;
    /** Flat map: parent district → list of districts */
    private volatile Map<SearchCondition, List<SearchCondition>> districts;
    /** Map from district ID to its DistrictModel. */
    private volatile Map<Integer, DistrictModel> districtsById;
    /**
     * Auxiliary district models keyed by id. clearAll clears them together with districtsById, and
     * no reset, count or lookup method walks them.
     */
    private volatile Map<Integer, DistrictModel> auxDistricts;
    /**
     * clearAll does not touch the secondary, tertiary and extra groups, but resetSelections resets
     * them. Secondary and extra also travel through snapshot and restoreFrom, while tertiary does
     * not.
     */
    private volatile Map<SearchCondition, List<SearchCondition>> secondaryConditions;
    private volatile Map<SearchCondition, List<SearchCondition>> tertiaryConditions;
    private volatile Map<SearchCondition, List<SearchCondition>> extraConditions;

    /**
     * Private so getInstance is the only way to obtain the store. All live fields start null and
     * every stash map starts empty.
     */
    private SearchSelectionStore() {
        // singleton — use getInstance()
    }

    // ── Stash / Restore ───────────────────────────────────────────────────────
    // Naming convention:
    //   stashX()      → save current X under key -1 ("current" slot)
    //   restoreX()    → load X from key -1

    public void stashDishes() {
        // Stores the same map object in slot -1, not a copy, so later edits to the live map show
        // in the slot, including clear() from the clear methods. A null field leaves any earlier
        // slot -1 value in place.
        if (dishes != null) dishStash.put(-1, dishes);
    }

    public void stashCuisines() {
        // Same slot -1 rule as stashDishes: the live reference is stored, and a null field is
        // skipped.
        if (cuisines != null) cuisineStash.put(-1, cuisines);
    }

    public void stashDistricts() {
        if (districts != null) districtStash.put(-1, districts);
    }

    public void stashLandmarks() {
        // The whole nested map is stored as one reference, so its sub-district maps and landmark
        // lists are shared with the live field too.
        if (landmarks != null) landmarkStash.put(-1, landmarks);
    }

    public void stashDistrictsById() {
        // District models use their own slot map, separate from the SearchCondition district
        // slots, so each of the two district structures must be stashed and restored on its own.
        if (districtsById != null) districtsByIdStash.put(-1, districtsById);
    }

    public void stashAuxDistricts() {
        if (auxDistricts != null) auxDistrictStash.put(-1, auxDistricts);
    }

    public void restoreDishes() {
        // Replaces the live field with whatever slot -1 holds. If nothing was ever stashed there,
        // get returns null and the live dishes become null.
        dishes = dishStash.get(-1);
    }

    public void restoreCuisines() {
        // Same as restoreDishes: the live field takes slot -1's reference, or null if the slot was
        // never filled.
        cuisines = cuisineStash.get(-1);
    }

    public void restoreDistricts() {
        districts = districtStash.get(-1);
    }

    public void restoreLandmarks() {
        // Restores the whole nested landmark map in one assignment; the nested maps are not
        // rebuilt.
        landmarks = landmarkStash.get(-1);
    }

    public void restoreDistrictsById() {
        districtsById = districtsByIdStash.get(-1);
    }

    public void restoreAuxDistricts() {
        auxDistricts = auxDistrictStash.get(-1);
    }

    // ── Dish Stash Accessors ──────────────────────────────────────────────────

    public Map<SearchCondition, List<SearchCondition>> getDishStash(int level) {
        // level is any int key, not checked against a range. -1 is the slot shared with
        // stashDishes and restoreDishes, so writing -1 here changes what restoreDishes loads. An
        // unused level returns null.
        return dishStash.get(level);
    }

    public void setDishStash(int level, Map<SearchCondition, List<SearchCondition>> conditions) {
        // put keeps one map per level, so a second call with the same level replaces the first. A
        // null map may be stored, and get then returns it as null.
        dishStash.put(level, conditions);
    }

    // ── Cuisine Stash Accessors ───────────────────────────────────────────────

    public Map<SearchCondition, List<SearchCondition>> getCuisineStash(int level) {
        // Same keyed lookup as getDishStash; -1 is the slot used by stashCuisines and
        // restoreCuisines.
        return cuisineStash.get(level);
    }

    public void setCuisineStash(int level, Map<SearchCondition, List<SearchCondition>> conditions) {
        // Overwrites any earlier map under this level; passing -1 replaces what restoreCuisines
        // will load.
        cuisineStash.put(level, conditions);
    }

    // ── Landmark Stash Accessors ──────────────────────────────────────────────

    public Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> getLandmarkStash(int level) {
        // Returns the nested parent-district → sub-district → landmarks map for this level, or
        // null if none was set.
        return landmarkStash.get(level);
    }

    public void setLandmarkStash(int level, Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarks) {
        // The nested map is stored by reference, so later edits to its inner maps also show here.
        landmarkStash.put(level, landmarks);
    }

    // ── District Stash Accessors ──────────────────────────────────────────────

    public Map<SearchCondition, List<SearchCondition>> getDistrictStash(int level) {
        // Level -1 is shared with stashDistricts and restoreDistricts.
        return districtStash.get(level);
    }

    public void setDistrictStash(int level, Map<SearchCondition, List<SearchCondition>> districts) {
        // Replaces any earlier district map under this level; null is accepted.
        districtStash.put(level, districts);
    }

    public Map<Integer, DistrictModel> getDistrictsByIdStash(int level) {
        // Id-keyed DistrictModel slots, separate from the SearchCondition district slots above.
        return districtsByIdStash.get(level);
    }

    public void setDistrictsByIdStash(int level, Map<Integer, DistrictModel> districtsById) {
        // Level -1 here is what restoreDistrictsById loads.
        districtsByIdStash.put(level, districtsById);
    }

    public Map<Integer, DistrictModel> getAuxDistrictStash(int level) {
        return auxDistrictStash.get(level);
    }

    public void setAuxDistrictStash(int level, Map<Integer, DistrictModel> auxDistricts) {
        // Level -1 here is what restoreAuxDistricts loads.
        auxDistrictStash.put(level, auxDistricts);
    }

    // ── Data Accessors ────────────────────────────────────────────────────────

    public Map<SearchCondition, List<SearchCondition>> getFlatConditions() {
        // Getters hand out the live map itself, so a caller that edits it changes the store for
        // every other reader. flatConditions is read back only here and emptied by clearAll;
        // reset, counts and lookups ignore it.
        return flatConditions;
    }

    public void setFlatConditions(Map<SearchCondition, List<SearchCondition>> flatConditions) {
        // No copy is taken and null is accepted; null marks the group as absent for every reader.
        this.flatConditions = flatConditions;
    }

    public Map<SearchCondition, List<SearchCondition>> getDishes() {
        // Returns the live dish map that counts, apply and lookups all walk, or null after
        // clearDishes, clearAll or a restore from an empty slot.
        return dishes;
    }

    public void setDishes(Map<SearchCondition, List<SearchCondition>> dishes) {
        this.dishes = dishes;
    }

    public Map<SearchCondition, List<SearchCondition>> getCuisines() {
        return cuisines;
    }

    public void setCuisines(Map<SearchCondition, List<SearchCondition>> cuisines) {
        this.cuisines = cuisines;
    }

    public Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> getLandmarks() {
        // Returns the nested parent-district → sub-district → landmark lists map, or null when not
        // loaded.
        return landmarks;
    }

    public void setLandmarks(Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarks) {
        this.landmarks = landmarks;
    }

    public Map<SearchCondition, List<SearchCondition>> getDistricts() {
        return districts;
    }

    public void setDistricts(Map<SearchCondition, List<SearchCondition>> districts) {
        // Setting a new map does not touch stash slots, which keep pointing at whatever they held
        // before.
        this.districts = districts;
    }

    public Map<Integer, DistrictModel> getDistrictsById() {
        return districtsById;
    }

    public void setDistrictsById(Map<Integer, DistrictModel> districtsById) {
        // Setting null here is the same state clearAll leaves behind.
        this.districtsById = districtsById;
    }

    public Map<Integer, DistrictModel> getAuxDistricts() {
        return auxDistricts;
    }

    public void setAuxDistricts(Map<Integer, DistrictModel> auxDistricts) {
        this.auxDistricts = auxDistricts;
    }

    public Map<SearchCondition, List<SearchCondition>> getSecondaryConditions() {
        return secondaryConditions;
    }

    public void setSecondaryConditions(Map<SearchCondition, List<SearchCondition>> secondaryConditions) {
        this.secondaryConditions = secondaryConditions;
    }

    public Map<SearchCondition, List<SearchCondition>> getTertiaryConditions() {
        // Tertiary conditions are reset by resetSelections but have no count method and are not
        // part of a snapshot.
        return tertiaryConditions;
    }

    public void setTertiaryConditions(Map<SearchCondition, List<SearchCondition>> tertiaryConditions) {
        this.tertiaryConditions = tertiaryConditions;
    }

    public Map<SearchCondition, List<SearchCondition>> getExtraConditions() {
        // Extra conditions are counted by countSelectedExtra and reset by resetSelections, but
        // clearAll does not clear them.
        return extraConditions;
    }

    public void setExtraConditions(Map<SearchCondition, List<SearchCondition>> extraConditions) {
        this.extraConditions = extraConditions;
    }

    // ── Clear / Reset ─────────────────────────────────────────────────────────

    public synchronized void clearDistricts() {
        // While the updating flag is on, the request is dropped, not deferred: nothing records
        // that a clear was asked for, so the caller has to clear again after
        // setUpdatingLock(false) if it still wants the map gone.
        if (updatingLock.get()) {
            Log.v("updating skip clearDistrict");
            return;
        }
        Log.v("clearDistrict");
        if (districts != null) {
            // clear() empties the map object itself, so a stash slot sharing this reference also
            // sees it empty. The field is then nulled so the getters report absence.
            districts.clear();
            districts = null;
        }
    }

    public synchronized void clearLandmarks() {
        if (updatingLock.get()) {
            Log.v("updating skip clearLandmark");
            return;
        }
        Log.v("clearLandmark");
        if (landmarks != null) {
            // Only the outer map is emptied; nested sub-district maps are dropped with it but not
            // cleared one by one, so a stash slot holding one of them by reference keeps its
            // contents.
            landmarks.clear();
            landmarks = null;
        }
    }

    public synchronized void clearCuisines() {
        if (updatingLock.get()) {
            Log.v("updating skip clearCuisine");
            return;
        }
        Log.v("clearCuisine");
        if (cuisines != null) {
            // Empties the shared map, then drops the field, so countSelectedCuisines returns 0 and
            // addCuisineItems returns early afterwards.
            cuisines.clear();
            cuisines = null;
        }
    }

    public synchronized void clearDishes() {
        if (updatingLock.get()) {
            Log.v("updating skip clearDish");
            return;
        }
        Log.v("clearDish");
        if (dishes != null) {
            // After this getDishes returns null, and addDishItems returns before touching results.
            dishes.clear();
            dishes = null;
        }
    }

    /**
     * Turns every reachable condition back to unselected and clickable, keeping the maps and their
     * structure; flatConditions is not walked. For districts and landmarks only the leaf lists are
     * reset, not the parent or sub-district keys. For cuisines, dishes, extra, secondary and
     * tertiary both the keys and their child lists are reset. It does not check the updating flag,
     * unlike the clear methods.
     */
    public void resetSelections() {
        synchronized (this) {
            Log.v("reset");
            if (districts != null) {
                // Parent district keys keep their flags; only the conditions in each child list
                // are reset.
                for (SearchCondition district : districts.keySet()) {
                    List<SearchCondition> children = districts.get(district);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null) {
                                child.isClickable = true;
                                child.selected = false;
                            }
                        }
                    }
                }
            }
            // Sub-district keys keep their selected flag here, even though countSelectedLandmarks
            // counts a selected sub-district key.
            if (landmarks != null) {
                for (SearchCondition district : landmarks.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> groupedLandmarks = landmarks.get(district);
                    if (groupedLandmarks != null) {
                        for (SearchCondition subDistrict : groupedLandmarks.keySet()) {
                            List<SearchCondition> children = groupedLandmarks.get(subDistrict);
                            if (children != null) {
                                for (SearchCondition child : children) {
                                    if (child != null) {
                                        child.isClickable = true;
                                        child.selected = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (cuisines != null) {
                for (SearchCondition cuisine : cuisines.keySet()) {
                    // A null key skips only the key's own reset; its child list is still looked up
                    // and reset.
                    if (cuisine != null) {
                        cuisine.isClickable = true;
                        cuisine.selected = false;
                    }
                    List<SearchCondition> children = cuisines.get(cuisine);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null) {
                                child.isClickable = true;
                                child.selected = false;
                            }
                        }
                    }
                }
            }
            if (dishes != null) {
                for (SearchCondition dish : dishes.keySet()) {
                    // Dish keys are reset too, because a dish with an empty child list is
                    // selectable on its own, as countSelectedDishes and addDishItems show.
                    if (dish != null) {
                        dish.isClickable = true;
                        dish.selected = false;
                    }
                    List<SearchCondition> children = dishes.get(dish);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null) {
                                child.isClickable = true;
                                child.selected = false;
                            }
                        }
                    }
                }
            }
            if (extraConditions != null) {
                for (SearchCondition extra : extraConditions.keySet()) {
                    if (extra != null) {
                        extra.isClickable = true;
                        extra.selected = false;
                    }
                    List<SearchCondition> children = extraConditions.get(extra);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null) {
                                child.isClickable = true;
                                child.selected = false;
                            }
                        }
                    }
                }
            }
            if (secondaryConditions != null) {
                for (SearchCondition secondary : secondaryConditions.keySet()) {
                    if (secondary != null) {
                        secondary.isClickable = true;
                        secondary.selected = false;
                    }
                    List<SearchCondition> children = secondaryConditions.get(secondary);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null) {
                                child.isClickable = true;
                                child.selected = false;
                            }
                        }
                    }
                }
            }
            if (tertiaryConditions != null) {
                for (SearchCondition tertiary : tertiaryConditions.keySet()) {
                    if (tertiary != null) {
                        tertiary.isClickable = true;
                        tertiary.selected = false;
                    }
                    List<SearchCondition> children = tertiaryConditions.get(tertiary);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null) {
                                child.isClickable = true;
                                child.selected = false;
                            }
                        }
                    }
                }
            }
            // resetSelections and clearAll are the only methods here that set this back to false.
            pendingReset = false;
        }
    }

    /**
     * Empties and drops the district models, auxiliary districts, districts, landmarks, cuisines,
     * dishes and flat conditions. Secondary, tertiary and extra maps stay as they are, and stash
     * slots keep their entries, although a slot that shares a cleared map sees it emptied. While
     * the updating flag is on it does nothing, including leaving pendingReset set.
     */
    public synchronized void clearAll() {
        if (updatingLock.get()) {
            Log.v("updating skip clear");
            return;
        }
        Log.v("clear");
        if (districtsById != null) {
            districtsById.clear();
            districtsById = null;
        }
        if (auxDistricts != null) {
            auxDistricts.clear();
            auxDistricts = null;
        }
        if (districts != null) {
            districts.clear();
            districts = null;
        }
        if (landmarks != null) {
            landmarks.clear();
            landmarks = null;
        }
        if (cuisines != null) {
            cuisines.clear();
            cuisines = null;
        }
        if (dishes != null) {
            dishes.clear();
            dishes = null;
        }
        if (flatConditions != null) {
            flatConditions.clear();
            flatConditions = null;
        }
        pendingReset = false;
    }

    // ── Count Selected ────────────────────────────────────────────────────────

    public int countSelectedDistricts() {
        // Counts selected leaf conditions only; parent keys are not counted. A HashSet collapses
        // conditions that are equal under SearchCondition's equals and hashCode, so one condition
        // listed under two parents counts once. Example: {P1:[a(sel), b], P2:[a(sel), c(sel)]}
        // gives 2.
        Set<SearchCondition> selections = new HashSet<SearchCondition>();
        // Read once into a local so a concurrent setDistricts or clear cannot swap the field
        // between the null test and the loop.
        Map<SearchCondition, List<SearchCondition>> districts = this.districts;
        if (districts != null) {
            for (SearchCondition district : districts.keySet()) {
                List<SearchCondition> children = districts.get(district);
                if (children == null) continue;
                for (SearchCondition child : children) {
                    if (child != null && child.selected) {
                        selections.add(child);
                    }
                }
            }
        }
        return selections.size();
    }

    /**
     * Same rule as districts: only selected children count and cuisine keys are ignored, even when
     * their own flag is set.
     */
    public int countSelectedCuisines() {
        Set<SearchCondition> selections = new HashSet<SearchCondition>();
        Map<SearchCondition, List<SearchCondition>> cuisines = this.cuisines;
        if (cuisines != null) {
            for (SearchCondition cuisine : cuisines.keySet()) {
                List<SearchCondition> children = cuisines.get(cuisine);
                if (children == null) continue;
                for (SearchCondition child : children) {
                    if (child != null && child.selected) {
                        selections.add(child);
                    }
                }
            }
        }
        return selections.size();
    }

    /**
     * A dish with a non-empty child list counts only its selected children. A dish whose list is
     * null or empty counts itself when its own flag is set. Example: {A:[a1(sel), a2], B:[] with B
     * selected, C:null with C unselected} gives 2.
     */
    public int countSelectedDishes() {
        Set<SearchCondition> selections = new HashSet<SearchCondition>();
        Map<SearchCondition, List<SearchCondition>> dishes = this.dishes;
        if (dishes != null) {
            for (SearchCondition dish : dishes.keySet()) {
                // Null keys are skipped entirely here, unlike countSelectedDistricts, where only
                // null children are skipped.
                if (dish == null) continue;
                List<SearchCondition> children = dishes.get(dish);
                if (children != null && !children.isEmpty()) {
                    for (SearchCondition child : children) {
                        if (child != null && child.selected) {
                            selections.add(child);
                        }
                    }
                } else if (dish.selected) {
                    selections.add(dish);
                }
            }
        }
        return selections.size();
    }

    /**
     * Only children count, as with districts; extra keys are not counted even when selected,
     * unlike countSelectedSecondary.
     */
    public int countSelectedExtra() {
        Set<SearchCondition> selections = new HashSet<SearchCondition>();
        Map<SearchCondition, List<SearchCondition>> extras = extraConditions;
        if (extras != null) {
            for (SearchCondition extra : extras.keySet()) {
                List<SearchCondition> children = extras.get(extra);
                if (children == null) continue;
                for (SearchCondition child : children) {
                    if (child != null && child.selected) {
                        selections.add(child);
                    }
                }
            }
        }
        return selections.size();
    }

    /**
     * Same rule as countSelectedDishes: a key with a non-empty list is replaced by its selected
     * children, and a key with a null or empty list counts itself.
     */
    public int countSelectedSecondary() {
        Set<SearchCondition> selections = new HashSet<SearchCondition>();
        Map<SearchCondition, List<SearchCondition>> secondaryConditions = this.secondaryConditions;
        if (secondaryConditions != null) {
            for (SearchCondition secondary : secondaryConditions.keySet()) {
                if (secondary == null) continue;
                List<SearchCondition> children = secondaryConditions.get(secondary);
                if (children != null && !children.isEmpty()) {
                    for (SearchCondition child : children) {
                        if (child != null && child.selected) {
                            selections.add(child);
                        }
                    }
                } else if (secondary.selected) {
                    selections.add(secondary);
                }
            }
        }
        return selections.size();
    }

    /**
     * Counts selected sub-district keys and the selected landmarks under them; top-level district
     * keys are not counted. Example: sub-district S selected with landmarks [l1(sel), l2] gives 2.
     */
    public int countSelectedLandmarks() {
        Set<SearchCondition> selections = new HashSet<SearchCondition>();
        if (landmarks != null) {
            for (SearchCondition district : landmarks.keySet()) {
                Map<SearchCondition, List<SearchCondition>> groupedLandmarks = landmarks.get(district);
                if (groupedLandmarks != null) {
                    for (SearchCondition subDistrict : groupedLandmarks.keySet()) {
                        if (subDistrict == null) continue;
                        if (subDistrict.selected) {
                            selections.add(subDistrict);
                        }
                        List<SearchCondition> children = groupedLandmarks.get(subDistrict);
                        if (children == null) continue;
                        for (SearchCondition child : children) {
                            if (child != null && child.selected) {
                                selections.add(child);
                            }
                        }
                    }
                }
            }
        }
        return selections.size();
    }

    // ── Apply Selections ──────────────────────────────────────────────────────

    public void applySelections(Context context,
                                List<SelectedSearchItem> results,
                                List<SearchKeyInfo> searchKeyInfos) {
        // Merges the current flags into results and searchKeyInfos group by group. A selected
        // condition gets one SelectedSearchItem appended together with its key info. An unselected
        // condition whose item is already in results is removed along with its key info. New items
        // are appended in the order dishes, cuisines, districts, landmarks. Secondary, tertiary,
        // extra and flat conditions are not applied.
        addDishItems(context, results, searchKeyInfos);
        addCuisineItems(context, results, searchKeyInfos);
        addDistrictItems(context, results, searchKeyInfos);
        addLandmarkItems(context, results, searchKeyInfos);
    }

    /**
     * A dish whose child list is empty is mapped itself, and one with children maps each child.
     * Unlike countSelectedDishes, a null list skips the dish. Matching uses List.contains and
     * remove, i.e. SelectedSearchItem.equals, so a freshly built item must equal the one added
     * earlier for removal to happen.
     */
    private void addDishItems(Context context,
                              List<SelectedSearchItem> results,
                              List<SearchKeyInfo> searchKeyInfos) {
        // Returns first because the display name is read through a string resource of the context.
        if (context == null) return;
        // Reads through getInstance(), which returns this same object since the store is a
        // singleton.
        Map<SearchCondition, List<SearchCondition>> dishes = SearchSelectionStore.getInstance().getDishes();
        if (searchKeyInfos == null || results == null || dishes == null) return;

        for (SearchCondition dish : dishes.keySet()) {
            List<SearchCondition> children = dishes.get(dish);
            if (children == null) continue;
            if (children.isEmpty()) {
                if (dish != null) {
                    // The display name is the entry of the condition's name map under the language
                    // key held in the name_lang_dict_key string resource.
                    SelectedSearchItem mapped = new SelectedSearchItem(
                            dish.searchKey, AdvancedSearchExpandableListModeEnum.Dish,
                            dish.name.get(context.getString(R.string.name_lang_dict_key)), dish);
                    if (dish.selected) {
                        // The contains test keeps a selected item from being added twice when
                        // applySelections runs again over the same results list.
                        if (!results.contains(mapped)) {
                            results.add(mapped);
                            SelectedSearchItem.addSearchKeyInfo(searchKeyInfos, mapped, false);
                        }
                    } else if (results.contains(mapped)) {
                        results.remove(mapped);
                        SelectedSearchItem.removeSearchKeyInfo(searchKeyInfos, mapped, false);
                    }
                }
            } else {
                for (SearchCondition child : children) {
                    // A child without a name map gets an empty display name instead of a lookup.
                    SelectedSearchItem mapped = new SelectedSearchItem(
                            child.searchKey, AdvancedSearchExpandableListModeEnum.Dish,
                            child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : "", child);
                    if (child.selected) {
                        if (!results.contains(mapped)) {
                            results.add(mapped);
                            SelectedSearchItem.addSearchKeyInfo(searchKeyInfos, mapped, false);
                        }
                    } else if (results.contains(mapped)) {
                        results.remove(mapped);
                        SelectedSearchItem.removeSearchKeyInfo(searchKeyInfos, mapped, false);
                    }
                }
            }
        }
    }

    /**
     * Only child conditions become items; cuisine keys are not added, even when their own flag is
     * set.
     */
    private void addCuisineItems(Context context,
                                 List<SelectedSearchItem> results,
                                 List<SearchKeyInfo> searchKeyInfos) {
        if (context == null) return;
        Map<SearchCondition, List<SearchCondition>> cuisines = SearchSelectionStore.getInstance().getCuisines();
        if (searchKeyInfos == null || results == null || cuisines == null) return;

        for (SearchCondition cuisine : cuisines.keySet()) {
            List<SearchCondition> children = cuisines.get(cuisine);
            if (children == null) continue;
            for (SearchCondition child : children) {
                SelectedSearchItem mapped = new SelectedSearchItem(
                        child.searchKey, AdvancedSearchExpandableListModeEnum.Cuisine,
                        child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : "", child);
                if (child.selected) {
                    if (!results.contains(mapped)) {
                        results.add(mapped);
                        SelectedSearchItem.addSearchKeyInfo(searchKeyInfos, mapped, false);
                    }
                } else if (results.contains(mapped)) {
                    results.remove(mapped);
                    SelectedSearchItem.removeSearchKeyInfo(searchKeyInfos, mapped, false);
                }
            }
        }
    }

    /**
     * Same add-or-remove rule as cuisines, with District as the mode; parent district keys are not
     * mapped.
     */
    private void addDistrictItems(Context context,
                                  List<SelectedSearchItem> results,
                                  List<SearchKeyInfo> searchKeyInfos) {
        if (context == null) return;
        Map<SearchCondition, List<SearchCondition>> districts = SearchSelectionStore.getInstance().getDistricts();
        if (searchKeyInfos == null || results == null || districts == null) return;

        for (SearchCondition district : districts.keySet()) {
            List<SearchCondition> children = districts.get(district);
            if (children == null) continue;
            for (SearchCondition child : children) {
                SelectedSearchItem mapped = new SelectedSearchItem(
                        child.searchKey, AdvancedSearchExpandableListModeEnum.District,
                        child.name.get(context.getString(R.string.name_lang_dict_key)), child);
                if (child.selected) {
                    if (!results.contains(mapped)) {
                        results.add(mapped);
                        SelectedSearchItem.addSearchKeyInfo(searchKeyInfos, mapped, false);
                    }
                } else if (results.contains(mapped)) {
                    results.remove(mapped);
                    SelectedSearchItem.removeSearchKeyInfo(searchKeyInfos, mapped, false);
                }
            }
        }
    }

    /**
     * Walks district → sub-district → landmark and maps only landmarks. Sub-district keys are not
     * mapped, although countSelectedLandmarks counts them, so the count and the number of landmark
     * items can differ.
     */
    private void addLandmarkItems(Context context,
                                  List<SelectedSearchItem> results,
                                  List<SearchKeyInfo> searchKeyInfos) {
        if (context == null) return;
        Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarks = SearchSelectionStore.getInstance().getLandmarks();
        if (searchKeyInfos == null || results == null || landmarks == null) return;

        for (SearchCondition district : landmarks.keySet()) {
            Map<SearchCondition, List<SearchCondition>> subDistricts = landmarks.get(district);
            if (subDistricts == null) continue;
            for (SearchCondition subDistrict : subDistricts.keySet()) {
                List<SearchCondition> groupedLandmarks = subDistricts.get(subDistrict);
                if (groupedLandmarks == null) continue;
                for (SearchCondition landmark : groupedLandmarks) {
                    // Passing landmark.isMMS is the only difference from the other groups' items.
                    SelectedSearchItem mapped = new SelectedSearchItem(
                            landmark.searchKey, AdvancedSearchExpandableListModeEnum.Landmark,
                            landmark.name.get(context.getString(R.string.name_lang_dict_key)), landmark, landmark.isMMS);
                    if (landmark.selected) {
                        if (!results.contains(mapped)) {
                            results.add(mapped);
                            SelectedSearchItem.addSearchKeyInfo(searchKeyInfos, mapped, false);
                        }
                    } else if (results.contains(mapped)) {
                        results.remove(mapped);
                        SelectedSearchItem.removeSearchKeyInfo(searchKeyInfos, mapped, false);
                    }
                }
            }
        }
    }

    // ── Utility: Find Name / Key / Id ────────────────────────────────────────

    public String findNameInText(String displayNameReferenceKey, String text) {
        // Returns the display name, in the language keyed by displayNameReferenceKey, of the first
        // condition whose searchKey occurs anywhere inside text. Groups are searched in the order
        // districts, landmarks, cuisines, dishes, so when keys from two groups both occur the
        // earlier group wins. Matching is containment, not equality: a key "k1" also matches text
        // holding "k12". Null text, no match, or a name map without that language key gives null.
        if (text == null) return null;
        // For districts only the child lists are compared, not the parent keys.
        if (districts != null) {
            for (SearchCondition district : districts.keySet()) {
                List<SearchCondition> children = districts.get(district);
                if (children != null) {
                    for (SearchCondition child : children) {
                        if (child != null && child.searchKey != null && text.contains(child.searchKey)) {
                            return child.name.get(displayNameReferenceKey);
                        }
                    }
                }
            }
        }
        // Only leaf landmarks are compared; district and sub-district keys are passed over.
        if (landmarks != null) {
            for (SearchCondition district : landmarks.keySet()) {
                Map<SearchCondition, List<SearchCondition>> subDistricts = landmarks.get(district);
                if (subDistricts == null) continue;
                for (SearchCondition subDistrict : subDistricts.keySet()) {
                    List<SearchCondition> groupedLandmarks = subDistricts.get(subDistrict);
                    if (groupedLandmarks == null) continue;
                    for (SearchCondition landmark : groupedLandmarks) {
                        if (landmark != null && landmark.searchKey != null && text.contains(landmark.searchKey)) {
                            return landmark.name.get(displayNameReferenceKey);
                        }
                    }
                }
            }
        }
        // For cuisines and dishes the key itself is tested before its children, so a key that
        // matches hides any matching child.
        if (cuisines != null) {
            for (SearchCondition cuisine : cuisines.keySet()) {
                if (cuisine != null && cuisine.searchKey != null && text.contains(cuisine.searchKey)) {
                    return cuisine.name.get(displayNameReferenceKey);
                }
                List<SearchCondition> children = cuisines.get(cuisine);
                if (children != null) {
                    for (SearchCondition child : children) {
                        if (child != null && child.searchKey != null && text.contains(child.searchKey)) {
                            return child.name.get(displayNameReferenceKey);
                        }
                    }
                }
            }
        }
        if (dishes != null) {
            for (SearchCondition dish : dishes.keySet()) {
                if (dish != null && dish.searchKey != null && text.contains(dish.searchKey)) {
                    return dish.name.get(displayNameReferenceKey);
                }
                List<SearchCondition> children = dishes.get(dish);
                if (children != null) {
                    for (SearchCondition child : children) {
                        if (child != null && child.searchKey != null && text.contains(child.searchKey)) {
                            return child.name.get(displayNameReferenceKey);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same search order and substring rule as findNameInText, but returns the group of the first
     * match, or NON when text is null or nothing matches.
     */
    public AdvancedSearchExpandableListModeEnum findSelectionType(String text) {
        if (text != null) {
            if (districts != null) {
                for (SearchCondition district : districts.keySet()) {
                    List<SearchCondition> children = districts.get(district);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null && child.searchKey != null && text.contains(child.searchKey)) {
                                return AdvancedSearchExpandableListModeEnum.District;
                            }
                        }
                    }
                }
            }
            if (landmarks != null) {
                for (SearchCondition district : landmarks.keySet()) {
                    Map<SearchCondition, List<SearchCondition>> subDistricts = landmarks.get(district);
                    if (subDistricts == null) continue;
                    for (SearchCondition subDistrict : subDistricts.keySet()) {
                        List<SearchCondition> groupedLandmarks = subDistricts.get(subDistrict);
                        if (groupedLandmarks == null) continue;
                        for (SearchCondition landmark : groupedLandmarks) {
                            if (landmark != null && landmark.searchKey != null && text.contains(landmark.searchKey)) {
                                return AdvancedSearchExpandableListModeEnum.Landmark;
                            }
                        }
                    }
                }
            }
            if (cuisines != null) {
                for (SearchCondition cuisine : cuisines.keySet()) {
                    if (cuisine != null && cuisine.searchKey != null && text.contains(cuisine.searchKey)) {
                        return AdvancedSearchExpandableListModeEnum.Cuisine;
                    }
                    List<SearchCondition> children = cuisines.get(cuisine);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null && child.searchKey != null && text.contains(child.searchKey)) {
                                return AdvancedSearchExpandableListModeEnum.Cuisine;
                            }
                        }
                    }
                }
            }
            if (dishes != null) {
                for (SearchCondition dish : dishes.keySet()) {
                    if (dish != null && dish.searchKey != null && text.contains(dish.searchKey)) {
                        return AdvancedSearchExpandableListModeEnum.Dish;
                    }
                    List<SearchCondition> children = dishes.get(dish);
                    if (children != null) {
                        for (SearchCondition child : children) {
                            if (child != null && child.searchKey != null && text.contains(child.searchKey)) {
                                return AdvancedSearchExpandableListModeEnum.Dish;
                            }
                        }
                    }
                }
            }
        }
        return AdvancedSearchExpandableListModeEnum.NON;
    }

    /** Creates a {@link SearchSelectionSnapshot} of the current state. */
    public SearchSelectionSnapshot snapshot() {
        // Passes the live map references to the snapshot. tertiaryConditions, the district-model
        // maps and the flat conditions are not included, so restoreFrom leaves those fields as
        // they are.
        SearchSelectionSnapshot memento = new SearchSelectionSnapshot();
        memento.setDistricts(districts);
        memento.setLandmarks(landmarks);
        memento.setCuisines(cuisines);
        memento.setDishes(dishes);
        memento.setSecondaryConditions(secondaryConditions);
        memento.setExtraConditions(extraConditions);
        return memento;
    }

    /** Restores state from a {@link SearchSelectionSnapshot}. */
    public void restoreFrom(SearchSelectionSnapshot memento) {
        // memento must not be null. Each listed field is overwritten, even with null when the
        // snapshot holds null for it.
        districts = memento.getDistricts();
        landmarks = memento.getLandmarks();
        cuisines = memento.getCuisines();
        dishes = memento.getDishes();
        secondaryConditions = memento.getSecondaryConditions();
        extraConditions = memento.getExtraConditions();
    }

    /**
     * Looks up a searchKey from a display name in any language: every value of a condition's name
     * map is compared case-insensitively with name. Districts are searched first, parent keys and
     * then their children, and landmarks only if no district matched. A null name never matches,
     * since equalsIgnoreCase(null) is false, so the result is null.
     */
    public String findKeyByName(String name) {
        String searchKey = null;
        if (districts != null) {
            for (Map.Entry<SearchCondition, List<SearchCondition>> districtEntry : districts.entrySet()) {
                if (districtEntry.getKey() != null && districtEntry.getKey().name != null) {
                    for (Map.Entry<String, String> nameEntry : districtEntry.getKey().name.entrySet()) {
                        if (nameEntry.getValue() != null && nameEntry.getValue().equalsIgnoreCase(name)) {
                            searchKey = districtEntry.getKey().searchKey;
                            break;
                        }
                    }
                }
                // A district's children are searched only while no key has been found.
                if (searchKey == null) {
                    List<SearchCondition> children = districtEntry.getValue();
                    if (children != null && !children.isEmpty()) {
                        for (SearchCondition child : children) {
                            if (child == null || child.name == null) continue;
                            for (Map.Entry<String, String> nameEntry : child.name.entrySet()) {
                                if (nameEntry.getValue() != null && nameEntry.getValue().equalsIgnoreCase(name)) {
                                    searchKey = child.searchKey;
                                    break;
                                }
                            }
                            if (searchKey != null) break;
                        }
                    }
                }
            }
        }
        // The landmark search is skipped once a district has supplied a key, so district names win
        // over landmark names.
        if (searchKey == null && landmarks != null) {
            for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkEntry : landmarks.entrySet()) {
                Map<SearchCondition, List<SearchCondition>> subDistricts = landmarkEntry.getValue();
                if (subDistricts == null) continue;
                for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subDistricts.entrySet()) {
                    List<SearchCondition> groupedLandmarks = subEntry.getValue();
                    if (groupedLandmarks == null) continue;
                    for (SearchCondition landmark : groupedLandmarks) {
                        if (landmark == null || landmark.name == null) continue;
                        for (Map.Entry<String, String> nameEntry : landmark.name.entrySet()) {
                            if (nameEntry.getValue() != null && nameEntry.getValue().equalsIgnoreCase(name)) {
                                searchKey = landmark.searchKey;
                                break;
                            }
                        }
                        if (searchKey != null) break;
                    }
                }
            }
        }
        return searchKey;
    }

    /**
     * Compares name case-insensitively with each landmark's searchKey, not with its name map, and
     * returns that landmark's isMMS. It returns false when name is null, there are no landmarks or
     * nothing matches.
     */
    public boolean isMmsByName(String name) {
        boolean found = false;
        if (name != null && landmarks != null) {
            for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkEntry : landmarks.entrySet()) {
                Map<SearchCondition, List<SearchCondition>> subDistricts = landmarkEntry.getValue();
                if (subDistricts == null) continue;
                for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subDistricts.entrySet()) {
                    List<SearchCondition> groupedLandmarks = subEntry.getValue();
                    if (groupedLandmarks == null) continue;
                    for (SearchCondition landmark : groupedLandmarks) {
                        if (landmark != null && landmark.searchKey != null && name.equalsIgnoreCase(landmark.searchKey)) {
                            found = landmark.isMMS;
                            // break leaves only the current landmark list. The scan goes on
                            // through the remaining sub-districts and districts, so the result
                            // comes from the last match in iteration order.
                            break;
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Compares name case-insensitively with every value of each landmark's name map and returns
     * isMMS of the last match in iteration order, or false when nothing matches.
     */
    public boolean isMmsByNameSkipping(String name) {
        boolean found = false;
        if (name != null && landmarks != null) {
            for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkEntry : landmarks.entrySet()) {
                Map<SearchCondition, List<SearchCondition>> subDistricts = landmarkEntry.getValue();
                if (subDistricts == null) continue;
                // after the first match in a group, the rest of that group is skipped
                subLoop:
                for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subDistricts.entrySet()) {
                    List<SearchCondition> groupedLandmarks = subEntry.getValue();
                    if (groupedLandmarks == null) continue;
                    for (SearchCondition landmark : groupedLandmarks) {
                        if (landmark == null || landmark.name == null) continue;
                        for (Map.Entry<String, String> nameEntry : landmark.name.entrySet()) {
                            if (nameEntry.getValue() != null && nameEntry.getValue().equalsIgnoreCase(name)) {
                                found = landmark.isMMS;
                                // found can still be overwritten by a match in a later
                                // sub-district or district, since the outer loops keep running.
                                continue subLoop;
                            }
                        }
                    }
                }
            }
        }
        return found;
    }

    /**
     * Matches name case-insensitively against landmark searchKeys. It returns the id of the
     * sub-district key whose list holds the matching landmark, not the landmark's own id, and -1
     * when name or landmarks is null or nothing matches.
     */
    public int findIdByName(String name) {
        int id = -1;
        if (name != null && landmarks != null) {
            for (Map.Entry<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkEntry : landmarks.entrySet()) {
                Map<SearchCondition, List<SearchCondition>> subDistricts = landmarkEntry.getValue();
                if (subDistricts == null) continue;
                for (Map.Entry<SearchCondition, List<SearchCondition>> subEntry : subDistricts.entrySet()) {
                    List<SearchCondition> groupedLandmarks = subEntry.getValue();
                    if (groupedLandmarks == null) continue;
                    for (SearchCondition landmark : groupedLandmarks) {
                        if (landmark != null && landmark.searchKey != null && name.equalsIgnoreCase(landmark.searchKey)) {
                            id = subEntry.getKey().id;
                            // As in isMmsByName, break ends only the current list, so a later
                            // match under another sub-district replaces id.
                            break;
                        }
                    }
                }
            }
        }
        return id;
    }
}
