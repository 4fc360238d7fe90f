/*
 * Shows today's opening hours for a point of interest as one styled line in a list row, or hides
 * the row's container when there is no entry for today. Binding casts the holder to
 * OpeningHourViewHolder and builds a SpannableStringBuilder. It adds the date text, coloured by
 * the openNow flag, then an image-span dot separator, then the time slots joined by commas with
 * the current slot in bold. Clicking the container logs an analytics event and a screen view and
 * opens the more-info screen for the same model. Recycling the holder clears that click listener.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

public class OpeningHourItem extends NorviTixRecyclerViewItem {

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                if (v.getId() == R.id.opening_hour_container) {
                    // For poiId 12 and regionId 3 the label reads POIID:12;
                    // CityID:3;Sr:sr2opening.
                    AnalyticsTracker.getInstance().trackEvent(v.getContext(),
                            GAActionGroupEnum.SR2related.getGaTagName(),
                            GAActionNameEnum.POIMOREINFO.getGaTagName(), "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";" + "Sr:" + "sr2opening");
                    AnalyticsTracker.getInstance().trackScreen(v.getContext(), GAScreenNameEnum.SR2MoreInfo.getGaTagName() + poiModel.poiId);
                    // The cast requires the row to be hosted in an NorviTixSuperActivity; any
                    // other host context throws ClassCastException.
                    Sr2Activity.openMoreInfo(poiModel, (NorviTixSuperActivity) v.getContext(), true);
                }
            }
        }
    };

    private PoiModel poiModel;

    public OpeningHourItem(PoiModel poiModel) {
        this.poiModel = poiModel;
    }

    /**
     * Factory used by onCreateViewHolder; any holder it returns must be an OpeningHourViewHolder,
     * because onBindViewHolder casts to that type.
     */
    protected OpeningHourViewHolder newViewHolder(View view) {
        return new OpeningHourViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sr2_open_hour;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder viewHolder) {
        bindOpeningHour((OpeningHourViewHolder) viewHolder);
    }

    protected void bindOpeningHour(OpeningHourViewHolder viewHolder) {
        // A null model or holder leaves the row untouched, neither shown nor hidden.
        if (poiModel != null && viewHolder != null) {
            updateOpeningHours(viewHolder);
        }
    }

    private void updateOpeningHours(OpeningHourViewHolder viewHolder) {
        if (this.poiModel.openingHourInfo != null && this.poiModel.openingHourInfo.todayHour != null) {
            viewHolder.container.setVisibility(View.VISIBLE);
            // Set on each bind because onViewRecycled clears it.
            viewHolder.container.setOnClickListener(clickListener);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The one-character default keeps the colouring check below off when there is no date
            // text.
            String dateHeader = " ";
            if (!TextUtils.isEmpty(this.poiModel.openingHourInfo.todayHour.dateDisplayString)) {
                ssb.append(this.poiModel.openingHourInfo.todayHour.dateDisplayString);
                dateHeader = this.poiModel.openingHourInfo.todayHour.dateDisplayString;
            }
            // Colours only the date characters, using one colour resource when openNow is true and
            // another when it is false; a null openNow leaves the date uncoloured.
            if (dateHeader.length() > 1 && this.poiModel.openNow != null) {
                try {
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(viewHolder.itemView.getContext(),
                            this.poiModel.openNow ? com.norvitix.mpsdk.R.color.vg : com.norvitix.mpsdk.R.color.o)),
                            0, dateHeader.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }

            }
            // A null or empty time list leaves only the date in the text.
            if (this.poiModel.openingHourInfo.todayHour.times != null && this.poiModel.openingHourInfo.todayHour.times.size() > 0) {
                for (int i = 0; i < this.poiModel.openingHourInfo.todayHour.times.size(); ++i) {
                    // The separator is added once, before the first slot, and only if that slot
                    // has text; an empty first slot means no separator even when later slots have
                    // text.
                    if (i == 0) {
                        if (!TextUtils.isEmpty(this.poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString)) {
                            // blank spacers around the dot separating the date from the times
                            BitmapDrawable dotHolder = new BitmapDrawable();
                            // Each spacer is 6 dp wide and 1 pixel tall, giving a horizontal gap
                            // on both sides of the dot.
                            dotHolder.setBounds(0, 0, (int) CommonUtils.dpToPx(viewHolder.itemView.getContext(), 6), 1);

                            try {
                                int sepStart = ssb.length();
                                // Each of the three placeholder characters is replaced by its own
                                // span (spacer, dot, spacer); after a 6-character date the spans
                                // cover indices 6, 7 and 8.
                                ssb.append(" T ");
                                ssb.setSpan(new ImageSpan(dotHolder), sepStart, sepStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssb.setSpan(new MatchCenteredImageSpan(viewHolder.itemView.getContext(), R.drawable.sr2_sub_yellow_dot), sepStart + 1, sepStart + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ssb.setSpan(new ImageSpan(dotHolder), sepStart + 2, sepStart + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                            }

                        }
                    }

                    // Slots with empty text add nothing, not even a comma.
                    if (!TextUtils.isEmpty(this.poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString)) {
                        String timeText = this.poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString;
                        ssb.append(this.poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString);
                        if (this.poiModel.openingHourInfo.todayHour.times.get(i).isCurrent) {
                            timeText = this.poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString;
                            if (this.poiModel.openingHourInfo.todayHour.times.size() > 1) {
                                try {
                                    // This bolds the slot just appended at the end of the text.
                                    // It only runs when there is more than one slot, so a single
                                    // slot is never bolded.
                                    ssb.setSpan(new StyleSpan(Typeface.BOLD), ssb.length() - timeText.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } catch (Exception e) {
                                }

                            }
                        }
                        // Slots "9-12" and "14-18" give "9-12, 14-18": a comma follows each slot
                        // except the one at the last index.
                        if (i != this.poiModel.openingHourInfo.todayHour.times.size() - 1) {//not last one
                            ssb.append(", ");
                        }
                    }
                }
            }
            viewHolder.timeText.setText(ssb);
        } else {
            // Hiding here keeps a reused row from showing an earlier model's hours.
            viewHolder.container.setVisibility(View.GONE);
        }

    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public static class OpeningHourViewHolder extends NorviTixRecyclerViewHolder {
        private View container;
        private TextView timeText;

        public OpeningHourViewHolder(View itemView) {
            super(itemView);
            container = (View) itemView.findViewById(R.id.opening_hour_container);
            timeText = (TextView) itemView.findViewById(R.id.opening_hour_time);
        }

        @Override
        public void onViewRecycled() {
            // Clears the listener so a recycled row is not clickable until it is bound again.
            container.setOnClickListener(null);
            super.onViewRecycled();
        }
    }
}
