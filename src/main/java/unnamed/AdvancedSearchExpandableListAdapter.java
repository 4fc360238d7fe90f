/*
 * Feeds an Android expandable list of search conditions: each top-level condition is a group, and
 * its children come from the map keyed by that condition. When a header title is set, an extra
 * header row sits at group position 0. Every method that takes a group position then subtracts
 * one, so list positions and indexes into the conditions list differ by that offset. The mode
 * given at construction picks the layout, colors, dividers and checkboxes of each row. Rows carry
 * their condition in a view tag so click handling can read it, and filtering goes to a filter
 * object built on first use.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.AdvancedSearchFilter;
import android.content.Context;
import com.norvitix.android.ad.GaAppLifecycleObserver;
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

public class AdvancedSearchExpandableListAdapter extends BaseExpandableListAdapter implements Filterable {
  private Context context;
  private AdvancedSearchExpandableListModeEnum mode;
  private int headerStyle;
  /**
   * Top-level conditions, one per group after the header; entries may be null, in which case the
   * row is drawn without condition data.
   */
  private List<SearchCondition> conditions;
  /**
   * Children of each group, looked up with the group's condition object as the key, so lookups
   * rely on SearchCondition equality; in Cuisine and Dish group rows a missing key, an empty list
   * and a one-item list each lead to different rows.
   */
  private Map<SearchCondition, List<SearchCondition>> childConditions;
  private View.OnClickListener childClickListener;
  private String headerTitle;
  /**
   * One entry per non-null condition, holding its localized name and a running row count taken
   * before that condition is added.
   */
  private List<IndexedName> flatItems;
  /**
   * Built on the first request for the header position and returned on every later request, so the
   * header content is created only once per adapter.
   */
  private LinearLayout headerView = null;
  private AdvancedSearchFilter filter;
  private AdvancedSearchFilter.OnPublishResultsListener filterListener;

  /**
   * Stores the inputs and fills flatItems; conditions must be non-null because it is iterated
   * here, and childConditions is queried for each non-null condition.
   */
  public AdvancedSearchExpandableListAdapter(Context context, AdvancedSearchExpandableListModeEnum mode, int headerStyle, List<SearchCondition> conditions, Map<SearchCondition, List<SearchCondition>> childConditions, View.OnClickListener childClickListener, String headerTitle, AdvancedSearchFilter.OnPublishResultsListener listener) {
    this.context = context;
    this.mode = mode;
    this.headerStyle = headerStyle;
    this.conditions = conditions;
    this.childConditions = childConditions;
    this.headerTitle = headerTitle;
    this.childClickListener = childClickListener;
    this.filterListener = listener;
    flatItems = new ArrayList<>();
    int totalCount = 0;
    for (SearchCondition condition : conditions) {
      if (condition != null) {
        // Localized names are read from the condition's name map, using a key held in a string
        // resource; the same lookup is used by every row below.
        flatItems.add(new IndexedName(condition.name.get(context.getString(R.string.name_lang_dict_key)), totalCount));
        if (childConditions.get(condition) != null) {
          // Only groups present in the map advance the count, by their children plus one. Example:
          // A with 3 children, B absent from the map, C with 2 gives indexes A=0, B=4, C=4.
          totalCount += (childConditions.get(condition).size() + 1);
        }
      }
    }
  }

  // A header row is shown only when a header title is set.
  private boolean hasHeader() {
    return !(StringUtils.isEmpty(headerTitle));
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // The header group reports zero children, so the offset index here is always a real conditions
    // index.
    SearchCondition condition = conditions.get(groupPosition - (hasHeader() ? 1 : 0));
    if (condition != null && childConditions.get(condition) != null) {
      return childConditions.get(condition).get(childPosition);
    }
    return null;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // Ids are positions within the group, which matches hasStableIds returning false.
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    SearchCondition condition = conditions.get(groupPosition - (hasHeader() ? 1 : 0));
    SearchCondition child = null;
    if (condition != null && childConditions.get(condition) != null) {
      child = childConditions.get(condition).get(childPosition);
    }
    ChildHolder childHolder;
    // A new row gets its holder cached under the adv_holder tag key, kept apart from the
    // adv_condition tag set later. The click listener is attached once here and stays on the view
    // when it is recycled.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.advanced_search_expandable_list_child_row, null);
      childHolder = new ChildHolder();
      childHolder.title = convertView.findViewById(R.id.child_title);
      childHolder.subtitle = convertView.findViewById(R.id.group_title);
      childHolder.longDivider = convertView.findViewById(R.id.long_divider);
      childHolder.shortDivider = convertView.findViewById(R.id.short_divider);
      childHolder.checkBox = convertView.findViewById(com.lihang.R.id.checkbox);
      convertView.setOnClickListener(childClickListener);
      convertView.setTag(R.id.adv_holder, childHolder);
    } else {
      childHolder = (ChildHolder) convertView.getTag(R.id.adv_holder);
    }

    if (child != null) {
      switch (mode) {
        case Default:
          childHolder.title.setText(child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : "");
          // Shortlisted children take one color state list and all others another; Landmark mode
          // repeats this rule.
          childHolder.title.setTextColor(child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() ? context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) : context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
          break;
        case Landmark:
          // The subtitle names the landmark type: Landmark and Mall share one label, and any other
          // type clears the text so a recycled row keeps no old label.
          switch (LandmarkTypeEnum.valueOf(child.landmarkType)) {
            case LandmarkTypeHotel:
              childHolder.subtitle.setText(convertView.getResources().getString(com.daltelor.R.string.filter_landmark_hotel));
              break;
            case LandmarkTypeStation:
              childHolder.subtitle.setText(convertView.getResources().getString(com.daltelor.R.string.filter_landmark_mtr));
              break;
           case LandmarkTypeLandmark:
            case LandmarkTypeMall:
              childHolder.subtitle.setText(convertView.getResources().getString(com.daltelor.R.string.filter_landmark_mall_or_landmark));
              break;
            default:
              childHolder.subtitle.setText("");
              break;
          }
          // Exactly one of the two dividers is visible per row, chosen by the child's flag.
          if (child.isLongDivider) {
            childHolder.longDivider.setVisibility(View.VISIBLE);
            childHolder.shortDivider.setVisibility(View.GONE);
          } else {
            childHolder.longDivider.setVisibility(View.GONE);
            childHolder.shortDivider.setVisibility(View.VISIBLE);
          }
          // INVISIBLE rather than GONE keeps the subtitle's space in the layout when it is hidden.
          childHolder.subtitle.setVisibility(child.isLevel2Group ? View.VISIBLE : View.INVISIBLE);
          childHolder.title.setText(child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : "");
          childHolder.title.setTextColor(child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() ? context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) : context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
          break;
        case District:
          // The first child of a District group is the group-wide entry. At position 0 the child's
          // name is put into the filter_location_all format string; later positions show the plain
          // name.
          childHolder.title.setText((child.name != null) ? (childPosition != 0 ? child.name.get(context.getString(R.string.name_lang_dict_key)) : String.format(convertView.getResources().getString(com.daltelor.R.string.filter_location_all), child.name.get(context.getString(R.string.name_lang_dict_key)))) : "");
          // Non-clickable children are greyed whatever their shortlist status; clickable ones
          // follow the shortlist coloring of Default mode.
          childHolder.title.setTextColor(child.isClickable ? (child.metadataStatus == MetadataStatusEnum.MetadataStatusShortlisted.value() ? context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) : context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br)) : context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.gy));
          break;
        case Cuisine:
        case Dish:
          childHolder.title.setText(child.name != null ? child.name.get(context.getString(R.string.name_lang_dict_key)) : "");
          // Cuisine and Dish color children by clickability only, with no shortlist color.
          childHolder.title.setTextColor(child.isClickable ? context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br) : context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.gy));
          break;
        default:
          break;
      }
      // Checkbox state and the condition tag are set on every bind, so a recycled row shows and
      // carries its current child.
      childHolder.checkBox.setChecked(child.selected);
      convertView.setTag(R.id.adv_condition, child);
    }
    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {

    if (conditions != null) {
      int position = groupPosition - (hasHeader() ? 1 : 0);
      // Position -1 is the header group, which has no children.
      if (position < 0) {
        return 0;
      }
      SearchCondition condition = conditions.get(position);
      int count = condition != null && childConditions.get(condition) != null ? childConditions.get(condition).size() : 0;
      // A null mode falls past this block and reports zero children.
      if (mode != null && conditions != null) {
        switch (mode) {
          case Cuisine:
          case Dish:
            // In Cuisine and Dish a lone child is folded into the group row itself (see
            // getGroupView), so the group reports nothing to expand. Groups with zero or several
            // children report their real count.
            if (count == 1) {
              return 0;
            }
            break;
          default:
            break;
        }
        return count;
      }
    }
    return 0;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return conditions.get(groupPosition - (hasHeader() ? 1 : 0));
  }

  @Override
  public int getGroupCount() {
    // The header adds one position. A null mode or null list leaves only the header, if there is
    // one.
    return (mode != null && conditions != null ? conditions.size() : 0) + (hasHeader() ? 1 : 0);
  }

  @Override
  public long getGroupId(int groupPosition) {
    // The header gets id -1; other groups get their index in the conditions list.
    return groupPosition - (hasHeader() ? 1 : 0);
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    GroupHolder groupHolder;
    int index = groupPosition - (hasHeader() ? 1 : 0);
    SearchCondition condition;
    List<SearchCondition> childList;
    // Arrow shown on collapsed expandable groups; expanded groups swap it for the hide drawable.
    int arrowId = R.drawable.sr1_closed_restaurant_show;

    // The header row is a plain LinearLayout that fills the width and wraps its content, created
    // on first use.
    if (hasHeader() && groupPosition == 0) {
      if (headerView == null) {
        headerView = new LinearLayout(context);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // The ads manager fills the header, given the title, the header style, the profile's
        // non-personalised-ads setting and the lifecycle observer instance.
        AdsManager.getInstance().showCompact(context, headerView, headerTitle, null, headerStyle, ProfileStore.isEnableNonPersonalAds(), GaAppLifecycleObserver.getInstance());
      }
      return headerView;
    }

    // Each mode inflates a fresh row on every call instead of reusing convertView, and sets the
    // GroupHolder as the row's default tag.
    switch (mode) {
      case Cuisine:
        convertView = LayoutInflater.from(context).inflate(R.layout.advanced_search_expandable_list_group_row, null);
        groupHolder = new GroupHolder();
        groupHolder.title = convertView.findViewById(R.id.group_title);
        groupHolder.checkBox = convertView.findViewById(com.lihang.R.id.checkbox);
        convertView.setTag(groupHolder);
        condition = conditions.get(index);
        if (condition != null) {
          groupHolder.title.setText(condition.name != null ? condition.name.get(context.getString(R.string.name_lang_dict_key)) : "");
          childList = childConditions.get(condition);
          if (childList != null) {
            // The group stands in for its only child: the checkbox shows that child's selection
            // and the tag carries the child, so whatever handles the row sees the child.
            if (childList.size() == 1) {
              // A focusable checkbox inside a list row would take focus from the row, so it is
              // made non-focusable.
              groupHolder.checkBox.setFocusable(false);
              groupHolder.checkBox.setVisibility(View.VISIBLE);
              SearchCondition child = childList.get(0);
              if (child != null) {
                groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                groupHolder.checkBox.setChecked(child.selected);
                groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                convertView.setTag(R.id.adv_condition, child);
              }
            } else if (childList.isEmpty()) {
              groupHolder.checkBox.setFocusable(false);
              groupHolder.checkBox.setVisibility(View.VISIBLE);
              groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
              groupHolder.checkBox.setChecked(condition.selected);
              groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
              convertView.setTag(R.id.adv_condition, condition);
            } else {
              groupHolder.checkBox.setVisibility(View.GONE);
              groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
              groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.sr1_closed_restaurant_hide : arrowId, 0);
              convertView.setTag(R.id.adv_condition, null);
            }
          }
        }
        break;
      case Dish:
        // Dish groups follow exactly the same three cases as Cuisine.
        convertView = LayoutInflater.from(context).inflate(R.layout.advanced_search_expandable_list_group_row, null);
        groupHolder = new GroupHolder();
        groupHolder.title = convertView.findViewById(R.id.group_title);
        groupHolder.checkBox = convertView.findViewById(com.lihang.R.id.checkbox);
        convertView.setTag(groupHolder);
        condition = conditions.get(index);
        if (condition != null) {
          groupHolder.title.setText(condition.name != null ? condition.name.get(context.getString(R.string.name_lang_dict_key)) : "");
          childList = childConditions.get(condition);
          if (childList != null) {
            if (childList.size() == 1) {
              groupHolder.checkBox.setFocusable(false);
              groupHolder.checkBox.setVisibility(View.VISIBLE);
              SearchCondition child = childList.get(0);
              if (child != null) {
                groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                groupHolder.checkBox.setChecked(child.selected);
                groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
                convertView.setTag(R.id.adv_condition, child);
              }
            } else if (childList.isEmpty()) {
              groupHolder.checkBox.setFocusable(false);
              groupHolder.checkBox.setVisibility(View.VISIBLE);
              groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
              groupHolder.checkBox.setChecked(condition.selected);
              groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
              convertView.setTag(R.id.adv_condition, condition);
            } else {
              groupHolder.checkBox.setVisibility(View.GONE);
              groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
              groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.sr1_closed_restaurant_hide : arrowId, 0);
              convertView.setTag(R.id.adv_condition, null);
            }
          }
        }
        break;
      case District:
        // District groups always expand and have no checkbox, so the holder's checkBox stays null.
        convertView = LayoutInflater.from(context).inflate(R.layout.advanced_search_expandable_list_group_row, null);
        groupHolder = new GroupHolder();
        groupHolder.title = convertView.findViewById(R.id.group_title);
        convertView.setTag(groupHolder);
        condition = conditions.get(index);
        if (condition != null) {
          groupHolder.title.setText(condition.name != null ? condition.name.get(context.getString(R.string.name_lang_dict_key)) : "");
          groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
          groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.sr1_closed_restaurant_hide : arrowId, 0);
          convertView.setTag(R.id.adv_condition, null);
        }
        break;
      case Landmark:
        // Landmark groups look up the checkbox but do not use it; every row shows the arrow and a
        // null tag.
        convertView = LayoutInflater.from(context).inflate(R.layout.advanced_search_expandable_list_group_row, null);
        groupHolder = new GroupHolder();
        groupHolder.title = convertView.findViewById(R.id.group_title);
        groupHolder.checkBox = convertView.findViewById(com.lihang.R.id.checkbox);
        convertView.setTag(groupHolder);
        condition = conditions.get(index);
        if (condition != null) {
          groupHolder.title.setText(condition.name != null ? condition.name.get(context.getString(R.string.name_lang_dict_key)) : "");
          groupHolder.title.setTextColor(context.getResources().getColorStateList(com.norvitix.mpsdk.R.color.br));
          groupHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, isExpanded ? R.drawable.sr1_closed_restaurant_hide : arrowId, 0);
          convertView.setTag(R.id.adv_condition, null);
        }
        break;
      case Default:
        // Default mode uses the alphabet row layout and shows just the title, with no arrow or
        // condition tag.
        convertView = LayoutInflater.from(context).inflate(R.layout.advanced_search_alphabet_row, null);
        groupHolder = new GroupHolder();
        groupHolder.title = convertView.findViewById(R.id.group_title);
        convertView.setTag(groupHolder);
        condition = conditions.get(index);
        if (condition != null) {
          groupHolder.title.setText(condition.name != null ? condition.name.get(context.getString(R.string.name_lang_dict_key)) : "");
        }
        break;
      default:
        break;
    }

    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    // Ids are positions, which change when the data changes.
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Every child may be selected; whether it is clickable only changes its color.
    return true;
  }

  @Override
  public Filter getFilter() {
    // Built once with the mode and listener held at that time; later calls return the same
    // instance.
    if (filter == null) {
      filter = new AdvancedSearchFilter(mode, filterListener);
    }
    return filter;
  }

  /**
   * Pairs a condition's localized name with the running row count worked out in the constructor.
   */
  class IndexedName {
    public String name;
    public int index;

    public IndexedName(String name, int index) {
      this.name = name;
      this.index = index;
    }
  }

  /**
   * Views looked up once per inflated group row; checkBox stays null in District and Default
   * modes.
   */
  class GroupHolder {
    public TextView title;
    public CheckBox checkBox;
  }

  /**
   * Views of a child row, cached on the row under the adv_holder tag key and reused when the row
   * is recycled.
   */
  class ChildHolder {
    public TextView title;
    public TextView subtitle;
    public View longDivider;
    public View shortDivider;
    public CheckBox checkBox;
  }


}
