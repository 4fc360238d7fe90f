/*
 * Adapts a list of search conditions, plus a map from each condition to its child conditions, into
 * rows for an expandable list, drawing group and child rows differently for each list mode. When
 * hierarchyKey is non-empty, group index 0 is an extra header row, and every group lookup
 * subtracts one to reach the matching entry in conditions. In Cuisine, Dish and EmploymentType
 * modes, a group with exactly one child hides that child. Instead it shows a checkbox on the group
 * row, and getChildrenCount, getGroupView and the constructor's label positions all follow that
 * rule. Rows record the condition they show as a view tag under R.id.adv_condition, or null when
 * the row stands for a group that expands. Filtering goes through a SearchConditionFilter that is
 * created on first use.
 */
package unnamed;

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
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.LandmarkTypeEnum;
import com.norvitix.android.ui.activity.search.MetadataStatusEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The list's group positions include the optional header row, but conditions is indexed without
 * it. Each override converts between the two by subtracting one when hasHeaderRow is true.
 */
public class SearchConditionExpandableAdapter extends BaseExpandableListAdapter
    implements Filterable {

    private final Context context;
    private final AdvancedSearchExpandableListModeEnum mode;
    /**
     * Group rows in display order. Null entries are allowed: they get no label, and their rows are
     * inflated but left without text.
     */
    private final List<SearchCondition> conditions;
    /**
     * Keyed by the group condition object. A missing key or a null list means the group has no
     * children, and an empty list makes the group row itself checkable in Cuisine, Dish and
     * EmploymentType modes.
     */
    private final Map<SearchCondition, List<SearchCondition>> childConditions;
    /**
     * One entry per non-null condition, built only in the constructor. Later changes to conditions
     * or childConditions do not update these positions.
     */
    private final List<ConditionLabel> labels;
    /**
     * Attached to each child row view when that view is first inflated. Group rows do not get it
     * here.
     */
    private final View.OnClickListener itemClickListener;
    private final SearchConditionFilter.FilterListener filterListener;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private SearchConditionFilter filter;
    /**
     * Built once on the first request for the header row and returned for every later request. Its
     * content is therefore set up only one time.
     */
    private LinearLayout headerView = null;
    private int compactMode;
    /**
     * A non-empty value makes group 0 a header row. The value is also passed to the helper that
     * fills that header.
     */
    private String hierarchyKey;
    /**
     * When true, the shortlisted metadata status no longer selects the o colour, so such rows use
     * the normal colour.
     */
    private final boolean ignoreShortlisted;

    /**
     * Keeps references to the passed list and map, not copies. Later edits to them by the caller
     * show up in the counts and rows, but not in labels.
     */
    public SearchConditionExpandableAdapter(
        Context context,
        AdvancedSearchExpandableListModeEnum mode,
        int compactMode,
        List<SearchCondition> conditions,
        Map<SearchCondition, List<SearchCondition>> childConditions,
        View.OnClickListener itemClickListener,
        String hierarchyKey,
        SearchConditionFilter.FilterListener filterListener,
        boolean ignoreShortlisted
    ) {
        this.context = context;
        this.mode = mode;
        this.compactMode = compactMode;
        this.conditions = conditions;
        this.childConditions = childConditions;
        this.hierarchyKey = hierarchyKey;
        this.itemClickListener = itemClickListener;
        this.filterListener = filterListener;
        // Labels are computed now, from the collections as they are at construction time.
        labels = new ArrayList<>();

        // The position of each label is its flat row index, counting a group row plus all its
        // children. For example, group A with 3 children sits at 0 and group B at 4. A condition
        // with no child list, or whose single child is shown on its group row, advances the count
        // by its group row only, and null conditions get no label.
        int position = 0;
        for (SearchCondition condition : conditions) {
            if (condition != null) {
                // The label text is the condition's name entry for the language key held in the
                // string resource name_lang_dict_key, the same lookup every row uses.
                labels.add(
                    new ConditionLabel(
                        condition.name.get(context.getString(R.string.name_lang_dict_key)), position));

                position += 1;
                // The mode list here matches the single-child rule in getChildrenCount, so the
                // flat positions match the rows the list shows. For example, a group with one
                // child takes one row in Dish mode but two in District mode.
                if (childConditions.get(condition) != null && !(childConditions.get(condition).size() == 1
                        && (mode == AdvancedSearchExpandableListModeEnum.Cuisine
                        || mode == AdvancedSearchExpandableListModeEnum.Dish
                        || mode == AdvancedSearchExpandableListModeEnum.EmploymentType))) {
                    position += childConditions.get(condition).size();
                }
            }
        }
        this.ignoreShortlisted = ignoreShortlisted;
    }

    // Whether group 0 is the extra header row.
    private boolean hasHeaderRow() {
        return !StringUtils.isEmpty(hierarchyKey);
    }

    /**
     * Returns null when the group condition is null or has no child list. groupPosition must not
     * be the header row, which would map to index -1.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        SearchCondition child = null;
        SearchCondition condition = conditions.get(groupPosition - (hasHeaderRow() ? 1 : 0));
        if (condition != null && childConditions.get(condition) != null) {
            child = childConditions.get(condition).get(childPosition);
        }
        return child;
    }

    /**
     * Child ids are unique only within one group, and hasStableIds reports false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Uses the same header shift as getChild, so the header row must never be asked for
        // children.
        SearchCondition condition = conditions.get(groupPosition - (hasHeaderRow() ? 1 : 0));

        SearchCondition child = null;
        if (condition != null && childConditions.get(condition) != null) {
            child = childConditions.get(condition).get(childPosition);
        }

        ChildViewHolder holder;
        // A fresh row gets the click listener and a holder stored under R.id.adv_holder. A
        // recycled row reuses both, so the listener is set only once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.advanced_search_expandable_list_child_row, null);

            holder = new ChildViewHolder();
            holder.childTitle = (TextView) convertView.findViewById(R.id.child_title);
            holder.groupTitle = (TextView) convertView.findViewById(R.id.group_title);
            holder.longDivider = convertView.findViewById(R.id.long_divider);
            holder.shortDivider = convertView.findViewById(R.id.short_divider);
            // Unlike the other ids, the checkbox id comes from a separate resource package.
            holder.checkBox = (CheckBox) convertView.findViewById(com.lihang.R.id.checkbox);
            convertView.setOnClickListener(itemClickListener);
            convertView.setTag(R.id.adv_holder, holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag(R.id.adv_holder);
        }

        // The name starts empty, so a child with no name gets blank text instead of keeping a
        // recycled row's old text.
        String name = "";
        // When child is null, the view is returned as inflated or recycled, with no change to its
        // text, colour, checkbox or tag.
        if (child != null) {
            switch (mode) {
                case Cuisine:
                case Dish:
                    if (child.name != null) {
                        // The first child of each group reads as an "all" entry:
                        // filter_cuisine_all is formatted with that child's name. Later children
                        // show only their own name.
                        if (childPosition == 0) {
                            name = String.format(convertView.getResources().getString(com.daltelor.R.string.filter_cuisine_all),
                                child.name.get(context.getString(R.string.name_lang_dict_key)));
                        } else {
                            name = child.name.get(context.getString(R.string.name_lang_dict_key));
                        }
                    }
                    holder.childTitle.setText(name);

                    // Picks the colour in three cases. A non-clickable child gets gy. A clickable,
                    // shortlisted child gets o, unless ignoreShortlisted is set. Every other child
                    // gets br.
                    holder.childTitle.setTextColor(child.isClickable ?
                        (child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() && !ignoreShortlisted ?
                            context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) :
                            context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br)) :
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.gy));
                    break;
                // Same as Cuisine and Dish, but the first child uses the filter_location_all
                // format.
                case District:
                    if (child.name != null) {
                        if (childPosition == 0) {
                            name = String.format(convertView.getResources().getString(com.daltelor.R.string.filter_location_all),
                                child.name.get(context.getString(R.string.name_lang_dict_key)));
                        } else {
                            name = child.name.get(context.getString(R.string.name_lang_dict_key));
                        }
                    }
                    holder.childTitle.setText(name);

                    holder.childTitle.setTextColor(child.isClickable ?
                        (child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() && !ignoreShortlisted ?
                            context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) :
                            context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br)) :
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.gy));
                    break;
                // Plain name, with no "all" format and no shortlisted colour. Clickable children
                // get br and the rest get gy.
                case EmploymentType:
                    holder.childTitle.setText(child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : name);

                    holder.childTitle.setTextColor(child.isClickable ?
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br) :
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.gy));
                    break;
                case Landmark:
                    // valueOf requires landmarkType to be the exact name of a LandmarkTypeEnum
                    // constant. Any other value throws IllegalArgumentException, and a null value
                    // throws NullPointerException.
                    LandmarkTypeEnum landmarkType = LandmarkTypeEnum.valueOf(child.landmarkType);

                    // Mall, Landmark and District share one heading. Any other constant clears the
                    // heading text.
                    switch (landmarkType) {
                        case LandmarkTypeHotel:
                            holder.groupTitle.setText(convertView.getResources().getString(com.daltelor.R.string.filter_landmark_hotel));
                            break;
                        case LandmarkTypeStation:
                            holder.groupTitle.setText(convertView.getResources().getString(com.daltelor.R.string.filter_landmark_mtr));
                            break;
                        case LandmarkTypeMall:
                        case LandmarkTypeLandmark:
                        case LandmarkTypeDistrict:
                            holder.groupTitle.setText(convertView.getResources().getString(com.daltelor.R.string.filter_landmark_mall_or_landmark));
                            break;
                        default:
                            holder.groupTitle.setText("");
                            break;
                    }

                    // Exactly one of the two dividers is visible, chosen by the child's
                    // isLongDivider flag.
                    if (child.isLongDivider) {
                        holder.longDivider.setVisibility(View.VISIBLE);
                        holder.shortDivider.setVisibility(View.GONE);
                    } else {
                        holder.longDivider.setVisibility(View.GONE);
                        holder.shortDivider.setVisibility(View.VISIBLE);
                    }

                    // The heading shows only on children flagged isLevel2Group. INVISIBLE rather
                    // than GONE keeps the heading's space in the layout.
                    holder.groupTitle.setVisibility(child.isLevel2Group ? View.VISIBLE : View.INVISIBLE);
                    holder.childTitle.setText(child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : name);

                    // Landmark children ignore isClickable. Only the shortlisted status changes
                    // their colour.
                    holder.childTitle.setTextColor((child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() && !ignoreShortlisted) ?
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) :
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                    break;
                case JobDistrict:
                    if (child.name != null) {
                        // JobDistrict chooses the "all" format from the child's isLevel1Group
                        // flag, not from its position in the group.
                        if (child.isLevel1Group) {
                            name = String.format(convertView.getResources().getString(com.daltelor.R.string.filter_location_all),
                                child.name.get(context.getString(R.string.name_lang_dict_key)));
                        } else {
                            name = child.name.get(context.getString(R.string.name_lang_dict_key));
                        }
                    }
                    holder.childTitle.setText(name);

                    holder.childTitle.setTextColor(child.isClickable ?
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br) :
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.gy));
                    break;
                case Default:
                    holder.childTitle.setText(child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : name);

                    holder.childTitle.setTextColor((child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() && !ignoreShortlisted) ?
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) :
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                    break;
            }
            // Runs after the switch for every mode, so each non-null child row shows its selected
            // state and carries its condition as the R.id.adv_condition tag.
            holder.checkBox.setChecked(child.selected);
            convertView.setTag(R.id.adv_condition, child);
        }
        return convertView;
    }

    /**
     * Returns 0 for the header row and when mode is null. Otherwise it returns the size of the
     * child list, except that a single child counts as 0 in Cuisine, Dish and EmploymentType
     * modes. For example, 3 children give 3 and 1 child gives 0 in Dish mode.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        if (conditions != null) {
            groupPosition -= (hasHeaderRow() ? 1 : 0);

            // The header row has no children.
            if (groupPosition < 0) return 0;
            SearchCondition condition = conditions.get(groupPosition);
            if (condition != null && childConditions.get(condition) != null) {
                size = childConditions.get(condition).size();
            }
            // With a null mode a group reports no children, matching getGroupCount, which then
            // reports only the header row.
            if (mode != null) {
                switch (mode) {
                    case Cuisine:
                    case Dish:
                    case EmploymentType:
                        // A single child is shown as a checkbox on the group row instead
                        if (size == 1) {
                            return 0;
                        } else {
                            return size;
                        }
                    default:
                        break;
                }
                return size;
            }
        }
        return 0;
    }

    /**
     * May return null, because conditions can hold null entries. groupPosition must not be the
     * header row.
     */
    @Override
    public Object getGroup(int groupPosition) {
        SearchCondition condition = conditions.get(groupPosition - (hasHeaderRow() ? 1 : 0));
        return condition;
    }

    /**
     * A null mode or null conditions count as zero groups, leaving only the header row if there is
     * one. For example, 5 conditions with a non-empty hierarchyKey give 6.
     */
    @Override
    public int getGroupCount() {
        List<SearchCondition> conditions = this.conditions;

        int size = 0;
        if (mode != null && conditions != null) {
            size = conditions.size();
        }
        return size + (hasHeaderRow() ? 1 : 0);
    }

    /**
     * The header row gets id -1, and each other group gets its index in conditions. For example,
     * with a header, position 3 gets id 2.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition - (hasHeaderRow() ? 1 : 0);
    }

    @Override
    public View getGroupView(int groupPosition,
                             boolean isExpanded, View convertView, ViewGroup parent) {
        // The header row is handled before the position shift, so it never reads from conditions.
        if (hasHeaderRow() && groupPosition == 0) {
            if (headerView == null) {
                headerView = new LinearLayout(context);
                // Rows of a list view need AbsListView.LayoutParams. This one is full width, with
                // its height taken from its content.
                headerView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT
                ));

                // Fills the header through the ad helper singleton. It passes hierarchyKey,
                // compactMode, the profile's non-personal ads setting and the current request
                // settings.
                AdViewHelper.getInstance().showCompact(
                    context,
                    headerView,
                    hierarchyKey,
                    null,
                    compactMode,
                    ProfileStore.isEnableNonPersonalAds(),
                    AdRequestSettings.Companion.getCurrent()
                );
            }
            return headerView;
        }

        // From here on, groupPosition indexes conditions directly.
        groupPosition -= (hasHeaderRow() ? 1 : 0);

        GroupViewHolder holder;

        View view = convertView;
        SearchCondition condition;

        String text;
        switch (mode) {
            case Cuisine:
            case Dish:
                view = LayoutInflater.from(context).inflate(
                    R.layout.advanced_search_expandable_list_group_row, null);
                holder = new GroupViewHolder();

                holder.title = (TextView) view.findViewById(R.id.group_title);
                holder.checkBox = (CheckBox) view.findViewById(com.lihang.R.id.checkbox);
                // The group holder is stored as the view's plain tag, while child rows keep theirs
                // under R.id.adv_holder.
                view.setTag(holder);

                condition = conditions.get(groupPosition);
                if (condition != null) {
                    text = condition.name != null ?
                        condition.name.get(context.getString(R.string.name_lang_dict_key)) :
                        "";
                    holder.title.setText(text);
                    List<SearchCondition> children = childConditions.get(condition);
                    // Handles three cases. One child shows a checkbox for that child and tags the
                    // row with it. An empty list shows a checkbox for the group condition itself.
                    // More children show an arrow and a null tag. A null list leaves only the
                    // title set.
                    if (children != null) {
                        if (children.size() == 1) {
                            // A focusable widget inside a list row keeps the row from receiving
                            // clicks, so the checkbox is made non-focusable.
                            holder.checkBox.setFocusable(false);
                            holder.checkBox.setVisibility(View.VISIBLE);
                            SearchCondition child = children.get(0);
                            if (child != null) {
                                // Clears the arrow drawable, because a checkable row does not
                                // expand.
                                holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                holder.checkBox.setChecked(child.selected);
                                holder.title.setTextColor(
                                    (child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() && !ignoreShortlisted) ?
                                    context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) :
                                    context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                                view.setTag(R.id.adv_condition, child);
                            }
                        } else if (children.isEmpty()) {
                            holder.checkBox.setFocusable(false);
                            holder.checkBox.setVisibility(View.VISIBLE);
                            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            holder.checkBox.setChecked(condition.selected);
                            holder.title.setTextColor(
                                (condition.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() && !ignoreShortlisted) ?
                                context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) :
                                context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                            view.setTag(R.id.adv_condition, condition);
                        } else {
                            holder.checkBox.setVisibility(View.GONE);
                            holder.title.setTextColor(
                                context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                            // The arrow points up while the group is expanded and right while it
                            // is collapsed.
                            holder.title.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                isExpanded ? R.drawable.common_arrow_up : R.drawable.common_list_arrow_right, 0);
                            // A null tag marks a row that stands for a group with several
                            // children, not for a single selectable condition.
                            view.setTag(R.id.adv_condition, null);
                        }
                    }
                }
                break;
            // District groups always use the expandable style with an arrow. The holder has no
            // checkbox, so the layout's own checkbox state stays unchanged.
            case District:
                view = LayoutInflater.from(context).inflate(
                    R.layout.advanced_search_expandable_list_group_row, null);
                holder = new GroupViewHolder();

                holder.title = (TextView) view.findViewById(R.id.group_title);
                view.setTag(holder);

                condition = conditions.get(groupPosition);
                if (condition != null) {
                    text = condition.name != null ?
                        condition.name.get(context.getString(R.string.name_lang_dict_key)) :
                        "";
                    holder.title.setText(text);
                    holder.title.setTextColor(
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        isExpanded ? R.drawable.common_arrow_up : R.drawable.common_list_arrow_right, 0
                    );
                    view.setTag(R.id.adv_condition, null);
                }
                break;
            // Looks up the checkbox but never changes it, so it keeps the layout's default
            // visibility and state.
            case Landmark:
                view = LayoutInflater.from(context).inflate(
                    R.layout.advanced_search_expandable_list_group_row, null);
                holder = new GroupViewHolder();

                holder.title = (TextView) view.findViewById(R.id.group_title);
                holder.checkBox = (CheckBox) view.findViewById(com.lihang.R.id.checkbox);
                view.setTag(holder);

                condition = conditions.get(groupPosition);
                if (condition != null) {
                    text = condition.name != null ?
                        condition.name.get(context.getString(R.string.name_lang_dict_key)) :
                        "";
                    holder.title.setText(text);
                    holder.title.setTextColor(
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        isExpanded ? R.drawable.common_arrow_up : R.drawable.common_list_arrow_right, 0);
                    view.setTag(R.id.adv_condition, null);
                }
                break;
            // The shortlisted colour is never applied here, so every EmploymentType group title
            // uses br.
            case EmploymentType:
                view = LayoutInflater.from(context).inflate(
                    R.layout.advanced_search_expandable_list_group_row, null);
                holder = new GroupViewHolder();

                holder.title = (TextView) view.findViewById(R.id.group_title);
                holder.checkBox = (CheckBox) view.findViewById(com.lihang.R.id.checkbox);
                view.setTag(holder);

                condition = conditions.get(groupPosition);
                if (condition != null) {
                    text = condition.name != null ? condition.name.get(context.getString(R.string.name_lang_dict_key)) : "";
                    holder.title.setText(text);
                    List<SearchCondition> children = childConditions.get(condition);
                    if (children != null) {
                        // This mirrors the Cuisine/Dish group row, but without the shortlisted
                        // colour. As for Cuisine/Dish, getChildrenCount reports no child for a
                        // single child, so the group does not expand.
                        if (children.size() == 1) {
                            holder.checkBox.setFocusable(false);
                            holder.checkBox.setVisibility(View.VISIBLE);
                            SearchCondition child = children.get(0);
                            if (child != null) {
                                holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                holder.checkBox.setChecked(child.selected);
                                holder.title.setTextColor(
                                    context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                                view.setTag(R.id.adv_condition, child);
                            }
                        } else if (children.isEmpty()) {
                            holder.checkBox.setFocusable(false);
                            holder.checkBox.setVisibility(View.VISIBLE);
                            holder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            holder.checkBox.setChecked(condition.selected);
                            holder.title.setTextColor(
                                context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                            view.setTag(R.id.adv_condition, condition);
                        } else {
                            holder.checkBox.setVisibility(View.GONE);
                            holder.title.setTextColor(
                                context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                            holder.title.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                isExpanded ? R.drawable.common_arrow_up : R.drawable.common_list_arrow_right, 0
                            );
                            view.setTag(R.id.adv_condition, null);
                        }
                    }
                }
                break;
            // Drawn the same way as District groups: title, br colour, arrow and a null tag.
            case JobDistrict:
                view = LayoutInflater.from(context).inflate(
                    R.layout.advanced_search_expandable_list_group_row, null);
                holder = new GroupViewHolder();

                holder.title = (TextView) view.findViewById(R.id.group_title);
                view.setTag(holder);

                condition = conditions.get(groupPosition);
                if (condition != null) {
                    text = condition.name != null ?
                        condition.name.get(context.getString(R.string.name_lang_dict_key)) :
                        "";
                    holder.title.setText(text);
                    holder.title.setTextColor(
                        context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                    holder.title.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        isExpanded ? R.drawable.common_arrow_up : R.drawable.common_list_arrow_right, 0);
                    view.setTag(R.id.adv_condition, null);
                }
                break;
            // Uses the alphabet row layout and sets only the title. There is no arrow, colour or
            // condition tag.
            case Default:
                view = LayoutInflater.from(context).inflate(
                    R.layout.advanced_search_alphabet_row, null);
                holder = new GroupViewHolder();

                holder.title = (TextView) view.findViewById(R.id.group_title);
                view.setTag(holder);

                condition = conditions.get(groupPosition);
                if (condition != null) {
                    text = condition.name != null ? condition.name.get(context.getString(R.string.name_lang_dict_key)) : "";
                    holder.title.setText(text);
                }
                break;
        }

        return view;
    }

    /**
     * The filter is built with the adapter's mode and listener on the first call, and the same
     * instance is returned after that.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SearchConditionFilter(mode, filterListener);
        }
        return filter;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child row is selectable, including those drawn in gy for non-clickable conditions.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Pairs a condition's displayed name with its flat row index as computed in the constructor.
     */
    class ConditionLabel {
        public String name;
        public int position;

        public ConditionLabel(String name, int position) {
            this.name = name;
            this.position = position;
        }
    }

    /**
     * checkBox stays null for District, JobDistrict and Default group rows, which never look it
     * up.
     */
    class GroupViewHolder {
        public TextView title;
        public CheckBox checkBox;
    }

    /**
     * Stored on each child row under R.id.adv_holder and reused when that row is recycled.
     */
    class ChildViewHolder {
        public TextView childTitle;
        public TextView groupTitle;
        public View longDivider;
        public View shortDivider;
        public CheckBox checkBox;
    }

}
