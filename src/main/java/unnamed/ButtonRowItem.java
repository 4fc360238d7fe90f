/*
 * Describes one recycler row with an optional title, an icon taken from a resource or a URL, HTML
 * text, an optional button, a bottom divider and a singleItem view. The constructors only store
 * values. onCreateViewHolder builds a RowHolder through createHolder, and onBindViewHolder casts
 * it back so bindHolder can copy every field onto its views. A zero colour or a null drawable
 * leaves the layout's own styling in place. The click listener goes on the whole item view at each
 * bind, and RowHolder drops it when the view is recycled.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

public class ButtonRowItem extends NorviTixRecyclerViewItem {

    private String title;
    /**
     * Drawable resource used only when iconUrl is empty; the URL-based constructors set it to -1.
     */
    private int iconRes;
    private String iconUrl;
    /**
     * Parsed with Html.fromHtml on every bind, so tags such as <b> render, and a literal < or &
     * must be escaped.
     */
    private String text;
    private boolean hideBottomLine;
    private String buttonText;
    private View.OnClickListener clickListener;
    private Drawable buttonBackground;
    private Drawable bgDrawable;
    /**
     * Set only by the nine-argument constructor; when true, the singleItem view is shown.
     */
    private boolean showSingleItem = false;
    /**
     * Colour for the button's text, not for the row text. 0 means the layout's colour is kept, so
     * fully transparent black cannot be requested.
     */
    private int textColor = 0;
    /**
     * Row background colour, applied after bgDrawable. 0 means unset. Only the colour-based
     * constructor sets it, and that constructor leaves bgDrawable null.
     */
    private int bgColor = 0;
    private int buttonBgColor;

    public ButtonRowItem(int iconRes, String text, View.OnClickListener listener, String buttonText) {
        this(null, iconRes, text, false, null, listener, buttonText);
    }

    /**
     * Every other constructor chains here. A null title hides the title view, and a null
     * buttonBackground keeps the layout's button background.
     */
    public ButtonRowItem(String title, int iconRes, String text,
                         boolean hideBottomLine, Drawable buttonBackground,
                         View.OnClickListener clickListener, String buttonText) {
        this.title = title;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
        this.text = text;
        this.hideBottomLine = hideBottomLine;
        this.buttonBackground = buttonBackground;
        this.clickListener = clickListener;
    }

    public ButtonRowItem(int iconRes, String text, boolean hideBottomLine, View.OnClickListener listener, String buttonText) {
        this(null, iconRes, text, hideBottomLine, null, listener, buttonText);
    }

    public ButtonRowItem(int iconRes, String text, boolean hideBottomLine, Drawable buttonBackground, View.OnClickListener listener, String buttonText) {
        this(null, iconRes, text, hideBottomLine, buttonBackground, listener, buttonText);
    }

    public ButtonRowItem(int iconRes, String text, boolean hideBottomLine, Drawable bgDrawable, Drawable buttonBackground, int textColor, View.OnClickListener listener, String buttonText) {
        this(null, iconRes, text, hideBottomLine, buttonBackground, listener, buttonText);
        this.bgDrawable = bgDrawable;
        this.textColor = textColor;
    }

    public ButtonRowItem(String iconUrl, String text, boolean hideBottomLine, Drawable bgDrawable, Drawable buttonBackground, int textColor, View.OnClickListener listener, String buttonText) {
        this(null, -1, text, hideBottomLine, buttonBackground, listener, buttonText);
        this.iconUrl = iconUrl;
        this.bgDrawable = bgDrawable;
        this.textColor = textColor;
    }

    public ButtonRowItem(String iconUrl, String text, boolean hideBottomLine, int bgColor, int buttonBgColor, int textColor, View.OnClickListener listener, String buttonText) {
        this(null, -1, text, hideBottomLine, null, listener, buttonText);
        this.iconUrl = iconUrl;
        this.bgDrawable = null;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.buttonBgColor = buttonBgColor;
    }

    /**
     * hideBottomLine is overwritten with true after chaining, so rows built this way never show
     * the bottom line, whatever the argument says.
     */
    public ButtonRowItem(int iconRes, String text, boolean showSingleItem, boolean hideBottomLine, Drawable bgDrawable, Drawable buttonBackground, int textColor, View.OnClickListener listener, String buttonText) {
        this(null, iconRes, text, hideBottomLine, buttonBackground,  listener, buttonText);
        this.bgDrawable = bgDrawable;
        this.textColor = textColor;
        this.hideBottomLine = true;
        this.showSingleItem = showSingleItem;
    }

    public ButtonRowItem(String title, int iconRes, String text, View.OnClickListener listener, String buttonText) {
        this(title, iconRes, text, false, null, listener, buttonText);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    /**
     * Subclasses can override this to return a RowHolder subclass with more views;
     * onBindViewHolder casts to RowHolder, so whatever is returned must be one.
     */
    protected RowHolder createHolder(View view) {
        return new RowHolder(view);
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        RowHolder rowHolder = (RowHolder) holder;
        bindHolder(rowHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_common_button_row;
    }

    protected void bindHolder(RowHolder holder) {
        // Only null hides the title; an empty string keeps the view visible with no text.
        if (title != null) {
            holder.titleView.setText(title);
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(iconUrl)) {
            holder.iconView.loadImageUrl(iconUrl);
        } else {
            holder.iconView.setImageResource(iconRes);
        }

        holder.textView.setText(Html.fromHtml(text));

        // Visibility is set in both branches because holders are reused and would otherwise keep
        // the previous row's state.
        if (hideBottomLine) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        if (showSingleItem) {
            holder.singleItem.setVisibility(View.VISIBLE);
        } else {
            holder.singleItem.setVisibility(View.GONE);
        }

        // swallow clicks on the row's root layout
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The next four steps act only on set values; an unset value leaves whatever the view
        // already has, including what an earlier bind gave a reused holder.
        if (buttonBackground != null) {
            holder.buttonView.setBackgroundDrawable(buttonBackground);
        }

        if (bgDrawable != null) {
            holder.bgLayout.setBackgroundDrawable(bgDrawable);
        }

        if (bgColor != 0) {
            holder.bgLayout.setBackgroundColor(bgColor);
        }

        if (buttonBgColor != 0) {
            holder.buttonView.setBackgroundColor(buttonBgColor);
        }

        if (textColor != 0) {
            holder.buttonView.setTextColor(textColor);
        }

        if (!StringUtils.isEmpty(buttonText)) {
            holder.buttonView.setText(buttonText);
            holder.buttonView.setVisibility(View.VISIBLE);
        } else {
            holder.buttonView.setVisibility(View.GONE);
        }

        // Assigned on every bind, even when null, so a reused view never keeps another row's
        // listener.
        holder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Looks up its views once, when created. Each cast needs the layout to use that view type for
     * the id, and a missing id leaves a null field for bindHolder to fail on.
     */
    public static class RowHolder extends NorviTixRecyclerViewHolder {
        public TextView titleView;
        public NetworkImageView iconView;
        public TextView textView;
        public LinearLayout bottomLine;
        public TextView buttonView;
        public LinearLayout layoutRoot;
        public LinearLayout bgLayout;
        public View singleItem;

        public RowHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(com.lihang.R.id.title);
            iconView = (NetworkImageView) itemView.findViewById(com.lihang.R.id.icon);
            textView = (TextView) itemView.findViewById(com.lihang.R.id.text);
            bottomLine = (LinearLayout) itemView.findViewById(R.id.bottomLine);
            layoutRoot = (LinearLayout) itemView.findViewById(R.id.layoutroot);
            buttonView = (TextView) itemView.findViewById(com.facebook.R.id.button);
            bgLayout = (LinearLayout) itemView.findViewById(R.id.bg);
            singleItem = itemView.findViewById(R.id.single_item);
        }

        @Override
        public void onViewRecycled() {
            // Cleared before the base class handles recycling, so the idle view holds no reference
            // to the last item's listener.
            itemView.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
