package unnamed;

import android.view.View;

import com.norvitix.android.R;

/**
 * Ad row inflated from sr2_ad_prepare_row; subclasses fill it by overriding bindAdRow and may
 * supply a ViewHolder subtype.
 */
public class ForeignKeyAction extends TransportInternal {

    @Override
    protected void onBindViewHolder(PartiallyGwtIncompatible holder) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        bindAdRow(mViewHolder);
    }

    /**
     * Empty here, so the row shows the layout unchanged.
     */
    protected void bindAdRow(ViewHolder holder) {

    }

    @Override
    protected PartiallyGwtIncompatible onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    protected ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_ad_prepare_row;
    }

    public static class ViewHolder extends PartiallyGwtIncompatible {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
