/*
 * Recycler item for one dining menu entry: it shows the title, and a tap on the name reports the
 * item's url to the listener. A fresh click listener capturing url is installed on each bind, and
 * the holder removes it when the view is recycled.
 */
package com.norvitix.android.ui.activity.profile.myBooking;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;

import unnamed.StringUtils;

public class DiningMenuItem extends NorviTixRecyclerViewItem<DiningMenuItem.DiningItemHolder> {

    private String url;
    private String title;
    private ListItemClickListener clicklistener;

    public DiningMenuItem(String title, String url, ListItemClickListener listener) {
        super();
        this.url = url;
        this.title = title;
        this.clicklistener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_dining_menu_item;
    }

    @Override
    protected void onBindViewHolder(DiningItemHolder holder) {
        // An empty url leaves the existing tag untouched; an empty title clears the text.
        if (!StringUtils.isEmpty(url)) {
            holder.itemView.setTag(url);
        }
        if (!StringUtils.isEmpty(title)) {
            holder.diningName.setText(title);
        } else {
            holder.diningName.setText("");
        }
        // The url passed on click is the raw field, so an empty or null url is still forwarded to
        // the listener.
        holder.diningName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicklistener != null) {
                    clicklistener.onItemClicked(url);
                }
            }
        });
    }

    @Override
    protected DiningItemHolder onCreateViewHolder(View view) {
        return new DiningItemHolder(view);
    }

    public class DiningItemHolder extends NorviTixRecyclerViewHolder {

        public TextView diningName;

        public DiningItemHolder(View view) {
            super(view);
            diningName = (TextView) view.findViewById(R.id.dining_name);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Dropping the listener on recycle keeps a reused row from reporting the previous
            // item's url.
            diningName.setOnClickListener(null);
        }
    }
}
