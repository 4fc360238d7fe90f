/*
 * Shows one sub-listing as a list row: a title plus four optional sections (theme, description,
 * price, time). Each section is hidden when its string is null or empty. The base item calls
 * onCreateViewHolder to wrap a view of the layout from getLayoutId, then calls onBindViewHolder,
 * which casts the holder and fills it through bindHolder. The sections are filled in a fixed
 * order, and each divider reads the visibility that earlier sections set, so reordering the blocks
 * changes which lines appear.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.SR2SpecialListingModel;

public class SubListingItem extends NorviTixRecyclerViewItem {
    /**
     * The model read on every bind; it is set only by the constructor.
     */
    private SR2SpecialListingModel.SubListing subListing;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast only succeeds for holders made by createHolder, or by an override that returns
        // a SubListingViewHolder; any other holder type throws ClassCastException.
        this.bindHolder((SubListingViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return this.createHolder(view);
    }

    public SubListingItem(SR2SpecialListingModel.SubListing subListing) {
        this.subListing = subListing;
    }


    /**
     * A protected hook that a subclass can override, but it must still return a
     * SubListingViewHolder, because bindHolder takes only that type.
     */
    protected SubListingViewHolder createHolder(View view) {
        return new SubListingViewHolder(view);
    }

    protected void bindHolder(SubListingViewHolder holder) {
        // Assumes getSubListingCategory() is non-null; a null category throws NullPointerException
        // before any section is set.
        holder.titleText.setText(subListing.getSubListingCategory().getName());

        // Every branch sets visibility both ways, so the outcome does not depend on the views'
        // earlier state.
        if (subListing.getThemeTitle() == null || subListing.getThemeTitle().equals("")) {
            holder.themeLabel.setVisibility(View.GONE);
            holder.themeText.setVisibility(View.GONE);
        } else {
            holder.themeLabel.setVisibility(View.VISIBLE);
            holder.themeText.setVisibility(View.VISIBLE);
            holder.themeText.setText(subListing.getThemeTitle());
        }

        // The description's dividing line is looked up by id on each bind rather than cached in
        // the holder.
        if (subListing.getDescription() == null || subListing.getDescription().equals("")) {
            holder.itemView.findViewById(R.id.theme_description_dividing_line).setVisibility(View.GONE);
            holder.descriptionLabel.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(View.GONE);
        } else {
            // 如果 Theme 有顯示, Description 是有頂線, 否則無頂線
            if (holder.themeLabel.getVisibility() == View.VISIBLE) {
                holder.itemView.findViewById(R.id.theme_description_dividing_line).setVisibility(View.VISIBLE);
            } else {
                holder.itemView.findViewById(R.id.theme_description_dividing_line).setVisibility(View.GONE);
            }
            holder.descriptionLabel.setVisibility(View.VISIBLE);
            holder.descriptionText.setVisibility(View.VISIBLE);
            // Emptiness is tested before trimming, so a value of only spaces passes the check and
            // displays as blank text.
            holder.descriptionText.setText(subListing.getDescription().trim());
        }

        // The price string is written into priceLabel (id price), while priceText (id price_text)
        // is only shown or hidden; the time block follows the same pattern.
        if (subListing.getPriceDescription() == null || subListing.getPriceDescription().equals("")) {
            holder.itemView.findViewById(R.id.theme_dividing_line).setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            holder.priceLabel.setVisibility(View.GONE);
        } else {
            // 如果 Theme 或 Description 有顯示, 是有頂線, 否則無頂線
            if (holder.themeLabel.getVisibility() != View.VISIBLE && holder.descriptionLabel.getVisibility() != View.VISIBLE) {
                holder.itemView.findViewById(R.id.theme_dividing_line).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.theme_dividing_line).setVisibility(View.VISIBLE);
            }
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceLabel.setVisibility(View.VISIBLE);
            holder.priceLabel.setText(subListing.getPriceDescription().trim());
        }

        if (subListing.getTimeDescription() == null || subListing.getTimeDescription().equals("")) {
            holder.itemView.findViewById(R.id.time_dividing_line).setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
            holder.timeLabel.setVisibility(View.GONE);
        } else {
            // 如果 Theme, Description 或 Price 有顯示, 是有頂線, 否則無頂線
            if (holder.themeLabel.getVisibility() != View.VISIBLE && holder.descriptionLabel.getVisibility() != View.VISIBLE &&
                    holder.priceText.getVisibility() != View.VISIBLE) {
                holder.itemView.findViewById(R.id.time_dividing_line).setVisibility(View.GONE);
            } else {
                holder.itemView.findViewById(R.id.time_dividing_line).setVisibility(View.VISIBLE);
            }
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeLabel.setVisibility(View.VISIBLE);
            holder.timeLabel.setText(subListing.getTimeDescription().trim());
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in SubListingViewHolder and both dividing
        // lines that bindHolder finds by id.
        return R.layout.hotpot_sublisting_item;
    }

    public static class SubListingViewHolder extends NorviTixRecyclerViewHolder {
        public final TextView titleText;
        public final TextView priceLabel;
        public final TextView timeLabel;
        public final TextView themeText;
        public final TextView descriptionText;
        public final TextView priceText;
        public final TextView timeText;
        public final TextView themeLabel;
        public final TextView descriptionLabel;


        /**
         * Looks up each TextView once per view so bindHolder can reuse them; the title and time
         * ids come from com.lihang.R, the rest from the app's R.
         */
        public SubListingViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(com.lihang.R.id.title);
            priceLabel = (TextView) view.findViewById(R.id.price);
            timeLabel = (TextView) view.findViewById(com.lihang.R.id.time);
            themeText = (TextView) view.findViewById(R.id.theme);
            descriptionText = (TextView) view.findViewById(R.id.theme_description);
            priceText = (TextView) view.findViewById(R.id.price_text);
            timeText = (TextView) view.findViewById(R.id.time_text);
            themeLabel = (TextView) view.findViewById(R.id.Theme_text);
            descriptionLabel = (TextView) view.findViewById(R.id.theme_description_text);
        }
    }
}
