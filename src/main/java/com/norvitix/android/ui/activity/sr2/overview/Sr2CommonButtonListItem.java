/*
 * Describes one row of a recycler list that shows an optional title, an icon, HTML-formatted text
 * and an optional button, using the item_sr2_common_button_list layout. Every constructor funnels
 * into the seven-argument one, and some then assign background, color or single-item fields
 * afterwards. onCreateViewHolder looks up the row's views once per inflated layout.
 * onBindViewHolder copies the item's fields onto those views each time the row is shown, and the
 * holder drops the row's click listener when it is recycled.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.StringUtils;

public class Sr2CommonButtonListItem extends NorviTixRecyclerViewItem<Sr2CommonButtonListItem.ViewHolder> {

    /**
     * Background and button drawables are applied only when non-null; a null leaves whatever the
     * view already has.
     */
    private Drawable bgDrawable;
    private Drawable buttonDrawable;
    /**
     * Remote image address; when it is non-empty it is loaded instead of resID.
     */
    private String icon;
    private String title;
    private String text;
    private String btnText;
    /**
     * Drawable resource shown in the icon view when icon is empty; the constructors that take an
     * icon string pass -1 here.
     */
    private int resID;
    /**
     * 0 means not set: onBindViewHolder paints the button with this color only when it is
     * non-zero.
     */
    private int buttonColor;
    /**
     * true hides the bottom divider line, false shows it.
     */
    private boolean isBottomItem = false;
    /**
     * true shows the single_item view, false hides it.
     */
    private boolean isSingleItem = false;
    /**
     * Applied to the button label, not to the main text; 0 keeps the layout's color.
     */
    private int textColor = 0;
    /**
     * Painted over the background view only when non-zero.
     */
    private int bgColor = 0;
    /**
     * Attached to the whole row view (itemView) at bind time.
     */
    private View.OnClickListener mViewOnClickListener = null;


    /**
     * Plain row with no title and no custom drawables; the divider line is shown.
     */
    public Sr2CommonButtonListItem(int resID, String text, View.OnClickListener listener, String btnText) {
        this(null, resID, text, false, null, listener, btnText);
    }

    public Sr2CommonButtonListItem(int resID, String text, boolean isBottomItem, View.OnClickListener listener, String btnText) {
        this(null, resID, text, isBottomItem, null, listener, btnText);
    }

    public Sr2CommonButtonListItem(int resID, String text, boolean isBottomItem, Drawable buttonDrawable, View.OnClickListener listener, String btnText) {
        this(null, resID, text, isBottomItem, buttonDrawable, listener, btnText);
    }

    /**
     * Adds a background drawable and a button text color on top of the base fields.
     */
    public Sr2CommonButtonListItem(int resID, String text, boolean isBottomItem, Drawable bgDrawable, Drawable buttonDrawable, int textColor, View.OnClickListener listener, String btnText) {
        this(null, resID, text, isBottomItem, buttonDrawable, listener, btnText);
        this.bgDrawable = bgDrawable;
        this.textColor = textColor;
    }

    /**
     * Loads the icon from the given address, with resID set to -1.
     */
    public Sr2CommonButtonListItem(String icon, String text, boolean isBottomItem, Drawable bgDrawable, Drawable buttonDrawable, int textColor, View.OnClickListener listener, String btnText) {
        this(null, -1, text, isBottomItem, buttonDrawable, listener, btnText);
        this.icon = icon;
        this.bgDrawable = bgDrawable;
        this.textColor = textColor;
    }

    /**
     * Color variant: bgColor and buttonColor are painted as plain colors and bgDrawable stays
     * null, so no background drawable is applied at bind time.
     */
    public Sr2CommonButtonListItem(String icon, String text, boolean isBottomItem, int bgColor, int buttonColor, int textColor, View.OnClickListener listener, String btnText) {
        this(null, -1, text, isBottomItem, null, listener, btnText);
        this.icon = icon;
        this.bgDrawable = null;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.buttonColor = buttonColor;
    }

    /**
     * Also marks the row as a single item, which makes the single_item view visible.
     */
    public Sr2CommonButtonListItem(int resID, String text, boolean isSingleItem, boolean isBottomItem, Drawable bgDrawable, Drawable buttonDrawable, int textColor, View.OnClickListener listener, String btnText) {
        this(null, resID, text, isBottomItem, buttonDrawable, listener, btnText);
        this.bgDrawable = bgDrawable;
        this.textColor = textColor;
        this.isBottomItem = true;
        this.isSingleItem = isSingleItem;
    }

    /**
     * Adds a title shown above the row.
     */
    public Sr2CommonButtonListItem(String title, int resID, String text, View.OnClickListener listener, String btnText) {
        this(title, resID, text, false, null, listener, btnText);
    }

    /**
     * Base constructor that every other constructor calls; fields it does not set keep their
     * defaults (0, false or null) unless the calling constructor assigns them.
     */
    public Sr2CommonButtonListItem(String title, int resID, String text, boolean isBottomItem, Drawable buttonDrawable, View.OnClickListener listener, String btnText) {
        this.title = title;
        this.btnText = btnText;
        this.resID = resID;
        this.text = text;
        this.isBottomItem = isBottomItem;
        this.buttonDrawable = buttonDrawable;
        this.mViewOnClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_common_button_list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new Sr2CommonButtonListItem.ViewHolder(view);
    }

    /**
     * Each visibility is set in both branches because the holder may have shown a different item
     * before.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        if (title != null) {
            holder.mTitle.setText(title);
            holder.mTitle.setVisibility(View.VISIBLE);
        } else {
            holder.mTitle.setVisibility(View.GONE);
        }
        // A non-empty icon address takes priority over resID.
        if (!StringUtils.isEmpty(icon)) {
            holder.mIcon.loadImageUrl(icon);
        } else {
            holder.mIcon.setImageResource(resID);
        }
        // text is parsed as HTML, so markup such as <b> renders as formatting.
        holder.mText.setText(Html.fromHtml(text));

        if (isBottomItem) {
            holder.mBottomLine.setVisibility(View.GONE);
        } else {
            holder.mBottomLine.setVisibility(View.VISIBLE);
        }

        if (isSingleItem) {
            holder.mSingleItem.setVisibility(View.VISIBLE);
        } else {
            holder.mSingleItem.setVisibility(View.GONE);
        }

        // Consumes clicks on the root layout without acting on them
        holder.mLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Drawables are applied before plain colors, so when a bgDrawable and a non-zero bgColor
        // are both present the color replaces the drawable; the same holds for the button.
        if (buttonDrawable != null) {
            holder.mButton.setBackgroundDrawable(buttonDrawable);
        }

        if (bgDrawable != null) {
            holder.mBg.setBackgroundDrawable(bgDrawable);
        }

        if (bgColor != 0) {
            holder.mBg.setBackgroundColor(bgColor);
        }

        if (buttonColor != 0) {
            holder.mButton.setBackgroundColor(buttonColor);
        }

        if (textColor != 0) {
            holder.mButton.setTextColor(textColor);
        }

        // An empty or null btnText hides the button entirely.
        if (!StringUtils.isEmpty(btnText)) {
            holder.mButton.setText(btnText);
            holder.mButton.setVisibility(View.VISIBLE);
        } else {
            holder.mButton.setVisibility(View.GONE);
        }

        // Row taps go to the item's listener; a null listener removes any listener left from an
        // earlier bind.
        holder.itemView.setOnClickListener(mViewOnClickListener);
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat the
     * lookups.
     */
    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView mTitle;
        public NetworkImageView mIcon;
        public TextView mText;
        public LinearLayout mLayoutRoot;
        public TextView mButton;
        public LinearLayout mBottomLine;
        public LinearLayout mBg;
        public View mSingleItem;

        public ViewHolder(View view) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.title);
            mIcon = (NetworkImageView) view.findViewById(R.id.icon);
            mText = (TextView) view.findViewById(R.id.text);
            mBottomLine = (LinearLayout) view.findViewById(R.id.bottom_line);
            mLayoutRoot = (LinearLayout) view.findViewById(R.id.layout_root_0651);
            mButton = (TextView) view.findViewById(R.id.button);
            mBg = (LinearLayout) view.findViewById(R.id.bg_0123);
            mSingleItem = view.findViewById(R.id.single_item_0abb);
        }

        /**
         * Clears the row listener so a recycled view does not call back into the item it showed
         * before.
         */
        @Override
        public void onViewRecycled() {
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
