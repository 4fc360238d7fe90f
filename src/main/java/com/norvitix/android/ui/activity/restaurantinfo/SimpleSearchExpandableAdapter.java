/*
 * Feeds an expandable list of search conditions: each group is a SearchCondition, and its children
 * come from the mapping. A non-empty ad unit adds one extra group at position 0 holding an ad, so
 * most methods subtract one from the group position before indexing mGroupArray. The mode picks
 * layouts and colours. In Cuisine and Dish modes, a group with exactly one child shows that
 * child's checkbox on its header instead of expanding. For quick scrolling, the constructor
 * precomputes each group's name and flat row position as if all groups were open.
 * getScrollPosition walks that index relative to its previous call, and getIndicatorForPosition
 * reads it to get a first letter.
 */
package com.norvitix.android.ui.activity.restaurantinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.AdvancedSearchFilter;
import com.norvitix.android.ui.activity.search.LandmarkTypeEnum;
import com.norvitix.android.ui.activity.search.MetadataStatusEnum;
import com.norvitix.android.ui.activity.search.quickscroll.Scrollable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdsManager;
import unnamed.StringUtils;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ad.GaAppLifecycleObserver;

public class SimpleSearchExpandableAdapter extends BaseExpandableListAdapter implements Filterable, Scrollable {
    private Context mContext;
    private AdvancedSearchExpandableListModeEnum mMode;
    private List<SearchCondition> mGroupArray;
    private Map<SearchCondition, List<SearchCondition>> mChildMapping;
    /**
     * Holds one Node per non-null group, in group order: the group's localized name and the number
     * of rows before it when every group is expanded. Null groups get no node, so this list can be
     * shorter than mGroupArray.
     */
    private List<Node> mListIndex;
    private View.OnClickListener mChildCheckBoxClickListener;
    private AdvancedSearchFilter mAdvancedSearchFilter;
    /**
     * mPrePos and mPreIndex hold the group position (minus the ad row) and the mListIndex index
     * from the last getScrollPosition call; both start at 0.
     */
    private int mPrePos;
    private int mPreIndex;
    private AdvancedSearchFilter.OnPublishResultsListener mOnPublishResultsListener;

    private int mRegionID = 0;
    /**
     * A null or empty unit turns the ad row off; any other value places it at group 0.
     */
    private String mAdUnit = "";
    /**
     * Built on the first request and returned for every later ad row, so showCompact runs only
     * once per adapter.
     */
    private LinearLayout mAdcontainer = null;

    private boolean isContainAD() {
        return !StringUtils.isNullOrEmpty(mAdUnit);
    }

    public SimpleSearchExpandableAdapter(Context context,
                                         AdvancedSearchExpandableListModeEnum mode,
                                         int regionID,
                                         List<SearchCondition> groupArray,
                                         Map<SearchCondition, List<SearchCondition>> mapping,
                                         View.OnClickListener cbClickListener,
                                         String adUnit,
                                         AdvancedSearchFilter.OnPublishResultsListener onPublishResultsListener) {
        mContext = context;
        mMode = mode;
        mRegionID = regionID;
        mGroupArray = groupArray;
        mChildMapping = mapping;
        mAdUnit = adUnit;

        mChildCheckBoxClickListener = cbClickListener;
        mOnPublishResultsListener = onPublishResultsListener;

        mListIndex = new ArrayList<>();
        // sum is the flat row number of the next group's header.
        int sum = 0;
        for (SearchCondition searchCondition : groupArray) {
            if (searchCondition != null) {
                // The name is looked up under the name_lang_dict_key resource key; its first
                // character later becomes the scroll indicator.
                Node node = new SimpleSearchExpandableAdapter.Node(searchCondition.name.get(context.getString(R.string.name_lang_dict_key)), sum);
                mListIndex.add(node);
                // A group with no child list, or whose single child is shown on its header row,
                // adds its header only.
                sum += 1;
                // Example: groups A with 3 children, B with none and C with 2 give nodes at 0, 4
                // and 5. In Cuisine mode, a single-child A would put B at 1 and C at 2 instead.
                if (mapping.get(searchCondition) != null && !(mapping.get(searchCondition).size() == 1
                        && (mode == AdvancedSearchExpandableListModeEnum.Cuisine
                        || mode == AdvancedSearchExpandableListModeEnum.Dish))) {
                    sum += mapping.get(searchCondition).size();
                }
            }

        }

    }

