/*
 * Base recycler-view item whose layout resource id doubles as its view type id, so items with the
 * same layout share a view type. Holder creation and binding pass through the overridable
 * newHolder and bindHolder hooks, which by default make a plain Holder and bind nothing.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

public class MapIteratorHelper extends NorviTixRecyclerViewItem {
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on this holder having been produced by newHolder for the same view type.
        this.bindHolder((MapIteratorHelper.Holder)holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return this.newHolder(v);
    }

    public MapIteratorHelper(int layout) {
        this.layoutId = layout;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    protected MapIteratorHelper.Holder newHolder(View v) {
        return new MapIteratorHelper.Holder(v);
    }

    protected void bindHolder(MapIteratorHelper.Holder holder) {
    }

    @Override
    public int getTypeId() {
        return this.layoutId;
    }

    private int layoutId;

    public static class Holder extends NorviTixRecyclerViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
