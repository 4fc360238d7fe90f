/*
 * Loads district, landmark, cuisine and dish metadata through MetaDataManager, builds it into
 * SearchCondition trees and writes it into the shared MetaDataStore, then tells one listener when
 * the data is complete. Callers start with loadRegion, which keys everything by region id, or with
 * fetchMissing, which checks the store's region-less slots; each sends only the requests whose
 * data is absent. A landmark request is never sent directly: it is chained from a successful
 * district response, because it reads the district maps that response fills. Every request raises
 * a pending counter and the store's loading flag, and every success or failure ends in
 * checkAndNotify, which lowers the counter, clears the flag at zero and fires the listener once
 * the needed data is present.
 */
package unnamed;

import android.content.Intent;

import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MetaDataManager;
import com.norvitix.android.network.models.CuisineDishModel;
import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.network.models.LandmarkModel;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.LandmarkTypeEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One instance serves one listener; the regionId field decides, for each handler at the moment its
 * response arrives, whether results go to per-region slots or to the store's global slots.
 */
public class RegionMetaDataLoader {

    /**
     * -1 means no region has been chosen; any value of zero or more selects the per-region branch
     * in checkAndNotify and in the response handlers. Only loadRegion assigns it, and handlers
     * read it when their response arrives, not when the request was sent.
     */
    private int regionId = -1;
    /**
     * Districts whose group id is 0, keyed by district id in response order; written by the
     * district handler and read later by the landmark handler, which does nothing unless both maps
     * are non-null.
     */
    private Map<Integer, DistrictModel> topDistricts;
    /**
     * Districts with a non-zero group id, keyed by district id; a sub-district whose group id
     * matches no key in topDistricts is left out of both trees built from these maps.
     */
    private Map<Integer, DistrictModel> subDistricts;
    /**
     * Number of requests still outstanding: each requestX method adds one before calling the
     * network, and each completion, success or failure, takes one away in checkAndNotify.
     */
    private final AtomicInteger pendingRequests = new AtomicInteger(0);
    /**
     * Receives a single Intent with action callback_update_meta_data; checkAndNotify sets it to
     * null after firing, while loadRegion and fetchMissing fire it without clearing it. Volatile,
     * so a write from one thread is seen by others that read it.
     */
    private volatile ImageLoadingTimeControllerListener<Intent> callback;

    /**
     * The listener may be null; every firing site checks for null first, so a null listener means
     * the data is loaded and stored without any notification.
     */
    public RegionMetaDataLoader(ImageLoadingTimeControllerListener<Intent> callback) {
        this.callback = callback;
    }

