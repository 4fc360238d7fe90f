/*
 * Shows one delivery menu as a list row with its name and, unless it runs all day, its opening
 * hours, and hands the menu back to a click listener when the row is tapped. ItemHolder looks up
 * the two text views once when it is created. onBindViewHolder fills them from the menu held by
 * this item and installs a click handler. ItemHolder.onViewRecycled removes that handler again
 * when the row is recycled.
 */
package com.norvitix.android.ui.activity.delivery.order;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

public class DeliveryMenuListItem extends NorviTixRecyclerViewItem<DeliveryMenuListItem.ItemHolder> {

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        public TextView title, hour;

        public ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            hour = itemView.findViewById(R.id.hour);
        }

        /**
         * Dropping the listener on recycle keeps a reused row from reporting the menu it showed
         * before until it is bound again.
         */
        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            itemView.setOnClickListener(null);
        }
    }

    private ListItemClickListener<VendorDetailModel.Menu> mListener;
    private VendorDetailModel.Menu menu;

    public DeliveryMenuListItem(ListItemClickListener<VendorDetailModel.Menu> listItemClickListener, VendorDetailModel.Menu menu) {
        this.mListener = listItemClickListener;
        this.menu = menu;
    }

    @Override
    public int getTypeId() {
        return super.getTypeId();
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        // With a null menu nothing is bound and no click handler is set.
        if (menu != null) {
            if (!StringUtils.isStringEmpty(menu.name)) {
                holder.title.setText(menu.name);
            } else {
                // Empty text is set explicitly because the holder may be reused and may still show
                // an earlier menu's name.
                holder.title.setText("");
            }

            if (menu.isAllDayMenu()) {
                holder.hour.setText("");
            } else {
                // For example, opening_time "10:00" and closing_time "22:00" show as "10:00 -
                // 22:00".
                holder.hour.setText(String.format("%s - %s", menu.opening_time, menu.closing_time));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.onItemClicked(menu);
                    }
                }
            });
        }
    }

    @Override
    protected ItemHolder onCreateViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_delivery_menu_list;
    }
}
