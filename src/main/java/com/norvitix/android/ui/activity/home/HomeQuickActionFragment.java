/*
 * Shows a row or grid of home-screen quick-action items in a RecyclerView and routes taps to
 * navigation, plus analytics for job actions. Items, action type and layout mode come either from
 * the arguments bundle written by newInstance and read in initView, or from a direct setup call.
 * setupLayoutManager builds a fresh adapter and layout manager for the current layoutType, and
 * bindItems then pushes the item list into that adapter. For the two-column grid only, checkUser
 * loads the signed-in user's inbox model asynchronously and hands it to the adapter, and it
 * repeats this on every resume.
 */
package com.norvitix.android.ui.activity.home;

import unnamed.DensityUtils;
import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.network.models.HomePagePoiModelRoot;
import com.norvitix.android.network.models.UserInboxModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.home.controller.NavigationController;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.QuickActionAdapter;
import unnamed.UpcomingActivityManager;

public class HomeQuickActionFragment extends NorviTixSuperFragment implements ListItemClickListener {

    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;

    private static final String TAG = "HomeQuickActionFragment";
    private RecyclerView recyclerView;

    private QuickActionAdapter adapter;
    /**
     * Kept across adapter rebuilds so that loadData can push the same list into whichever adapter
     * setupLayoutManager created last.
     */
    private ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> items;

    private int actionType;
    /**
     * Holds one of the TYPE_ constants and picks the adapter, the layout manager and the padding.
     * It starts as TYPE_LINEAR until arguments or setup change it.
     */
    private int layoutType = TYPE_LINEAR;
    /**
     * Not initialised, so it is 0. The three modes are therefore 0 for the 2-column grid, 1 for
     * the linear row and 2 for the 5-column grid.
     */
    public static int TYPE_GRID_2;
    public static int TYPE_LINEAR = 1;
    public static int TYPE_GRID_5 = 2;

    /**
     * Cached inbox model from the last successful refresh. setupLayoutManager reapplies it to each
     * new adapter, so a rebuilt adapter does not lose it.
     */
    private UserInboxModel user = null;

    @Override
    public void onItemClicked(Object item) {
        // The adapter must pass ItemModel instances. Any other type fails this cast with a
        // ClassCastException.
        HomePagePoiModelRoot.HomePagePoiModel.ItemModel model = (HomePagePoiModelRoot.HomePagePoiModel.ItemModel)item;
        handleItemClick(model);
    }
    private static final String BLOCK_MODE_KEY = "blockMode";