    /**
     * Runs at the end of every response handler, whether the request failed or succeeded, so the
     * counter and loading flag stay in step with the requests sent. It first decides whether the
     * data is complete and fires the listener if so, then always decrements the counter; a failure
     * therefore still counts as finished even though nothing was stored.
     */
    private void checkAndNotify() {
        // Locks on the instance so two completions cannot interleave the readiness check, the
        // store updates and the counter reset.
        synchronized (this) {
            // Region mode requires all four per-region collections, dishes included, while global
            // mode below checks top and sub districts, landmarks and cuisines but not dishes. An
            // empty collection counts the same as a missing one.
            if (regionId >= 0) {
                Log.v("onFinish");
                if (MetaDataStore.getStore().getDistrictsByRegion(regionId) != null
                    && MetaDataStore.getStore().getDistrictsByRegion(regionId).size() != 0
                    && MetaDataStore.getStore().getLandmarksByRegion(regionId) != null
                    && MetaDataStore.getStore().getLandmarksByRegion(regionId).size() != 0
                    && MetaDataStore.getStore().getCuisinesByRegion(regionId) != null
                    && MetaDataStore.getStore().getCuisinesByRegion(regionId).size() != 0
                    && MetaDataStore.getStore().getDishesByRegion(regionId) != null
                    && MetaDataStore.getStore().getDishesByRegion(regionId).size() != 0) {
                    // Copied to a local so the null check and the call use the same reference even
                    // if the field is changed meanwhile.
                    ImageLoadingTimeControllerListener<Intent> callback = this.callback;
                    Log.v("onFinish ready");
                    if (callback != null) {
                        // The store's current contents are stashed, committed and flushed before
                        // the region's data is copied in; this is the same sequence the cached
                        // path in loadRegion runs, and it is skipped entirely when there is no
                        // listener.
                        MetaDataStore.getStore().stashDistricts();
                        MetaDataStore.getStore().stashLandmarks();
                        MetaDataStore.getStore().stashDishes();
                        MetaDataStore.getStore().stashCuisines();
                        MetaDataStore.getStore().commitStash();
                        MetaDataStore.getStore().flushStash();
                        // Copies each per-region collection into the store's unkeyed slots through
                        // its setters; the top and sub district maps are copied as well, although
                        // the readiness test above did not check them.
                        MetaDataStore.getStore().storeDistricts(
                                MetaDataStore.getStore().getDistrictsByRegion(regionId));
                        MetaDataStore.getStore().storeLandmarks(
                                MetaDataStore.getStore().getLandmarksByRegion(regionId));
                        MetaDataStore.getStore().storeDishes(
                                MetaDataStore.getStore().getDishesByRegion(regionId));
                        MetaDataStore.getStore().storeCuisines(
                                MetaDataStore.getStore().getCuisinesByRegion(regionId));
                        MetaDataStore.getStore().setTopDistricts(
                                MetaDataStore.getStore().getTopDistrictsByRegion(regionId));
                        MetaDataStore.getStore().setSubDistricts(
                                MetaDataStore.getStore().getSubDistrictsByRegion(regionId));
                        Log.v("onFinish callback");
                        // Fired only after every copy above has been made, so a listener that
                        // reads the store when this Intent arrives finds the region's data already
                        // in the unkeyed slots.
                        callback.onCallback(new Intent("callback_update_meta_data"));
                        // Cleared so that completions after this one skip the copy and the
                        // notification; the counter is still decremented below.
                        this.callback = null;
                    }
                } else {
                    Log.v("onFinish not ready");
                }

                // The decrement happens whether or not the data was ready. Example: loadRegion
                // with nothing cached sends three requests (count 3); a district success first
                // sends the landmark request (count 4) and only then decrements here to 3, so the
                // loading flag cannot drop between the two. If the count ever falls below zero it
                // is reset to 0.
                if (pendingRequests.decrementAndGet() <= 0) {
                    pendingRequests.set(0);
                    MetaDataStore.getStore().setLoading(false);
                }
            } else {
                // Global mode, used while no region is chosen: tests the store's unkeyed
                // collections, which the handlers fill directly through set and store calls when
                // regionId is -1, so no stash or copy step is needed before notifying.
                Log.v("onFinish");
                if (MetaDataStore.getStore().getTopDistricts() != null
                    && MetaDataStore.getStore().getTopDistricts().size() != 0
                    && MetaDataStore.getStore().getSubDistricts() != null
                    && MetaDataStore.getStore().getSubDistricts().size() != 0
                    && MetaDataStore.getStore().getLandmarks() != null
                    && MetaDataStore.getStore().getLandmarks().size() != 0
                    && MetaDataStore.getStore().getCuisines() != null
                    && MetaDataStore.getStore().getCuisines().size() != 0) {
                    ImageLoadingTimeControllerListener<Intent> callback = this.callback;
                    Log.v("onFinish ready");
                    if (callback != null) {
                        Log.v("onFinish callback");
                        callback.onCallback(new Intent("callback_update_meta_data"));
                        this.callback = null;
                    }
                } else {
                    Log.v("onFinish not ready");
                }
                // Same bookkeeping as in region mode: one completion is consumed and the loading
                // flag is cleared once none remain.
                if (pendingRequests.decrementAndGet() <= 0) {
                    pendingRequests.set(0);
                    MetaDataStore.getStore().setLoading(false);
                }
            }
        }
    }

