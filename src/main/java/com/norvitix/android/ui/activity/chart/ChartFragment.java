/*
 * Builds a tabbed chart screen: a header image sized from the screen width, a ViewPager of
 * ChartListFragment pages and a SlidingTabLayout strip wired to it. Creating ChartPagerAdapter in
 * initView fills the child fragment and title lists, so the adapter must exist before the pager
 * and tabs are set up. The CHART_TYPE_ID_KEY argument picks the first page; once it is reset to
 * -1, later page changes are sent to AnalyticsTracker by trackChartPage, which onResume also
 * calls. The overridden getters hand the header, pager, adapter and maximum translation to
 * TranslationHeaderParentFragment.
 */
package com.norvitix.android.ui.activity.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvitix.android.R;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.ui.activity.widget.SlidingTabLayout;
import com.norvitix.android.ui.activity.widget.translationheader.TranslationHeaderChildFragment;
import com.norvitix.android.ui.activity.widget.translationheader.TranslationHeaderParentFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;

import unnamed.ScreenUtils;
import unnamed.AnalyticsTracker;
public class ChartFragment extends TranslationHeaderParentFragment {
	
	
	private static final String TAG = "ChartFragment";
    
    private View headerView;
    private ImageView headerImage;
    private Toolbar toolbar;
    
    
    /**
     * Pages in pager order; filled by setupFragments and read by the adapter by index, so it must
     * stay in step with pageTitles.
     */
    private final ArrayList<TranslationHeaderChildFragment> childFragments = new ArrayList<TranslationHeaderChildFragment>();
    
    /**
     * Tab titles matching childFragments index for index.
     */
    private final ArrayList<String> pageTitles = new ArrayList<String>();
    
    
    /**
     * Argument holding a chart type id: 0, 3, 6 and 4 pick pages 0 to 3, and -1 means no pending
     * selection.
     */
    public static final String CHART_TYPE_ID_KEY = "chart_type_id";
    /**
     * Argument holding the source label appended as "Sr:" to every analytics event.
     */
    public static final String GA_SRC_KEY = "chart_restuarant_ga_src";
    
    SlidingTabLayout tabLayout;
     
    private ChartPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    
    private ChartListFragment ratingFragment;
    private ChartListFragment popularFragment;
    private ChartListFragment dessertFragment;
    private ChartListFragment bookmarkedFragment;
    
    
    TextView titleView;
    
    
    @Override
    public int getRootViewLayoutId() {
        // Called while the root view is built, so the fragment opts into options-menu callbacks
        // before the menu is created.
        setHasOptionsMenu(true);
        return R.layout.fragment_chart;
    }
    
