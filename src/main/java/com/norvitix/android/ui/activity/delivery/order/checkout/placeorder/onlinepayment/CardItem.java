/*
 * Shows one card-payment row at checkout. The row is either a saved card (card non-null) with its
 * brand icon and masked number, or the new-card row with an entry form. A shared MultiSelector
 * drives a selection mode, which a long-click on a saved card enters; outside that mode setChecked
 * marks the row that matches a given card. In the form, the number is grouped into fours as it is
 * typed and gets a prefix-based brand icon, and the expiry date comes from MonthYearPicker.
 * isValidCreditCard shows per-field errors and getNewCard builds a Card from the fields. The
 * holder saved at bind is what setChecked, reset, isValidCreditCard and getNewCard work on, so
 * they have no effect or return false or null before the first bind.
 */
package com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.onlinepayment;

import android.content.DialogInterface;
import androidx.appcompat.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.CardsModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.widget.MonthYearPicker;

import java.util.Calendar;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.MultiSelector;
import unnamed.SelectableHolder;

public class CardItem extends NorviTixRecyclerViewItem<CardItem.ItemHolder> {
    private static final String TAG = CardItem.class.getSimpleName();

    /**
     * Saved card shown by this row, or null for the row that adds a new card; onBindViewHolder
     * branches on this.
     */
    private CardsModel.Item card;
    /**
     * Invoked with card on an item click (null from the new-card row).
     */
    private ImageLoadingTimeControllerListener<CardsModel.Item> callback;
    /**
     * Shared selector for selection mode; the holder is bound to it on every bind.
     */
    private MultiSelector singleSelector;
    /**
     * Passed with the adapter position in every selector call for this row.
     */
    private int mItemNum;
    /**
     * Save-card switch state, kept here so a re-bind restores the switch.
     */
    private boolean isSaveCard;
    /**
     * Whether this row is the chosen one. It drives the checkbox, whether the new-card form is
     * open and whether a click fires callback.
     */
    private boolean isChecked;
    private View.OnLongClickListener onLongClickListener;

    /**
     * Last holder bound, used by the public methods; null before the first bind.
     */
    private ItemHolder viewHolder;

    public CardItem(CardsModel.Item card, ImageLoadingTimeControllerListener<CardsModel.Item> callback, int itemNum,
                    View.OnLongClickListener onLongClickListener, MultiSelector singleSelector, boolean isChecked) {
        this.card = card;
        this.callback = callback;
        this.mItemNum = itemNum;
        this.onLongClickListener = onLongClickListener;
        this.singleSelector = singleSelector;
        this.isChecked = isChecked;
    }

