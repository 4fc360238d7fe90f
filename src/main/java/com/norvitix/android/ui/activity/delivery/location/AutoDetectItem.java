/*
 * A fixed row laid out by item_auto_detect, whose only bound state is the optional click listener
 * given to the constructor.
 */
package com.norvitix.android.ui.activity.delivery.location;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class AutoDetectItem extends NorviTixRecyclerViewItem<AutoDetectItem.AddressViewHolder> {

    private final View.OnClickListener mListener;

    public AutoDetectItem(final View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_auto_detect;
    }

    @Override
    protected AddressViewHolder onCreateViewHolder(View view) {
        return new AddressViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(AddressViewHolder holder) {
        // With a null listener no handler is set on the row.
        if (mListener != null) {
            holder.itemView.setOnClickListener(mListener);
        }
    }

    public class AddressViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView mAddress;

        public AddressViewHolder(View itemView) {
            super(itemView);

            mAddress = (TextView) itemView.findViewById(R.id.address);
        }

        @Override
        public void onViewRecycled() {
            // Removes the handler so a reused holder does not carry this item's listener over to
            // another row.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
