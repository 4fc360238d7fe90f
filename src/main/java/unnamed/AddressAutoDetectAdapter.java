/*
 * A single recycler list row for address auto-detection: it supplies the row layout and builds an
 * AddressViewHolder that finds the auto-detect text and the district view. On bind, it attaches
 * the row click listener and either shows the district view with its own listener or hides it,
 * depending on showButton. The holder clears both listeners when its view is recycled. With the
 * one-argument constructor, showButton stays false, so the district view is always hidden.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import android.view.View;
import android.widget.TextView;

public class AddressAutoDetectAdapter extends NorviTixRecyclerViewItem {
    private final View.OnClickListener itemClickListener;
    private View.OnClickListener buttonClickListener;
    private boolean showButton;

    public AddressAutoDetectAdapter(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * buttonClickListener only takes effect when showButton is true; otherwise it is stored but
     * never attached.
     */
    public AddressAutoDetectAdapter(View.OnClickListener itemClickListener, View.OnClickListener buttonClickListener, boolean showButton) {
        this.itemClickListener = itemClickListener;
        this.buttonClickListener = buttonClickListener;
        this.showButton = showButton;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder baseViewHolder) {
        bindItem((AddressViewHolder)baseViewHolder);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.view_address_auto_detect_item;
    }

    protected AddressViewHolder createViewHolder(View v) {
        return new AddressViewHolder(v);
    }

    /**
     * The row listener is attached only when non-null. GONE, unlike INVISIBLE, also removes the
     * district view from layout, so the row takes no space for it.
     */
    protected void bindItem(AddressViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(itemClickListener);
        }

        if (showButton) {
            holder.districtView.setVisibility(View.VISIBLE);
            holder.districtView.setOnClickListener(buttonClickListener);
        } else {
            holder.districtView.setVisibility(View.GONE);
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the item that created it.
     */
    public class AddressViewHolder extends NorviTixRecyclerViewHolder {

        private final View districtView;
        public final TextView autoDetectText;

        public AddressViewHolder(View view) {
            super(view);
            autoDetectText = view.findViewById(com.norvitix.android.R.id.auto_detect);
            districtView = view.findViewById(com.norvitix.android.R.id.district);
        }

        @Override
        public void onViewRecycled() {
            // Listeners are cleared so a reused view does not fire the handlers of the row it
            // showed before.
            itemView.setOnClickListener(null);
            districtView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
