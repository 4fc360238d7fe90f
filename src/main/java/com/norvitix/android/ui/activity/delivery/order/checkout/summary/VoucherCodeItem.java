/*
 * A list item that shows an editable voucher code field, whose look follows one of four modes plus
 * optional error text. The item holds the mode, code and error text and pushes them onto the views
 * through updateState. That happens when a caller changes state and again on every bind.
 * createHolder keeps the holder so later updateState calls can reach its views. A text watcher
 * copies typed text back into voucherCode and resets any loading, fail or success display to
 * EMPTY, and a filter removes whitespace from input.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.summary;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvitix.android.R;

import unnamed.ListItemViewHolder;
import unnamed.StringUtils;

public class VoucherCodeItem extends NorviTixRecyclerViewItem {
    private Mode mode = Mode.EMPTY;
    private String voucherCode;
    private String errorText;
    private View.OnFocusChangeListener focusListener;
    private TextView.OnEditorActionListener editorActionListener;
    /**
     * Set only by createHolder. updateState does no view work while it is null, but
     * afterTextChanged uses it directly.
     */
    private VoucherCodeHolder voucherHolder;

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The holder must be a VoucherCodeHolder, as createHolder produces; any other type throws
        // ClassCastException here.
        bindHolder((VoucherCodeHolder) holder);
    }

    @Override
    public NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public enum Mode {
        EMPTY, Loading, Fail, Success
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        // Passes a null error, so setMode(Fail) still gets the error colour and border, because
        // Fail alone selects them, but shows an empty message.
        updateState(mode, null);
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        // Only stores the code; the field shows it on the next bind or on updateState(EMPTY).
        this.voucherCode = voucherCode;
    }

    public VoucherCodeHolder getHolder() {
        return voucherHolder;
    }

    public VoucherCodeItem(String voucherCode, Mode visibleMode, String errorText, View.OnFocusChangeListener onFocusChangeListener, TextView.OnEditorActionListener editorActionListener) {
        this.mode = visibleMode;
        this.voucherCode = voucherCode;
        this.errorText = errorText;
        this.focusListener = onFocusChangeListener;
        this.editorActionListener = editorActionListener;
    }


    /**
     * Both fields are stored before the view check, so a later bind replays them even if no holder
     * exists yet.
     */
    public void updateState(Mode newMode, String errorText) {

        this.errorText = errorText;
        this.mode = newMode;
        if (voucherHolder != null && voucherHolder.editText != null && voucherHolder.errorMessageView != null &&
                voucherHolder.iconSuccess != null &&
                voucherHolder.progressBar != null &&
                voucherHolder.errorMessageContainer != null) {
            switch (mode) {
                case Loading: {
                    voucherHolder.iconSuccess.setVisibility(View.GONE);
                    voucherHolder.progressBar.setVisibility(View.VISIBLE);
                    break;
                }
                case Fail: {
                    voucherHolder.iconSuccess.setVisibility(View.GONE);
                    voucherHolder.progressBar.setVisibility(View.GONE);
                    break;
                }
                case Success: {
                    // A Success state with an empty code hides the tick, the same as EMPTY.
                    if (!StringUtils.isEmpty(voucherCode)) {
                        voucherHolder.iconSuccess.setVisibility(View.VISIBLE);
                    } else {
                        voucherHolder.iconSuccess.setVisibility(View.GONE);
                    }
                    voucherHolder.progressBar.setVisibility(View.GONE);
                    break;
                }
                case EMPTY: {
                    // The field's text is written only in EMPTY. If the watcher is attached, it
                    // copies the same text back and, because mode is already EMPTY, changes
                    // nothing.
                    voucherHolder.editText.setText(voucherCode);
                    voucherHolder.iconSuccess.setVisibility(View.GONE);
                    voucherHolder.progressBar.setVisibility(View.GONE);
                    break;
                }
            }
            // Error styling is used when there is error text or the mode is Fail. For example,
            // Success with error "x" shows it in error styling, and Fail with null shows error
            // styling and an empty message.
            if (StringUtils.isEmpty(errorText) && Mode.Fail != newMode) {
                voucherHolder.editText.setTextColor(voucherHolder.editText.getContext().getResources().getColor(R.color.br));
                voucherHolder.voucherContainer.setBackgroundResource(R.drawable.round_corner_r4_lgy_border);
                voucherHolder.errorMessageView.setText("");
                voucherHolder.errorMessageContainer.setVisibility(View.GONE);
            } else {
                voucherHolder.editText.setTextColor(voucherHolder.editText.getContext().getResources().getColor(R.color.or));
                voucherHolder.voucherContainer.setBackgroundResource(R.drawable.round_corner_r4_or_border);
                voucherHolder.errorMessageView.setText(errorText);
                voucherHolder.errorMessageContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_voucher_code;
    }

    protected VoucherCodeHolder createHolder(View view) {
        return voucherHolder = new VoucherCodeHolder(view);
    }

    /**
     * Kept as one instance per item so bindHolder can remove it before adding it again, which
     * keeps it from being attached twice.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            voucherCode = editable.toString();
            // After a loading, fail or success state, any edit clears the tick, spinner and error,
            // giving the same visuals as EMPTY with no error. It does not call setText, so it
            // cannot retrigger itself.
            if (Mode.EMPTY != mode) {
                mode = Mode.EMPTY;
                voucherHolder.iconSuccess.setVisibility(View.GONE);
                voucherHolder.progressBar.setVisibility(View.GONE);
                voucherHolder.errorMessageView.setText("");
                voucherHolder.errorMessageContainer.setVisibility(View.GONE);
                voucherHolder.editText.setTextColor(voucherHolder.editText.getContext().getResources().getColor(R.color.br));
                voucherHolder.voucherContainer.setBackgroundResource(R.drawable.round_corner_r4_lgy_border);
            }
        }
    };

    protected void bindHolder(VoucherCodeHolder holder) {
        if (holder != null && holder.editText != null) {
            // updateState works on voucherHolder, the holder this item created, not on the holder
            // argument.
            updateState(mode, errorText);
            // The watcher is taken off before the code is written back, so this programmatic text
            // does not count as a user edit that would reset a Fail or Success display to EMPTY.
            holder.editText.removeTextChangedListener(textWatcher);
            holder.editText.setText(voucherCode);
            holder.editText.addTextChangedListener(textWatcher);
            // Set again on every bind because onViewRecycled clears both listeners.
            holder.editText.setOnFocusChangeListener(focusListener);
            holder.editText.setOnEditorActionListener(editorActionListener);

            // Strips whitespace from typed or pasted input
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    // Returning null makes the field accept the source unchanged, and returning sb
                    // replaces it. Typing "A" returns null, while pasting "AB 12" returns "AB12".
                    boolean keepOriginal = true;
                    StringBuilder sb = new StringBuilder();
                    try {
                        for (int i = start; i < end; i++) {
                            char c = source.charAt(i);
                            if (Character.isWhitespace(c)) {
                                keepOriginal = false;
                            } else {
                                sb.append(c);
                            }
                        }
                    } catch (Exception e) {
                        // stop at the first character that cannot be read
                    }
                    if (keepOriginal) {
                        return null;
                    } else {
                        return sb.toString();
                    }

                }
            };
            // setFilters replaces the field's whole filter array, including any filters set in the
            // layout.
            holder.editText.setFilters(new InputFilter[]{filter});
        }
    }

    /**
     * Views are looked up once by id, and any of them is null if the layout lacks that id;
     * updateState checks all but voucherContainer.
     */
    public static class VoucherCodeHolder extends NorviTixRecyclerViewHolder {
        public EditText editText;
        public TextView errorMessageView;
        public ImageView iconSuccess;
        public View errorMessageContainer;
        public ProgressBar progressBar;
        public View voucherContainer;

        public VoucherCodeHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.voucher_code);
            errorMessageView = itemView.findViewById(R.id.error_message);
            iconSuccess = itemView.findViewById(R.id.icon_success);
            errorMessageContainer = itemView.findViewById(R.id.error_message_container);
            progressBar = itemView.findViewById(R.id.progress_bar);
            voucherContainer = itemView.findViewById(R.id.voucher_container);
        }

        @Override
        public void onViewRecycled() {
            if (editText != null) {
                // Cleared so a recycled view stops calling the previous item's callbacks until
                // bindHolder sets them again.
                editText.setOnEditorActionListener(null);
                editText.setOnFocusChangeListener(null);
            }

            super.onViewRecycled();
        }
    }
}
