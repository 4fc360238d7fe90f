/*
 * A recycler list item that shows a group title in a TextView, with optional per-side padding, an
 * optional replacement layout and a divider flag. onCreateViewHolder builds a GroupViewHolder that
 * finds the title view once. onBindViewHolder casts that holder back and applies the padding and
 * the text.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.norvitix.android.R;

public class AddressGroupItem extends NorviTixRecyclerViewItem implements DividerProvider {

    private final String title;
    private boolean showDivider;
    /**
     * A value of 0 selects the default layout view_address_group_item. Any nonzero value replaces
     * that layout and also turns on auto-sized text in bindHolder.
     */
    private int layoutId;
    /**
     * A padding of 0 or less, as left by the shorter constructors, keeps that side's padding from
     * the layout.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds only because onCreateViewHolder returns a GroupViewHolder, so an override
        // of createHolder must return one too.
        bindHolder((AddressGroupItem.GroupViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public AddressGroupItem(String text) {
        title = text;
    }

    public AddressGroupItem(String text, boolean showDivider) {
        title = text;
        this.showDivider = showDivider;
    }

    public AddressGroupItem(String text, boolean showDivider, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        title = text;
        this.showDivider = showDivider;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public AddressGroupItem(String text, boolean showDivider, int layoutId, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // The other constructor must run first as this(...), so layoutId is assigned after it.
        this(text, showDivider, paddingLeft, paddingTop, paddingRight, paddingBottom);
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return 0 != layoutId ? layoutId : R.layout.view_address_group_item;
    }

    protected AddressGroupItem.GroupViewHolder createHolder(View view) {
        return new AddressGroupItem.GroupViewHolder(view);
    }

    protected void bindHolder(AddressGroupItem.GroupViewHolder holder) {
        // The chosen layout may lack group_title, which makes footerView null; then neither
        // padding nor text is applied.
        if (null != holder.footerView) {
            // Each side is set alone and reads the view's current values for the other three. For
            // example, paddingLeft 16 over a current left of 8 gives left 16 and keeps top, right
            // and bottom.
            if (paddingLeft > 0 && holder.footerView.getPaddingLeft() != paddingLeft) {
                holder.footerView.setPadding(paddingLeft, holder.footerView.getPaddingTop(), holder.footerView.getPaddingRight(), holder.footerView.getPaddingBottom());
            }
            if (paddingTop > 0 && holder.footerView.getPaddingTop() != paddingTop) {
                holder.footerView.setPadding(holder.footerView.getPaddingLeft(), paddingTop, holder.footerView.getPaddingRight(), holder.footerView.getPaddingBottom());
            }
            if (paddingRight > 0 && holder.footerView.getPaddingRight() != paddingRight) {
                holder.footerView.setPadding(holder.footerView.getPaddingLeft(), holder.footerView.getPaddingTop(), paddingRight, holder.footerView.getPaddingBottom());
            }
            if (paddingBottom > 0 && holder.footerView.getPaddingBottom() != paddingBottom) {
                holder.footerView.setPadding(holder.footerView.getPaddingLeft(), holder.footerView.getPaddingTop(), holder.footerView.getPaddingRight(), paddingBottom);
            }
            if (0 != layoutId) {
                // With a custom layout only, the text shrinks uniformly between 1sp and 18sp, in
                // 1sp steps, to fit the view.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.footerView, 1, 18, 1, TypedValue.COMPLEX_UNIT_SP);
            }
            holder.footerView.setText(title);
        }
    }

    @Override
    public boolean showDivider() {
        return showDivider;
    }

    public class GroupViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView footerView;

        public GroupViewHolder(View view) {
            super(view);
            // The view is looked up once per holder and then reused on every bind.
            footerView = view.findViewById(R.id.group_title);
        }
    }
}
