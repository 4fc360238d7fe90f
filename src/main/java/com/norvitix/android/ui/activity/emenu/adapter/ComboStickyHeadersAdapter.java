/*
 * Supplies sticky section headers for a list of combo options: each ComboViewItem row is grouped
 * under its parent ComboNode, and the header shows that node's name and a selection rule taken
 * from its desc. Each bound header holder is stored by comboItemId, so setComboSetDescColor can
 * recolor a visible header directly. When no holder is stored for that id, the color is kept in
 * mStatusMap and used at the next bind, but only for a TakeAwayItemDetailFragment. setOutOfStock
 * picks the colors used by later binds.
 */
package com.norvitix.android.ui.activity.emenu.adapter;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.emenu.fragment.EMenuItemDetailFragment;
import com.norvitix.android.ui.activity.emenu.item.ComboSetViewItem;
import com.norvitix.android.ui.activity.takeaway.itemDetail.TakeAwayItemDetailFragment;

import java.util.HashMap;

import unnamed.ComboNode;
import unnamed.ComboViewItem;
import unnamed.MultiTypeAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ComboStickyHeadersAdapter extends MultiTypeAdapter implements StickyRecyclerHeadersAdapter<ComboSetViewItem.ComboSetViewHolder> {

    // Used to resolve the header strings and to choose between the take-away and the default
    // description coloring.
    private EMenuItemDetailFragment mFragment;
    // Read only while a header is bound, so changing it recolors nothing until headers are bound
    // again.
    private boolean outOfStock = false;
    // The last header holder bound for each combo item id, which lets setComboSetDescColor reach
    // it without rebinding.
    private HashMap<Integer, ComboSetViewItem.ComboSetViewHolder> mHeaderMap = new HashMap<>();
    // Holds a hasData flag for each combo set whose header had no stored holder when
    // setComboSetDescColor was called.
    private HashMap<Integer, Boolean> mStatusMap = new HashMap<>();

    // The fragment must not be null, because binding a header calls its getString.
    public ComboStickyHeadersAdapter(final EMenuItemDetailFragment fragment) {
        mFragment = fragment;
    }

    // Rows whose ComboViewItem has the same parent item get the same id (the parent's
    // hashCode) and so share one header. Any other row, or one without a parent, gets -1.
    @Override
    public long getHeaderId(final int position) {
        int headerId = -1;
        if (getAdapterItems().get(position) instanceof ComboViewItem) {
            final ComboNode parent = ((ComboViewItem) getAdapterItems().get(position)).getComboFragment().getParent();
            if (parent != null) {
                headerId = parent.hashCode();
            }
        }
        return headerId;
    }

    // Every header uses the same layout, wrapped in a ComboSetViewHolder that exposes the title
    // and description views.
    @Override
    public ComboSetViewItem.ComboSetViewHolder onCreateHeaderViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.combo_sticky_headers_adapter_view, parent, false);
        return new ComboSetViewItem.ComboSetViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final ComboSetViewItem.ComboSetViewHolder holder, final int position) {
        if (getAdapterItems().get(position) instanceof ComboViewItem) {
            final ComboNode item = ((ComboViewItem) getAdapterItems().get(position)).getComboFragment().getParent();
            if (item != null) {
                // The parent node's data is cast to ComboItemModel, so every parent node must
                // carry that model type.
                final MenuCateGoryModel.ComboItemModel itemModel = (MenuCateGoryModel.ComboItemModel) item.getData();
                holder.title.setText(itemModel.name);
                holder.title.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                        outOfStock ? R.color.combo_sticky_headers_adapter_color_00bd : R.color.newsfeed_like_string_delegate_color));
                // desc must be two integers joined by '-', otherwise parsing throws; "0-3" gives
                // the max-select text with 3, "2-2" gives the fixed text with 2, and "1-3" gives
                // the range text with 1 and 3.
                final String[] descArray = itemModel.desc.split("-");
                final int min = Integer.parseInt(descArray[0]);
                final int max = Integer.parseInt(descArray[1]);
                String desc;
                if (min == 0) {
                    desc = mFragment.getString(R.string.emenu_combo_option_max_select, max);
                } else {
                    if (min == max) {
                        desc = mFragment.getString(R.string.emenu_combo_option_select_fixed, min);
                    } else {
                        desc = mFragment.getString(R.string.emenu_combo_option_select_range, min, max);
                    }
                }
                holder.description.setText(desc);
                // Take-away screens color the description by pending selection status; with no
                // pending entry hasData stays false and the 00bd color is used.
                if (mFragment instanceof TakeAwayItemDetailFragment) {
                    boolean hasData = false;
                    if(mStatusMap.get(itemModel.comboItemId) != null) {
                        hasData = mStatusMap.get(itemModel.comboItemId);
                        // Consume the pending status for this combo item
                        mStatusMap.remove(itemModel.comboItemId);
                    }
                    holder.description.setTextColor(
                            hasData ? ContextCompat.getColor(holder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_0109) :
                                    ContextCompat.getColor(holder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_00bd));
                } else {
                    holder.description.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                            outOfStock ? R.color.combo_sticky_headers_adapter_color_00bd : R.color.newsfeed_like_string_delegate_color));
                }
                // Stored after binding so that a later setComboSetDescColor call for this id
                // updates this holder in place.
                mHeaderMap.put(itemModel.comboItemId,holder);
            }
        }
    }

    // Colors the description of a combo set's header by hasData, either on the stored holder right
    // away or at that header's next bind.
    public void setComboSetDescColor(int comboSetId,boolean hasData){
        final ComboSetViewItem.ComboSetViewHolder holder = mHeaderMap.get(comboSetId);
        if(holder!=null) {
            holder.description.setTextColor(
                    hasData ? ContextCompat.getColor(holder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_0109) :
                            ContextCompat.getColor(holder.itemView.getContext(), R.color.combo_sticky_headers_adapter_color_00bd));
            // Asks the adapter to refresh the position that the holder reports.
            notifyItemChanged(holder.getAdapterPosition());
        } else {
            // The flag is only read back in onBindHeaderViewHolder, and only when the fragment is
            // a TakeAwayItemDetailFragment.
            mStatusMap.put(comboSetId,hasData);
        }
    }

    public void setOutOfStock(final boolean outOfStock) {
        this.outOfStock = outOfStock;
    }
}
