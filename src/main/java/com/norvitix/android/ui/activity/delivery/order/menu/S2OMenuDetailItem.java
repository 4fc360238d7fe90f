/*
 * Renders one menu product as a list row and keeps the row's quantity picker matched to the
 * current order. On bind, the row shows the product's title, description, lowest variation price
 * and optional thumbnail. It also rebuilds the picker count by summing the quantity of every
 * OrderManager order line with the product's id. Picker intercept and change events go to the two
 * listeners given to the constructor. The holder made in onCreateViewHolder is kept in a field,
 * which setQuantity and the popular-title helpers write to. For popular products, the title is
 * filled in a task posted to the row view: the name is ellipsized against the title's width and an
 * icon span is appended.
 */
package com.norvitix.android.ui.activity.delivery.order.menu;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.foodpanda.PlaceOrderRequestModel;
import com.norvitix.android.network.models.foodpanda.VendorDetailModel;
import unnamed.StringUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.delivery.manager.OrderManager;
import com.norvitix.android.ui.activity.emenu.item.Item;
import com.norvitix.android.ui.activity.takeaway.TakeAwayViewItem;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.activity.widget.tmWidget.NumberPicker;

import java.util.ArrayList;

import unnamed.CommonUtils;
import unnamed.FormatUtils;

public class S2OMenuDetailItem extends NorviTixRecyclerViewItem<S2OMenuDetailItem.ItemHolder> {

    /**
     * Either listener may be null; the picker wrappers set up in onBindViewHolder then do nothing,
     * and intercepts return false.
     */
    private NumberPicker.OnInterceptListener onInterceptListener;
    private NumberPicker.OnNumberChangedListener onNumberChangedListener;

    private Item<VendorDetailModel.Product> product;
    /**
     * Set in onCreateViewHolder and read by setQuantity, updateRecommendedItemTitle and
     * measureEllipsizedText; null until the first holder is created.
     */
    private ItemHolder viewHolder;

    private boolean isAvailable;
    private int regionId;
    /**
     * The count shown in the picker. Bind overwrites it with the order total whenever the order
     * list and a non-null first variation exist; otherwise the last setQuantity value is shown.
     */
    private int quantity;


    public S2OMenuDetailItem(int regionId, Item<VendorDetailModel.Product> product, boolean isAvailable,
                             NumberPicker.OnInterceptListener onInterceptListener, NumberPicker.OnNumberChangedListener onNumberChangedListener) {
        this.product = product;
        this.isAvailable = isAvailable;
        this.regionId = regionId;

        this.onInterceptListener = onInterceptListener;
        this.onNumberChangedListener = onNumberChangedListener;
    }


    public Item<VendorDetailModel.Product> getItem() {
        return product;
    }

    public VendorDetailModel.Product getProduct() {
        return product.getModel();
    }

    @Override
    public int getTypeId() {
        // The view type comes from hashCode(), so rows share a type only when their hash codes
        // match.
        return hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_s2_o_menu_detail;
    }

    public synchronized void setQuantity(int quantity) {
        this.quantity = quantity;
        if (viewHolder != null && viewHolder.mNumberPicker != null) {
            viewHolder.mNumberPicker.setCurrentNum(quantity);
        }
    }

