/*
 * Feeds the home quick-action tiles to a RecyclerView. setItems and setUser store their state and
 * refresh the whole list. onCreateViewHolder picks the tile layout by style and may pin the tile
 * width, and onBindViewHolder fills each holder from the item at its position. A tile's title gets
 * the user's upcoming count for the item's blockKey, worked out by upcomingCount, appended in
 * brackets. Clicks are passed to the listener together with the tile's item, which may be null.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.UserInboxModel;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

/**
 * Quick-action tiles of the home page's HomeQuickActionFragment. style 0 is the two-column grid
 * (the tile layout of the "all quick actions" page), any other style the compact icon tile.
 * itemWidth above 0 fixes each tile's width (the horizontal row passes 70dp), -1 leaves the
 * layout's own width. The user's inbox, when set, adds the upcoming count of the item's block
 * (Booking, Takeaway, Voucher, NorviTixPay) to the tile's title.
 */
public class QuickActionAdapter extends RecyclerView.Adapter<QuickActionAdapter.ItemViewHolder> {
    private final Context context;
    private final int style;
    /**
     * May be null, in which case clicks are ignored.
     */
    private final ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> listener;
    /**
     * Only values above 0 change the tile width, so 0 and negative values keep the layout's own
     * width.
     */
    private final int itemWidth;
    private ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> items;
    private UserInboxModel user;

    public QuickActionAdapter(Context context, int style,
                              ListItemClickListener<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> listener,
                              int itemWidth) {
        this.context = context;
        this.style = style;
        this.listener = listener;
        this.itemWidth = itemWidth;
    }

    /** Keeps the caller's list; null shows no tiles. */
    public void setItems(ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** null (guest or logged out) drops the counts. */
    public void setUser(UserInboxModel user) {
        this.user = user;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Style is only compared with 0, so any nonzero style, such as 1 or -1, gets the compact
        // layout.
        int layout = style == 0 ? R.layout.home_quick_action_adapter_021c : R.layout.home_quick_action_adapter_021d;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Inflating with the parent and attachToRoot false gives the view layout params generated
        // by the parent, and those params are edited here. If the view has none, the width stays
        // as inflated.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = itemWidth;
                view.setLayoutParams(params);
            }
        }
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // items is not null here, because getItemCount reports 0 for a null list and no position
        // is bound then.
        final HomePagePoiModelRoot.HomePagePoiModel.ItemModel item = items.get(position);
        // The listener is set before the null check, so the tile of a null item still forwards
        // clicks, passing null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(item);
                }
            }
        });
        // A null item only clears the title, so the icon and new tag keep whatever the recycled
        // holder last showed.
        if (item == null) {
            holder.nameView.setText("");
            return;
        }
        // A literal "\n" in a title becomes a line break, as in HomeQuickActionAdapter.
        String name = item.title == null ? "" : item.title.replace("\\n", "\n");
        // Example: an item titled Booking with blockKey BLOCK_KEY_BOOKING and upcomingBookingCount
        // 2 shows "Booking (2)". A count of 0 or less adds nothing to the title.
        int count = upcomingCount(item.blockKey);
        if (count > 0) {
            name = name + " (" + count + ")";
        }
        holder.nameView.setText(name);
        // When StringUtils.isEmpty reports androidPhoto as empty, the bundled drawable is shown
        // instead.
        if (!StringUtils.isEmpty(item.androidPhoto)) {
            holder.iconView.loadImageUrl(item.androidPhoto);
        } else {
            holder.iconView.loadImageRes(R.drawable.home_quick_action_adapter_load_image_res_04f8);
        }
        // Both branches set visibility because the holder may be recycled from a tile in the other
        // state.
        if (item.isNew) {
            holder.newTagView.setVisibility(View.VISIBLE);
            holder.newTagView.loadImageRes(R.drawable.home_quick_action_adapter_load_image_res_0027);
        } else {
            holder.newTagView.setVisibility(View.GONE);
            holder.newTagView.loadImageUrl(null);
        }
    }

    private int upcomingCount(String blockKey) {
        // This check is required because a Java switch on a null String throws
        // NullPointerException.
        if (user == null || blockKey == null) {
            return 0;
        }
        switch (blockKey) {
            case HomePagePoiModelRoot.HomePagePoiModel.ItemModel.BLOCK_KEY_BOOKING:
                return user.upcomingBookingCount;
            case HomePagePoiModelRoot.HomePagePoiModel.ItemModel.BLOCK_KEY_TAKEAWAY:
                return user.upcomingTakeAwayOrderCount;
            case HomePagePoiModelRoot.HomePagePoiModel.ItemModel.BLOCK_KEY_VOUCHER:
                return user.upcomingVoucherCount;
            // The ORPAY block reads upcomingOfferCount.
            case HomePagePoiModelRoot.HomePagePoiModel.ItemModel.BLOCK_KEY_ORPAY:
                return user.upcomingOfferCount;
            // Any other block key has no count.
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final NetworkImageView iconView;
        final NetworkImageView newTagView;
        final TextView nameView;

        ItemViewHolder(View v) {
            super(v);
            // Both tile layouts are searched with the same ids, so each of them must contain
            // action_iv, new_tag and name_tv.
            iconView = (NetworkImageView) v.findViewById(R.id.action_iv);
            newTagView = (NetworkImageView) v.findViewById(R.id.new_tag);
            nameView = (TextView) v.findViewById(R.id.name_tv);
            // The placeholder is set once per holder because holders are reused across positions.
            iconView.setPlaceholderDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.booking_success_head_item_set_background_resource));
        }
    }
}
