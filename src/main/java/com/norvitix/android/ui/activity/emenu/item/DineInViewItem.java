/*
 * Binds one dish row of a menu. It wraps an Item<MenuItemModel> whose parent holds the sibling
 * dishes, and onBindViewHolder fills the title, description, price, photo and divider of a
 * DineInViewHolder. Sibling lookups hide the divider on the last child and indent photo-less rows
 * when any sibling has a photo, so the text lines up. Recommended dishes get a name truncated to
 * fit, followed by an inline icon. Clicks on the photo or on the row go to the
 * DineInViewOnClickListener given at construction.
 */
package com.norvitix.android.ui.activity.emenu.item;

import androidx.core.content.ContextCompat;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.MenuCateGoryModel.MenuItemModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.FormatUtils;
import unnamed.StringUtils;

public final class DineInViewItem extends NorviTixRecyclerViewItem<DineInViewItem.DineInViewHolder> {
    private final Item<MenuItemModel> mItem;
    /**
     * Currency-style prefix for the price; when it is null, the price text is set to null.
     */
    private final String mSign;
    private final DineInViewOnClickListener mListener;

    public DineInViewItem(final Item<MenuItemModel> item,
                          final DineInViewOnClickListener listener,
                          final String sign) {
        mItem = item;
        mListener = listener;
        mSign = sign;
    }

    public Item<MenuItemModel> getItem() {
        return mItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dine_in_view;
    }

    @Override
    protected DineInViewHolder onCreateViewHolder(final View rootView) {
        return new DineInViewHolder(rootView, mListener);
    }

