/*
 * Shows a two-level expandable list of countries in which each group's child list comes from a map
 * keyed by the group model itself. The entry whose regionId equals the regionId given at
 * construction is drawn in blue with its check image shown. A group with no children is styled as
 * a selectable row, 55dp tall on a light background. A group with children is styled as a 35dp
 * tinted header. Group and child ids are plain positions, so hasStableIds reports false.
 */
package com.norvitix.android.ui.activity.profile.countrySwitch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.CountryModel;

import java.util.List;
import java.util.Map;

import com.norvitix.android.manager.RegionManager;
import unnamed.CommonUtils;

public class ActiviteRegionAdapter extends BaseExpandableListAdapter {

    /**
     * Group rows in display order. Each entry is also the key used to look up that group's
     * children in childCountryModelListMap.
     */
    private List<CountryModel> groupCountryList;
    private Map<CountryModel, List<CountryModel>> childCountryModelListMap;
    /**
     * Region id of the current selection, compared against the regionId of both groups and
     * children when their views are built.
     */
    private int regionId = 0;

    public ActiviteRegionAdapter(List<CountryModel> groupCountryList, Map<CountryModel, List<CountryModel>> childCountryModelListMap, int regionId) {
        super();
        this.groupCountryList = groupCountryList;
        this.childCountryModelListMap = childCountryModelListMap;
        this.regionId = regionId;
    }

    /**
     * Returns null instead of throwing when either collection is null, the group index is past the
     * end, the group entry is null, its child list is empty or indexChild is past the end. For
     * example, with 3 children in group 1, getChild(1, 3) gives null.
     */
    @Override
    public CountryModel getChild(int indexGroup, int indexChild) {
        if (childCountryModelListMap != null && groupCountryList != null
                && indexGroup < groupCountryList.size() && groupCountryList.get(indexGroup) != null
                && !childCountryModelListMap.get(groupCountryList.get(indexGroup)).isEmpty()
                && indexChild < childCountryModelListMap.get(groupCountryList.get(indexGroup)).size()) {
            return childCountryModelListMap.get(groupCountryList.get(indexGroup)).get(indexChild);
        } else {
            return null;
        }
    }

    /**
     * Ids are only positions, which matches hasStableIds returning false.
     */
    @Override
    public long getChildId(int indexGroup, int indexChild) {
        return indexChild;
    }

    /**
     * An index at or beyond the map's size is moved to size minus one before groupCountryList is
     * read. A null group list gives null.
     */
    @Override
    public CountryModel getGroup(int indexGroup) {
        if (childCountryModelListMap != null && indexGroup >= childCountryModelListMap.size()) {
            indexGroup = childCountryModelListMap.size() - 1;
        }
        if (groupCountryList == null) {
            return null;
        }
        return groupCountryList.get(indexGroup);
    }

    @Override
    public int getGroupCount() {
        return groupCountryList != null ? groupCountryList.size() : 0;
    }

    /**
     * Clamps an out-of-range group index to the last group before counting. For example, with 4
     * groups, index 6 reads group 3.
     */
    @Override
    public int getChildrenCount(int indexGroup) {
        if (groupCountryList == null) {
            return 0;
        }
        if (indexGroup >= groupCountryList.size()) {
            indexGroup = groupCountryList.size() - 1;
        }
        return childCountryModelListMap.get(groupCountryList.get(indexGroup)).size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Reuses convertView when one is given, and otherwise inflates the group layout without
     * attaching it to the parent.
     */
    @Override
    public View getGroupView(int indexGroup, boolean expanded, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        if (indexGroup >= groupCountryList.size()) {
            indexGroup = groupCountryList.size() - 1;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_country_switch_group_item, null);
        }
        final TextView nameTextView = (TextView) convertView.findViewById(R.id.name_text);
        CountryModel groupCountry = getGroup(indexGroup);
        // The label comes from RegionManager's country for the group's regionId, read from
        // nameLangDict with the localized name_lang_dict_key string as key. Any exception is
        // printed, and the text keeps what the reused view already held.
        try {
            nameTextView.setText(RegionManager.getInstance(context).getCountry(groupCountry.regionId).nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The child count decides the styling. At zero the group acts as a choosable entry with
        // the selection check. Otherwise it is a header that never shows the check.
        final int childCount = getChildrenCount(indexGroup);
        if (childCount == 0) {
            convertView.setMinimumHeight(CommonUtils.dpToPx(context, 55));
            convertView.setBackgroundColor(convertView.getContext().getResources().getColor(R.color.color_f8f7f7));
            if (groupCountry.regionId == regionId) {
                nameTextView.setTextColor(context.getResources().getColorStateList(R.color.snow_blue));
                convertView.findViewById(R.id.check_image).setVisibility(View.VISIBLE);
            } else {
                nameTextView.setTextColor(convertView.getContext().getResources().getColorStateList(R.color.black));
                convertView.findViewById(R.id.check_image).setVisibility(View.GONE);
            }
        } else {
            nameTextView.setTextColor(convertView.getContext().getResources().getColorStateList(R.color.black));
            convertView.findViewById(R.id.check_image).setVisibility(View.GONE);
            convertView.setMinimumHeight(CommonUtils.dpToPx(context, 35));
            convertView.requestLayout();
            convertView.setBackgroundColor(context.getResources().getColor(R.color.snow_blue_10));
        }
        // Header groups drop any click listener a reused view may still carry.
        if (childCount > 0) {
            convertView.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public View getChildView(int indexGroup, int indexChild, boolean isLastChild, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        if (indexGroup >= groupCountryList.size()) {
            indexGroup = groupCountryList.size() - 1;
        }
        // A null child, such as for an out-of-range index, only clears the text below. Text colour
        // and check image keep their previous state.
        CountryModel mChildItem = getChild(indexGroup, indexChild);
        if (convertView == null) {
            final LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_country_switch_item, null);
        }
        final TextView nameTextView = (TextView) convertView.findViewById(R.id.name_text);
        if (mChildItem != null) {
            nameTextView.setText(mChildItem.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));
            if (mChildItem.regionId == regionId) {
                nameTextView.setTextColor(context.getResources().getColorStateList(R.color.snow_blue));
                convertView.findViewById(R.id.check_image).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.check_image).setVisibility(View.GONE);
                nameTextView.setTextColor(context.getResources().getColorStateList(R.color.black));
            }
        } else {
            nameTextView.setText("");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

}
