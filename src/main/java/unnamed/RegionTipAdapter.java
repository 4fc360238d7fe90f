package unnamed;

import android.view.View;

public class RegionTipAdapter extends BaseItemAdapter {
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.layout_other_region_tip;
    }

    @Override

    protected BaseViewHolder onCreateViewHolder(View view) {
        // Subclasses override newViewHolder to supply their own holder type, so the cast in
        // onBindViewHolder holds.
        return newViewHolder(view);
    }

    protected RegionTipViewHolder newViewHolder(View view) {
        return new RegionTipViewHolder(view);
    }

    // Hook for subclasses; does nothing by default.
    protected void bindHolder(RegionTipViewHolder viewHolder) {
    }

    @Override
    protected void onBindViewHolder(BaseViewHolder holder) {
        bindHolder((RegionTipViewHolder) holder);
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class RegionTipViewHolder extends BaseViewHolder {
        public RegionTipViewHolder(View itemView) {
            super(itemView);
        }
    }
}
