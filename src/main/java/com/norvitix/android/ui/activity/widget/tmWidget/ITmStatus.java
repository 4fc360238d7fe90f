/*
 * State of a time-slot cell: select and unSelect report whether a change was made, and
 * setTmItemView draws the cell.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import com.norvitix.android.network.models.TmTimeSlotModel;

interface ITmStatus {
    boolean select(TmStatusContext context);

    boolean unSelect(TmStatusContext context);

    void setTmItemView(TmTimeSlotModel tmTimeSlotModel, TMHolder viewHolder, int regionId);
}
