/*
 * Feeds search-condition groups and their child conditions to an expandable list, with the row
 * layout and colouring chosen by the mode enum. When the ad unit string is non-empty, an extra
 * group row at position 0 holds a compact ad, so group positions are shifted by one before
 * indexing mGroupArray. The constructor builds mListIndex, the flat starting row of each group.
 * getIndicatorForPosition and getScrollPosition turn this into a quick-scroll letter and jump
 * target, using the last resolved position in mPrePos and mPreIndex. Filtering is handed to a
 * lazily created AdvancedSearchFilter.
 */
package com.norvitix.android.ui.activity.search;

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
import com.norvitix.android.ui.activity.search.quickscroll.Scrollable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AdsManager;
import unnamed.StringUtils;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ad.GaAppLifecycleObserver;

public class AdvancedSearchExpandableAdapter extends BaseExpandableListAdapter implements Filterable, Scrollable {
    /**
     * Region passed to AdsManager when the ad row is first built.
     */
    private int mRegionID = 0;
    /**
     * A non-empty value turns on the ad row through isContainAD.
     */
    private String mAdUnit = "";
    /**
     * Built on the first request for row 0 and returned on every later request, so the ad is
     * loaded once per adapter.
     */
    private LinearLayout mAdcontainer = null;

    private Context mContext;
    private AdvancedSearchExpandableListModeEnum mMode;
    private List<SearchCondition> mGroupArray;
    /**
     * Children are looked up by their group's SearchCondition object. A missing entry means the
     * group has no children.
     */
    private Map<SearchCondition, List<SearchCondition>> mChildMapping;
    /**
     * Set on each newly inflated child row, so one listener handles taps on every child.
     */
    private android.view.View.OnClickListener mChildCheckBoxClickListener;
    private AdvancedSearchFilter mAdvancedSearchFilter;

    private AdvancedSearchFilter.OnPublishResultsListener mOnPublishResultsListener;

    /**
     * The node index is found relative to the last pair stored by getScrollPosition: mPreIndex
     * plus how far the ad-free group position has moved from mPrePos. It is then clamped to the
     * ends of mListIndex. For example, mPreIndex 4, mPrePos 2, groupPosition 5 with an ad row
     * gives 4 + 5 - 2 - 1 = 6. childPosition is not used, and no state is changed here. The letter
     * is the first character of the group name, or "" when the node or name is null or empty.
     */
    @Override
    public String getIndicatorForPosition(int childPosition, int groupPosition) {
        int indexPosition = mPreIndex + groupPosition - mPrePos - (isContainAD() ? 1 : 0);
        if (indexPosition < 0) {
            indexPosition = 0;
        } else if (indexPosition >= mListIndex.size()) {
            indexPosition = mListIndex.size() - 1;
        }
        return mListIndex.get(indexPosition) == null ||
                mListIndex.get(indexPosition).mGroupName == null ||
                mListIndex.get(indexPosition).mGroupName.length() <= 0 ?
                "" : Character.toString(mListIndex.get(indexPosition).mGroupName.charAt(0));
    }

    /**
     * This uses the same index arithmetic as getIndicatorForPosition, then stores the ad-free
     * group position and the clamped index. While no clamping happens, mPreIndex - mPrePos stays 0
     * and the node index equals the group index. After a clamp, later lookups carry the offset.
     * For example, with groups A (3 children) and B (2 children) and no ad, groupPosition 1 maps
     * to node 1 and returns row 4. A null node returns 0.
     */
    @Override
    public int getScrollPosition(int childPosition, int groupPosition) {
        int indexPosition = mPreIndex + groupPosition - mPrePos - (isContainAD() ? 1 : 0);
        if (indexPosition < 0) {
            indexPosition = 0;
        } else if (indexPosition >= mListIndex.size()) {
            indexPosition = mListIndex.size() - 1;
        }
        mPrePos = groupPosition - (isContainAD() ? 1 : 0);
        mPreIndex = indexPosition;
        return mListIndex.get(indexPosition) == null ? 0 : mListIndex.get(indexPosition).mIndex;
    }

    /**
     * Pairs a group's display name with the flat row where its header sits.
     */
    class Node {
        public String mGroupName;
        public int mIndex;

        public Node(String groupName, int index) {
            mGroupName = groupName;
            mIndex = index;
        }
    }

    /**
     * One node per non-null group, in group order.
     */
    private List<Node> mListIndex;
    /**
     * Ad-free group position from the last getScrollPosition call. Both this and mPreIndex start
     * at 0.
     */
    private int mPrePos;
    private int mPreIndex;

