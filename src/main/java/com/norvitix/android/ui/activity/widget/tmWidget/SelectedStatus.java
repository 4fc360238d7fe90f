/*
 * Draws the cell of the selected slot, and moves the context to the unselected state on unSelect.
 * setTmItemView builds two spannables, a price tag from the slot's rice dollar amount and the time
 * slot text. It also works out pixel sizes for 12 and 14 sp, then hands everything to
 * SelectedStatusUpdater, which picks the size and applies it all to the holder.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.norvitix.android.network.models.TmTimeSlotModel;

import unnamed.StringUtils;
import unnamed.PriceSpanner;

final class SelectedStatus implements ITmStatus {

    @Override
    public boolean select(TmStatusContext context) {
        // Already selected, so selecting again changes nothing.
        return false;
    }

    @Override
    public boolean unSelect(TmStatusContext context) {
        if (context != null) {
            context.setStatus(TmStatusEnum.UNSELECTED.getTmState());
        }
        // Reports a change even when context is null and no state was set.
        return true;
    }

    @Override
    public void setTmItemView(TmTimeSlotModel tmTimeSlotModel, TMHolder viewHolder, int regionId) {
        if (tmTimeSlotModel != null && viewHolder != null) {
            // Text is built on the calling (binding) thread on every bind, and the views are
            // changed right away in SelectedStatusUpdater, so a later rebind is never overwritten.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Context context = viewHolder.itemView.getContext();
                    final Resources res = viewHolder.itemView.getResources();
                    final DisplayMetrics displayMetrics = res.getDisplayMetrics();
                    final SpannableStringBuilder tagBuilder = new SpannableStringBuilder("");
                    final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("");
                    // Sizes are converted to pixels here and rounded down by the int cast; with a
                    // scaled density of 2.0, 12 sp gives 24 px and 14 sp gives 28 px.
                    final int tagTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics);
                    final int defaultTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics);

                    // No rice dollar (null or "0") leaves the tag empty, which hides it later.
                    if (PriceSpanner.Companion.hasRiceDollar(tmTimeSlotModel)) {
                        PriceSpanner.Companion.appendSpannedPrice(context, tagBuilder, tmTimeSlotModel.riceDollar, 11, 10, 14, 12, 10, false);
                    }
                    // An empty time slot leaves the text empty, and the updater then sets its size
                    // span over zero characters.
                    if (!StringUtils.isEmpty(tmTimeSlotModel.timeSlot)) {
                        spannableBuilder.append(tmTimeSlotModel.timeSlot);
                    }

                    // views are only updated on the main thread
                    new SelectedStatusUpdater(viewHolder, tmTimeSlotModel, tagBuilder, spannableBuilder, tagTextSize, defaultTextSize).run();
                }
            }).run();
        }
    }

}
