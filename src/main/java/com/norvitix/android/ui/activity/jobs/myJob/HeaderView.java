/*
 * Renders a header row in a recycler list. One constructor stores only a title and the other also
 * stores a gravity. Binding writes the title into the layout's title view and applies the gravity
 * only when one was given.
 */
package com.norvitix.android.ui.activity.jobs.myJob;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class HeaderView extends NorviTixRecyclerViewItem<HeaderView.ViewHolder> {
    public HeaderView(String title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.job_header_view;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder) {
        holder.title.setText(title);
        // -1 is the value left by the one-argument constructor. In that case the TextView keeps
        // the gravity it already has.
        if (gravity != -1) {
            holder.title.setGravity(gravity);
        }
    }


    public HeaderView(String title, int gravity) {
        this.title = title;
        this.gravity = gravity;
    }

    private String title;
    private int gravity = -1;

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_view);
        }
    }

}