    /**
     * All three values go into the arguments bundle. initView reads them back only when all three
     * keys are present.
     */
    public static HomeQuickActionFragment newInstance(ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> list, int actionType, int blockMode) {
        HomeQuickActionFragment fragment = new HomeQuickActionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("HOME_QUICK_ACTION", list);
        bundle.putInt("HOME_ACTION_TYPE", actionType);
        bundle.putInt(BLOCK_MODE_KEY, blockMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the list and then refreshes the adapter. A null list is stored but not pushed,
     * because loadData skips null.
     */
    public void bindItems(ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> list, int actionType) {
        this.items = list;
        this.actionType = actionType;
        loadData();
    }

    /**
     * The order matters. layoutType must be set before setupLayoutManager picks the adapter and
     * before checkUser decides whether to load the user, and bindItems must come last so the items
     * reach the newly created adapter.
     */
    public void setup(ArrayList<HomePagePoiModelRoot.HomePagePoiModel.ItemModel> list, int actionType, int blockMode) {
        this.layoutType = blockMode;
        setupLayoutManager();
        checkUser();
        bindItems(list, actionType);
    }

    private void setupLayoutManager() {

        RecyclerView.LayoutManager  layoutManager = null;
        // Each call replaces the adapter, so the items must be rebound afterwards. A layoutType
        // that matches no branch leaves layoutManager null, nothing is attached, and the adapter
        // field keeps its previous value.
        if (layoutType == TYPE_GRID_5) {
            adapter = new QuickActionAdapter(getActivity(), 1, this, -1);
            layoutManager = new GridLayoutManager(getActivity(), 5);
        }
        else if (layoutType == TYPE_GRID_2) {
            adapter = new QuickActionAdapter(getActivity(), 0, this, -1);
            layoutManager = new GridLayoutManager(getActivity(), 2);
            // The padding is applied only once the view exists. The 5-column grid branch never
            // changes the padding.
            if (recyclerView != null)
                recyclerView.setPadding(DensityUtils.dpToPx(getResources(), 12.0F), DensityUtils.dpToPx(getResources(), 8.0F), DensityUtils.dpToPx(getResources(), 12.0F), DensityUtils.dpToPx(getResources(), 6.0F));
        }
        else if (layoutType == TYPE_LINEAR) {
            // The last argument converts 70dp to pixels for the current display density. The grid
            // branches pass -1 instead.
            adapter = new QuickActionAdapter(getActivity(), 1, this, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics()));
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            if (recyclerView != null)
                recyclerView.setPadding(DensityUtils.dpToPx(getResources(), 10.0F), DensityUtils.dpToPx(getResources(), 3.0F), 0, 0);
        }

        // Before initView runs, recyclerView is null, so only the adapter field is updated and
        // nothing is attached.
        if (recyclerView != null && layoutManager != null && adapter != null) {
            if (user != null) {
                adapter.setUser(user);
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void initView() {
        recyclerView = rootView.findViewById(R.id.home_qucik_recycler_view);
        recyclerView.setHasFixedSize(true);

        // The first call uses the default layoutType. The second call, after the arguments are
        // read, rebuilds for the requested mode.
        setupLayoutManager();
        if (getArguments() != null && getArguments().containsKey("HOME_QUICK_ACTION")
                && getArguments().containsKey("HOME_ACTION_TYPE")
                && getArguments().containsKey(BLOCK_MODE_KEY)){
            items = getArguments().getParcelableArrayList("HOME_QUICK_ACTION");
            actionType = getArguments().getInt("HOME_ACTION_TYPE");
            // The default TYPE_GRID_5 does not apply here, because the containsKey check above
            // guarantees the key exists.
            layoutType = getArguments().getInt(BLOCK_MODE_KEY, TYPE_GRID_5);
            setupLayoutManager();

            bindItems(items, actionType);
        }
    }

    @Override
    public void loadData() {
        if(items != null){
            updateAdapter();
        }
    }

    private void updateAdapter(){
        if(adapter != null){
            adapter.setItems(items);
        }
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.home_quick_recy;
    }

    public void handleItemClick(HomePagePoiModelRoot.HomePagePoiModel.ItemModel itemModel) {
        if (itemModel == null) {
            return;
        }
        Activity activity = getActivity();
        // Only the OpenJobs type sends an analytics event, with a label like "CityId:<region>;
        // Sr:Index". Every non-null item, whatever its type, is then passed to navigation.
        if (itemModel.type.equals(NavigationController.QuickActionType.OpenJobs.getId())) {
            // GA tracking for the job quick action
            AnalyticsTracker.getInstance().trackEvent(
                    getContext(), GAActionGroupEnum.JobRelated.getGaTagName(),
                    GAActionNameEnum.QUICKACTIONJOB.getGaTagName(),
                    "CityId:" + mRegionID +
                            "; Sr:"+"Index");
        }
        // The cast requires the host activity to be an NorviTixSuperActivity.
        NavigationController.INSTANCE.openHomeBlockItem(itemModel, (NorviTixSuperActivity)activity);
    }
   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a sign-in or sign-out made elsewhere updates the adapter when
        // the user returns.
        checkUser();
    }


    private void checkUser() {
        // The user model matters only in the 2-column grid mode. A detached fragment skips the
        // check because the refresh needs an activity.
        if (getActivity() == null || layoutType != TYPE_GRID_2) {
            return;
        }
        // Guests and sessions without an access token clear the user shown by the adapter instead
        // of starting a refresh.
        if (AuthStore.getIsGuest() || AuthStore.getOAuthAccessToken() == null) {
            if (adapter != null) {
                adapter.setUser(null);
            }
            return;
        }
        // Resolve the application instance to get the request id
        int seq =((NorviTixApplication)NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppComponent().getRequestId();
        UpcomingActivityManager.getInstance(getActivity()).refresh(seq, getContext(), new UpcomingActivityManager.Callback() {
            @Override
            public void onInboxLoaded(UserInboxModel model, boolean isSuccess) {
                // The result arrives asynchronously, so it is dropped if the fragment has lost its
                // activity or the activity is finishing. Only a successful load replaces the
                // cached user.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (isSuccess) {
                    user = model;
                    if (adapter != null) {
                        adapter.setUser(user);
                    }
                }
            }

            @Override
            public void onInboxFailed() {

            }
        });
    }

}