    /**
     * Entry point for a region: either serves it from cache at once or requests only the parts
     * that are missing. It does not touch the counter itself; only the requestX methods do, so a
     * fully cached region leaves the loading flag as it was.
     */
    public void loadRegion(int regionId) {
        // Set before any request starts so the handlers store under this region; the district tree
        // and landmark puts use the id passed to each request, while the other per-region puts
        // read this field when the response arrives.
        this.regionId = regionId;
        // A cache hit needs all four per-region collections non-null and non-empty; an empty list
        // is treated like a missing one.
        if (MetaDataStore.getStore().getDistrictsByRegion(regionId) != null
            && MetaDataStore.getStore().getDistrictsByRegion(regionId).size() != 0
            && MetaDataStore.getStore().getLandmarksByRegion(regionId) != null
            && MetaDataStore.getStore().getLandmarksByRegion(regionId).size() != 0
            && MetaDataStore.getStore().getCuisinesByRegion(regionId) != null
            && MetaDataStore.getStore().getCuisinesByRegion(regionId).size() != 0
            && MetaDataStore.getStore().getDishesByRegion(regionId) != null
            && MetaDataStore.getStore().getDishesByRegion(regionId).size() != 0) {
            Log.v("requestSearchConditionData callback");
            ImageLoadingTimeControllerListener<Intent> callback = this.callback;
            // Without a listener nothing is copied, so the store's unkeyed slots keep their
            // previous contents.
            if (callback != null) {
                MetaDataStore.getStore().stashDistricts();
                MetaDataStore.getStore().stashLandmarks();
                MetaDataStore.getStore().stashDishes();
                MetaDataStore.getStore().stashCuisines();
                MetaDataStore.getStore().commitStash();
                MetaDataStore.getStore().flushStash();
                MetaDataStore.getStore().storeDistricts(
                        MetaDataStore.getStore().getDistrictsByRegion(this.regionId));
                MetaDataStore.getStore().storeLandmarks(
                        MetaDataStore.getStore().getLandmarksByRegion(this.regionId));
                MetaDataStore.getStore().storeDishes(
                        MetaDataStore.getStore().getDishesByRegion(this.regionId));
                MetaDataStore.getStore().storeCuisines(
                        MetaDataStore.getStore().getCuisinesByRegion(this.regionId));
                MetaDataStore.getStore().setTopDistricts(
                        MetaDataStore.getStore().getTopDistrictsByRegion(this.regionId));
                MetaDataStore.getStore().setSubDistricts(
                        MetaDataStore.getStore().getSubDistrictsByRegion(this.regionId));
                // Fired synchronously from this call; the callback field is not nulled here,
                // unlike the ready path in checkAndNotify.
                callback.onCallback(new Intent("callback_update_meta_data"));
            }
        } else {
            // Districts are re-requested when landmarks are missing too, because the landmark
            // request is only sent from a successful district response.
            if (MetaDataStore.getStore().getDistrictsByRegion(regionId) == null
                || MetaDataStore.getStore().getDistrictsByRegion(regionId).size() == 0
                || MetaDataStore.getStore().getLandmarksByRegion(regionId) == null
                || MetaDataStore.getStore().getLandmarksByRegion(regionId).size() == 0) {
                requestDistricts(regionId);
            }
            // Cuisines and dishes are requested independently of districts and of each other; each
            // of their responses also builds the other kind of tree and hands it to the store.
            if (MetaDataStore.getStore().getCuisinesByRegion(regionId) == null
                || MetaDataStore.getStore().getCuisinesByRegion(regionId).size() == 0) {
                requestCuisines(regionId);
            }
            if (MetaDataStore.getStore().getDishesByRegion(regionId) == null
                || MetaDataStore.getStore().getDishesByRegion(regionId).size() == 0) {
                requestDishes(regionId);
            }
        }
    }

    /**
     * Works on the store's unkeyed collections rather than a region's and does not set the
     * regionId field, so where responses are stored depends on whether loadRegion ran earlier on
     * this instance. The regionId argument is only passed on to the network calls. Dishes are
     * neither checked nor requested here.
     */
    public void fetchMissing(int regionId) {
        // All four collections must be non-empty for the immediate callback; this is the same test
        // as the global branch of checkAndNotify.
        if (MetaDataStore.getStore().getTopDistricts() != null
            && MetaDataStore.getStore().getTopDistricts().size() != 0
            && MetaDataStore.getStore().getSubDistricts() != null
            && MetaDataStore.getStore().getSubDistricts().size() != 0
            && MetaDataStore.getStore().getLandmarks() != null
            && MetaDataStore.getStore().getLandmarks().size() != 0
            && MetaDataStore.getStore().getCuisines() != null
            && MetaDataStore.getStore().getCuisines().size() != 0) {
            Log.v("requestSearchConditionData callback");
            ImageLoadingTimeControllerListener<Intent> callback = this.callback;
            if (callback != null) {
                // The listener is fired but left in the field.
                callback.onCallback(new Intent("callback_update_meta_data"));
            }
        } else {
            // Only one district request is sent whether districts, landmarks or both are missing,
            // since a successful district response also sends the landmark request.
            if (MetaDataStore.getStore().getTopDistricts() == null
                || MetaDataStore.getStore().getTopDistricts().size() == 0
                || MetaDataStore.getStore().getSubDistricts() == null
                || MetaDataStore.getStore().getSubDistricts().size() == 0) {
                requestDistricts(regionId);
            } else if (MetaDataStore.getStore().getLandmarks() == null
                || MetaDataStore.getStore().getLandmarks().size() == 0) {
                // Landmarks are only requested from the districts handler.
                requestDistricts(regionId);
            }

            // The cuisine check is independent of the district branch above, so up to two requests
            // start from this call.
            if (MetaDataStore.getStore().getCuisines() == null
                || MetaDataStore.getStore().getCuisines().size() == 0) {
                requestCuisines(regionId);
            }
        }
    }

