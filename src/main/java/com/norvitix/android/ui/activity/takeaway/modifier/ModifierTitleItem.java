/*
 * Header row of the modifier sheet showing the item title, a price and, when more than one unit
 * may be chosen outside edit mode, a quantity picker. Binding first decides the picker's
 * visibility and, if the picker is shown, runs setupNumberPicker. That method picks themed icons,
 * places the picker and the title, sets the range and wires listeners that forward each change to
 * the QuantityListener and widen the picker for two-digit values. Binding then fills the price and
 * positions the separator line from whichever of price and picker ended up visible. The setup and
 * resize helpers work on the currently bound holder, whose cached icon drawables they swap.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import unnamed.CommonUtils;
import unnamed.FormatUtils;

public class ModifierTitleItem extends NorviTixRecyclerViewItem<ModifierTitleItem.TitleViewHolder> {

    /**
     * Compared with "dini_type" to choose red picker icons; any other value, null included, gives
     * green.
     */
    private String mEmenuType;
    private String mEmenuTitle;
    private double mUnitPrice;
    /**
     * Shown instead of the unit price when the picker is visible and this value is positive.
     */
    private double mTotalPrice;
    private boolean mIsEditMode;
    /**
     * Upper bound of the picker; a value above 1, with edit mode off, is what makes the picker
     * appear.
     */
    private int mMaxQuantity;
    /**
     * The picker starts at this value, and its range begins one below it.
     */
    private int mMinQuatity;
    private ModifierBottomSheetFragment.QuantityListener onNumberPickerChanged;
    /**
     * Currency prefix placed before every formatted price.
     */
    private String mSign;

    public ModifierTitleItem(String mEmenuType, String mEmenuTitle, double mUnitPrice, double mTotalPrice, String mSign,
                             int maxQuantity, int minQuantity, boolean mIsEditMode, ModifierBottomSheetFragment.QuantityListener onNumberPickerChanged) {
        this.mEmenuType = mEmenuType;
        this.mUnitPrice = mUnitPrice;
        this.mEmenuTitle = mEmenuTitle;
        this.mTotalPrice = mTotalPrice;
        this.mSign = mSign;
        this.mMaxQuantity = maxQuantity;
        this.mMinQuatity = minQuantity;
        this.mIsEditMode = mIsEditMode;
        this.onNumberPickerChanged = onNumberPickerChanged;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_dine_in_modifier;
    }

    @Override
    protected ModifierTitleItem.TitleViewHolder onCreateViewHolder(View view) {
        return new ModifierTitleItem.TitleViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ModifierTitleItem.TitleViewHolder viewHolder) {
        viewHolder.title.setText(mEmenuTitle);
        // Edit mode never shows the picker, whatever the maximum.
        if (mMaxQuantity>1 && !mIsEditMode) {
            viewHolder.numberPicker.setVisibility(View.VISIBLE);
            // This runs before the price block below. That block keeps the total price shown here;
            // otherwise it overwrites menuPrice's visibility and, when mUnitPrice > 0, its text.
            setupNumberPicker();
        } else
            viewHolder.numberPicker.setVisibility(View.GONE);
        // Cases: picker shown with total 12.5 keeps 12.5; picker shown with total 0 and unit 3
        // shows 3; picker hidden with unit 0 hides the price.
        if (viewHolder.numberPicker.getVisibility() == View.VISIBLE && mTotalPrice > 0) {
            // setupNumberPicker has already shown the total price.
        } else if (mUnitPrice > 0) {
            viewHolder.menuPrice.setVisibility(View.VISIBLE);
            viewHolder.menuPrice.setText(mSign + FormatUtils.formatDecimalAuto(mUnitPrice));
        } else
            viewHolder.menuPrice.setVisibility(View.GONE);
        // The separator goes below the price whenever the price is visible, below the picker when
        // only the picker is visible, and is hidden when neither is.
        if (viewHolder.menuPrice.getVisibility() == View.VISIBLE && viewHolder.numberPicker.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) viewHolder.titleSeparateLine.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.menu_price);
            // The params are changed in place rather than through setLayoutParams, so a layout
            // pass has to be requested for the new rule to take effect.
            viewHolder.titleSeparateLine.requestLayout();
            viewHolder.titleSeparateLine.setVisibility(View.VISIBLE);
        } else if (viewHolder.numberPicker.getVisibility() == View.VISIBLE && viewHolder.menuPrice.getVisibility() == View.GONE) {
            ((RelativeLayout.LayoutParams) viewHolder.titleSeparateLine.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.numberPicker);
            viewHolder.titleSeparateLine.requestLayout();
            viewHolder.titleSeparateLine.setVisibility(View.VISIBLE);
        } else if (viewHolder.numberPicker.getVisibility() == View.GONE && viewHolder.menuPrice.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) viewHolder.titleSeparateLine.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.menu_price);
            viewHolder.titleSeparateLine.requestLayout();
            viewHolder.titleSeparateLine.setVisibility(View.VISIBLE);
        } else if (viewHolder.menuPrice.getVisibility() == View.GONE && viewHolder.numberPicker.getVisibility() == View.GONE) {
            // No rule is added here; the previous anchor stays, but the line is hidden.
            viewHolder.titleSeparateLine.setVisibility(View.GONE);
        }
    }

    private void setupNumberPicker() {
        // Putting the constant first in equals keeps a null type from throwing.
        if ("dini_type".equals(mEmenuType)) {
            viewHolder.mNumberPickerPlusDrawable = viewHolder.mContext.getResources().getDrawable(R.drawable.modifier_numberpicker_plus_red);
            viewHolder.mNumberPickerSubDrawable = viewHolder.mContext.getResources().getDrawable(R.drawable.modifier_numberpicker_sub_red);
        } else {
            viewHolder.mNumberPickerPlusDrawable = viewHolder.mContext.getResources().getDrawable(R.drawable.modifier_numberpicker_plus_green);
            viewHolder.mNumberPickerSubDrawable = viewHolder.mContext.getResources().getDrawable(R.drawable.modifier_numberpicker_sub_green);
        }
        viewHolder.numberPicker.setAddDrawable(viewHolder.mNumberPickerPlusDrawable);
        // The minus icon starts as the disabled one, while plus uses the themed icon.
        viewHolder.numberPicker.setSubDrawable(viewHolder.mNumberPickerSubDisableDrawable);


        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.numberPicker.getLayoutParams();

        // A positive total puts the total price on screen and places the picker 6dp under the
        // title. Otherwise the price and separator are hidden, and the title is kept left of the
        // picker so both share a line.
        if (mTotalPrice > 0) {

            viewHolder.titleSeparateLine.setVisibility(View.VISIBLE);
            viewHolder.menuPrice.setVisibility(View.VISIBLE);
            viewHolder.menuPrice.setText(mSign + FormatUtils.formatDecimalAuto(mTotalPrice));
            lp.topMargin = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 6);
            lp.addRule(RelativeLayout.BELOW, com.facebook.R.id.title);
            viewHolder.numberPicker.setLayoutParams(lp);

        } else {
            viewHolder.titleSeparateLine.setVisibility(View.GONE);
            viewHolder.menuPrice.setVisibility(View.GONE);
            viewHolder.numberPicker.setLayoutParams(lp);


            RelativeLayout.LayoutParams titleLp = (RelativeLayout.LayoutParams) viewHolder.title.getLayoutParams();
            titleLp.addRule(RelativeLayout.LEFT_OF, viewHolder.numberPicker.getId());
            viewHolder.title.requestLayout();
        }

        // With min 1 and max 5 the range passed is 0 to 5 and the picker starts at 1; the
        // intercept listener below reacts to 0 and 6.
        viewHolder.numberPicker.setRange(mMinQuatity - 1, mMaxQuantity);
        viewHolder.numberPicker.setCurrentNum(mMinQuatity);


        if (viewHolder.numberPicker != null) {

            viewHolder.numberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
                @Override
                public void add(int number) {
                    // Any increase re-enables the minus icon.
                    viewHolder.numberPicker.setSubDrawable(viewHolder.mNumberPickerSubDrawable);
                    // At the maximum the plus icon turns to the disabled drawable. If it already
                    // shows that drawable, compared by reference, a max-combo toast appears
                    // instead.
                    if (number == mMaxQuantity) {
                        if (viewHolder.numberPicker.getAddDrawable() != viewHolder.mNumberPickerPlusDisableDrawable) {
                            viewHolder.numberPicker.setAddDrawable(viewHolder.mNumberPickerPlusDisableDrawable);
                        } else {
                            Toast.makeText(viewHolder.mContext, viewHolder.mContext.getString(R.string.takeaway_max_combo), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        viewHolder.numberPicker.setAddDrawable(viewHolder.mNumberPickerPlusDrawable);
                    }

                    // The listener hears the new quantity before the picker is resized for it.
                    onNumberPickerChanged.onQuantityChanged(number);
                    resizeNumberPicker(number);

                }

                @Override
                public void sub(int number) {

                    viewHolder.numberPicker.setAddDrawable(viewHolder.mNumberPickerPlusDrawable);
                    // The minus icon is disabled at 1; any other value gets the themed icon.
                    if (number == 1) {
                        viewHolder.numberPicker.setSubDrawable(viewHolder.mNumberPickerSubDisableDrawable);
                    } else {
                        viewHolder.numberPicker.setSubDrawable(viewHolder.mNumberPickerSubDrawable);
                    }

                    onNumberPickerChanged.onQuantityChanged(number);
                    resizeNumberPicker(number);
                }
            });


            viewHolder.numberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
                @Override
                public boolean onAddIntercept(int number) {
                    // For max 5 this is 6: the toast shows and true is returned.
                    if (number == mMaxQuantity + 1) {
                        Toast.makeText(viewHolder.mContext, viewHolder.mContext.getText(R.string.takeaway_max_combo), Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public boolean onSubIntercept(int number) {
                    // True only for 0, which is the range's lower bound when the minimum is 1.
                    return number == 0;
                }
            });

        }


    }

    private void resizeNumberPicker(int number) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.numberPicker.getLayoutParams();
        // Two-digit values need more room: 9 keeps 100dp, while 10 widens the picker to 110dp.
        if (number > 9) {
            lp.width = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 110);
        } else {
            lp.width = CommonUtils.dpToPx(viewHolder.itemView.getContext(), 100);
        }
        viewHolder.numberPicker.setLayoutParams(lp);
    }

    /**
     * Holds the row's views and both disabled icons from creation. The themed enabled icons are
     * filled in by setupNumberPicker, so they are null until a picker has been set up for this
     * holder.
     */
    public static class TitleViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView title;
        private NumberPicker numberPicker;
        private final TextView menuPrice;
        private final View titleSeparateLine;
        private Drawable mNumberPickerPlusDrawable;
        private Drawable mNumberPickerSubDrawable;
        private Drawable mNumberPickerPlusDisableDrawable;
        private Drawable mNumberPickerSubDisableDrawable;
        private Context mContext;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            title = itemView.findViewById(com.facebook.R.id.title);
            numberPicker = itemView.findViewById(R.id.numberPicker);
            menuPrice = itemView.findViewById(R.id.menu_price);
            titleSeparateLine = itemView.findViewById(R.id.title_separate_line);
            mNumberPickerPlusDisableDrawable = mContext.getResources().getDrawable(R.drawable.modifier_numberpicker_plus_disable);
            mNumberPickerSubDisableDrawable = mContext.getResources().getDrawable(R.drawable.modifier_numberpicker_sub_disable);
            // The picker background is set once per holder, not on every bind.
            numberPicker.setBg(itemView.getResources().getDrawable(R.drawable.modifier_numberpicker_bg));
        }
    }


}
