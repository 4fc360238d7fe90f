/*
 * The unselected state of a time slot: it styles the slot's views from the model and moves the
 * context to the selected state on select.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TmTimeSlotModel;

final class UnSelectedStatus implements ITmStatus {

    @Override
    public void setTmItemView(TmTimeSlotModel tmTimeSlotModel, TMHolder tmHolder, int adapterSize) {
        if (tmTimeSlotModel != null && tmHolder != null) {
            // run() rather than start() executes the lambda on the calling thread, so the view
            // updates happen synchronously.
            new Thread(() -> {
                // The tick follows the model's selected flag even in this state.
                tmHolder.mTimeTm.updateCheck(tmTimeSlotModel.getSelected());
                // Enabled slots get black text on the unselected background; disabled ones get
                // dark gray on the unselectable background.
                if (tmTimeSlotModel.isEnableTime()) {
                    tmHolder.mTm.setTextColor(ContextCompat.getColor(tmHolder.mTm.getContext(), R.color.black));
                    tmHolder.mTm.setBackgroundResource(R.drawable.sr2_tm_unselected);
                } else {
                    tmHolder.mTm.setTextColor(ContextCompat.getColor(tmHolder.mTm.getContext(), R.color.dark_gray));
                    tmHolder.mTm.setBackgroundResource(R.drawable.sr2_tm_unselectable);
                }

                // Labels longer than five characters, e.g. "10:30 AM", use 13sp; shorter ones such
                // as "10:30" use 14sp.
                if (tmTimeSlotModel.getTimeSlot().length() > 5) {
                    tmHolder.mTm.setTextSize(13);
                } else {
                    tmHolder.mTm.setTextSize(14);
                }
                tmHolder.mTm.setText(tmTimeSlotModel.getTimeSlot());
            }).run();

        }
    }

    @Override
    public boolean select(TmStatusContext context) {
        if (context != null) {
            context.setStatus(TmStatusEnum.SELECTED.getTmState());
        }
        return true;
    }

    @Override
    public boolean unSelect(TmStatusContext context) {
        return false;
    }
}
