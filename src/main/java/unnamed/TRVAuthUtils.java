/*
 * Shows a list of search conditions as rows with a title and a checkbox, for one list mode fixed
 * at construction. setConditions replaces the rows, drops duplicates, stores the search keyword
 * and redraws. onBindViewHolder then builds each title: it labels the first entry of a group with
 * a mode-specific "all" format and colours the keyword matches. Every row shares one click
 * listener, and each bind tags the row view with its current condition so the listener can read
 * which condition was tapped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class TRVAuthUtils extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SearchCondition> conditions = new ArrayList<>();
    private View.OnClickListener itemClickListener;
    /**
     * Chooses which "all" format, if any, labels the first entry of a group.
     */
    private AdvancedSearchExpandableListModeEnum mode;
    /**
     * Null or empty turns highlighting off in onBindViewHolder.
     */
    private String keyword;

    public TRVAuthUtils(View.OnClickListener listener, AdvancedSearchExpandableListModeEnum mode) {
        this.itemClickListener = listener;
        this.mode = mode;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(com.norvitix.android.R.layout.advanced_search_expandable_list_child_row, null);
        ChildRowHolder holder = new ChildRowHolder(view);
        // Set once per holder, because the listener reads the condition from the tag that each
        // bind replaces, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ChildRowHolder childRowHolder = (ChildRowHolder) holder;
        SearchCondition searchCondition = conditions.get(position);
        String title_key = holder.itemView.getResources().getString(com.norvitix.android.R.string.name_lang_dict_key);
        // The title is taken from the condition's name map, using a key read from string
        // resources.
        String displayText = searchCondition.name.get(title_key);
        // The first entry of a group is shown as the "all" option of that group
        if (searchCondition.groupList != null && searchCondition.groupList.size() > 0 && (searchCondition == searchCondition.groupList.get(0))) {
            // The check above uses identity, not equals, so only the very instance at index 0 of
            // its group gets the label.
            switch (mode) {
                case District:
                    displayText = String.format(holder.itemView.getResources().getString(com.daltelor.R.string.filter_location_all), displayText);
                    break;
                case Cuisine:
                case Dish:
                    displayText = String.format(holder.itemView.getResources().getString(com.daltelor.R.string.filter_cuisine_all), displayText);
                    break;
                // In other modes, a group's first entry keeps its plain name.
                default:
                    break;
            }
        }
        // With a keyword such as "ch" and a title "Chinese", the span covers indices 0 to 2
        // despite the difference in case.
        childRowHolder.titleView.setText(TextUtils.isEmpty(keyword) ? displayText : highlightMatches(displayText, keyword));
        // Non-clickable rows always take colour gy; clickable rows take o when selected and br
        // otherwise.
        childRowHolder.titleView.setTextColor(searchCondition.isClickable ? (searchCondition.selected ? holder.itemView.getContext().getResources().getColorStateList(com.norvitix.mpsdk.R.color.o) : holder.itemView.getContext().getResources().getColorStateList(com.norvitix.mpsdk.R.color.br)) : holder.itemView.getContext().getResources().getColorStateList(com.norvitix.mpsdk.R.color.gy));
        childRowHolder.checkBox.setChecked(searchCondition.selected);
        childRowHolder.itemView.setTag(com.norvitix.android.R.id.adv_condition, searchCondition);
    }

    @Override
    public int getItemCount() {
        return conditions != null ? conditions.size() : 0;
    }

    public void setConditions(String keyword, List<SearchCondition> newData) {
        if (newData == null) {
            conditions.clear();
        } else {
            // Duplicates, as judged by equals and hashCode, are dropped. Rows keep the order of
            // newData, with each condition at its first occurrence.
            HashSet <SearchCondition> conditionData = new LinkedHashSet<>(newData);
            conditions.clear();
            conditions.addAll(conditionData);
        }
        // The keyword is saved before the full refresh, so every rebound row uses it.
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    class ChildRowHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CheckBox checkBox;

        public ChildRowHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.norvitix.android.R.id.child_title);
            checkBox = (CheckBox) itemView.findViewById(com.lihang.R.id.checkbox);
        }
    }

    // Colours every case-insensitive occurrence of the query red
    private SpannableString highlightMatches(String fullText, String query) {
        String lowerFullText = fullText.toLowerCase();
        String lowerQuery = query.toLowerCase();

        int startIdx = 0;
        int matchIdx;
        SpannableString spannable = new SpannableString(fullText);
        // The loop runs while indexOf finds a match, that is, while the index is 0 or more.
        while ((matchIdx = lowerFullText.indexOf(lowerQuery, startIdx)) + 1 > 0) {
            // Searching again from one character past the match start, rather than past its end,
            // colours overlapping matches: query "aa" in "aaa" gets spans starting at 0 and at 1.
            startIdx = matchIdx + 1;
            spannable.setSpan(new ForegroundColorSpan(Color.RED), matchIdx, matchIdx + lowerQuery.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }
}
