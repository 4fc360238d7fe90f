/*
 * Shows job categories as a two-column staggered grid split into sections: operation functions,
 * back-office functions and, when available, featured companies, with one tab per section kept in
 * step with scrolling. loadData starts a JobCategoryLoader, and its success callback builds the
 * list once through loadList. loadList appends each section, records each section's first adapter
 * index in tabPositions, and ends with a filler item from updateFooter. Selecting a tab
 * smooth-scrolls to its recorded index, and scrolling selects the tab whose section holds the
 * first visible item; the tabSelectedByScroll and isSmoothScrolling flags stop each direction from
 * triggering the other. Picking a category either returns it to the caller or opens
 * JobsSr1Activity.
 */
package com.norvitix.android.ui.activity.jobs.category;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.norvitix.android.R;
import com.norvitix.android.network.models.job.JobCategoryModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.jobs.sr1.JobsSr1Activity;
import com.norvitix.android.ui.activity.widget.ListItemClickListener;
import com.norvitix.android.util.DeviceUtil;

import java.util.ArrayList;

import unnamed.DateTextUtils;
import unnamed.DateTextFormatter;
import unnamed.CommonUtils;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewEmptyItem;
import unnamed.JobCategoryLoader;
import unnamed.ImageLoadingTimeControllerListener;
import androidx.recyclerview.widget.LinearSmoothScroller;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewAdapter;

public class JobsCategoryFragment extends NorviTixSuperFragment {
    /**
     * Bundle key for the request type that loadData passes to the loader; newInstance always
     * stores 0 under it.
     */
    private static String argTypeKey = "arg_type";

    /**
     * Stays 1 only when the fragment has no arguments; otherwise initView overwrites it from the
     * bundle.
     */
    private int requestType = 1;
    /**
     * Category the screen was opened with. When it is non-null, matching items show as selected
     * and a click returns the choice to the caller instead of opening the next screen.
     */
    private JobCategoryModel category;
    private StaggeredGridLayoutManager layoutManager;
    private TabLayout tabLayout;
    public NorviTixRecyclerViewAdapter adapter;
    private JobCategoryLoader dataLoader;
    RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    private static final int COLUMN_COUNT = 2;
    /**
     * Set only while the scroll listener selects a tab, so onTabSelected does not start a smooth
     * scroll back to that tab's section.
     */
    boolean tabSelectedByScroll;
    /**
     * Adapter index where each tab's section begins, indexed by tab position: 0 for operations,
     * then the first back-office item, then the featured companies item. Filled by loadList and
     * addFeaturedCompaniesSection.
     */
    int[] tabPositions = new int[3];
    /**
     * True from the start of a tab-driven smooth scroll until the list goes idle, so intermediate
     * scroll events do not reselect tabs along the way.
     */
    boolean isSmoothScrolling = false;