    /**
     * Sends the district request and, on a non-empty success, rebuilds both district maps and the
     * district tree, then chains the landmark request. A null or empty response stores nothing and
     * leaves maps from any earlier response in place.
     */
    private void requestDistricts(final int regionId) {
        // Incremented before the network call, so even an immediate response finds the count
        // already raised before its checkAndNotify decrements it.
        pendingRequests.incrementAndGet();
        MetaDataStore.getStore().setLoading(true);
        IResponseHandler<List<DistrictModel>> handler = new IResponseHandler<List<DistrictModel>>() {
            @Override
            public void onFailure(int httpStatusCode, int networkStatusCode, final Exception error, final List<DistrictModel> response) {
                Log.w("onFailure httpStatus: " + httpStatusCode);

                // A failure stores nothing and chains no landmark request; it only consumes one
                // count.
                checkAndNotify();
            }

            @Override
            public void onSuccess(int httpStatusCode, int networkStatusCode, final byte[] body, final List<DistrictModel> response) {
                // Null or empty responses skip all building and the landmark chain but still reach
                // checkAndNotify below.
                if (response != null && response.size() > 0) {
                    // New maps replace the fields, so the landmark handler chained from this
                    // response reads this response's districts. LinkedHashMap keeps response
                    // order; a repeated district id keeps its first position but holds the last
                    // model seen.
                    topDistricts = new LinkedHashMap<>();
                    subDistricts = new LinkedHashMap<>();
                    for (DistrictModel districtModel : response) {
                        // Group id 0 marks a top-level district; any other value is the id of the
                        // top district this one belongs under.
                        if (districtModel.getDistrictGroupId() == 0) {
                            topDistricts.put(districtModel.getDistrictId(), districtModel);
                        } else {
                            subDistricts.put(districtModel.getDistrictId(), districtModel);
                        }
                    }
                    // Per-region mode here reads the field, not the parameter; the sub-district
                    // map is what is stored as the region's districts, with top districts stored
                    // under their own key.
                    if (RegionMetaDataLoader.this.regionId >= 0) {
                        MetaDataStore.getStore().putDistrictsByRegion(RegionMetaDataLoader.this.regionId, subDistricts);
                        MetaDataStore.getStore().putTopDistrictsByRegion(RegionMetaDataLoader.this.regionId, topDistricts);
                    } else {
                        MetaDataStore.getStore().setSubDistricts(subDistricts);
                        MetaDataStore.getStore().setTopDistricts(topDistricts);
                    }

                    // Each key is a SearchCondition for a top district and each value the list
                    // shown beneath it. Example: tops {10} and subs {11 in group 10, 12 in group
                    // 99} give {10: [10 with flag true, 11]}; sub 12 has no top and is dropped.
                    Map<SearchCondition, List<SearchCondition>> subDistrictTree = new LinkedHashMap<>();
                    for (int topDistrictId : topDistricts.keySet()) {
                        List<SearchCondition> ls = null;
                        final DistrictModel topDistrict = topDistricts.get(topDistrictId);
                        if (topDistrict != null) {
                            ls = new ArrayList<>();
                            // The list starts with an entry for the top district itself, built
                            // with the flag true; the key below is built from the same data with
                            // the flag false, and both are given ls as their list argument.
                            ls.add(new SearchCondition(topDistrictId, topDistrict.getNameLangDict(),
                                                       topDistrict.getSearchKey(), "", topDistrict.getSortOrder(), ls,
                                                       true, topDistrict.getStatus()));
                            subDistrictTree.put(new SearchCondition(topDistrictId, topDistrict.getNameLangDict(),
                                                                    topDistrict.getSearchKey(), "",
                                                                    topDistrict.getSortOrder(), ls,
                                                                    false, topDistrict.getStatus()), ls);
                        }
                    }

                    // Sub-districts are appended in response order to the list of the top district
                    // whose id equals their group id, found by scanning the tree keys, so the work
                    // grows with sub-districts times top districts.
                    for (int subDistrictId : subDistricts.keySet()) {
                        final DistrictModel subDistrict = subDistricts.get(subDistrictId);
                        if (subDistrict != null) {
                            List<SearchCondition> ls = null;
                            for (final SearchCondition topDistrict : subDistrictTree.keySet()) {
                                if (topDistrict.id == subDistrict.getDistrictGroupId()) {
                                    ls = subDistrictTree.get(topDistrict);
                                    break;
                                }
                            }
                            // A sub-district whose group id matches no top district leaves ls null
                            // and is skipped.
                            if (ls != null) {
                                final DistrictModel top = topDistricts.get(subDistrict.getDistrictGroupId());
                                if (top != null) {
                                    ls.add(new SearchCondition(subDistrict.getDistrictId(),
                                            subDistrict.getNameLangDict(),
                                            subDistrict.getSearchKey(), "",
                                            subDistrict.getSortOrder(), ls, false, subDistrict.getStatus()));
                                }
                            }
                        }
                    }
                    // The tree is stored under the parameter passed to requestDistricts, while the
                    // maps above were stored under the field; the two differ only if loadRegion
                    // was called again while this request was in flight.
                    if (RegionMetaDataLoader.this.regionId >= 0) {
                        MetaDataStore.getStore().putDistrictTreeByRegion(regionId, subDistrictTree);
                    } else {
                        MetaDataStore.getStore().storeDistricts(subDistrictTree);
                    }
                    // Chained here, before checkAndNotify, because the landmark handler reads the
                    // topDistricts and subDistricts just assigned, and because raising the counter
                    // first keeps the loading flag on across the hand-off.
                    requestLandmarks(regionId);
                }

                // Runs after the landmark request is sent, so this decrement never brings the
                // count to zero while landmarks are still pending.
                checkAndNotify();
            }
        };
        MetaDataManager.getInstance().districtsByRegion(regionId, handler);
    }

