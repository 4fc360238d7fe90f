/*
 * Feeds an ExpandableListView with rows of clickable filter chips built from SearchTag lists. Each
 * group is one row of tags laid out left to right in a RelativeLayout, with an expand arrow on the
 * right. Each child is a further row of tags in a horizontal LinearLayout. Every chip is a
 * CheckedTextView that carries its SearchTag as its view tag and shares one click listener, so the
 * listener reads that tag to know which filter was hit. Rows are rebuilt on every bind, so the
 * checked state shows isSelect as it is at draw time.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvitix.android.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CommonUtils;

public class Sr1ExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * One entry per group: the tags shown in that group's header row.
     */
    private List<List<SearchTag>> mGroupArray;
    /**
     * Indexed by group, then by child row. It must either be empty, meaning no group has children,
     * or hold an entry for every group index.
     */
    private List<List<List<SearchTag>>> mChildArray;
    private View.OnClickListener mOnClickListener;
    /**
     * Static, so ids from generateViewId do not repeat across adapter instances until the counter
     * wraps.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public Sr1ExpandableAdapter(List<List<SearchTag>> mSearchTagList, List<List<List<SearchTag>>> mChildList, View.OnClickListener mOnClickListener) {
        this.mGroupArray = mSearchTagList;
        this.mChildArray = mChildList;
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Only chips built after this call get the new listener; chips already on screen keep the old
     * one until the list redraws them.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a whole child row, a List<SearchTag>, not a single tag.
        final List<List<SearchTag>> child = mChildArray.get(groupPosition);
        return child.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        final List<SearchTag> child = mChildArray.get(groupPosition).get(childPosition);

        if (view == null) {
            view = new LinearLayout(parent.getContext().getApplicationContext());
            ((LinearLayout) view).setOrientation(LinearLayout.HORIZONTAL);
        }

        // A recycled view is taken to be a LinearLayout built here. Its old chips are removed
        // before the current row's chips are added.
        LinearLayout layout = (LinearLayout) view;
        layout.removeAllViews();

        int paddingLeftRight = CommonUtils.dpToPx(parent.getContext().getApplicationContext(), 10);

        for (int i = 0; i < child.size(); i++) {
            SearchTag searchTag = child.get(i);

            // Null tags and tags without a display name are skipped, so a row can show fewer chips
            // than it holds tags.
            if (searchTag != null && !TextUtils.isEmpty(searchTag.displayName)) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext());
                View view1 = inflater.inflate(R.layout.search_filter_listitem, layout, false);
                CheckedTextView textView = view1.findViewById(R.id.search_filter_item_textview);
                textView.setText(searchTag.displayName);
                // The shared click listener gets the SearchTag back from this view tag.
                textView.setTag(searchTag);

                int widthInDp = LinearLayout.LayoutParams.WRAP_CONTENT;
                int heightInDp = CommonUtils.dpToPx(parent.getContext().getApplicationContext(), 30);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                // A 10dp left and bottom margin spaces the chips apart, and the height is fixed at
                // 30dp.
                lp.setMargins(paddingLeftRight, 0, 0, paddingLeftRight);

                textView.setOnClickListener(mOnClickListener);
                textView.setLayoutParams(lp);
                textView.setChecked(searchTag.isSelect);
                textView.setCompoundDrawablesWithIntrinsicBounds(searchTag.isSelect ? R.drawable.search_checkbox : R.drawable.search_fiter_item_unchecked, 0, 0, 0);
                layout.addView(textView);
            }
        }

        return layout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With no child lists at all, every group reports zero children. Otherwise groupPosition
        // must be a valid index into mChildArray.
        if (mChildArray.size() == 0) {
            return 0;
        } else {
            return mChildArray.get(groupPosition).size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupArray.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroupArray.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        final List<SearchTag> searchTagList = mGroupArray.get(groupPosition);
        View v = view;
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext());
            View view1 = inflater.inflate(R.layout.search_filter_group_item, parent, false);
            v = view1.findViewById(R.id.search_filter_item_group);
        }

        int lastId = 0;
        int paddingLeftRight = CommonUtils.dpToPx(parent.getContext().getApplicationContext(), 10);
        RelativeLayout layout = (RelativeLayout) v;
        layout.removeAllViews();

        // The arrow is added only when mChildArray is non-empty, and it points up or down
        // according to isExpanded.
        if (mChildArray.size() > 0) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rlp.addRule(RelativeLayout.CENTER_VERTICAL);
            rlp.setMargins(0, paddingLeftRight, paddingLeftRight, paddingLeftRight);
            ImageView image = new ImageView(parent.getContext().getApplicationContext());
            image.setImageResource(isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down);
            image.setLayoutParams(rlp);
            layout.addView(image);
        }

        for (int i = 0; i < searchTagList.size(); i++) {
            SearchTag searchTag = searchTagList.get(i);
            if (searchTag != null && !TextUtils.isEmpty(searchTag.displayName)) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext());
                View view1 = inflater.inflate(R.layout.search_filter_listitem, layout, false);
                CheckedTextView textView = view1.findViewById(R.id.search_filter_item_textview);
                // Each chip needs its own id so the next chip can be placed RIGHT_OF it. The first
                // chip uses lastId 0, so it has no earlier chip to follow.
                final int id = generateViewId();
                textView.setId(id);
                textView.setText(searchTag.displayName);
                textView.setTag(searchTag);
                textView.setOnClickListener(mOnClickListener);
                textView.setChecked(searchTag.isSelect);

                textView.setCompoundDrawablesWithIntrinsicBounds(searchTag.isSelect ? R.drawable.search_checkbox : R.drawable.search_fiter_item_unchecked, 0, 0, 0);
                int heightInDp = CommonUtils.dpToPx(parent.getContext().getApplicationContext(), 30);
                int widthInDp = RelativeLayout.LayoutParams.WRAP_CONTENT;
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(widthInDp, heightInDp);
                rlp.addRule(RelativeLayout.CENTER_VERTICAL);
                rlp.addRule(RelativeLayout.RIGHT_OF, lastId);
                rlp.setMargins(paddingLeftRight, paddingLeftRight, 0, paddingLeftRight);
                textView.setLayoutParams(rlp);
                layout.addView(textView);
                lastId = id;
            }
        }

        return layout;
    }

    /**
     * False because ids are positions, which shift when the lists change.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows themselves are not selectable; taps are handled by each chip's own click
     * listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Lock-free counter: it reads the current value and computes the next one. It returns only if
     * compareAndSet confirms no other thread moved the counter in between; otherwise it retries.
     * Example: at 0x00FFFFFF it returns 0x00FFFFFF and stores 1.
     */
    private int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

}
