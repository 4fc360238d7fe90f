package com.norvitix.android.ui.activity.webview;

import unnamed.GoogleGpsManager;
import unnamed.GpsOpener;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.alibaba.griver.core.Griver;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.RestaurantManager;
import com.norvitix.android.network.models.UrlModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.ui.activity.base.CommonConfirmDialogFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.util.DeviceUtil;
import com.belritec.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.DeepLinkHandler;
import unnamed.GpsCallbackDefaults;
import unnamed.LoadingCallbackDefaults;
import unnamed.GpsPermissionCallback;
import unnamed.SearchKeyUtils;
import unnamed.StringUtils;
import unnamed.CountFormatter;

public class WebViewActivity extends NorviTixSuperActivity {
    public static final String DISPLAY_TITLE_KEY = "DISPLAY_TITLE_KEY";
    public static final String PROMPT_DIALOG = "promptDialog";
    public static final String DONT_FIRST_DEEPLINK = "DontFirstDeeplink";
    /**
     * Overwritten in initView from the "type" extra, which may be null until the check before the
     * switch resets it to COMMON.
     */
    private WebViewType webViewType = WebViewType.COMMON;
    private String url = "";
    private String vendorPoiId;
    private boolean isMealInvite = false;
    /**
     * Set from outside through setShouldLogout; while true, onBackPressed logs out instead of
     * doing anything else.
     */
    private boolean shouldLogout;
    /**
     * Passed to DeepLinkHandler as the source of the link.
     */
    private String gaSource = "";
    /**
     * Receives back presses before the activity's own handling; it stays null until a fragment is
     * added.
     */
    private WebViewFragment currentFragment;