    /**
     * Scans every child of the parent and returns true if any has photo urls. It is only called
     * when this item has none, so a true result always comes from a sibling. The parent must be a
     * container, because a leaf parent throws on getChildCount.
     */
    private boolean brotherHasPhoto(final Item<MenuItemModel> item) {
        final Item<MenuItemModel> parent = item.getParent();
        for (int i = 0, n = parent.getChildCount(); i < n; i++) {
            Item<MenuItemModel> child = parent.getChildAt(i);
            if (child != null && child.getModel().photo != null && child.getModel().photo.urls != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares mItem, not the argument, by reference with the parent's last child.
     */
    private boolean isLastChild(final Item<MenuItemModel> item) {
        final Item<MenuItemModel> parent = item.getParent();
        return parent.getChildAt(parent.getChildCount() - 1) == this.mItem;
    }

    /**
     * Sets or clears only the strike-through bit and keeps the other paint flags.
     */
    private void setStrikeText(TextView txv, boolean isStrike) {
        int flag = txv.getPaint().getFlags();
        txv.getPaint().setFlags(isStrike ? (flag | Paint.STRIKE_THRU_TEXT_FLAG) : (flag & ~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    @Override
    protected void onBindViewHolder(DineInViewHolder holder) {
        final MenuItemModel model = this.mItem.getModel();
        // The row view carries the item id and a has-photo flag as tags, which the listener
        // callbacks can read from the View they receive.
        holder.itemView.setTag(R.id.id, model.itemId);
        holder.itemView.setTag(R.id.door_img, model.photo != null && model.photo.urls != null);
        holder.mDivider.setVisibility(isLastChild(mItem) ? View.INVISIBLE : View.VISIBLE);
        // Every status other than 10 counts as available; availability picks the photo overlay,
        // the text colors and the recommended icon.
        final boolean isAvailable = model.status != 10;
        // Cleared first so a recycled holder does not keep the previous dish's full-size url when
        // this dish has no photo.
        holder.mDoorImg.setTag(R.id.photo_urls, null);

        if (model.photo != null && model.photo.urls != null) {
            holder.mDoorImg.setTag(R.id.photo_urls, model.photo.urls.full);
            holder.mDoorImg.load(model.photo.urls, NetworkImageView.ORImageType.EMenu_SR1_Photo);
            holder.mDoorImg.setVisibility(View.VISIBLE);
            holder.container.setPadding(0, 0, 0, 0);
            if (isAvailable) {
                holder.mDoorImg.getHierarchy().setOverlayImage(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.dine_in_view_item_get_drawable));
            } else {
                holder.mDoorImg.getHierarchy().setOverlayImage(null);
            }
        } else {
            holder.mDoorImg.setVisibility(View.GONE);
            // A row without a photo gets 76 dp of left padding only when a sibling shows a photo,
            // so its text lines up with theirs; otherwise the padding is reset to 0.
            if (brotherHasPhoto(mItem)) {
                holder.container.setPadding(CommonUtils.dpToPx(holder.itemView.getContext(), 76), 0, 0, 0);
            } else {
                holder.container.setPadding(0, 0, 0, 0);
            }
        }

        holder.mTitle.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                isAvailable ? R.color.combo_sticky_headers_adapter_color_00bd : R.color.newsfeed_like_string_delegate_color));

        if (!StringUtils.isEmpty(model.desc)) {
            holder.mContent.setVisibility(View.VISIBLE);
            holder.mContent.setText(model.desc);
        } else {
            holder.mContent.setVisibility(View.GONE);
        }
        holder.mPrice.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                isAvailable ? R.color.combo_sticky_headers_adapter_color_00bd : R.color.newsfeed_like_string_delegate_color));
        // The price is set before the title because measureEllipsizedText measures the width of
        // the price text already in the view.
        holder.mPrice.setText(model.price != null && mSign != null ? mSign + FormatUtils.formatDecimalAuto(model.price.dineIn) : null);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        // For a recommended dish, the name is ellipsized to leave room for the icon, and an empty
        // name yields only the icon.
        if (model.isRecommended) {
            stringBuilder.append(StringUtils.isEmpty(model.name) ? "" : measureEllipsizedText(holder.mTitle, model.name));
            updateRecommendedItemTitle(stringBuilder, isAvailable);
        } else {
            stringBuilder.append(model.name);
            holder.mTitle.setText(stringBuilder);
        }
    }


    /**
     * Appends "@" and spans exactly that last character with the icon; the icon drawable depends
     * on availability.
     */
    private void updateRecommendedItemTitle(SpannableStringBuilder stringBuilder, boolean isAvailable) {
        // "@" is a placeholder character that the recommended icon span is drawn over
        stringBuilder.append("@");
        stringBuilder.setSpan(new MatchCenteredImageSpan(viewHolder.itemView.getContext(),
                        isAvailable ? R.drawable.match_centered_image_span_icon_02f4 : R.drawable.s2_o_menu_detail_item_get_drawable_02f5),
                stringBuilder.length() - 1,
                stringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.mTitle.setText(stringBuilder);
    }

    /**
     * The allowed width per line is the screen width minus 116 dp (38+40+38), minus the price text
     * width, minus the 02f5 icon's intrinsic width, minus textSize/3 for each extra line. For
     * example, a 1080 px screen at density 3 loses 348 px; with a 120 px price, a 48 px icon,
     * textSize 42 and maxLines 2, it also loses 14 px, leaving 550 px per line.
     */
    private String measureEllipsizedText(TextView textView, String inputText) {

        if (StringUtils.isEmpty(inputText)) {
            return null;
        }

        TextPaint textPaint = textView.getPaint();
        int maxLines = textView.getMaxLines();
        // width left per line beside the paddings, the price text and the recommended icon
        int allowedWidth = (int) (CommonUtils.getScreenWidth(viewHolder.itemView.getContext())
                - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38 + 40 + 38, viewHolder.itemView.getResources().getDisplayMetrics())
                - viewHolder.mPrice.getPaint().measureText(viewHolder.mPrice.getText().toString()))
                - ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.s2_o_menu_detail_item_get_drawable_02f5).getIntrinsicWidth()
                - (int) textView.getTextSize() / 3 * (maxLines - 1);

        // The lines are treated as one long line of allowedWidth × maxLines (1100 px in the
        // example), so wrapping is only approximated.
        CharSequence charSequence = TextUtils.ellipsize(inputText, textPaint, allowedWidth * maxLines, TextUtils.TruncateAt.END);
        return charSequence.toString();
    }

    public static class DineInViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView mTitle;
        public final TextView mContent;
        public final TextView mPrice;
        public final NetworkImageView mDoorImg;
        public final View mDivider;
        public final RelativeLayout container;

        /**
         * Both listeners are attached once, when the holder is created, and are null-checked on
         * every click.
         */
        DineInViewHolder(final View view, final DineInViewOnClickListener listener) {
            super(view);
            mDivider = view.findViewById(R.id.divider);
            mTitle = view.findViewById(R.id.title);
            mContent = view.findViewById(R.id.content);
            mPrice = view.findViewById(R.id.price);
            mDoorImg = view.findViewById(R.id.door_img);
            mDoorImg.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDoorImgClick(view);
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view);
                    }
                }
            });
            container = view.findViewById(R.id.content_container);
        }
    }

    /**
     * Callbacks for a tap on the dish photo and a tap anywhere else on the row; each receives the
     * clicked view.
     */
    public interface DineInViewOnClickListener {
        void onDoorImgClick(View view);

        void onItemClick(View view);
    }
}