    @Override
    public void loadData() {
    	
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_chart, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The settings action is consumed here by returning true, so it never reaches the
        // superclass handler.
        if (id == R.id.action_settings) {
        	
        	// The cast holds because setupFragments puts only ChartListFragment instances into the
        	// adapter's list.
        	ChartListFragment fragment = (ChartListFragment)getAdapter().getItem(getCurrentPage());
        	
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * Passes the title of the current chart page to the hosting activity.
     */
    final void updateActivityTitle() {
        final ChartActivity activity = (ChartActivity) getActivity();
        // A null adapter means initView has not run yet, and getCurrentChartTitle would then read
        // a null viewPager.
        if (activity == null
                || activity.isFinishing()
                || pagerAdapter == null) {
            return;
        }
        activity.updateTitle(getCurrentChartTitle());
    }
    
    
    
    @Override
    public void initView() {
    	
    	// The toolbar is kept so getMaxTranslationY can subtract its height.
    	toolbar = getNorviTixSuperActivity().getToolbar();
    	
    	titleView = (TextView) rootView.findViewById(R.id.desc);
    	
        // Get the screen size to determine header size.
        this.headerView = rootView.findViewById(R.id.header);
        headerImage = (ImageView) headerView.findViewById(R.id.image);
        // Must run before layout so the header image already has its computed size when first
        // drawn.
        adjustHeaderSize(getActivity(), headerImage);
        
        
        // The constructor calls setupFragments, so childFragments and pageTitles are filled before
        // setAdapter asks for the count.
        pagerAdapter = new ChartPagerAdapter(getChildFragmentManager());
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        
        // The limit is above the three or four pages, so every chart page stays alive while the
        // user swipes.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pagerAdapter);
        
        tabLayout = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);
        
        tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
 
        	

            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.y);
            }
       
        });
        tabLayout.setTextColorizer(new SlidingTabLayout.TextColorizer() {

			@Override
			public int getDefaultStyle() {
				return R.style.sliding_tab_default_text;
			}

			@Override
			public int getSelectedStyle() {
				return R.style.sliding_tab_selected_text;
			}
        	
        });
        
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                
                
                // Each page selection refreshes both the activity title and the description text
                // view.
                updateActivityTitle();
                titleView.setText(getCurrentChartTitle());
                if(getArguments() != null)
                {
                	// A value other than -1 means the selection came from the initial page choice
                	// in initView; it is cleared without tracking, and the next selection is a
                	// user switch that gets tracked.
                	int selectedTypeId = getArguments().getInt(CHART_TYPE_ID_KEY, -1);
                	
                	if(selectedTypeId == -1)
                	{
                		// Switched page
                		trackChartPage();
                	}
                	else
                	{
                		getArguments().putInt(CHART_TYPE_ID_KEY, -1);
                	}
                	
                }
                
                
            }
        });
        
        tabLayout.setDistributeEvenly(false);
        
        tabLayout.setViewPager(viewPager);
        
        tabLayout.setOnTabClickListener(new SlidingTabLayout.OnTabClickListener() {
            @Override
            public void onTabClick(final int position, final View clickedTab) {
                super.onTabClick(position, clickedTab);
                // The scroll is posted 100 ms later, and isActive stops it from touching the tab
                // strip once the fragment is no longer active.
                tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ChartFragment.this.isActive()) {
                            tabLayout.scrollToTab(position, 0);
                        }
                    }
                }, 100);
            }
        });
        // Manually update it!
        updateActivityTitle();
        titleView.setText(getCurrentChartTitle());
        
        if(getArguments() != null)
        {
        	int selectedTypeId = getArguments().getInt(CHART_TYPE_ID_KEY, -1);
        	 // Ids 3, 6 and 4 move to pages 1, 2 and 3, and the listener then clears the argument.
        	 // Page 0 is already current and ViewPager reports no selection when the item is
        	 // unchanged, so case 0 clears the key itself; an id of -1 or any other value leaves
        	 // page 0 shown.
        	 switch(selectedTypeId) {
        	    case 0 : 
        	    	viewPager.setCurrentItem(0, false);
        	    	getArguments().putInt(CHART_TYPE_ID_KEY, -1);
        	       break;
        	    case 3 : 
        	    	viewPager.setCurrentItem(1, false);
        	       break;
        	    case 6 : 
        	    	viewPager.setCurrentItem(2, false);
        	       break;
        	    case 4 : 
        	    	viewPager.setCurrentItem(3, false);
        	       break;
        	   
        	  }
        	
        }
        
    }
    
    /**
     * Sets the header to full screen width and a height of three sixths (three eighths on large
     * and xlarge screens) of that width, plus the status bar.
     */
    public void adjustHeaderSize(Context context, View view)
	{
		ViewGroup.LayoutParams params = view.getLayoutParams();
		
		int widthDivisor = 6;
		
		
		int screenSize = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (screenSize) {
		    case Configuration.SCREENLAYOUT_SIZE_LARGE:
		    	widthDivisor = 8;
		    	break;
		    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
		    	widthDivisor = 8;
		    	break;
		}
		
		
		params.width = ScreenUtils.getScreenWidth(context);
		// Integer division runs before the multiply: a 1080 px width gives 1080 / 6 * 3 = 540, or
		// 1080 / 8 * 3 = 405, then the status bar height is added; a 1000 px width gives 166 * 3 =
		// 498, not 500.
		params.height = params.width / widthDivisor * 3 + getNorviTixSuperActivity().getStatusBarHeight(); 
		
		view.setLayoutParams(params);
		
		Log.d("Header width:"+params.width+"---- Header height:"+params.height); 
		view.invalidate();
		
	}
    
    
    /**
     * Maps the pager's current index to a title string; any index outside 0 to 3 gives an empty
     * title.
     */
    final String getCurrentChartTitle() {
        // Get the current viewPager position
        switch (viewPager.getCurrentItem()) {
            case 0:
                return getString(R.string.chart_best_rating);
            case 1:
                return getString(R.string.chart_most_popular);
            case 2:
                return getString(R.string.chart_most_bookmarked);
            case 3:
                return getString(R.string.chart_best_dessert);
            default:
                return "";
        }
    }
    
    /**
     * Sends one screen view and one SpecialListingRelated event for the current page. The event
     * label joins the region id, the accept_language string, the app version and the source
     * argument.
     */
    final void trackChartPage() {
    	
    	// Stays empty when there are no arguments or GA_SRC_KEY is missing, so the label then ends
    	// with "Sr:".
    	String src = "";
    	
    	if(getArguments() != null && getArguments().getString(GA_SRC_KEY) != null)
		{
			src = getArguments().getString(GA_SRC_KEY);
		}
    	
        // Get the current viewPager position
        switch (viewPager.getCurrentItem()) {
            case 0:
            	AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Rating.getGaTagName());
                AnalyticsTracker.getInstance().trackEvent(getActivity(), 
                					GAActionGroupEnum.SpecialListingRelated.getGaTagName(), 
                					GAActionNameEnum.CHARTRATINGGETLIST.getGaTagName(), 
                					"CityID:"+String.valueOf(mRegionID)+"; Lang:"+getActivity().getString(R.string.accept_language)+"; Ver:"+ApiConstants.APP_VERSION+";Sr:"+src);
                break;
            case 1:
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Popular.getGaTagName());
                AnalyticsTracker.getInstance().trackEvent(getActivity(), 
                					GAActionGroupEnum.SpecialListingRelated.getGaTagName(), 
                					GAActionNameEnum.CHARTPOPULARGETLIST.getGaTagName(), 
                					"CityID:"+String.valueOf(mRegionID)+"; Lang:"+getActivity().getString(R.string.accept_language)+"; Ver:"+ApiConstants.APP_VERSION+";Sr:"+src);
                break;
            case 2:
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Bookmark.getGaTagName());
                AnalyticsTracker.getInstance().trackEvent(getActivity(), 
                					GAActionGroupEnum.SpecialListingRelated.getGaTagName(), 
                					GAActionNameEnum.CHARTBOOKMARKEDGETLIST.getGaTagName(), 
                					"CityID:"+String.valueOf(mRegionID)+"; Lang:"+getActivity().getString(R.string.accept_language)+"; Ver:"+ApiConstants.APP_VERSION+";Sr:"+src);
                break;
            case 3:
                AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.ChartSR1Dessert.getGaTagName());
                AnalyticsTracker.getInstance().trackEvent(getActivity(), 
                					GAActionGroupEnum.SpecialListingRelated.getGaTagName(), 
                					GAActionNameEnum.CHARTDESSERTTGETLIST.getGaTagName(), 
                					"CityID:"+String.valueOf(mRegionID)+"; Lang:"+getActivity().getString(R.string.accept_language)+"; Ver:"+ApiConstants.APP_VERSION+";Sr:"+src);
            default:
        }
    }
    
    /**
     * setup Fragments
     */
    private void setupFragments()
    {
        // Clearing first means building the adapter again does not append a second set of pages.
        this.childFragments.clear();
        this.pageTitles.clear();
        
        int selectedTypeId = -1;
    	
    	if(getArguments() != null)
    	{
    		selectedTypeId = getArguments().getInt(CHART_TYPE_ID_KEY, -1);
    	}
    	
    	int selectedPageIndex = -1;
    	
    	 // Same id-to-page mapping as in initView; selectedPageIndex stays -1 for ids outside 0,
    	 // 3, 6 and 4.
    	 switch(selectedTypeId) {
    	    case 0 : 
    	    	selectedPageIndex = 0;
    	       break;
    	    case 3 : 
    	    	selectedPageIndex = 1;
    	       break;
    	    case 6 : 
    	    	selectedPageIndex = 2;
    	       break;
    	    case 4 : 
    	    	selectedPageIndex = 3;
    	       break;
    	   
    	  }
    	
        this.ratingFragment = new ChartListFragment();
        this.ratingFragment.setCategoryId("bestRatingPoi");
        this.ratingFragment.setChartType(0);
        // Every child receives the same selected page index, along with its own category id and
        // chart type.
        this.ratingFragment.setInitialChartType(selectedPageIndex);
        
        this.popularFragment = new ChartListFragment();
        this.popularFragment.setCategoryId("mostPopularPoi");
        this.popularFragment.setChartType(1);
        this.popularFragment.setInitialChartType(selectedPageIndex);
        
        
        this.dessertFragment = new ChartListFragment();
        this.dessertFragment.setCategoryId("bestDessert");
        this.dessertFragment.setChartType(3);
        this.dessertFragment.setInitialChartType(selectedPageIndex);
        
        this.bookmarkedFragment = new ChartListFragment();
        this.bookmarkedFragment.setCategoryId("mostBookmarked");
        this.bookmarkedFragment.setChartType(2);
        this.bookmarkedFragment.setInitialChartType(selectedPageIndex);
        
        
        // Pager order is rating, popular, bookmarked, then dessert when present, which matches the
        // indexes used by getCurrentChartTitle.
        this.childFragments.add(ratingFragment);
        this.childFragments.add(popularFragment);
        this.childFragments.add(bookmarkedFragment);

        this.pageTitles.add(getString(R.string.chart_best_rating));
        this.pageTitles.add(getString(R.string.chart_most_popular));
        this.pageTitles.add(getString(R.string.chart_most_bookmarked));
        
        // So the pager holds four pages when mRegionID is 0 and three otherwise.
        if(mRegionID == 0)
        {
        	// The dessert chart is only shown for region 0
        	this.childFragments.add(this.dessertFragment);
        	this.pageTitles.add(getString(R.string.chart_best_dessert));
        }
        
    }
    
    /**
     * Inner class that reads the enclosing fragment's lists directly, so its count, titles and
     * items always reflect the last setupFragments call.
     */
    public class ChartPagerAdapter extends FragmentPagerAdapter {
    	 
    	public ChartPagerAdapter(FragmentManager fm)
    	{
    		super(fm);
    		// Building the page lists here ties their creation to the adapter's creation in
    		// initView.
    		setupFragments();
    	}
    	
		@Override
		public int getCount() {
			
			return ChartFragment.this.childFragments.size();
		}
		
		@Override
		public CharSequence getPageTitle(int position)	
		{
			return ChartFragment.this.pageTitles.get(position);
		}
		
		@Override
		public Fragment getItem(int position)
		{
			return ChartFragment.this.childFragments.get(position);
			
		}
		
		@Override
		public int getItemPosition(Object obj) {
			// Looks the fragment up by equals in the current list, so a fragment no longer in the
			// list returns POSITION_NONE and the pager removes its page.
			Fragment artDetailFragment = (Fragment)obj;
			  
			  for(int i = 0;i < getCount();i++)
			  {
			   if(getItem(i).equals(artDetailFragment))
				   return i;
			  }

			  return POSITION_NONE;
			 }
		
		
		@Override
		public long getItemId(final int position) {
		    // The id is the position itself; FragmentPagerAdapter uses it to tag and find a page
		    // fragment that already exists, so a slot reuses its fragment after a rebuild.
		    return position;
		}
    }
    
    /**
	 * Retrieve fragment adapter
	 * 
	 * @return fragment adapter
	 */
	@Override
	public FragmentPagerAdapter getAdapter() {
		return this.pagerAdapter;
	}
	
	/**
	 * Retrieve header view
	 * 
	 * @return the header view
	 */
	@Override
	public View getHeader() {
		return this.headerView;
	}
	
	/**
	 * Retrieve view pager
	 * 
	 * @return the view pager
	 */
	@Override
	public ViewPager getViewPager() {
		return this.viewPager;
	}
	
	@Override
	public int getMaxTranslationY() {
		
	    // The header height left after subtracting the toolbar, the tab strip layout and the
	    // status bar; before layout these heights are 0.
	    return headerView.getHeight()
	    		- toolbar.getHeight()
	    		- rootView.findViewById(R.id.sliding_tabs_layout).getHeight()
	    		- getNorviTixSuperActivity().getStatusBarHeight();
	}
	
	
	@Override
	 public boolean isSetToolbarAlpha() {
		 // Always true, so the parent class is told to set toolbar alpha for this screen.
		 return true;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();

		// Tracks the visible page each time the fragment resumes, in addition to the tracking done
		// on page switches.
		trackChartPage();
		

	}
    
}
