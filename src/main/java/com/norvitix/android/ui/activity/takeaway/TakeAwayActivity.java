/*
 * Runs the takeaway menu screen for one place, identified by the poi_id intent extra (0 when
 * absent). initView wires the views and hides the tabs, time picker and menu button behind a
 * loading view, then asks the time picker for a date and time. loadMenuTabs fetches the tab list,
 * and loadMenuList fetches the menu for the first tab. TakeAwayActivity$1 then passes the result
 * through buildMenuList and setupPages into pager pages. Both requests send requestDate and
 * requestTime as they stand at call time. The basket bar is redrawn from shared cart state on each
 * resume, and the basket and category screens report back through onActivityResult.
 */
package com.norvitix.android.ui.activity.takeaway;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.EMenusTabModel;
import com.norvitix.android.network.models.MenuCateGoryModel;
import com.norvitix.android.network.models.MenuListModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.SingleButtonConfirmDialogFragment;
import com.norvitix.android.ui.activity.emenu.activity.EMenuCategoryListingActivity;
import com.norvitix.android.ui.activity.sr1.list.NoResultFragment;
import com.norvitix.android.ui.activity.sr1.list.NoResultType;
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.takeaway.basket.TakeAwayBasketActivity;
import com.norvitix.android.ui.activity.widget.CustomTabLayout;
import com.norvitix.android.ui.activity.widget.TakeAwayTimePicker;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ByteStreams;
import unnamed.RequestCoordinator$RequestState;
import unnamed.ViewOnClickListener$1;
import unnamed.buildEventsJson;
import unnamed.getAppLinkData;
import unnamed.getPopupPropOfMaxWidth;
import unnamed.getVerifiedServiceIntent;
import unnamed.isServiceAvailable;
import unnamed.sendCustomEvents;
import unnamed.setShowingForActionMode;
import unnamed.setTabContainer;
import unnamed.setTextColorCenter;
import unnamed.setTitleOptional;

public class TakeAwayActivity extends NorviTixSuperActivity implements TakeAwayFragment.AudioAttributesCompatParcelizer {

    /**
     * Menu button. It is hidden during loading, shown once a menu with items arrives, and toggled
     * by pages through IconCompatParcelizer.
     */
    View fab;

    /**
     * Shown or hidden by MediaBrowserCompat$CustomActionResultReceiver. The bar, viewBasket and
     * fullViewBasket all share one click listener that opens the basket.
     */
    private View basketBar;
    private TextView priceText;
    private View viewBasket;
    private TextView itemCountText;
    private View fullViewBasket;


    /**
     * Holds one page per menu. initView gives it a setTextColorCenter adapter, and every method
     * checks for that type before casting.
     */
    public ViewPager viewPager;

    /**
     * Date and time strings handed to the basket screen and replaced from its result (request
     * 212).
     */
    public String displayDate;
    public String displayTime;

    /**
     * Date and time sent with both the tab request and the menu list request.
     */
    public String requestDate;
    public String requestTime;

    public TakeAwayTimePicker timePicker;

    CustomTabLayout tabLayout;

    /**
     * When true, the basket bar stays hidden and every page receives is_suspended true in its
     * arguments.
     */
    public boolean isSuspended;

    /**
     * Static route into loadMenuTabs for code holding only the activity reference.
     */
    public static void reloadMenuTabs(TakeAwayActivity activity) {
        activity.loadMenuTabs();
    }

