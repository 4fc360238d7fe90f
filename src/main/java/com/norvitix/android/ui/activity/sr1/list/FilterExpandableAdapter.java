/*
 * Renders a two-level filter list in which each group header and each child row is a horizontal
 * strip of tag buttons built from a list of SearchTag values. Group headers come from a list of
 * tag lists and child rows from a per-group list of tag lists, both indexed by list position.
 * Every tag button carries its SearchTag as its view tag and shares one click listener given to
 * the constructor, so that listener can read which tag was pressed. Group headers place tags side
 * by side in a RelativeLayout using ids from a static counter, and show an expand arrow when any
 * child data exists.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CommonUtils;

public class FilterExpandableAdapter extends BaseExpandableListAdapter {

    private OnChildItemClickListener mChildItemClickListener;

    private OnGroupItemClickListener mGroupItemClickListener;

    //use for other click event like filter/
    private View.OnClickListener mOnClickListener;

    /**
     * Holds one tag list per group header, so getGroupCount is this list's size.
     */
    private List<List<SearchTag>> mGroupArray;

    /**
     * Indexed as [group][row][tag]: each group owns a list of rows, and each row is one tag list
     * drawn as a child view.
     */
    private List<List<List<SearchTag>>> mChildArray;

    public FilterExpandableAdapter(List<List<SearchTag>> groupArray, List<List<List<SearchTag>>> childArray, View.OnClickListener onclicker) {
        mGroupArray = groupArray;
        mChildArray = childArray;
        mOnClickListener = onclicker;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return mChildArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The whole row's tag list is the child, not a single tag, so one child view shows several
        // buttons.
        List<SearchTag> child = mChildArray.get(groupPosition).get(childPosition);

        LinearLayout container;

        if(convertView == null){
            container = new LinearLayout(parent.getContext());
            container.setOrientation(LinearLayout.HORIZONTAL);
            convertView = container;
        } else {
            container = (LinearLayout)convertView;
            // A recycled row still holds the previous row's buttons, so they are cleared before
            // the new row's tags are added.
            container.removeAllViews();
        }


        int margin = CommonUtils.dpToPx(parent.getContext(), 10);
        for (SearchTag tag : child) {

            // Null tags and tags with an empty display name get no button, so a row whose tags are
            // all blank is drawn as an empty strip.
            if(tag != null && !TextUtils.isEmpty(tag.displayName)) {
                TextView filtertag = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.mini_filter_button, container, false).findViewById(R.id.mini_filter_name);

                filtertag.setText(tag.displayName);
                // Storing the SearchTag on the button lets the shared click listener get the
                // pressed tag back through getTag.
                filtertag.setTag(tag);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(parent.getContext(), 30));
                // Each button gets a 10dp gap on its left and below, and a fixed height of 30dp.
                params.setMargins(margin, 0, 0, margin);
                filtertag.setOnClickListener(mOnClickListener);
                filtertag.setLayoutParams(params);

                container.addView(filtertag);
            }
        }

        return container;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // If there is no child data at all, every group reports zero children rather than indexing
        // into an empty list.
        if(mChildArray.size() == 0)
            return 0;
        return mChildArray.get(groupPosition).size();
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        List<SearchTag> child = mGroupArray.get(groupPosition);
        RelativeLayout container;

        if(convertView == null){
            container = (RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_expandable_group, parent, false).findViewById(R.id.filter_expandable_group_container);
            convertView = container;
        } else {
            container = (RelativeLayout)convertView;
        }

        int margin = CommonUtils.dpToPx(parent.getContext(), 10);
        int lastViewId = 0;
        // The header is rebuilt from scratch on every call, because the arrow image and the tag
        // ids change with the expansion state and the group.
        container.removeAllViews();

        // The arrow shows whenever any child data exists, even for a group whose own child list is
        // empty.
        if(mChildArray.size() > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMargins(margin, margin, margin, margin);
            ImageView arrow = new ImageView(parent.getContext());
            arrow.setImageResource(isExpanded ? R.drawable.arrow_up_down : R.drawable.arrow_left_right);
            arrow.setLayoutParams(params);

            container.addView(arrow);
        }

        for (SearchTag tag : child) {
            if(tag != null && !TextUtils.isEmpty(tag.displayName)) {

                TextView filtertag = (TextView)LayoutInflater.from(parent.getContext()).inflate(R.layout.mini_filter_button, container, false).findViewById(R.id.mini_filter_name);

                // Each tag needs its own id so the next tag can be placed to its right in the
                // RelativeLayout.
                final int currentViewId = generateViewId();
                filtertag.setId(currentViewId);
                filtertag.setText(tag.displayName);
                filtertag.setTag(tag);
                filtertag.setOnClickListener(mOnClickListener);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(parent.getContext(), 30));
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                // The first tag uses anchor 0, which sets no sibling, so it starts at the left
                // edge, and each later tag is placed right of the one before it.
                params.addRule(RelativeLayout.RIGHT_OF, lastViewId);
                params.setMargins(margin, margin, 0, margin);
                filtertag.setLayoutParams(params);

                container.addView(filtertag);

                lastViewId = currentViewId;
            }
        }

        return container;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they stay the same when the data changes and cannot be
        // reported as stable.
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable as a whole; input goes only to the tag buttons inside
        // them.
        return false;
    }


    public interface OnChildItemClickListener {
        void itemClick(View view, int parentPos, int prevparentPos, int childPos);
    }

    public interface OnGroupItemClickListener {
        void itemClick(View view, int parentPos, int childPos);
    }

    /**
     * The counter is static, so every adapter instance draws from one shared sequence.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    /**
     * Returns the counter's current value and moves it forward with compare-and-set, retrying if
     * another thread changed it in between. For example, at 0x00FFFFFF it returns that value and
     * stores 1.
     */
    private int generateViewId() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 0x00000001; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public void setonChildItemClickListener(OnChildItemClickListener lister) {
        mChildItemClickListener = lister;
    }

    public void setonGroupItemClickListener(OnGroupItemClickListener listener) {
        mGroupItemClickListener = listener;
    }

}
