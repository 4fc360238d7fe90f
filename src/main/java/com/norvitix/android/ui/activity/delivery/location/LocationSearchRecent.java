/*
 * Keeps up to five recently chosen addresses per country id, both in an in-memory map and as a
 * JSON list in a private SharedPreferences file. The shared instance needs a non-null context on
 * some getInstance call before it is used. A country's list is read from preferences the first
 * time addLocation or getLocations touches it. Each accepted addition rewrites that country's
 * stored JSON, and clear empties the map and blanks every stored list.
 */
package com.norvitix.android.ui.activity.delivery.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.models.foodpanda.AddressModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import unnamed.StringUtils;

public class LocationSearchRecent {
    private static final String TAG = LocationSearchRecent.class.getSimpleName();
    private static final String SHARED_PREFERENCES_LOCATION_SEARCH_RECENT = ".SHARED_PREFERENCES_LOCATION_SEARCH_RECENT";
    /**
     * Per-country queues filled by initLocations, with the oldest entry at the head.
     */
    private final Map<Integer, Queue<AddressModel>> locations;
    private static final String SHARED_PREFERENCES_LOCATION_SEARCH_RECENT_HISTORY = "LOCATION_SEARCH_RECENT_HISTORY";
    /**
     * For countryId 7, String.format gives LOCATION_SEARCH_RECENT_HISTORY_7_KEY, which starts with
     * the prefix that clear() looks for.
     */
    private static final String SHARED_PREFERENCES_LOCATION_SEARCH_RECENT_HISTORY_KEY = SHARED_PREFERENCES_LOCATION_SEARCH_RECENT_HISTORY+"_%d_KEY";
    private SharedPreferences sharedPreferences;

    private static final LocationSearchRecent ourInstance = new LocationSearchRecent();

    /**
     * A null context skips init, so the preferences stay unopened until some call passes a
     * context.
     */
    public static LocationSearchRecent getInstance(Context context) {
        if(context != null) ourInstance.init(context);
        return ourInstance;
    }

    private LocationSearchRecent() {
        locations = new HashMap<>();
    }

    /**
     * Only the first context opens the file, whose name is the package name plus the suffix above.
     */
    private synchronized void init(Context context){
        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName()+SHARED_PREFERENCES_LOCATION_SEARCH_RECENT, Context.MODE_PRIVATE);
        }
    }

    public synchronized void addLocation(int countryId, AddressModel locationModel) {
        if(!locations.containsKey(countryId)){
            initLocations(countryId);
        }
        // Null models, and models equal to one already stored, are ignored.
        if(locationModel == null || locations.get(countryId).contains(locationModel)){
            return;
        }

        // skip models whose address matches one already stored
        boolean isContains = false;

        for(AddressModel temp : locations.get(countryId)){
            if(temp.formatted_address!=null && locationModel.formatted_address!=null
                    && locationModel.formatted_address.equals(temp.formatted_address)){
                isContains = true;
                break;
            }
        }

        // The second pass compares formattedAddress, a different field from formatted_address, so
        // a match on either field counts as a duplicate.
        if(!isContains){
            for(AddressModel temp : locations.get(countryId)){
                if(temp.formattedAddress!=null && locationModel.formattedAddress!=null
                        && locationModel.formattedAddress.equals(temp.formattedAddress)){
                    isContains = true;
                    break;
                }
            }
        }

        if(!isContains) {
            locations.get(countryId).add(locationModel);
            // keep at most 5 recent entries
            if (locations.get(countryId).size() > 5) {
                // Adding a sixth address makes the size 6, so poll drops the oldest head entry and
                // 5 remain.
                locations.get(countryId).poll();
            }

            // The whole list for the country is serialised and saved after every accepted
            // addition.
            String jsLocations = new Gson().toJson(locations.get(countryId));
            sharedPreferences.edit().putString(String.format(SHARED_PREFERENCES_LOCATION_SEARCH_RECENT_HISTORY_KEY, countryId), jsLocations).apply();
        }
    }

    public synchronized LinkedList<AddressModel> getLocations(int countryId) {
        if(!locations.containsKey(countryId)){
            initLocations(countryId);
        }
        // Returns a copy, so callers cannot change the cached queue.
        return new LinkedList<>(locations.get(countryId));
    }

    /**
     * Entries are cleared from memory and every stored history key is blanked.
     */
    public void clear() {
        locations.clear();
        Map<String, ?> prefs = sharedPreferences.getAll();
        for (String prefName : prefs.keySet()) {
            if (prefName.startsWith(SHARED_PREFERENCES_LOCATION_SEARCH_RECENT_HISTORY)) {
                // Keys are blanked, not removed, and initLocations reads an empty string as an
                // empty list.
                sharedPreferences.edit().putString(prefName, "").apply();
            }
        }
    }

    private void initLocations(int countryId){
        Gson gson = new Gson();
        try {
            String jsLocations = sharedPreferences.getString(String.format(SHARED_PREFERENCES_LOCATION_SEARCH_RECENT_HISTORY_KEY, countryId), "");
            if (!StringUtils.isEmpty(jsLocations)) {
                Type type = new TypeToken<LinkedList<AddressModel>>() {}.getType();
                LinkedList<AddressModel> temp = gson.fromJson(jsLocations, type);
                LinkedList<AddressModel> locationList = new LinkedList<>(temp);
                locations.put(countryId, locationList);
            } else{
                LinkedList<AddressModel> locationList = new LinkedList<>();
                locations.put(countryId, locationList);
            }
        } catch (Exception e) {
            LinkedList<AddressModel> locationList = new LinkedList<>();
            locations.put(countryId, locationList);
        }
    }
}