    /**
     * Category and tabid are optional. A tabid of 2 makes loadList jump to the back-office
     * section, and FROM_CHANGE makes a click return the chosen category as the result.
     */
    public static JobsCategoryFragment newInstance(JobCategoryModel category, int tabId, boolean fromChange) {
        Bundle args = new Bundle();
        args.putInt(argTypeKey, 0);
        args.putInt("tabid", tabId);
        args.putBoolean("FROM_CHANGE", fromChange);
        // The category key is left out when null, so initView reads back null from getParcelable.
        if (category != null) {
            args.putParcelable("category", category);
        }
        JobsCategoryFragment fragment = new JobsCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        if (getArguments() != null) {
            requestType = getArguments().getInt(argTypeKey);
            category = getArguments().getParcelable("category");
        }

        tabLayout = this.rootView.findViewById(R.id.tab_host);
        TabLayout.Tab functionTab = tabLayout.newTab();
        functionTab.setCustomView(R.layout.job_category_tab);
        // Tabs use a custom layout, so the title TextView is styled directly.
        TextView funTitle = functionTab.getCustomView().findViewById(R.id.title);

        String backText;
        backText = getResources().getString(R.string.job_job_function_operation);
        funTitle.setText(backText);
        // TabLayout selects the first tab added before the listener below is attached, so that
        // tab's bold style is applied here by hand.
        funTitle.setTypeface(funTitle.getTypeface(), Typeface.BOLD);
        tabLayout.addTab(functionTab);

        TabLayout.Tab backendTab = tabLayout.newTab();
        backendTab.setCustomView(R.layout.job_category_tab);
        TextView backendTitle = backendTab.getCustomView().findViewById(R.id.title);

        backText = getResources().getString(R.string.job_job_function_backoffice);
        backendTitle.setText(backText);

        tabLayout.addTab(backendTab);

        // list type 3 holds the featured companies
        if (JobCategoryLoader.getCategories(3) != null){
            // Loaded lists are read through a static accessor, so companies loaded earlier show
            // the tab as soon as the view is built; otherwise addFeaturedCompaniesSection adds it
            // later.
            addCompaniesTab();
        }

        tabLayout.setTabTextColors(Color.BLACK, Color.RED);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView title = tab.getCustomView().findViewById(R.id.title);
                // Selected and unselected titles share this color; only the bold weight marks the
                // selected tab.
                int color = 0xFF3E3E3E;
                title.setTextColor(color);
                title.setTypeface(null, Typeface.NORMAL);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignored when the scroll listener made the selection, which would otherwise start
                // a scroll competing with the user's own.
                if (!tabSelectedByScroll) {
                    isSmoothScrolling = true;
                    LinearSmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
                        public final int getVerticalSnapPreference() {
                            // snap the target to the start of the list
                            return -1;
                        }
                    };

                    // Example: with tabPositions {0, 6, 11}, tapping the second tab scrolls until
                    // item 6 sits at the top.
                    smoothScroller.setTargetPosition(tabPositions[tab.getPosition()]);
                    recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                }
                TextView title = tab.getCustomView().findViewById(R.id.title);
                int color = 0xFF3E3E3E;
                title.setTextColor(color);
                title.setTypeface(null, Typeface.BOLD);
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        layoutManager = new StaggeredGridLayoutManager(COLUMN_COUNT, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_refresh_layout);
        setupSwipeRefreshLayout(swipeRefreshLayout, false, true);

