/*
 * Renders a place's opening hours for today as one recycler row, and reports taps on that row.
 * Binding builds a SpannableStringBuilder in this order: today's date label, colored by whether
 * the place is open now, then an image separator, then each time slot. Slots are joined by commas,
 * and the current slot is bold when there are several. The row container is hidden when today's
 * hours are absent. The click listener is set on each bind and cleared on recycle; it sends two
 * analytics calls and then opens the more-info screen for the same poiModel.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import androidx.core.content.ContextCompat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.sr2.Sr2Activity;
import com.norvitix.android.ui.activity.widget.MatchCenteredImageSpan;

import com.norvitix.android.ui.enums.GAScreenNameEnum;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.StringUtils;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class Sr2OpenHourItem extends NorviTixRecyclerViewItem<Sr2OpenHourItem.ViewHolder> {
    /**
     * Read both by the bind logic and by the click listener at click time. The constructor sets it
     * once, and it may be null, in which case binding changes no views.
     */
    private PoiModel poiModel;

    public Sr2OpenHourItem(PoiModel poiModel) {
        this.poiModel = poiModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sr2_opening_hour_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        // Both checks guard updateOpeningHours, which dereferences poiModel and the holder's views
        // directly.
        if (poiModel != null && holder != null) {
            updateOpeningHours(holder);
        }
    }

    /**
     * Only today's entry is used. When it or openingHourInfo is null, the container is set GONE
     * and neither the text nor the click listener is touched.
     */
    private void updateOpeningHours(Sr2OpenHourItem.ViewHolder holder) {
        if (poiModel.openingHourInfo != null && poiModel.openingHourInfo.todayHour != null) {
            holder.openingHourContainer.setVisibility(View.VISIBLE);
            // Reattached on every bind because ViewHolder.onViewRecycled sets it to null.
            holder.openingHourContainer.setOnClickListener(onClickListener);

            // Starts as a single space, so the length check below fails when no date label was
            // appended.
            String text = " ";

            SpannableStringBuilder buffer = new SpannableStringBuilder();

            if (!TextUtils.isEmpty(poiModel.openingHourInfo.todayHour.dateDisplayString)) {
                text = poiModel.openingHourInfo.todayHour.dateDisplayString;
                buffer.append(text);
            }

            // Color and style cover only the date label, from 0 to its length; for example, a
            // label of "Mon" gets spans over 0..3. A one-character label, or a null openNow,
            // leaves the label unstyled, and any exception while styling is swallowed.
            if (text.length() > 1 && poiModel.openNow != null) {
                try {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        // openNow true picks red_ff0000 and false picks grey_434343. The resource
                        // id is then resolved to a color through the holder's context.
                        int color = poiModel.openNow.booleanValue() ? R.color.red_ff0000 : R.color.grey_434343;
                        buffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holder.itemView.getContext(), color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        buffer.setSpan(new StyleSpan(2131886143), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception ignored) {
                }
            }
            // Slots are appended in list order. A slot whose timeDisplayString is empty adds
            // nothing to the buffer.
            if (poiModel.openingHourInfo.todayHour.times != null) {
                if (poiModel.openingHourInfo.todayHour.times.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < poiModel.openingHourInfo.todayHour.times.size(); i++) {
                        // The separator is added once, before the first slot, and only when that
                        // slot's text is not blank. If slot 0 is blank, later slots follow the
                        // date with no separator.
                        if (i == 0) {
                            if (!StringUtils.isBlank(poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString)) {
                                // The spacer drawable is 6 dp wide and 1 px tall. ImageSpan draws
                                // it in place of a character, so only its width shows.
                                int fiveDp = CommonUtils.dpToPx(holder.itemView.getContext(), 6);
                                Drawable empty = new BitmapDrawable();
                                empty.setBounds(0, 0, fiveDp, 1);

                                try {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                        // blank spacer, separator icon, blank spacer
                                        int sepStart = buffer.length();
                                        buffer.append(" T ");
                                        // With sepStart 3, for example after "Mon", the spans
                                        // cover 3..4, 4..5 and 5..6. ImageSpan draws its drawable
                                        // in place of each character, so the appended glyphs never
                                        // show.
                                        buffer.setSpan(new ImageSpan(empty), sepStart, sepStart + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        buffer.setSpan(new MatchCenteredImageSpan(holder.itemView.getContext(), R.drawable.spearator_openinghour), sepStart + 1, sepStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        buffer.setSpan(new ImageSpan(empty), sepStart + 2, sepStart + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        // Below Lollipop no icon is drawn, and a single space
                                        // separates the date from the slots.
                                        buffer.append(" ");
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString)) {
                            stringBuilder.append(poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString);
                            buffer.append(poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString);
                            if (poiModel.openingHourInfo.todayHour.times.get(i).isCurrent) {
                                String currentTimeText = poiModel.openingHourInfo.todayHour.times.get(i).timeDisplayString;
                                // A lone slot is never bolded, even when it is marked current.
                                if (poiModel.openingHourInfo.todayHour.times.size() > 1) {
                                    try {
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                            // The current slot was just appended, so it ends at
                                            // the end of the buffer.
                                            int start = buffer.length() - currentTimeText.length();
                                            int end = buffer.length();
                                            // For example, a buffer of length 30 after appending
                                            // "17:00-22:00" (11 characters) gives start 19 and end
                                            // 30.
                                            buffer.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                            if (i != poiModel.openingHourInfo.todayHour.times.size() - 1) {
                                stringBuilder.append(", ");
                                buffer.append(", ");
                            }
                        }
                    }
                }
            }

            // Replaces any text left on this recycled view by an earlier bind.
            holder.openingHourTime.setText(buffer);
        } else {
            holder.openingHourContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Created once per item and shared by every bind of it. It reads poiModel when the click
     * happens, not when the listener is attached.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view != null) {
                switch (view.getId()) {
                    case R.id.sr_opening_hour_container:
                        // The event label joins poiId and regionId; for example, poiId 12 and
                        // regionId 5 give "POIID:12; CityID:5;Sr:sr2opening".
                        AnalyticsTracker.getInstance().trackEvent(view.getContext(), GAActionGroupEnum.SR2related.getGaTagName(),
                                GAActionNameEnum.POIMOREINFO.getGaTagName(),
                                "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";Sr:sr2opening");
                        // The screen name is the SR2MoreInfo tag with poiId appended directly,
                        // with no separator.
                        AnalyticsTracker.getInstance().trackScreen(view.getContext(),
                                GAScreenNameEnum.SR2MoreInfo.getGaTagName() + poiModel.poiId);
                        // The view's context must be an NorviTixSuperActivity, because the cast
                        // throws otherwise.
                        Sr2Activity.openMoreInfo(poiModel, (NorviTixSuperActivity) view.getContext(), true);
                        break;
                }
            }
        }
    };

    public static class ViewHolder extends NorviTixRecyclerViewHolder {

        private View openingHourContainer;
        private TextView openingHourTime;

        public ViewHolder(View itemView) {
            super(itemView);

            // Both lookups run once per created view, and every later bind reuses these
            // references.
            openingHourContainer = itemView.findViewById(R.id.sr_opening_hour_container);
            openingHourTime = (TextView) itemView.findViewById(R.id.sr_opening_hour_time);
        }

        @Override
        public void onViewRecycled() {

            // Detaching the listener means a recycled view stops reporting taps for this item's
            // poiModel. The next successful bind sets the listener again.
            openingHourContainer.setOnClickListener(null);

            super.onViewRecycled();
        }
    }
}
