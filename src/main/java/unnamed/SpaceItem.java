package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

/**
 * List item whose view holder is built from the stored view type. Binding does nothing.
 */
public final class SpaceItem extends NorviTixRecyclerViewItem {
    private final int viewType;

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

    public static SpaceItem create(int i) {
        return new SpaceItem(i);
    }

    protected SpaceViewHolder createViewHolder(View view) {
        return SpaceViewHolder.create(view, this.viewType);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.space_item;
    }

    /**
     * No data to bind; the item carries only its view type.
     */
    protected void bind(SpaceViewHolder spaceViewHolder) {
    }
}
