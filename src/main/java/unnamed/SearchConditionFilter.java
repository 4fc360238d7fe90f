/*
 * Filters search conditions by typed text for one list mode, on top of Android's Filter. The
 * constructor fetches from AdvancedSearchManager only the map that the mode needs.
 * performFiltering walks that map off the UI thread and collects every condition whose name
 * matches, and publishResults hands the list to the FilterListener. In District, Cuisine and Dish
 * modes the map goes from a group to a flat list. In Landmark and Default modes it goes from
 * landmark to district to regions, and regions are matched rather than their district.
 */
package unnamed;

import android.widget.Filter;

import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.AdvancedSearchManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchConditionFilter  extends Filter {


    private FilterListener listener;
    private Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> landmarkMap;
    private Map<SearchCondition,List<SearchCondition>> districtMap;
    private Map<SearchCondition,List<SearchCondition>> cuisineMap;
    private Map<SearchCondition,List<SearchCondition>> dishMap;

    private AdvancedSearchExpandableListModeEnum mode;


    public SearchConditionFilter(AdvancedSearchExpandableListModeEnum mode, FilterListener listener){
        this.listener = listener;
        this.mode = mode;

        // The maps not chosen stay null, so performFiltering must switch on this same mode to
        // reach the loaded map.
        switch (mode){
            case Landmark:
            case Default:
                this.landmarkMap = AdvancedSearchManager.getInstance().getLandmarkMap();
                break;
            case District:
                this.districtMap = AdvancedSearchManager.getInstance().getDistrictMap();
                break;
            case Cuisine:
                this.cuisineMap = AdvancedSearchManager.getInstance().getCuisineMap();
                break;
            case Dish:
                this.dishMap = AdvancedSearchManager.getInstance().getDishMap();
                break;
        }
    }


    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null or empty constraint skips filtering and returns null, which publishResults turns
        // into a null list.
        if (constraint != null && constraint.length() > 0) {
            // Trimming and lowercasing make the match ignore case and outer spaces: for example "
            // Sushi " becomes "sushi" and matches a name "Sushi Bar".
            String constraintStr = constraint.toString().trim().toLowerCase();

            List<SearchCondition> values = new ArrayList<>();
            FilterResults results = new FilterResults();

            switch (mode){
                case District:
                    // A condition listed under two keys is checked, and may be added, once per
                    // listing.
                    for(SearchCondition Landmark : districtMap.keySet()){
                        for(int j = 0; j < districtMap.get(Landmark).size() ; j++) {
                            SearchCondition district = districtMap.get(Landmark).get(j);
                            // name maps keys to texts; a condition matches when any of its texts
                            // contains the constraint, and the break adds it only once even if
                            // several texts match.
                            for(String key: district.name.keySet()){
                                if(district.name.get(key).toLowerCase().contains(constraintStr)){
                                    values.add(district);
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case Cuisine:
                    for(SearchCondition Landmark : cuisineMap.keySet()){
                        for(int j = 0; j < cuisineMap.get(Landmark).size() ; j++) {
                            SearchCondition district = cuisineMap.get(Landmark).get(j);

                            for(String key: district.name.keySet()){
                                if(district.name.get(key).toLowerCase().contains(constraintStr)){
                                    values.add(district);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case Dish:
                    for(SearchCondition landmark : dishMap.keySet()){
                        for(int j = 0; j < dishMap.get(landmark).size() ; j++) {
                            SearchCondition district = dishMap.get(landmark).get(j);
                            for(String key: district.name.keySet()){
                                if(district.name.get(key).toLowerCase().contains(constraintStr)){
                                    values.add(district);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case Default:
                case Landmark:
                    for(SearchCondition landmark : landmarkMap.keySet()){
                        // This local map holds the districts of one landmark with their regions;
                        // it hides the field of the same name.
                        Map<SearchCondition, List<SearchCondition>> districtMap = landmarkMap.get(landmark);
                        for(SearchCondition districtsc : districtMap.keySet()){
                            // A district without regions is matched itself.
                            if(districtMap.get(districtsc).size() == 0){
                                 for(String key: districtsc.name.keySet()){
                                     if(districtsc.name.get(key).toLowerCase().contains(constraintStr)){
                                         values.add(districtsc);
                                         break;
                                     }
                                 }


                            }
                            // Runs for every district; an empty region list adds nothing here, so
                            // only the check above matches a district itself.
                            for(SearchCondition regionSC : districtMap.get(districtsc)){
                                    for(String key: regionSC.name.keySet()){
                                        if(regionSC.name.get(key).toLowerCase().contains(constraintStr)){
                                            values.add(regionSC);
                                            break;
                                        }
                                    }
                            }

                        }
                    }
                    break;
            }

            synchronized (this) {
                results.count = values.size();
                results.values = values;


                return results;
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread with whatever performFiltering returned, and passes nulls through when
     * the constraint or the results are absent.
     */
    @Override
    protected void publishResults(CharSequence constrait, FilterResults results) {
        String constraint = null;
        List<SearchCondition> result = null;
        if (constrait != null) {
            constraint = constrait.toString();
        }
        if (results != null) {
            result = (List<SearchCondition>) results.values;
        }
        listener.onFilterResults(constraint, result);
    }

    public static interface FilterListener {
        void onFilterResults(String constraint, List<SearchCondition> results);
    }
}
