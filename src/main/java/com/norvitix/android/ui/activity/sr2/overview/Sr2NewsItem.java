/*
 * Binds one news row: an optional header label, the news title, a publish date, a door photo and a
 * divider. One constructor takes a venue's first news entry along with a header title. The other
 * takes a given entry with flags for its place in a list, and those flags decide whether the
 * header and the divider show.
 */
package com.norvitix.android.ui.activity.sr2.overview;

import android.view.View;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class Sr2NewsItem extends NorviTixRecyclerViewItem<Sr2NewsItem.ViewHolder> {

	private PoiModel.RmsFoodNewsModel mNewsModel;
	private PoiModel mPoiModel;
	private boolean isFirst = true;
	private boolean isLast = false;
	private String mTitle;
	private View.OnClickListener onClickListener;

	public Sr2NewsItem(PoiModel poiModel, View.OnClickListener onClickListener, String title) {
		this.mPoiModel = poiModel;
		this.onClickListener = onClickListener;
		// The first entry is taken only when it has a non-null title. Otherwise mNewsModel stays
		// null and the bind clears the row.
		if (mPoiModel.rmsFoodNews != null &&
				mPoiModel.rmsFoodNews.size() > 0 &&
				mPoiModel.rmsFoodNews.get(0) != null &&
				mPoiModel.rmsFoodNews.get(0).title != null) {
			mNewsModel = mPoiModel.rmsFoodNews.get(0);
		}
		mTitle = title;
	}

	/**
	 * isFirst shows the header label and isLast hides the divider. mTitle stays null, so the
	 * header keeps the text it already has.
	 */
	public Sr2NewsItem(boolean isFirst, boolean isLast, PoiModel.RmsFoodNewsModel newsModel, View.OnClickListener clickListener) {
		this.onClickListener = clickListener;
		this.mNewsModel = newsModel;
		this.isFirst = isFirst;
		this.isLast = isLast;
	}

	@Override
	public int getLayoutId() {
		return R.layout.sr2_item_news;
	}

	@Override
	protected ViewHolder onCreateViewHolder(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected void onBindViewHolder(ViewHolder holder) {
		holder.itemView.setOnClickListener(onClickListener);
		holder.mNew.setVisibility(isFirst ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE keeps the divider's space on the last row.
		holder.mDivider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
		if (!(mTitle == null)) {
			holder.mNew.setText(mTitle);
		}

		// Without a news model, the title is cleared and the date and image are hidden.
		if (!(mNewsModel == null)) {
			// An empty title leaves the text the view already holds.
			if (!(StringUtils.isEmpty(mNewsModel.title))) {
				holder.mTitle.setText(mNewsModel.title);
			}

			if (!(StringUtils.isEmpty(mNewsModel.publishTime))) {
				// publishTime is reformatted by CommonUtils.formatDate with the two patterns
				// shown, and the result is shown as is.
				String formatedDate = CommonUtils.formatDate(mNewsModel.publishTime, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", null);
				holder.mDetail.setText(formatedDate);
				holder.mDetail.setVisibility(View.VISIBLE);
			} else {
				holder.mDetail.setVisibility(View.GONE);
			}

			// The image loads only when the photo, its URL set and its thumbnail are all present.
			if ((mNewsModel.doorPhoto != null) && (mNewsModel.doorPhoto.getUrls() != null) && (mNewsModel.doorPhoto.getUrls().thumbnail != null)) {
				holder.mImg.load(mNewsModel.doorPhoto.getUrls(), NetworkImageView.ORImageType.POI_SR2_Overview_Notice);
				holder.mImg.setVisibility(View.VISIBLE);
			} else {
				holder.mImg.setVisibility(View.GONE);
			}
		} else {
			holder.mTitle.setText(null);
			holder.mDetail.setVisibility(View.GONE);
			holder.mImg.setVisibility(View.GONE);
		}
	}

	public static class ViewHolder extends NorviTixRecyclerViewHolder {
		NetworkImageView mImg;
		TextView mTitle;
		TextView mDetail;
		TextView mNew;
		View mDivider;

		public ViewHolder(View view) {
			super(view);
			mImg = (NetworkImageView) view.findViewById(R.id.sr2_news_item_doorphoto);
			mTitle = (TextView) view.findViewById(R.id.title);
			mNew = (TextView) view.findViewById(R.id.sr2_special_text);
			mDivider = view.findViewById(R.id.divider);
			mTitle = (TextView) view.findViewById(R.id.title);
			mDetail = (TextView) view.findViewById(R.id.detail);

		}

		@Override
		public void onViewRecycled() {
			// Clearing the listener on recycle detaches this item's click callback from the reused
			// row.
			itemView.setOnClickListener(null);

			super.onViewRecycled();
		}
	}
}
