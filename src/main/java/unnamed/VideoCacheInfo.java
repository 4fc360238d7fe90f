/*
 * Recycler view item that shows a list of addresses as checkable rows and keeps one of them
 * selected. bind empties the holder's container and inflates one row per address. It picks the row
 * whose id matches OrderManager's current address, or else the first row, and clicks that row in
 * code. The click runs the same handler as a user tap: check the row, uncheck the others and
 * report to the AddressSelectionListener. selectedIndex is shared between bind and every row
 * handler. On recycling, the holder removes the row and add-address click listeners.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.AddressModel;

import java.util.ArrayList;

public class VideoCacheInfo extends NorviTixRecyclerViewItem {
    /**
     * -1 means nothing is chosen yet. bind never resets this to -1, so a choice from an earlier
     * bind carries over when no address matches the order's address.
     */
    private int selectedIndex = -1;
    private ArrayList<AddressModel> addresses;
    private AddressSelectionListener listener;
    private View.OnClickListener addAddressListener;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast relies on the holder having been made by createHolder.
        bind((AddressViewHolder)holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    public VideoCacheInfo(ArrayList<AddressModel> addresses, AddressSelectionListener listener, View.OnClickListener addAddressListener) {
        this.addresses = addresses;
        this.listener = listener;
        this.addAddressListener = addAddressListener;
    }

    public void setAddresses(ArrayList<AddressModel> addresses) {
        this.addresses = addresses;
    }

    protected AddressViewHolder createHolder(View v) {
        return new AddressViewHolder(v);
    }

    protected void bind(final AddressViewHolder vh) {
        if (vh != null) {
            if (vh.container != null) {
                // Emptying the container first stops a rebind from adding a second set of rows.
                vh.container.removeAllViews();
                // add addresses
                if (addresses != null && addresses.size() > 0) {

                    for (int i = 0; i < addresses.size(); i++) {

                        // Inflating against itemView with attachToRoot false applies that parent's
                        // layout params without attaching the row; addView later puts it into the
                        // container.
                        View container = LayoutInflater.from(vh.itemView.getContext())
                                .inflate(R.layout.view_address_selection_list_item, (ViewGroup)vh.itemView, false);



                        // The loop variable changes on each pass, so this fixed copy is what the
                        // anonymous handler captures.
                        final Integer index = i;

                        container.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // Locks the anonymous listener instance itself, not the item or
                                // the holder.
                                synchronized (this) {
                                    CheckedTextView checkedTextView = (CheckedTextView) view.findViewById(R.id.checked_textview);
                                    selectedIndex = index;
                                    if (checkedTextView != null) {
                                        checkedTextView.setChecked(true);
                                    }

                                    // uncheck all other entries
                                    for (int c = 0; c < vh.container.getChildCount(); c++) {
                                        // Child c stands for address c, because the container was
                                        // emptied and rows were added in list order.
                                        if (selectedIndex != c) {
                                            CheckedTextView otherTextView = vh.container.getChildAt(c).findViewById(R.id.checked_textview);
                                            if (otherTextView != null) {
                                                otherTextView.setChecked(false);
                                            }
                                        }
                                    }
                                    if (listener != null) {
                                        // The address is read from the addresses field at click
                                        // time.
                                        listener.onAddressSelected(index, addresses.get(index));
                                    }
                                }

                            }
                        });

                        CheckedTextView textView = (CheckedTextView) container.findViewById(R.id.checked_textview);
                        if (textView != null && addresses.get(i) != null) {
                            textView.setText(addresses.get(i).formatted_customer_address);
                            // check selected address
                            if (OrderManager.getInstance().getAddressInfo() != null &&
                                    OrderManager.getInstance().getAddressInfo().customer_address_id == addresses.get(i).id) {
                                selectedIndex = i;
                            }
                        }

                        vh.container.addView(container);
                    }

                    if (selectedIndex == -1) {
                        selectedIndex = 0; // default select 1st option
                    }

                    // selected
                    if (vh.container.getChildCount() > selectedIndex && vh.container.getChildAt(selectedIndex) != null) {
                        // performClick runs the row's handler, so the listener is notified during
                        // bind and not only on a user tap.
                        vh.container.getChildAt(selectedIndex).performClick();
                    }

                }
            }

            if (vh.addAddressView != null) {
                // Attached even when there are no addresses, because this sits outside the
                // container and address checks.
                vh.addAddressView.setOnClickListener(addAddressListener);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_selection;
    }

    public static class AddressViewHolder extends NorviTixRecyclerViewHolder {
        public LinearLayout container;
        public View addAddressView;

        public AddressViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(com.talnenor.ui.R.id.container);
            addAddressView = itemView.findViewById(R.id.address_selection_add_address);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // clear
            if (container != null && container.getChildCount() > 0) {
                for (int c = 0; c < container.getChildCount(); c++) {
                    container.getChildAt(c).setOnClickListener(null);
                }
            }

            if (addAddressView != null) {
                addAddressView.setOnClickListener(null);
            }
        }
    }

    /**
     * Receives the row position and its AddressModel each time a row is selected, whether by a tap
     * or by bind.
     */
    public interface AddressSelectionListener {
        void onAddressSelected(int position, AddressModel addressModel);
    }

}