    /**
     * Redraws the basket bar first. It then notifies the adapters of every TakeAwayFragment page
     * the pager adapter holds, so the lists re-bind when the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        MediaBrowserCompat$CustomActionResultReceiver();
        if (viewPager.getAdapter() instanceof setTextColorCenter) {
            setTextColorCenter theAdapter = (setTextColorCenter) viewPager.getAdapter();
            for (Map.Entry<String, Fragment> temp : theAdapter.RemoteActionCompatParcelizer.entrySet()) {
                if (temp.getValue() instanceof TakeAwayFragment) {
                    TakeAwayFragment theFragment = (TakeAwayFragment) temp.getValue();
                    if (theFragment.PlaybackStateCompat != null) {
                        theFragment.PlaybackStateCompat.notifyDataSetChanged();
                    }
                    theFragment.RatingCompat.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Clearing after super discards everything super stored, including fragment state. A
        // recreated activity therefore builds its pages from new requests instead of restoring old
        // ones.
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        setContentView(R.layout.layout_take_away_activity);

        fab = findViewById(R.id.fab);
        basketBar = findViewById(R.id.basket_bar);
        priceText = (TextView) findViewById(R.id.price);
        viewBasket = findViewById(R.id.view_basket);
        itemCountText = (TextView) findViewById(R.id.item_count);
        fullViewBasket = findViewById(R.id.full_view_basket);
        timePicker = (TakeAwayTimePicker) findViewById(R.id.time_picker);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        tabLayout = (CustomTabLayout) findViewById(R.id.tab_layout);

        // Tabs use a custom view layout and mirror the pager's pages.
        tabLayout.setCustomView(R.layout.bookmark_tab);
        tabLayout.setupWithViewPager(viewPager);

        timePicker.setPoiId(getIntent().getIntExtra("poi_id", 0));

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);

        appBarLayout.addOnOffsetChangedListener(new sendCustomEvents(this));

        // Pages are only added later by setupPages, once the menu arrives.
        viewPager.setAdapter(new setTextColorCenter(getApplicationContext(), getSupportFragmentManager()));
        // The shared getAppLinkData instance receives the region id and poi_id, then the place
        // model on the next call.
        getAppLinkData.MediaBrowserCompat$CustomActionResultReceiver().AudioAttributesCompatParcelizer(mRegionID, getIntent().getIntExtra("poi_id", 0));

        PoiModel poiModel = getPoiModel();
        getAppLinkData.MediaBrowserCompat$CustomActionResultReceiver().RemoteActionCompatParcelizer(poiModel);

        fab.setVisibility(View.GONE);

        // Only the loading view shows until a response arrives. fab is hidden here and again at
        // the end of initView.
        showLoadingView(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        timePicker.setVisibility(View.GONE);

        // The two callback objects wrap this activity and are handed to the time picker along with
        // it.
        timePicker.requestDateTime(this, new getVerifiedServiceIntent(this), new isServiceAvailable(this));

        // Opens the category listing for the current page's menu, available only when that page is
        // a RequestCoordinator$RequestState. Request code 2900 later returns a position to scroll
        // to.
        fab.setOnClickListener((view) -> {
            MenuListModel data = null;
            if (viewPager.getAdapter() instanceof setTextColorCenter) {
                setTextColorCenter theAdapter = (setTextColorCenter) viewPager.getAdapter();
                Fragment menuListFragment = theAdapter.IconCompatParcelizer(viewPager.getCurrentItem());
                if (menuListFragment instanceof RequestCoordinator$RequestState) {
                    RequestCoordinator$RequestState theMenuListFragment = (RequestCoordinator$RequestState) menuListFragment;
                    data = theMenuListFragment.read();
                }
            }
            // With no data, for example when the page is of another type, the tap does nothing.
            if (data != null) {
                Intent theIntent = new Intent(TakeAwayActivity.this, EMenuCategoryListingActivity.class);
                theIntent.putExtra("menus_list", EMenuCategoryListingActivity.buildMenuList(data));
                startActivityForResult(theIntent, 2900);
            }

        });

        // Records an event tagged Takeaway and TAKEAWAYBASKET with a "CityID:…; POIID:…" label. It
        // then opens the basket with the display date, display time and poi_id under request code
        // 212.
        View.OnClickListener buttonListener = (view) -> {

            int poiId = getIntent().getIntExtra("poi_id", 0);

            ByteStreams.IconCompatParcelizer().RemoteActionCompatParcelizer(TakeAwayActivity.this, GAActionGroupEnum.Takeaway.getGaTagName(), GAActionNameEnum.TAKEAWAYBASKET.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poiId);
            Intent theIntent = new Intent(TakeAwayActivity.this, TakeAwayBasketActivity.class);

            theIntent.putExtra("DISPLAY_DATE", displayDate);
            theIntent.putExtra("DISPLAY_TIME", displayTime);
            theIntent.putExtra("poi_id", poiId);
            startActivityForResult(theIntent, 212);
        };


        basketBar.setOnClickListener(buttonListener);

        viewBasket.setOnClickListener(buttonListener);

        fullViewBasket.setOnClickListener(buttonListener);

        fab.setVisibility(View.GONE);

    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        setTitle(R.string.sr2_takeaway_button);
    }

    /**
     * Puts the screen back into the loading state and requests the tab list for this region,
     * place, date and time. A non-null list goes on to loadMenuList, and the loading view stays up
     * until the menu list callback hides it.
     */
    public void loadMenuTabs() {
        fab.setVisibility(View.GONE);

        showLoadingView(View.VISIBLE);
        timePicker.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);

