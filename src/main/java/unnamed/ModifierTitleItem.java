/*
 * Shows one modifier group's title row with an optional price, a struck-through original price and
 * an optional quantity picker, all inside a RecyclerView item. The constructor stores every
 * display value, and bindView turns them into visibility choices and RelativeLayout rules for the
 * views that TitleViewHolder looks up once. When the picker is shown, setupNumberPicker installs
 * its drawables, range and listeners. Each quantity change updates the add and remove icons,
 * reports the new number to the QuantityListener, and resizes the picker through updateItemWidth.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.ui.activity.takeaway.modifier.ModifierBottomSheetFragment;
import com.norvitix.android.ui.activity.widget.NumberPicker;

/**
 * Immutable after construction; rebinding the same item always produces the same layout decisions
 * from these fields.
 */
public class ModifierTitleItem extends NorviTixRecyclerViewItem {
    /**
     * Compared against "dini_type" in setupNumberPicker to pick between two sets of enabled
     * add/remove drawables; any other value, including null, gets the second set.
     */
    private String type;
    private String title;
    private double price;
    private double originalPrice;
    private String currency;
    private int maxQuantity;
    /**
     * Starting value given to the picker on setup; changes are not written back here, only passed
     * to the listener.
     */
    private int quantity;
    private boolean readOnly;
    /**
     * Called with every new quantity from both add and sub, so it must be non-null whenever the
     * picker can be shown.
     */
    private ModifierBottomSheetFragment.QuantityListener listener;
    /**
     * Master switch for the picker; even when true, the picker stays hidden if maxQuantity is at
     * most 1 or readOnly is set.
     */
    private boolean showNumberPicker;

    public ModifierTitleItem(String type, String title, double price, double originalPrice, String currency, int maxQuantity,
                             int quantity, boolean readOnly, ModifierBottomSheetFragment.QuantityListener listener, boolean showNumberPicker) {
        this.type = type;
        this.price = price;
        this.title = title;
        this.originalPrice = originalPrice;
        this.currency = currency;
        this.maxQuantity = maxQuantity;
        this.quantity = quantity;
        this.readOnly = readOnly;
        this.listener = listener;
        this.showNumberPicker = showNumberPicker;
    }

