/*
 * Shows one selected food news entry at the top, followed by the venue's other news entries.
 * initView reads the selected entry from the arguments and the venue from the host activity, then
 * sets up an empty list. loadData fetches the venue's news list, and the handler fills the adapter
 * in order: the matching entry as full content, the other entries as tappable rows that each open
 * a new NewsDetailActivity, and a terms item last. loadData and handleSuccess depend on poiModel,
 * selectedNews and newsAdapter, which are all set in initView.
 */
package com.norvitix.android.ui.activity.sr2.overview.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.FoodNewsManager;
import com.norvitix.android.network.models.FoodNewsRootModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.PoiModel.RmsFoodNewsModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.MultiTypeAdapter;
import com.norvitix.android.ui.activity.sr2.overview.Sr2NewsItem;
import unnamed.SpacingItemDecoration;
import unnamed.SpecialTncItem;

public class NewsDetailFragment extends NorviTixSuperFragment {
	private    RecyclerView recyclerView;
	private    MultiTypeAdapter  newsAdapter;
	private    PoiModel     poiModel;
	/**
	 * The top content item is chosen by this entry's foodNewsId, and every other fetched entry is
	 * compared against that id.
	 */
	private    RmsFoodNewsModel selectedNews;

	@Override
	public void initView () {
		selectedNews = getArguments().getParcelable("params_news_model");
		poiModel = getNorviTixSuperActivity().getPoiModel();

		recyclerView = rootView.findViewById(R.id.sr2_news_recycler_view);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 6, true, getActivity()));

		newsAdapter = new MultiTypeAdapter();
		recyclerView.setAdapter(newsAdapter);

		try {
			// The screen name is the tag name with the venue id appended. If poiModel is null,
			// this line throws, and the catch logs the error so view setup still finishes.
			AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.SR2RMSNoticeboardShopId.getGaTagName() + poiModel.poiId);
		} catch (Exception e) {
			Log.e("Error", e);
		}
	}

	@Override
	public int getRootViewLayoutId () {
		return R.layout.fragment_news;
	}

	@Override
	public void loadData () {
		// Without a venue there is no id to query, so the loading view is never shown and the list
		// stays empty.
		if (poiModel == null) {
			return;
		}
		showLoadingView(View.VISIBLE);
		FoodNewsManager.getInstance().getFoodNewsList(poiModel.poiId + "", mRegionID + "",
				new IResponseHandler<FoodNewsRootModel>() {

					@Override
					public void onFailure (int statusCode, int rmsCode, Exception error, FoodNewsRootModel responseModel) {
						handleFailure(statusCode, rmsCode, error, responseModel);
					}

					@Override
					public void onSuccess (int statusCode, int rmsCode, byte[] byteData, FoodNewsRootModel responseModel) {
						handleSuccess(statusCode, rmsCode, byteData, responseModel);
					}

					public void handleSuccess (int statusCode, int rmsCode, byte[] byteData, FoodNewsRootModel responseModel) {
						// If the fragment is no longer active when the response arrives, the
						// result is dropped and no view is touched.
						if (!isActive()) {
							return;
						}
						// Content rows are built only when the venue's own rmsFoodNews list is
						// non-empty and the response carries results. Otherwise only the terms
						// item is added.
						if (poiModel.rmsFoodNews.size() > 0 && responseModel.results != null) {
							for (RmsFoodNewsModel rmsFoodNewsModel : responseModel.results) {
								// The first result whose id matches becomes the content item. If
								// none matches, no content item is added, but the other entries
								// are still listed.
								if (rmsFoodNewsModel.foodNewsId == selectedNews.foodNewsId) {
									newsAdapter.addItem(new NewsContentItem(rmsFoodNewsModel, getActivity().getLayoutInflater()));
									break;
								}
							}
							if (responseModel.results != null && !responseModel.results.isEmpty()) {
								List< RmsFoodNewsModel > newsNotSelected = new ArrayList<>();
								for (RmsFoodNewsModel aRmsFoodNewsModel : responseModel.results) {
									if (aRmsFoodNewsModel.foodNewsId != selectedNews.foodNewsId) {
										newsNotSelected.add(aRmsFoodNewsModel);
									}
								}
								// The two flags mark the first and last rows. For example, three
								// other entries get (true,false), (false,false) and (false,true),
								// and a single entry gets (true,true).
								for (int i = 0, len = newsNotSelected.size(); i < len; i++) {
									final RmsFoodNewsModel newsModel = newsNotSelected.get(i);
									newsAdapter.addItem(new Sr2NewsItem(i == 0, i == len - 1, newsModel, new View.OnClickListener() {
										@Override
										public void onClick (View v) {
											Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
											Bundle bundle = new Bundle();
											// The tapped entry goes under the same key that
											// initView reads, so the new screen puts that entry at
											// the top.
											bundle.putParcelable("params_news_model", newsModel);
											bundle.putParcelable("PARAM_POI_MODEL_KEY", poiModel);
											intent.putExtras(bundle);
											startActivity(intent);
										}
									}));
								}
							}
						}
						// Every success path adds the terms item after whatever rows were added.
						// The list is then refreshed once for all items, and loading ends.
						newsAdapter.addItem(new SpecialTncItem());
						newsAdapter.notifyDataSetChanged();
						showLoadingView(View.GONE);

					}

					public void handleFailure (int statusCode, int rmsCode, Exception error, FoodNewsRootModel responseModel) {
						if (!isActive()) {
							return;
						}
						// The retry action calls loadData again, which re-fetches with the same
						// venue and region ids.
						showConnectionError(statusCode, new View.OnClickListener() {
							@Override
							public void onClick (View v) {
								loadData();
							}
						});
						showLoadingView(View.GONE);
					}
				}, toString());

	}
}
