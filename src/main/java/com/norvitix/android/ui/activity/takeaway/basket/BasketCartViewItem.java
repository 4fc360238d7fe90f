/*
 * Shows one basket line and lets the user change its quantity in place. onBindViewHolder fills in
 * the title with the base price, the line total, the combo or modifier rows, a NumberPicker
 * bounded by the stock this line may still take, and an error area. Call setDataSource and
 * setTheme before the view is created and bound: onCreateViewHolder reads theme, and the bind
 * reads dataSource. Each quantity change is written into the TakeAwayCartItem and then reported to
 * mCallback, to upperLimitChangedListener for sibling lines, and to dataSource.
 */
package com.norvitix.android.ui.activity.takeaway.basket;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TakeAwayCartComboItem;
import com.norvitix.android.network.models.TakeAwayCartItem;
import com.norvitix.android.network.models.TakeAwayCartModifierProperties;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import java.util.List;

import unnamed.FormatUtils;
import unnamed.TakeAwayBasketManager;

public class BasketCartViewItem extends NorviTixRecyclerViewItem<BasketCartViewItem.ViewHolder> {

    /**
     * Callbacks for the modifier button; onModifierClicked picks one of the three from the line's
     * combo items and its quantity.
     */
    public interface onModifierClickListener {
        void onComboItemClick(TakeAwayCartItem item);

        void onSingleModifierClick(int pos, TakeAwayCartItem item);

        void onMultiModifierClick(TakeAwayCartItem item);
    }

    private final onModifierClickListener onModifierClick;

