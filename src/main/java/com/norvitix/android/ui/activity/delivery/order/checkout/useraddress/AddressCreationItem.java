/*
 * Holds an address entry form inside a recycler list. The holder from onCreateViewHolder is kept
 * in a field, and the getters, setters, validation and bind all work through it. Binding seeds the
 * inputs from the stored strings and attaches watchers that copy typed text back into those
 * fields. getAddress, getStreet and getInstruction read the live view text and return null before
 * a holder exists, while getNumber returns the field the number watcher keeps current.
 * isValidAddress shows error views for an empty address or number and reports whether both are
 * hidden.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.useraddress;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import unnamed.StringUtils;

public class AddressCreationItem extends NorviTixRecyclerViewItem<AddressCreationItem.ItemHolder> {
    private String address;
    private String number;
    private String street;
    private String instruction;
    /**
     * The initial true is overwritten on the first isValidAddress call, which resets it to false
     * before checking.
     */
    private boolean isValid = true;
    /**
     * Set in onCreateViewHolder; null until then, and every view access below checks it first.
     */
    private ItemHolder itemHolder;
    /**
     * Only afterTextChanged does work: it copies the full edited text into address, so the field
     * follows the user's typing.
     */
    private final TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            address = editable.toString();
        }
    };
    private final TextWatcher numberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            number = editable.toString();
        }
    };
    private final TextWatcher instructionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            instruction = editable.toString();
        }
    };

    /**
     * Leaves every field null, so the first bind sets no text and the inputs keep their layout
     * defaults.
     */
    public AddressCreationItem() {}

    public AddressCreationItem(String address, String number, String street, String instruction) {
        this.address = address;
        this.number = number;
        this.street = street;
        this.instruction = instruction;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the on-screen text, which can differ from the address field if the text was changed
     * without the watcher attached.
     */
    public String getAddress() {
        return itemHolder != null && itemHolder.address != null ? itemHolder.address.getText().toString() : null;
    }

    /**
     * Updates the view immediately when a holder exists. Otherwise the value is applied at the
     * next bind.
     */
    public void setAddress(String address) {
        this.address = address;
        if (itemHolder != null && itemHolder.address != null) {
            itemHolder.address.setText(address);
        }
    }

    public String getStreet() {
        return itemHolder != null && itemHolder.street != null ? itemHolder.street.getText().toString() : null;
    }

    /**
     * Street has no watcher, so this setter is the only way the street field and view change from
     * code.
     */
    public void setStreet(String street) {
        this.street = street;
        if (itemHolder != null && itemHolder.street != null) {
            itemHolder.street.setText(street);
        }
    }

    public String getInstruction() {
        return itemHolder != null && itemHolder.instruction != null ? itemHolder.instruction.getText().toString() : null;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
        if (itemHolder != null && itemHolder.instruction != null) {
            itemHolder.instruction.setText(instruction);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_creation;
    }

    /**
     * Returns false when the holder or either error view is missing. A missing input view counts
     * as filled, because its error view is hidden. For example, an address of "Main" with an empty
     * number shows numberError, hides addressError and returns false.
     */
    public boolean isValidAddress() {
        isValid = false;

        if (itemHolder != null && itemHolder.addressError != null && itemHolder.numberError != null) {
            if (itemHolder.address != null && StringUtils.isEmpty(itemHolder.address.getText().toString()) ){
                itemHolder.addressError.setVisibility(View.VISIBLE);
            } else {
                itemHolder.addressError.setVisibility(View.GONE);
            }

            if (itemHolder.number != null && StringUtils.isEmpty(itemHolder.number.getText().toString()) ){
                itemHolder.numberError.setVisibility(View.VISIBLE);
            } else {
                itemHolder.numberError.setVisibility(View.GONE);
            }

            // The result is read back from the visibilities just set, so it matches exactly what
            // the user sees.
            isValid = itemHolder.numberError.getVisibility() == View.GONE && itemHolder.addressError.getVisibility() == View.GONE;
        }

        return isValid;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View view) {
        itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    protected void onBindViewHolder(ItemHolder itemHolder) {
        // Uses the stored holder, not the parameter; both normally refer to the holder created by
        // onCreateViewHolder.
        if (this.itemHolder != null) {
            if (this.itemHolder.address != null) {
                // An empty stored value skips setText, so text already in the field is left as is.
                if (!StringUtils.isEmpty(address)) {
                    this.itemHolder.address.setText(address);
                }
                // Removing before adding means repeated binds never attach the same watcher twice
                // to one field.
                this.itemHolder.address.removeTextChangedListener(addressWatcher);
                this.itemHolder.address.addTextChangedListener(addressWatcher);
            }

            if (this.itemHolder.number != null) {
                if (!StringUtils.isEmpty(number)) {
                    this.itemHolder.number.setText(number);
                }
                this.itemHolder.number.removeTextChangedListener(numberWatcher);
                this.itemHolder.number.addTextChangedListener(numberWatcher);
            }

            // Street is only seeded here and has no watcher, unlike the editable fields.
            if (this.itemHolder.street != null) {
                if (!StringUtils.isEmpty(street)) {
                    this.itemHolder.street.setText(street);
                }
            }

            if (this.itemHolder.instruction != null) {
                if (!StringUtils.isEmpty(instruction)) {
                    this.itemHolder.instruction.setText(instruction);
                }
                this.itemHolder.instruction.removeTextChangedListener(instructionWatcher);
                this.itemHolder.instruction.addTextChangedListener(instructionWatcher);
            }


        }
    }

    public static class ItemHolder extends NorviTixRecyclerViewHolder {
        private EditText address;
        private EditText number;
        private TextView street;
        private EditText instruction;
        private View numberError;
        private View addressError;

        public ItemHolder(View v) {
            super(v);
            address = (EditText) v.findViewById(R.id.address);
            number = (EditText) v.findViewById(R.id.number);
            street = (TextView) v.findViewById(R.id.street);
            instruction = (EditText) v.findViewById(R.id.instruction);
            numberError = v.findViewById(R.id.numberError);
            addressError = v.findViewById(R.id.addressError);
        }
    }
}
