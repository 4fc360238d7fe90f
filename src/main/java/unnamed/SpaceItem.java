package unnamed;

import android.view.View;

/**
 * List item whose view holder is built from the stored view type. Binding does nothing.
 */
public final class SpaceItem extends BaseListItem {
    private final int viewType;

    @Override
    protected void onBindViewHolder(BaseViewHolder baseViewHolder) {
        bind((SpaceViewHolder) baseViewHolder);
    }

    @Override
    protected BaseViewHolder onCreateViewHolder(View view) {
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
