/*
 * Renders a group header row in the quick-search list. It shows the catalogue name of its
 * QuickSearchItemData and a top divider that is shown or hidden by a flag fixed at construction.
 */
package com.norvitix.android.ui.activity.quicksearch;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class GroupItem extends NorviTixRecyclerViewItem<GroupItem.QuickSearchGroupViewHolder> {

    private final QuickSearchItemData mModel;
    private final boolean mShowDivider;

    public GroupItem(final QuickSearchItemData model, final boolean showDivider) {
        mModel = model;
        mShowDivider = showDivider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_quick_search_group;
    }

    @Override
    protected QuickSearchGroupViewHolder onCreateViewHolder(final View convertView) {
        return new QuickSearchGroupViewHolder(convertView);
    }

    @Override
    protected void onBindViewHolder(final QuickSearchGroupViewHolder holder) {
        // With no model nothing is bound, so a reused holder keeps the previous group's text and
        // divider.
        if (mModel != null) {
            final String group = mModel.mCatalogueName;
            // An empty group name clears the text; the divider always follows this item's setting.
            if (!StringUtils.isEmpty(group)) {
                holder.mTextView.setText(group);
            } else {
                holder.mTextView.setText("");
            }
            holder.mView.setVisibility(mShowDivider ? View.VISIBLE : View.GONE);
        }
    }

    public class QuickSearchGroupViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView mTextView;
        public final View mView;

        public QuickSearchGroupViewHolder(final View convertView) {
            super(convertView);
            mTextView = (TextView) convertView.findViewById(R.id.title_tv);
            // Divider line above the header, toggled per item in onBindViewHolder.
            mView = convertView.findViewById(R.id.top_line);
        }

    }
}