    public AdvancedSearchExpandableAdapter(Context context,
                                           final AdvancedSearchExpandableListModeEnum mode, int regionID,
                                           List<SearchCondition> groupArray,
                                           Map<SearchCondition, List<SearchCondition>> childMapping,
                                           android.view.View.OnClickListener childCheckBoxClickListener,
                                           String adUnit,
                                           AdvancedSearchFilter.OnPublishResultsListener onPublishResultsListener) {
        super();
        mContext = context;
        mMode = mode;
        mRegionID = regionID;
        mGroupArray = groupArray;
        mChildMapping = childMapping;
        mAdUnit = adUnit;
        mChildCheckBoxClickListener = childCheckBoxClickListener;
        mOnPublishResultsListener = onPublishResultsListener;
        mListIndex = new ArrayList<>();

        // Each group moves the flat index by its child count plus one for its header. A group with
        // 3 children starts at 0, and the next group starts at 4. A group with no child mapping,
        // or whose single child is shown on its header row, moves the index by its header only.
        // A null group adds no node, so mListIndex can be shorter than mGroupArray.
        int index = 0;
        for (SearchCondition s : mGroupArray) {
            if (s != null) {
                // The name is read from the group's name map with the key in
                // R.string.name_lang_dict_key, the same key used for row text.
                mListIndex.add(new Node(s.name.get(mContext.getString(R.string.name_lang_dict_key)), index));
                index += 1;
                if (mChildMapping.get(s) != null && !(mChildMapping.get(s).size() == 1
                        && (mMode == AdvancedSearchExpandableListModeEnum.Cuisine
                        || mMode == AdvancedSearchExpandableListModeEnum.Dish
                        || mMode == AdvancedSearchExpandableListModeEnum.EmploymentType))) {
                    index += mChildMapping.get(s).size();
                }
            }
        }
    }

