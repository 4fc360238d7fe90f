/*
 * Backs an expandable list of country groups for picking a region and marks the chosen region with
 * a check drawable. Groups come from RegionManager at construction. A group with one country is
 * drawn as a plain header that carries the check itself. A larger group shows a caret and lists
 * its countries as child rows. The RegionFilter built here keeps the construction-time list, and
 * regionId holds the current choice; -1 makes child rows fall back to the region stored in the
 * setting manager.
 */
package com.norvitix.android.ui.activity.settings.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;

import java.util.List;

import com.norvitix.android.manager.RegionManager;

public class RegionListAdapter extends BaseExpandableListAdapter implements Filterable {

    /**
     * The groups currently shown. setAllCountryModels replaces this whole list, while the filter
     * keeps its own reference from construction.
     */
    private List<List<CountryModel>> allCountryModels;

    private Context context;

    /**
     * Region to mark as selected; both row views compare it with CountryModel.regionId.
     */
    private int regionId = 0;
    private final RegionFilter filter;

    public RegionListAdapter(Context context, int regionId, RegionFilter.OnPublishResultsListener onPublishResultsListener) {
        this.context = context;
        allCountryModels = RegionManager.getInstance(context).getCountryGroups();
        // The filter gets the construction-time list, so every filter run searches that list
        // rather than whatever is currently shown.
        filter = new RegionFilter(context, allCountryModels, onPublishResultsListener);
        this.regionId = regionId;
    }

    public List<List<CountryModel>> getAllCountryModels() {
        return allCountryModels;
    }

    /**
     * Replaces the shown groups without touching the filter's list, then redraws.
     */
    public void setAllCountryModels(List<List<CountryModel>> allCountryModels) {
        this.allCountryModels = allCountryModels;
        this.notifyDataSetChanged();
    }

    /**
     * Changes which region is checked and redraws the visible rows.
     */
    public void updateSelectByRegionId(int regionId) {
        this.regionId = regionId;
        this.notifyDataSetChanged();
    }

    @Override
    public CountryModel getChild(int groupPosition, int childPosititon) {
        // Bounds checks on both levels return null instead of throwing. getGroupView relies on
        // that null to spot an empty group.
        if (allCountryModels != null && allCountryModels.size() > groupPosition && allCountryModels.get(groupPosition) != null
                && allCountryModels.get(groupPosition).size() > childPosititon) {
            return this.allCountryModels.get(groupPosition).get(childPosititon);
        } else {
            return null;
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public List<CountryModel> getGroup(int groupPosition) {
        // Out-of-range positions are clamped to the last group; for example, position 5 with 3
        // groups reads group 2.
        if (groupPosition >= allCountryModels.size()) {
            groupPosition = allCountryModels.size() - 1;
        }
        return this.allCountryModels.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.allCountryModels != null ? this.allCountryModels.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition >= allCountryModels.size()) {
            groupPosition = allCountryModels.size() - 1;
        }
        // A one-country group reports zero children, so it acts as a single selectable header row.
        // Groups of sizes 1 and 4 report 0 and 4 children.
        if (allCountryModels.get(groupPosition) != null && allCountryModels.get(groupPosition).size() > 1) {
            return allCountryModels.get(groupPosition).size();
        } else {
            return 0;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change whenever setAllCountryModels swaps the list, so
        // they are not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (groupPosition >= allCountryModels.size()) {
            groupPosition = allCountryModels.size() - 1;
        }
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_region_header, null);
        }

        TextView textView = (TextView) view
                .findViewById(R.id.tv_title);

        // A one-country header shows that country's name under the name_lang_dict_key language. A
        // larger group is named by RegionManager from its first child's country code.
        String countryName = "";
        // An empty group gives a null first child and leaves the header text blank.
        if (getChild(groupPosition, 0) != null) {
            if (getChildrenCount(groupPosition) == 0) {
                countryName = getChild(groupPosition, 0).nameLangDict.get(context.getString(R.string.name_lang_dict_key));
            } else {
                String countryCode = getChild(groupPosition, 0).countryCode;
                countryName = RegionManager.getInstance(context)
                        .getCountryName(countryCode);
            }
        }


        textView.setText(countryName);
        //group
        if (getChildrenCount(groupPosition) == 0) {
            // A one-country header shows the check mark itself because it has no child rows to
            // carry it.
            if (getChild(groupPosition, 0) != null && getChild(groupPosition, 0).regionId == this.regionId) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context.getResources().getDrawable(R.mipmap.settings_btn_selected),
                        null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            // A multi-country header shows a caret that follows the expanded state instead of a
            // check mark.
            int drawableId = isExpanded ? R.drawable.caret_up
                    : R.drawable.caret_down;
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context.getResources().getDrawable(drawableId),
                    null);
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View view, ViewGroup parent) {

        if (groupPosition >= allCountryModels.size()) {
            groupPosition = allCountryModels.size() - 1;
        }
        final CountryModel countryModel = getChild(groupPosition, childPosition);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_region_list, null);
        }


        TextView textView = (TextView) view
                .findViewById(R.id.tv_title);
        // The row title is the country name stored under the language key from the
        // name_lang_dict_key string resource.
        textView.setText(countryModel.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));

        // With a concrete regionId, only rows of that region are checked.
        if (this.regionId != -1) {
            if (countryModel.regionId == this.regionId) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context.getResources().getDrawable(R.mipmap.settings_btn_selected),
                        null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null);
            }

        } else {
            // With regionId -1, a row is checked when it matches the region stored in the
            // application's setting manager. The second test compares against -1, so it only
            // matters for a country whose regionId is -1.
            if (countryModel.regionId == ((NorviTixApplication) context.getApplicationContext()).getSettingManager().getRegionId()
                    || countryModel.regionId == this.regionId) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        context.getResources().getDrawable(R.mipmap.settings_btn_selected),
                        null);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null);
            }

        }


        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be tapped.
        return true;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
