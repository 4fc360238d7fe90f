/*
 * Shows one bookmark category as a list row with a name and a check box, and keeps the category's
 * bookmarked flag, the check box and the owning fragment in step. The row click listener set when
 * binding flips the flag, updates the box and notifies the fragment. When a view is bound, toggle
 * and setBookmarked go through that view; when none is bound, they change the model and notify the
 * fragment directly.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel;
import com.norvitix.android.ui.activity.sr2.bookmark.Sr2CategoryFragment;

public class BookmarkCategoryItem extends NorviTixRecyclerViewItem {

    /**
     * Shared model object whose bookmarked flag is changed in place, so the fragment receives the
     * same instance in notifyFragment.
     */
    public PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category;

    private Sr2CategoryFragment fragment;

    public BookmarkCategoryItem(PoiBookmarkCategoryRootModel.PoiBookmarkCategoryModel category, Sr2CategoryFragment fragment) {
        this.category = category;
        this.fragment = fragment;
    }

    protected CategoryViewHolder createViewHolder(View view) {
        return new CategoryViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder itemViewHolder) {

        bindView((CategoryViewHolder) itemViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public void toggle() {
        // When a row is bound, performClick runs the listener set in bindView, so the flip and the
        // fragment notice happen once, there; otherwise the model is flipped here.
        if (viewHolder != null && ((CategoryViewHolder) viewHolder).itemView != null) {
            ((CategoryViewHolder) viewHolder).itemView.performClick();
        } else {
            category.setIsBookmarked(!category.isBookmarked());
            notifyFragment();
        }

    }

    public void setBookmarked(boolean isBookmarked) {
        category.setIsBookmarked(isBookmarked);
        // With a bound check box only the box is updated and the fragment is not notified on this
        // path; without one the fragment is told at once.
        if (viewHolder != null && ((CategoryViewHolder) viewHolder).checkBox != null) {
            ((CategoryViewHolder) viewHolder).checkBox.setChecked(isBookmarked);
        } else {
            notifyFragment();
        }

    }

    protected void bindView(final CategoryViewHolder holder) {
        holder.nameView.setText(category.getName());
        holder.checkBox.setChecked(category.isBookmarked());
        // The listener flips the model first and then reads it back, so the box always shows the
        // stored value, e.g. a false flag becomes true and the box is checked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                category.setIsBookmarked(!category.isBookmarked());
                holder.checkBox.setChecked(category.isBookmarked());
                notifyFragment();
            }
        });
    }

    private void notifyFragment() {
        // The changed category is reported before the list refresh is requested.
        fragment.onCategoryChanged(category);
        fragment.refreshCategories();
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.sr2_category_item;
    }

    public static class CategoryViewHolder extends NorviTixRecyclerViewHolder {
        private TextView nameView;
        private CheckBox checkBox;

        public CategoryViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(com.norvitix.android.R.id.name);
            // The check box id comes from a different resource class than the name id.
            checkBox = (CheckBox) v.findViewById(com.lihang.R.id.checkbox);
        }
    }
}