    /**
     * Only called from a successful district response. Builds a three-level tree, top district to
     * sub-district to landmarks, keeping only sub-districts that have at least one landmark, and
     * reorders each landmark list by type and sort order.
     */
    private void requestLandmarks(final int regionId) {
        pendingRequests.incrementAndGet();
        MetaDataStore.getStore().setLoading(true);
        IResponseHandler<List<LandmarkModel>> handler = new IResponseHandler<List<LandmarkModel>>() {
            @Override
            public void onFailure(int httpStatusCode, int networkStatusCode, final Exception error, final List<LandmarkModel> response) {
                Log.w("onFailure httpStatus: " + httpStatusCode);
                checkAndNotify();
            }

            @Override
            public void onSuccess(int httpStatusCode, int networkStatusCode, final byte[] body, final List<LandmarkModel> response) {
                // Both maps are assigned together in the district handler, which sends this
                // request only after assigning them.
                if (subDistricts != null && topDistricts != null) {
                    if (response != null && response.size() > 0) {
                        Map<SearchCondition, List<SearchCondition>> districtSubLandmarkMap
                                = new LinkedHashMap<>();
                        Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkTree
                                = new LinkedHashMap<>();
                        // Starts with an empty landmark list for every sub-district, keyed by a
                        // SearchCondition that is given that same list; top districts get no entry
                        // here.
                        for (int subDistrictId : subDistricts.keySet()) {
                            final DistrictModel subDistrict = subDistricts.get(subDistrictId);
                            if (subDistrict != null) {
                                final List<SearchCondition> ls = new ArrayList<>();
                                districtSubLandmarkMap.put(new SearchCondition(subDistrict.getDistrictId(),
                                                                               subDistrict.getNameLangDict(),
                                                                               subDistrict.getSearchKey(), "",
                                                                               subDistrict.getSortOrder(), ls, false,
                                                                               subDistrict.getStatus()), ls);
                            }
                        }

                        // Each landmark joins the list of the sub-district whose id equals its
                        // districtId; a landmark whose districtId names a top district or an
                        // unknown district finds no list and is dropped.
                        for (final LandmarkModel landmark : response) {
                            List<SearchCondition> ls = null;
                            for (final SearchCondition district : districtSubLandmarkMap.keySet()) {
                                if (district.id == landmark.districtId) {
                                    ls = districtSubLandmarkMap.get(district);
                                    break;
                                }
                            }
                            if (ls != null) {
                                ls.add(new SearchCondition(landmark.landmarkId, landmark.nameLangDict,
                                                           landmark.searchKey, "", landmark.sortOrder, ls,
                                                           false, landmark.status, landmark.type, landmark.isMMS));
                            }
                        }

                        // drop districts without any landmark
                        Iterator<SearchCondition> iterator = districtSubLandmarkMap.keySet().iterator();

                        // Removal goes through the key-set iterator, which removes the whole map
                        // entry, so the later loops no longer see these sub-districts.
                        while (iterator.hasNext()) {
                            SearchCondition key = iterator.next();
                            if (districtSubLandmarkMap.get(key) != null) {
                                if (districtSubLandmarkMap.get(key).size() == 0) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Every top district gets a slot, even one that ends up with no
                        // sub-districts; its key is built with a null list.
                        for (int topDistrictId : topDistricts.keySet()) {
                            final DistrictModel topDistrict = topDistricts.get(topDistrictId);
                            if (topDistrict != null) {
                                landmarkTree.put(new SearchCondition(topDistrict.getDistrictId(),
                                                                     topDistrict.getNameLangDict(),
                                                                     topDistrict.getSearchKey(), "",
                                                                     topDistrict.getSortOrder(), null, false,
                                                                     topDistrict.getStatus()),
                                                 new LinkedHashMap<SearchCondition, List<SearchCondition>>());
                            }
                        }

                        // Each remaining sub-district is placed under the top district whose id
                        // equals its group id, read from the subDistricts model looked up by the
                        // key's id.
                        for (final SearchCondition districtSubLandmarkKey : districtSubLandmarkMap.keySet()) {
                            Map<SearchCondition, List<SearchCondition>> districtSubLandmark = null;
                            for (final SearchCondition topDistricKey : landmarkTree.keySet()) {
                                if (subDistricts.get(districtSubLandmarkKey.id) != null
                                    && topDistricKey.id == subDistricts.get(districtSubLandmarkKey.id).getDistrictGroupId()) {
                                    districtSubLandmark = landmarkTree.get(topDistricKey);
                                    break;
                                }
                            }
                            // Sub-districts with no matching top district are left out of the
                            // tree.
                            if (districtSubLandmark != null) {
                                districtSubLandmark.put(districtSubLandmarkKey,
                                                        districtSubLandmarkMap.get(districtSubLandmarkKey));
                            }
                        }
                        // Reorders each sub-district's landmark list in place into three groups:
                        // district-like entries first, then stations, then hotels.
                        for (final SearchCondition topDistrictKey : landmarkTree.keySet()) {
                            if (topDistrictKey != null) {
                                Map<SearchCondition, List<SearchCondition>> districtSubLandmark
                                        = landmarkTree.get(topDistrictKey);
                                if (districtSubLandmark != null) {
                                    for (final SearchCondition subDistrictKey : districtSubLandmark.keySet()) {
                                        if (subDistrictKey != null) {
                                            List<SearchCondition> landmarkList = districtSubLandmark.get(subDistrictKey);
                                            if (landmarkList != null) {
                                                List<SearchCondition> districts = new ArrayList<>();
                                                List<SearchCondition> mrts = new ArrayList<>();
                                                List<SearchCondition> hotels = new ArrayList<>();

                                                for (final SearchCondition subLandmark : landmarkList) {
                                                    if (subLandmark != null) {
                                                        // District, mall and landmark types share one
                                                        // bucket; stations and hotels each get their own.
                                                        switch (LandmarkTypeEnum.valueOf(subLandmark.landmarkType)) {
                                                            case LandmarkTypeStation:
                                                                mrts.add(subLandmark);
                                                                break;
                                                            case LandmarkTypeHotel:
                                                                hotels.add(subLandmark);
                                                                break;
                                                            case LandmarkTypeDistrict:
                                                            case LandmarkTypeMall:
                                                            case LandmarkTypeLandmark:
                                                                districts.add(subLandmark);
                                                                break;
                                                            // Types outside the five handled cases land in no
                                                            // bucket, so they are gone once the list is rebuilt
                                                            // below.
                                                            default:
                                                                break;
                                                        }
                                                    }
                                                }

                                                // district entries first, then unsorted (-1) ones, then the rest
                                                List<SearchCondition> sortedSubLandmarks = new ArrayList<>();
                                                // Three passes over the same bucket; each keeps
                                                // incoming order, and sortOrder values other than -1
                                                // are never compared with each other.
                                                for (final SearchCondition subLandmark : districts) {
                                                    if (subLandmark.landmarkType == LandmarkTypeEnum.LandmarkTypeDistrict.value()) {
                                                        sortedSubLandmarks.add(subLandmark);
                                                    }
                                                }
                                                for (final SearchCondition subLandmark : districts) {
                                                    if (subLandmark.sortOrder == -1
                                                        && subLandmark.landmarkType != LandmarkTypeEnum.LandmarkTypeDistrict.value()) {
                                                        sortedSubLandmarks.add(subLandmark);
                                                    }
                                                }
                                                // Example: a bucket [A mall -1, B district 3, C
                                                // landmark 2] becomes [B, A, C].
                                                for (final SearchCondition subLandmark : districts) {
                                                    if (subLandmark.sortOrder != -1
                                                        && subLandmark.landmarkType != LandmarkTypeEnum.LandmarkTypeDistrict.value()) {
                                                        sortedSubLandmarks.add(subLandmark);
                                                    }
                                                }

                                                // Stations, and hotels below, follow the same rule
                                                // without the district-type pass: entries with
                                                // sortOrder -1 first, then the rest, each in
                                                // incoming order.
                                                List<SearchCondition> sortedMrts = new ArrayList<>();
                                                for (final SearchCondition subLandmark : mrts) {
                                                    if (subLandmark.sortOrder == -1) {
                                                        sortedMrts.add(subLandmark);
                                                    }
                                                }
                                                for (final SearchCondition subLandmark : mrts) {
                                                    if (subLandmark.sortOrder != -1) {
                                                        sortedMrts.add(subLandmark);
                                                    }
                                                }

                                                List<SearchCondition> sortedHotels = new ArrayList<>();
                                                for (final SearchCondition subLandmark : hotels) {
                                                    if (subLandmark.sortOrder == -1) {
                                                        sortedHotels.add(subLandmark);
                                                    }
                                                }
                                                for (final SearchCondition subLandmark : hotels) {
                                                    if (subLandmark.sortOrder != -1) {
                                                        sortedHotels.add(subLandmark);
                                                    }
                                                }

                                                // The first entry of each non-empty group is marked
                                                // isLevel2Group and the last isLongDivider; a group
                                                // of one gets both flags, and an empty group marks
                                                // nothing.
                                                if (sortedSubLandmarks.size() > 0) {
                                                    sortedSubLandmarks.get(0).isLevel2Group = true;
                                                    sortedSubLandmarks.get(sortedSubLandmarks.size() - 1).isLongDivider = true;
                                                }
                                                if (sortedMrts.size() > 0) {
                                                    sortedMrts.get(0).isLevel2Group = true;
                                                    sortedMrts.get(sortedMrts.size() - 1).isLongDivider = true;
                                                }
                                                if (sortedHotels.size() > 0) {
                                                    sortedHotels.get(0).isLevel2Group = true;
                                                    sortedHotels.get(sortedHotels.size() - 1).isLongDivider = true;
                                                }

                                                // Rewritten in place rather than replaced because
                                                // this same list object is the value in the tree and
                                                // was passed to each landmark's SearchCondition; the
                                                // sorted lists are separate lists, so clearing this
                                                // one loses no entries.
                                                landmarkList.clear();
                                                landmarkList.addAll(sortedSubLandmarks);
                                                landmarkList.addAll(sortedMrts);
                                                landmarkList.addAll(sortedHotels);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Stored under the request's regionId parameter in region mode, or in the
                        // unkeyed slot otherwise.
                        if (RegionMetaDataLoader.this.regionId >= 0) {
                            MetaDataStore.getStore().putLandmarksByRegion(regionId, landmarkTree);
                        } else {
                            MetaDataStore.getStore().storeLandmarks(landmarkTree);
                        }
                    }
                }
                // Reached on every success, including when the district maps are missing or the
                // response is empty and nothing was stored.
                checkAndNotify();
            }

        };
        MetaDataManager.getInstance().landmarksByRegion(regionId, handler);
    }

    /**
     * Requests cuisine groups and builds two parallel trees from one response: the cuisine tree,
     * whose lists start with a group entry when a group has more than one category, and a dish
     * tree without that entry.
     */
    private void requestCuisines(final int regionId) {
        pendingRequests.incrementAndGet();
        MetaDataStore.getStore().setLoading(true);
        IResponseHandler<List<CuisineDishModel>> handler = new IResponseHandler<List<CuisineDishModel>>() {
            @Override
            public void onFailure(int httpStatusCode, int networkStatusCode, final Exception error, final List<CuisineDishModel> response) {
                Log.w("onFailure httpStatus: " + httpStatusCode);
                checkAndNotify();
            }

            @Override
            public void onSuccess(int httpStatusCode, int networkStatusCode, final byte[] body, final List<CuisineDishModel> response) {
                if (response != null && response.size() > 0) {
                    Map<SearchCondition, List<SearchCondition>> cuisineTree = new LinkedHashMap<>();
                    Map<SearchCondition, List<SearchCondition>> dishTree = new LinkedHashMap<>();
                    for (final CuisineDishModel cuisineDish : response) {
                        if (cuisineDish.categories != null) {
                            final List<SearchCondition> ls = new ArrayList<>();
                            final List<SearchCondition> dishLs = new ArrayList<>();
                            // Example: a group with three categories gives a cuisine list of four
                            // entries, the first for the group itself with the flag true, and a
                            // dish list of three; a group with one category gives one entry in
                            // each.
                            if (cuisineDish.categories.size() > 1) {
                                ls.add(new SearchCondition(cuisineDish.categoryGroupId,
                                                           cuisineDish.nameLangDict,
                                                           cuisineDish.searchKey, cuisineDish.type,
                                                           cuisineDish.sortOrder, ls,
                                                           true, cuisineDish.status));
                            }
                            // Each category is added to both lists as two separate SearchCondition
                            // objects, each given its own list, so the two trees share no entries;
                            // null categories are skipped.
                            for (final CuisineDishModel.CategoriesModel cuisine : cuisineDish.categories) {
                                if (cuisine != null) {
                                    ls.add(new SearchCondition(cuisine.categoryId, cuisine.nameLangDict,
                                                               cuisine.searchKey, cuisine.categoryTypeId,
                                                               cuisine.sortOrder, ls, false, cuisine.status));
                                    dishLs.add(new SearchCondition(cuisine.categoryId, cuisine.nameLangDict,
                                                                   cuisine.searchKey, cuisine.categoryTypeId,
                                                                   cuisine.sortOrder, dishLs, false, cuisine.status));
                                }
                            }

                            // Groups whose categories list is non-null are added even when it is
                            // empty, giving a key with an empty list; groups with null categories
                            // are skipped.
                            cuisineTree.put(new SearchCondition(cuisineDish.categoryGroupId,
                                                                cuisineDish.nameLangDict,
                                                                cuisineDish.searchKey, cuisineDish.type,
                                                                cuisineDish.sortOrder, ls, false, cuisineDish.status), ls);
                            dishTree.put(new SearchCondition(cuisineDish.categoryGroupId,
                                                             cuisineDish.nameLangDict,
                                                             cuisineDish.searchKey, cuisineDish.type,
                                                             cuisineDish.sortOrder, dishLs, false, cuisineDish.status), dishLs);
                        }
                    }
                    // Only the cuisine tree follows the region choice; the dish tree built
                    // alongside is always passed to setDishTree, whatever the region.
                    if (RegionMetaDataLoader.this.regionId >= 0) {
                        MetaDataStore.getStore().putCuisinesByRegion(RegionMetaDataLoader.this.regionId,
                                                                    cuisineTree);
                    } else {
                        MetaDataStore.getStore().storeCuisines(cuisineTree);
                    }

                    MetaDataStore.getStore().setDishTree(dishTree);
                }

                // Like every handler, ends by consuming one count whether or not the response held
                // data.
                checkAndNotify();
            }
        };
        MetaDataManager.getInstance().updateCuisines(regionId, handler);
    }

    /**
     * Mirror of requestCuisines with the roles swapped: dish lists get the group entry when a
     * group has more than one category, cuisine lists do not, the dish tree follows the region
     * choice, and the cuisine tree always goes to setCuisineTree.
     */
    private void requestDishes(final int regionId) {
        pendingRequests.incrementAndGet();
        MetaDataStore.getStore().setLoading(true);
        IResponseHandler<List<CuisineDishModel>> handler = new IResponseHandler<List<CuisineDishModel>>() {
            @Override
            public void onFailure(int httpStatusCode, int networkStatusCode, final Exception error, final List<CuisineDishModel> response) {
                Log.w("onFailure httpStatus: " + httpStatusCode);
                checkAndNotify();
            }

            @Override
            public void onSuccess(int httpStatusCode, int networkStatusCode, final byte[] body, final List<CuisineDishModel> response) {
                if (response != null && response.size() > 0) {
                    Map<SearchCondition, List<SearchCondition>> dishTree = new LinkedHashMap<>();
                    Map<SearchCondition, List<SearchCondition>> cuisineTree = new LinkedHashMap<>();
                    for (final CuisineDishModel cuisineDish : response) {
                        if (cuisineDish.categories != null) {
                            final List<SearchCondition> dishLs = new ArrayList<>();
                            final List<SearchCondition> cuisineLs = new ArrayList<>();
                            if (cuisineDish.categories.size() > 1) {
                                dishLs.add(new SearchCondition(cuisineDish.categoryGroupId,
                                                               cuisineDish.nameLangDict,
                                                               cuisineDish.searchKey, cuisineDish.type,
                                                               cuisineDish.sortOrder, dishLs,
                                                               true, cuisineDish.status));
                            }
                            // Each category becomes two separate SearchCondition objects, one per
                            // tree, each given the list it sits in.
                            for (final CuisineDishModel.CategoriesModel dish : cuisineDish.categories) {
                                if (dish != null) {
                                    dishLs.add(new SearchCondition(dish.categoryId, dish.nameLangDict,
                                                                   dish.searchKey, dish.categoryTypeId,
                                                                   dish.sortOrder, dishLs, false, dish.status));
                                    cuisineLs.add(new SearchCondition(dish.categoryId, dish.nameLangDict,
                                                                      dish.searchKey, dish.categoryTypeId,
                                                                      dish.sortOrder, cuisineLs, false, dish.status));
                                }
                            }

                            // As in the cuisine handler, a group with an empty but non-null
                            // categories list still gets a key, with an empty list.
                            dishTree.put(new SearchCondition(cuisineDish.categoryGroupId,
                                                             cuisineDish.nameLangDict,
                                                             cuisineDish.searchKey, cuisineDish.type,
                                                             cuisineDish.sortOrder, dishLs, false, cuisineDish.status), dishLs);
                            cuisineTree.put(new SearchCondition(cuisineDish.categoryGroupId,
                                                                cuisineDish.nameLangDict,
                                                                cuisineDish.searchKey, cuisineDish.type,
                                                                cuisineDish.sortOrder, cuisineLs, false, cuisineDish.status), cuisineLs);
                        }
                    }
                    // The region branch reads the field at response time; in global mode the dish
                    // tree goes to the unkeyed slot.
                    if (RegionMetaDataLoader.this.regionId >= 0) {
                        MetaDataStore.getStore().putDishesByRegion(RegionMetaDataLoader.this.regionId,
                                                                  dishTree);
                    } else {
                        MetaDataStore.getStore().storeDishes(dishTree);
                    }
                    MetaDataStore.getStore().setCuisineTree(cuisineTree);
                }
                // Consumes this request's count, so with cuisines, districts and landmarks also
                // settled the loading flag is cleared.
                checkAndNotify();
            }
        };
        MetaDataManager.getInstance().updateDishes(regionId, handler);
    }
}
