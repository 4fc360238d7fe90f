/*
 * Binds one takeaway menu dish row in a RecyclerView: photo, title, description, price, an
 * unavailable badge, a quantity picker and a modifier button. On bind it reads the status and
 * basket count for the dish's referenceId from TakeAwayBasketManager and writes them into the
 * MenuItemModel. The row's colours, overlay, badge and picker visibility all follow from that
 * status. Picker presses pass through intercept listeners, which update the basket, call
 * notifyItem on the fragment and ask the listener to refresh the basket, or else send the user to
 * the edit, modifier or row-click flows.
 */
package com.norvitix.android.ui.activity.takeaway;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel.MenuItemModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.emenu.fragment.DineInFragment;
import com.norvitix.android.ui.activity.emenu.item.Item;
import unnamed.TakeAwayBasketManager;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.SnackbarBuilder;

/**
 * One row per menu dish; the same MenuItemModel is read and written by the bind code, the picker
 * callbacks and updateModifierLayout.
 */
public class TakeAwayViewItem extends NorviTixRecyclerViewItem<TakeAwayViewItem.TakeAwayViewHolder> {
    /**
     * Tree node for the dish; its parent supplies the sibling rows used by brotherHasPhoto and
     * isLastChild.
     */
    private final Item<MenuItemModel> mItem;
    private final TakeAwayBasketManager mTakeAwayBasketManager;
    /**
     * May be null; every call on it is guarded by a null check.
     */
    private final TakeAwayViewOnClickListener mListener;
    /**
     * Used for notifyItem, string lookups and the hosting activity, and checked against
     * DineInFragment to choose the picker's drawables.
     */
    private final TakeAwayFragment mTakeAwayFragment;

    TakeAwayViewItem(TakeAwayFragment takeAwayFragment,
                     TakeAwayBasketManager takeAwayBasketManager,
                     Item<MenuItemModel> item, TakeAwayViewOnClickListener listener) {
        mTakeAwayFragment = takeAwayFragment;
        mTakeAwayBasketManager = takeAwayBasketManager;
        mItem = item;
        mListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_menu_dish;
    }

    @Override
    protected TakeAwayViewHolder onCreateViewHolder(View view) {
        // The tag must be set before the holder is built, because the TakeAwayViewHolder
        // constructor reads it to choose the dine-in add and subtract drawables.
        view.setTag(R.id.emenu_is_dine_in, Boolean.valueOf(mTakeAwayFragment instanceof DineInFragment));
        return new TakeAwayViewHolder(view, mListener);
    }

    /**
     * Returns true as soon as any child of the same parent has photo urls. The loop also checks
     * this item, but the caller only uses it when this item has no photo. The item must have a
     * non-null parent.
     */
    private boolean brotherHasPhoto(Item<MenuItemModel> item) {
        Item<MenuItemModel> parent = item.getParent();
        int brotherSize = parent.getChildCount();
        boolean hasPhoto = false;
        for (int i = 0; i < brotherSize; i++) {
            Item<MenuItemModel> child = parent.getChildAt(i);
            if (child != null && child.getModel().photo != null && child.getModel().photo.urls != null) {
                hasPhoto = true;
                break;
            }
        }
        return hasPhoto;
    }

    private boolean isLastChild(Item<MenuItemModel> item) {
        Item<MenuItemModel> parent = item.getParent();
        // Compares by identity with mItem rather than with the argument, so it only answers for
        // this row's own item.
        return parent.getChildAt(parent.getChildCount() - 1) == mItem;
    }