    private TakeAwayCartItem mData;
    private TakeAwayBasketManager dataSource;
    private BasketFragment.QuantityChangeListener mCallback;
    private BasketFragment.ItemRefreshListener upperLimitChangedListener;
    private String sign;
    /**
     * Highest quantity this line may reach. The picker listeners read this field, not a copy, so a
     * value recomputed by updateUpperLimit also governs later add checks.
     */
    private int upperLimit;
    private TakeAwayTheme theme;
    private boolean hasDivider;
    private int mRegionID;
    /**
     * addDescriptionColumn sets this when a combo item with modifiers gets a row, and the bind
     * sets isSingleModifier for the line's own modifiers. Nothing in this class sets either back
     * to false, and setupModifier reads both.
     */
    private boolean isComboModifier;
    private boolean isSingleModifier;

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        TextView title;
        LinearLayout itemName;
        TextView price;
        NumberPicker numberPicker;
        TextView errorText;
        TextView modifier;
        View errorDivider;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.itemName = itemView.findViewById(R.id.llItemName);
            this.price = itemView.findViewById(R.id.price);
            this.numberPicker = itemView.findViewById(R.id.np);
            this.errorDivider = itemView.findViewById(R.id.vbasketcartview_errorDivider);
            this.errorText = itemView.findViewById(R.id.tvbasketcartview_error);
            this.divider = itemView.findViewById(R.id.vbasket_divider);
            this.modifier = itemView.findViewById(R.id.tvmodifier);
            this.numberPicker.setBg(itemView.getResources().getDrawable(R.drawable.numpicker));
            // onCreateViewHolder sets the theme tag just before this constructor runs; a true
            // value swaps in the add and remove icons and turns the modifier text red.
            if (itemView.getTag(R.id.theme_tag) instanceof Boolean && (Boolean) itemView.getTag(R.id.theme_tag)) {
                this.numberPicker.setAddDrawable(itemView.getResources().getDrawable(R.drawable.ic_add));
                this.numberPicker.setSubDrawable(itemView.getResources().getDrawable(R.drawable.ic_remove));
                this.modifier.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.restaurant_takeaway_red));
            }
        }

        public void setErrorLayoutVisiblity(boolean visible) {
            errorText.setVisibility(visible ? View.VISIBLE : View.GONE);
            errorDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public BasketCartViewItem(TakeAwayCartItem item,
                              BasketFragment.QuantityChangeListener callback,
                              String sign,
                              BasketFragment.ItemRefreshListener upperLimitChangedListener,
                              boolean isLast, int regionId, onModifierClickListener onModifierClick) {
        mData = item;
        mCallback = callback;
        this.sign = sign;
        this.upperLimitChangedListener = upperLimitChangedListener;
        // The divider shows only when this flag is true; otherwise it is made INVISIBLE and still
        // keeps its space.
        hasDivider = isLast;
        mRegionID = regionId;
        this.onModifierClick = onModifierClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_basket_cart_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        // The view is tagged before the holder is built so the ViewHolder constructor can style
        // it; theme must already be set, since equals is called on it.
        view.setTag(R.id.theme_tag, theme.equals(TakeAwayTheme.Dinein));
        return new ViewHolder(view);

    }

    private int getTotalNumberInBasket() {
        return dataSource.countInBasket(mData.itemRefId);
    }

    /**
     * Inflates one row into itemName. The left text names the combo item: quantity 1 with price 0
     * gives only "- " and the name, quantity 2 adds " x 2", and a positive price adds " (+", sign,
     * the price and ")". The right text lists modifiers with quantity above zero, separated by
     * commas. A null combo item hides the left text, and that is how a plain item's own modifiers
     * are shown.
     */
    private void addDescriptionColumn(TakeAwayCartComboItem comboItem, List<TakeAwayCartModifierProperties> modifierItems) {
        Context mContext = viewHolder.itemView.getContext();
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_basket_cart_item_content, null, false);
        StringBuilder builder = new StringBuilder();
        final TextView leftContent = contentView.findViewById(R.id.view_leftcontent);
        final TextView rightContent = contentView.findViewById(R.id.view_rightcontent);
        if (comboItem != null) {
            if (modifierItems != null && modifierItems.size() > 0) {
                isComboModifier = true;
            }
            builder.append("- ").append(comboItem.itemName);
            if (comboItem.quantity > 1) {
                builder.append(" x ").append(comboItem.quantity);
            }
            if (comboItem.unitPrice > 0.0) {
                builder.append(" (+").append(sign).append(FormatUtils.formatDecimalAuto(comboItem.unitPrice)).append(")");
            }
            leftContent.setText(builder);
            // Clearing the builder here lets the modifier list start empty, so its first name gets
            // no leading comma.
            builder.setLength(0);
        } else {
            leftContent.setVisibility(View.GONE);
        }
        if (modifierItems != null) {
            for (TakeAwayCartModifierProperties item : modifierItems) {
                if (item.quantity > 0) {
                    builder.append(builder.length() > 0 ? ", " + item.itemName : item.itemName);
                    if (Double.compare(item.unitPrice, 0) > 0) {
                        builder.append(" (+").append(sign).append(FormatUtils.formatDecimalAuto(item.unitPrice)).append(")");
                    }
                }
            }
        }
        rightContent.setText(builder);
        viewHolder.itemName.addView(contentView);
        builder.setLength(0);
    }

    @Override
    protected void onBindViewHolder(final BasketCartViewItem.ViewHolder holder) {
        // Stock is shared by every line with the same itemRefId. With a limit of 5, 4 units in the
        // basket and 3 of them on this line, this line may reach 5 - 4 + 3 = 4.
        upperLimit = mData.maxAllowedQuantity - getTotalNumberInBasket() + mData.quantity;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(mData.title);
        int start = builder.length();
        // Two spaces separate the title from the base price, and the span styles only the price
        // part.
        builder.append("  ").append(sign).append(FormatUtils.formatDecimalAuto(mData.basePrice));
        builder.setSpan(new TextAppearanceSpan(holder.itemView.getContext(), R.style.Norvitix_TextAppearance_Basket_Price), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.setText(builder);
        updateItemPrice();
        //content setup
        if (holder.itemName.getChildCount() > 0) {
            holder.itemName.removeAllViews();
        }
        holder.itemName.setVisibility(View.VISIBLE);
        // Combo lines get one row per combo item. Otherwise a menu item with modifiers gets one
        // row of this line's modifiers, and with neither the container is hidden.
        if (mData.comboItems.size() > 0) {
            for (TakeAwayCartComboItem item : mData.comboItems) {
                addDescriptionColumn(item, item.modifierItems);
            }
        } else if (mData.menuItemModel.modifiers.size() > 0) {
            isSingleModifier = true;
            addDescriptionColumn(null, mData.modifierItems);
        } else {
            holder.itemName.setVisibility(View.GONE);
        }

        holder.numberPicker.setRange(0, upperLimit);
        holder.numberPicker.setCurrentNum(mData.quantity);
        holder.numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
            @Override
            public void add(int current) {
                // This is checked before quantity is overwritten: if the line already sat at
                // upperLimit, the callback receives maxAllowedQuantity + 1, a count above stock,
                // instead of the new count.
                boolean isLimitCount = mData.quantity == upperLimit;
                mData.quantity = current;
                mCallback.onQuantityChanged(isLimitCount ? mData.maxAllowedQuantity + 1 : current, mData, getAdapterPosition());
                upperLimitChangedListener.onItemRefresh(mData.itemRefId, getAdapterPosition());
                updateItemPrice();
                dataSource.trackQuantity(mData.menuItemModel.category.itemCategoryId, mData.itemRefId, 1);
            }

            @Override
            public void sub(int current) {
                mData.quantity = current;
                mCallback.onQuantityChanged(current, mData, getAdapterPosition());
                // Once the quantity is back within stock, the quantity error flag is cleared and
                // the error area is redrawn before the sibling lines are refreshed.
                resolveErrorStatus();
                upperLimitChangedListener.onItemRefresh(mData.itemRefId, getAdapterPosition());
                updateItemPrice();
                dataSource.updateTrackedQuantity(mData.menuItemModel.category.itemCategoryId, mData.itemRefId, 1);
            }
        });
        holder.numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
            @Override
            public boolean onAddIntercept(int currentNumb) {
                // An add past upperLimit, or a step down to zero below, is reported to the
                // callback with that count and answered with true to the picker.
                boolean result = currentNumb > upperLimit;
                if (result) {
                    mCallback.onQuantityChanged(currentNumb, mData, getAdapterPosition());
                }
                return result;
            }

            @Override
            public boolean onSubIntercept(int currentNumb) {
                boolean result = currentNumb == 0;
                if (result) {
                    mCallback.onQuantityChanged(currentNumb, mData, getAdapterPosition());
                }
                return result;
            }
        });

        holder.divider.setVisibility(hasDivider ? View.VISIBLE : View.INVISIBLE);
        // These run last because the combo rows built above may have set isComboModifier, which
        // setupModifier reads.
        checkErrorStatus();
        setupModifier();
    }

    private void setupModifier() {
        // The button also shows for an item that offers a combo set, even when the line has no
        // chosen combo items.
        if (isSingleModifier || isComboModifier || (mData.menuItemModel.comboSet != null && mData.menuItemModel.comboSet.size() > 0)) {
            viewHolder.modifier.setVisibility(View.VISIBLE);
        } else {
            viewHolder.modifier.setVisibility(View.GONE);
        }
        viewHolder.modifier.setOnClickListener(this::onModifierClicked);
    }

    /**
     * Combo lines go to onComboItemClick. Otherwise a quantity of 1 goes to onSingleModifierClick
     * with the adapter position, a larger quantity stores the line as the button's tag before
     * onMultiModifierClick, and a quantity of 0 does nothing.
     */
    private void onModifierClicked(View view) {
        if (mData.comboItems != null && mData.comboItems.size() > 0) {
            onModifierClick.onComboItemClick(mData);
        } else if (mData.quantity == 1) {
            onModifierClick.onSingleModifierClick(getAdapterPosition(), mData);
        } else if (mData.quantity > 1) {
            viewHolder.modifier.setTag(mData);
            onModifierClick.onMultiModifierClick(mData);
        }
    }

    public TakeAwayCartItem getModel() {
        return mData;
    }

    public boolean getIsPriceChanged() {
        return mData.isShowPriceChanged;
    }

    public boolean getIsQuantityOverflow() {
        return mData.quantity > mData.maxAllowedQuantity;
    }

    private void updateItemPrice() {
        // The unit price is setPrice plus the extra total dataSource computes for the line, times
        // quantity: setPrice 10, an item total of 2 and quantity 3 give 36, prefixed by sign.
        String price = sign + FormatUtils.formatDecimalAuto((mData.setPrice + dataSource.getItemTotal(mData)) * mData.quantity);
        viewHolder.price.setText(price);
    }

    private void resolveErrorStatus() {
        if (mData.quantity <= mData.maxAllowedQuantity) {
            mData.isShowQuantityChanged = false;
            checkErrorStatus();
        }
    }

    private void checkErrorStatus() {
        // The area shows for a price change, a quantity change flag or a quantity above stock; the
        // two messages are joined by a newline, and the stock message is formatted with
        // maxAllowedQuantity.
        viewHolder.setErrorLayoutVisiblity(mData.isShowPriceChanged || mData.isShowQuantityChanged
                || mData.quantity > mData.maxAllowedQuantity);
        StringBuilder builder = new StringBuilder();
        if (mData.isShowPriceChanged) {
            builder.append(viewHolder.itemView.getContext().getString(R.string.takeaway_price_changed_error));
        }

        if (mData.isShowQuantityChanged || mData.quantity > mData.maxAllowedQuantity) {
            builder.append(builder.length() > 0 ? "\n" + viewHolder.itemView.getContext().getString(R.string.takeaway_basket_item_stock, mData.maxAllowedQuantity) :
                    viewHolder.itemView.getContext().getString(R.string.takeaway_basket_item_stock, mData.maxAllowedQuantity));
        }
        viewHolder.errorText.setText(builder);
    }

    /**
     * Recomputes the limit the same way as the bind, for when another line with the same itemRefId
     * changes; the picker is updated only if a bound holder exists.
     */
    public void updateUpperLimit() {
        upperLimit = mData.maxAllowedQuantity - getTotalNumberInBasket() + mData.quantity;
        if (viewHolder != null && viewHolder.numberPicker != null) {
            viewHolder.numberPicker.setRange(0, upperLimit);
            viewHolder.numberPicker.setCurrentNum(mData.quantity);
        }
    }

    public void setDataSource(TakeAwayBasketManager dataSource) {
        this.dataSource = dataSource;
    }

    public void setTheme(TakeAwayTheme theme) {
        this.theme = theme;
    }

    /**
     * Static entry that lets code outside this item run the same dispatch as a tap on the modifier
     * button.
     */
    public static void dispatchModifierClick(BasketCartViewItem basketCartViewItem, View view) {
        basketCartViewItem.onModifierClicked(view);
    }
}
