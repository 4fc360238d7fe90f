/*
 * A list row that shows the take-away basket section layout and hands taps on its "clear" text
 * view to a listener given by the caller.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;

public class ClearItem extends NorviTixRecyclerViewItem {
    /**
     * Passed to setOnClickListener as is; a null value leaves the clear view without a click
     * handler.
     */
    private View.OnClickListener clickListener;

    public ClearItem(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindViewHolder((ClearItemViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    protected ClearItemViewHolder createViewHolder(View view) {
        return new ClearItemViewHolder(view);
    }

    /**
     * Sets the listener again on every bind, so a recycled holder always points at this item's
     * handler.
     */
    protected void bindViewHolder(ClearItemViewHolder viewHolder) {
        viewHolder.clearView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_take_away_basket_section;
    }

    /**
     * An inner class, so each holder keeps a reference to the ClearItem that created it.
     */
    public class ClearItemViewHolder extends NorviTixRecyclerViewHolder {
        TextView clearView;

        public ClearItemViewHolder(View itemView) {
            super(itemView);

            this.clearView = (TextView) itemView.findViewById(R.id.clear);
        }
    }
}