        adapter = new NorviTixRecyclerViewAdapter();
        adapter.setShowLoadMore(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Skipped during a tab-driven smooth scroll so the sections passed on the way do
                // not change the selected tab.
                if (!isSmoothScrolling) {
                    // A staggered grid reports one first-visible position per span; only the first
                    // span's value is used.
                    int[] pos = layoutManager.findFirstVisibleItemPositions(null);
                    if (pos != null && pos[0] != -1 && pos.length > 0) {
                        // The flag is raised around select() so the resulting onTabSelected call
                        // only restyles the title.
                        tabSelectedByScroll = true;
                        if (hasCompaniesTab()){
                            // Example: with tabPositions {0, 6, 11}, a first visible item at 8 is
                            // not below 6 but is below 11, so tab 1 is selected.
                            tabLayout.getTabAt(pos[0] < tabPositions[1] ? 0 : pos[0] < tabPositions[2] ? 1 : 2).select();
                        } else {
                            tabLayout.getTabAt(pos[0] < tabPositions[1] ? 0 : 1).select();
                        }
                        tabSelectedByScroll = false;
                    }
                }
            }

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0: scroll state idle
                if (newState == 0) {
                    isSmoothScrolling = false;
                }
            }
        });
    }

    /**
     * Adds the tab only when type 3 categories exist and no third tab is present, so calls from
     * initView and addFeaturedCompaniesSection add it at most once.
     */
    private void addCompaniesTab(){
        if (JobCategoryLoader.getCategories(3) != null && !hasCompaniesTab() && JobCategoryLoader.getCategories(3).size() > 0) {
            TabLayout.Tab companyTab = tabLayout.newTab();
            companyTab.setCustomView(R.layout.job_category_tab);
            TextView tv = companyTab.getCustomView().findViewById(R.id.title);
            String title = getString(R.string.job_job_function_companies);
            tv.setText(title);
            int color = 0xFF3E3E3E;
            tv.setTextColor(color);
            tabLayout.addTab(companyTab);
        }
    }

    @Override
    public void loadData() {
        JobsCategoryFragment owner = this;
        // The OR.REQUEST_TYPE extra of the result Intent tells the featured companies result (3)
        // apart from the category lists.
        ImageLoadingTimeControllerListener successOnCallback = new ImageLoadingTimeControllerListener() {
            @Override
            public final void onCallback(Object result) {
                if (owner.isActive()) {
                    Intent intent = (Intent) result;
                    boolean isCompanyCallback = intent.getIntExtra("OR.REQUEST_TYPE", -1) == 3;
                    if (!isCompanyCallback) {
                        // loadList waits until both category lists are present and the adapter is
                        // empty, so calling it on every non-company result builds the list only
                        // once.
                        owner.loadList();
                    } else if (!hasCompaniesTab()) {
                        owner.addFeaturedCompaniesSection();
                        owner.updateFooter();
                    }
                    if (getActivity() != null && getActivity() instanceof JobsCategoryActivity) {
                        ((JobsCategoryActivity) getActivity()).showMenuItems();
                    }
                }
            }
        };
        ImageLoadingTimeControllerListener failOnCallback = new ImageLoadingTimeControllerListener() {
            public final void onCallback(Object result) {
                // Shows the error with the httpStatus extra, which is -1 when absent. The retry
                // runs loadData again, which creates a new loader.
                if (owner.isActive() && result != null) {
                    int status = ((Intent) result).getIntExtra("httpStatus", -1);
                    owner.showConnectionError(status, new View.OnClickListener() {
                        public final void onClick(View v) {
                            if (owner.isActive()) {
                                owner.loadData();
                            }
                        }
                    });
                }
            }
        };
        // Each call replaces the loader, and onDestroyView clears callbacks only on the one held
        // here.
        this.dataLoader = new JobCategoryLoader(successOnCallback, failOnCallback);
        dataLoader.load(mCountryId, mRegionID, requestType);

    }

    private void restoreScrollPosition(){
        // Example: when opened with tabid 2, the list jumps without animation to tabPositions[1],
        // the first back-office item.
        if (getArguments() != null && getArguments().getInt("tabid", -1) == 2) {
            recyclerView.scrollToPosition(tabPositions[1]);
        }
    }

    void loadList() {
        // Locks on the fragment so concurrent callers cannot both see an empty adapter and build
        // the list twice.
        synchronized (this) {
            if (JobCategoryLoader.getCategories(1) != null
                    && JobCategoryLoader.getCategories(2) != null
                    && adapter.getFullList().size() == 0
            ) {
                int pos = adapter.getFullList().size();
                tabPositions[0] = 0;
                bindItems(1);
                String name = getString(R.string.job_job_function_backoffice);
                adapter.add(new TitledDividerViewItem(name));
                adapter.notifyItemInserted(pos - 1);
                // Read after the divider is added, so it points at the first back-office item
                // rather than its title. Example: 5 operation items plus the divider give 6.
                tabPositions[1] = adapter.getItemCount();
                bindItems(2);
                // Featured companies are added here only if they are already loaded; otherwise the
                // success callback adds them when they arrive.
                if (JobCategoryLoader.getCategories(3) != null && JobCategoryLoader.getCategories(3).size() > 0) {
                    addFeaturedCompaniesSection();
                }
                updateFooter();
                restoreScrollPosition();
            }
        }
    }

    private void addFeaturedCompaniesSection() {

        // Returns while the category list is still empty; loadList adds the section itself once
        // the categories arrive.
        if (adapter.getFullList().size() == 0 || JobCategoryLoader.getCategories(3).size() <= 0) return;

        // Index of the last item, which is the filler when updateFooter has already run.
        int position = adapter.getFullList().size() - 1; //footer
        addCompaniesTab();
        if (position > 0) {
            NorviTixRecyclerViewItem last = position > adapter.getFullList().size() - 1 ? null : adapter.getFullList().get(position);
            // The filler is removed so the new section follows the categories. Callers then run
            // updateFooter to append a new filler.
            if (last instanceof NorviTixRecyclerViewEmptyItem) {
                adapter.remove(position);
                adapter.notifyItemRemoved(position);
                position = adapter.getFullList().size() - 1;
            }
        }

        String featuredTitle = getString(R.string.job_job_function_featured_companies);
        adapter.add(new TitledDividerViewItem( featuredTitle));
        adapter.notifyItemInserted(position);

        int pos = adapter.getFullList().size();
        // Read after the divider is added, so the companies tab scrolls to the company item
        // itself.
        tabPositions[2] = adapter.getItemCount();
        adapter.add(new JobCategoryCompanyItem(JobCategoryLoader.getCategories(3), false, this));
        adapter.notifyItemInserted(pos - 1);
    }

    private void updateFooter() {
        // Does nothing on an empty list, and does not add a second filler when one is already at
        // the end.
        if (adapter.getFullList().size() == 0 || adapter.getFullList().get(adapter.getFullList().size() - 1) instanceof NorviTixRecyclerViewEmptyItem) {
            return;
        }
        int height;
        NorviTixRecyclerViewItem footer = adapter.getFullList().get(adapter.getFullList().size() - 1);
        // When the companies section is last, that item computes the filler height itself.
        if (footer != null && footer instanceof JobCategoryCompanyItem) {
            JobCategoryCompanyItem featuredFooter = (JobCategoryCompanyItem) footer;
            height = featuredFooter.getFillerHeight(this.getContext());
        } else {
            // estimate the height taken by the rows and fill the rest of the screen
            double div1 = Math.ceil(tabPositions[1] / 2.0);
            // Each section's row count is its item count halved and rounded up for two columns,
            // and tabPositions[1] already counts the divider. Example: tabPositions[1] of 6 gives
            // 3 rows; an item count of 10 gives div2 of 3, which rounds up to 2 rows.
            double div2 = adapter.getItemCount() - 1 - tabPositions[1];
            div2 = Math.ceil(div2 / 2);
            double divSum = div1 + div2;
            // Each row is taken as 65dp, plus 54dp added once; 5 rows give 379dp. The cast applies
            // to divSum before the multiplication.
            int divInDp = (int) divSum * 65 + 54;
            int divInPx = CommonUtils.dpToPx(this.getContext(), divInDp);
            int screenHeight = DeviceUtil.getScreenHeight(this.getContext());
            int statusBarHeight = DateTextUtils.getStatusBarHeight(this.getContext());
            int navBarHeight = DateTextFormatter.getNavigationBarHeight(this.getContext());
            int actionHeight = CommonUtils.dpToPx(this.getContext(), 48);
            // Space left after the status bar, the navigation bar, a 48dp action bar and the
            // estimated rows.
            height = screenHeight - statusBarHeight - navBarHeight - actionHeight - divInPx;
        }

        int minFiller = CommonUtils.dpToPx(this.getContext(), 72);
        // A long list can make the remainder negative, so the filler is kept at no less than 72dp.
        height = Math.max(height, minFiller);
        // The filler goes last, which the early return above and addFeaturedCompaniesSection both
        // check for.
        adapter.add(new NorviTixRecyclerViewEmptyItem(height, false));
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebinds the featured companies section (it sits at tabPositions[2]) so the company picked
     * in JobsCategoryActivity.hotModel shows as checked.
     */
    void refreshCompanySection() {
        // The bound check skips the call while the list is shorter than the recorded index.
        if (adapter != null && tabPositions[2] < adapter.getItemCount()) {
            adapter.notifyItemChanged(tabPositions[2]);
        }
    }

    private boolean hasCompaniesTab(){
        // Only addCompaniesTab adds a third tab, so the tab's presence is checked by position.
        return tabLayout.getTabAt(2) != null;
    }

    private void bindItems(int requestType) {
        ArrayList<JobCategoryModel> categories = JobCategoryLoader.getCategories(requestType);
        if (categories != null && categories.size() > 0) {
            for (JobCategoryModel model : categories) {
                // An item is selected when its group id matches either the fragment's category
                // argument or the category stored on a JobsCategoryActivity host.
                boolean select = category != null && category.jobCategoryGroupId == model.jobCategoryGroupId;
                boolean selectLocation = getActivity() instanceof JobsCategoryActivity && ((JobsCategoryActivity) getActivity()).category != null
                        && ((JobsCategoryActivity) getActivity()).category.jobCategoryGroupId == model.jobCategoryGroupId;
                select = select || selectLocation;
                JobsCategoryFragment owner = this;
                adapter.add(new JobCategoryItem(model, -1, new ListItemClickListener() {
                    public final void onItemClicked(Object result) {
                        if (result != null) {
                            if (result instanceof JobCategoryModel) {
                                boolean fromChange = owner.getArguments() != null && owner.getArguments().getBoolean("FROM_CHANGE", false);
                                // A screen opened with a category or with FROM_CHANGE hands the
                                // choice back as RESULT_OK and closes.
                                if (category != null || fromChange) {
                                    Intent intent = new Intent();
                                    intent.putExtra("category", (JobCategoryModel) result);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                    return;
                                }
                                // Otherwise the choice is stored on the host, which marks the
                                // selection on a later rebuild. JobsSr1Activity is then started
                                // from the activity with request code 2, so the activity receives
                                // its result.
                                if(getActivity() instanceof JobsCategoryActivity){
                                    ((JobsCategoryActivity) owner.getActivity()).category = (JobCategoryModel) result;
                                }
                                Intent intent = new Intent(owner.getActivity(), JobsSr1Activity.class);
                                intent.putExtra("category", (JobCategoryModel) result);
                                owner.getActivity().startActivityForResult(intent, 2);
                            }
                        }
                    }
                }, select));
            }
            adapter.notifyDataSetChanged();
            JobsCategoryFragment owner = this;
            // Stops the refresh spinner after 500ms, and only if the fragment is still active.
            this.swipeRefreshLayout.postDelayed(new Runnable() {
                public final void run() {
                    if (owner.isActive()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500L);
        } else {
            // Serves both as the retry click handler and as the Runnable it posts to stop the
            // spinner before reloading.
            class ReloadAction implements View.OnClickListener, Runnable {
                private JobsCategoryFragment fragment;

                public final void onClick(View v) {
                    this.fragment.swipeRefreshLayout.post((Runnable) this);
                    fragment.loadData();
                }

                public final void run() {
                    if (fragment.isActive()) {
                        fragment.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                ReloadAction(JobsCategoryFragment fragment) {
                    this.fragment = fragment;
                }
            }

            // A null or empty list is shown as a connection error with no HTTP status.
            this.showConnectionError(-1, new ReloadAction(this));
            JobsCategoryFragment owner = this;
            this.swipeRefreshLayout.postDelayed(new Runnable() {
                public final void run() {
                    if (owner.isActive()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500L);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the loader's callbacks keeps results that arrive later from touching the views
        // being destroyed.
        JobCategoryLoader loader = this.dataLoader;
        loader.clearCallbacks();
        super.onDestroyView();
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_job_category;
    }

}
