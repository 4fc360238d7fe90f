/*
 * A list row whose whole view forwards taps to the listener given at construction.
 */
package com.norvitix.android.ui.activity.sr1.list.items;

import android.view.View;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class ReportResItem extends NorviTixRecyclerViewItem<ReportResItem.ReportResViewHolder> {


    private int regionid;
    /**
     * May be null, which the bind step allows for.
     */
    private View.OnClickListener clickListener;

    public ReportResItem(String title, int regionid, View.OnClickListener onClickListener) {
        this.regionid = regionid;
        this.clickListener = onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_report_res_info;
    }

    @Override
    protected ReportResViewHolder onCreateViewHolder(View view) {
        return new ReportResViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ReportResViewHolder holder) {
        // A new wrapper listener is set on each bind. Its null check turns a tap into a no-op when
        // no listener was given, instead of throwing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }


            }
        });
    }

    public class ReportResViewHolder extends NorviTixRecyclerViewHolder {

        public ReportResViewHolder(View itemView) {
            super(itemView);
        }
    }

}