    /**
     * New-card row: no saved card and no long-click listener.
     */
    public CardItem(ImageLoadingTimeControllerListener<CardsModel.Item> callback, int itemNum, MultiSelector singleSelector, boolean isChecked) {
        this(null, callback, itemNum, null, singleSelector, isChecked);
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Checks this row only when it stands for the given card: a saved card equal to it, or the
     * new-card row when the argument is null. Any other case unchecks the row and hides and clears
     * the form. Does nothing in selection mode, without a selector or before a bind.
     */
    public void setChecked(CardsModel.Item card) {
        if (viewHolder == null || singleSelector == null || singleSelector.isSelectionMode()) {
            return;
        }
        if (this.card != null && card != null && card.equals(this.card)) {
            viewHolder.checkBox.setChecked(true);
            isChecked = true;
        } else if (this.card == null && card == null) {
            viewHolder.addCardContainer.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(true);
            isChecked = true;
        } else {
            viewHolder.checkBox.setChecked(false);
            isChecked = false;
            viewHolder.addCardContainer.setVisibility(View.GONE);
            reset();
        }
    }

    /**
     * Empties the four fields, hides their errors and moves focus to the number. The exception is
     * swallowed, so a call before any bind, with viewHolder null, simply has no effect.
     */
    public void reset() {
        try {
            viewHolder.cardNumber.setText("");
            viewHolder.cardCode.setText("");
            viewHolder.cardDate.setText("");
            viewHolder.cardName.setText("");
            viewHolder.cardNumberError.setVisibility(View.GONE);
            viewHolder.cardCodeError.setVisibility(View.GONE);
            viewHolder.cardDateError.setVisibility(View.GONE);
            viewHolder.cardNameError.setVisibility(View.GONE);
            viewHolder.cardNumber.requestFocus();
            viewHolder.checkBox.setChecked(false);
        } catch (Exception e) {

        }
    }

    public boolean isSaveCard() {
        return isSaveCard;
    }

    /**
     * Re-checks all four fields, showing or hiding each error view, then reports valid only when
     * every error view ended up hidden. The number is checked with spaces removed, because the
     * formatter inserts them. The security code must have 3 or 4 characters, so "12" shows its
     * error. Returns false before a bind.
     */
    public boolean isValidCreditCard() {
        if (viewHolder != null) {
            CardValidator.CreditCard creditCardId = new CardValidator().determineCardId(viewHolder.cardNumber.getText().toString().replaceAll(" ", ""));
            if (StringUtils.isEmpty(viewHolder.cardNumber.getText().toString()) || CardValidator.CreditCard.INVALID == creditCardId) {
                viewHolder.cardNumberError.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cardNumberError.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(viewHolder.cardName.getText().toString())) {
                viewHolder.cardNameError.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cardNameError.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(viewHolder.cardDate.getText().toString())) {
                viewHolder.cardDateError.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cardDateError.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(viewHolder.cardCode.getText().toString()) || viewHolder.cardCode.getText().toString().length() < 3 || viewHolder.cardCode.getText().toString().length() > 4) {
                viewHolder.cardCodeError.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cardCodeError.setVisibility(View.GONE);
            }

            return viewHolder.cardNumberError.getVisibility() == View.GONE && viewHolder.cardNameError.getVisibility() == View.GONE && viewHolder.cardDateError.getVisibility() == View.GONE && viewHolder.cardCodeError.getVisibility() == View.GONE;
        }
        return false;
    }

    public CardsModel.Item getSelectedCard() {
        return card;
    }

    /**
     * Builds a Card from the form: the number without spaces, and the date split at "/" into the
     * picker's month part and year part. Any exception, such as a date with no "/" (index 1
     * missing) or no bound holder, yields null. generationtime is the moment of the call.
     */
    public Card getNewCard() {
        try {
            Card creditCard = new Card();
            creditCard.number = viewHolder.cardNumber.getText().toString().replaceAll(" ", "");
            creditCard.cvc = viewHolder.cardCode.getText().toString();
            creditCard.expiryMonth = viewHolder.cardDate.getText().toString().split("/")[0];
            creditCard.expiryYear = viewHolder.cardDate.getText().toString().split("/")[1];
            creditCard.holderName = viewHolder.cardName.getText().toString();
            creditCard.generationtime = Calendar.getInstance().getTime();
            return creditCard;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_card;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View v) {
        return new ItemHolder(v, mItemNum, singleSelector);
    }

    @Override
    protected void onBindViewHolder(final ItemHolder viewHolder) {
        // Stored so setChecked, reset and validation act on the holder currently showing this
        // item.
        this.viewHolder = viewHolder;
        if (singleSelector != null) {
            // Registers the holder with the selector at its current adapter position.
            singleSelector.bindItem(viewHolder, viewHolder.getAdapterPosition(), mItemNum);
        }
        if (viewHolder == null) {
            return;
        }
        // Saved-card row: no entry form and no top margin.
        if (card != null) {
            viewHolder.marginTop.setVisibility(View.GONE);
            viewHolder.addCardContainer.setVisibility(View.GONE);
            // Default brand icon, kept when brand is empty or not one of the names below.
            int resId = R.drawable.res_id_0669;
            if (!StringUtils.isStringEmpty(card.brand)) {
                switch (card.brand) {
                    case "visa":
                        resId = R.drawable.res_id_0677;
                        break;
                    case "mastercard":
                        resId = R.drawable.res_id_066c;
                        break;
                    case "amex":
                        resId = R.drawable.res_id_0667;
                        break;
                    case "cup":
                        resId = R.drawable.res_id_0675;
                        break;
                    case "maestro":
                        resId = R.drawable.res_id_066b;
                        break;
                    case "jcb":
                        resId = R.drawable.res_id_066a;
                        break;
                }
            }
            // Mirrors the selector's state, so a re-bind during selection mode keeps the
            // highlight.
            viewHolder.setSelected(singleSelector.isItemSelected(viewHolder.getAdapterPosition(), mItemNum));
            // Masked label: four middle dots, a space, then card.number as stored.
            viewHolder.card.setText(String.format("\u00b7\u00b7\u00b7\u00b7 %s", card.number));
            viewHolder.card.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            // Outside selection mode, a long-click marks this row selected, highlights it and
            // forwards to the outer listener. The event is consumed in every case.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (singleSelector != null && !singleSelector.isSelectionMode()) {
                        singleSelector.setItemSelected(viewHolder.getAdapterPosition(), mItemNum, true);
                        viewHolder.setSelected(true);
                        if (onLongClickListener != null)
                            onLongClickListener.onLongClick(v);
                    }
                    return true;
                }
            });
        } else {
            // New-card row: the select container shows only once OrderManager holds a cards model,
            // with the top margin added when that model lists saved cards.
            CardsModel cardsModel = OrderManager.getInstance().getCardsModel();
            if (cardsModel == null) {
                viewHolder.selectCardContainer.setVisibility(View.GONE);
            } else {
                viewHolder.card.setText(R.string.delivery_Pay_new_card);
                viewHolder.selectCardContainer.setVisibility(View.VISIBLE);
                if (cardsModel.data != null && cardsModel.data.items != null && cardsModel.data.items.size() > 0) {
                    viewHolder.marginTop.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.marginTop.setVisibility(View.GONE);
                }
            }
            // Clears a long-click listener and brand icon that a saved-card bind may have left on
            // this recycled view.
            viewHolder.itemView.setOnLongClickListener(null);
            viewHolder.card.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Remove then add, so the formatter is attached exactly once however often the row is
            // bound.
            viewHolder.cardNumber.removeTextChangedListener(viewHolder.fourDigitCardFormatWatcher);
            viewHolder.cardNumber.addTextChangedListener(viewHolder.fourDigitCardFormatWatcher);
            viewHolder.cardDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.card_item_get_drawable, 0);
            // Opens the month/year picker and swaps the date field's end icon while it is open.
            // Both buttons restore the icon, but only the first listener writes the "month/year"
            // text that getNewCard later splits.
            viewHolder.cardDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    viewHolder.cardDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.delivery_offer_more_item_get_drawable, 0);
                    final MonthYearPicker monthYearPicker = new MonthYearPicker(v.getContext(), v.getResources().getString(R.string.delivery_OnlinePay_card_date));
                    monthYearPicker.build(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (viewHolder.cardDate != null) {
                                String data = monthYearPicker.getSelectedMonthName() + "/" + monthYearPicker.getSelectedYear();
                                viewHolder.cardDate.setText(data);
                                viewHolder.cardDate.setCompoundDrawablesWithIntrinsicBounds(null, null, viewHolder.cardDate.getContext().getResources().getDrawable(R.drawable.card_item_get_drawable), null);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (viewHolder.cardDate != null) {
                                viewHolder.cardDate.setCompoundDrawablesWithIntrinsicBounds(null, null, viewHolder.cardDate.getContext().getResources().getDrawable(R.drawable.card_item_get_drawable), null);
                            }
                        }
                    });
                    monthYearPicker.show();
                }
            });
            // Restores the switch from isSaveCard, then keeps isSaveCard in step with later
            // toggles.
            viewHolder.saveCard.setChecked(isSaveCard);
            viewHolder.saveCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isSaveCard = isChecked;
                }
            });
            // The entry form is open only while this new-card row is checked.
            viewHolder.addCardContainer.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }

        // In selection mode a click toggles this row's selection and notifies the selector. The
        // callback fires for a row not yet checked, or for any click in selection mode, so
        // clicking the already chosen card outside that mode does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleSelector != null && singleSelector.isSelectionMode()) {
                    singleSelector.setItemSelected(viewHolder.getAdapterPosition(), mItemNum, !singleSelector.isItemSelected(viewHolder.getAdapterPosition(), mItemNum));
                    singleSelector.notifySelectionChanged();
                }

                if (callback != null && (!isChecked || (singleSelector != null && singleSelector.isSelectionMode()))) {
                    callback.onCallback(card);
                }
            }
        });
        // Applied last so the checkbox matches isChecked on both branches.
        viewHolder.checkBox.setChecked(isChecked);
    }

    /**
     * Holds the row's views and implements the selector's holder methods for highlight and edit
     * state.
     */
    public static class ItemHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {

        public CheckBox checkBox;
        public TextView card;

        public View selectCardContainer;
        public View addCardContainer;

        private EditText cardNumber, cardName, cardCode;
        private TextView cardDate;
        private View marginTop;

        private View cardNumberError, cardNameError, cardDateError, cardCodeError;
        private SwitchCompat saveCard;

        /**
         * Edit state for selection mode; tracked so setEdit acts only on a change.
         */
        private boolean isEdit;

        private MultiSelector singleSelector;
        private int mItemNum;

        private boolean mIsSelectable = false;

        public ItemHolder(View itemView, int itemNum, MultiSelector singleSelector) {
            super(itemView);
            this.singleSelector = singleSelector;
            this.mItemNum = itemNum;
            selectCardContainer = itemView.findViewById(R.id.checkout_card_container);
            addCardContainer = itemView.findViewById(R.id.add_new_card_container);
            card = (TextView) itemView.findViewById(R.id.card);
            checkBox = (CheckBox) itemView.findViewById(com.facebook.R.id.checkbox);

            cardNumber = (EditText) itemView.findViewById(R.id.card_number);
            cardName = (EditText) itemView.findViewById(R.id.card_name);
            cardDate = (TextView) itemView.findViewById(R.id.card_date);
            cardCode = (EditText) itemView.findViewById(R.id.card_code);

            cardNumberError = itemView.findViewById(R.id.card_number_error);
            cardNameError = itemView.findViewById(R.id.card_name_error);
            cardDateError = itemView.findViewById(R.id.card_date_error);
            cardCodeError = itemView.findViewById(R.id.card_code_error);
            saveCard = (SwitchCompat) itemView.findViewById(R.id.save_card);
            marginTop = itemView.findViewById(R.id.margin_top);
        }

        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean isActivated) {
            itemView.setActivated(isActivated);
        }

        public boolean isSelectable() {
            return mIsSelectable;
        }

        /**
         * Outside selection mode this clears the highlight and leaves edit state. Inside it, the
         * highlight follows the selector and edit state is entered.
         */
        @Override
        public void setSelectable(boolean isSelectable) {
            mIsSelectable = isSelectable;
            if (!singleSelector.isSelectionMode()) {
                setSelected(false);
                setEdit(false);
            } else {
                setSelected(singleSelector.isItemSelected(getAdapterPosition(), mItemNum));
                setEdit(true);
            }
        }

        /**
         * Selected and unselected differ only in the select container's background.
         */
        private void setSelected(boolean isSelected) {
            if (isSelected) {
                selectCardContainer.setBackgroundResource(R.drawable.root_view_bg_0368);
            } else {
                selectCardContainer.setBackgroundResource(R.drawable.root_view_bg_08f5);
            }
        }

        /**
         * Detaches every listener the item's bind installed, so the view carries nothing of this
         * item into its next bind.
         */
        @Override
        public void onViewRecycled() {
            itemView.setOnLongClickListener(null);
            itemView.setOnClickListener(null);
            cardNumber.removeTextChangedListener(fourDigitCardFormatWatcher);
            saveCard.setOnCheckedChangeListener(null);
            cardDate.setOnClickListener(null);
            super.onViewRecycled();
        }

        /**
         * Edit state hides the checkbox as INVISIBLE, which keeps its space in the layout. Leaving
         * edit state shows the checkbox again and drops the highlight.
         */
        private void setEdit(boolean isEdit) {
            if (this.isEdit != isEdit) {
                this.isEdit = isEdit;
                if (isEdit) {
                    checkBox.setVisibility(View.INVISIBLE);
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                    setSelected(false);
                }
            }
        }

        /**
         * Formats the card number into groups of four and sets a brand icon from its prefix.
         */
        private final TextWatcher fourDigitCardFormatWatcher = new TextWatcher() {
            private static final char space = ' ';

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Detached while editing, since its own deletes and inserts would otherwise
                    // call it again.
                    cardNumber.removeTextChangedListener(this);

                    // Strips existing spaces so grouping starts from bare digits.
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == space) {
                            s.delete(i, i + 1);
                        }
                    }

                    // A space goes in at index 4 and then at each index with remainder 4 mod 5,
                    // and each insert shifts the rest. For example, 16 digits get spaces at 4, 9
                    // and 14, giving "1234 5678 9012 3456".
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 0 && (i == 4 || i % 5 == 4)) {
                            s.insert(i, String.valueOf(space));
                        }
                    }

                    cardNumber.addTextChangedListener(this);
                }

                // The prefix check needs at least two characters, and shorter text clears the
                // icon. Brands the switch does not list leave the previous icon in place.
                if (s.length() >= 2) {

                    CardValidator.CreditCard creditCardId = new CardValidator().determineCardIdPrefix(s.toString());
                    switch (creditCardId) {
                        case INVALID:
                            cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.res_id_0669, 0);
                            break;
                        case VISA:
                            cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.res_id_0677, 0);
                            break;
                        case MASTERCARD:
                            cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.res_id_066c, 0);
                            break;
                        case AMERICAN_EXPRESS:
                            cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.res_id_0667, 0);
                            break;

                    }
                } else {
                    cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        };
    }
}
