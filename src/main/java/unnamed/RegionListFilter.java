/*
 * Narrows a list of country groups to the ones whose localized names contain the typed text,
 * keeping the grouping. performFiltering builds the new nested list off the UI thread, as the
 * Filter base class arranges. publishResults then hands that list and the query string to the
 * FilterListener given at construction. The source list is only read.
 */
package unnamed;

import android.content.Context;
import android.widget.Filter;

import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.models.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class RegionListFilter extends Filter {
    private static final String TAG = "RegionFilter";
    private final List<List<CountryModel>> countries;
    private Context context;
    private FilterListener listener;

    public RegionListFilter(Context context, List<List<CountryModel>> countries,
            FilterListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.countries = countries;
    }

    @Override
    protected FilterResults performFiltering(CharSequence userInput) {
        FilterResults filterResults = new FilterResults();
        // A null or empty query skips matching and returns the original list object itself, so the
        // listener gets every group.
        if (userInput != null && userInput.length() > 0) {
            String userInputStr = userInput.toString();
            LogManager.debug(TAG, "userInputStr=" + userInputStr);

            List<List<CountryModel>> resultAllCountryModels = new ArrayList<>();
            for (List<CountryModel> group : countries) {
                List<CountryModel> countryModelList = new ArrayList<>();
                for (CountryModel countryModel : group) {
                    // A country matches if any one of its language names contains the query; the
                    // contains check below stops it being added once per matching language.
                    for (String lang : countryModel.nameLangDict.keySet()) {
                        if (TextMatcher
                                .contains(countryModel.nameLangDict.get(lang),
                                        userInputStr)) {
                            if (!countryModelList
                                    .contains(countryModel)) {
                                countryModelList.add(countryModel);
                            }
                        }
                    }
                }
                // Groups with no match are dropped, so the result can hold fewer groups than the
                // source but never an empty one.
                if (countryModelList.size() > 0) {
                    resultAllCountryModels.add(countryModelList);
                }
            }
            LogManager.debug(TAG,
                    "resultAllCountryModels=" + resultAllCountryModels);

            synchronized (this) {
                // count is the number of surviving groups, not countries; for example, two groups
                // with three matches in total give 2.
                filterResults.count = resultAllCountryModels.size();
                filterResults.values = resultAllCountryModels;
            }
        } else {
            synchronized (this) {
                filterResults.count = countries.size();
                filterResults.values = countries;
            }
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint,
            FilterResults results) {
        if (listener != null) {
            String filterString = constraint != null
                    ? constraint.toString() : null;
            // With no listener the results are discarded; a null results object is passed on as
            // null data rather than cast.
            if (results != null) {
                listener.onFilterResults(filterString,
                        (List<List<CountryModel>>) results.values);
            } else {
                listener.onFilterResults(filterString, null);
            }
        }
    }

    public interface FilterListener {

        void onFilterResults(String filterString,
                List<List<CountryModel>> data);

    }


}
