/*
 * Binds one combo entry of a recycler list. The item holds the combo's name, description, prices,
 * availability, subtitle, theme and edit listener, and on bind writes them into a
 * ComboHeaderViewHolder that looks up its views once. onCreateViewHolder goes through
 * newViewHolder, and onBindViewHolder casts the holder and passes it to bindHolder, which sets
 * visibility, text and color in a fixed order. The private helpers and timeText read the inherited
 * viewHolder rather than the holder argument, so they rely on it being the ComboHeaderViewHolder
 * being bound. Opening hours come from the current day in availableTime, and prices are formatted
 * with the region id from the application's settings.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.network.models.AvailableTimeInfoModel;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayTheme;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;

/**
 * Combo Header Item
 *
 */
public class ComboHeaderItem extends NorviTixRecyclerViewItem {


    /**
     * Threshold for the price: only a price strictly above zero is shown.
     */
    private static final double NOT_DIFFERENT = 0.0;
    private double price;
    private double originalPrice;
    private String descriptionText;
    private AvailableTimeInfoModel availableTime;
    private String name;
    private int spanResId;
    private boolean highlighted;
    private String subtitle;
    private TakeAwayTheme theme;
    private View.OnClickListener clickListener;
    private boolean hasModifier;

    /**
     * Stores every argument as given. descriptionText must not be null because bindHolder calls
     * isEmpty on it, and name must not be null when spanResId is nonzero, because its length is
     * read.
     */
    public ComboHeaderItem(String descriptionText, double price, double originalPrice, AvailableTimeInfoModel availableTime, String name, int spanResId, boolean highlighted, String subtitle, TakeAwayTheme theme, View.OnClickListener clickListener, boolean hasModifier) {
        this.price = price;
        this.originalPrice = originalPrice;
        this.descriptionText = descriptionText;
        this.availableTime = availableTime;
        this.name = name;
        this.spanResId = spanResId;
        this.highlighted = highlighted;
        this.subtitle = subtitle;
        this.theme = theme;
        this.clickListener = clickListener;
        this.hasModifier = hasModifier;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        bindHolder((ComboHeaderViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newViewHolder(view);
    }

    /**
     * Protected so a subclass can supply another holder, but it must still be a
     * ComboHeaderViewHolder, since onBindViewHolder casts to that type.
     */
    protected ComboHeaderViewHolder newViewHolder(final View view) {
        return new ComboHeaderViewHolder(view);
    }

    protected void bindHolder(final ComboHeaderViewHolder holder) {
        // An empty description hides the view, and the text is set either way.
        if (descriptionText.isEmpty()) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.descriptionView.setVisibility(View.VISIBLE);
        }
        holder.descriptionView.setText(descriptionText);


        // There are three cases. A price of 0 or below hides both price views. Price 8.5 with
        // originalPrice 10 shows both, the current price in the theme color and the original price
        // crossed out. Price 8.5 with originalPrice 8.5 or 0 shows only the price, in the plain
        // color.
        if (Double.compare(price, NOT_DIFFERENT) > 0) {
            holder.priceView.setVisibility(View.VISIBLE);
            if (Double.compare(originalPrice, price) > 0) {
                // theme is used here without a null check, so a discounted combo needs a theme.
                holder.priceView.setTextColor(holder.itemView.getResources().getColor(theme.getColor()));
                // The region id is read from the application singleton's settings. It is passed to
                // FormatUtils.dispatch with the context and the price narrowed to float, and the
                // result is cast to String.
                int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
                holder.priceView.setText((String) FormatUtils.dispatch(new Object[]{holder.itemView.getContext(), Float.valueOf((float) price), Integer.valueOf(regionId)}, -43886143, 43886143, regionId));
                int originalRegionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
                holder.originalPriceView.setText((String) FormatUtils.dispatch(new Object[]{holder.itemView.getContext(), Float.valueOf((float) originalPrice), Integer.valueOf(originalRegionId)}, -43886143, 43886143, originalRegionId));
                // The strike-through on this view is set once, in the holder constructor.
                holder.originalPriceView.setVisibility(View.VISIBLE);
            } else {
                holder.priceView.setTextColor(holder.itemView.getResources().getColor(com.norvitix.mpsdk.R.color.br));
                int regionId = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getSettings().getRegionId();
                holder.priceView.setText((String) FormatUtils.dispatch(new Object[]{holder.itemView.getContext(), Float.valueOf((float) price), Integer.valueOf(regionId)}, -43886143, 43886143, regionId));
                holder.originalPriceView.setVisibility(View.GONE);
            }
        } else {
            holder.priceView.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
        }
        holder.timeView.setText(timeText());

        if (spanResId != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(name);
            // The '@' is a one-character placeholder that the image span covers. For the name "Set
            // A" the builder has length 6 and the span runs from 5 to 6, so the icon appears right
            // after the name.
            builder.append("@");
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text later inserted at either edge outside the
            // icon span.
            builder.setSpan(new MatchCenteredImageSpan(holder.itemView.getContext(), spanResId), name.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.nameView.setText(builder);
        } else {
            holder.nameView.setText(name);
        }

        // This runs after the price color is set above, so its color replaces the theme or plain
        // price color. When highlighted is false, nameView's color is left as it is.
        if (highlighted){
            highlightPrices();
        }

        // Any non-null subtitle, even an empty one, shows the sold-out row.
        if (subtitle != null) {
            showSubtitle();
        } else {
            holder.soldOutLayout.setVisibility(View.GONE);
        }

        // The edit view is shown, wired to clickListener and themed only when hasModifier is set.
        if (hasModifier)
        {
            showEditDetail();
        } else {
            holder.editDetailView.setVisibility(View.GONE);
        }
    }

    private void showEditDetail() {
        ((ComboHeaderViewHolder) viewHolder).editDetailView.setVisibility(View.VISIBLE);
        ((ComboHeaderViewHolder) viewHolder).editDetailView.setOnClickListener(clickListener);
        // Without a theme the view keeps its layout color and background. Dinein gets one stroke
        // selector and every other theme gets the other.
        if (theme != null) {
            ((ComboHeaderViewHolder) viewHolder).editDetailView.setTextColor(ContextCompat.getColor(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), theme.getColor()));
            ((ComboHeaderViewHolder) viewHolder).editDetailView.setBackground(theme == TakeAwayTheme.Dinein ? ContextCompat.getDrawable(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), com.norvitix.android.R.drawable.selector_stroke_o_w) : ContextCompat.getDrawable(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), com.norvitix.android.R.drawable.selector_stroke_or_w));
        }
    }

    private void showSubtitle() {
        ((ComboHeaderViewHolder) viewHolder).soldOutLayout.setVisibility(View.VISIBLE);
        ((ComboHeaderViewHolder) viewHolder).soldOutView.setText(subtitle);
    }

    private void highlightPrices(){
        ((ComboHeaderViewHolder) viewHolder).nameView.setTextColor(ContextCompat.getColor(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), com.norvitix.mpsdk.R.color.dgy));
        ((ComboHeaderViewHolder) viewHolder).priceView.setTextColor(ContextCompat.getColor(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), com.norvitix.mpsdk.R.color.dgy));
    }

    /**
     * Only the first non-null day marked isCurrent is scanned, and the loop breaks after it, so
     * later days are ignored. The first time entry without a title is returned alone, and any
     * titled entries before it are dropped. Otherwise, titled entries are joined with ", ". A
     * non-null availableTime must have non-null days, because the loop iterates over them.
     */
    private String timeText() {
        StringBuilder builder = new StringBuilder();
        if (null != availableTime) {
            for (AvailableTimeInfoModel.DayModel day : availableTime.days) {
                if (null != day && day.isCurrent) {
                    if (null != day.times) {
                        for (AvailableTimeInfoModel.TimeModel time : day.times) {
                            if (null != time) {
                                if (null != time.timeDisplayString) {
                                    if (!time.hasTitle) {
                                        return time.timeDisplayString;
                                    } else {
                                        builder.append(time.timeDisplayString);
                                        builder.append(", ");
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }

        // Titled entries A and B give the builder "A, B, ". The last two characters are cut, so
        // the result is the emenu_item_provide_time text, a space and "A, B".
        if (builder.length() > 0) {
            String timeStr = ((ComboHeaderViewHolder) viewHolder).itemView.getContext().getString(com.daltelor.R.string.emenu_item_provide_time);
            return new StringBuilder().append(timeStr).append(" ").append(builder.substring(0, builder.length() - 2)).toString();
        }
        // Reached when availableTime is null, no day is current, or the current day has no usable
        // times.
        return ((ComboHeaderViewHolder) viewHolder).itemView.getContext().getString(com.daltelor.R.string.emenu_category_unavailable_today);
    }

    /**
     * This is called outside bind. It picks one of two color resources for the description and
     * dereferences viewHolder, so a holder must already be set.
     */
    public void setDescriptionHighlight(boolean highlight) {
        ((ComboHeaderViewHolder) viewHolder).descriptionView.setTextColor(ContextCompat.getColor(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), highlight ? com.norvitix.mpsdk.R.color.o : com.norvitix.mpsdk.R.color.dgy));
    }

    @Override
    public int getLayoutId() {
        // Every id the holder looks up must exist in this layout, because each lookup is cast and
        // used without a null check.
        return com.norvitix.android.R.layout.emenu_combo_header_view;
    }

    public static class ComboHeaderViewHolder extends NorviTixRecyclerViewHolder {
        public TextView descriptionView;
        public TextView timeView;
        public TextView priceView;
        public TextView originalPriceView;
        public TextView nameView;
        public View separatorLine;

        RelativeLayout soldOutLayout;
        TextView soldOutView;
        TextView editDetailView;

        public ComboHeaderViewHolder(View itemView) {
            super(itemView);
            descriptionView = (TextView) itemView.findViewById(com.norvitix.android.R.id.item_description);
            timeView = (TextView) itemView.findViewById(com.norvitix.android.R.id.item_time);
            priceView = (TextView) itemView.findViewById(com.norvitix.android.R.id.price);
            originalPriceView = (TextView) itemView.findViewById(com.norvitix.android.R.id.original_price);
            nameView = (TextView) itemView.findViewById(com.norvitix.android.R.id.item_name);
            separatorLine = itemView.findViewById(com.norvitix.android.R.id.separate_line);
            soldOutLayout = (RelativeLayout) itemView.findViewById(com.norvitix.android.R.id.sold_out_layout);
            soldOutView = (TextView) itemView.findViewById(com.norvitix.android.R.id.item_sold_out);
            editDetailView = (TextView) itemView.findViewById(com.norvitix.android.R.id.tvEditModifierDetail);

            // OR-ing the strike-through flag into the paint's existing flags keeps the other
            // flags, so the original price always draws crossed out.
            originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