    @Override
    public String getIndicatorForPosition(int childPosition, int groupPosition) {
        // Moves from the stored index by the change in group position since the last
        // getScrollPosition call; it only reads that state and does not update it.
        int index = mPreIndex + groupPosition - mPrePos - (isContainAD() ? 1 : 0);

        // Clamping keeps the lookup inside mListIndex when the position jumps past either end of
        // the list.
        if (index < 0) {
            index = 0;
        } else if (index >= mListIndex.size()) {
            index = mListIndex.size() - 1;
        }

        SimpleSearchExpandableAdapter.Node node = mListIndex.get(index);
        // A null or empty group name gives an empty indicator.
        if (node != null && node.mGroupName != null && node.mGroupName.length() > 0) {
            return Character.toString(mListIndex.get(index).mGroupName.charAt(0));
        } else {
            return "";
        }


    }

    @Override
    public int getScrollPosition(int childPosition, int groupPosition) {

        // Example: with the ad row on and the last call at group 3 (stored position 2, index 2),
        // group 6 gives 2 + 6 - 2 - 1 = 5.
        int index = mPreIndex + groupPosition - mPrePos - (isContainAD() ? 1 : 0);

        if (index < 0) {
            index = 0;
        } else if (index >= mListIndex.size()) {
            index = mListIndex.size() - 1;
        }

        // Stored for the next call, so each lookup is a step relative to the previous one rather
        // than a direct mapping.
        mPrePos = groupPosition - (isContainAD() ? 1 : 0);
        mPreIndex = index;
        // Returns the node's flat row, for example 4 for B in the constructor's example.
        return mListIndex.get(index) != null ? mListIndex.get(index).mIndex : 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The ad offset maps list positions onto mGroupArray; a null group, or one with no child
        // list, yields null.
        SearchCondition parent = mGroupArray.get(groupPosition - (isContainAD() ? 1 : 0));
        return (parent != null && mChildMapping.get(parent) != null) ? mChildMapping.get(parent).get(childPosition) : null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions, which is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        SearchCondition parent2 = mGroupArray.get(groupPosition - (isContainAD() ? 1 : 0));
        SearchCondition child = (parent2 != null && mChildMapping.get(parent2) != null) ? mChildMapping.get(parent2).get(childPosition) : null;

        ChildViewHolder holder = null;
        // A new row gets its holder stored under tag_viewholder and the shared click listener
        // attached once; a recycled row reuses both.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_search_less_condition_text_item, null);

            holder = new ChildViewHolder();
            holder.childTitleTextView = (TextView) convertView.findViewById(R.id.child_title_text_view);
            holder.groupTitleTextView = (TextView) convertView.findViewById(R.id.group_title_text_view);
            holder.longDivder = convertView.findViewById(R.id.long_divider_view);
            holder.shortDivder = convertView.findViewById(R.id.short_divider_view);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            convertView.setOnClickListener(mChildCheckBoxClickListener);
            convertView.setTag(R.id.tag_viewholder, holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag(R.id.tag_viewholder);
        }

        // If no child is found, the row is returned with whatever content it already had.
        if (child != null) {
            switch (mMode) {
                // In Default mode, shortlisted conditions get the TextTagShortL colour and all
                // others get TextMain.
                case Default:
                    holder.childTitleTextView.setText(child.name != null ? child.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                    holder.childTitleTextView.setTextColor(child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() ? mContext.getResources().getColorStateList(R.color.TextTagShortL) : mContext.getResources().getColorStateList(R.color.TextMain));
                    break;
                case District:
                    // The first child of a District group is formatted into the
                    // filter_location_all string with its name; later children show the name
                    // alone.
                    holder.childTitleTextView.setText(child.name != null ? (childPosition != 0 ? child.name.get(mContext.getString(R.string.name_lang_dict_key)) : String.format(convertView.getResources().getString(R.string.filter_location_all), child.name.get(mContext.getString(R.string.name_lang_dict_key)))) : "");
                    // Non-clickable children are greyed with TextHint, whatever their metadata
                    // status.
                    holder.childTitleTextView.setTextColor(child.isClickable ? (child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() ? mContext.getResources().getColorStateList(R.color.TextTagShortL) : mContext.getResources().getColorStateList(R.color.TextMain)) : mContext.getResources().getColorStateList(R.color.TextHint));
                    break;
                case Landmark:
                    // The section label depends on the landmark type: malls and landmarks share
                    // one label, and any other type clears it.
                    switch (LandmarkTypeEnum.valueOf(child.landmarkType)) {
                        case LandmarkTypeStation:
                            holder.groupTitleTextView.setText(convertView.getResources().getString(R.string.filter_landmark_mtr));
                            break;
                        case LandmarkTypeMall:
                        case LandmarkTypeLandmark:
                            holder.groupTitleTextView.setText(convertView.getResources().getString(R.string.filter_landmark_mall_or_landmark));
                            break;
                        case LandmarkTypeHotel:
                            holder.groupTitleTextView.setText(convertView.getResources().getString(R.string.filter_landmark_hotel));
                            break;
                        default:
                            holder.groupTitleTextView.setText("");
                            break;
                    }

                    // Exactly one of the two dividers is visible, chosen by isLongDivider.
                    if (child.isLongDivider) {
                        holder.longDivder.setVisibility(View.VISIBLE);
                        holder.shortDivder.setVisibility(View.GONE);
                    } else {
                        holder.longDivder.setVisibility(View.GONE);
                        holder.shortDivder.setVisibility(View.VISIBLE);
                    }

                    // INVISIBLE rather than GONE keeps the label's space, so rows stay aligned
                    // whether or not they start a second-level group.
                    holder.groupTitleTextView.setVisibility(child.isLevel2Group ? View.VISIBLE : View.INVISIBLE);
                    holder.childTitleTextView.setText(child.name != null ? child.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                    holder.childTitleTextView.setTextColor(child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() ? mContext.getResources().getColorStateList(R.color.TextTagShortL) : mContext.getResources().getColorStateList(R.color.TextMain));
                    break;
                case Cuisine:
                case Dish:
                    holder.childTitleTextView.setText(child.name != null ? (childPosition != 0 ? child.name.get(mContext.getString(R.string.name_lang_dict_key)) : child.name.get(mContext.getString(R.string.name_lang_dict_key))) : "");
                    // In Cuisine and Dish modes, the colour depends only on isClickable.
                    holder.childTitleTextView.setTextColor(child.isClickable ? mContext.getResources().getColorStateList(R.color.TextMain) : mContext.getResources().getColorStateList(R.color.TextHint));
                    break;
            }
            holder.checkBox.setChecked(child.selected);
            // The child is stored under tag_condition on the row, next to the holder under
            // tag_viewholder.
            convertView.setTag(R.id.tag_condition, child);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        int count = 0;

        // A null group list reports 0 children.
        if (mGroupArray != null) {
            int tempPos = groupPosition - (isContainAD() ? 1 : 0);
            // When ads are on, position 0 is the ad row, which has no children.
            if (tempPos < 0) {
                return 0;
            }
            SearchCondition condition = mGroupArray.get(tempPos);
            count = condition != null && mChildMapping.get(condition) != null ? mChildMapping.get(condition).size() : 0;
            if (mMode != null) {
                switch (mMode) {
                    //Cuisine and Dish, if only one children, don't show child list
                    case Cuisine:
                    case Dish:
                        // Example: a group with 1 child reports 0, so it cannot expand; groups
                        // with 0 children or with 2 or more keep their real count.
                        count = (count == 1) ? 0 : count;
                        break;
                }
            } else {
                // A null mode reports no children, in line with getGroupCount, which then counts
                // no real groups.
                count = 0;
            }
        }

        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupArray.get(groupPosition - (isContainAD() ? 1 : 0));
    }

    @Override
    public int getGroupCount() {
        // Example: 4 groups and an ad unit give 5; a null mode or null list leaves only the ad
        // row, if there is one.
        return (mMode != null && mGroupArray != null ? mGroupArray.size() : 0) + (isContainAD() ? 1 : 0);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The ad row gets id -1, and real groups get their index in mGroupArray.
        return groupPosition - (isContainAD() ? 1 : 0);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The ad row ignores convertView and always returns the single cached container.
        if (isContainAD() && groupPosition == 0) {
            if (mAdcontainer == null) {
                mAdcontainer = new LinearLayout(mContext);
                mAdcontainer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                AdsManager.getInstance().showCompact(mContext, mAdcontainer, mAdUnit, null, mRegionID, ProfileStore.disabledPersonalAds(), GaAppLifecycleObserver.getInstance());
            }
            return mAdcontainer;
        }

        int realGroupPosition = groupPosition - (isContainAD() ? 1 : 0);

        GroupViewHolder holder;

        SearchCondition condition;
        // Every mode inflates a fresh row and holder, and convertView is not reused here; the
        // holder goes under the view's plain tag.
        switch (mMode) {
            case Default:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_search_less_condition_group_item, null);
                holder = new GroupViewHolder();
                holder.groupTitleTextView = (TextView) convertView.findViewById(R.id.group_title_text_view);
                convertView.setTag(holder);

                condition = mGroupArray.get(realGroupPosition);

                if (condition != null) {
                    holder.groupTitleTextView.setText(condition.name != null ? condition.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                }
                break;
            case District:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_search_less_format_group_item, null);
                holder = new GroupViewHolder();
                holder.groupTitleTextView = (TextView) convertView.findViewById(R.id.group_title_text_view);
                convertView.setTag(holder);

                condition = mGroupArray.get(realGroupPosition);

                if (condition != null) {
                    holder.groupTitleTextView.setText(condition.name != null ? condition.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                    holder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.TextMain));
                    holder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down, 0);
                    // District headers show an arrow that follows isExpanded and store no
                    // condition under tag_condition.
                    convertView.setTag(R.id.tag_condition, null);
                }
                break;
            case Landmark:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_search_less_format_group_item, null);
                holder = new GroupViewHolder();
                holder.groupTitleTextView = (TextView) convertView.findViewById(R.id.group_title_text_view);
                // The Landmark checkbox is looked up but never changed, so it stays as the layout
                // defines it.
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                convertView.setTag(holder);
                condition = mGroupArray.get(realGroupPosition);

                if (condition != null) {
                    holder.groupTitleTextView.setText(condition.name != null ? condition.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                    holder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.TextMain));
                    holder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down, 0);

