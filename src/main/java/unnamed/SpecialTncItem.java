/*
 * A recycler item for the special_sr2_tnc_item layout that binds nothing. The base class's create
 * and bind hooks route through createHolder and bind, which subclasses can override.
 * onBindViewHolder casts to SpecialTncHolder, so any override of createHolder must return that
 * type.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

public class SpecialTncItem extends NorviTixRecyclerViewItem {
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.special_sr2_tnc_item;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bind((SpecialTncHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createHolder(v);
    }

    protected SpecialTncHolder createHolder(View v) {
        return new SpecialTncHolder(v);
    }

    protected void bind(SpecialTncHolder holder) {

    }

    public static class SpecialTncHolder extends NorviTixRecyclerViewHolder {
        public SpecialTncHolder(View itemView) {
            super(itemView);
        }
    }
}
