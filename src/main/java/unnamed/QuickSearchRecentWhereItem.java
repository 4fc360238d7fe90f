/*
 * Builds the recent-where card by inflating one row per usable history entry straight into the
 * card's root view on every bind, instead of using a nested adapter. The history is read from the
 * view model at bind time, so a rebind shows its current content. Each row and its icon carry the
 * entry as their tag, so the shared open and remove listeners learn which entry was tapped by
 * reading the clicked view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.quicksearch.QuickSearchItemData;
import com.norvitix.android.ui.activity.quicksearch.QuickSearchRecent;

/**
 * The quick search's recent-where card: one row per where entry of the history held by its view
 * model. A row tap opens the entry, the row's icon removes it.
 */
public class QuickSearchRecentWhereItem extends NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder> {

    public final TimeoutError IconCompatParcelizer_3;
    private final int regionId;
    private final View.OnClickListener openListener;
    private final View.OnClickListener removeListener;

    public QuickSearchRecentWhereItem(TimeoutError viewModel, int regionId, View.OnClickListener openListener, View.OnClickListener removeListener) {
        this.IconCompatParcelizer_3 = viewModel;
        this.regionId = regionId;
        this.openListener = openListener;
        this.removeListener = removeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_quick_search_recent_item;
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return new NorviTixRecyclerViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The layout's root must be a ViewGroup for this cast and for holding the rows.
        ViewGroup list = (ViewGroup) holder.itemView;
        // Clearing first stops rows from piling up when a recycled or rebound card is bound again.
        list.removeAllViews();
        QuickSearchRecent history = IconCompatParcelizer_3.AudioAttributesCompatParcelizer;
        // With no history the card stays empty after the clear.
        if (history == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (QuickSearchItemData entry : history.getWhere()) {
            // Null entries and entries without an item get no row.
            if (entry == null || entry.mItem == null) {
                continue;
            }
            LayoutQuickSearchRecentItemInnerListItemBinding row = LayoutQuickSearchRecentItemInnerListItemBinding.inflateWithParent(inflater, list, true);
            row.textView.setText(entry.mItem.name);
            row.getRoot().setTag(entry);
            row.getRoot().setOnClickListener(openListener);
            row.imageView.setTag(entry);
            row.imageView.setOnClickListener(removeListener);
        }
    }
}