                    convertView.setTag(R.id.tag_condition, null);
                }
                break;
            case Cuisine:
            case Dish:
                convertView = LayoutInflater.from(mContext).inflate(R.layout.simple_search_less_format_group_item, null);
                holder = new GroupViewHolder();
                holder.groupTitleTextView = (TextView) convertView.findViewById(R.id.group_title_text_view);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);

                convertView.setTag(holder);

                condition = mGroupArray.get(realGroupPosition);

                if (condition != null) {
                    holder.groupTitleTextView.setText(condition.name != null ? condition.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");

                    List<SearchCondition> list = mChildMapping.get(condition);
                    // A group with no mapping entry sets only the title, and its tag_condition is
                    // never set.
                    if (list != null) {
                        // A single child is shown on the header: no arrow, a checkbox with the
                        // child's selected state, and the child under tag_condition. This pairs
                        // with getChildrenCount returning 0 for such a group.
                        if (list.size() == 1) {
                            // A focusable widget inside a list row takes focus from the row, so
                            // the checkbox is made non-focusable.
                            holder.checkBox.setFocusable(false);
                            holder.checkBox.setVisibility(View.VISIBLE);

                            SearchCondition child = list.get(0);
                            if (child != null) {
                                holder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                holder.checkBox.setChecked(child.selected);
                                holder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.TextMain));
                                convertView.setTag(R.id.tag_condition, child);
                            }
                        } else if (list.isEmpty()) {
                            holder.checkBox.setFocusable(false);
                            holder.checkBox.setVisibility(View.VISIBLE);

                            holder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            holder.checkBox.setChecked(condition.selected);
                            holder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.TextMain));
                            convertView.setTag(R.id.tag_condition, condition);
                        } else {
                            holder.checkBox.setVisibility(View.GONE);

                            holder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.TextMain));
                            holder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down, 0);
                            convertView.setTag(R.id.tag_condition, null);
                        }
                    }
                }


                break;
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first call and then reused; it keeps the mode and publish
        // listener given at construction.
        if (mAdvancedSearchFilter == null) {
            mAdvancedSearchFilter = new AdvancedSearchFilter(mMode, mOnPublishResultsListener);
        }

        return mAdvancedSearchFilter;
    }

    class Node {

        public Node(String name, int index) {
            this.mGroupName = name;
            this.mIndex = index;
        }

        public String mGroupName;

        public int mIndex;
    }

    /**
     * Views of one child row, cached on the row under tag_viewholder.
     */
    class ChildViewHolder {
        public TextView childTitleTextView;
        public TextView groupTitleTextView;
        public View longDivder;
        public View shortDivder;
        public CheckBox checkBox;

    }

    /**
     * Header views; checkBox stays null in Default and District modes.
     */
    class GroupViewHolder {
        public TextView groupTitleTextView;
        public CheckBox checkBox;
    }
}
