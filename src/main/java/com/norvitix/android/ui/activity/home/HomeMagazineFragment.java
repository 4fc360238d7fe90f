/*
 * Shows a home-page section as a two-column grid of magazine articles. The section comes either
 * from the fragment arguments in onCreate or from setData. loadData asks HomeManager for hot items
 * using the section's query and the region, and caches the reply under this class's name. It then
 * fills the adapter with ItemHomeArticle rows, whose clicks come back through onItemClicked. If
 * the request fails, the cached list is read back through MagazineListTypeToken. An empty result
 * is reported to the parent with broadCastToParentView, and both the title and each item open
 * WebViewActivity with an analytics event.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.FeatureItemHotModel;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.activity.widget.translationheader.HozSpaceItemDecoration;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.StringUtils;
import unnamed.CommonUtils;
import unnamed.HomeEditPickCache;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

/**
 * Implements ListItemClickListener because the fragment itself is passed to every ItemHomeArticle
 * it builds, so item taps arrive in onItemClicked.
 */
public class HomeMagazineFragment extends NorviTixSuperFragment implements ListItemClickListener {

    private LinearLayout cardTitle;

    private TextView titleView;

    private NorviTixRecyclerViewAdapter adapter;

    /**
     * Section type that is sent back in broadCastToParentView, so the parent knows which section
     * came up empty.
     */
    int actionType;

    /**
     * Home section whose query drives the request in loadData and whose url is opened when the
     * title card is tapped.
     */
    HomePagePoiModelRoot.HomePagePoiModel quickActionData;


    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_magazine_listing;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional. Without them quickActionData stays null, so loadData does
        // nothing and the title click is ignored.
        if (getArguments() != null) {
           // The keys are read exactly as written, so whoever builds the arguments must use the
           // same strings.
           quickActionData = getArguments().getParcelable("QuickAcion_Data");
           actionType = getArguments().getInt("Home_ActionType");
        }
        new ArrayList<>();
    }

    @Override
    public void initView() {
        cardTitle = rootView.findViewById(R.id.card_title);
        titleView = rootView.findViewById(R.id.txtTitle);

        // The title card only opens a page when the section has a url; otherwise the tap does
        // nothing.
        cardTitle.setOnClickListener(v -> {
            // Checked first so that no activity is started and no event is sent while the fragment
            // is not active.
            if (isActive()) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                if (quickActionData != null && quickActionData.url != null) {
                    intent.putExtra("url", quickActionData.url);

                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                            GAActionNameEnum.ARTICLEGETLIST.getGaTagName(),
                            "CityID:" + mRegionID + "; Sr:Home;url:" + quickActionData.url
                    );
                    getActivity().startActivity(intent);
                }
            }
        });

        RecyclerView recyclerView = rootView.findViewById(R.id.magazines_recycler);
        recyclerView.setHasFixedSize(false);
        // Two columns, so the six requested items fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Lets the grid measure itself to the height of its content.
        layoutManager.setAutoMeasureEnabled(true);
        adapter = new NorviTixRecyclerViewAdapter();
        recyclerView.setLayoutManager(layoutManager);
        // 16dp is converted to pixels and used for both spacing arguments of the decoration.
        recyclerView.addItemDecoration(new HozSpaceItemDecoration((int) CommonUtils.dpToPxFloat(getContext(), 16), (int) CommonUtils.dpToPxFloat(getContext(), 16)));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Called by MagazineViewHolder with the home section and its section type, in place of the
     * arguments read in onCreate; loads the section.
     */
    public void setData(HomePagePoiModelRoot.HomePagePoiModel model, int actionType) {
        this.quickActionData = model;
        this.actionType = actionType;
        loadData();
    }

    @Override
    public void loadData() {
        // Without a section no request is made and the loading view is left unchanged.
        if (quickActionData != null) {
            showLoadingView(View.VISIBLE);
            // titleView is assigned in initView, so loadData must run only after initView.
            titleView.setText(getString(R.string.title_magazine));

            // Asks for 6 items for this region, filtered by the section's query.
            HomeManager.getInstance().getHomeHot(getActivity(), mRegionID, 6, quickActionData.query, new IResponseHandler() {
                @Override
                public void onSuccess(int id, int statusCode, byte[] bytes, Object response) {
                    List list = (List) response;
                    if (isActive()) {
                        // The reply is cached before any checks, so a later failure can show the
                        // last list that was fetched.
                        HomeEditPickCache.save(getContext(),
                                list, HomeMagazineFragment.class.getName());
                        showLoadingView(View.INVISIBLE);

                        if (list != null) {
                            // An empty list reports false for this actionType to the parent and
                            // adds no rows.
                            if (list.size() == 0) {
                                broadCastToParentView(actionType, false);
                                return;
                            }

                            // Assumes the response is an ArrayList of HotModel; each element is
                            // cast when it is wrapped.
                            ArrayList magazines = (ArrayList) list;

                            if (adapter != null && magazines != null) {
                                // Rows are appended after any rows the adapter already holds.
                                for (Object item : magazines) {
                                    adapter.add(new ItemHomeArticle((FeatureItemHotModel.HotModel) item, HomeMagazineFragment.this));
                                }

                                // One full refresh is made after all rows are added, not one per
                                // row.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int id, int statusCode, Exception e, Object errorResponse) {
                    // Reads with the same class-name key used by save, and the token restores the
                    // element type as HotModel.
                    if (isActive()) {
                        // Fall back to the cached list when the request fails
                        List tmpList = (List) HomeEditPickCache.
                                load(getContext(),
                                        new MagazineListTypeToken(), HomeMagazineFragment.class.getName());

                        // With no usable cache the section is reported empty and the spinner is
                        // hidden before returning.
                        if (tmpList == null || tmpList.isEmpty()) {
                            broadCastToParentView(actionType, false);
                            showLoadingView(View.INVISIBLE);
                            return;
                        }


                        showLoadingView(View.INVISIBLE);

                        if (tmpList.size() == 0) {
                            broadCastToParentView(actionType, false);
                            return;
                        }

                        // From here the cached items are shown exactly as in the success path.
                        ArrayList magazines = (ArrayList) tmpList;
                        if (adapter != null && magazines != null) {
                            for (Object tmpData1 : magazines) {
                                adapter.add(new ItemHomeArticle((FeatureItemHotModel.HotModel) tmpData1, HomeMagazineFragment.this));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }, String.valueOf(this));
        }
    }


    @Override
    public void onItemClicked(Object data) {
        // getActivity returns null once the fragment is detached, so the tap is dropped.
        final Context context = getActivity();
        if (context == null) {
            return;
        }
        if (null != data) {
            FeatureItemHotModel.HotModel tmpData = (FeatureItemHotModel.HotModel) data;

            // Items without a url are ignored.
            if (!StringUtils.isEmpty(tmpData.url)) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                intent.putExtra("url", tmpData.url);

                // The label matches the title-card event; with region 12 it reads "CityID:12;
                // Sr:Home;url:" followed by the item url.
                AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.SpecialListingRelated.getGaTagName(),
                        GAActionNameEnum.ARTICLEGETLIST.getGaTagName(),
                        "CityID:" + mRegionID + "; Sr:Home;url:" + tmpData.url
                );

                context.startActivity(intent);
            }
        }
    }


}
