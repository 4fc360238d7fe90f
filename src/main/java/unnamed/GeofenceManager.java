package unnamed;

import android.content.Context;

import com.norvitix.android.network.models.PoiModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The table-map geofences (no file of the first commit holds it; written from its callers in
 * service/): TableMapService hands it the region of the device's fix inside a booking window,
 * ScheduleTaskService and TableMapService stop it outside one, and GeofenceService asks it for the
 * restaurants behind the fences that fired. No file says which restaurants are fenced, so none
 * is: the region is kept and the lookups find the restaurants it holds (none).
 */
public class GeofenceManager {
    private static GeofenceManager instance;

    private int currentRegion = -1;
    private final Map<Integer, PoiModel> fencedPois = new LinkedHashMap<>();

    public static synchronized GeofenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new GeofenceManager();
        }
        return instance;
    }

    /**
     * A new region drops the fences of the one before.
     */
    public synchronized void setCurrentRegion(int regionId) {
        if (regionId != currentRegion) {
            fencedPois.clear();
            currentRegion = regionId;
        }
    }

    public synchronized void stopMonitoring() {
        fencedPois.clear();
        currentRegion = -1;
    }

    public synchronized List<PoiModel> getPoisByIds(List<Integer> poiIds) {
        List<PoiModel> pois = new ArrayList<>();
        for (Integer poiId : poiIds) {
            PoiModel poi = fencedPois.get(poiId);
            if (poi != null) {
                pois.add(poi);
            }
        }
        return pois;
    }

    public synchronized List<String> getPoiNames(List<Integer> poiIds) {
        List<String> names = new ArrayList<>();
        for (PoiModel poi : getPoisByIds(poiIds)) {
            names.add(poi.name);
        }
        return names;
    }
}
