/*
 * Draws a sold-out slot. The tag is hidden at once, the two-line text of time slot and sold-out
 * label is built on a new thread, and the result is posted to the main looper to set the text and
 * the full background. select and unSelect always return false, so the state never changes from
 * here. A static weak map records which slot each holder last showed; with the text captured at
 * bind time, it lets the posted step drop a result meant for an earlier binding.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TmTimeSlotModel;
import com.belritec.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.StringUtils;

final class SoldOutStatus implements ITmStatus {
    // Latest sold-out slot bound to each holder; read and written on the main thread only.
    private static final Map<TMHolder, TmTimeSlotModel> sBoundSlots = new WeakHashMap<>();

    @Override
    public boolean select(TmStatusContext context) {
        return false;
    }

    @Override
    public boolean unSelect(TmStatusContext context) {
        return false;
    }

    @Override
    public void setTmItemView(TmTimeSlotModel tmTimeSlotModel, TMHolder viewHolder, int regionId) {
        if (tmTimeSlotModel != null && viewHolder != null) {
            viewHolder.mTag.setVisibility(View.GONE);
            sBoundSlots.put(viewHolder, tmTimeSlotModel);
            // Captured before the thread starts; it is later compared by reference, not by
            // content.
            final CharSequence boundText = viewHolder.mTm.getText();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Resources res = viewHolder.itemView.getResources();
                    final DisplayMetrics displayMetrics = res.getDisplayMetrics();
                    final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("");

                    // Both lines share this 13 sp size, a bold style and the gray colour.
                    final int tmTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, displayMetrics);
                    final int tmGray = ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.dgy);
                    // An empty time slot leaves the builder empty, so the cell gets the full
                    // background with empty text and no sold-out label.
                    if (!StringUtils.isEmpty(tmTimeSlotModel.timeSlot)) {
                        spannableBuilder.append(tmTimeSlotModel.timeSlot);
                        spannableBuilder.setSpan(new AbsoluteSizeSpan(tmTextSize), 0, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        // The size and bold spans above end inclusive, so text appended at their
                        // end joins them; they grow over this newline and the label, which the
                        // next two spans also cover.
                        spannableBuilder.append("\n");
                        int length = spannableBuilder.length();
                        spannableBuilder.append(res.getString(R.string.tablemap_offer_type_sold_out));
                        spannableBuilder.setSpan(new AbsoluteSizeSpan(tmTextSize), length, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), length, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        // This colour span starts at 0 and covers both lines.
                        spannableBuilder.setSpan(new ForegroundColorSpan(tmGray), 0, spannableBuilder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    // Views are changed only inside this posted runnable, on the main thread.
                    new Handler(viewHolder.itemView.getContext().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Skip if the holder was rebound to another slot in the meantime.
                                if (sBoundSlots.get(viewHolder) != tmTimeSlotModel || viewHolder.mTm.getText() != boundText) {
                                    return;
                                }
                                viewHolder.mLayout.setBackgroundResource(R.drawable.bg_timeslot_full);
                                viewHolder.mTm.setText(spannableBuilder);
                            } catch (Exception e) {
                                Log.e("Error", e);
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