    //region ***** Life Cycle *****
    @Override
    public void onResume() {
        super.onResume();
        // A queuing page passes false here, and onBackPressed passes true when the user leaves.
        if (webViewType == WebViewType.QUEUING) {
            showQueuingFloating(false);
        }
        View root = findViewById(R.id.root);
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden while paused and shown again in onResume.
        View root = findViewById(R.id.root);
        if (root != null) {
            root.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A missing "type" extra gives null here; comparing with == is fine, but the switch below
        // needs the null reset first.
        webViewType = (WebViewType) bundle.get("type");
        if(webViewType == WebViewType.FULL_SCREEN) {
            overridePendingTransition(R.anim.activity_slide_in_btm, R.anim.activity_slide_out_btm);
        }
        try {
            configureWindow();
            url = (String) bundle.get("url");
            // A QUEUING page may come without a url because its URL can be fetched from the server
            // instead.
            if (TextUtils.isEmpty(url) && webViewType != WebViewType.QUEUING) {
                Log.i("Open empty web URL. Finish.");
                finish();
                return;
            }
            // https is compulsory
            url = url == null ? null : url.replaceAll("^http(://.*?openrice.com)", "https$1");
            // getExtras hands back a copy, so the rewritten url is stored both in the intent,
            // which is reused when the activity is relaunched after login, and in the bundle given
            // to the fragment.
            getIntent().putExtra("url", url);
            bundle.putString("url", url);

            gaSource = bundle.getString("GASource", "");
            vendorPoiId = (String) bundle.get("PARAM_VENDOR_POI_ID_KEY");
            isMealInvite = bundle.getBoolean("isMealInvite", false);
            // Guests get a login prompt; after login, onActivityResult restarts this page with
            // isMealInvite cleared, so the prompt is not shown a second time.
            if(isMealInvite && AuthStore.getIsGuest()) {
                showMealInviteDialog(bundle);
            }

            if (!StringUtils.isNullOrEmpty(url) && url.startsWith("mini://")) {
                Bundle mybundle = new Bundle();
                // Appends "&gms=true" or "&gms=false" depending on whether Play services are
                // available. The Bundle passed to Griver stays empty.
                url += "&gms=" + (GoogleGpsManager.isPlayServicesAvailable((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                        -2146534999, 2146535001, (int) System.currentTimeMillis())) ? "true" : "false");
                Griver.openUrl(this, url, mybundle, null);
                finish();
                return;
            }

            // Matching links leave the app entirely; "#opensafari" is read as an explicit request
            // to use an outside browser.
            if ((!StringUtils.isNullOrEmpty(url)) && (url.endsWith("#opensafari") ||
                    url.startsWith("mailto:") ||
                    url.startsWith("market://") ||
                    url.startsWith("https://play.google.com/store/apps/details"))) {
                openInExternalBrowser(url);
                finish();
                return;
            }

            // Holds the package name of the wallet app that the scheme belongs to, or null for any
            // other URL.
            String installedAppName = null;
            if (url.startsWith("alipayhk://")) {
                installedAppName = "hk.alipay.wallet";
            } else if (url.startsWith("alipays://")) {
                installedAppName = "com.eg.android.AlipayGphone";
            }

            if (installedAppName != null) {
                // When the app is installed, the URL itself is sent to it. When it is not, the
                // store app's details page opens, with the web store page used if no store app is
                // found.
                if (DeviceUtil.isAppInstalled(this, installedAppName)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + installedAppName)));
                    } catch (ActivityNotFoundException e) {
                        Log.e("Cannot find market app", e);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + installedAppName)));
                    }
                }
                finish();
                return;
            } else {
                Log.d("mUrl=" + url);
            }

        } catch (Exception e) {
            // Any failure above is only logged, and setup continues with the deep-link check and
            // the fragment.
            Log.e("Error", e);
        }

        // The DONT_FIRST_DEEPLINK extra defaults to true, so the deep-link check runs unless a
        // caller passes false.
        if (!TextUtils.isEmpty(url) && getIntent().getBooleanExtra(DONT_FIRST_DEEPLINK, true)) {
            DeepLinkHandler deepLinkHandler = new DeepLinkHandler(this, url, url, gaSource, true);
            if (deepLinkHandler.isHandledLocally()) {
                deepLinkHandler.handle();
                finish();
                return;
            }
        }

        if (webViewType == null) {
            webViewType = WebViewType.COMMON;
        }
        switch (webViewType) {
            case QUEUING:
                if (!StringUtils.isNullOrEmpty(vendorPoiId)) {
                    loadQueuingUrl();
                    break;
                }
                // without a vendor POI id the page opens as a common web view
            case AOMI:
            case PWP:
            case COMMON:
            case PRIVATE:
            case FULL_SCREEN:
            case CTP: {
                // CTP pages get the click-to-pay subclass; every other type here uses the plain
                // fragment with the same bundle and url.
                CommonWebViewFragment fragment = webViewType == WebViewType.CTP ? new ClickToPayWebViewFragment() : new CommonWebViewFragment();
                currentFragment = fragment;
                fragment.setArguments(bundle);
                fragment.setUrl(url);

                getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requests the queuing page URL for vendorPoiId, adding a "geo" search key when a location can
     * be obtained, and adds the page fragment only once the response arrives.
     */
    private void loadQueuingUrl() {
        IResponseHandler<UrlModel> httpResponse = new IResponseHandler<UrlModel>() {
            @Override
            public void onSuccess(int httpRequestId, int statusCode, byte[] response, UrlModel data) {
                handleSuccess(httpRequestId, statusCode, response, data);
            }

            @Override
            public void onFailure(int httpRequestId, int statusCode, Exception error, UrlModel response) {
                handleFailure(httpRequestId, statusCode, error, response);
            }

            public void handleSuccess(int httpRequestId, int statusCode, byte[] response, UrlModel data) {
                // The response can arrive after the user has left; isFinishing stops UI work on a
                // closing activity.
                if (isFinishing()) return;

                showLoadingView(View.GONE);
                // A response without a url only hides the loading view and leaves the container
                // empty.
                if(data != null && !StringUtils.isNullOrEmpty(data.url)) {
                    CommonWebViewFragment fragment = new CommonWebViewFragment();
                    currentFragment = fragment;
                    currentFragment.setArguments(getIntent().getExtras());
                    // getArguments returns the extras bundle set just above, so the queuing title
                    // is added to the fragment's own arguments.
                    fragment.getArguments().putString("title", getString(R.string.queuing_button));
                    fragment.setUrl(data.url);
                    // commitAllowingStateLoss is used because this runs from a network callback
                    // that may come after the activity state is saved, where a plain commit would
                    // throw.
                    getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
                }
            }

            public void handleFailure(int httpRequestId, int statusCode, Exception error, UrlModel response) {
                if (isFinishing()) return;
                showLoadingView(View.GONE);
                // The retry action runs this whole method again, including the GPS step.
                showConnectionError(statusCode, view -> loadQueuingUrl());
            }
        };

        // Filled only in the GPS success path; for example latitude 22.3 and longitude 114.1 give
        // the geo value "22.3,114.1".
        ArrayList nonExistBuzzs = new ArrayList<>();

        // Without GPS the request is sent at once with no geo key; with GPS, both the success and
        // the permission-failure callbacks send the same request.
        if (GoogleGpsManager.getInstance(getApplicationContext()).isGpsAvailable()) {
            GpsOpener.INSTANCE.fetchGps(this, new GpsPermissionCallback() {
                @Override
                public void onGpsAndPermissionSuccess(NorviTixLocation location) {
                    if(location != null) {
                        SearchKeyUtils.putSearchKey(nonExistBuzzs, "geo", location.getLatitude() + "," + location.getLongitude(), true, "");
                    }
                    showLoadingView(View.VISIBLE);
                    RestaurantManager.getInstance().getQueuingUrl(WebViewActivity.this, vendorPoiId, nonExistBuzzs, mRegionID + "", httpResponse, toString());
                }

                @Override
                public void onPermissionRequestFailed() {
                    showLoadingView(View.VISIBLE);
                    RestaurantManager.getInstance().getQueuingUrl(WebViewActivity.this, vendorPoiId, nonExistBuzzs, mRegionID + "", httpResponse, toString());
                }

                @Override
                public void onLoadingShowing() {
                    LoadingCallbackDefaults.onLoadingShowing(this);
                }

                @Override
                public void onLoadingDissmiss() {
                    LoadingCallbackDefaults.onLoadingDissmiss(this);
                }

                @Override
                public void onEnableGpsFailed() {
                    GpsCallbackDefaults.onEnableGpsFailed(this);
                }
            });
        } else {
            showLoadingView(View.VISIBLE);
            RestaurantManager.getInstance().getQueuingUrl(this, vendorPoiId, nonExistBuzzs, mRegionID + "", httpResponse, this.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Logout takes priority over closing the fragment or the page.
        if (shouldLogout) {
            logoutAndShowLoginPage();
            return;
        }
        showQueuingFloating(true);
        // The result is set before the fragment gets the back press, so it holds even when the
        // fragment consumes it; PWP pages report RESULT_CANCELED and all others report RESULT_OK.
        setResult(webViewType == WebViewType.PWP ? RESULT_CANCELED : RESULT_OK);

        if (currentFragment != null) {
            // Returns true when the fragment handled the back press itself, for example by going
            // back in its own history, and then the activity stays open.
            if (currentFragment.onBackPressed())
                return;
        }

        Intent intent = getIntent();
        // Callers opt in through PROMPT_DIALOG; the default is to close without asking.
        if (intent.getBooleanExtra(PROMPT_DIALOG, false)) {
            showExitConfirmDialog();
            return;
        }
        super.onBackPressed();
    }

    //endregion


    private void showMealInviteDialog(Bundle bundle) {
        if (isFinishing()) {
            return;
        }
        String title = getString(R.string.meal_invitation_or_app_notification_button);
        String msg = getString(R.string.meal_invitation_or_app_notification);
        String positiveButton = getString(R.string.login_login);
        String negativeButton = getString(R.string.login_skip);
        showCommonDialog(title, msg, positiveButton, negativeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WebViewActivity.this, ORLoginActivity.class);
                intent.putExtras(bundle);
                // The same request code is matched in onActivityResult.
                startActivityForResult(intent, 43546);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, true, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 43546) {
            // Clears the flag so the relaunched copy of this page skips the meal invite prompt,
            // then replaces the current instance.
            getIntent().putExtra("isMealInvite", false);
            startActivity(getIntent());
            finish();
        }

        // Closes the page only when the request code and the result code are both 5561.
        if(requestCode == 5561 && resultCode == 5561) {
            finish();
        }

    }

    public void setNavigationIconVisible(boolean isVisible) {
        if (toolbar != null) {
            Drawable navigationIcon = toolbar.getNavigationIcon();
            // The navigation icon is found among the toolbar's child views by its drawable;
            // nothing changes if there is no toolbar or no matching button.
            View mButton = CountFormatter.findToolbarImageButton(toolbar, navigationIcon);
            if (mButton != null) {
                mButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public String getUrl() {
        return url;
    }

    public boolean getShouldLogout() {
        return shouldLogout;
    }

    public void setShouldLogout(boolean shouldLogout) {
        this.shouldLogout = shouldLogout;
    }

    public enum WebViewType {
        COMMON(0),
        PRIVATE(1),
        QUEUING(2),
        PWP(3),
        AOMI(4),
        FULL_SCREEN(5),
        // Click to Pay checkout page (CtpCheckoutSession.startCheckout)
        CTP(6);
        /**
         * Numeric code for the type; valueOf(int) maps it back.
         */
        private int value = 0;

        WebViewType(int value) {
            this.value = value;
        }

        /**
         * Overloads the name-based valueOf; codes outside 1 to 6, such as 0 or 7, all map to
         * COMMON.
         */
        public static WebViewType valueOf(int value) {
            switch (value) {
                case 1:
                    return PRIVATE;
                case 2:
                    return QUEUING;
                case 3:
                    return PWP;
                case 4:
                    return AOMI;
                case 5:
                    return FULL_SCREEN;
                case 6:
                    return CTP;
                default:
                    return COMMON;
            }
        }

        public int value() {
            return this.value;
        }

    }

    private void configureWindow() throws IllegalAccessException, NoSuchFieldException {
        setTheme(R.style.TransparentActivity);
        // The portrait lock is applied on every API level except 26 and 27.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        View container = findViewById(R.id.container);
        // AOMI and full-screen pages fill the screen on white. All other types draw under a
        // transparent status bar through the layout flags.
        if (webViewType == WebViewType.AOMI || webViewType == WebViewType.FULL_SCREEN) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            marginLayoutParams.setMargins(0, 0, 0, 0);
            container.requestLayout();
            container.setBackgroundColor(Color.WHITE);
            setStatusBarColor(Color.WHITE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            setStatusBarColor(Color.TRANSPARENT);
        }

        // The extra key is read from a field resolved at runtime; when the flag is set, tapping outside closes the page
        Field field = ((Class) BaseActivity.resolveClass(36 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (ViewConfiguration.getScrollBarSize() >> 8), ViewConfiguration.getTouchSlop() >> 8)).getField("d");
        // When the extra is missing, the default is true.
        boolean dismissOnTouchOutside = getIntent().getBooleanExtra((String) field.get(null), true);
        if (dismissOnTouchOutside) {
            findViewById(R.id.root).setOnClickListener(view -> finish());
        }
        // Setting a listener, even null, makes the container clickable, so taps inside the page
        // are consumed there and do not reach the root's finish listener.
        findViewById(R.id.container).setOnClickListener(null);
    }

    /**
     * Builds a COMMON page intent; without further extras, the deep-link check and tap-outside
     * dismissal both use their true defaults.
     */
    public static Intent createCommonIntent(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("type", WebViewType.COMMON);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Same as createCommonIntent, but FULL_SCREEN also selects the slide-in animation and the
     * white full-size container.
     */
    public static Intent createFullScreenIntent(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("type", WebViewType.FULL_SCREEN);
        intent.putExtra("url", url);
        return intent;
    }

    public void showExitConfirmDialog() {
        CommonConfirmDialogFragment dialogFragment = new CommonConfirmDialogFragment();
        dialogFragment.setIconResId(R.drawable.a_common_tick);
        dialogFragment.setPositiveClickListener(v -> {
            // Calls the superclass back handling directly, so confirming does not run
            // onBackPressed here again and cannot reopen this dialog.
            super.onBackPressed();
        });
        dialogFragment.setNegativeClickListener(v -> {
        });

        Bundle bundle = new Bundle();
        bundle.putString("message", getString(R.string.index_rectangle_inapp_exit_desc));
        bundle.putString("positiveBtnString", getString(R.string.index_rectangle_inapp_exit));
        bundle.putString("negativeBtnString", getString(R.string.cancel));
        dialogFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(dialogFragment, CommonConfirmDialogFragment.class.getName()).commitAllowingStateLoss();
    }

}
