/*
 * Renders one modifier group of a takeaway menu item as a row of tappable chips and keeps that
 * group's current choices in a list of SelectedModifierItemModel. onBindViewHolder rebuilds the
 * chips each time it binds, sets the required or optional label from minQuantity and maxQuantity,
 * and restores each chip's selected look from the list. Taps go through one shared click listener,
 * which works in single-choice or multi-choice mode depending on maxQuantity. Every change is
 * reported to the TotalListener as a signed price delta. After binding, callers read isMustSelect,
 * the required count and the selection list to check the group.
 */
package com.norvitix.android.ui.activity.takeaway.modifier;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.SelectedModifierItemModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonUtils;
import unnamed.StringUtils;

/**
 * Selection state lives in this item rather than in the holder, so a recycled holder gets its chip
 * states back from mSelectedModifierItemList on the next bind.
 */
public class ModifiersItem extends NorviTixRecyclerViewItem<ModifiersItem.ModifiersItemViewHolder> {

    private MenuCateGoryModel.MenuItemModel.ModifierModel mModifierModel;

    /**
     * Receives signed price changes: plus unitPrice when a chip is selected and minus unitPrice
     * when it is deselected, so the listener keeps a running total.
     */
    private ModifierBottomSheetFragment.TotalListener mOnModifierItemSelectedStatusChanged;

    /**
     * Holds this group's chosen items; when the constructor is given a list, it keeps that same
     * reference, so the caller sees every add, remove and clear made here.
     */
    private List<SelectedModifierItemModel> mSelectedModifierItemList;

    /**
     * Currency prefix for chip labels, stored without any '+' characters.
     */
    private String mSign;

    /**
     * Set only in onBindViewHolder, so it reads false until the row has been bound once.
     */
    private boolean isMustSelect;

    /**
     * Number of choices the group requires; only the required branches of onBindViewHolder assign
     * it, so it stays 0 for a group that has only taken the optional branch.
     */
    private int mustSelectNum;

    private int selectedItemTextColor;

    private int selectedItemBorderBg;

    /**
     * Becomes true on the first bind, so prices of already chosen items are sent to the listener
     * only once.
     */
    private boolean mSelectedPricesCounted;


