/*
 * Builds the rows of an expandable list in which each group row and each child row is a run of
 * checkable text tags, one per OptionItem with non-empty text. Group rows come from groups, and
 * each group's child rows come from the matching entry in children. One click listener is attached
 * to every tag, and each tag carries its OptionItem as its view tag so the listener can find the
 * item that was clicked. Group rows chain their tags left to right in a RelativeLayout using ids
 * from nextId, and add an expand or collapse icon on the right when children is non-empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Allocation extends BaseExpandableListAdapter {

    private List<List<OptionItem>> groups;
    private List<List<List<OptionItem>>> children;
    private View.OnClickListener clickListener;
    /**
     * Shared by all instances, so group tags across every adapter draw ids from one sequence
     * starting at 1.
     */
    private final static AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * Uses a compare-and-set loop so concurrent callers never get the same value, retrying when
     * another thread moved the counter first. It returns the value before the increment, so ids
     * run 1, 2, and so on up to 16777215, then start again at 1, and 0 is never handed out.
     */
    private int nextId() {
        for (;;) {
            final int result = idCounter.get();
            // Wraps back to 1 after 0xFFFFFF.
            int newValue = result+1;
            if( newValue > 16777215){
                newValue = 1;
            }
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public Allocation(List<List<OptionItem>> groups, List<List<List<OptionItem>>> children, View.OnClickListener clickListener) {
        this.groups = groups;
        this.children = children;
        this.clickListener = clickListener;
    }

    /**
     * Affects only views built after this call, because existing tags keep the listener they were
     * given.
     */
    public void setItemClickListener(View.OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Ids are plain positions, which change when the lists change, so they are not reported as
     * stable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Children are not selectable as rows; taps are handled by each tag's own click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        List<List<List<OptionItem>>> items = this.children;
        List<OptionItem> optionItem = items.get(groupPosition).get(childPosition);
        ViewGroup layout;
        if (convertView == null) {
            layout = new LinearLayout(parent.getContext().getApplicationContext());
            ((LinearLayout) layout).setOrientation(LinearLayout.HORIZONTAL);
        } else {
            layout = (LinearLayout)convertView;
        }

        // Clears tags left over from the row this view showed before, or they would pile up next
        // to the new ones.
        layout.removeAllViews();

        // A 10 dp gap, used as the left and bottom margin of every tag.
        final int rightMargin = (int) CommonUtils.dpToPx(parent.getContext().getApplicationContext(), 10);
        for (OptionItem item : optionItem){
            // Null items and items with null or empty text produce no tag, so a row can show fewer
            // tags than it has items.
            if (item == null) {
                continue;
            }

            if(TextUtils.isEmpty(item.text)) {
                continue;
            }
        
            CheckedTextView textView = (CheckedTextView)LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(com.norvitix.android.R.layout.sr1_list_tag, layout, false).findViewById(com.norvitix.android.R.id.tag);
            textView.setText(item.text);
            textView.setTag(item);
            LinearLayout.LayoutParams param= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,(int) CommonUtils.dpToPx(parent.getContext().getApplicationContext(),30));
            param.setMargins(rightMargin, 0, 0, rightMargin);
            textView.setOnClickListener(clickListener);
            textView.setLayoutParams(param);
            textView.setChecked(item.checked);
            // Sets the checkbox icon on the left to match the checked flag, because checked state
            // alone does not change the drawable.
            textView.setCompoundDrawablesWithIntrinsicBounds(item.checked ? com.norvitix.android.R.drawable.sr1_checkbox_on : com.norvitix.android.R.drawable.sr1_checkbox_off, 0, 0, 0);
            layout.addView(textView);
        }
        return layout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Returns 0 when there are no child lists at all. Otherwise children must have an entry
        // for every group position, or get throws.
        if(children.size() == 0){
            return  0;
        }
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final List<List<OptionItem>> items = this.groups;
        final List<OptionItem> item = items.get(groupPosition);

        final RelativeLayout layout;
        if (convertView == null) {
            View root = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(com.norvitix.android.R.layout.sr1_list_layout, parent, false);
            layout = (RelativeLayout)root.findViewById(com.talnenor.ui.R.id.layout);
        } else {
            layout = (RelativeLayout)convertView;
        }
        final int rightMargin = (int) CommonUtils.dpToPx(parent.getContext().getApplicationContext(), 10);
        // Starts at 0, which nextId never returns, so the first tag has no view to sit right of
        // and begins at the left edge.
        int previousId = 0;

        layout.removeAllViews();

        // Shows the icon only when child data exists, choosing the hide image when the group is
        // expanded and the show image when it is collapsed.
        if(children.size() > 0) {
            final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            param.setMargins(0, rightMargin, rightMargin, rightMargin);
            ImageView imageView = new ImageView(parent.getContext().getApplicationContext());
            imageView.setImageResource(isExpanded ? com.norvitix.android.R.drawable.sr1_closed_restaurant_hide : com.norvitix.android.R.drawable.sr1_closed_restaurant_show);
            imageView.setLayoutParams(param);
            layout.addView(imageView);
        }
        for (OptionItem str : item){
            if (str == null) {
                continue;
            }

            if(TextUtils.isEmpty(str.text)) {
                continue;
            }
            CheckedTextView textView = (CheckedTextView)LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(com.norvitix.android.R.layout.sr1_list_tag, layout, false).findViewById(com.norvitix.android.R.id.tag);
            // Each tag gets a new id on every bind, because RIGHT_OF needs a nonzero id for the
            // next tag to refer to.
            final int id = nextId();
            textView.setId(id);
            textView.setText(str.text);
            textView.setTag(str);
            textView.setOnClickListener(clickListener);
            textView.setChecked(str.checked);
            textView.setCompoundDrawablesWithIntrinsicBounds(str.checked ? com.norvitix.android.R.drawable.sr1_checkbox_on : com.norvitix.android.R.drawable.sr1_checkbox_off, 0, 0, 0);
            RelativeLayout.LayoutParams param= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,(int) CommonUtils.dpToPx(parent.getContext().getApplicationContext(),30));
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            // Puts this tag to the right of the previous one. For example, with ids 5 and 6, the
            // second tag gets RIGHT_OF 5, so the tags form a left-to-right chain.
            param.addRule(RelativeLayout.RIGHT_OF ,previousId);
            param.setMargins(rightMargin, rightMargin, 0, rightMargin);
            textView.setLayoutParams(param);
            layout.addView(textView);
            // Only tags that were added advance the chain, so skipped items leave no gap.
            previousId = id;
        }
        return layout;
    }
}
