/*
 * Keeps, per integer id, up to five recent addresses, persisted as Gson JSON in private
 * SharedPreferences and cached in memory. All access goes through one shared instance and locks on
 * it. A history is loaded from preferences the first time its id is used, then changed in memory
 * and written back in full. getInstance must have been called with a non-null Context before any
 * history method, because prefs is null until then.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.models.foodpanda.AddressModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class Validator{

    private SharedPreferences prefs;
    private static final Validator INSTANCE = new Validator();
    /**
     * The preferences file name is the app's package name followed by this suffix.
     */
    private static final String PREFS_SUFFIX = ".SHARED_PREFERENCES_LOCATION_SEARCH_RECENT";
    /**
     * Filled lazily per id. Each queue holds the oldest address at its head.
     */
    private final Map<Integer, Queue<AddressModel>> histories = new HashMap<>();
    private static final String HISTORY_PREFIX = "LOCATION_SEARCH_RECENT_HISTORY";
    /**
     * For example, id 7 gives the key LOCATION_SEARCH_RECENT_HISTORY_7_KEY.
     */
    private static final String HISTORY_KEY_FORMAT = HISTORY_PREFIX + "_%d_KEY";

    private Validator(){}

    public static Validator getInstance(Context context){
        if(context != null){
            INSTANCE.initPrefs(context);
        }

        return INSTANCE;
    }

    private void initPrefs(Context context){
        synchronized(this){
            // Only the first Context is used, and later calls keep the existing preferences.
            if(prefs == null){
                String key = context.getPackageName() + PREFS_SUFFIX;
                prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
            }
        }
    }

    public void addAddress(int restId, AddressModel address){
        synchronized(this){
            if(!histories.containsKey(restId)) loadHistory(restId);

            // A null address, or one already in the list by equals, is ignored.
            if(address != null && !histories.get(restId).contains(address)){
                boolean same = false;
                // An address also counts as a duplicate when either of its two address fields
                // matches a stored one. Null fields never match.
                for(AddressModel a : histories.get(restId))
                    if(a.formatted_address != null && address.formatted_address != null && address.formatted_address.equals(a.formatted_address)){
                        same = true;
                        break;
                    }
                if(!same){
                    for(AddressModel a : histories.get(restId))
                        if(a.formattedAddress != null && address.formattedAddress != null && address.formattedAddress.equals(a.formattedAddress)){
                            same = true;
                            break;
                        }
                }

                if(!same){
                    histories.get(restId).add(address);
                    // When a sixth address is added, poll drops the oldest, so the limit stays at
                    // five.
                    if(histories.get(restId).size() > 5) histories.get(restId).poll();
                    // The whole list is serialized again and overwrites the stored JSON for this
                    // id.
                    String json = new Gson().toJson(histories.get(restId));
                    String key = String.format(HISTORY_KEY_FORMAT, restId);
                    prefs.edit().putString(key, json).apply();
                }
            }
        }
    }

    public LinkedList<AddressModel> getHistory(int restId){
        synchronized(this){
            if(!histories.containsKey(restId)) loadHistory(restId);
            // Returns a copy, so callers cannot change the cached queue.
            return new LinkedList<>(histories.get(restId));
        }
    }

    /**
     * The histories belong to the signed-in account, so the login and logout flows clear them.
     */
    public synchronized void clearHistory(){
        // Emptying the cache makes the next access reload from preferences, which now hold empty
        // strings.
        histories.clear();
        Map<String, ?> all = prefs.getAll();
        for(String key : all.keySet()){
            // Keys are overwritten with an empty string rather than removed, and loadHistory reads
            // a blank value as an empty list.
            if(key.startsWith(HISTORY_PREFIX)) prefs.edit().putString(key, "").apply();
        }
    }

    /**
     * Any failure to read or parse the stored JSON, including a null parse result, leaves an empty
     * history for the id.
     */
    @SuppressWarnings("unchecked") private void loadHistory(int restId){
        Gson gson = new Gson();
        try{
            String s = prefs.getString(String.format(HISTORY_KEY_FORMAT, restId), "");

            if(!s.trim().isEmpty()){
                LinkedList<AddressModel> list = gson.fromJson(s, new TypeToken<LinkedList<AddressModel>>(){}.getType());
                LinkedList<AddressModel> queue = new LinkedList<>(list);
                histories.put(restId, queue);
            }else histories.put(restId, new LinkedList<>());
        }catch(Exception e){
            histories.put(restId, new LinkedList<>());
        }
    }
}