    /**
     * Scans every child of the parent, including this one, for a non-empty file_path. Assumes the
     * item has a non-null parent.
     */
    private boolean brotherHasPhoto(Item<VendorDetailModel.Product> item) {
        Item<VendorDetailModel.Product> parent = item.getParent();
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            Item<VendorDetailModel.Product> productItem = parent.getChildAt(i);
            if (productItem != null && !StringUtils.isStringEmpty(productItem.getModel().file_path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares against this.product, not the argument, by reference.
     */
    private boolean isLastChild(Item<VendorDetailModel.Product> item) {
        Item<VendorDetailModel.Product> parent = item.getParent();
        Item<VendorDetailModel.Product> lastChild = parent.getChildAt(parent.getChildCount() - 1);
        return lastChild == this.product;
    }

    @Override
    protected ItemHolder onCreateViewHolder(View itemView) {
        viewHolder = new ItemHolder(itemView, null);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(ItemHolder holder) {
        if (this.product != null) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            if (this.product.getModel().is_popular) {
                // Deferred so that it runs later on the UI thread, when mTitle can report a width
                // for measureEllipsizedText.
                holder.itemView.post(() -> applyPopularTitle(this, sb, holder));
            } else {
                sb.append(this.product.getModel().name);
                holder.mTitle.setText(sb);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mNumberPicker.getLayoutParams();
            // A value of 0 removes any ALIGN_BOTTOM rule left on the picker's layout params, and
            // requestLayout applies the change.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            holder.mNumberPicker.requestLayout();

            if (!StringUtils.isStringEmpty(this.product.getModel().description)) {
                holder.mContent.setText(this.product.getModel().description);
                holder.mContent.setVisibility(View.VISIBLE);
            } else {
                holder.mContent.setVisibility(View.GONE);
            }

            VendorDetailModel.ProductVariation product_variation = null;
            // -1 means no price has been taken yet, so the first non-null variation always sets
            // it. With prices 12.5, 9 and 11 the 9 variation is chosen; on a tie the earlier one
            // stays.
            float min = -1;
            if (this.product.getModel().product_variations != null && this.product.getModel().product_variations.size() > 0) {
                for (VendorDetailModel.ProductVariation variation : this.product.getModel().product_variations) {
                    if (variation != null) {
                        if (min == -1 || variation.price < min) {
                            min = variation.price;
                            product_variation = variation;
                        }
                    }
                }

                if (product_variation != null) {
                    // Adds "+" after the formatted price when the dish is customizable.
                    holder.mPrice.setText(String.format("%s%s", FormatUtils.formatSignedLabel(holder.itemView.getContext(), product_variation.price, regionId, false), this.product.getModel().isCustomizableDish() ? "+" : ""));
                    holder.mPrice.setVisibility(View.VISIBLE);
                }
            }

            if (!StringUtils.isStringEmpty(this.product.getModel().file_path)) {
                int width = CommonUtils.dpToPx(holder.itemView.getContext(), 50);
                String imageUrl = this.product.getModel().file_path;
                try {
                    // Both size arguments are the same 50dp converted to pixels. A path without
                    // format specifiers comes back unchanged, because String.format ignores extra
                    // arguments.
                    imageUrl = String.format(this.product.getModel().file_path, String.valueOf(width), String.valueOf(width));
                } catch (Exception e) {
                    // file_path is not a size template; use it as is
                }
                holder.mDoorImg.loadImageUrl(imageUrl);
                holder.mDoorImg.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the image's space when a sibling shows a photo, so titles line
                // up; GONE collapses it when no sibling has one.
                holder.mDoorImg.setVisibility(brotherHasPhoto(this.product) ? View.INVISIBLE : View.GONE);
            }

            holder.mNumberPicker.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
            holder.mNumberPicker.setEnableAddLongPress(this.product != null && !this.product.getModel().isCustomizableDish());
            // Keeps the picker's current minimum. The maximum is 20 for plain dishes and
            // Integer.MAX_VALUE for customizable ones.
            holder.mNumberPicker.setRange(holder.mNumberPicker.getMin(), this.product != null && !this.product.getModel().isCustomizableDish() ? 20 : Integer.MAX_VALUE);

            ArrayList<PlaceOrderRequestModel.Product> list = OrderManager.getInstance().getProducts();
            if (list != null && this.product.getModel().product_variations != null
                    && this.product.getModel().product_variations.size() > 0
                    && this.product.getModel().product_variations.get(0) != null) {
                // Order lines for the same product are summed. For example, two lines with
                // quantities 2 and 1 give a count of 3; with no matching line the count is 0.
                this.quantity = 0;
                for (PlaceOrderRequestModel.Product p : list) {
                    if (p != null && p.product_id == this.product.getModel().id) {
                        this.quantity += p.quantity;
                    }
                }
            }
            holder.mNumberPicker.setCurrentNum(quantity);
            // New wrappers are set on each bind and read the listener fields at call time.
            holder.mNumberPicker.setOnInterceptListener(new NumberPicker.OnInterceptListener() {
                @Override
                public boolean onAddIntercept(int quantity) {
                    return onInterceptListener != null && onInterceptListener.onAddIntercept(quantity);
                }

                @Override
                public boolean onSubIntercept(int quantity) {
                    return onInterceptListener != null && onInterceptListener.onSubIntercept(quantity);
                }
            });
            holder.mNumberPicker.setOnNumberChangedListener(new NumberPicker.OnNumberChangedListener() {
                @Override
                public void add(int number) {
                    if (onNumberChangedListener != null) {
                        onNumberChangedListener.add(number);
                    }
                }

                @Override
                public void sub(int number) {
                    if (onNumberChangedListener != null) {
                        onNumberChangedListener.sub(number);
                    }
                }
            });
            // Only the last child of the parent shows the trailing spacer.
            holder.mSpace.setVisibility(isLastChild(this.product) ? View.VISIBLE : View.GONE);
        }
    }

    private void setPopularTitle(SpannableStringBuilder sb, ItemHolder holder) {
        // Starts from the empty builder passed in from onBindViewHolder, so the title is the
        // ellipsized name followed by the icon.
        sb.append(StringUtils.isNullOrEmpty(product.getModel().name) ? "" : measureEllipsizedText(holder.mTitle, product.getModel().name));
        updateRecommendedItemTitle(sb, false);
    }

    // Entry point for the deferred popular-title task posted in onBindViewHolder.
    public static void applyPopularTitle(S2OMenuDetailItem item, SpannableStringBuilder sb, ItemHolder holder) {
        item.setPopularTitle(sb, holder);
    }

    private void updateRecommendedItemTitle(SpannableStringBuilder sb, boolean isCollapsable) {
        // The "@" is a placeholder character that the image span covers, so only the icon is
        // drawn. This class always passes false, which picks the non-collapsable icon.
        sb.append("@");
        final MatchCenteredImageSpan imageSpan = new MatchCenteredImageSpan(viewHolder.itemView.getContext(), isCollapsable ? R.drawable.match_centered_image_span_icon_06eb : R.drawable.match_centered_image_span_icon_06e9);
        sb.setSpan(imageSpan, sb.length() - 1, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Writes to the holder stored in the field, not to a holder passed in.
        viewHolder.mTitle.setText(sb);
    }

    /**
     * Returns null for empty text; setPopularTitle checks the name before calling. The width
     * budget removes the icon's intrinsic width, then a third of the text size for each line after
     * the first. For example, width 600, icon 40, text size 42 and 2 lines give 600-40-14 = 546,
     * so the text is ellipsized to 1092 px.
     */
    private String measureEllipsizedText(TextView view, String originalText) {
        if (StringUtils.isNullOrEmpty(originalText)) {
            return null;
        }
        TextPaint paint = view.getPaint();
        int maxLines = view.getMaxLines();
        int availableWidth = view.getWidth();
        Drawable drawable = ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.s2_o_menu_detail_item_get_drawable_02f5);
        if (drawable != null) {
            availableWidth -= drawable.getIntrinsicWidth();
        }
        if (maxLines != 1) {
            availableWidth -= ((int) view.getTextSize() / 3) * (maxLines - 1);
        }
        return TextUtils.ellipsize(originalText, paint, availableWidth * maxLines, TextUtils.TruncateAt.END).toString();
    }


    public static class ItemHolder extends NorviTixRecyclerViewHolder {


        public final TextView mTitle;
        public final TextView mContent;
        public final TextView mPrice;
        public final NetworkImageView mDoorImg;
        public final View mDivider;
        private final View mSpace;
        private final NumberPicker mNumberPicker;

        /**
         * Every id looked up here must exist in the row layout. This class passes a null listener,
         * so both click handlers do nothing.
         */
        public ItemHolder(View view, TakeAwayViewItem.TakeAwayViewOnClickListener listener) {
            super(view);
            mSpace = view.findViewById(R.id.space_0ad3);
            mDivider = view.findViewById(R.id.divider_0394);
            mTitle = (TextView) view.findViewById(R.id.title);
            mContent = (TextView) view.findViewById(R.id.content_view);
            mPrice = (TextView) view.findViewById(R.id.price_08f4);
            mDoorImg = (NetworkImageView) view.findViewById(R.id.door_img_03a2);
            mDoorImg.setOnClickListener(v -> dispatchDoorImgClick(listener, v));
            view.setOnClickListener(v -> dispatchItemClick(listener, v));
            mNumberPicker = (NumberPicker) view.findViewById(R.id.number_picker_07a4);
            // The picker's background and button drawables are set once, when the holder is
            // created, not on each bind.
            mNumberPicker.setBg(view.getResources().getDrawable(R.drawable.s2_o_menu_detail_item_get_drawable_08a1));
            mNumberPicker.setAddDrawable(view.getResources().getDrawable(R.drawable.s2_o_menu_detail_item_get_drawable_069d));
            mNumberPicker.setSubDrawable(view.getResources().getDrawable(R.drawable.s2_o_menu_detail_item_get_drawable_06a5));
        }

        private static void handleDoorImgClick(TakeAwayViewItem.TakeAwayViewOnClickListener listener, View doorImgView) {
            if (listener != null) {
                listener.onDoorImgClick(doorImgView);
            }
        }

        private static void handleItemClick(TakeAwayViewItem.TakeAwayViewOnClickListener listener, View itemView) {
            if (listener != null) {
                listener.onItemClick(itemView);
            }
        }

        /**
         * Public static entry point for the row's click lambda; it forwards to handleItemClick.
         */
        public static void dispatchItemClick(TakeAwayViewItem.TakeAwayViewOnClickListener listener, View itemView) {
            handleItemClick(listener, itemView);
        }

        public static void dispatchDoorImgClick(TakeAwayViewItem.TakeAwayViewOnClickListener listener, View doorImgView) {
            handleDoorImgClick(listener, doorImgView);
        }
    }

}
