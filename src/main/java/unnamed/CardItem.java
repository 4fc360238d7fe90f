package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvitix.android.network.models.foodpanda.CardsModel;
import com.norvitix.android.ui.activity.delivery.order.checkout.placeorder.onlinepayment.CardValidator;
import com.norvitix.android.ui.activity.widget.MonthYearPicker;

import java.util.Calendar;

/**
 * Implementation of {@link NorviTixRecyclerViewItem} for Card Items
 */
public class CardItem extends NorviTixRecyclerViewItem {

    private static final String CARD_ITEM_TAG = "CardItem";

    /**
     * Listener to handle click events on Card Items
     */
    private OnItemCallback<CardsModel.Item> callback;
    /**
     * Listener to handle long click events on Card Items
     */
    private View.OnLongClickListener longClickListener;
    /**
     * The Card Item data this item relates to
     */
    private CardsModel.Item item;
    /**
     * If the CardItem is selected
     */
    private boolean selected;
    /**
     * If the new card should be saved
     */
    private boolean saveCard;
    /**
     * A key for the group this item belongs to
     */
    private int selectionKey;
    /**
     * A handler managing the selection of this Card item
     */
    private MultiSelector selectionListener;
    /**
     * The current view holder bound to this CardItem
     */
    private CardViewHolder boundHolder;

    /**
     * Bind a Card to a view holder
     *
     * @param item      A Card item to be bound, null will generate a "New Card" view item
     * @param callback  A listener to handle click events on this item
     * @param selectionKey The identifier for the current selection group
     * @param longClickListener A listener to handle long click events on this item
     * @param selectionListener A handler used for handling selection within a group
     * @param selected The selected status of the item
     */
    public CardItem(CardsModel.Item item, OnItemCallback<CardsModel.Item> callback, int selectionKey,
                               View.OnLongClickListener longClickListener, MultiSelector selectionListener, boolean selected) {
        this.item = item;
        this.callback = callback;
        this.selectionKey = selectionKey;
        this.longClickListener = longClickListener;
        this.selectionListener = selectionListener;
        this.selected = selected;
    }

