/*
 * Backs one list row of an address form: a holder built in createHolder finds the address,
 * building number, street and delivery instruction views by id, and bindViews copies the stored
 * strings into those views and attaches watchers that write edits back. Address, building number
 * and delivery instruction therefore live both in fields and in views, while street only moves
 * from field to view. The item remembers the last holder it created, so its getters, setters and
 * updateErrors act on that row's views. getAddress, getStreet and getDeliveryInstruction read the
 * views and return null before a holder exists, whereas getBuildingNumber returns the field.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;

public class AddressCreationItem extends NorviTixRecyclerViewItem {
    /**
     * Copies each finished edit of the address view into the address field, so the value survives
     * after the view is gone; the before and on-change callbacks are empty.
     */
    private final TextWatcher addressWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            address = s.toString();
        }
    };

    /**
     * Same pattern for the building number, which getBuildingNumber returns from this field rather
     * than from the view.
     */
    private final TextWatcher buildingNumberWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            buildingNumber = s.toString();
        }
    };

    /**
     * Same pattern for the delivery instruction; street gets no watcher, its view being a TextView
     * filled only from the field.
     */
    private final TextWatcher deliveryWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            deliveryInstruction = s.toString();
        }
    };

    private String address;
    private String buildingNumber;
    private String street;
    private String deliveryInstruction;

    /**
     * Last holder built by createHolder; null until the row is first created.
     */
    private ViewHolder viewHolder;
    /**
     * Starts true and is recomputed by updateErrors, which returns it.
     */
    private boolean errorsHidden = true;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        // The cast relies on onCreateViewHolder having built this class's ViewHolder through
        // createHolder.
        bindViews((ViewHolder) viewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    public AddressCreationItem() {
    }

    public AddressCreationItem(String address, String buildingNumber, String street, String deliveryInstruction) {
        this.address = address;
        this.buildingNumber = buildingNumber;
        this.street = street;
        this.deliveryInstruction = deliveryInstruction;
    }

    public String getBuildingNumber() {
        return buildingNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public String getAddress() {
        // Reads the view's current text rather than the field; null when there is no holder or the
        // layout lacks the address view.
        return viewHolder != null && viewHolder.addressEdit != null ? viewHolder.addressEdit.getText().toString() : null;
    }

    public void setAddress(String address) {
        this.address = address;
        // Needs a holder, since viewHolder itself is dereferenced; once bindViews has attached
        // addressWatcher, setText fires it and writes the same value back into the field.
        if (viewHolder.addressEdit != null) {
            viewHolder.addressEdit.setText(address);
        }
    }

    public String getStreet() {
        return viewHolder != null && viewHolder.streetText != null ? viewHolder.streetText.getText().toString() : null;
    }

    public void setStreet(String street) {
        // Nothing flows back from streetText, so this field changes only here and in the
        // constructor.
        this.street = street;
        if (viewHolder.streetText != null) {
            viewHolder.streetText.setText(street);
        }
    }

    public String getDeliveryInstruction() {
        return viewHolder != null && viewHolder.deliveryInstructionEdit != null ? viewHolder.deliveryInstructionEdit.getText().toString() : null;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
        if (viewHolder.deliveryInstructionEdit != null) {
            viewHolder.deliveryInstructionEdit.setText(deliveryInstruction);
        }
    }

    // Shows the error view of each empty required field; returns true when no error is shown.
    public boolean updateErrors() {
        // Cleared first so that a missing holder or error view makes the call return false.
        errorsHidden = false;
        if (viewHolder != null && viewHolder.addressError != null && viewHolder.buildingNumberError != null) {
            // A missing edit view falls to the else branch and hides its error.
            if (viewHolder.addressEdit != null && StringUtils.isEmpty(viewHolder.addressEdit.getText().toString())) {
                viewHolder.addressError.setVisibility(View.VISIBLE);
            } else {
                viewHolder.addressError.setVisibility(View.GONE);
            }

            if (viewHolder.buildingNumberEdit != null && StringUtils.isEmpty(viewHolder.buildingNumberEdit.getText().toString())) {
                viewHolder.buildingNumberError.setVisibility(View.VISIBLE);
            } else {
                viewHolder.buildingNumberError.setVisibility(View.GONE);
            }
            // Example: address "5 Park Lane" with an empty building number shows only the building
            // number error, so this is false and so is the result.
            errorsHidden = viewHolder.buildingNumberError.getVisibility() == View.GONE && viewHolder.addressError.getVisibility() == View.GONE;
        }
        return errorsHidden;
    }

    protected ViewHolder createHolder(View itemView) {
        // Replaces the remembered holder, so later getters and setters use the newest row's views.
        viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    protected void bindViews(ViewHolder holder) {
        // Works on the remembered holder from createHolder, not on the holder argument.
        if (viewHolder != null) {
            if (viewHolder.addressEdit != null) {
                // Empty stored values leave whatever text the view already has.
                if (!StringUtils.isEmpty(address)) {
                    viewHolder.addressEdit.setText(address);
                }
                // Removing first keeps a rebound view from carrying the watcher twice, which would
                // run it twice per edit.
                viewHolder.addressEdit.removeTextChangedListener(addressWatcher);
                viewHolder.addressEdit.addTextChangedListener(addressWatcher);
            }

            if (viewHolder.buildingNumberEdit != null) {
                if (!StringUtils.isEmpty(buildingNumber)) {
                    viewHolder.buildingNumberEdit.setText(buildingNumber);
                }
                viewHolder.buildingNumberEdit.removeTextChangedListener(buildingNumberWatcher);
                viewHolder.buildingNumberEdit.addTextChangedListener(buildingNumberWatcher);
            }

            if (viewHolder.streetText != null && !StringUtils.isEmpty(street)) {
                viewHolder.streetText.setText(street);
            }

            if (viewHolder.deliveryInstructionEdit != null) {
                if (!StringUtils.isEmpty(deliveryInstruction)) {
                    viewHolder.deliveryInstructionEdit.setText(deliveryInstruction);
                }
                viewHolder.deliveryInstructionEdit.removeTextChangedListener(deliveryWatcher);
                viewHolder.deliveryInstructionEdit.addTextChangedListener(deliveryWatcher);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_creation;
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        private EditText addressEdit;
        private EditText buildingNumberEdit;
        private TextView streetText;
        private EditText deliveryInstructionEdit;
        private View buildingNumberError;
        private View addressError;

        public ViewHolder(View itemView) {
            super(itemView);
            // findViewById yields null for an id missing from the inflated layout, which is why
            // every use of these views checks for null.
            addressEdit = (EditText) itemView.findViewById(R.id.address_creation_address);
            buildingNumberEdit = (EditText) itemView.findViewById(R.id.address_creation_building_number);
            streetText = (TextView) itemView.findViewById(R.id.address_creation_street);
            deliveryInstructionEdit = (EditText) itemView.findViewById(R.id.address_creation_delivery_instruction);
            buildingNumberError = itemView.findViewById(R.id.address_creation_building_number_error);
            addressError = itemView.findViewById(R.id.address_creation_address_error);
        }
    }
}
