/*
 * Adapts a list of region groups, plus a map from each group to its child regions, into rows for
 * an expandable list. Group rows get their title through RegionManager by region id. Child rows
 * read the title from the child model's own name dictionary, and both use a key taken from a
 * string resource. Any row whose region id equals the selected id gets the highlight color and a
 * visible check box. Groups without children are drawn like pickable leaf rows, while groups with
 * children become plain gray headers. Several lookups clamp an out-of-range group position to the
 * last group.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.belritec.util.Log;

import java.util.List;
import java.util.Map;

public class SignConfig extends BaseExpandableListAdapter {
    /**
     * Group order defines group positions, and each group object is also the key into the children
     * map.
     */
    private List<CountryModel> groups;
    private Map<CountryModel, List<CountryModel>> childrenByGroup;
    /**
     * Region id compared against each row's region id to decide highlight and check box.
     */
    private int selectedRegionId;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildModel(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions double as ids, so an id only identifies a row until the lists change.
        return (long) childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupModel(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the list view that these position-based ids do not survive data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public SignConfig(List<CountryModel> groups, Map<CountryModel, List<CountryModel>> childrenByGroup, int selectedRegionId) {
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.selectedRegionId = selectedRegionId;
    }

    /**
     * Returns null when the map or list is null, the group index is past the list, the group entry
     * is null, the child list is empty, or the child index is past its end. For example, with
     * three children, child position 3 gives null.
     */
    public CountryModel getChildModel(int groupPosition, int childPosition) {
        int childSize;
        if (this.childrenByGroup != null) {
            List<CountryModel> list = this.groups;
            if (list != null && groupPosition < list.size() && this.groups.get(groupPosition) != null && !this.childrenByGroup.get(this.groups.get(groupPosition)).isEmpty()) {
                childSize = this.childrenByGroup.get(this.groups.get(groupPosition)).size();
                if (childPosition >= childSize) {
                    return null;
                }
                return this.childrenByGroup.get(this.groups.get(groupPosition)).get(childPosition);
            }
        }
        return null;
    }

    public CountryModel getGroupModel(int groupPosition) {
        // Clamps by the map's size rather than the list's size: with four map entries, position 6
        // becomes 3.
        if (this.childrenByGroup != null && groupPosition >= this.childrenByGroup.size()) {
            groupPosition = this.childrenByGroup.size() - 1;
        }
        if (this.groups == null) {
            return null;
        }
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups != null ? this.groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (this.groups == null) {
            return 0;
        }
        // Clamps to the last group, so with two groups, position 5 counts the children of group 1.
        if (groupPosition >= this.groups.size()) {
            groupPosition = this.groups.size() - 1;
        }
        return this.childrenByGroup.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (groupPosition >= this.groups.size()) {
            groupPosition = this.groups.size() - 1;
        }
        View groupContent;
        if (convertView == null) {
            groupContent = LayoutInflater.from(context).inflate(com.norvitix.android.R.layout.active_group_region_item, null);
        } else {
            groupContent = convertView;
        }
        TextView textViewTitle = (TextView) groupContent.findViewById(com.norvitix.android.R.id.text_view_title);
        CountryModel regionModel = getGroupModel(groupPosition);
        try {
            // Any failure in the region lookup is logged instead of thrown, so the row still
            // renders, keeping its inflated or recycled title.
            textViewTitle.setText(RegionManager.getInstance(context).getRegion(regionModel.regionId).nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)));
        } catch (Exception e) {
            Log.e("Error", e);
        }
        // A childless group acts as a selectable region itself, so it gets the leaf styling and
        // its own check box.
        if (getChildrenCount(groupPosition) == 0) {
            // minimum row height resolved from the given size for the context
            groupContent.setMinimumHeight(((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(55)}, -1099337556, 1099337559, 55)).intValue());
            groupContent.setBackgroundColor(groupContent.getContext().getResources().getColor(com.norvitix.mpsdk.R.color.w));
            // Reads regionModel without a null check, so this branch assumes getGroupModel found a
            // group.
            if (regionModel.regionId == this.selectedRegionId) {
                textViewTitle.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o));
                groupContent.findViewById(com.norvitix.android.R.id.check_box).setVisibility(View.VISIBLE);
            } else {
                textViewTitle.setTextColor(groupContent.getContext().getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                groupContent.findViewById(com.norvitix.android.R.id.check_box).setVisibility(View.GONE);
            }
        } else {
            // Headers with children are never shown as selected, so the check box is hidden and
            // the normal text color restored on recycled views.
            textViewTitle.setTextColor(groupContent.getContext().getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
            groupContent.findViewById(com.norvitix.android.R.id.check_box).setVisibility(View.GONE);
            groupContent.setMinimumHeight(((Integer) CommonUtils.dispatch(new Object[]{context, Integer.valueOf(35)}, -1099337556, 1099337559, 35)).intValue());
            groupContent.requestLayout();
            groupContent.setBackgroundColor(context.getResources().getColor(com.norvitix.mpsdk.R.color.gy));
        }
        // Clears any click listener on header views, so taps reach the expandable list's own group
        // handling.
        if (getChildrenCount(groupPosition) > 0) {
            groupContent.setOnClickListener(null);
        }
        return groupContent;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // Applies the same clamp to the group position before the child lookup, which itself
        // returns null for bad positions.
        CountryModel rootRegionModel = getChildModel(groupPosition >= this.groups.size() ? this.groups.size() - 1 : groupPosition, childPosition);
        View view = convertView;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(com.norvitix.android.R.layout.active_child_region_item, null);
        }
        TextView textViewTitle = (TextView) view.findViewById(com.norvitix.android.R.id.text_view_title);
        if (rootRegionModel != null) {
            textViewTitle.setText(rootRegionModel.nameLangDict.get(context.getString(com.norvitix.android.R.string.name_lang_dict_key)));
            if (rootRegionModel.regionId == this.selectedRegionId) {
                textViewTitle.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o));
                view.findViewById(com.norvitix.android.R.id.check_box).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(com.norvitix.android.R.id.check_box).setVisibility(View.GONE);
                textViewTitle.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
            }
        } else {
            // Blanks the title so a recycled row does not keep showing another region's name.
            textViewTitle.setText("");
        }
        return view;
    }
}
