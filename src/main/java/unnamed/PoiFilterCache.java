/*
 * Keeps one process-wide pair of lists, POIs and filter bar options, in a lazily created
 * singleton; getInstance locks the class so concurrent first calls share one instance. Setters
 * keep the caller's list object, and getters return it as is.
 */
package unnamed;

import com.norvitix.android.network.models.FilterBarOptionModel;
import com.norvitix.android.network.models.PoiModel;

import java.util.List;

public class PoiFilterCache {

    private static PoiFilterCache instance;
    private List<PoiModel> pois;
    private List<FilterBarOptionModel> filterOptions;

    private PoiFilterCache() {
    }

    public static PoiFilterCache getInstance() {
        synchronized (PoiFilterCache.class) {
            if (instance == null) {
                instance = new PoiFilterCache();
            }
            return instance;
        }
    }

    public List<PoiModel> getPois() {
        return pois;
    }

    public void setPois(List<PoiModel> pois) {
        this.pois = pois;
    }

    public List<FilterBarOptionModel> getFilterOptions() {
        return filterOptions;
    }

    public void setFilterOptions(List<FilterBarOptionModel> filterOptions) {
        this.filterOptions = filterOptions;
    }

    /**
     * Empties the stored lists in place, so callers holding them see them empty; a null list is
     * skipped.
     */
    public void clear() {
        if (pois != null) {
            pois.clear();
        }

        if (filterOptions != null) {
            filterOptions.clear();
        }
    }
}