    @Override
    protected void onBindViewHolder(final TakeAwayViewHolder viewHolder) {
        final MenuItemModel model = mItem.getModel();
        // A status of -1 from the basket manager leaves the model's own status unchanged.
        int itemStatus = mTakeAwayBasketManager.getItemStatus(model.referenceId);
        if (itemStatus != -1) {
            model.status = itemStatus;
        }

        // The posted title runnable reads this tag later to detect that the row has been recycled
        // for another dish.
        viewHolder.itemView.setTag(R.id.emenu_pairing_list_uuid, model.referenceId);
        viewHolder.itemView.setTag(R.id.emenu_is_ori_item_has_image,
                (model.photo != null) && (model.photo.urls != null));
        // any status other than 10 or 0 renders the item greyed out
        boolean active =
                (model.status != 10) && (model.status != 0);
        // Cleared first so that a recycled row without a photo keeps no stale full-size URL.
        viewHolder.mDoorImg.setTag(R.id.emenu_door_image_iv, null);

        if (model.photo != null && model.photo.urls != null) {
            viewHolder.mDoorImg.setTag(R.id.emenu_door_image_iv, model.photo.urls.full);
            viewHolder.mDoorImg.load(model.photo.urls, NetworkImageView.ORImageType.EMenu_SR1_Photo);
            viewHolder.mDoorImg.setVisibility(View.VISIBLE);
            if (active) {
                viewHolder.mDoorImg.getHierarchy().setOverlayImage(
                        ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.mipmap.bg_no_item_image)
                );
            } else {
                viewHolder.mDoorImg.getHierarchy().setOverlayImage(null);
            }
        } else {
            // INVISIBLE keeps the image's space when a sibling shows a photo, so rows in the group
            // stay aligned; GONE collapses it when no sibling has one.
            viewHolder.mDoorImg.setVisibility(brotherHasPhoto(mItem) ? View.INVISIBLE : View.GONE);
        }

