/*
 * Shows a flat list of matched search conditions as checkable rows with the typed keyword
 * highlighted. updateDataList replaces the rows and the keyword and redraws. onBindViewHolder
 * builds each row's label from the condition's name in the current language and wraps a group's
 * first entry in an "all" template for District, Cuisine and Dish. It also picks the text colour
 * from the clickable and selected flags and stores the condition as the row's tag. Each row's
 * click goes to the one listener passed in, which can read that tag to tell rows apart.
 */
package com.norvitix.android.ui.activity.search;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.SearchCondition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import unnamed.StringUtils;

public class AdvancedSearchFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null. updateDataList clears and refills this same list instead of replacing it.
     */
    private List<SearchCondition> mSearchConditionList = new ArrayList<>();
    private View.OnClickListener mChildCheckBoxClickListener;
    private AdvancedSearchExpandableListModeEnum mMode;
    /**
     * Keyword from the last updateDataList call; when it is null or empty, labels are shown
     * without highlighting.
     */
    private String mSearchKeyword;

    public AdvancedSearchFilterAdapter(View.OnClickListener mChildCheckBoxClickListener, AdvancedSearchExpandableListModeEnum mode) {
        this.mChildCheckBoxClickListener = mChildCheckBoxClickListener;
        this.mMode = mode;
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {

        public TextView childTitleTextView;

        public CheckBox childTitleCheckBox;

        public ChildViewHolder(View itemView) {
            super(itemView);
            childTitleTextView = (TextView) itemView.findViewById(R.id.list_item_advanced_search_text_view);
            childTitleCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with no parent, so the layout parameters on its root in the XML are
        // not applied against the RecyclerView.
        View childView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_advanced_search, null);
        ChildViewHolder childViewHolder = new ChildViewHolder(childView);
        // One shared listener serves every row; it can tell rows apart by the tag set in
        // onBindViewHolder.
        childView.setOnClickListener(mChildCheckBoxClickListener);

        return childViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        SearchCondition mSearchCondition = mSearchConditionList.get(position);
        // The name map is keyed by a language key read from string resources, so the label follows
        // the app's current language.
        String mDisplayString = mSearchCondition.name.get(holder.itemView.getResources().getString(R.string.name_lang_dict_key));

        if (mSearchCondition.groupList != null && mSearchCondition.groupList.size() > 0) {

            // This is an identity comparison: only the object that is itself element 0 of its
            // group list gets the "all" label, and in Landmark and Default modes the plain name is
            // kept.
            if (mSearchCondition == mSearchCondition.groupList.get(0)) {

                switch (mMode) {
                    case District:
                        mDisplayString = String.format(holder.itemView.getResources().getString(R.string.filter_location_all), mDisplayString);
                        break;
                    case Cuisine:
                    case Dish:
                        mDisplayString = String.format(holder.itemView.getResources().getString(R.string.filter_cuisine_all), mDisplayString);
                        break;
                }
            }

        }

        // When a keyword is set, every case-insensitive occurrence of it in the label is coloured
        // red.
        viewHolder.childTitleTextView.setText(TextUtils.isEmpty(mSearchKeyword) ? mDisplayString : getFormattedSpannableString(mDisplayString, mSearchKeyword));

        // Unclickable rows are greyed whether or not they are selected; clickable rows are orange
        // when selected and dark grey otherwise.
        if (mSearchCondition.isClickable) {
            if (mSearchCondition.selected) {
                viewHolder.childTitleTextView.setTextColor(viewHolder.itemView.getContext().getResources().getColorStateList(R.color.filter_text_orange_selected));
            } else {
                viewHolder.childTitleTextView.setTextColor(viewHolder.itemView.getContext().getResources().getColorStateList(R.color.cms_black_62));
            }
        } else {
            viewHolder.childTitleTextView.setTextColor(viewHolder.itemView.getContext().getResources().getColorStateList(R.color.cms_black_26));
        }

        viewHolder.childTitleCheckBox.setChecked(mSearchCondition.selected);
        // The condition is stored under a fixed key so the shared click listener can find which
        // condition a tapped row shows.
        viewHolder.itemView.setTag(R.id.advanced_search_search_condition, mSearchCondition);

    }

    @Override
    public int getItemCount() {

        return mSearchConditionList != null ? mSearchConditionList.size() : 0;
    }

    public void updateDataList(String searchKeyword, List<SearchCondition> searchConditionList) {

        if (searchConditionList == null) {
            mSearchConditionList.clear();
        } else {
            // The HashSet drops entries the filter returned more than once, as judged by
            // SearchCondition's equals and hashCode, but it also drops the filter's order, so rows
            // appear in hash order.
            Set<SearchCondition> searchConditions = new HashSet<>(searchConditionList);
            mSearchConditionList.clear();
            mSearchConditionList.addAll(searchConditions);
        }

        mSearchKeyword = searchKeyword;
        notifyDataSetChanged();
    }

    /**
     * Colours every case-insensitive occurrence of mSearchText in mText red. Each new search
     * starts one character after the previous match's start, so overlapping matches are found as
     * well. For example, text "aaa" with "aa" matches at 0 and then at 1; the search from 2 finds
     * nothing and the negative index ends the loop.
     */
    private SpannableString getFormattedSpannableString(String mText,
                                                        String mSearchText) {
        SpannableString mSpannableStr = new SpannableString(mText);
        int mSearchStartIndex = 0;
        int mSearchEndIndex = 0;
        mSearchStartIndex = StringUtils.indexOfIgnoreCase(mText, mSearchText,
                mSearchEndIndex);
        mSearchEndIndex = mSearchStartIndex + 1;

        while (mSearchStartIndex >= 0) {
            mSpannableStr.setSpan(new ForegroundColorSpan(Color.RED),
                    mSearchStartIndex,
                    (mSearchStartIndex + mSearchText.length()),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSearchStartIndex = StringUtils.indexOfIgnoreCase(mText, mSearchText,
                    mSearchEndIndex);
            mSearchEndIndex = mSearchStartIndex + 1;
        }

        return mSpannableStr;
    }
}
