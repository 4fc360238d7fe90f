/*
 * Feeds a RecyclerView with article rows for one point of interest, in one of two modes chosen at
 * construction. In Article mode the rows are built once from the model's first topic and its
 * articles. In RMSNews mode the rows read the model's rmsFoodNews list directly. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on the same type. Each bound row gets a click
 * listener that opens a web page or a news detail screen, and the listener is cleared again when
 * the row is recycled.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.sr2.overview.Sr2ArticleListItem;
import com.norvitix.android.ui.activity.sr2.overview.news.NewsDetailActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;

public class Sr2OverviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	public static final String PARAMS_NEWS_MODEL = "params_news_model";
	private PoiModel poiModel;
	/**
	 * Selects both the data source and the click target; the constructor overwrites this default.
	 */
	private Sr2ArticleListItem.Type type = Sr2ArticleListItem.Type.Article;
	
	/**
	 * Filled only in Article mode and stays empty otherwise.
	 */
	private ArrayList<ArticleItem> articleItems = new ArrayList<>();
	
	/**
	 * Flattened row data, so topics and articles bind the same way.
	 */
	public class ArticleItem {
		int articleId;
		String title;
		String imageUrl;
		String publishTime;
		String url;
		
		ArticleItem(int articleId, String title, String imageUrl, String publishTime, String url) {
			this.articleId = articleId;
			this.title = title;
			this.imageUrl = imageUrl;
			this.publishTime = publishTime;
			this.url = url;
		}
	}
	
	public Sr2OverviewAdapter(PoiModel poiModel, Sr2ArticleListItem.Type type) {
		this.poiModel = poiModel;
		this.type = type;
		
		switch (type) {
			case Article:
				articleItems = buildArticleItems(poiModel);
				break;
			default:
				break;
		}
	}
	
	/**
	 * Produces the topic row first, with article id 0, followed by each non-null article in order.
	 * Example: one topic and articles [A, null, B] give three rows, with the topic at position 0,
	 * A at 1 and B at 2.
	 */
	private ArrayList<ArticleItem> buildArticleItems(PoiModel poiModel) {
		ArrayList<ArticleItem> articleItems = new ArrayList<>();
		
		if (poiModel == null) {
			return articleItems;
		}
		
		// Only the first topic is used, and only when it is non-null.
		if (!(poiModel.topics == null || poiModel.topics.isEmpty()) && poiModel.topics.get(0) != null) {
			PoiModel.TopicModel topicModel = poiModel.topics.get(0);
			// An empty URL means no cover photo. The bind step then shows the placeholder instead.
			String imageUrl = "";
			if (topicModel.coverPhoto != null) {
				imageUrl = topicModel.coverPhoto.getUrl();
			}
			articleItems.add(new ArticleItem(0, topicModel.heading, imageUrl, topicModel.publishTime, topicModel.url));
		}
		
		if (poiModel.articles != null) {
			for (PoiModel.ArticleModel model : poiModel.articles) {
				if (model != null) {
					String imageUrl = "";
					if (model.coverArticlePhoto != null) {
						imageUrl = model.coverArticlePhoto.getUrl();
					}
					articleItems.add(new ArticleItem(model.articleId, model.title, imageUrl, model.publishTime, model.url));
				}
			}
		}
		
		return articleItems;
	}
	
	/**
	 * The row and its contentLayout switch to MATCH_PARENT width only when the current mode has at
	 * most one item; otherwise the inflated layout width stays.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rowView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.sr2_overview_article_row, parent, false);
		
		if (poiModel != null && type != null) {
			switch (type) {
				case Article:
					// Full width applies when the built rows have at most one entry, topic row
					// included.
					if (articleItems != null && articleItems.size() <= 1) {
						rowView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
						rowView.findViewById(R.id.contentLayout).getLayoutParams().width
								= ViewGroup.LayoutParams.MATCH_PARENT;
					}
					break;
				case RMSNews:
					// Unlike the Article case, a null rmsFoodNews list keeps the default width.
					if (poiModel.rmsFoodNews != null && poiModel.rmsFoodNews.size() <= 1) {
						rowView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
						rowView.findViewById(R.id.contentLayout).getLayoutParams().width
								= ViewGroup.LayoutParams.MATCH_PARENT;
					}
					break;
				default:
					break;
			}
		}
		
		return new ArticleViewHolder(rowView);
	}
	
	/**
	 * Clears the listener so that a recycled row does not keep a handler bound to its previous
	 * item.
	 */
	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		holder.itemView.setOnClickListener(null);
		super.onViewRecycled(holder);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// This count check also keeps the RMSNews branch from reading rmsFoodNews when
		// getItemCount reported zero for a null list.
		if (position < getItemCount()) {
			final ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
			switch (type) {
				case Article:
					final ArticleItem item = articleItems.get(position);
					if (item != null) {
						viewHolder.title.setText(item.title);
						
						if (!TextUtils.isEmpty(item.publishTime)) {
							
							String date = DateFormatter.format(viewHolder.date.getContext(), item.publishTime);
							viewHolder.date.setText(date);
							viewHolder.date.setVisibility(View.VISIBLE);
						} else {
							viewHolder.date.setVisibility(View.GONE);
						}
						
						// An empty URL, including the one buildArticleItems sets for a missing
						// cover, falls back to the drawable that ArticleViewHolder also sets as
						// placeholder and error image.
						if (!TextUtils.isEmpty(item.imageUrl)) {
							viewHolder.photo.loadImageUrl(item.imageUrl);
						} else {
							viewHolder.photo.loadImageRes(R.drawable.button_gy_radius6);
						}
						
						viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Without a model the analytics event is skipped, but the web page
								// still opens.
								if (poiModel != null) {
									AnalyticsTracker.getInstance().trackEvent(viewHolder.itemView.getContext()
											, GAActionGroupEnum.SR2related.getGaTagName()
											, GAActionNameEnum.POIARTICLE.getGaTagName()
											, "POIID:" + poiModel.poiId + "; CityID:" + poiModel.regionId + ";" + "ArtID:" + item.articleId);
								}
								
								Intent intent = new Intent(viewHolder.itemView.getContext(), WebViewActivity.class);
								intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
								intent.putExtra("url", item.url);
								viewHolder.itemView.getContext().startActivity(intent);
							}
						});
					}
					break;
				case RMSNews:
					if (poiModel != null) {
						final PoiModel.RmsFoodNewsModel newsModel = poiModel.rmsFoodNews.get(position);
						if (newsModel != null) {
							viewHolder.title.setText(newsModel.title);
							
							if (!TextUtils.isEmpty(newsModel.publishTime)) {
								
								String date = DateFormatter.format(viewHolder.date.getContext(),newsModel.publishTime);
								viewHolder.date.setText(date);
								viewHolder.date.setVisibility(View.VISIBLE);
							} else {
								viewHolder.date.setVisibility(View.GONE);
							}
							
							// Both the photo and its URL list must be present; otherwise the
							// door-photo placeholder is shown.
							if (newsModel.doorPhoto != null && newsModel.doorPhoto.getUrls() != null) {
								viewHolder.photo.load(newsModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Notice);
							}else {
								viewHolder.photo.loadImageRes(R.drawable.placeholder_doorphoto);
							}
							
							viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(v.getContext(), NewsDetailActivity.class);
									Bundle bundle = new Bundle();
									// The detail screen receives both the news item and the whole
									// model, so both types must be Parcelable for putParcelable.
									bundle.putParcelable(PARAMS_NEWS_MODEL, newsModel);
									bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
									intent.putExtras(bundle);
									v.getContext().startActivity(intent);
								}
							});
						}
					}
					break;
				default:
					break;
			}
			
		}
	}
	
	@Override
	public int getItemCount() {
		// A type other than Article or RMSNews leaves the count at zero, so no rows are created.
		int count = 0;
		switch (type) {
			case Article:
				count = articleItems != null ? articleItems.size() : 0;
				break;
			case RMSNews:
				count = poiModel != null && poiModel.rmsFoodNews != null ? poiModel.rmsFoodNews.size() : 0;
				break;
			default:
				break;
		}
		return count;
	}
	
	public static class ArticleViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public TextView date;
		public NetworkImageView photo;
		
		public ArticleViewHolder(View view) {
			super(view);
			photo = (NetworkImageView) view.findViewById(R.id.article_photo);
			title = (TextView) view.findViewById(R.id.article_title);
			date = (TextView) view.findViewById(R.id.article_date);

			// The same drawable serves as placeholder and error image, matching the fallback used
			// for article rows without a cover URL.
			Drawable drawable = ContextCompat.getDrawable(view.getContext(),R.drawable.button_gy_radius6);
			photo.setPlaceholderDrawable(drawable);
			photo.setErrorDrawable(drawable);
		}
	}
}
