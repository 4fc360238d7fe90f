/*
 * One recycler row for a POI that holds a titled, horizontally scrolling list of articles. The
 * holder is fully configured once in createViewHolder, which sets the title by Type and attaches a
 * Sr2ArticleAdapter for the POI and type. Binding does nothing, so the row's content stays as it
 * was set when the holder was created.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;


/**
 * A row with a title and a horizontal list of articles for one POI. Type chooses the title and is
 * also passed to Sr2ArticleAdapter.
 */
public class Sr2ArticleListItem extends NorviTixRecyclerViewItem<Sr2ArticleListItem.ArticleViewHolder> {
    private PoiModel poiModel;
    /**
     * Defaults to Article, but the constructor always overwrites it with the type it is given.
     */
    private Type type = Type.Article;

    @Override
    public int getLayoutId() {
        return R.layout.sr2_article_row;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder) {
        bindArticles(holder);
    }

    public Sr2ArticleListItem(PoiModel poiModel, Type type) {
        super();
        this.poiModel = poiModel;
        this.type = type;
    }

    /**
     * The enum constant's hashCode is used as the view type id for this row.
     */
    @Override
    public int getTypeId() {
        return type.hashCode();
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    protected ArticleViewHolder createViewHolder(View v) {
        ArticleViewHolder holder = new ArticleViewHolder(v);
        // Without a POI or a type the holder is returned bare, with no title, layout manager or
        // adapter.
        if (poiModel == null || type == null) {
            return holder;
        }
        switch (type) {
            case Article:
                holder.titleView.setText(R.string.restaurant_info_articlesfeatured);
                break;
            case RMSNews:
                holder.titleView.setText(R.string.restaurant_info_rms_news);
                break;
        }
        holder.recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(holder.itemView.getContext());
        // Horizontal orientation makes the inner list scroll sideways inside the vertical outer
        // list.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(llm);
        holder.recyclerView.setAdapter(new Sr2ArticleAdapter(poiModel, type));
        return holder;
    }

    /**
     * Binding adds nothing for this class; all content comes from createViewHolder, and subclasses
     * may override this to fill the holder.
     */
    protected void bindArticles(ArticleViewHolder holder) {
    }

    public static class ArticleViewHolder extends NorviTixRecyclerViewHolder {
        public RecyclerView recyclerView;
        public TextView titleView;

        public ArticleViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.articles_recycler_view);
            titleView = (TextView) view.findViewById(R.id.articles_title);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
        }
    }

    public enum Type {
        Article,
        RMSNews
    }
}
