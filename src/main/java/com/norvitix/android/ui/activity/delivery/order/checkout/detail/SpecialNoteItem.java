/*
 * Shows an editable special-note row and keeps the item's note and the shared order request's
 * customer_comment in step with each edit. Binding writes the stored note into the EditText,
 * attaches this item's watcher and sets the editor action listener passed to the constructor.
 * afterTextChanged copies the text into both the item and OrderManager's place-order request
 * model.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;

public class SpecialNoteItem extends NorviTixRecyclerViewItem<SpecialNoteItem.ItemHolder> {

    /**
     * Supplied by the caller, who decides what an editor action such as pressing done does;
     * cleared again when the holder is recycled.
     */
    private TextView.OnEditorActionListener onEditorActionListener;

    private String specialNote;

    public String getSpecialNote() {
        return specialNote;
    }

    public void setSpecialNote(String specialNote) {
        this.specialNote = specialNote;
    }

    public SpecialNoteItem(String note, TextView.OnEditorActionListener onEditorActionListener) {
        this.specialNote = note;
        this.onEditorActionListener = onEditorActionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_special_note;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View itemView) {
        return new ItemHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ItemHolder viewHolder) {
        if (viewHolder != null && viewHolder.specialNote != null) {

            // The text is set before this item's watcher is attached, so on a first bind the
            // starting note is not echoed back into the request.
            viewHolder.specialNote.setText(specialNote);

            // Removing before adding keeps at most one copy of this watcher on the field; without
            // it each rebind to the same holder would add another copy and run afterTextChanged
            // repeatedly.
            viewHolder.specialNote.removeTextChangedListener(specialNoteWatcher);
            viewHolder.specialNote.addTextChangedListener(specialNoteWatcher);

            viewHolder.specialNote.setOnEditorActionListener(onEditorActionListener);
        }
    }

    /**
     * One final instance per item, so the remove call above matches it by identity.
     */
    private final TextWatcher specialNoteWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            specialNote = s.toString();
            // Each edit updates the shared request at once, so the order request already has the
            // latest comment when the order is placed.
            OrderManager.getInstance().getPlaceOrderRequestModel().customer_comment = specialNote;
        }
    };

    public static class ItemHolder extends NorviTixRecyclerViewHolder {

        public EditText specialNote;

        public ItemHolder(View itemView) {
            super(itemView);
            specialNote = (EditText) itemView.findViewById(R.id.special_note);

        }

        @Override
        public void onViewRecycled() {

            // Guarded because the layout lookup may have returned null.
            if (specialNote != null) {
                specialNote.setOnEditorActionListener(null);
            }

            super.onViewRecycled();
        }
    }
}
