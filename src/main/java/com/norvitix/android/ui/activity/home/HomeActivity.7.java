package com.norvitix.android.ui.activity.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.AccountManager;
import com.norvitix.android.network.manager.HomeManager;
import com.norvitix.android.network.models.AccountType;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.UserProfileModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.offers.OffersActivity;
import com.norvitix.android.ui.activity.profile.myBooking.MyBookingActivity;
import com.norvitix.android.ui.activity.search.quicksearch.activity.QuickSearchActivity;
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity;
import com.norvitix.android.ui.activity.sr1.list.Sr1PagerActivity;
import com.norvitix.android.ui.activity.video.capture.fragment.VideoCaptureFragment;
import com.norvitix.android.ui.activity.widget.NoScrollViewPager;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import unnamed.FullServiceSettleAccountsDialog;
import unnamed.AnalyticsTracker;
import unnamed.RegionFeatureHelper;
import unnamed.SearchKeyParser;
import unnamed.SearchQueryHelper;
import unnamed.WindowInsetsListener;

/**
 * Home screen. It hosts a two-page pager (video capture, then the home pager), handles app
 * shortcut launches and rebuilds the launcher's dynamic shortcuts.
 */
public class HomeActivity extends NorviTixSuperActivity
    implements ActivityCompat.OnRequestPermissionsResultCallback,
        FullServiceSettleAccountsDialog {

  /**
   * Within this class both counters are only ever assigned a sum modulo 128, so from their zero
   * start they stay in 0..127.
   */
  static int stateCounter;
  static int rotatingIndexB;

  public static final int REQUEST_CODE = 101;
  public static final String NEWS_FEED = "_NEWS_FEED";
  public static final String COACH_EXPLORE = "COACH_EXPLORE";
  public static final String NEARBY = "_NEARBY";

  private NoScrollViewPager viewPager;
  private HomePagerFragment homePagerFragment;
  private VideoCaptureFragment videoCaptureFragment;
  private CoordinatorLayout coordinatorLayout;
  public String gaSource = "IndexSwipe";
  private final UpdateCountriesReceiver updateCountriesReceiver =
      new UpdateCountriesReceiver();

  /**
   * Fetches the profile for mCountryId. On success it stores it and refreshes the session.
   * Failures are dropped and leave the stored profile as it was.
   */
  private void load_offersAnim() {
    int n = 2 % 2;
    HomeManager.getInstance()
        .getUserProfile(
            mCountryId,
            new IResponseHandler<UserProfileModel>() {
              @Override
              public void onSuccess(
                  int statusCode, int requestCode, byte[] responseBody, UserProfileModel response) {
                // The response can arrive after the activity has started finishing; nothing is
                // stored in that case.
                if (!isFinishing()) {
                  // The raw body is kept next to the parsed model, decoded with the platform
                  // default charset.
                  ProfileStore.saveUserDetail(HomeActivity.this, response, new String(responseBody));
                  ((NorviTixApplication)
                          NorviTixApplication.dispatch(
                              new Object[0], -2146534999, 2146535001, (int)System.currentTimeMillis()))
                      .getSessionManager()
                      .refresh(HomeActivity.this);
                }
              }

              @Override
              public void onFailure(
                  int statusCode,
                  int requestCode,
                  Exception e,
                  UserProfileModel errorResponse) {}
            },
            null);
    int next = stateCounter + 39;
    rotatingIndexB = next % 128;
    if (next % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  /**
   * Persists uid as the Smart Lock username first, then logs in 500 ms later on this thread's
   * looper with only uid, uname and the region filled in.
   */
  private void init_bookmarkItemsDropped(String uid, String uname) {
    int n = 2 % 2;
    ProfileStore.setSmartLockUsername(uid);
    ProfileStore.save(this);
    new Handler()
        .postDelayed(
            () -> {
              int m = 2 % 2;
              AccountManager.getInstance()
                  .performUserLogin(
                      this,
                      uid,
                      uname,
                      "",
                      "",
                      "",
                      AccountType.Normal,
                      "" + mRegionID,
                      "",
                      "",
                      new HomeActivity$15(this));
              int fourteen = stateCounter + 27;
              rotatingIndexB = fourteen % 128;
              int fifteen = fourteen % 2;
            },
            500L);
    int next = stateCounter + 15;
    rotatingIndexB = next % 128;
    int parity = next % 2;
  }

  /**
   * Dispatches on the integer "shortcut" extra that createShortcut puts on each shortcut intent.
   * Any exception is logged and swallowed so a bad extra cannot stop the home screen.
   */
  private void checkAppShortCut(Intent intent) {
    int n = 2 % 2;
    int four = stateCounter + 3;
    rotatingIndexB = four % 128;
    int four77 = four % 2;

    try {
      if (four77 != 0) {
        Bundle query = intent.getExtras();
        if (query != null) {
          if (query.containsKey("shortcut")) {
            int numkeys = query.getInt("shortcut");
            boolean idnum_neuter = true;
            // The codes are 1 quick search, 2 reservation search, 3 offers, 4 news feed, 5 my
            // bookings and 6 bookmarks. Unknown codes do nothing.
            switch (numkeys) {
              case 1:
                CountryModel idval = RegionManager.getInstance(getApplicationContext())
                        .findCountry(mRegionID);
                // Explore stays on only when every link in this chain is non-null and enabled; any
                // missing config turns it off.
                if (idval != null
                    && idval.featureConfigs != null
                    && idval.featureConfigs.isExploreEnabled() != null
                    && Objects.requireNonNull(idval.featureConfigs.isExploreEnabled()).getEnable()) {
                  four = rotatingIndexB + 29;
                  stateCounter = four % 128;
                  four77 = four % 2;
                } else {
                  idnum_neuter = false;
                }

                Intent reftext = QuickSearchActivity.createIntent(this, 0, idnum_neuter, false, null, null,
                    new ArrayList<>(), null, 0, mRegionID, AuthStore.getIsGuest(), "Index");
                startActivity(reftext);
                break;
              case 2:
                Intent rfield = new Intent(this, Sr1PagerActivity.class);
                Bundle srchrec = new Bundle();
                // This fixed query opens the result list filtered to reservable restaurants, with
                // the time picker shown.
                String svalue = "tmReservation=true";

                if (!SearchQueryHelper.isEmpty(svalue)) {
                  srchrec.putParcelableArrayList("searchKey", new ArrayList(
                      SearchKeyParser.parse(svalue, true)));
                  srchrec.putBoolean("is_show_time_picker", true);
                }

                query.putInt("regionId", mRegionID);
                query.putInt("TEMP_REGION_ID_KEY", mRegionID);
                srchrec.putSerializable("gaTagScreenName", GAScreenNameEnum.QckSearchSR1Page);
                srchrec.putSerializable("gaTagActionGroup", GAActionGroupEnum.SearchRelated);
                srchrec.putSerializable("gaTagActionName", GAActionNameEnum.SEARCHQUICK);
                srchrec.putString("GASource", "index");
                rfield.putExtras(srchrec);
                startActivity(rfield);
                break;
              case 3:
                Intent OriceRefText = new Intent(this, OffersActivity.class);
                OriceRefText.putExtra("GASource", "Index");
                startActivity(OriceRefText);
                break;
              case 4:
                (new Handler())
                    .postDelayed(
                        () -> {
                          int m = 2 % 2;
                          int seventeen = stateCounter + 23;
                          rotatingIndexB = seventeen % 128;
                          CountryModel evlist;
                          if (seventeen % 2 == 0) {
                            evlist = RegionManager.getInstance(this)
                                .getCountry(mRegionID);
                            int toreplace_idx = 63 / 0;
                            if (evlist == null) {
                              return;
                            }
                          } else {
                            evlist = RegionManager.getInstance(this)
                                    .getCountry(mRegionID);
                            if (evlist == null) {
                              return;
                            }
                          }

                          if (evlist.isNewsfeedEnabled && viewPager != null) {
                            int mainText = rotatingIndexB + 5;
                            stateCounter = mainText % 128;
                            if (mainText % 2 != 0) {
                              int skipidx = viewPager.getChildCount();
                              ((Object) null).hashCode();
                              throw null;
                            }

                            if (viewPager.getChildCount() > 0) {
                              viewPager.setCurrentItem(2);
                              mainText = rotatingIndexB + 33;
                              stateCounter = mainText % 128;
                              int jprobe = mainText % 2;
                            }
                          }
                        },
                        1500L);
                break;
              case 5:
                Intent esfile = new Intent(this, MyBookingActivity.class);
                esfile.putExtras(new Bundle());
                // Falls back to country id 1 when the region has no country, because the null
                // dereference is caught below.
                int destval = 1;

                try {
                  destval = RegionManager.getInstance(this)
                      .getCountry(mRegionID).countryId;
                } catch (Exception error) {
                  Log.e("Error", error);
                }

                esfile.putExtra("countryId", destval);
                startActivity(esfile);
                break;
              case 6:
                (new Handler())
                    .postDelayed(
                        () -> {
                          int m = 2 % 2;
                          int s = stateCounter + 15;
                          rotatingIndexB = s % 128;
                          if (s % 2 == 0) {
                            throw null;
                          } else {
                            if (homePagerFragment != null && homePagerFragment.bookmarkTab != null) {
                              // The tag is set before the click so it is already present when the
                              // tab's click handler runs.
                              homePagerFragment.bookmarkTab.setTag(
                                  R.id.bottom_bar_bookmark_tab, "mypop");
                              homePagerFragment.bookmarkTab.performClick();
                              int tslen = stateCounter + 125;
                              rotatingIndexB = tslen % 128;
                              int vslide = tslen % 2;
                            }
                          }
                        },
                        1500L);
                break;
              default:
                four = rotatingIndexB + 111;
                stateCounter = four % 128;
                int filemode = four % 2;
            }

            // The key is removed from the extras bundle once handled, whatever the code was.
            query.remove("shortcut");
            return;
          }
        }

        return;
      }

      intent.getExtras();
    } catch (Exception e) {
      Log.e("Exception on checkAppShortCut", e);
      return;
    }
    throw null;
  }

  /**
   * Rebuilds all dynamic shortcuts from scratch. ShortcutManager exists only from API 25. An
   * exception after the removal is logged, and it leaves whatever was set before it.
   */
  private void createShortcut() {
    int guard = 2 % 2;

    try {
      if (Build.VERSION.SDK_INT < 25) {
        return;
      }
      ShortcutManager shortcutManager = this.getSystemService(ShortcutManager.class);
      shortcutManager.removeAllDynamicShortcuts();
      List<ShortcutInfo> shortcuts = new ArrayList<>();
      CountryModel country = RegionManager.getInstance(this)
          .getCountry(this.mRegionID);
      Intent shortcutIntent;
      // Order in the list: news feed; for guests, offers and table booking; quick search always;
      // for members, my bookings and bookmarks.
      if (country != null && country.isNewsfeedEnabled) {
        shortcutIntent = new Intent(this, SplashScreenActivity.class);
        shortcutIntent.setAction("android.intent.action.VIEW");
        // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_ACTIVITY_CLEAR_TOP (0x04000000). It starts the splash screen in a task with
        // anything above it cleared.
        shortcutIntent.addFlags(335544320);
        // The extra must equal the matching case in checkAppShortCut. Here the shortcut id string
        // is the same number.
        shortcutIntent.putExtra("shortcut", 4);
        shortcuts.add((new ShortcutInfo.Builder(this, "4"))
            .setShortLabel(this.getString(R.string.shortcut_newsfeed))
            .setLongLabel(this.getString(R.string.shortcut_newsfeed))
            .setIcon(Icon.createWithResource(this, R.drawable.icon_a_newsfeed))
            .setIntent(shortcutIntent).build());
      }

      if (AuthStore.getIsGuest()) {
        shortcutIntent = new Intent(this, SplashScreenActivity.class);
        shortcutIntent.setAction("android.intent.action.VIEW");
        shortcutIntent.addFlags(335544320);
        shortcutIntent.putExtra("shortcut", 3);
        shortcuts.add((new ShortcutInfo.Builder(this, "3"))
            .setShortLabel(this.getString(R.string.title_offers))
            .setLongLabel(this.getString(R.string.title_offers))
            .setIcon(Icon.createWithResource(this, R.drawable.icon_a_offer))
            .setIntent(shortcutIntent).build());
        if (country != null && country.tmConfig != null) {
          int next = rotatingIndexB + 31;
          stateCounter = next % 128;
          int parity = next % 2;
          if (country.tmConfig.isEnabled) {
            shortcutIntent = new Intent(this, SplashScreenActivity.class);
            shortcutIntent.setAction("android.intent.action.VIEW");
            shortcutIntent.addFlags(335544320);
            shortcutIntent.putExtra("shortcut", 2);
            int key = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null)).getApplicationContext().getResources()
                .getString(R.string.api_error_52).substring(0, 1).codePointAt(0) - 90;
            int[] encoded = {922432584, 219762185};
            Object[] decoded = new Object[1];
            // Decodes the id of the table booking shortcut
            decryptToString(key, encoded, decoded);
            String shortcutId = ((String) decoded[0]).intern();
            shortcuts.add((new ShortcutInfo.Builder(this, shortcutId))
                .setShortLabel(
                    this.getString(R.string.restaurant_info_tablemap_section))
                .setLongLabel(
                    this.getString(R.string.restaurant_info_tablemap_section))
                .setIcon(Icon.createWithResource(this, R.drawable.icon_a_book))
                .setIntent(shortcutIntent).build());
          }
        }
      }

      // Quick search is the only shortcut added for every user and region.
      shortcutIntent = new Intent(this, SplashScreenActivity.class);
      shortcutIntent.setAction("android.intent.action.VIEW");
      shortcutIntent.addFlags(335544320);
      shortcutIntent.putExtra("shortcut", 1);
      shortcuts.add((new ShortcutInfo.Builder(this, "1"))
          .setShortLabel(this.getString(R.string.title_quick_search))
          .setLongLabel(this.getString(R.string.title_quick_search))
          .setIcon(Icon.createWithResource(this, R.drawable.icon_a_search))
          .setIntent(shortcutIntent).build());
      if (!AuthStore.getIsGuest()) {
        if (country != null) {
          int next = stateCounter + 77;
          rotatingIndexB = next % 128;
          if (next % 2 == 0) {
            CountryModel.TmConfig tmConfig = country.tmConfig;
            throw null;
          }

          // Only members with table booking enabled in their region get the bookings shortcut.
          if (country.tmConfig != null && country.tmConfig.isEnabled) {
            shortcutIntent = new Intent(this, SplashScreenActivity.class);
            shortcutIntent.setAction("android.intent.action.VIEW");
            shortcutIntent.addFlags(335544320);
            shortcutIntent.putExtra("shortcut", 5);
            shortcuts.add((new ShortcutInfo.Builder(this, "5"))
                .setShortLabel(this.getString(R.string.my_booking_title))
                .setLongLabel(this.getString(R.string.my_booking_title))
                .setIcon(Icon.createWithResource(this, R.drawable.icon_a_book))
                .setIntent(shortcutIntent).build());
          }
        }

        shortcutIntent = new Intent(this, SplashScreenActivity.class);
        shortcutIntent.setAction("android.intent.action.VIEW");
        shortcutIntent.addFlags(335544320);
        shortcutIntent.putExtra("shortcut", 6);
        shortcuts.add((new ShortcutInfo.Builder(this, "6"))
            .setShortLabel(this.getString(R.string.index_bookmarks_android))
            .setLongLabel(this.getString(R.string.index_bookmarks_android))
            .setIcon(Icon.createWithResource(this, R.drawable.icon_a_bookmark))
            .setIntent(shortcutIntent).build());
        int next = rotatingIndexB + 69;
        stateCounter = next % 128;
        int parity = next % 2;
      }

      // setDynamicShortcuts replaces the whole set, so the list order here is the order handed to
      // the launcher.
      shortcutManager.setDynamicShortcuts(shortcuts);
    } catch (Exception e) {
      Log.e("Error", e);
    }

  }

  /**
   * Page 0 is video capture and page 1 is the home pager, and the pager opens on page 1. Swiping
   * between them is enabled only when the region check passes and the user is not a guest.
   */
  private void setupViewPager() {
    int guard = 2 % 2;
    List<Fragment> fragments = new ArrayList<>();
    this.homePagerFragment = new HomePagerFragment();
    // The home pager receives the activity's launch extras unchanged.
    this.homePagerFragment.setArguments(this.getIntent().getExtras());
    boolean scrollable = false;
    this.videoCaptureFragment = VideoCaptureFragment.newInstance(null, false, true, false);
    fragments.add(this.videoCaptureFragment);
    fragments.add(this.homePagerFragment);
    NoScrollViewPager pager = (NoScrollViewPager) this.findViewById(R.id.view_pager);
    this.viewPager = pager;
    if (pager != null) {
      int next = rotatingIndexB + 25;
      stateCounter = next % 128;
      int parity = next % 2;
      int regionId = this.mRegionID;
      if ((Boolean) RegionFeatureHelper.dispatch(new Object[]{regionId}, 1810852998, -1810852997, regionId)) {
        next = stateCounter + 73;
        rotatingIndexB = next % 128;
        boolean isGuest;
        if (next % 2 == 0) {
          isGuest = AuthStore.getIsGuest();
          int crash = 39 / 0;
        } else {
          isGuest = AuthStore.getIsGuest();
        }
        if (!isGuest) {
          next = rotatingIndexB + 93;
          stateCounter = next % 128;
          parity = next % 2;
          scrollable = true;
        }
      }

      pager.setScrollable(scrollable);
      this.viewPager.setAdapter(
          new HomePagerFragment.HomePagerAdapter(this.getSupportFragmentManager(), fragments));
      this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          // Only the capture page runs full screen; every other page restores the normal bars.
          HomeActivity.this.setFullScreenMode(position == 0);
          // Position 2 is counted as the news feed page for analytics, tagged with the region and
          // the current gaSource.
          if (position == 2) {
            AnalyticsTracker.getInstance()
                .trackEvent(HomeActivity.this, GAActionGroupEnum.NewsFeed.getGaTagName(),
                    GAActionNameEnum.NEWSFEEDINDEX.getGaTagName(),
                    "CityID:" + HomeActivity.this.mRegionID + "; Sr:" + HomeActivity.this.gaSource);
            // The source is reset after each event, so later views report "IndexSwipe" unless a
            // caller sets gaSource again first.
            HomeActivity.this.gaSource = "IndexSwipe";
          }

          HomeActivity.this.onHomePageSelected(position == 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
      });
      // The listener is registered before this, so the initial move from page 0 to 1 goes through
      // onPageSelected. That applies the non-full-screen bars and reports the home page as
      // selected.
      this.viewPager.setCurrentItem(1);
    }
    int last = stateCounter + 63;
    rotatingIndexB = last % 128;
    int lastParity = last % 2;

  }

  /**
   * Restarts the activity when a country list update reports success. A missing extra counts as
   * failure, which is only logged.
   */
  class UpdateCountriesReceiver extends BroadcastReceiver {
    private UpdateCountriesReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      boolean successful = intent.getBooleanExtra("UpdateContriesSuccessful", false);
      if (!successful) {
        Log.i("UPDATE_COUNTRIES_EXTRA_SUCCESSFUL " + successful);
      } else {
        // A restart is skipped when the activity is already finishing.
        if (!HomeActivity.this.isFinishing()) {
          HomeActivity.this.restartActivity();
        }
      }

    }
  }

  /**
   * Switches system bars for the capture page. coordinatorLayout must already be set before the
   * first call.
   */
  private void setFullScreenMode(boolean isFullScreen) {
	  int guard = 2 % 2;
	  int next = rotatingIndexB + 123;
	  stateCounter = next % 128;
	  int parity = next % 2;
	  final WindowInsetsControllerCompat insetsController;
	  
	  insetsController =
	      WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
	  // Decor fitting stays on in both modes. Only the coordinator layout's own fitting is
	  // toggled.
	  WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
	  if (isFullScreen) {
	    coordinatorLayout.setFitsSystemWindows(false);
	    // In full screen the navigation bar is hidden and a swipe shows it only briefly. Status
	    // bar icons turn light on the black bar.
	    insetsController.setSystemBarsBehavior(
	        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
	    insetsController.setAppearanceLightStatusBars(false);
	    insetsController.hide(WindowInsetsCompat.Type.navigationBars());
	    // The inset listener is installed only in full screen and cleared again on exit, so normal
	    // pages get default inset handling.
	    getWindow()
	        .getDecorView()
	        .setOnApplyWindowInsetsListener(new WindowInsetsListener(insetsController));
	    getWindow().setStatusBarColor(Color.BLACK);
	  } else {
	    coordinatorLayout.setFitsSystemWindows(true);
	    insetsController.show(WindowInsetsCompat.Type.navigationBars());
	    insetsController.setAppearanceLightStatusBars(true);
	    getWindow().getDecorView().setOnApplyWindowInsetsListener(null);
	    getWindow().setStatusBarColor(Color.WHITE);
	    parity = stateCounter + 105;
	    rotatingIndexB = parity % 128;
	    parity = parity % 2;
	  }
	}

}
