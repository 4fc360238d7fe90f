/*
 * Shows a titled, paged gallery of cards for one home-page section, and only the Hot section type
 * ever loads or reacts to clicks. The model and section type come either from the arguments
 * written by newInstance and read in onCreate, or from setData, which reloads at once only after
 * the view exists. loadData reads a row count from the model's query and requests hot items
 * through HomeManager. A successful result is cached and a failed one falls back to that cache.
 * populateCards orders the items, passes them to the inner adapter, which splits them into child
 * CardNewFragment pages of six, and sizes the pager, while an empty result is reported to the
 * parent through broadCastToParentView.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.FeatureItemHotModel.HotModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot.HomePagePoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import unnamed.UrlParamUtils;
import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.HotFeatureAdapter;
import unnamed.HomeNewsRowFactory;
import unnamed.HomeEditPickCache;

public class HomeNewFragment extends NorviTixSuperFragment {

    public LinearLayout cardTitle;
    public TextView titleView;
    public ImageView imageView;
    public ViewPager viewPager;
    public CirclePageIndicator indicator;
    public HomeCardPagerAdapter pagerAdapter;

    /**
     * Compared against the ordinal of HomeAdapter.IndexSectionTypeEnum, so it must hold an ordinal
     * of that enum and not an arbitrary code.
     */
    private int homeActionType;
    private HomePagePoiModel model;
    /**
     * Set only in onViewCreated, so setData calls made before then just store the values without
     * calling loadData.
     */
    private boolean isViewCreated = false;

    /**
     * Storing the model and type as arguments lets onCreate read them back when the framework
     * recreates the fragment without calling setData.
     */
    public static HomeNewFragment newInstance(HomePagePoiModel model, int homeActionType) {
        HomeNewFragment fragment = new HomeNewFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("HOME_QUICK_ACTION", model);
        bundle.putInt("HOME_ACTION_TYPE", homeActionType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setData(HomePagePoiModel model, int homeActionType) {
        this.model = model;
        this.homeActionType = homeActionType;

        if (isViewCreated) {
            loadData();
        }

    }

    @Override
    public void initView() {

        viewPager = rootView.findViewById(R.id.vpGallery);
        cardTitle = rootView.findViewById(R.id.card_title);
        titleView = rootView.findViewById(R.id.txtTitle);
        indicator = rootView.findViewById(R.id.indicator);

        viewPager.setOffscreenPageLimit(3); // keep adjacent pages alive
        // Turning off clipping on padding and children lets page content draw outside the pager's
        // padded area instead of being cut at its edges.
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        pagerAdapter = new HomeCardPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        cardTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Clicks arriving after the fragment is detached have no activity to start from,
            	// so they are dropped.
            	if(getActivity() == null) {
            		return;
            	}
                if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Hot.ordinal()) {
                    Context context = getActivity();
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("type", WebViewActivity.WebViewType.FULL_SCREEN);
                    // Without a url neither the analytics event nor the web view is started, so
                    // the click does nothing.
                    if (model.url != null) {
                        if (getActivity() != null) {
                            AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.Home.getGaTagName(), GAActionNameEnum.INDEXWHATSHOT.getGaTagName(), "CityID:" + mRegionID + "; url:" + model.url + ";landing:webview;Sr:whatshot");
                        }
                        intent.putExtra("url", model.url);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // With no model nothing is requested and the loading view is never shown.
        if (model != null) {

              showLoadingView(View.VISIBLE);

            if (homeActionType == HomeAdapter.IndexSectionTypeEnum.Hot.ordinal()) {

                titleView.setText(model.title);

                // rows
                int rows = 60;
                // The rows default of 60 is replaced only when the query yields a non-empty value,
                // taking the segment named rows using the "&" separator and then its value using
                // "=", and a non-numeric value is logged and leaves 60 in place.
                String pair = UrlParamUtils.extractParamSegment(model.query, "rows", "&");
                String value  =   UrlParamUtils.extractParamValue(pair, "rows", "=");
                if (value != null  &&  !value.isEmpty()) {
                    try {
                        rows = Integer.parseInt(value);
                    }
                    catch (Exception e) {
                        Log.d("HomeNewFragment", "Parse Error");
                    }
                }


                IResponseHandler listener = new IResponseHandler() {
                    public void onHotListLoaded(int statusCode, int rspBody, byte[] responseBody, List<HotModel> result) {
                        // Responses that arrive after the fragment stops being active are ignored,
                        // so no views or context are touched.
                        if (!isActive()) return;
                        
                        // The cache key is the class name, so every instance of this fragment
                        // reads and overwrites the same saved list.
                        HomeEditPickCache.save(getContext(), result, HomeNewFragment.class.getName());
                        populateCards(result);
                    }

                    public void onHotListFailed(int statusCode, int rspBody, Exception error, List<HotModel> errorObject) {
                        if (!isActive()) return;
                        Context context = getContext();
                        TypeToken typeToken = new TypeToken<List<HotModel>>() {};
                        List<HotModel> cache = (List<HotModel>) HomeEditPickCache.load(context, typeToken, HomeNewFragment.class.getName());
                        // With neither a fresh result nor a cached one the parent is told to hide
                        // this section and the loading view is cleared.
                        if (cache == null || cache.isEmpty()) {
                            HomeNewFragment.this.broadCastToParentView(homeActionType, false);
                            showLoadingView(View.INVISIBLE);
                        }
                        else {
                            populateCards(cache);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, int rspBody, Exception error, Object errorObject) {
                        // The generic callbacks cast their payloads and forward to the typed
                        // handlers above.
                        onHotListFailed(statusCode, rspBody, error, (List<HotModel>) errorObject);
                    }

                    @Override
                    public void onSuccess(int statusCode, int rspBody, byte[] responseBody, Object result) {
                        onHotListLoaded(statusCode, rspBody, responseBody, (List<HotModel>) result);
                    }
                };

                String extraParam = model.query;

                // The whole query is passed on as extra parameters alongside the parsed row count,
                // with this fragment's toString as the request tag.
                HomeManager.getInstance().getHomeHot(mRegionID, rows, extraParam, listener, toString());
            }
        }
    }

    private void populateCards(List<HotModel> models) {
        // The loading view is hidden before the null check, so even a null list leaves no spinner
        // showing.
        showLoadingView(View.INVISIBLE);
        if (models == null) return;

        // randomize
        long randomSeed = System.nanoTime();
        // Collections.sort is stable, so shuffling first randomises only items that tie on both
        // sequence and weight, e.g. sequences 1, 1, 2 with weights 5, 5, 3 give the two 1/5 items
        // first in random order, then the sequence 2 item.
        Collections.shuffle(models, new Random(randomSeed));

        // sort by sequence ascending, then by weight descending
        Collections.sort(models, new Comparator<HotModel>() {
            @Override
            public int compare(HotModel m1, HotModel m2) {
                // A null element compares equal to everything, so it stays where the shuffle put
                // it.
                if (m1 != null && m2 != null) {
                    if (m1.channelFeatureItemSeq != m2.channelFeatureItemSeq) {
                        return  m1.channelFeatureItemSeq > m2.channelFeatureItemSeq ? 1 : -1;
                    } else if (m1.channelFeatureItemWeight != m2.channelFeatureItemWeight) {
                        return m1.channelFeatureItemWeight < m2.channelFeatureItemWeight ? 1 : -1;
                    }
                    else {
                        // equal
                        return  0;
                    }
                }
                else {
                    return 0;
                }
            }
        });

        // An empty list after sorting hides this section in the parent instead of showing an empty
        // pager.
        if (models.size() == 0) {
            // Broadcast hide HOME PAGE
            HomeNewFragment.this.broadCastToParentView(homeActionType, false);
        }
        else {

            // Six or fewer items fit on one page, so the page indicator would only ever show a
            // single dot.
            if (models.size() <= HomeCardPagerAdapter.CARDS_PER_PAGE)
                indicator.setVisibility(View.GONE);
            else {
                indicator.setVisibility(View.VISIBLE);
            }


            // The list itself is handed to the adapter, so the cast requires the caller's list to
            // be an ArrayList.
            ArrayList<HotModel> arrayModels = (ArrayList<HotModel>)models;
            pagerAdapter.setItems(arrayModels);

            HomeNewsRowFactory.HomeNewsRow rowSpec = HomeNewsRowFactory.INSTANCE.getRow(models.size());

            if (getContext() != null) {
                double cardHeight = HotFeatureAdapter.itemHeight(HotFeatureAdapter.itemWidth(getContext()));
                double indicatorHeight = CommonUtils.dpToPxFloat(getContext(), 16);
                double titleHeight = CommonUtils.dpToPxFloat(getContext(), 47);

                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                if (getContext() != null) {
                    // Each row adds one card height plus 16dp of indicator and 47dp of title, e.g.
                    // a 300px card at density 2 gives 300 + 32 + 94 = 426px, times 2 rows = 852px.
                    layoutParams.height = (int) ((cardHeight + indicatorHeight + titleHeight)* rowSpec.getRowCount());
                    viewPager.setLayoutParams(layoutParams);
                }
            }

        }
    }


    public class HomeCardPagerAdapter extends FragmentPagerAdapter {

        public final static int CARDS_PER_PAGE = 6;

        private ArrayList<HotModel> items;
        /**
         * Bumped on every setItems call and folded into each item ID, so pages built from an older
         * list are not reused.
         */
        private int generation = 0;

        public void setItems(ArrayList<HotModel> items) {
            this.items = items;
            generation++;
            notifyDataSetChanged();
        }

        public HomeCardPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(position);
        }

        @Override
        public long getItemId(int position) {
            // The generation fills the upper 32 bits and the position the lower ones, e.g.
            // generation 2 and position 1 give 8589934593, and since FragmentPagerAdapter tags its
            // fragments by item ID a new generation creates new fragments.
            return ((long) generation << 32) + position;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages rather
            // than keep stale ones.
            return POSITION_NONE;
        }
        @Override
        public Fragment getItem(int position) {


            // Each page fragment gets only its own slice of items together with the section type.
            return CardNewFragment.newInstance(getPageItems(items, position),
                                               homeActionType
                                               );
        }

        public ArrayList<HotModel> getPageItems(ArrayList<HotModel> items, int page) {
            int startIndex = page * CARDS_PER_PAGE;
            // The end is capped at the list size, e.g. 14 items on page 2 give indices 12 to 14,
            // so the last page holds 2 items.
            int endIndex = Math.min((page + 1) * CARDS_PER_PAGE, items.size());
            // The slice is copied so the page fragment receives a list that is independent of the
            // adapter's list.
            return new ArrayList(items.subList(startIndex, endIndex));
        }

        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            int n = items.size();
            // Ceiling division by six, e.g. 14 items give 2 full pages plus 1 for the remainder,
            // making 3, while 12 items give exactly 2.
            int page = n / CARDS_PER_PAGE;
            if (n % CARDS_PER_PAGE != 0) {
                page += 1;
            }
            return page;
        }
    }

	/* Life cycle */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are read only when no model is set yet, so values passed to setData before
        // onCreate are not overwritten.
        if (args != null && model == null) {
            model = args.getParcelable("HOME_QUICK_ACTION");
            homeActionType = args.getInt("HOME_ACTION_TYPE");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_new_cards;
    }

    public final int defaultRowCount = 60;
}
