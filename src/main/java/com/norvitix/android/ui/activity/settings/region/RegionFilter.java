/*
 * Filters grouped country lists by typed text and hands the result to a listener. performFiltering
 * runs on Filter's worker thread and walks every group. It keeps each country whose name in any
 * language contains the input, and it drops groups left with no match. Null or empty input returns
 * the list passed to the constructor itself, not a copy. publishResults runs on the UI thread and
 * passes the constraint text and the grouped list to OnPublishResultsListener, which decides how
 * to show them.
 */
package com.norvitix.android.ui.activity.settings.region;

import android.content.Context;
import android.widget.Filter;

import com.norvitix.android.network.manager.LogManager;
import com.norvitix.android.network.models.CountryModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.StringUtils;

public class RegionFilter extends Filter {
    private final static String TAG = RegionFilter.class.getSimpleName();
    private Context context;
    private OnPublishResultsListener listener;
    private final List<List<CountryModel>> allCountryModels;

    public RegionFilter(Context context, List<List<CountryModel>> allCountryModels, OnPublishResultsListener onPublishResultsListener) {
        this.context = context;
        this.listener = onPublishResultsListener;
        this.allCountryModels = allCountryModels;
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {

        FilterResults filterResults = new FilterResults();
        if (text != null && text.length() > 0) {
            String userInputStr = text.toString();
            LogManager.debug(TAG, "userInputStr=" + userInputStr);
            List resultAllCountryModels = new ArrayList<List<CountryModel>>();
            for (List<CountryModel> countryModels : allCountryModels) {
                List resultCountryModels = new ArrayList();
                for (CountryModel countryModel : countryModels) {
                    Iterator<String> it = countryModel.nameLangDict.keySet().iterator();
                    while (it.hasNext()) {
                        String languageKey = it.next();
                        String nameStr = countryModel.nameLangDict.get(languageKey);
                        // The contains check stops a country that matches in several languages
                        // from being added once per language. For example, input matching both its
                        // English and its German name still adds the country only once.
                        if (StringUtils.contains(nameStr, userInputStr) && !resultCountryModels.contains(countryModel)) {
                            resultCountryModels.add(countryModel);
                        }
                    }
                }
                // Groups with no match are left out, so group positions in the result do not line
                // up with those in the full list.
                if (resultCountryModels.size() > 0) {
                    resultAllCountryModels.add(resultCountryModels);
                }

            }

            LogManager.debug(TAG, "resultAllCountryModels=" + resultAllCountryModels);
            synchronized (this) {
                // count is the number of groups, not the number of countries.
                filterResults.count = resultAllCountryModels.size();
                filterResults.values = resultAllCountryModels;
            }
        } else {
            synchronized (this) {
                // With empty input the original list object is handed back, with count set to its
                // group count.
                filterResults.count = allCountryModels.size();
                filterResults.values = allCountryModels;
            }
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

        if (listener != null) {
            String keyWord = null;
            if (constraint != null) {
                keyWord = constraint.toString();
            }
            if (results != null) {
                // The cast holds because performFiltering only ever stores a
                // List<List<CountryModel>> in values.
                listener.onPublishResults(keyWord, (List<List<CountryModel>>) results.values);
            } else {
                listener.onPublishResults(keyWord, null);
            }
        }
    }

    /**
     * Receives the constraint as a string (null when none was given) and the grouped matches.
     */
    public interface OnPublishResultsListener {
        void onPublishResults(String constraint, List<List<CountryModel>> resultCountryModels);
    }
}