    public ModifiersItem(final String countryCode, final String sign, final ModifierBottomSheetFragment.TotalListener onModifierItemSelectedStatusChangedListener, final MenuCateGoryModel.MenuItemModel.ModifierModel modifierModel, final List<SelectedModifierItemModel> selectedModifierItemModels) {
        mSign = sign;
        // The label code adds its own " (+" before the sign, so a sign of "+$" would otherwise
        // print as "(++$".
        mSign = mSign.replace("+", "");
        mOnModifierItemSelectedStatusChanged = onModifierItemSelectedStatusChangedListener;
        mModifierModel = modifierModel;

        if (selectedModifierItemModels != null) {
            mSelectedModifierItemList = selectedModifierItemModels;
        } else {
            mSelectedModifierItemList = new ArrayList<>();
        }

        // Picks the selected-chip text colour and border drawable as a pair; any other
        // countryCode, including null, gets the second pair.
        if ("dini_type".equals(countryCode)) {
            selectedItemTextColor = R.color.combo_sticky_headers_adapter_color_0109;
            selectedItemBorderBg = R.drawable.selected_item_border_bg_0549;
        } else {
            selectedItemTextColor = R.color.status_error_item_color;
            selectedItemBorderBg = R.drawable.selected_item_border_bg_054b;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_modifiers;
    }

    @Override
    protected ModifiersItemViewHolder onCreateViewHolder(final View view) {
        return new ModifiersItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ModifiersItemViewHolder modifiersItemViewHolder) {
        // Remove all modifier item views in the flexbox layout, then add them again below.
        modifiersItemViewHolder.modifierLayout.removeAllViews();
        // Only the first bind sees countPrices as true; later rebinds, such as after scrolling
        // back, restore the selected look without adding the same prices to the total again.
        final boolean countPrices = !mSelectedPricesCounted;
        mSelectedPricesCounted = true;

        if (!StringUtils.isEmpty(mModifierModel.name)) {
            modifiersItemViewHolder.title.setVisibility(View.VISIBLE);
            modifiersItemViewHolder.title.setText(mModifierModel.name);
        } else {
            modifiersItemViewHolder.title.setVisibility(View.GONE);
        }

        // Label cases: min 0 and max 1 hides the label; min 0 and max 3 shows the optional text
        // with 3; min 1 and max 1 shows the required text; min 2 and max 2 uses the single-count
        // text; min 1 and max 3 uses the text that takes both numbers.
        if (mModifierModel.minQuantity == 0) {
            // Optional
            isMustSelect = false;
            if (mModifierModel.maxQuantity == 1) {
                modifiersItemViewHolder.maxSelectableCount.setVisibility(View.GONE);
            } else {
                modifiersItemViewHolder.maxSelectableCount.setVisibility(View.VISIBLE);
                modifiersItemViewHolder.maxSelectableCount.setText(modifiersItemViewHolder.mContext.getString(R.string.takeaway_quantity_optional, mModifierModel.maxQuantity));
            }
            modifiersItemViewHolder.maxSelectableCount.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(R.color.combo_sticky_headers_adapter_color_00bd));
        } else {
            // Examples: min 2 and max 2 gives mustSelectNum 2, because the group needs exactly
            // that many; min 1 and max 3 goes to the else branch, where mustSelectNum is the
            // minimum, 1.
            if (mModifierModel.minQuantity == mModifierModel.maxQuantity) {
                // Required
                if (mModifierModel.maxQuantity == 1) {
                    modifiersItemViewHolder.maxSelectableCount.setText(R.string.takeaway_quantity_required);
                    modifiersItemViewHolder.maxSelectableCount.setVisibility(View.VISIBLE);
                    mustSelectNum = 1;
                } else if (mModifierModel.maxQuantity > 1) {
                    modifiersItemViewHolder.maxSelectableCount.setVisibility(View.VISIBLE);
                    modifiersItemViewHolder.maxSelectableCount.setText(modifiersItemViewHolder.mContext.getString(R.string.takeaway_quantity_mandatory_single, mModifierModel.maxQuantity));
                    mustSelectNum = mModifierModel.maxQuantity;
                }
                isMustSelect = true;
                modifiersItemViewHolder.maxSelectableCount.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(R.color.max_selectable_count_text));
            } else {
                // Mandatory
                isMustSelect = true;
                mustSelectNum = mModifierModel.minQuantity;
                modifiersItemViewHolder.maxSelectableCount.setVisibility(View.VISIBLE);
                modifiersItemViewHolder.maxSelectableCount.setText(modifiersItemViewHolder.mContext.getString(R.string.takeaway_quantity_mandatory_multiple, mModifierModel.minQuantity, mModifierModel.maxQuantity));
                modifiersItemViewHolder.maxSelectableCount.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(R.color.max_selectable_count_text));
            }
        }

        // A null or empty modifierItems list leaves the flexbox empty after removeAllViews.
        if (mModifierModel.modifierItems != null && mModifierModel.modifierItems.size() > 0) {
            for (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model : mModifierModel.modifierItems) {
                // The view is inflated with no parent, so it gets its layout params only when
                // addView runs below.
                TextView mModifierItemView = (TextView) modifiersItemViewHolder.mInflater.inflate(R.layout.modifiers_item_modifier_item_view, null);
                mModifierItemView.setText("");
                mModifierItemView.setTag(model);
                modifiersItemViewHolder.modifierLayout.addView(mModifierItemView);

                // The cast works only because addView ran first: addView without params makes the
                // FlexboxLayout create its own default FlexboxLayout.LayoutParams.
                FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) mModifierItemView.getLayoutParams();
                lp.height = CommonUtils.dpToPx(modifiersItemViewHolder.mContext, 38);
                lp.setMinWidth(CommonUtils.dpToPx(modifiersItemViewHolder.mContext, 50));
                lp.topMargin = lp.rightMargin = CommonUtils.dpToPx(modifiersItemViewHolder.mContext, 10);
                // Each chip gets a unique id because the single-choice branch of the click
                // listener compares ids to tell the tapped chip apart from its siblings.
                mModifierItemView.setId(View.generateViewId());
                mModifierItemView.setMaxLines(1);
                mModifierItemView.setSingleLine(true);
                mModifierItemView.setEllipsize(TextUtils.TruncateAt.END);
                mModifierItemView.setLayoutParams(lp);
                mModifierItemView.setText(model.name);
                // Free items show only their name; a unitPrice of 2.5 with sign "$" gives "Name
                // (+$2.5)", and 3.0 prints as "3.0" because the double is appended as it is.
                if (model.unitPrice > 0.0) {
                    mModifierItemView.append(" (+");
                    mModifierItemView.append(mSign + model.unitPrice + ")");
                }
                // A chip whose status is not 10 gets no click listener and the disabled colours,
                // so the user can never change its selection.
                if (model.status != 10) {
                    mModifierItemView.setOnClickListener(null);
                    mModifierItemView.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(R.color.modifier_item_view_text_0071));
                    mModifierItemView.setBackgroundResource(R.drawable.modifier_item_view_bg_012e);
                } else {
                    mModifierItemView.setOnClickListener(modifierItemClickListener);
                    if (model.isDefault) {
                        // With an empty list, the first default chip is selected, priced and
                        // added; later default chips in the same group see a non-empty list and
                        // fall through to the lookup, so only one default is picked automatically.
                        if (mSelectedModifierItemList.isEmpty()) {
                            mModifierItemView.setSelected(true);
                            mOnModifierItemSelectedStatusChanged.onTotalChanged(model.unitPrice);
                            mModifierItemView.setBackgroundResource(selectedItemBorderBg);
                            mModifierItemView.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(selectedItemTextColor));

                            addSelectedModifierItem(model);
                        } else {
                            // The list is not empty here, for example when earlier choices were
                            // passed in or on a rebind, so selection comes from the list rather
                            // than from isDefault.
                            if (isEditSelectModifier(model)){
                                mModifierItemView.setSelected(true);
                                if (countPrices) mOnModifierItemSelectedStatusChanged.onTotalChanged(model.unitPrice);
                                mModifierItemView.setBackgroundResource(selectedItemBorderBg);
                                mModifierItemView.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(selectedItemTextColor));
                            } else {
                                mModifierItemView.setSelected(false);
                                mModifierItemView.setBackgroundResource(R.drawable.modifier_item_view_bg_054a);
                                mModifierItemView.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(R.color.modifier_item_view_text_0030));
                            }
                        }
                    } else {
                        if (isEditSelectModifier(model)){
                            mModifierItemView.setSelected(true);
                            if (countPrices) mOnModifierItemSelectedStatusChanged.onTotalChanged(model.unitPrice);
                            mModifierItemView.setBackgroundResource(selectedItemBorderBg);
                            mModifierItemView.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(selectedItemTextColor));
                        } else {
                            mModifierItemView.setSelected(false);
                            mModifierItemView.setBackgroundResource(R.drawable.modifier_item_view_bg_054a);
                            mModifierItemView.setTextColor(modifiersItemViewHolder.mContext.getResources().getColor(R.color.modifier_item_view_text_0030));
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan of the selection list; matching is left to
     * SelectedModifierItemModel.isEqualsModifierItemModel.
     */
    private boolean isEditSelectModifier(final MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model){
        for (SelectedModifierItemModel selectedModel : mSelectedModifierItemList) {
            if (selectedModel.isEqualsModifierItemModel(model)){
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the group's reference and modifier ids together with the chosen item's ids and price,
     * so each entry identifies both the group and the choice.
     */
    private void addSelectedModifierItem(final MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model) {
        SelectedModifierItemModel selectedModifierItemModel = new SelectedModifierItemModel();
        selectedModifierItemModel.referenceId = mModifierModel.referenceId;
        selectedModifierItemModel.itemReferenceId = model.referenceId;
        selectedModifierItemModel.modifierId = mModifierModel.modifierId;
        selectedModifierItemModel.modifierItemId = model.modifierItemId;
        selectedModifierItemModel.unitPrice = model.unitPrice;
        mSelectedModifierItemList.add(selectedModifierItemModel);
    }

    /**
     * Removes at most one matching entry; the break stops the for-each right after remove, so the
     * iterator never steps over the changed list.
     */
    private void removeSelectedModifierItem(final MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model) {
        for (SelectedModifierItemModel selectedModifierItemModel : mSelectedModifierItemList) {
            if (selectedModifierItemModel.isEqualsModifierItemModel(model)) {
                mSelectedModifierItemList.remove(selectedModifierItemModel);
                break;
            }
        }
    }

    /**
     * One listener instance is shared by every clickable chip; it finds the chosen item from the
     * view's tag and its siblings from the view's parent.
     */
    private View.OnClickListener modifierItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            if (view.getTag() != null && view.getTag() instanceof MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) {
                MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel model = (MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) view.getTag();
                final ViewGroup parent = (ViewGroup) view.getParent();
                // With maxQuantity 1 the group acts like a radio group that can also be emptied:
                // tapping the selected chip deselects it, and tapping another chip moves the
                // selection.
                if (mModifierModel.maxQuantity == 1) {
                    // The max selectable quantity of this modifier group is single, select this modifier item and unselect other modifier items.
                    if (view.isSelected()) {
                        // Remove this modifier item
                        mOnModifierItemSelectedStatusChanged.onTotalChanged(0.00 - model.unitPrice);
                        view.setSelected(false);
                        // Clearing the whole list is enough in this mode because the group can
                        // hold at most one choice.
                        mSelectedModifierItemList.clear();
                        view.setBackgroundResource(R.drawable.modifier_item_view_bg_054a);
                        ((TextView) view).setTextColor(viewHolder.mContext.getResources().getColor(R.color.modifier_item_view_text_0030));
                    } else {
                        // Unselect other modifier items of this modifier group.
                        for (int i = 0; i < parent.getChildCount(); i++) {
                            TextView childView = (TextView) parent.getChildAt(i);
                            // Each sibling is deselected, but its price is subtracted only if it
                            // was selected and carries an item tag, so the total changes just once
                            // for the old choice.
                            if (childView.getId() != view.getId()) {
                                if (childView.isSelected() && childView.getTag() != null && childView.getTag() instanceof MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) {
                                    mOnModifierItemSelectedStatusChanged.onTotalChanged(0.00 - ((MenuCateGoryModel.MenuItemModel.ModifierModel.ModifierItemModel) childView.getTag()).unitPrice);
                                }
                                childView.setSelected(false);
                                childView.setBackgroundResource(R.drawable.modifier_item_view_bg_054a);
                                childView.setTextColor(viewHolder.mContext.getResources().getColor(R.color.modifier_item_view_text_0030));
                            }
                        }
                        // The list is cleared again before adding, so exactly one entry remains
                        // even if the list held more than one from earlier.
                        mSelectedModifierItemList.clear();
                        // Select this modifier item
                        mOnModifierItemSelectedStatusChanged.onTotalChanged(model.unitPrice);
                        view.setSelected(true);
                        addSelectedModifierItem(model);
                        view.setBackgroundResource(selectedItemBorderBg);
                        ((TextView) view).setTextColor(viewHolder.mContext.getResources().getColor(selectedItemTextColor));
                    }
                } else {
                    // The max selectable quantity of this modifier group is multiple, select this modifier item.
                    int selectedCount = 0;
                    // The count comes from the chips' selected flags, not from the list, so it
                    // matches what is shown on screen.
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        if (parent.getChildAt(i).isSelected()) {
                            selectedCount++;
                        }
                    }

                    // Example: with maxQuantity 3 and three chips selected, tapping a fourth shows
                    // the toast and changes nothing, while tapping one of the three still
                    // deselects it.
                    if (selectedCount == mModifierModel.maxQuantity && !view.isSelected()) {
                        Toast.makeText(viewHolder.mContext, viewHolder.mContext.getString(R.string.takeaway_max_combo), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The toggle runs first, so the checks below read the new state: false
                        // means the chip was just deselected and its price is taken off.
                        view.setSelected(!view.isSelected());
                        if (!view.isSelected()) {
                            mOnModifierItemSelectedStatusChanged.onTotalChanged(0.00 - model.unitPrice);
                            removeSelectedModifierItem(model);
                            view.setBackgroundResource(R.drawable.modifier_item_view_bg_054a);
                            ((TextView) view).setTextColor(viewHolder.mContext.getResources().getColor(R.color.modifier_item_view_text_0030));
                        } else {
                            mOnModifierItemSelectedStatusChanged.onTotalChanged(model.unitPrice);
                            addSelectedModifierItem(model);
                            view.setBackgroundResource(selectedItemBorderBg);
                            ((TextView) view).setTextColor(viewHolder.mContext.getResources().getColor(selectedItemTextColor));
                        }
                    }
                }
            }
        }
    };

    /**
     * Returns mustSelectNum, the required count set during binding, not maxQuantity.
     */
    public int getMaxMaxQuantity() {
        return mustSelectNum;
    }

    public boolean isMustSelect() {
        return this.isMustSelect;
    }

    /**
     * Returns the live list rather than a copy, so later taps keep changing what the caller holds.
     */
    public List<SelectedModifierItemModel> getmSelectedModifierItemList() {
        return mSelectedModifierItemList;
    }

    public MenuCateGoryModel.MenuItemModel.ModifierModel getmModifierModel() {
        return mModifierModel;
    }

    /**
     * Looks up the title, the requirement label and the flexbox chip container once, and caches
     * the context and inflater used to build the chips.
     */
    public static class ModifiersItemViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView title;
        private final TextView maxSelectableCount;
        private final FlexboxLayout modifierLayout;
        private Context mContext;
        private LayoutInflater mInflater;

        public ModifiersItemViewHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            maxSelectableCount = itemView.findViewById(R.id.mandatory);
            modifierLayout = itemView.findViewById(R.id.choices);
            mContext = itemView.getContext();
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Dropping the chips on recycle means a reused holder never shows the previous group's
            // chips before the next bind rebuilds them.
            modifierLayout.removeAllViews();
        }
    }
}