        viewHolder.mTitle.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), active ? R.color.middle_grey
                : R.color.dark_grey_two));

        if (!StringUtils.isEmpty(model.desc)) {
            viewHolder.mContent.setVisibility(View.VISIBLE);
            viewHolder.mContent.setText(model.desc);
        } else {
            viewHolder.mContent.setVisibility(View.GONE);
        }

        viewHolder.mPrice.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), active ? R.color.middle_grey
                : R.color.coral_pink));
        viewHolder.mPrice.setText(
                FormatUtils.formatSignedLabel(viewHolder.itemView.getContext(), (float) model.unitPrice, NorviTixApplication.getInstance().getSettingManager().getRegionId(), false));
        // For recommended dishes the builder is filled later by the posted runnable, so this bind
        // does not set the title text.
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (model.isRecommended) {
            // measured after layout so the title width is known
            viewHolder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    // A row rebound to another item before this runs keeps that item's title.
                    if (!TextUtils.equals((String) viewHolder.itemView.getTag(R.id.emenu_pairing_list_uuid), model.referenceId)) {
                        return;
                    }
                    // An empty name appends "" here, so measureEllipsizedText, which returns null
                    // for empty text, is never given empty input from this call.
                    builder.append(StringUtils.isEmpty(model.name) ? "" : measureEllipsizedText(viewHolder.mTitle, model.name));
                    updateRecommendedItemTitle(builder, active);
                }
            });
        } else {
            builder.append(model.name);
            viewHolder.mTitle.setText(builder);
        }

        // active is false only for status 10 or 0, and status 0 is also excluded, so the picker
        // appears only for status 10 dishes that are not suspended.
        if (model.isSuspended || active || model.status == 0) {
            viewHolder.mNumberPicker.setVisibility(View.GONE);
        } else {
            // Picker range runs from zero to the model's maxAllowQuantity.
            viewHolder.mNumberPicker.setRange(0, model.maxAllowQuantity);
            int currentNum = mTakeAwayBasketManager.countInBasket(model.referenceId);
            viewHolder.mNumberPicker.setCurrentNum(currentNum);
            // Seeds currentQuantity from the basket so the cap checks in add and the modifier
            // button start from the real count.
            model.currentQuantity = currentNum;
            viewHolder.mNumberPicker.setOnNumberChangedListener(
                    new NumberPicker.OnNumberChangedListener() {

                        @Override
                        public void add(int currentNum) {
                            // Once the count has reached maxAllowQuantity the new number is not
                            // recorded; a snackbar is shown only if the host is a
                            // Scan2OrderActivity.
                            if (model.currentQuantity >= model.maxAllowQuantity) {
                                if (mTakeAwayFragment.getActivity() instanceof Scan2OrderActivity) {
                                    // A positive stock quantity no larger than the requested
                                    // number gives the out-of-stock message; any other case gives
                                    // the maximum-per-dish message.
                                    if (model.quantity > 0 && model.quantity <= currentNum) {
                                        ((Scan2OrderActivity) mTakeAwayFragment.getActivity())
                                                .showSnackbar(mTakeAwayFragment.getString(R.string.takeaway_item_not_enough_stock));
                                    } else {
                                        ((Scan2OrderActivity) mTakeAwayFragment.getActivity())
                                                .showSnackbar(mTakeAwayFragment.getString(
                                                        R.string.takeaway_select_max_dish,
                                                        model.maxAllowQuantity));
                                    }
                                }

                            } else {
                                model.currentQuantity = currentNum;
                            }
                            // Runs after every change so the modifier button appears or hides as
                            // the count crosses zero.
                            updateModifierLayout(viewHolder);
                        }

                        @Override
                        public void sub(int currentNum) {
                            model.currentQuantity = currentNum;
                            updateModifierLayout(viewHolder);
                        }
                    });

            // Combo dishes take priority over modifier dishes when choosing the intercept
            // listener.
            if (model.comboSet != null && !model.comboSet.isEmpty()) {
                viewHolder.mNumberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
                    @Override
                    public boolean onAddIntercept(int currentNum) {
                        // Adding a combo never changes the picker directly; it triggers the row
                        // click, which goes to the listener's onItemClick.
                        viewHolder.itemView.performClick();
                        return true;
                    }

                    @Override
                    public boolean onSubIntercept(int currentNum) {
                        // Dropping to zero always removes the dish and lets the picker change
                        // (false). Any other count has to be accepted by updateQuantity first.
                        if (currentNum == 0) {
                            mTakeAwayFragment.notifyItem(TakeAwayViewItem.this,
                                    model.referenceId);
                            mTakeAwayBasketManager.updateQuantity(model.referenceId, model, currentNum);
                            if (mListener != null) {
                                mListener.updateBasket();
                            }
                            return false;
                        }
                        boolean result = mTakeAwayBasketManager.updateQuantity(model.referenceId, model, currentNum);
                        // When the basket refuses the new quantity, the picker change is blocked
                        // (true) and the edit flow opens instead.
                        if (!result) {
                            if (mListener != null) {
                                mListener.onEditClick(model);
                            }
                            return true;
                        }
                        mTakeAwayFragment.notifyItem(TakeAwayViewItem.this,
                                model.referenceId);
                        if (mListener != null) {
                            mListener.updateBasket();
                        }
                        return false;
                    }
                });
            } else {
                // Dishes with modifiers share the combo's subtract logic, but adding goes through
                // isAddIntercept, which may open the modifier picker.
                if (model.modifiers != null && !model.modifiers.isEmpty()) {
                    viewHolder.mNumberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
                        @Override
                        public boolean onAddIntercept(int currentNum) {
                            return isAddIntercept(currentNum, model, viewHolder);
                        }

                        @Override
                        public boolean onSubIntercept(int currentNum) {
                            if (currentNum == 0) {
                                mTakeAwayFragment.notifyItem(TakeAwayViewItem.this,
                                        model.referenceId);
                                mTakeAwayBasketManager.updateQuantity(model.referenceId, model, currentNum);
                                if (mListener != null) {
                                    mListener.updateBasket();
                                }
                                return false;
                            }

                            boolean result = mTakeAwayBasketManager.updateQuantity(model.referenceId, model, currentNum);
                            if (!result) {
                                if (mListener != null) {
                                    mListener.onEditClick(model);
                                }
                                return true;
                            }
                            mTakeAwayFragment.notifyItem(TakeAwayViewItem.this,
                                    model.referenceId);
                            if (mListener != null) {
                                mListener.updateBasket();
                            }
                            return false;
                        }
                    });
                } else {
                    // Plain dishes: modifiers are null or empty here, so isAddIntercept never
                    // takes its enforced-modifier branch.
                    viewHolder.mNumberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
                        @Override
                        public boolean onAddIntercept(int currentNum) {
                            return isAddIntercept(currentNum, model, viewHolder);
                        }

                        @Override
                        public boolean onSubIntercept(int currentNum) {
                            // A plain dish always accepts a decrease; the result of updateQuantity
                            // is not checked.
                            mTakeAwayFragment.notifyItem(TakeAwayViewItem.this,
                                    model.referenceId);
                            mTakeAwayBasketManager.updateQuantity(model.referenceId, model, currentNum);
                            if (mListener != null) {
                                mListener.updateBasket();
                            }
                            return false;
                        }
                    });
                }

            }
            viewHolder.mNumberPicker.setVisibility(View.VISIBLE);
        }


        // Called again here because the picker branch may not run, and currentQuantity may have
        // been reset from the basket.
        updateModifierLayout(viewHolder);

        // Status 5 shows sold out and status 2 or 3 shows the not-supplied-at-this-time badge;
        // both fall into the active case above.
        if (model.status == 5) {
            viewHolder.mUnavailableBadge.setText(viewHolder.itemView.getContext().getText(R.string.emenu_item_sold_out));
            viewHolder.mUnavailableBadge.setVisibility(View.VISIBLE);
        } else if (model.status == 2 || model.status == 3) {
            viewHolder.mUnavailableBadge.setText(viewHolder.itemView.getContext().getText(R.string.takeaway_order_not_supply_time));
            viewHolder.mUnavailableBadge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mUnavailableBadge.setVisibility(View.GONE);
        }
        // The spacer appears only under the last row of its parent group.
        viewHolder.mSpace.setVisibility(isLastChild(mItem) ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true to stop the picker from changing. A dish that must be modified opens the
     * modifier flow. Otherwise the add is blocked when the picker's count exceeds
     * maxAllowQuantity, for example 4 against a maximum of 3; in all other cases one unit is added
     * to the basket.
     */
    private boolean isAddIntercept(int currentNum,
                                   final MenuItemModel model, final TakeAwayViewHolder viewHolder) {
        boolean enforcedToModify =
                (model.modifiers != null && !model.modifiers.isEmpty()) &&
                        (model.isEnforcedToModify);
        boolean intercept;
        if (enforcedToModify) {
            intercept = true;
            if (mListener != null) {
                mListener.onModifierClick(model, false);
            }
        } else {
            intercept = currentNum > model.maxAllowQuantity;
            if (intercept) {
                new SnackbarBuilder(viewHolder.itemView.getContext(), viewHolder.mNumberPicker)
                        .setBackground(R.color.scan2order_red_bg)
                        .show(Snackbar.LENGTH_LONG, viewHolder.itemView.getResources().getString(R.string.takeaway_item_not_enough_stock), null);
            } else {
                // The fragment is notified before the basket changes, and the listener refreshes
                // the basket afterwards.
                mTakeAwayFragment.notifyItem(TakeAwayViewItem.this, model.referenceId);
                mTakeAwayBasketManager.addItem(model);
                if (mListener != null) {
                    mListener.updateBasket();
                }
            }
        }

        return intercept;
    }

    /**
     * Reads the model from mItem, not from the holder. The button shows only when the dish has
     * modifiers and currentQuantity is above zero, and tapping it opens the edit flow.
     */
    private void updateModifierLayout(final TakeAwayViewHolder viewHolder) {
        final MenuItemModel model = mItem.getModel();
        if ((model.modifiers != null && !model.modifiers.isEmpty()) && model.currentQuantity > 0) {
            viewHolder.mModifier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onEditClick(model);
                    }
                }
            });
            viewHolder.mModifier.setVisibility(View.VISIBLE);
            viewHolder.mModifier.setText(R.string.takeaway_modifier_button);
        } else {
            viewHolder.mModifier.setVisibility(View.GONE);
        }
    }

    /**
     * A one-character placeholder is appended and then covered by an image span, so the like icon
     * sits after the ellipsized name. The icon depends on active.
     */
    private void updateRecommendedItemTitle(SpannableStringBuilder builder, boolean active) {
        builder.append("@");
        builder.setSpan(
                new MatchCenteredImageSpan(viewHolder.itemView.getContext(),
                        active ? R.mipmap.icon_like_d : R.mipmap.icon_like_o),
                builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.mTitle.setText(builder);
    }

    /**
     * Returns the text cut with an ending ellipsis so it fits the title's lines, leaving room for
     * a marker icon. It relies on the view's measured width, so it must run after layout.
     */
    private String measureEllipsizedText(TextView textView, String text) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }

        TextPaint paint = textView.getPaint();
        int maxLines = textView.getMaxLines();
        int width = textView.getWidth();

        Drawable marker = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.icon_checkbox_on);
        int markerW = 0;
        if (marker != null) {
            markerW = marker.getIntrinsicWidth();
        }
        // Each line break is charged a third of the text size. For example, with maxLines 2, width
        // 600, a 48-pixel marker and a 42-pixel text size, lineSpacing is 14 and realText is
        // 2*552-14 = 1090.
        int lineSpacing = (int) textView.getTextSize() / 3;
        int realText = (maxLines * (width - markerW)) - (lineSpacing * (maxLines - 1));

        // ellipsize measures the text as one run, so realText is the total width across all
        // allowed lines rather than the width of one line.
        return TextUtils.ellipsize(text, paint, realText, TextUtils.TruncateAt.END).toString();

    }

    public Item<MenuItemModel> getItem() {
        return mItem;
    }

    /**
     * Looks up the row's views once. It sends door-image taps and whole-row taps to the listener,
     * and applies the dine-in picker drawables when the view was tagged in onCreateViewHolder.
     */
    public static class TakeAwayViewHolder extends NorviTixRecyclerViewHolder {
        private final View mSpace;
        private final NumberPicker mNumberPicker;
        private final TextView mPrice;
        private final TextView mContent;
        private final TextView mTitle;
        private final TextView mModifier;
        private final TextView mUnavailableBadge;
        private final NetworkImageView mDoorImg;

        TakeAwayViewHolder(View view, final TakeAwayViewOnClickListener listener) {
            super(view);
            mSpace = view.findViewById(R.id.emenu_space);
            mUnavailableBadge = (TextView) view.findViewById(R.id.tv_menu_dish_unavailable_badge);
            // The title id comes from com.facebook.R rather than the app's own R.
            mTitle = (TextView) view.findViewById(com.facebook.R.id.title);
            mContent = (TextView) view.findViewById(R.id.content);
            mPrice = (TextView) view.findViewById(R.id.price);
            mDoorImg = (NetworkImageView) view.findViewById(R.id.ori_item_iv);
            mDoorImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDoorImgClick(v);
                    }
                }
            });
            // Row taps reach onItemClick; the combo add intercept also fires this handler through
            // performClick.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v);
                    }
                }
            });
            mNumberPicker = (NumberPicker) view.findViewById(R.id.selectNumber);
            mNumberPicker.setBg(view.getResources().getDrawable(R.drawable.dine_in_number_drop));
            mModifier = (TextView) view.findViewById(R.id.tv_modifier);
            // Only an explicit Boolean true tag switches the drawables; a missing or non-Boolean
            // tag keeps the picker's default ones.
            if (view.getTag(R.id.emenu_is_dine_in) instanceof Boolean &&
                    ((Boolean) view.getTag(R.id.emenu_is_dine_in)) == true) {
                mNumberPicker.setAddDrawable(view.getResources().getDrawable(R.drawable.dine_in_number_add));
                mNumberPicker.setSubDrawable(view.getResources().getDrawable(R.drawable.dine_in_number_sub));
            }
        }
    }

    /**
     * Callbacks from a dish row to its host; the row calls each one only after checking that the
     * listener is not null.
     */
    public interface TakeAwayViewOnClickListener {
        void onEditClick(MenuItemModel model);

        void onDoorImgClick(View v);

        void updateBasket();

        void onItemClick(View v);

        /**
         * The row always passes false as the second argument, from its enforced-modifier add path.
         */
        void onModifierClick(MenuItemModel model, boolean isShowModifier);
    }
}
