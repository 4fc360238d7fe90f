package com.norvitix.android.ui.activity.widget.TMWidget;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.TmTimeSlotModel;

import unnamed.isSimpleWebpHeader;
import unnamed.removeItem;

public final class BookNowStatus implements ITmStatus {
    @Override // com.norvitix.android.ui.activity.widget.TMWidget.ITmStatus
    public final boolean select(TmStatusContext tmContext) {
        return false;
    }

    @Override // com.norvitix.android.ui.activity.widget.TMWidget.ITmStatus
    public final boolean unSelect(TmStatusContext tmContext) {
        return false;
    }

    @Override // com.norvitix.android.ui.activity.widget.TMWidget.ITmStatus
    public final void setTmItemView(TmTimeSlotModel slotModel, final TMHolder holder, int position) {
        if (holder != null) {
            // The view changes are posted to the main looper of the item view's context because
            // views may only be changed on the UI thread. A null holder leaves the view untouched.
            new Thread(new Runnable() {
                public final void run() {
                    View view = holder.itemView;
                    isSimpleWebpHeader.RemoteActionCompatParcelizer((Object) view, "viewHolder.itemView");
                    new Handler(view.getContext().getMainLooper()).post(new Runnable() {
                        public final void run() {
                            try {
                                removeItem.write(holder.mTm, R.style.W14N);
                                holder.mTm.setBackgroundResource(R.drawable.sr2_tm_enable);
                                TextView textView = holder.mTm;
                                isSimpleWebpHeader.RemoteActionCompatParcelizer((Object) textView, "viewHolder.mTm");
                                View view = holder.itemView;
                                isSimpleWebpHeader.RemoteActionCompatParcelizer((Object) view, "viewHolder.itemView");
                                textView.setText(view.getResources().getString(R.string.booking_flow_booknow));
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
