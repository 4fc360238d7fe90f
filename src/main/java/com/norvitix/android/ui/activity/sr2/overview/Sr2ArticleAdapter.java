/*
 * Turns a place's articles or its news entries into cards, choosing between them once, from the
 * type passed to the constructor. In article mode the constructor flattens the first topic and all
 * non-null articles into a private list of Article rows. In news mode the adapter reads the
 * place's news list directly on every count and bind. Creation stretches a lone card to full
 * width. Binding fills title, date and image, and sets a click listener that opens a web page for
 * an article or a detail screen for a news entry; recycling removes that listener.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.overview.news.NewsDetailActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.DateTextFormatter;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;

public class Sr2ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bundle key under which the news model is handed to the detail screen.
     */
    public static final String NEWS_MODEL_KEY = "params_news_model";
    /**
     * Filled only in article mode; in news mode it stays empty and counts come from the model.
     */
    private ArrayList<Article> articles = new ArrayList<>();
    private PoiModel poiModel;
    private Sr2ArticleListItem.Type type = Sr2ArticleListItem.Type.Article;

    public Sr2ArticleAdapter(PoiModel poiModel, Sr2ArticleListItem.Type type) {
        this.poiModel = poiModel;
        this.type = type;
        // News mode builds nothing here, because its rows are read from the model on demand.
        switch (type) {
            case Article:
                articles = getArticles(poiModel);
                break;
            case RMSNews:
                break;
        }
    }

    /**
     * Builds rows in display order: the first topic, if present and non-null, becomes row 0 with
     * article id 0, followed by each non-null article in model order. A missing cover photo gives
     * an empty image URL. Example: one topic and two articles give three rows.
     */
    private ArrayList<Article> getArticles(PoiModel poiModel) {
        ArrayList<Article> list = new ArrayList<>();
        if (poiModel != null) {
            if (poiModel.topics != null && !poiModel.topics.isEmpty() && poiModel.topics.get(0) != null) {
                PoiModel.TopicModel topicModel = poiModel.topics.get(0);
                list.add(new Article(0, topicModel.heading, topicModel.coverPhoto != null ? topicModel.coverPhoto.getUrl() : "",
                        topicModel.publishTime, topicModel.url));
            }
            if (poiModel.articles != null) {
                for (PoiModel.ArticleModel articleModel : poiModel.articles) {
                    if (articleModel != null) {
                        list.add(new Article(articleModel.articleId, articleModel.title,
                                articleModel.coverArticlePhoto != null ? articleModel.coverArticlePhoto.getUrl() : "",
                                articleModel.publishTime, articleModel.url));
                    }
                }
            }
        }
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the view gets layout params that can be
        // widened below.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sr2_article_list_item, parent, false);

        // With at most one entry, the card and its container stretch to full width. Article mode
        // counts the built list, so a topic plus one article counts as two.
        if (poiModel != null && type != null) {
            switch (type) {
                case Article:
                    if (articles != null && articles.size() <= 1) {
                        v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        v.findViewById(R.id.container).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    break;
                case RMSNews:
                    // A null news list keeps the default width; only an empty or one-entry list is
                    // stretched.
                    if (poiModel.rmsFoodNews != null && poiModel.rmsFoodNews.size() <= 1) {
                        v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        v.findViewById(R.id.container).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    break;
            }
        }
        return new ViewHolder(v);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Removing the listener on recycle keeps a reused holder from opening the old row's target
        // before it is bound again.
        holder.itemView.setOnClickListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ignores positions past the current count.
        if (position < getItemCount()) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            switch (type) {
                case Article:
                    final Article article = articles.get(position);
                    if (article != null) {
                        viewHolder.mTitle.setText(article.title);
                        if (!TextUtils.isEmpty(article.date)) {
                            // A non-empty date is formatted for display and shown; an empty one is
                            // removed from layout with GONE.
                            String dateTime = DateTextFormatter.formatDateOrToday(viewHolder.mDate.getContext(), article.date);
                            viewHolder.mDate.setText(dateTime);
                            viewHolder.mDate.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.mDate.setVisibility(View.GONE);
                        }
                        // An empty imageUrl clears the image view to its placeholder.
                        if (!TextUtils.isEmpty(article.imageUrl)) {
                            viewHolder.mPhoto.loadImageUrl(article.imageUrl);
                        } else {
                            viewHolder.mPhoto.loadImageUrl(null);
                        }
                        // The listener captures this row's article, so each bind replaces the
                        // previous row's target.
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (poiModel != null) {
                                    // The analytics label joins the place, region and article ids,
                                    // e.g. POIID:12; CityID:3;ArtID:45. A topic row reports
                                    // ArtID:0.
                                    AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext(), GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIARTICLE.getGaTagName(),
                                            "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";ArtID:" + article.articleId);
                                }
                                Intent intent = new Intent(viewHolder.itemView.getContext(), WebViewActivity.class);
                                // The type and url extras tell the web view screen what to open.
                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                intent.putExtra("url", article.url);
                                viewHolder.itemView.getContext().startActivity(intent);
                            }
                        });
                    }
                    break;
                case RMSNews:
                    if (poiModel != null) {
                        // News rows index the model's list directly; getItemCount returned that
                        // list's size, so the position is within it.
                        final PoiModel.RmsFoodNewsModel rmsFoodNewsModel = poiModel.rmsFoodNews.get(position);
                        if (rmsFoodNewsModel != null) {
                            viewHolder.mTitle.setText(rmsFoodNewsModel.title);
                            if (!TextUtils.isEmpty(rmsFoodNewsModel.publishTime)) {
                                String dateTime = DateTextFormatter.formatDateOrToday(viewHolder.mDate.getContext(), rmsFoodNewsModel.publishTime);
                                viewHolder.mDate.setText(dateTime);
                                viewHolder.mDate.setVisibility(View.VISIBLE);
                            } else {
                                viewHolder.mDate.setVisibility(View.GONE);
                            }
                            // The image is loaded only when the door photo and its URLs exist;
                            // otherwise no load call is made for this row.
                            if (rmsFoodNewsModel.doorPhoto != null && rmsFoodNewsModel.doorPhoto.getUrls() != null) {
                                viewHolder.mPhoto.load(rmsFoodNewsModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Notice);
                            }
                            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(v.getContext(), NewsDetailActivity.class);
                                    Bundle bundle = new Bundle();
                                    // The news entry and the place model travel together as
                                    // parcelables in one bundle, under two separate keys.
                                    bundle.putParcelable(NEWS_MODEL_KEY, rmsFoodNewsModel);
                                    bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
                                    intent.putExtras(bundle);
                                    v.getContext().startActivity(intent);
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Article mode counts built rows and news mode counts the model's news list; missing data
        // in either mode gives 0.
        switch (type) {
            case Article:
                if (articles != null) {
                    return articles.size();
                }
                break;
            case RMSNews:
                if (poiModel != null && poiModel.rmsFoodNews != null) {
                    return poiModel.rmsFoodNews.size();
                }
        }

        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView mPhoto;
        public TextView mTitle;
        public TextView mDate;

        public ViewHolder(View v) {
            super(v);
            mPhoto = (NetworkImageView) v.findViewById(R.id.newsImage);
            mTitle = (TextView) v.findViewById(R.id.newsTitle);
            mDate = (TextView) v.findViewById(R.id.newsDate);
        }
    }

    /**
     * Row data for article mode. Being a non-static inner class, each instance holds a reference
     * to its adapter.
     */
    public class Article {
        int articleId;
        String title;
        String imageUrl;
        String date;
        String url;

        Article(int articleId, String title, String imageUrl, String date, String url) {
            this.articleId = articleId;
            this.title = title;
            this.imageUrl = imageUrl;
            this.date = date;
            this.url = url;
        }
    }
}
