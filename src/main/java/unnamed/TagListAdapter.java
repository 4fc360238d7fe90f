/*
 * Turns nested lists of search tags into rows of clickable chips for an expandable list. Each
 * getGroupView or getChildView call clears its reused container and rebuilds the chips, skipping
 * tags that are null or lack a display name. Group chips sit in a RelativeLayout and are chained
 * left to right through view ids drawn from a static counter. Child chips sit in a horizontal
 * LinearLayout, which needs no ids. A down-or-up arrow is added to group rows only when the
 * children list holds at least one entry.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.ui.activity.sr1.list.SearchTag;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows each group as one row of tag chips with an optional expand arrow, and each child as
 * another row of chips. groups.get(g) holds a group's tags, and children.get(g).get(c) holds one
 * child row's tags. Every tag view shares tagClickListener and carries its SearchTag as the view
 * tag.
 */
public class TagListAdapter extends BaseExpandableListAdapter {
    /**
     * Shared by every adapter instance and every thread, so ids are drawn through compare-and-set
     * in nextId rather than a plain increment.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);
    private List<List<List<SearchTag>>> children;
    private List<List<SearchTag>> groups;
    private OnChildTagClickListener onChildTagClickListener;
    private OnGroupTagClickListener onGroupTagClickListener;
    private View.OnClickListener tagClickListener;

    public interface OnChildTagClickListener {
        void onChildTagClick(View view, int i, int i2, int i3);
    }

    public interface OnGroupTagClickListener {
        void onGroupTagClick(View view, int i, int i2);
    }

    public TagListAdapter(List<List<SearchTag>> groups, List<List<List<SearchTag>>> children, View.OnClickListener tagClickListener) {
        this.groups = groups;
        this.children = children;
        this.tagClickListener = tagClickListener;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return this.children.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        List<SearchTag> tags = this.children.get(groupPosition).get(childPosition);
        // A recycled convertView is assumed to be a LinearLayout built by an earlier call here.
        LinearLayout layout = (LinearLayout) convertView;
        if (convertView == null) {
            layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
        }
        // Required on reuse, otherwise a recycled row would keep the previous row's chips and add
        // new ones after them.
        layout.removeAllViews();
        int padding = CommonUtils.dpToPx(parent.getContext(), 10);
        for (SearchTag tag : tags) {
            if (!(tag == null || TextUtils.isEmpty(tag.displayName))) {
                TextView tagView = (TextView) LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.filter_list_tag, layout, false).findViewById(com.norvitix.android.R.id.tag);
                tagView.setText(tag.displayName);
                tagView.setTag(tag);
                // The width follows the label while the height is fixed at
                // 30dp.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(parent.getContext(), 30));
                // Gives 10dp on the left and bottom only, so chips are spaced from each other and
                // from the row below.
                lp.setMargins(padding, 0, 0, padding);
                tagView.setOnClickListener(this.tagClickListener);
                tagView.setLayoutParams(lp);
                layout.addView(tagView);
            }
        }
        return layout;
    }

    public int getChildrenCount(int groupPosition) {
        // An empty children list means no group has children. Otherwise children must hold an
        // entry for every group position, or the lookup below throws IndexOutOfBoundsException.
        if (this.children.size() == 0) {
            return 0;
        }
        return this.children.get(groupPosition).size();
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RelativeLayout layout;
        int i;
        // id of the previously added tag, used to place the next tag to its right
        int arrowId = 0;
        List<SearchTag> tags = this.groups.get(groupPosition);
        if (convertView == null) {
            layout = (RelativeLayout) ((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.sr1_list_layout, parent, false)).findViewById(com.talnenor.ui.R.id.layout);
        } else {
            layout = (RelativeLayout) convertView;
        }
        int padding = CommonUtils.dpToPx(parent.getContext(), 10);
        // Recycled rows are cleared here too, which also drops any arrow left from before.
        layout.removeAllViews();
        // This tests the whole children list, not this group's entry, so a group with an empty
        // child list still gets an arrow.
        if (this.children.size() > 0) {
            RelativeLayout.LayoutParams arrowLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            arrowLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowLp.addRule(RelativeLayout.CENTER_VERTICAL);
            arrowLp.setMargins(padding, padding, padding, padding);
            ImageView imageView = new ImageView(parent.getContext());
            // Expanded rows show the hide drawable, and collapsed rows show the show drawable.
            if (isExpanded) {
                i = com.norvitix.android.R.drawable.sr1_closed_restaurant_hide;
            } else {
                i = com.norvitix.android.R.drawable.sr1_closed_restaurant_show;
            }
            imageView.setImageResource(i);
            imageView.setLayoutParams(arrowLp);
            layout.addView(imageView);
        }
        for (SearchTag tag : tags) {
            if (tag != null && !TextUtils.isEmpty(tag.displayName)) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(com.norvitix.android.R.layout.filter_list_tag, layout, false).findViewById(com.norvitix.android.R.id.tag);
                // A fresh id is drawn on every rebuild, even for a recycled row, so RIGHT_OF can
                // refer to this chip uniquely within the layout.
                int id = nextId();
                textView.setId(id);
                textView.setText(tag.displayName);
                textView.setTag(tag);
                textView.setOnClickListener(this.tagClickListener);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(parent.getContext(), 30));
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                // For the first tag arrowId is still 0, which RelativeLayout
                // treats as no anchor. Each later tag is placed right of the one before it.
                lp.addRule(RelativeLayout.RIGHT_OF, arrowId);
                // No right margin, because the next chip's left margin supplies the gap.
                lp.setMargins(padding, padding, 0, padding);
                textView.setLayoutParams(lp);
                arrowId = textView.getId();
                layout.addView(textView);
            }
        }
        return layout;
    }

    /**
     * Returns the current counter value and stores the next one, wrapping from 16777215 back to 1,
     * so results stay between 1 and 16777215 and are never 0. For example, when the counter holds
     * 16777215 this call returns 16777215 and stores 1. If another thread changes the counter
     * between get and compareAndSet, the loop reads it again and retries.
     */
    private int nextId() {
        int result;
        int newValue;
        do {
            result = idCounter.get();
            newValue = result + 1;
            if (newValue > 16777215) {
                newValue = 1;
            }
        } while (!idCounter.compareAndSet(result, newValue));
        return result;
    }

    /**
     * False because group ids are positions and child ids are child positions, which change when
     * the lists change.
     */
    public boolean hasStableIds() {
        return false;
    }

    public void setOnChildTagClickListener(OnChildTagClickListener onChildTagClickListener) {
        this.onChildTagClickListener = onChildTagClickListener;
    }

    public void setOnGroupTagClickListener(OnGroupTagClickListener onGroupTagClickListener) {
        this.onGroupTagClickListener = onGroupTagClickListener;
    }
}
