/*
 * Base for a recycler row that holds a titled, horizontally scrolling inner list. Each bind builds
 * a new inner adapter and layout manager, writes the title, and then calls the subclass's
 * populateData to fill mAdapter with child items. updateImpressionSet lets subclasses record what
 * the row contains in the shared ImpHelper.
 */
package com.norvitix.android.ui.activity.bookmarks.boost;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.CommonItemDecoration;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

import java.util.List;

import unnamed.ImpHelper;
import unnamed.StringUtils;

public abstract class BoostItem<T> extends NorviTixRecyclerViewItem<BoostItem.ViewHolder> {
    private String mTitle;
    protected NorviTixRecyclerViewAdapter mAdapter;
    protected ImpHelper mIMPHelper = new ImpHelper();

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_bookmark_category_boost;
    }

    @Override
    protected ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder) {
        Context context = viewHolder.itemView.getContext();
        // Because each bind creates a fresh adapter, populateData always starts from an empty list
        // and children are not added twice when the row is rebound.
        mAdapter = new NorviTixRecyclerViewAdapter();
        viewHolder.mRecyclerView.setAdapter(mAdapter);
        viewHolder.mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewHolder.mRecyclerView.setLayoutManager(layoutManager);
        if (!StringUtils.isEmpty(mTitle)) {
            viewHolder.mHeader.setText(mTitle);
        }
        populateData();
        // The inner RecyclerView is reused across binds, so the decoration is added only on the
        // first bind to keep the spacing from stacking.
        if (viewHolder.mRecyclerView.getItemDecorationCount() == 0) {
            viewHolder.mRecyclerView.addItemDecoration(new CommonItemDecoration(0, 0, 16, 0, true, viewHolder.itemView.getContext()));
        }
    }

    /**
     * Stores the title for the next bind and also writes it at once into the header of the
     * inherited viewHolder field.
     */
    public void setTitle(String title) {
        mTitle = title;
        viewHolder.mHeader.setText(mTitle);
    }

    abstract void populateData();
    abstract void updateImpressionSet(List<T> list);

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public RecyclerView mRecyclerView;
        public TextView mHeader;

        public ViewHolder(View view) {
            super(view);
            mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
            mHeader = (TextView) view.findViewById(R.id.header);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Clears the inner adapter when the row is recycled; the next bind installs a new one.
            mRecyclerView.setAdapter(null);
        }
    }

}
