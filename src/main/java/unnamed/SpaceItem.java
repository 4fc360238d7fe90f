/*
 * Recycler list item that shows a blank space of fixed height. The stored number is passed to the
 * view holder factory as the height, and is converted from dp to pixels first when inDp is set.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

public final class SpaceItem extends NorviTixRecyclerViewItem {
    /**
     * Holds the height passed to the constructor, not a layout type.
     */
    private final int viewType;
    /**
     * True when the height is given in dp; it is converted to pixels when the holder is created.
     */
    private boolean inDp;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder baseViewHolder) {
        bind((SpaceViewHolder) baseViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    private SpaceItem(int i) {
        this.viewType = i;
    }

    public SpaceItem(int height, boolean inDp) {
        this(height);
        this.inDp = inDp;
    }

    /**
     * Leaves inDp false, so the number is used as pixels.
     */
    public static SpaceItem create(int i) {
        return new SpaceItem(i);
    }

    protected SpaceViewHolder createViewHolder(View view) {
        // With inDp true, the stored number goes through CommonUtils.dpToPx using the view's
        // context before the holder is built.
        return SpaceViewHolder.create(view, inDp ? CommonUtils.dpToPx(view.getContext(), this.viewType) : this.viewType);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.space_item;
    }

    /**
     * Nothing to bind, because the height is fixed when the holder is created.
     */
    protected void bind(SpaceViewHolder spaceViewHolder) {
    }
}
