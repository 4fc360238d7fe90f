/*
 * List item for one time slot: setData stores the slot, its status context, the click listener and
 * optional colours. Each bind copies them onto the holder before the status context draws it. The
 * item id is the slot's timeSlotId, or -999 when no slot is given.
 */
package com.norvitix.android.ui.activity.widget.tmWidget;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TmTimeSlotModel;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

final class TMItem extends NorviTixRecyclerViewItem<TMHolder> {
    private TmTimeSlotModel mTmTimeSlotModel;
    private View.OnClickListener mOnClickListener;
    private int mRegionId;
    private TmStatusContext mTmStatusContext;
    private boolean isPremiumMenu;
    private Integer textColor;
    private Integer timeSlotBg;
    private Integer timeSlotPressBg;
    private Integer timeslotBgSelector;

    private TMItem() {
    }

    public static TMItem newInstance() {
        return new TMItem();
    }

    public void setData(TmStatusContext tmStatusContext, TmTimeSlotModel tmTimeSlotModel, View.OnClickListener onClickListener, int regionId, boolean isPremiumMenu, Integer textColor, Integer timeSlotBg, Integer timeSlotPressBg, Integer timeslotBgSelector) {
        this.textColor = textColor;
        this.timeSlotBg = timeSlotBg;
        this.timeSlotPressBg = timeSlotPressBg;
        this.timeslotBgSelector = timeslotBgSelector;
        // The shorter overload does not reset these four, so an item reused through it keeps
        // colours from an earlier call.
        setData(tmStatusContext, tmTimeSlotModel, onClickListener, regionId, isPremiumMenu);
    }

    public void setData(TmStatusContext tmStatusContext, TmTimeSlotModel tmTimeSlotModel, View.OnClickListener onClickListener, int regionId, boolean isPremiumMenu) {
        this.mTmStatusContext = tmStatusContext;
        mTmTimeSlotModel = tmTimeSlotModel;
        this.isPremiumMenu = isPremiumMenu;
        if (tmTimeSlotModel != null) {
            setItemId(tmTimeSlotModel.timeSlotId);
        }
        mOnClickListener = onClickListener;
        if (tmTimeSlotModel == null) {
            setItemId(-999);
        }
        mRegionId = regionId;
    }

    @Override
    protected TMHolder onCreateViewHolder(View view) {
        // The listener is fixed when the holder is created; a later setData with another listener
        // does not reach an existing holder.
        return new TMHolder(view, mOnClickListener);
    }

    @Override
    protected void onBindViewHolder(TMHolder viewHolder) {
        // The status context is stored under the R.id.tag key and the slot as the default tag, two
        // separate slots on the item view.
        viewHolder.itemView.setTag(R.id.tag, this.mTmStatusContext);
        viewHolder.itemView.setTag(mTmTimeSlotModel);
        viewHolder.isPremiumMenu = this.isPremiumMenu;
        viewHolder.textColor = this.textColor;
        viewHolder.timeSlotBg = this.timeSlotBg;
        viewHolder.timeSlotPressBg = this.timeSlotPressBg;
        viewHolder.timeslotBgSelector = this.timeslotBgSelector;
        // With no status context the holder is not redrawn and keeps whatever it showed before.
        if (mTmStatusContext != null) {
            mTmStatusContext.setTmItemView(mTmTimeSlotModel, viewHolder, mRegionId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tm_item;
    }
}