    /**
     * Bind a "New Card" item to a view holder
     *
     * @param callback A listener to handle click events on this item
     * @param selectionKey The identifier for the current selection group
     * @param selectionListener A handler used for handling selection within a group
     * @param selected The selected status of the item
     */
    public CardItem(OnItemCallback<CardsModel.Item> callback, int selectionKey, MultiSelector selectionListener, boolean selected) {
        // A "new card" item has no card data and no long click handling.
        this(null, callback, selectionKey, null, selectionListener, selected);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bind((CardViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Update the visual elements of the card when the handler is not in selection mode.
     * Uses {@link #clearInputs()} function as part of implementation
     *
     * @param otherSelectionItem A CardItem which was selected (this is to compare the current selection
     *                           with the current data model information)
     */
    public void updateSelection(CardsModel.Item otherSelectionItem) {
        // Acts only while a holder is bound and the handler exists and is not in selection mode.
        // Otherwise the handler owns the selection visuals.
        if (boundHolder != null && selectionListener != null && !selectionListener.isSelectionMode()) {
            // If the item is "selectable" manage the selection UI
            if (item != null && otherSelectionItem != null && otherSelectionItem.equals(item)) {
                boundHolder.checkbox.setChecked(true);
                selected = true;
            } else if (item == null && otherSelectionItem == null) {
                // The "new card" option was selected, expose its inputs
                boundHolder.newCardContainer.setVisibility(View.VISIBLE);
                boundHolder.checkbox.setChecked(true);
                selected = true;
            } else {
                boundHolder.checkbox.setChecked(false);
                selected = false;
                boundHolder.newCardContainer.setVisibility(View.GONE);
                // Deselecting hides the new card inputs and wipes what was typed. clearInputs also
                // unchecks the box and moves focus to the number field.
                clearInputs();
            }
        }
    }

    /**
     * Clears all input fields within the "new card" option
     */
    public void clearInputs() {
        // Clear the inputs
        try {
            boundHolder.cardNumberField.setText("");
            boundHolder.cardCodeField.setText("");
            boundHolder.cardDateField.setText("");
            boundHolder.cardNameField.setText("");

            boundHolder.cardNumberError.setVisibility(View.GONE);
            boundHolder.cardCodeError.setVisibility(View.GONE);
            boundHolder.cardDateError.setVisibility(View.GONE);
            boundHolder.cardNameError.setVisibility(View.GONE);

            boundHolder.cardNumberField.requestFocus();
            boundHolder.checkbox.setChecked(false);
        } catch (Exception e) {

        }
    }

    public boolean isSaveCard() {
        return saveCard;
    }


    /**
     * Validate the input fields and show the matching error views
     *
     * @return true if there is a bound view holder and no validation errors, otherwise false
     */
    public boolean hasNoErrors() {
        if (boundHolder != null) {

            // Check Credit Card Errors
            CardValidator cardValidator = new CardValidator();
            // Spaces added by the number watcher are stripped before validating, so the validator
            // sees digits only.
            CardValidator.CreditCard cardType = cardValidator.getAuthRequestContext(boundHolder.cardNumberField.getText().toString().replaceAll(" ", ""));

            // The number is rejected when it is empty or when the validator reports INVALID.
            if (StringUtils.isEmpty(boundHolder.cardNumberField.getText().toString()) || CardValidator.CreditCard.INVALID == cardType) {
                boundHolder.cardNumberError.setVisibility(View.VISIBLE);
            } else {
                boundHolder.cardNumberError.setVisibility(View.GONE);
            }

            // Check Name on Card Errors
            if (StringUtils.isEmpty(boundHolder.cardNameField.getText().toString())) {
                boundHolder.cardNameError.setVisibility(View.VISIBLE);
            } else {
                boundHolder.cardNameError.setVisibility(View.GONE);
            }

            // Check Expiry Errors
            if (StringUtils.isEmpty(boundHolder.cardDateField.getText().toString())) {
                boundHolder.cardDateError.setVisibility(View.VISIBLE);
            } else {
                boundHolder.cardDateError.setVisibility(View.GONE);
            }

            // Check CVV Errors
            if (StringUtils.isEmpty(boundHolder.cardCodeField.getText().toString()) || boundHolder.cardCodeField.getText().toString().length() < 3 || boundHolder.cardCodeField.getText().toString().length() > 4) {
                boundHolder.cardCodeError.setVisibility(View.VISIBLE);
            } else {
                boundHolder.cardCodeError.setVisibility(View.GONE);
            }

            // The result is read back from the error views set just above. This ensures all four
            // checks run and show their errors before the method returns.
            if (boundHolder.cardNumberError.getVisibility() == View.GONE
                    && boundHolder.cardNameError.getVisibility() == View.GONE
                    && boundHolder.cardDateError.getVisibility() == View.GONE
                    && boundHolder.cardCodeError.getVisibility() == View.GONE) {
                return true;
            } else {
                return false;
            }
        }

        // With no bound holder there is nothing to validate, so the inputs count as invalid.
        return false;
    }

    public CardsModel.Item getItem() {
        return item;
    }

    /**
     * Return the information required for a card request payload for this item
     * (Acts as a string builder for this item's view holder)
     *
     * @return A model with the information required for a card request payload, or null if the inputs cannot be read
     */
    public CardInfo getCardInfo() {
        // Any failure gives null. This covers a missing bound holder, and a date with no "/" that
        // makes index 1 below throw.
        try {
            CardInfo info = new CardInfo();
            info.cardNumber = boundHolder.cardNumberField.getText().toString().replaceAll(" ", "");
            info.securityCode = boundHolder.cardCodeField.getText().toString();
            // The date text has the "month/year" shape written by the picker; the part before "/"
            // is the month and the part after is the year.
            info.expiryMonth = boundHolder.cardDateField.getText().toString().split("/")[0];
            info.expiryYear = boundHolder.cardDateField.getText().toString().split("/")[1];
            info.cardHolderName = boundHolder.cardNameField.getText().toString();
            // The timestamp is taken when the inputs are read, not when they were typed.
            info.timestamp = Calendar.getInstance().getTime();
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    protected CardViewHolder createHolder(View view) {
        return new CardViewHolder(view, selectionKey, selectionListener);
    }

    protected void bind(final CardViewHolder holder) {
        // Stored first so updateSelection, hasNoErrors and getCardInfo work on the holder that
        // currently shows this item.
        this.boundHolder = holder;

        // The handler binds the holder before its content is set, so the holder's selection
        // visuals follow the handler's state.
        if (selectionListener != null)
            selectionListener.bindSelection(holder, holder.getAdapterPosition(), selectionKey);

        if (holder != null) {
            if (item != null) {

                holder.marginTop.setVisibility(View.GONE);
                holder.newCardContainer.setVisibility(View.GONE);

                // Auto select the payment icon for the card brand
                int resource;
                if (StringUtils.isEmpty(item.brand)) {
                    resource = com.norvitix.android.R.drawable.payment_generic;
                } else {
                    switch (item.brand) {
                        case "visa":
                            resource = com.norvitix.android.R.drawable.payment_visa_fp;
                            break;
                        case "mastercard":
                            resource = com.norvitix.android.R.drawable.payment_master_fp;
                            break;
                        case "amex":
                            resource = com.norvitix.android.R.drawable.payment_ae;
                            break;
                        case "jcb":
                            resource = com.norvitix.android.R.drawable.payment_jcb;
                            break;
                        case "cup":
                            resource = com.norvitix.android.R.drawable.payment_union_pay;
                            break;
                        case "maestro":
                            resource = com.norvitix.android.R.drawable.payment_maestro_fp;
                            break;
                        default:
                            resource = com.norvitix.android.R.drawable.payment_generic;
                    }
                }

                // Bind the data
                if (selectionListener != null) {
                    //Bind to the selected state
                    holder.setCardBackground(selectionListener.isSelected(holder.getAdapterPosition(), selectionKey));
                }
                // Four middle dots are shown in front of item.number.
                holder.cardText.setText(String.format("\u00b7\u00b7\u00b7\u00b7 %s", item.number));
                holder.cardText.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);

                // Select Card option on long press when not in selection mode
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (selectionListener != null && !selectionListener.isSelectionMode()) {
                            selectionListener.setSelected(holder.getAdapterPosition(), selectionKey, true);

                            //Highlight the card as visual feedback
                            holder.setCardBackground(true);
                            if (longClickListener != null) {
                                longClickListener.onLongClick(v);
                            }
                        }
                        return true;
                    }
                });
            } else {

                CardsModel cardModel = CardsManager.getInstance().getCardsModel();

                // Without a cards model the whole row is hidden. The spacer above is shown only
                // when saved cards exist.
                if (cardModel == null) {
                    holder.selectCardContainer.setVisibility(View.GONE);
                } else {
                    holder.cardText.setText(com.daltelor.R.string.delivery_pay_new_card);
                    holder.selectCardContainer.setVisibility(View.VISIBLE);
                    if (cardModel.data != null && cardModel.data.items != null && cardModel.data.items.size() > 0) {
                        holder.marginTop.setVisibility(View.VISIBLE);
                    } else {
                        holder.marginTop.setVisibility(View.GONE);
                    }
                }

                // The "new card" option: clean up any other settings
                holder.itemView.setOnLongClickListener(null);
                holder.cardText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Set up the new card inputs
                holder.cardNumberField.removeTextChangedListener(holder.cardNumberWatcher);
                holder.cardNumberField.addTextChangedListener(holder.cardNumberWatcher);
                holder.cardDateField.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvitix.android.R.drawable.sr1_closed_restaurant_show, 0);
                holder.cardDateField.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The field shows the "hide" icon while the picker is open. Both the
                        // confirm and the cancel buttons restore the "show" icon.
                        holder.cardDateField.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvitix.android.R.drawable.sr1_closed_restaurant_hide, 0);
                        final MonthYearPicker picker = new MonthYearPicker(view.getContext(), view.getResources().getString(com.daltelor.R.string.delivery_onlinepay_card_date));
                        picker.build(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (holder.cardDateField != null) {
                                    // Builds the "month/year" text that getCardInfo later splits
                                    // on "/".
                                    String dateSelected = picker.getSelectedMonthName() + "/" + picker.getSelectedYear();
                                    holder.cardDateField.setText(dateSelected);
                                    holder.cardDateField.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.cardDateField.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.sr1_closed_restaurant_show), null);
                                }
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (holder.cardDateField != null) {
                                    holder.cardDateField.setCompoundDrawablesWithIntrinsicBounds(null, null, holder.cardDateField.getContext().getResources().getDrawable(com.norvitix.android.R.drawable.sr1_closed_restaurant_show), null);
                                }
                            }
                        });
                        picker.show();
                    }
                });
                // The stored choice is restored before the new listener is attached, so restoring
                // it is not recorded as a user change.
                holder.saveSwitch.setChecked(saveCard);
                holder.saveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        saveCard = isChecked;
                    }
                });

                // The new card inputs are shown only while this item is selected.
                holder.newCardContainer.setVisibility(selected ? View.VISIBLE : View.GONE);


            }


            // Toggle the selection in selection mode, otherwise pass the item to the callback
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //Always set selected to the inverse value before making the callback
                    if (selectionListener != null && selectionListener.isSelectionMode()) {
                        selectionListener.setSelected(holder.getAdapterPosition(), selectionKey, !selectionListener.isSelected(holder.getAdapterPosition(), selectionKey));

                        //Notify the handler of the change
                        selectionListener.refreshSelections();
                    }

                    //Call the callback with the selected item
                    if (callback != null && (!selected || (selectionListener != null && selectionListener.isSelectionMode()))) {
                        callback.onCallback(item);
                    }
                }
            });

            //Reflect the selected state in the checkbox
            holder.checkbox.setChecked(selected);
        }
    }

    /**
     * Return the layout ID of the layout to be shown
     *
     * @return The layout ID of the layout to be shown
     */
    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_card;
    }

    /**
     * Custom viewholder which adds {@link Selectable} to handle
     * the selection state
     */
    public static class CardViewHolder extends NorviTixRecyclerViewHolder implements SelectableHolder {

        /**
         * Text watcher embedded into the card number view - will apply credit card formatting
         */
        private final TextWatcher cardNumberWatcher = new TextWatcher() {

            private static final char SPACE_CHAR = ' ';

            // Reformats the number into groups of four. The watcher detaches itself first so its
            // own deletes and inserts do not call afterTextChanged again, and it reattaches after
            // the edit is done.
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    cardNumberField.removeTextChangedListener(this);

                    // Drops the spaces so the grouping below counts digits only. Without this,
                    // spaces left from an earlier pass would shift the grouping.
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) == SPACE_CHAR) {
                            s.delete(i, i + 1);
                        }
                    }

                    // Inserts a space at index 4 and then at every index where i % 5 == 4,
                    // counting the spaces already inserted. For example, 4111111111111111 becomes
                    // 4111 1111 1111 1111, with spaces at indices 4, 9 and 14.
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 0 && (i == 4 || i % 5 == 4)) {
                            s.insert(i, String.valueOf(SPACE_CHAR));
                        }
                    }

                    cardNumberField.addTextChangedListener(this);
                }

                // The brand icon is only chosen once at least two characters are present, and it
                // is read from the formatted text, spaces included. Shorter input removes the
                // icon.
                if (s.length() >= 2) {
                    CardValidator cardValidator = new CardValidator();
                    CardValidator.CreditCard cardType = cardValidator.getJSHierarchy(s.toString());
                    // Only these four results change the icon. Any other card type leaves the
                    // current icon as it is.
                    switch (cardType) {
                        case VISA:
                            cardNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvitix.android.R.drawable.payment_visa_fp, 0);
                            break;
                        case MASTERCARD:
                            cardNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvitix.android.R.drawable.payment_master_fp, 0);
                            break;
                        case AMERICAN_EXPRESS:
                            cardNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvitix.android.R.drawable.payment_ae, 0);
                            break;
                        case INVALID:
                            cardNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.norvitix.android.R.drawable.payment_generic, 0);
                            break;
                    }
                } else {
                    cardNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        /**
         * If the viewHolder is selected
         */
        private boolean selected = false;
        /**
         * If the view currently shows the selection mode state (checkbox hidden)
         */
        private boolean visualSelected;
        /**
         * The relative selection key of the viewHolder
         */
        private int selectionKey;
        /**
         * Users interaction handler
         */
        private MultiSelector selectionListener;

        /**
         * The container of the card row
         */
        public View selectCardContainer;
        /**
         * The container of the new card inputs
         */
        public View newCardContainer;
        /**
         * The selection checkbox
         */
        public CheckBox checkbox;

        // Saved Card Row Views
        /**
         * The card number or "pay with new card" Textview
         */
        public TextView cardText;

        // New Card Views
        /**
         * The card number field
         */
        private EditText cardNumberField;
        /**
         * The name on the card field
         */
        private EditText cardNameField;
        /**
         * The Card expiry date field
         */
        private TextView cardDateField;
        /**
         * The cvv field
         */
        private EditText cardCodeField;

        /**
         * The input error within the cardNumber field
         */
        private View cardNumberError;
        /**
         * The input error within the cardName field
         */
        private View cardNameError;
        /**
         * The input error within the expiry date field
         */
        private View cardDateError;
        /**
         * the input error within the cvv field
         */
        private View cardCodeError;

        /**
         * The toggle switch for choosing if the new card should be saved
         */
        private SwitchCompat saveSwitch;
        /**
         * The spacer above the "new card" segment, shown when there are saved cards
         */
        private View marginTop;

        public CardViewHolder(View itemView, int selectionKey, MultiSelector selectionListener) {
            super(itemView);
            this.selectionListener = selectionListener;
            this.selectionKey = selectionKey;

            this.selectCardContainer = itemView.findViewById(com.norvitix.android.R.id.select_card_container);
            this.newCardContainer = itemView.findViewById(com.norvitix.android.R.id.use_new_card_container);

            this.cardText = (TextView) itemView.findViewById(com.norvitix.android.R.id.card);
            this.checkbox = (CheckBox) itemView.findViewById(com.lihang.R.id.checkbox);

            this.cardNumberField = (EditText) itemView.findViewById(com.norvitix.android.R.id.online_payment_card_number);
            this.cardNameField = (EditText) itemView.findViewById(com.norvitix.android.R.id.online_payment_card_name);
            this.cardDateField = (TextView) itemView.findViewById(com.norvitix.android.R.id.online_payment_card_date);
            this.cardCodeField = (EditText) itemView.findViewById(com.norvitix.android.R.id.online_payment_card_code);

            this.cardNumberError = itemView.findViewById(com.norvitix.android.R.id.online_payment_card_number_error);
            this.cardNameError = itemView.findViewById(com.norvitix.android.R.id.online_payment_card_name_error);
            this.cardDateError = itemView.findViewById(com.norvitix.android.R.id.online_payment_card_date_error);
            this.cardCodeError = itemView.findViewById(com.norvitix.android.R.id.online_payment_card_code_error);

            this.saveSwitch = (SwitchCompat) itemView.findViewById(com.norvitix.android.R.id.save_switch);
            this.marginTop = itemView.findViewById(com.norvitix.android.R.id.margin_top);

        }

        /**
         * Determine if the item view is currently activated
         */
        @Override
        public boolean isActivated() {
            return itemView.isActivated();
        }

        @Override
        public void setActivated(boolean selected) {
            itemView.setActivated(selected);
        }

        @Override
        public boolean isSelectable() {
            return selected;
        }

        /**
         * Sets the selected state of the view holder and updates its visuals according to the handler.
         *
         * @param selected true if the viewHolder is selected, otherwise false
         */
        @Override
        public void setSelectable(boolean selected) {
            this.selected = selected;
            // selectionListener is used without a null check, so a holder must be created with a
            // handler before setSelected is called.
            if (!selectionListener.isSelectionMode()) {
                //Not in selection mode, reset the visuals
                setCardBackground(false);
                setSelectedVisual(false);
            } else {
                //Highlight according to the handler's selection state for this key
                setCardBackground(selectionListener.isSelected(getAdapterPosition(), selectionKey));
                setSelectedVisual(true);
            }
        }

        /**
         * Indicate that the cardView is in a highlighted state
         *
         * @param featured if true card should be highlighted, otherwise false
         */
        private void setCardBackground(boolean featured) {
            if (featured) {
                selectCardContainer.setBackgroundResource(com.norvitix.android.R.drawable.grey_box_background);
            } else {
                selectCardContainer.setBackgroundResource(com.norvitix.android.R.drawable.white_box_background);
            }
        }

        @Override
        public void onViewRecycled() {
            // Listeners are detached on recycle because they hold the previous CardItem. Left in
            // place, a reused holder could write saveCard or fire callbacks for an item it no
            // longer shows.
            itemView.setOnLongClickListener(null);
            itemView.setOnClickListener(null);
            cardNumberField.removeTextChangedListener(cardNumberWatcher);
            saveSwitch.setOnCheckedChangeListener(null);
            cardDateField.setOnClickListener(null);
            super.onViewRecycled();
        }

        /**
         * Updates the view to the selection mode state: hides the checkbox in selection mode,
         * otherwise shows it and clears the highlight
         *
         * @param selected true for the selection mode state
         */
        private void setSelectedVisual(boolean selected) {
            // Visuals change only when the mode actually flips, so repeated calls do no extra
            // work.
            if (visualSelected != selected) {
                //State has changed, update the visual components
                visualSelected = selected;

                if (selected) {
                    //Hide the checkbox
                    checkbox.setVisibility(View.INVISIBLE);
                } else {
                    //Ensure the checkbox is visible
                    checkbox.setVisibility(View.VISIBLE);

                    //Clear the highlight
                    setCardBackground(false);
                }
            }
        }
    }
}
