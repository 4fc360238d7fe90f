package unnamed;

import android.view.View;

/**
 * A list item that only inflates the terms layout. Its default bind does nothing.
 */
public class SpecialTncItem extends BaseListItem {
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.special_sr2_tnc_item;
    }

    @Override
    protected void onBindViewHolder(BaseItemViewHolder holder) {
        bind((SpecialTncHolder) holder);
    }

    @Override
    protected BaseItemViewHolder onCreateViewHolder(View v) {
        return createHolder(v);
    }

    /**
     * Subclasses may override this and bind, but the holder must extend SpecialTncHolder because
     * onBindViewHolder casts to it.
     */
    protected SpecialTncHolder createHolder(View v) {
        return new SpecialTncHolder(v);
    }

    protected void bind(SpecialTncHolder holder) {

    }

    public static class SpecialTncHolder extends BaseItemViewHolder {
        public SpecialTncHolder(View itemView) {
            super(itemView);
        }
    }
}