    /**
     * The cast assumes the holder came from onCreateViewHolder, which always builds a
     * TitleViewHolder through newHolder.
     */
    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder itemViewHolder) {
        bindView((TitleViewHolder) itemViewHolder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View v) {
        return newHolder(v);
    }

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.modifier_title_item;
    }

    /**
     * Protected and non-final, so a subclass can return its own TitleViewHolder subtype for the
     * same layout.
     */
    protected TitleViewHolder newHolder(View v) {
        return new TitleViewHolder(v);
    }

    /**
     * Picker visibility is settled before the price branch because the separator and alignment
     * rules below read the final visibility of both the price and the picker.
     */
    protected void bindView(TitleViewHolder holder) {
        holder.titleView.setText(title);
        if (!showNumberPicker) {
            holder.numberPicker.setVisibility(View.GONE);
        } else {
            if (maxQuantity <= 1 || readOnly) {
                holder.numberPicker.setVisibility(View.GONE);
            } else {
                holder.numberPicker.setVisibility(View.VISIBLE);
                setupNumberPicker();
            }
        }
        // Exact double comparison, so only a price of exactly zero hides both price views.
        if(0 == price) {
            holder.priceView.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
        } else if (Double.compare(originalPrice, price) > 0){
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(currency + TakeAwayBasketManager.formatPrice(price));
            holder.originalPriceView.setText(currency + TakeAwayBasketManager.formatPrice(originalPrice));
            holder.originalPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.priceView.setVisibility(View.VISIBLE);
            holder.priceView.setText(currency + TakeAwayBasketManager.formatPrice(price));
            holder.originalPriceView.setVisibility(View.GONE);
        }

        // When a price is shown, the separator goes below the price and the picker's bottom aligns
        // with it; otherwise a visible picker anchors both to the title instead.
        if(holder.priceView.getVisibility() == View.VISIBLE) {
            holder.separatorLine.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams)holder.separatorLine.getLayoutParams()).addRule(RelativeLayout.BELOW, com.norvitix.android.R.id.menu_price);
            holder.separatorLine.requestLayout();

            RelativeLayout.LayoutParams scoreParams = (RelativeLayout.LayoutParams) holder.numberPicker.getLayoutParams();
            scoreParams.addRule(RelativeLayout.ALIGN_BOTTOM, com.norvitix.android.R.id.menu_price);
            holder.numberPicker.setLayoutParams(scoreParams);
        } else if(holder.numberPicker.getVisibility() == View.VISIBLE) {
            holder.separatorLine.setVisibility(View.VISIBLE);

            ((RelativeLayout.LayoutParams)holder.separatorLine.getLayoutParams()).addRule(RelativeLayout.BELOW, com.lihang.R.id.title);
            holder.separatorLine.requestLayout();

            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
            // Keeps the title text from running under the picker when no price row sits between
            // them.
            titleParams.addRule(RelativeLayout.LEFT_OF, holder.numberPicker.getId());
            holder.titleView.requestLayout();

            RelativeLayout.LayoutParams scoreParams = (RelativeLayout.LayoutParams) holder.numberPicker.getLayoutParams();
            scoreParams.addRule(RelativeLayout.ALIGN_TOP, com.lihang.R.id.title);
            holder.numberPicker.setLayoutParams(scoreParams);
        } else {
            // Neither price nor picker is visible, so the row is just the title and needs no
            // divider.
            holder.separatorLine.setVisibility(View.GONE);
        }


    }

    /**
     * Looks up all child views once per inflated row; bound items reuse them through the inherited
     * viewHolder field.
     */
    public static class TitleViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView;
        private final TextView priceView;
        private final TextView originalPriceView;
        private final View separatorLine;
        private NumberPicker numberPicker;
        private Context context;
        /**
         * Enabled icons are chosen per item type in setupNumberPicker, while the two disabled
         * icons are loaded once in the constructor.
         */
        private Drawable addDrawable;
        private Drawable removeDrawable;
        private Drawable disabledAddDrawable;
        private Drawable disabledRemoveDrawable;

        public TitleViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
            numberPicker = (NumberPicker) itemView.findViewById(com.norvitix.android.R.id.number_picker);
            priceView = (TextView) itemView.findViewById(com.norvitix.android.R.id.menu_price);
            originalPriceView = (TextView) itemView.findViewById(com.norvitix.android.R.id.menu_original_price);
            // Adds strike-through to the existing paint flags rather than replacing them, so other
            // flags on the original-price text survive.
            originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            separatorLine = itemView.findViewById(com.norvitix.android.R.id.title_separate_line);

            this.disabledAddDrawable = context.getResources().getDrawable(com.norvitix.android.R.drawable.qty_add_s_gy);
            this.disabledRemoveDrawable = context.getResources().getDrawable(com.norvitix.android.R.drawable.qty_remove_s_gy);

            numberPicker.setBg(itemView.getResources().getDrawable(com.norvitix.android.R.drawable.takeaway_number_picker_bg));
        }
    }

    /**
     * Reads the inherited viewHolder field and assumes it is the TitleViewHolder being bound. The
     * remove icon starts disabled whatever the starting quantity, and the range is 0 to
     * maxQuantity.
     */
    private void setupNumberPicker() {
        if ("dini_type".equals(type)) {
            ((TitleViewHolder) viewHolder).addDrawable = ((TitleViewHolder) viewHolder).context.getResources().getDrawable(com.norvitix.android.R.drawable.qty_add_s_o);
            ((TitleViewHolder) viewHolder).removeDrawable = ((TitleViewHolder) viewHolder).context.getResources().getDrawable(com.norvitix.android.R.drawable.qty_remove_s_o);
        } else {
            ((TitleViewHolder) viewHolder).addDrawable = ((TitleViewHolder) viewHolder).context.getResources().getDrawable(com.norvitix.android.R.drawable.qty_add_s_or);
            ((TitleViewHolder) viewHolder).removeDrawable = ((TitleViewHolder) viewHolder).context.getResources().getDrawable(com.norvitix.android.R.drawable.qty_remove_s_or);
        }
        ((TitleViewHolder) viewHolder).numberPicker.setAddDrawable(((TitleViewHolder) viewHolder).addDrawable);
        ((TitleViewHolder) viewHolder).numberPicker.setSubDrawable(((TitleViewHolder) viewHolder).disabledRemoveDrawable);
        ((TitleViewHolder) viewHolder).numberPicker.setRange(0,maxQuantity);
        ((TitleViewHolder) viewHolder).numberPicker.setCurrentNum(quantity);
        if(null != ((TitleViewHolder) viewHolder).numberPicker){
            ((TitleViewHolder) viewHolder).numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
                @Override
                public void add(int currentNum) {
                    ((TitleViewHolder) viewHolder).numberPicker.setSubDrawable(((TitleViewHolder) viewHolder).removeDrawable);
                    // With maxQuantity 3, reaching 3 first swaps in the disabled add icon; a later
                    // add event at 3 while that icon is already set shows the max-combo toast
                    // instead.
                    if(currentNum == maxQuantity){
                        if(((TitleViewHolder) viewHolder).numberPicker.getAddDrawable() != ((TitleViewHolder) viewHolder).disabledAddDrawable){
                            ((TitleViewHolder) viewHolder).numberPicker.setAddDrawable(((TitleViewHolder) viewHolder).disabledAddDrawable);
                        } else {
                            Toast.makeText(((TitleViewHolder) viewHolder).context, ((TitleViewHolder) viewHolder).context.getString(com.daltelor.R.string.takeaway_max_combo), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        ((TitleViewHolder) viewHolder).numberPicker.setAddDrawable(((TitleViewHolder) viewHolder).addDrawable);
                    }
                    // Reported after the icons are updated, on every add, including the one that
                    // reaches the maximum.
                    listener.onQuantityChanged(currentNum);
                    updateItemWidth(currentNum);
                }

                @Override
                public void sub(int currentNum) {
                    ((TitleViewHolder) viewHolder).numberPicker.setAddDrawable(((TitleViewHolder) viewHolder).addDrawable);
                    // At 1 the remove icon turns grey, marking 1 as the lowest quantity this row
                    // treats as removable.
                    if(currentNum == 1){
                        ((TitleViewHolder) viewHolder).numberPicker.setSubDrawable(((TitleViewHolder) viewHolder).disabledRemoveDrawable);
                    }else {
                        ((TitleViewHolder) viewHolder).numberPicker.setSubDrawable(((TitleViewHolder) viewHolder).removeDrawable);
                    }
                    listener.onQuantityChanged(currentNum);
                    updateItemWidth(currentNum);
                }
            });

            ((TitleViewHolder) viewHolder).numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
                @Override
                public boolean onAddIntercept(int currentNum) {
                    // Returns true only when the requested number is one past maxQuantity, showing
                    // the same max-combo toast; with maxQuantity 3 that is 4.
                    if(currentNum == (maxQuantity+1)){
                        Toast.makeText(((TitleViewHolder) viewHolder).context, ((TitleViewHolder) viewHolder).context.getText(com.daltelor.R.string.takeaway_max_combo), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onSubIntercept(int currentNum) {
                    // Returns true only for a request to go to 0, and false for every other
                    // number.
                    if(currentNum == 0){
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    // Widens the picker once the quantity needs two digits
    private void updateItemWidth(int currentNum) {
        // The context and a width hint of 110 or 100 are passed to CommonUtils.dispatch, and its
        // Integer result becomes the picker's width. The threshold is currentNum > 9, so 10 and
        // above get the wider value.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((TitleViewHolder) viewHolder).numberPicker.getLayoutParams();
        if(currentNum > 9) {
            params.width = ((Integer)CommonUtils.dispatch(new Object[]{((TitleViewHolder) viewHolder).itemView.getContext(), 110}, -1099337556, 1099337559, 110)).intValue();
        } else {
            params.width = ((Integer)CommonUtils.dispatch(new Object[]{((TitleViewHolder) viewHolder).itemView.getContext(), 100}, -1099337556, 1099337559, 100)).intValue();
        }
        ((TitleViewHolder) viewHolder).numberPicker.setLayoutParams(params);
    }
}
