/*
 * Backs an expandable list of countries grouped by region and loaded from RegionManager, with each
 * inner list forming one group. A group with a single entry shows only a header that can itself be
 * ticked, while larger groups expand into one row per entry. selectedRegionId decides which row is
 * ticked and coloured; at -1, child rows fall back to the application's current region id.
 * Filtering is delegated to a RegionListFilter, and the setters swap state and call
 * notifyDataSetChanged so the list redraws.
 */
package unnamed;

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
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;

import java.util.List;

public class RegionListAdapter extends BaseExpandableListAdapter implements Filterable {

    private Context context;
    /**
     * Id of the ticked region; -1 switches child rows to the application's current region.
     */
    private int selectedRegionId = 0;
    private List<List<CountryModel>> regionGroups;

    private final RegionListFilter filter;

    public RegionListAdapter(Context context, int selectedRegionId, RegionListFilter.Listener listener) {
        this.context = context;
        this.regionGroups = RegionManager.getInstance(context).getCountries();
        // The filter gets the groups as loaded here; setRegionGroups later replaces only this
        // adapter's field.
        this.filter = new RegionListFilter(context, this.regionGroups, listener);
        this.selectedRegionId = selectedRegionId;
    }

    public List<List<CountryModel>> getRegionGroups() {
        return regionGroups;
    }

    public void setRegionGroups(List<List<CountryModel>> regionGroups) {
        this.regionGroups = regionGroups;
        notifyDataSetChanged();
    }

    public void setSelectedRegionId(int selectedRegionId) {
        this.selectedRegionId = selectedRegionId;
        notifyDataSetChanged();
    }

    public CountryModel getChildItem(int groupPosition, int childPosition) {
        // A too-large or null group, or a too-large child index, yields null instead of throwing;
        // e.g. group 2 of a two-group list gives null.
        if (regionGroups != null && regionGroups.size() > groupPosition
                && regionGroups.get(groupPosition) != null
                && regionGroups.get(groupPosition).size() > childPosition) {
            return regionGroups.get(groupPosition).get(childPosition);
        }
        return null;
    }

    public List<CountryModel> getGroupList(int groupPosition) {

        int position = groupPosition;
        // Positions past the end clamp to the last group, e.g. position 5 with 3 groups reads
        // group 2; getChildrenCount, getGroupView and getChildView clamp the same way.
        if (position >= regionGroups.size()) {
            position = regionGroups.size() - 1;
        }
        return regionGroups.get(position);
    }

    @Override
    public int getGroupCount() {
        return regionGroups != null ? regionGroups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        int position = groupPosition;
        if (position >= regionGroups.size()) {
            position = regionGroups.size() - 1;
        }
        // A group of one entry reports 0 children, so it appears as a header only; group sizes [1,
        // 3] give 0 and 3.
        return (regionGroups.get(position) != null && regionGroups.get(position).size() > 1) ? regionGroups.get(position).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupList(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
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

        int position = groupPosition;
        if (position >= regionGroups.size()) {
            position = regionGroups.size() - 1;
        }
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            row = inflater.inflate(R.layout.region_header_listitem, null);
        }
        TextView headTitle = row.findViewById(R.id.text_view_title);
        String title = "";
        // The group's first entry stands for the whole group; the title stays empty when that
        // entry is missing.
        CountryModel model = getChildItem(position, 0);
        if (model != null) {
            if (getChildrenCount(position) == 0) {
                // The map key is read from a string resource, so the name shown depends on that
                // resource.
                title = model.nameLangDict.get(context.getString(R.string.name_lang_dict_key));
            } else {
                // groups with several entries are titled by their country
                String regionCode = model.countryCode;
                title = RegionManager.getInstance(context).getRegionName(regionCode);
            }
        }

        headTitle.setText(title);
        if (getChildrenCount(position) == 0) { // single-entry group: the header itself is selectable
            // Header selection compares with selectedRegionId only, without the current-region
            // fallback that child rows use.
            if (model != null && model.regionId == this.selectedRegionId) {
                headTitle.setTextColor(headTitle.getResources().getColor(com.norvitix.mpsdk.R.color.o));
                headTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.list_filter_check), null);
            } else {
                headTitle.setTextColor(headTitle.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                headTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            // Expandable headers are never ticked; only the trailing drawable switches with the
            // expanded state.
            if (isExpanded) {
                headTitle.setTextColor(headTitle.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                headTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.sr1_closed_restaurant_hide), null);
            } else {
                headTitle.setTextColor(headTitle.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                headTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.sr1_closed_restaurant_show), null);
            }
        }

        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        int position = groupPosition;
        if (position >= regionGroups.size()) {
            position = regionGroups.size() - 1;
        }
        // The clamped group and childPosition must point at an existing entry, since region is
        // dereferenced below without a null check.
        CountryModel region = getChildItem(position, childPosition);

        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.region_child_listitem, null);
        }
        TextView title = row.findViewById(R.id.text_view_title);
        title.setText(region.nameLangDict.get(context.getString(R.string.name_lang_dict_key)));

        // With a real selection only that id is ticked; at -1 a row is ticked when it matches the
        // current region id, or when its own id is -1.
        if (selectedRegionId != -1) {
            if (region.regionId == selectedRegionId) {
                title.setTextColor(title.getResources().getColor(com.norvitix.mpsdk.R.color.o));
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.list_filter_check), null);
            } else {
                title.setTextColor(title.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            if (region.regionId
                    != ((NorviTixApplication) context.getApplicationContext()).getRegionSettings().getCurrentRegionId() && region.regionId != selectedRegionId) {
                title.setTextColor(title.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                title.setTextColor(title.getResources().getColor(com.norvitix.mpsdk.R.color.o));
                title.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        context.getResources().getDrawable(R.drawable.list_filter_check), null);
            }
        }
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable; single-entry groups have no child rows, so their header
        // is their only row.
        return true;
    }

    @Override
    public Filter getFilter() {
        // One filter instance serves the adapter's whole lifetime, so its listener carries over
        // between filter runs.
        return filter;
    }


}