        TakeAwayManager.getInstance().getTakeWayMenuTab(mRegionID, getIntent().getIntExtra("poi_id", 0), requestDate, requestTime, new IResponseHandler<List<EMenusTabModel>>() {
            @Override
            public void onSuccess(int statusCode, int hand, byte[] headers, List<EMenusTabModel> tabs) {
                // A null list stops here. An empty list still proceeds and asks for menu reference
                // "-1".
                if (tabs == null || isFinishing()) {
                    return;
                }
                loadMenuList(TakeAwayActivity.this, tabs);
            }

            @Override
            public void onFailure(int statusCode, int hand, Exception error, List<EMenusTabModel> responseBean) {
                if (isFinishing()) {
                    return;
                }
                showLoadingView(View.GONE);
                if (statusCode == 404) {
                    showNoResultPage(TakeAwayActivity.this);
                    return;
                }
                // Any other failure shows a connection error, with a buildEventsJson object built
                // from this callback.
                showConnectionError(statusCode, new buildEventsJson(this));
            }
        });
    }

    /**
     * Builds a one-button dialog whose message and button text travel in its arguments Bundle. The
     * click listener is assigned to the fragment's field directly, since the Bundle carries only
     * the two strings.
     */
    final void showConfirmDialog(String message, String buttonText, View.OnClickListener listener) {
        SingleButtonConfirmDialogFragment dialog = new SingleButtonConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("positiveBtnString", buttonText);
        dialog.setArguments(args);
        dialog.AudioAttributesCompatParcelizer = listener;
        setTitleOptional fragmentManager = getSupportFragmentManager();
        setShowingForActionMode transaction = new setTabContainer(fragmentManager);
        // Adds the dialog with container id 0 and its class name as tag, the same call pattern
        // showNoResultPage uses with a real container.
        transaction.IconCompatParcelizer(0, dialog, SingleButtonConfirmDialogFragment.class.getName(), 1);
        transaction.AudioAttributesCompatParcelizer();
    }

    /**
     * The state-loss variant lets dismissal go ahead even after onSaveInstanceState has run.
     */
    public static void dismissDialog(SingleButtonConfirmDialogFragment dialog) {
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2900 scrolls the current TakeAwayFragment page to the returned position, or 0 if
        // the extra is absent. This happens only with RESULT_OK and a non-null intent.
        if (requestCode == 2900) {
            if (resultCode == RESULT_OK && data != null) {
                int position = data.getIntExtra("position", 0);
                if (viewPager.getAdapter() instanceof setTextColorCenter) {
                    Fragment currentFragment = ((setTextColorCenter) viewPager.getAdapter()).IconCompatParcelizer(viewPager.getCurrentItem());
                    if (currentFragment instanceof TakeAwayFragment) {
                        ((TakeAwayFragment) currentFragment).scrollToItem(position);
                    }
                }
            }
        } else if (requestCode == 212 && data != null) {
            // Missing extras set these to null before the picker update.
            displayDate = data.getStringExtra("DISPLAY_DATE");
            displayTime = data.getStringExtra("DISPLAY_TIME");
            timePicker.updateDateTime(this, displayDate, displayTime);
            // Reading the values back from the picker keeps these fields equal to what the picker
            // now holds, not the raw strings from the basket.
            displayDate = timePicker.getDisplayDate();
            displayTime = timePicker.getDisplayTime();
        }
    }

    /**
     * Requests the menu list for the first tab's referenceId, or "-1" when the list is empty or
     * its first entry is null. TakeAwayActivity$1 keeps the full tab list so the single response
     * can be split into pages.
     */
    static void loadMenuList(TakeAwayActivity activity, List<EMenusTabModel> tabs) {
        TakeAwayManager.getInstance().getTakeAwayMenuList(activity.mRegionID, activity.getIntent().getIntExtra("poi_id", 0),
                !tabs.isEmpty() && tabs.get(0) != null ? tabs.get(0).referenceId : "-1", activity.requestDate, activity.requestTime, null,
                new TakeAwayActivity$1(activity, tabs));
    }

    /**
     * Places a NoResultFragment in R.id.cl, with 0 dp converted to pixels as its first argument.
     * Its action opens the search list for takeaway places.
     */
    static void showNoResultPage(TakeAwayActivity activity) {
        NoResultFragment mNoResultFragment = NoResultFragment.RemoteActionCompatParcelizer((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, activity.getResources().getDisplayMetrics()),
                NoResultType.TAKEAWAY_NO_RESULT_TYPE, (view) -> {

                    Intent theIntent = new Intent(activity, Sr1ListActivity.class);
                    Bundle theBundle = new Bundle();
                    // The search screen gets a map from key to value list. sortBy holds the string
                    // form of ORScoreDesc and takeAway holds ["true"]. HashMap is Serializable,
                    // which makes the cast hold.
                    Map<String, List<String>> searchKeyMap = new HashMap<>();
                    List<String> cuisineIdsList = new ArrayList<String>();
                    cuisineIdsList.add(SearchSortModeEnum.ORScoreDesc.toString());
                    searchKeyMap.put("sortBy", cuisineIdsList);
                    List<String> takeAwayList = new ArrayList<String>();
                    takeAwayList.add(Boolean.TRUE.toString());
                    searchKeyMap.put("takeAway", takeAwayList);
                    theBundle.putSerializable("searchKey", (Serializable) searchKeyMap);

                    theIntent.putExtras(theBundle);

                    activity.startActivity(theIntent);
                });
        setTitleOptional fragmentManager = activity.getSupportFragmentManager();
        setShowingForActionMode transaction = new setTabContainer(fragmentManager);
        transaction.IconCompatParcelizer(R.id.cl, mNoResultFragment, null, 1);
        transaction.AudioAttributesCompatParcelizer();
    }

    // One menu per tab: tab -1 takes the whole menu, the others only the categories listing their menu id.
    static List<MenuListModel> buildMenuList(MenuListModel data, List<EMenusTabModel> tabs) {
        // Example: tabs with ids -1 and 7, over category A (menuIds [7, 9]) and category B ([9]),
        // give the full menu followed by a menu named after tab 7 that holds only A. A category
        // can appear under several tabs, and the full menu object is shared, not copied.
        List<MenuListModel> menus = new ArrayList<>();
        // Null data or categories give an empty list. Null tabs are skipped, so the result can be
        // shorter than the tab list.
        if (data != null && data.categories != null) {
            for (EMenusTabModel model : tabs) {
                if (model != null) {
                    if (model.customMenuId == -1) {
                        menus.add(data);
                    } else {
                        MenuListModel tempMenu = new MenuListModel();
                        tempMenu.customMenuId = model.customMenuId;
                        tempMenu.name = model.name;
                        tempMenu.categories = new ArrayList<>();
                        for (MenuCateGoryModel category : data.categories) {
                            if (category != null && category.menuIds != null) {
                                for (Integer menuId : category.menuIds) {
                                    if (menuId != null) {
                                        // menuId is unboxed for the comparison. The break stops a
                                        // category from being added twice when it lists the same
                                        // id more than once.
                                        if (model.customMenuId == menuId) {
                                            tempMenu.categories.add(category);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        menus.add(tempMenu);
                    }
                }
            }
        }
        return menus;
    }

    /**
     * Turns each menu with a non-null name into a TakeAwayFragment page titled by that name and
     * keyed by the string form of customMenuId. Each page gets the menu, poi_id and isSuspended in
     * its arguments. New pages are appended to the adapter's existing list.
     */
    static void setupPages(TakeAwayActivity activity, List<MenuListModel> menus) {
        if (activity.viewPager.getAdapter() instanceof setTextColorCenter) {
            List<getPopupPropOfMaxWidth> pageProps = new ArrayList<>();
            if (menus != null && !menus.isEmpty()) {
                int poiId = activity.getIntent().getIntExtra("poi_id", 0);
                for (MenuListModel menu : menus) {
                    if (menu != null) {
                        if (menu.name != null) {
                            Bundle bundleStorage = new Bundle();
                            bundleStorage.putParcelable("menus_list", menu);
                            bundleStorage.putInt("poi_id", poiId);
                            bundleStorage.putBoolean("is_suspended", activity.isSuspended);
                            pageProps.add(new getPopupPropOfMaxWidth(menu.name, String.valueOf(menu.customMenuId), TakeAwayFragment.class,
                                    bundleStorage));
                        }
                    }
                }
                // One menu hides the tab bar and two or more show it. The count includes menus
                // skipped above for a null name.
                activity.tabLayout.setVisibility(menus.size() <= 1 ? View.GONE : View.VISIBLE);
            }
            setTextColorCenter theAdapter = (setTextColorCenter) activity.viewPager.getAdapter();
            // An empty page list leaves the adapter as it was, without a notify.
            if (!pageProps.isEmpty()) {
                theAdapter.AudioAttributesCompatParcelizer.addAll(pageProps);
                theAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the pager to its first page.
     */
    @Override
    public final void RemoteActionCompatParcelizer() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Lets a page show or hide the menu button.
     */
    @Override
    public final void IconCompatParcelizer(boolean visible) {
        fab.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes two counts from the shared getAppLinkData instance. newItemSize is the size of the
     * list stored under its write key, counted only when AudioAttributesImplBaseParcelizer()
     * holds. size comes from getDefaultViewModelProviderFactory(). The bar is hidden when
     * suspended or when both counts are 0.
     */
    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver() {
        getAppLinkData theCartOperator = getAppLinkData.MediaBrowserCompat$CustomActionResultReceiver();

        int newItemSize = 0;
        if (theCartOperator.AudioAttributesImplBaseParcelizer()) {
            newItemSize = theCartOperator.MediaBrowserCompat$CustomActionResultReceiver.get(theCartOperator.write).size();
        }

        int size = getAppLinkData.MediaBrowserCompat$CustomActionResultReceiver().getDefaultViewModelProviderFactory();

        if (!isSuspended && newItemSize + size > 0) {
            // Example: newItemSize 2 with size 0 shows the bar with only fullViewBasket visible. A
            // size of 3 fills the price text, sets the count to "3" and hides fullViewBasket.
            if (size != 0) {
                String cityName = RegionManager.AudioAttributesCompatParcelizer(getApplicationContext()).IconCompatParcelizer(this.mRegionID);
                getAppLinkData theOp = getAppLinkData.MediaBrowserCompat$CustomActionResultReceiver();
                String subTotal = getAppLinkData.IconCompatParcelizer(ViewOnClickListener$1.RemoteActionCompatParcelizer(theOp.MediaBrowserCompat$MediaItem.get(theOp.write)));

                String vlaue;
                // The city name, when present, is prefixed to the subtotal string with no
                // separator. A null city name leaves the subtotal alone.
                if (cityName != null) {
                    vlaue = cityName + subTotal;
                } else {
                    vlaue = subTotal;
                }

                priceText.setText(vlaue);
                itemCountText.setText(String.valueOf(size));
                fullViewBasket.setVisibility(View.GONE);
            } else {
                fullViewBasket.setVisibility(View.VISIBLE);
            }
            basketBar.setVisibility(View.VISIBLE);
        } else {
            basketBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Does nothing.
     */
    @Override
    public final void read() {
    }
}
