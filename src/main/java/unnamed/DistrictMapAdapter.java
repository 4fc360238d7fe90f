/*
 * Serves an ExpandableListView from a LiveData map whose keys are the group rows and whose values
 * are their district rows, reading the current value on each call without observing it. Every
 * group or child access copies the key set into a new list and indexes it, so positions follow the
 * map's insertion order and each lookup costs time linear in the number of groups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.norvitix.android.network.models.DistrictModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The districts of the preferred-work-locations picker grouped under their district group (the
 * map's keys, in order). A tap on a district flips its isSelected and tells the listener.
 */
public class DistrictMapAdapter extends BaseExpandableListAdapter {
    private final LiveData<LinkedHashMap<DistrictModel, List<DistrictModel>>> districtMap;
    private final ListItemClickListener<DistrictModel> listener;
    private final LayoutInflater inflater;

    public DistrictMapAdapter(LiveData<LinkedHashMap<DistrictModel, List<DistrictModel>>> districtMap, ListItemClickListener<DistrictModel> listener, Context context) {
        this.districtMap = districtMap;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    private List<DistrictModel> groups() {
        LinkedHashMap<DistrictModel, List<DistrictModel>> map = districtMap == null ? null : districtMap.getValue();
        // A null LiveData or value gives no groups, so getGroupCount is 0 and no child lookup
        // follows.
        return map == null ? new ArrayList<>() : new ArrayList<>(map.keySet());
    }

    private List<DistrictModel> children(int groupPosition) {
        // Assumes the map is present, which holds whenever a valid group position exists; a group
        // mapped to null gets an empty list, while a real list is returned itself, not copied.
        List<DistrictModel> list = districtMap.getValue().get(groups().get(groupPosition));
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getGroupCount() {
        return groups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public DistrictModel getGroup(int groupPosition) {
        return groups().get(groupPosition);
    }

    @Override
    public DistrictModel getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not rely on them
        // across changes; child ids repeat in every group, for example 0 for each first child.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The platform group row's root is a TextView, which the cast needs.
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view).setText(getGroup(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        DistrictModel district = getChild(groupPosition, childPosition);
        ((CheckedTextView) view).setText(district.getName());
        ((CheckedTextView) view).setChecked(district.isSelected());
        // A new listener replaces a recycled view's old one on every bind and captures this bind's
        // district, so a reused view never toggles an earlier district.
        view.setOnClickListener(v -> {
            district.setSelected(!district.isSelected());
            // This adapter has no per-row notify, so the whole list is redrawn to show the new
            // tick.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onItemClicked(district);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
