/*
 * Binds a combo header row in a recycler list. The constructor stores the description, price,
 * availability schedule, name, optional icon, sold-out flag and unavailable text. onBindViewHolder
 * pushes these values into a ComboHeaderViewHolder, which caches its child views and the layout's
 * original title and price colors. Binding decides whether the description and price are visible,
 * builds the title with an optional inline icon, picks the text colors and fills the unavailable
 * banner. The private helpers and setDescColor read the inherited viewHolder field rather than the
 * holder parameter, so they rely on that field pointing at the holder being bound.
 */
package com.norvitix.android.ui.activity.emenu.item;

import androidx.core.content.ContextCompat;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.AvailableTimeInfoModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;

import unnamed.StringUtils;

public class ComboHeaderViewItem extends NorviTixRecyclerViewItem<ComboHeaderViewItem.ComboHeaderViewHolder> {
    private String mPrice;
    private String mDescription;
    private AvailableTimeInfoModel mTimeInfoModel;
    private String mName;
    /**
     * Drawable resource id drawn after the name; 0 means the title is the plain name with no icon.
     */
    private int mDrawable;
    private boolean mIsSoldOut;
    /**
     * When non-null, binding shows the sold-out layout with this text; when null, binding leaves
     * that layout untouched.
     */
    private String unavailableText;

    public ComboHeaderViewItem(String description, String price, AvailableTimeInfoModel timeInfoModel, String name,
                               int drawable, boolean isSoldout, String unavailableText) {
        mPrice = price;
        mDescription = description;
        mTimeInfoModel = timeInfoModel;
        mName = name;
        mDrawable = drawable;
        mIsSoldOut = isSoldout;
        this.unavailableText = unavailableText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_combo_header_view;
    }

    @Override
    protected ComboHeaderViewHolder onCreateViewHolder(final View view) {
        return new ComboHeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ComboHeaderViewHolder holder) {
        // mDescription must be non-null because isEmpty is called on it directly; an empty
        // description is hidden, but its text is still set.
        if (mDescription.isEmpty()) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
        }
        holder.description.setText(mDescription);
        if (!StringUtils.isEmpty(mPrice)) {
            holder.price.setText(String.valueOf(mPrice));
            holder.price.setVisibility(View.VISIBLE);
        } else {
            holder.price.setVisibility(View.GONE);
        }
        // The schedule text comes from getAvailableTime, which reads the same holder through
        // viewHolder.
        holder.time.setText(getAvailableTime());

        if (mDrawable != 0) {
            // "@" is a placeholder character that the image span is drawn over
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(mName);
            stringBuilder.append("@");
            // The span runs from mName.length() to the end, so it covers only the "@" character;
            // for the name "Set A" (length 5) the span is [5, 6).
            stringBuilder.setSpan(new MatchCenteredImageSpan(holder.itemView.getContext(), mDrawable),
                    mName.length(),
                    stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(stringBuilder);
        } else {
            holder.title.setText(mName);
        }
        // Recycled holders may still carry grey from an earlier sold-out bind, so the other branch
        // restores the colors captured when the holder was created.
        if (mIsSoldOut) {
            greyAllText();
        } else {
            holder.title.setTextColor(holder.defaultTitleColors);
            holder.price.setTextColor(holder.defaultPriceColors);
        }
        if (unavailableText != null) {
            setupUnavilableText();
        }
    }

    private void setupUnavilableText() {
        ((ComboHeaderViewHolder) viewHolder).soldOutLayout.setVisibility(View.VISIBLE);
        ((ComboHeaderViewHolder) viewHolder).soldOutText.setText(unavailableText);
    }

    private void greyAllText() {
        ((ComboHeaderViewHolder) viewHolder).title.setTextColor(ContextCompat.getColor(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), R.color.combo_sticky_headers_adapter_color_00bd));
        ((ComboHeaderViewHolder) viewHolder).price.setTextColor(ContextCompat.getColor(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), R.color.combo_sticky_headers_adapter_color_00bd));

    }

    /**
     * Walks the days until the first one marked isCurrent and then breaks, so later days are
     * ignored. A time without a title is returned as-is at once. Titled times are joined with ", "
     * and prefixed by the provide-time string. If there is no current day or no usable time, the
     * unavailable-today string is returned. mTimeInfoModel and its days must be non-null.
     */
    private String getAvailableTime() {
        StringBuilder sb = new StringBuilder();
        for (AvailableTimeInfoModel.DayModel dayModel : mTimeInfoModel.days) {
            if (dayModel != null && dayModel.isCurrent) {
                if (dayModel.times != null) {
                    for (AvailableTimeInfoModel.TimeModel timeModel : dayModel.times) {
                        if (timeModel != null && timeModel.timeDisplayString != null) {
                            if (!timeModel.hasTitle) {
                                return timeModel.timeDisplayString;
                            } else {
                                sb.append(timeModel.timeDisplayString).append(", ");
                            }
                        }
                    }
                }
                break;
            }
        }
        // The substring drops the trailing ", " (2 characters). For example, "Lunch, Dinner, "
        // becomes "Lunch, Dinner" before the prefix is added.
        return sb.length() > 0 ? ((ComboHeaderViewHolder) viewHolder).itemView.getContext().getString(R.string.emenu_item_provide_time) + " " + sb.substring(0, sb.length() - 2)
                : ((ComboHeaderViewHolder) viewHolder).itemView.getContext().getString(R.string.emenu_category_unavailable_today);
    }

    /**
     * A highlighted description uses the 0109 color; otherwise it uses the same 00bd color that
     * greyAllText applies to sold-out text.
     */
    public void setDescColor(boolean isHighlighted) {
        ((ComboHeaderViewHolder) viewHolder).description.setTextColor(ContextCompat.getColor(((ComboHeaderViewHolder) viewHolder).itemView.getContext(), isHighlighted ? R.color.combo_sticky_headers_adapter_color_0109 : R.color.combo_sticky_headers_adapter_color_00bd));
    }

    public static class ComboHeaderViewHolder extends NorviTixRecyclerViewHolder {
        public TextView description;
        public View line;
        public TextView time;
        public TextView price;
        public TextView title;

        RelativeLayout soldOutLayout;
        TextView soldOutText;
        ColorStateList defaultTitleColors;
        ColorStateList defaultPriceColors;

        public ComboHeaderViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.description_05c8);
            time = view.findViewById(R.id.time_05db);
            price = view.findViewById(R.id.price);
            title = view.findViewById(R.id.title_05d4);
            line = view.findViewById(R.id.line);
            soldOutLayout = view.findViewById(R.id.sold_out_layout);
            soldOutText = view.findViewById(R.id.tv_sold_out);
            // Captured from the inflated layout before any bind changes them, so a row that is no
            // longer sold out can get its original colors back.
            defaultTitleColors = title.getTextColors();
            defaultPriceColors = price.getTextColors();
        }
    }
}
