/*
 * Draws the cell that opens more time slots and never changes state, since select and unSelect
 * both return false. It uses the holder's custom selector and text colour only when both are set;
 * otherwise it uses a premium or a standard selector pair. It then writes the more label at 16 sp
 * and hides the tag.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.util.TypedValue;
import android.view.View;

import androidx.core.widget.TextViewCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TmTimeSlotModel;

final class MoreStatus implements ITmStatus {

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
        if (viewHolder == null) {
            return;
        }
        // The text appearance is applied first, so the colour and size set after it override the
        // style's.
        TextViewCompat.setTextAppearance(viewHolder.mTm, R.style.DGR16B);
        // Both custom values must be present; one alone is ignored in favour of the built-in
        // selectors.
        if (viewHolder.textColor != null && viewHolder.timeslotBgSelector != null) {
            viewHolder.mLayout.setBackgroundResource(viewHolder.timeslotBgSelector);
            viewHolder.mTm.setTextColor(viewHolder.textColor);
        } else {
            if (viewHolder.isPremiumMenu) {
                viewHolder.mLayout.setBackgroundResource(R.drawable.sr2_tm_more_selector_premium);
                viewHolder.mTm.setTextColor(viewHolder.mTm.getResources().getColorStateList(R.color.premium_tm_more_text_color_selector));
            } else {
                viewHolder.mLayout.setBackgroundResource(R.drawable.sr2_tm_more_selector);
                viewHolder.mTm.setTextColor(viewHolder.mTm.getResources().getColorStateList(R.color.tm_more_text_color_selector));
            }
        }
        viewHolder.mTm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        viewHolder.mTm.setText(viewHolder.itemView.getResources().getString(R.string.button_more));
        viewHolder.mTag.setVisibility(View.GONE);
    }

}
