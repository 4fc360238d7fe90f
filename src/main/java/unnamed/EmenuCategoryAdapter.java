/*
 * Describes one category row for a recycler list: it names the row layout, builds a holder that
 * looks up the title view once, and on binding hands that holder to bind, which is empty here so
 * subclasses can fill it.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

public final class EmenuCategoryAdapter extends NorviTixRecyclerViewItem {
    @Override
    protected void onBindViewHolder(final NorviTixRecyclerViewHolder itemViewHolder) {
        // The cast holds because onCreateViewHolder always builds holders through
        // createCategoryViewHolder.
        this.bind((CategoryViewHolder)itemViewHolder);
    }

    protected CategoryViewHolder createCategoryViewHolder(final View view) {
        return new CategoryViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_emenu_category_item;
    }

    protected void bind(final CategoryViewHolder categoryViewHolder) {
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(final View view) {
        return this.createCategoryViewHolder(view);
    }

    public static class CategoryViewHolder extends NorviTixRecyclerViewHolder
    {
        public final TextView titleView;

        public CategoryViewHolder(final View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(com.lihang.R.id.title);
        }
    }
}
