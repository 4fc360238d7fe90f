/*
 * Supplies a list row that inflates the other-region tip layout. The overridden create and bind
 * callbacks delegate to newViewHolder and bindHolder, so subclasses can swap the holder type or
 * add binding without touching the base wiring.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;

public class RegionTipAdapter extends NorviTixRecyclerViewItem {
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_other_region_tip;
    }

    @Override

    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * Overrides must still return a RegionTipViewHolder, because onBindViewHolder casts the holder
     * back to that type.
     */
    protected RegionTipViewHolder newViewHolder(View view) {
        return new RegionTipViewHolder(view);
    }

    // Hook for subclasses; does nothing by default.
    protected void bindHolder(RegionTipViewHolder viewHolder) {
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds as long as holders come from onCreateViewHolder, which builds them only
        // through newViewHolder.
        bindHolder((RegionTipViewHolder) holder);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the enclosing item.
     */
    public class RegionTipViewHolder extends NorviTixRecyclerViewHolder {
        public RegionTipViewHolder(View itemView) {
            super(itemView);
        }
    }
}
