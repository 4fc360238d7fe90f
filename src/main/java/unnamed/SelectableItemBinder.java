/*
 * Wraps an ItemAdapter as a NorviTixRecyclerViewItem whose rows support multi-selection. Item
 * count, layout and holder creation are delegated to the adapter, and each new holder is handed
 * the MultiSelector. Binding runs the adapter's prepare and bind steps, hides the divider, applies
 * selection state for the holder's position and then attaches click handlers. A plain click
 * toggles selection before calling the optional click listener. A long click only selects the row
 * when no selection mode is active.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class SelectableItemBinder extends NorviTixRecyclerViewItem implements ListItemDelegate, ViewPagerOwner {
    public ItemAdapter adapter;

    private View.OnLongClickListener longClickListener;
    private View.OnClickListener clickListener;
    private View.OnClickListener secondaryClickListener;

    private MultiSelector selectionHelper;

    public SelectableItemBinder(
            ItemAdapter adapter,
            View.OnLongClickListener longClickListener,
            View.OnClickListener clickListener,
            View.OnClickListener secondaryClickListener,
            MultiSelector selectionHelper
    ) {
        this.adapter = adapter;
        this.longClickListener = longClickListener;
        this.clickListener = clickListener;
        this.secondaryClickListener = secondaryClickListener;
        this.selectionHelper = selectionHelper;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on holders coming from onCreateViewHolder, which returns the
        // ItemAdapter.ItemHolder built by createViewHolder.
        bindItem((ItemAdapter.ItemHolder) holder);
    }

    @Override
    public NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return adapter.getLayoutId();
    }

    @Override
    public ViewPager2 getViewPager() {
        // Returns null when no adapter is set.
        return adapter != null ? adapter.getViewPager() : null;
    }

    public ItemAdapter.ItemHolder createViewHolder(View view) {
        ItemAdapter.ItemHolder holder = adapter.createHolder(view);
        holder.setViewType(selectionHelper);

        return holder;
    }

    public void bindItem(ItemAdapter.ItemHolder holder) {
        adapter.prepareHolder(holder);
        adapter.bindHolder(holder);
        holder.divider.setVisibility(View.GONE);
        // Runs after the adapter's own binding, so selection state is applied on top of whatever
        // the adapter set on the recycled views.
        selectionHelper.bindSelection(holder, holder.getAdapterPosition(), getItemCount());
        // Listeners are set again on every bind and replace those left from the holder's previous
        // row.
        setClickListeners(holder);
    }

    private void setClickListeners(ItemAdapter.ItemHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is toggled before the optional listener runs, so that listener already
                // sees the updated state.
                selectionHelper.toggleSelection(holder);
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // While selection mode is active, a long press only consumes the event. Otherwise
                // it marks this position selected and then notifies the optional listener.
                if (!selectionHelper.isSelectionMode()) {
                    selectionHelper.setSelected(holder.getAdapterPosition(), getItemCount(), true);

                    if (longClickListener != null) {
                        longClickListener.onLongClick(view);
                    }
                }

                // Returning true consumes every long press, so Android does not also deliver a
                // click for the same gesture.
                return true;
            }
        });

        // A null secondary listener clears any click handler on the action view.
        holder.actionView.setOnClickListener(secondaryClickListener);
    }
}
