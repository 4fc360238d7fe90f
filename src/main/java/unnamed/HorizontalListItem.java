/*
 * Shows a list row made of a title and a nested horizontal list. Holder creation and binding go
 * through the overridable createHeaderHolder and bindHeader. Each bind installs a new adapter in
 * innerAdapter, a horizontal layout manager and the stored title, then calls the subclass's
 * loadItems. Recycling a holder detaches the adapter again.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class HorizontalListItem<T> extends NorviTixRecyclerViewItem {
    protected RuntimeExecutionException innerAdapter;
    protected getSoReuseaddr sharedPool = new getSoReuseaddr();
    private String title;

    @Override
    public int getLayoutId() {
        return com.norvitix.android.R.layout.item_bookmark_category_poi_boost;
    }

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds only while createHeaderHolder, and any override of it, returns this
        // class's ViewHolder.
        bindHeader((ViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHeaderHolder(view);
    }

    protected ViewHolder createHeaderHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Bind the horizontal list and the title of the header
     */
    protected void bindHeader(ViewHolder header) {
        Context context = header.itemView.getContext();
        // A new adapter is made on every bind, so after a bind innerAdapter is the one attached to
        // that holder's list.
        innerAdapter = new RuntimeExecutionException();
        header.recyclerView.setAdapter(innerAdapter);
        header.recyclerView.setHasFixedSize(false);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        header.recyclerView.setLayoutManager(horizontalLayoutManagaer);

        // A null or empty title clears any text left from a recycled holder.
        if (!TextUtils.isEmpty(title)) {
            header.titleView.setText(title);
        } else {
            header.titleView.setText(null);
        }

        // Runs after the new adapter and layout manager are in place, so items loaded here reach
        // the current innerAdapter.
        loadItems();

        // add the item decoration only once
        if (header.recyclerView.getItemDecorationCount() == 0) {
            header.recyclerView.addItemDecoration(
                    new SpacingItemDecoration(
                            0,
                            0,
                            16,
                            0,
                            true,
                            header.itemView.getContext()));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        ((ViewHolder) viewHolder).titleView.setText(this.title);
    }

    public static class ViewHolder extends NorviTixRecyclerViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public ViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(com.norvitix.android.R.id.suggested_recycler_view);
            titleView = (TextView) view.findViewById(com.norvitix.android.R.id.header);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Drops the nested list's adapter when the row is recycled; bindHeader attaches a new
            // one on the next bind.
            recyclerView.setAdapter(null);
        }
    }

    /**
     * Called at the end of every bindHeader, once innerAdapter holds the new adapter.
     */
    abstract void loadItems();
    abstract void setItems(List<T> item);
}