    /**
     * Positions are shifted past the ad row. A null group, or a group without a mapping, yields
     * null.
     */
    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        SearchCondition group = mGroupArray.get(groupPosition - (isContainAD() ? 1 : 0));
        if (group != null && mChildMapping.get(group) != null) {
            return mChildMapping.get(group).get(childPosition);
        }
        return null;
    }

    /**
     * The child position serves as the id. With hasStableIds false, ids are not expected to stay
     * fixed across data changes.
     */
    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    /**
     * Cached views of a child row, stored under their own tag key so they survive view recycling.
     */
    class ChildViewHolder {
        public TextView groupTitleTextView;
        public TextView childTitleTextView;
        public CheckBox checkBox;
        public View longDivder;
        public View shortDivder;
    }

    /**
     * checkBox stays null in the Default, District and JobDistrict layouts, which never look it
     * up.
     */
    class GroupViewHolder {
        public TextView groupTitleTextView;
        public CheckBox checkBox;

    }

    /**
     * A passed-in row is reused with its cached holder. Only a newly inflated row gets the holder
     * and the click listener. Text, colour, checkbox and model tag are filled only when a child
     * condition is found for the position.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition,
                             final boolean isLastChild,
                             View in_view,
                             ViewGroup parent) {
        ChildViewHolder holder;

        SearchCondition group = mGroupArray.get(groupPosition - (isContainAD() ? 1 : 0));
        SearchCondition searchCondition = null;
        if (group != null && mChildMapping.get(group) != null) {
            searchCondition = mChildMapping.get(group).get(childPosition);
        }

        if (in_view == null) {
            in_view = LayoutInflater.from(mContext).inflate(R.layout.filter_child_cell, null);
            holder = new ChildViewHolder();

            holder.childTitleTextView = (TextView) in_view.findViewById(R.id.childNameTextView);
            holder.groupTitleTextView = (TextView) in_view.findViewById(R.id.groupNameTextView);
            holder.longDivder = in_view.findViewById(R.id.viewLongSeparator);
            holder.shortDivder = in_view.findViewById(R.id.viewShortSeparator);
            holder.checkBox = (CheckBox) in_view.findViewById(com.facebook.R.id.checkbox);
            in_view.setOnClickListener(mChildCheckBoxClickListener);

            in_view.setTag(R.id.advance_search_expandableListCell_child_viewHolder, holder);
        } else {
            holder = (ChildViewHolder) in_view.getTag(R.id.advance_search_expandableListCell_child_viewHolder);
        }

        if (searchCondition != null) {
            switch (mMode) {
                // Shortlisted conditions use the theme colour, and all others use opt2.
                case Default: {
                    boolean enable = searchCondition.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value();
                    holder.childTitleTextView.setText((searchCondition.name != null ? searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)) : ""));
                    holder.childTitleTextView.setTextColor(enable ? mContext.getResources().getColorStateList(R.color.main_theme_color) : mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                }
                break;
                // Child 0 is shown through the filter_location_all format wrapped around its name.
                // Later children show the plain name. Non-clickable children get opt1 whatever
                // their status.
                case District: {
                    holder.childTitleTextView.setText((searchCondition.name != null ? (childPosition != 0 ? searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)) : String.format(in_view.getResources().getString(R.string.filter_location_all), searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)))) : ""));


                    boolean isBold = searchCondition.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value();
                    if (searchCondition.isClickable) {
                        holder.childTitleTextView.setTextColor(isBold ? mContext.getResources().getColorStateList(R.color.main_theme_color) : mContext.getResources().getColorStateList(R.color.text_segment_opt2));

                    } else {
                        holder.childTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt1));
                    }
                }
                break;
                case Cuisine:
                // This follows the District pattern, but child 0 uses the filter_cuisine_all
                // format.
                case Dish: {
                    holder.childTitleTextView.setText((searchCondition.name != null ? (childPosition != 0 ? searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)) : String.format(in_view.getResources().getString(R.string.filter_cuisine_all), searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)))) : ""));

                    boolean isBold = searchCondition.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value();
                    if (searchCondition.isClickable) {
                        holder.childTitleTextView.setTextColor(isBold ? mContext.getResources().getColorStateList(R.color.main_theme_color) : mContext.getResources().getColorStateList(R.color.text_segment_opt2));

                    } else {
                        holder.childTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt1));
                    }
                }
                break;
                // The small heading inside the row is picked from the child's landmark type.
                // Hotel, station and a shared mall/landmark/district text are covered, and any
                // other type clears it.
                case Landmark: {
                    switch (LandmarkTypeEnum.valueOf(searchCondition.landmarkType)) {
                        case LandmarkTypeHotel: {
                            holder.groupTitleTextView.setText(in_view.getResources().getString(R.string.filter_landmark_hotel));
                        }
                        break;
                        case LandmarkTypeLandmark:
                        case LandmarkTypeMall:
                        case LandmarkTypeDistrict: {
                            holder.groupTitleTextView.setText(in_view.getResources().getString(R.string.filter_landmark_mall_or_landmark));
                        }
                        break;
                        case LandmarkTypeStation: {
                            holder.groupTitleTextView.setText(in_view.getResources().getString(R.string.filter_landmark_mtr));
                        }
                        break;
                        default: {
                            holder.groupTitleTextView.setText("");
                        }
                        break;
                    }

                    // A long divider is shown in place of the short one when the child ends a
                    // section, and the unused divider is hidden.
                    if (searchCondition.isLongDivider) {
                        holder.longDivder.setVisibility(View.VISIBLE);
                        holder.shortDivder.setVisibility(View.GONE);
                    } else {
                        holder.longDivder.setVisibility(View.GONE);
                        holder.shortDivder.setVisibility(View.VISIBLE);
                    }

                    // Only level-2 group children show the heading. INVISIBLE instead of GONE
                    // keeps its space, so names line up across rows.
                    if (searchCondition.isLevel2Group) {
                        holder.groupTitleTextView.setVisibility(View.VISIBLE);
                    } else {
                        holder.groupTitleTextView.setVisibility(View.INVISIBLE);
                    }

                    holder.childTitleTextView.setText((searchCondition.name != null ? searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)) : ""));

                    boolean isBold = searchCondition.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value();
                    holder.childTitleTextView.setTextColor(isBold ? mContext.getResources().getColorStateList(R.color.main_theme_color) : mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                }
                break;
                // The "all" format is chosen by isLevel1Group, not by position. Colour depends
                // only on whether the child is clickable.
                case JobDistrict: {
                    holder.childTitleTextView.setText((searchCondition.name != null ? (!searchCondition.isLevel1Group ? searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)) : String.format(in_view.getResources().getString(R.string.filter_location_all), searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)))) : ""));

                    if (searchCondition.isClickable) {
                        holder.childTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));

                    } else {
                        holder.childTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt1));
                    }
                }
                break;
                case EmploymentType: {
                    holder.childTitleTextView.setText((searchCondition.name != null ? searchCondition.name.get(mContext.getString(R.string.name_lang_dict_key)) : ""));


                    if (searchCondition.isClickable) {
                        holder.childTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));

                    } else {
                        holder.childTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt1));
                    }
                }
                break;
            }

            // The model tag lets the shared click listener tell which condition the tapped row
            // holds.
            holder.checkBox.setChecked(searchCondition.selected);
            in_view.setTag(R.id.advance_search_expandableListCell_model, searchCondition);
        }

        return in_view;
    }

    /**
     * The ad row shifts to -1 and reports no children. A null mode also gives 0 children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int res = 0;
        if (mGroupArray != null) {
            groupPosition -= (isContainAD() ? 1 : 0);
            if (groupPosition < 0) {
                return 0;
            }
            SearchCondition group = mGroupArray.get(groupPosition);
            if (group != null && mChildMapping.get(group) != null) {
                res = mChildMapping.get(group).size();
            } else {
                res = 0;
            }

            if (mMode != null) {
                switch (mMode) {
                    case Cuisine:
                    case Dish:
                    case EmploymentType: {
                        // A Cuisine, Dish or EmploymentType group with exactly one child reports 0 children, so it
                        // does not expand. getGroupView shows that child's checkbox on the group
                        // row instead.
                        if (res == 1) {
                            res = 0;
                        }
                    }
                    break;
                    default:
                }
            } else {
                res = 0;
            }
        }

        return res;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupArray.get(groupPosition - (isContainAD() ? 1 : 0));
    }

    /**
     * Counts are 0 when mode or groups are null, plus one for the ad row when there is one.
     */
    @Override
    public int getGroupCount() {
        int res = 0;
        if (mMode != null && mGroupArray != null) {
            res = mGroupArray.size();
        }

        return res + (isContainAD() ? 1 : 0);
    }

    /**
     * The id is the ad-free group position, so the ad row gets -1.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition - (isContainAD() ? 1 : 0);
    }

    /**
     * Row 0 returns the cached ad container when ads are on. Every other group row is inflated
     * anew, so convertView is always replaced and the group holder is set but not read back.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (isContainAD() && groupPosition == 0) {
            if (mAdcontainer == null) {
                mAdcontainer = new LinearLayout(mContext);
                mAdcontainer.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                AdsManager.getInstance().showCompact(mContext, mAdcontainer, mAdUnit, null, mRegionID, ProfileStore.disabledPersonalAds(), GaAppLifecycleObserver.getInstance());
            }
            return mAdcontainer;
        }

        GroupViewHolder groupViewHolder;
        groupPosition -= (isContainAD() ? 1 : 0);

        switch (mMode) {
            // Default groups use a childless layout that shows only the title.
            case Default: {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_group_childless_cell, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.groupTitleTextView = (TextView) convertView.findViewById(R.id.groupNameTextView);
                convertView.setTag(groupViewHolder);

                SearchCondition model = mGroupArray.get(groupPosition);
                if (model != null) {
                    groupViewHolder.groupTitleTextView.setText(model.name != null ? model.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                }
            }
            break;
            case JobDistrict:
            // The arrow shows the expanded or collapsed state. Clearing the model tag marks the
            // header as not selectable.
            case District: {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_group_cell, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.groupTitleTextView = (TextView) convertView.findViewById(R.id.groupNameTextView);
                convertView.setTag(groupViewHolder);

                SearchCondition model = mGroupArray.get(groupPosition);
                if (model != null) {
                    groupViewHolder.groupTitleTextView.setText(model.name != null ? model.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                    groupViewHolder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                    groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.arrow_level1_normal : R.drawable.arrow_level1_forward_normal, 0);
                    convertView.setTag(R.id.advance_search_expandableListCell_model, null);
                }
            }
            break;
            // A group with exactly one child acts as that child's checkbox, and the tag holds the
            // child. An empty group is itself the selectable item. A group with more children
            // hides the checkbox and shows an arrow. When the mapping is null, the checkbox is
            // left as inflated.
            case Cuisine:
            case Dish: {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_group_cell, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.groupTitleTextView = (TextView) convertView.findViewById(R.id.groupNameTextView);
                groupViewHolder.checkBox = (CheckBox) convertView.findViewById(com.facebook.R.id.checkbox);

                convertView.setTag(groupViewHolder);

                SearchCondition model = mGroupArray.get(groupPosition);
                if (model != null) {
                    groupViewHolder.groupTitleTextView.setText(model.name != null ? model.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                    List<SearchCondition> children = mChildMapping.get(model);

                    if (children != null) {
                        if (children.size() == 1) {
                            groupViewHolder.checkBox.setFocusable(false);
                            groupViewHolder.checkBox.setVisibility(View.VISIBLE);
                            // From here on, colour and checked state come from the single child,
                            // while the title keeps the group's name.
                            model = children.get(0);
                            if (model != null) {
                                groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                groupViewHolder.checkBox.setChecked(model.selected);
                                boolean isBold = model.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value();
                                groupViewHolder.groupTitleTextView.setTextColor(isBold ? mContext.getResources().getColorStateList(R.color.main_theme_color) : mContext.getResources().getColorStateList(R.color.text_segment_opt2));


                                convertView.setTag(R.id.advance_search_expandableListCell_model, model);
                            }
                        } else if (children.isEmpty()) {
                            groupViewHolder.checkBox.setFocusable(false);
                            groupViewHolder.checkBox.setVisibility(View.VISIBLE);
                            groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                            groupViewHolder.checkBox.setChecked(model.selected);
                            boolean isBold = model.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value();

                            groupViewHolder.groupTitleTextView.setTextColor(isBold ? mContext.getResources().getColorStateList(R.color.main_theme_color) : mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                            convertView.setTag(R.id.advance_search_expandableListCell_model, model);
                        } else {
                            groupViewHolder.checkBox.setVisibility(View.GONE);
                            groupViewHolder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                            groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.arrow_level1_normal : R.drawable.arrow_level1_forward_normal, 0);
                            convertView.setTag(R.id.advance_search_expandableListCell_model, null);
                        }
                    }
                }
            }
            break;
            // Landmark headers are always expandable, with the arrow and no selectable model.
            case Landmark: {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_group_cell, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.groupTitleTextView = (TextView) convertView.findViewById(R.id.groupNameTextView);
                groupViewHolder.checkBox = (CheckBox) convertView.findViewById(com.facebook.R.id.checkbox);
                convertView.setTag(groupViewHolder);

                SearchCondition model = mGroupArray.get(groupPosition);
                if (model != null) {
                    groupViewHolder.groupTitleTextView.setText((model.name != null ? model.name.get(mContext.getString(R.string.name_lang_dict_key)) : ""));
                    groupViewHolder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                    groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.arrow_level1_normal : R.drawable.arrow_level1_forward_normal, 0);
                    convertView.setTag(R.id.advance_search_expandableListCell_model, null);
                }
            }
            break;
            // This follows the Cuisine/Dish logic, but the text always uses opt2, without
            // shortlisted colouring.
            case EmploymentType: {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.filter_group_cell, null);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.groupTitleTextView = (TextView) convertView.findViewById(R.id.groupNameTextView);
                groupViewHolder.checkBox = (CheckBox) convertView.findViewById(com.facebook.R.id.checkbox);

                convertView.setTag(groupViewHolder);

                SearchCondition model = mGroupArray.get(groupPosition);
                if (model != null) {
                    groupViewHolder.groupTitleTextView.setText(model.name != null ? model.name.get(mContext.getString(R.string.name_lang_dict_key)) : "");
                    List<SearchCondition> children = mChildMapping.get(model);

                    if (children != null) {
                        if (children.size() == 1) {
                            groupViewHolder.checkBox.setFocusable(false);
                            groupViewHolder.checkBox.setVisibility(View.VISIBLE);
                            model = children.get(0);
                            if (model != null) {
                                groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                                groupViewHolder.checkBox.setChecked(model.selected);
                                groupViewHolder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));


                                convertView.setTag(R.id.advance_search_expandableListCell_model, model);
                            }
                        } else if (children.isEmpty()) {
                            groupViewHolder.checkBox.setFocusable(false);
                            groupViewHolder.checkBox.setVisibility(View.VISIBLE);
                            groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                            groupViewHolder.checkBox.setChecked(model.selected);

                            groupViewHolder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                            convertView.setTag(R.id.advance_search_expandableListCell_model, model);
                        } else {
                            groupViewHolder.checkBox.setVisibility(View.GONE);
                            groupViewHolder.groupTitleTextView.setTextColor(mContext.getResources().getColorStateList(R.color.text_segment_opt2));
                            groupViewHolder.groupTitleTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.arrow_level1_normal : R.drawable.arrow_level1_forward_normal, 0);
                            convertView.setTag(R.id.advance_search_expandableListCell_model, null);
                        }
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

    /**
     * Every child row can be selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The filter is built on first use and keeps the mode and listener given then.
     */
    @SuppressWarnings("deprecation")

    @Override
    public Filter getFilter() {
        if (mAdvancedSearchFilter == null) {
            mAdvancedSearchFilter = new AdvancedSearchFilter(mMode, mOnPublishResultsListener);
        }
        return mAdvancedSearchFilter;
    }

    /**
     * Any non-empty ad unit adds the ad row. Every position shift in this adapter depends on this
     * check.
     */
    private boolean isContainAD() {
        return !StringUtils.isEmpty(mAdUnit);
    }
}
