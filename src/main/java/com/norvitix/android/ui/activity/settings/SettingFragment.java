/*
 * Builds and runs the settings screen: it inflates a data-bound layout, finds its rows, and then
 * shows or hides them based on whether the user is a guest, which social ids ProfileStore holds,
 * whether the is_hms resource is set, and the current region's CountryModel. onCreateView calls
 * initView, which fills the view fields and then calls updateLoginState and setClickListeners.
 * onResume calls updateLoginState again, so the rows follow changes made in screens launched from
 * here. A single onClick dispatches every row by view id, mostly to activities started for a
 * result, and onActivityResult reacts to those request codes by restarting home or showing a
 * snackbar. Guests get an inline push switch driven by a server status request and the system
 * notification setting, while logout clears the stores, creates a guest profile and restarts home.
 */
package com.norvitix.android.ui.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.NotificationManager;
import com.norvitix.android.network.models.ChangeGuestNotificationStatusRequestModel;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.StatusModel;
import com.norvitix.android.network.store.AuthStore;
import com.norvitix.android.network.store.ProfileStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.base.RootedDeviceWarningDialogFragment;
import com.norvitix.android.ui.activity.home.WhatsappStickerAdsFragment;
import com.norvitix.android.ui.activity.member.EditPasswordActivity;
import com.norvitix.android.ui.activity.member.ORLoginActivity;
import com.norvitix.android.ui.activity.member.payment.EditCreditCardListActivity;
import com.norvitix.android.ui.activity.restaurantinfo.RestaurantInfoActivity;
import com.norvitix.android.ui.activity.settings.biometric.BiometricSettingsActivity;
import com.norvitix.android.ui.activity.settings.language.SettingLanguageActivity;
import com.norvitix.android.ui.activity.settings.privacy.PrivacySettingActivity;
import com.norvitix.android.ui.activity.settings.push.PushNotificationActivity;
import com.norvitix.android.ui.activity.settings.region.RegionPickerActivity;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import unnamed.UrlOpener;
import unnamed.RegionChangeHandler;
import unnamed.PushManager;
import unnamed.FragmentSettingBinding;
import unnamed.FullServiceSettleAccountsDialog;
import unnamed.AnalyticsTracker;
import unnamed.GiftRedemptionFragment;
import unnamed.ChatHeadManager;
import unnamed.RNLocalizeModule;
import unnamed.StringUtils;
import unnamed.RootCheckHelper;
import unnamed.AccountSessionHelper;
import unnamed.SessionCache;
import unnamed.TakeAwayBasketManager;
import unnamed.AppStateResetter;
import unnamed.UserCacheManager;
import unnamed.AutoLoginManager;
import unnamed.SnackbarBuilder;
import unnamed.Validator;

/**
 * Registers itself as the click listener for every row, so onClick must have a case for each view
 * id passed to setOnClickListener(this) here or in updateLoginState.
 */
public class SettingFragment extends NorviTixSuperFragment implements View.OnClickListener {
    /**
     * Request codes used with startActivityForResult and matched in onActivityResult. Other calls
     * use the literal codes 1, 2, 2345 and 3633, so a new code must not collide with any of these
     * values.
     */
    public static final int REQUEST_CONTACT_US = 6;
    public static final int REQUEST_NOTIFICATION_SETTINGS = 8;
    public static final int REQUEST_LOGIN = 3;
    public static final int REQUEST_EDIT_PASSWORD = 7;

    /**
     * View references assigned once in initView. updateLoginState and onClick use them without
     * null checks, apart from loginRegistLayout, which updateLoginState tests to see whether
     * initView has run yet.
     */
    private TextView gconnectStatusText;
    private TextView hmsConnectStatusText;
    private TextView appleStatusText;
    private TextView facebookStatusText;
    private TextView locationText;
    private TextView languageText;
    private TextView versionText;
    private RelativeLayout loginRegistLayout;
    private RelativeLayout userLayout;
    private RelativeLayout changePasswordLayout;
    private View notificationLayout;
    private TextView userNameText;
    private TextView userEmailText;
    private NetworkImageView userImage;
    private SwitchCompat pushSwitch;
    private TextView pushNotificationText;
    private TextView addRestaurantText;

    private RelativeLayout appleLayout;
    private RelativeLayout vendorLayout;

    /**
     * Last push status returned by the server for a guest. It is null until loadGuestPushStatus
     * succeeds, and while it is null updateLoginState leaves the guest switch unchecked.
     * setGuestPushNotification updates its isEnabled after a successful change request.
     */
    private StatusModel guestStatus;
    /**
     * Kept so updateLoginState can set the google, facebook and huawei button texts. onDestroyView
     * clears and unbinds it, and every use checks it for null.
     */
    private FragmentSettingBinding binding = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through DataBindingUtil so the layout's text variables can be set later through
        // the binding. The layout id comes from getRootViewLayoutId.
        FragmentSettingBinding binding = DataBindingUtil.inflate(inflater, getRootViewLayoutId(), container, false);
        View rootView = binding.getRoot();
        // Making the fragment the lifecycle owner lets the binding observe LiveData bound in the
        // layout, with updates tied to this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        // rootView is the inherited field that every findViewById call in this class goes through,
        // so it must be assigned before initView runs.
        this.rootView = rootView;
        this.binding = binding;

        // Gives the root view the id R.id.root_view only when the inflated layout has not already
        // assigned one.
        if (this.rootView.getId() == View.NO_ID) {
            this.rootView.setId(R.id.root_view);
        }
        initLoadingView();
        initView();

        return this.rootView;
    }

    /**
     * Looks up every view once, sets the fixed texts and the initial guest or member push row, and
     * then hands off to updateLoginState and setClickListeners. Those two calls depend on the
     * fields assigned here, so they must stay at the end of this method.
     */
    @Override
    public void initView() {
        notificationLayout = this.rootView.findViewById(R.id.notification_layout);

        facebookStatusText = (TextView) this.rootView.findViewById(R.id.fbconnect_status);
        gconnectStatusText = (TextView) this.rootView.findViewById(R.id.gconnect_status);
        hmsConnectStatusText = (TextView) this.rootView.findViewById(R.id.hms_connect_status);

        locationText = (TextView) this.rootView.findViewById(R.id.location);

        // Shows the name of the region for mRegionID, an inherited field that is also used for
        // analytics labels and for the country lookups in this class.
        locationText.setText(RegionManager.getInstance(
                getActivity().getApplicationContext()).getRegionName(mRegionID));

        languageText = (TextView) this.rootView.findViewById(R.id.language);
        // The application instance is fetched with the same argument list each time in this class
        // and cast to NorviTixApplication to read app settings.
        NorviTixApplication app = (NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
        languageText.setText(app.getAppSettings().getLanguageName());
        versionText = (TextView) this.rootView.findViewById(R.id.version_code);
        // The displayed version is a literal string; it is not read from getAppSettings.
        versionText.setText("7.8.0");

        loginRegistLayout = (RelativeLayout) this.rootView.findViewById(R.id.login_regist_layout);

        userLayout = (RelativeLayout) this.rootView.findViewById(R.id.user_layout);
        changePasswordLayout = (RelativeLayout) this.rootView.findViewById(R.id.change_password_layout);

        vendorLayout = (RelativeLayout) this.rootView.findViewById(R.id.vendor_layout);
        userImage = (NetworkImageView) this.rootView.findViewById(R.id.user_image);
        userNameText = (TextView) this.rootView.findViewById(R.id.user_name);
        userEmailText = (TextView) this.rootView.findViewById(R.id.user_email);

        pushSwitch = (SwitchCompat) this.rootView.findViewById(R.id.all_push_switch);
        pushNotificationText = (TextView) this.rootView.findViewById(R.id.push_notification_text);
        appleStatusText = (TextView) this.rootView.findViewById(R.id.tv_setting_apple_status);
        appleLayout = (RelativeLayout) this.rootView.findViewById(R.id.setting_apple_layout);
        addRestaurantText = (TextView) this.rootView.findViewById(R.id.tv_add_restaurant);

        // Guests see an inline switch and no personal settings section, and the switch starts
        // unchecked when the system has notifications blocked for the app. Members have no switch,
        // and their row opens PushNotificationActivity instead.
        if (AuthStore.getIsGuest()) {
            pushSwitch.setVisibility(View.VISIBLE);
            if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                pushSwitch.setChecked(false);
            }
            pushNotificationText.setText(R.string.push_notificaiton_all);
            this.rootView.findViewById(R.id.personal_setting_layout).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.personal_setting_title).setVisibility(View.GONE);
        } else {
            pushSwitch.setVisibility(View.GONE);
            pushNotificationText.setText(R.string.setting_push_notification);
        }

        TextView download_whatsapp_sticker_textview = (TextView) this.rootView.findViewById(R.id.text_whatsapp_sticker_ads);
        // Adds the icon to the sticker row's text only. Whether that row is shown is decided in
        // updateLoginState.
        WhatsappStickerAdsFragment.addWhatsappIcon(download_whatsapp_sticker_textview);

        // This must run after every field above has been assigned, because updateLoginState
        // dereferences them directly.
        updateLoginState();

        setClickListeners();
    }

    @Override
    public void onDestroyView() {
        // The field is cleared before unbind, so any later updateLoginState call finds binding
        // null and skips the text updates.
        super.onDestroyView();
        FragmentSettingBinding binding = this.binding;
        this.binding = null;
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * Recomputes every visibility and text that depends on login state, linked accounts and
     * region. Order matters: the guest or member block sets the defaults, each single-provider
     * block then overrides the social rows, and the combined Facebook-and-Google block runs last
     * so it can show again the rows the earlier blocks hid. It is called from initView and from
     * every onResume.
     */
    private void updateLoginState() {
        // Returns when initView has not run yet, because every view field would still be null.
        if (null == loginRegistLayout) {
            return;
        }

        // Returns when the fragment is detached, because the resource reads and getString calls
        // below need a context.
        Context context = getContext();
        if (context == null) {
            return;
        }

        NorviTixApplication app = (NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
        String regionLangString = app.getAppSettings().getLanguageName();
        // Show "get whatsapp sticker" button
        boolean isShowWhatsappStickerAds = WhatsappStickerAdsFragment.shouldShowAds(context, mRegionID, regionLangString);
        // This only ever turns the sticker row and its divider on. Nothing in this method sets
        // them back to GONE.
        if (isShowWhatsappStickerAds) {
            rootView.findViewById(R.id.download_whatsapp_sticker_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.download_whatsapp_sticker_layout_div).setVisibility(View.VISIBLE);
        }

        // The guest switch is checked only when system notifications are allowed and guestStatus
        // reports enabled. For example, notifications allowed with guestStatus.isEnabled false
        // gives an unchecked switch, and so does a null guestStatus before the server has
        // answered.
        if (AuthStore.getIsGuest()) {
            pushSwitch.setVisibility(View.VISIBLE);
            pushSwitch.setChecked(NotificationManagerCompat.from((NorviTixApplication) NorviTixApplication
                    .getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).areNotificationsEnabled()
                    && guestStatus != null && guestStatus.isEnabled);
            // Guests toggle push in place, so the row's arrow drawable is removed. Members get the
            // right arrow because their row opens another screen.
            pushNotificationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            loginRegistLayout.setVisibility(View.VISIBLE);
            userLayout.setVisibility(View.GONE);
            changePasswordLayout.setVisibility(View.GONE);
            vendorLayout.setVisibility(View.GONE);
            appleLayout.setVisibility(View.GONE);
            // Guests see the login wording on the provider buttons. The linked-account blocks
            // below may replace these texts.
            if (binding != null) {
                binding.setGoogleText(getString(R.string.setting_google_login));
                binding.setFacebookText(getString(R.string.setting_fb_login));
                binding.setHuaweiText(getString(R.string.setting_login_with_huawei));
            }
        } else {
            pushSwitch.setVisibility(View.GONE);
            pushNotificationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.list_right_arrow, 0);
            loginRegistLayout.setVisibility(View.GONE);
            userLayout.setVisibility(View.VISIBLE);
            changePasswordLayout.setVisibility(View.VISIBLE);
            String iconUrl = ProfileStore.getAvatarUrl();
            String name = ProfileStore.getUsername();
            String email = ProfileStore.getEmail();
            String ssoId = ProfileStore.getSsoUserId();
            // The SSO id is kept as a view tag on the user row, keyed by R.id.sso_id.
            userLayout.setTag(R.id.sso_id, ssoId);

            userImage.loadImageUrl(iconUrl);
            userNameText.setText(name);
            // An empty email hides the email line instead of showing a blank line.
            if (!StringUtils.isEmpty(email)) {
                userEmailText.setText(email);
            } else {
                userEmailText.setVisibility(View.GONE);
            }
            if (binding != null) {
                binding.setGoogleText(getString(R.string.setting_google_connect));
                binding.setFacebookText(getString(R.string.setting_fb_connect));
                binding.setHuaweiText(getString(R.string.setting_login_with_huawei));
            }
        }

        // A Facebook id counts as linked when it is non-empty and not the string "0". A link hides
        // the Google and Huawei rows, the separator and the share rows, marks the Facebook row as
        // connected with no drawable, and relabels its button.
        if ((!StringUtils.isEmpty(ProfileStore.getFacebookId())) && (!ProfileStore.getFacebookId().equals("0"))) {
            rootView.findViewById(R.id.facebook_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.huawei_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.google_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.separate_facebook).setVisibility(View.GONE);
            facebookStatusText.setVisibility(View.VISIBLE);
            // Each provider's status label uses the setting_google_connected string.
            facebookStatusText.setText(getString(R.string.setting_google_connected));
            facebookStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rootView.findViewById(R.id.share_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.share_text).setVisibility(View.GONE);
            if (binding != null) {
                binding.setFacebookText(getString(R.string.face_book));
            }
        }

        // Google linkage is checked only when is_hms is false, and Huawei linkage only when it is
        // true. Each block hides the other providers' rows, so when several ids are set the later
        // block wins. For example, with Facebook and Huawei both linked on an HMS build, only
        // huawei_layout stays visible.
        if (!context.getResources().getBoolean(R.bool.is_hms)) {
            if ((!StringUtils.isEmpty(ProfileStore.getGoogleId())) && (!ProfileStore.getGoogleId().equals("0"))) {
                rootView.findViewById(R.id.facebook_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.huawei_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.google_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.separate_facebook).setVisibility(View.GONE);
                gconnectStatusText.setVisibility(View.VISIBLE);
                gconnectStatusText.setText(getString(R.string.setting_google_connected));
                gconnectStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                rootView.findViewById(R.id.share_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.share_text).setVisibility(View.GONE);
                if (binding != null) {
                    binding.setGoogleText(getString(R.string.google));
                }
            }
        }

        if (context.getResources().getBoolean(R.bool.is_hms)) {
            if ((!StringUtils.isEmpty(ProfileStore.getHuaweiId())) && (!ProfileStore.getHuaweiId().equals("0"))) {
                rootView.findViewById(R.id.facebook_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.huawei_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.google_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.separate_facebook).setVisibility(View.GONE);
                hmsConnectStatusText.setVisibility(View.VISIBLE);
                hmsConnectStatusText.setText(getString(R.string.setting_google_connected));
                hmsConnectStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                rootView.findViewById(R.id.share_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.share_text).setVisibility(View.GONE);
                if (binding != null) {
                    binding.setHuaweiText(getString(R.string.setting_login_huawei));
                }
            }
        }

        // Runs last. When both the Facebook and Google ids are linked, it shows the Facebook row
        // again, plus the Google row (or the Huawei row when is_hms is set), with the separator
        // between them, reversing the hiding done by the earlier blocks. The Google id is tested
        // here even on HMS builds.
        if ((!StringUtils.isEmpty(ProfileStore.getFacebookId())) && (!ProfileStore.getFacebookId().equals("0"))
                && (!StringUtils.isEmpty(ProfileStore.getGoogleId())) && (!ProfileStore.getGoogleId().equals("0"))) {
            rootView.findViewById(R.id.facebook_layout).setVisibility(View.VISIBLE);
            facebookStatusText.setVisibility(View.VISIBLE);
            facebookStatusText.setText(getString(R.string.setting_google_connected));
            facebookStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (context.getResources().getBoolean(R.bool.is_hms)) {
                rootView.findViewById(R.id.huawei_layout).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.google_layout).setVisibility(View.VISIBLE);
            }
            gconnectStatusText.setVisibility(View.VISIBLE);
            gconnectStatusText.setText(getString(R.string.setting_google_connected));
            gconnectStatusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rootView.findViewById(R.id.share_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.share_text).setVisibility(View.GONE);
            rootView.findViewById(R.id.separate_facebook).setVisibility(View.VISIBLE);
        }

        // The region rules below are skipped when the country or its code is missing, and the FAQ
        // and editors rows then keep their current visibility.
        CountryModel countryModel = RegionManager.getInstance(getContext()).getCountry(mRegionID);
        if (countryModel != null && !TextUtils.isEmpty(countryModel.countryCode)) {
            // The FAQ row appears only for the codes hk or mo, compared case-insensitively. Its
            // click listener is attached only here, not in setClickListeners.
            if (countryModel.countryCode.equalsIgnoreCase("hk") || countryModel.countryCode.equalsIgnoreCase("mo")) {
                rootView.findViewById(R.id.faq_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.faq_layout_div).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.faq_layout).setOnClickListener(this);
            } else {
                rootView.findViewById(R.id.faq_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.faq_layout_div).setVisibility(View.GONE);
            }

            // The editors row additionally needs the language key resource to contain "tc". For
            // example, hk with a key containing tc shows it, while hk with any other key hides it.
            if ((countryModel.countryCode.equalsIgnoreCase("hk") || countryModel.countryCode.equalsIgnoreCase("mo")) && getString(R.string.name_lang_dict_key).contains("tc")) {
                rootView.findViewById(R.id.editors_layout).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.editors_layout_div).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.editors_layout).setOnClickListener(this);
            } else {
                rootView.findViewById(R.id.editors_layout).setVisibility(View.GONE);
                rootView.findViewById(R.id.editors_layout_div).setVisibility(View.GONE);
            }
        }

        // The payment and biometric rows need a signed-in member and a region whose myORConfig has
        // paymentEnabled. A null country or config hides all four views.
        if (!AuthStore.getIsGuest() && countryModel != null && countryModel.myORConfig != null && countryModel.myORConfig.paymentEnabled) {
            rootView.findViewById(R.id.payment_method_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.payment_method_text).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.biometric_method_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.separate_biometric_method).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.payment_method_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.payment_method_text).setVisibility(View.GONE);
            rootView.findViewById(R.id.biometric_method_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.separate_biometric_method).setVisibility(View.GONE);
        }

        // The add-restaurant listener is attached here rather than in setClickListeners.
        rootView.findViewById(R.id.add_restaurant_layout).setOnClickListener(this);

        // The Apple and vendor rows are decided after the guest block. Both helpers also hide
        // their rows for guests.
        updateAppleLayout();
        updateVendorLayout();
    }

    /**
     * Shows the Apple row and its separator only for a member with a non-empty Apple id, and hides
     * both in every other case.
     */
    private void updateAppleLayout() {
        if (AuthStore.getIsGuest() || StringUtils.isEmpty(ProfileStore.getAppleId())) {
            rootView.findViewById(R.id.setting_separate_apple).setVisibility(View.GONE);
            appleLayout.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.setting_separate_apple).setVisibility(View.VISIBLE);
            appleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For a member with a membership URL, the URL is stored as the row's R.id.url tag, which
     * onClick reads back. The tag is set every time the row is made visible, so the click always
     * reads the current URL.
     */
    private void updateVendorLayout() {
        if (AuthStore.getIsGuest() || StringUtils.isEmpty(ProfileStore.getMembershipUrl())) {
            rootView.findViewById(R.id.separate_vendor).setVisibility(View.GONE);

            vendorLayout.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.separate_vendor).setVisibility(View.VISIBLE);

            vendorLayout.setTag(R.id.url, ProfileStore.getMembershipUrl());
            vendorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
        AnalyticsTracker.getInstance().trackScreen(getActivity(), GAScreenNameEnum.Settings.getGaTagName());
    }

    @Override
    public void loadData() {
        if (AuthStore.getIsGuest()) {
            loadGuestPushStatus();
        }
    }

    /**
     * Returns when detached, leaving the rows without listeners. Only one of the google and huawei
     * rows gets a listener, chosen by the is_hms resource, matching the row updateLoginState can
     * show.
     */
    private void setClickListeners() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        rootView.findViewById(R.id.login_regist_layout).setOnClickListener(this);
        rootView.findViewById(R.id.user_layout).setOnClickListener(this);
        rootView.findViewById(R.id.logout).setOnClickListener(this);

        rootView.findViewById(R.id.facebook_layout).setOnClickListener(this);
        if (context.getResources().getBoolean(R.bool.is_hms)) {
            rootView.findViewById(R.id.huawei_layout).setOnClickListener(this);
        } else {
            rootView.findViewById(R.id.google_layout).setOnClickListener(this);
        }
        rootView.findViewById(R.id.share_layout).setOnClickListener(this);
        rootView.findViewById(R.id.lacation_layout).setOnClickListener(this);
        rootView.findViewById(R.id.language_layout).setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        rootView.findViewById(R.id.about_layout).setOnClickListener(this);
        rootView.findViewById(R.id.like_us_layout).setOnClickListener(this);
        rootView.findViewById(R.id.download_whatsapp_sticker_layout).setOnClickListener(this);
        rootView.findViewById(R.id.help_layout).setOnClickListener(this);
        rootView.findViewById(R.id.contect_layout).setOnClickListener(this);
        rootView.findViewById(R.id.tnc_layout).setOnClickListener(this);
        rootView.findViewById(R.id.privacy_layout).setOnClickListener(this);
        rootView.findViewById(R.id.version_layout).setOnClickListener(this);
        rootView.findViewById(R.id.change_password_layout).setOnClickListener(this);
        rootView.findViewById(R.id.payment_method_layout).setOnClickListener(this);
        this.rootView.findViewById(R.id.personal_setting_layout).setOnClickListener(this);
        this.rootView.findViewById(R.id.biometric_method_layout).setOnClickListener(this);
        vendorLayout.setOnClickListener(this);
    }

    /**
     * Opens the system notification page for this app. It is used when a guest taps the push row
     * while notifications are blocked. From API 26 the package goes in EXTRA_APP_PACKAGE; below
     * API 26 it goes in the app_package and app_uid extras.
     */
    private void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // onActivityResult has no case for this code. On return, onResume runs updateLoginState,
        // which reads the system setting again for the guest switch.
        startActivityForResult(intent, REQUEST_NOTIFICATION_SETTINGS);
    }

    /**
     * Single handler for every row, chosen by view id. Rows with no matching case, or with an
     * empty case, consume the click without any effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_regist_layout:
                openLogin();
                break;
            case R.id.user_layout:
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.facebook_layout:
            case R.id.google_layout:
            case R.id.huawei_layout:
                // Each tap is logged with the region and the setting source. A login call is made
                // only when the provider's status text equals the empty string, so rows already
                // marked connected do nothing more. Google and Huawei share the Google branch and
                // loginWithGoogle. The host activity is cast to FullServiceSettleAccountsDialog,
                // so it must be of that type.
                if (v.getId() == R.id.facebook_layout) {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGINFB.getGaTagName(),
                            "CityID:" + mRegionID + ";sr:setting");
                    if (facebookStatusText.getText().equals("")) {
                        ((FullServiceSettleAccountsDialog) getActivity()).loginWithFacebook();
                    }
                } else {
                    AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGINGOOGLE.getGaTagName(),
                            "CityID:" + mRegionID + ";sr:setting");
                    if (gconnectStatusText.getText().equals("")) {
                        ((FullServiceSettleAccountsDialog) getActivity()).loginWithGoogle();
                    }
                }
                break;
            case R.id.share_layout:
                openShareSettings();
                break;
            case R.id.lacation_layout:
                openRegionPicker();
                break;
            case R.id.language_layout:
                openLanguageSettings();
                break;
            case R.id.notification_layout:
                // A guest with system notifications allowed flips the switch in place through
                // setGuestPushNotification. If notifications are blocked, the system settings page
                // opens instead. Members always go to PushNotificationActivity.
                if (AuthStore.getIsGuest()) {
                    if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
                        setGuestPushNotification(!pushSwitch.isChecked());
                    } else {
                        openNotificationSettings(getContext());
                    }
                } else {
                    openPushNotificationSettings();
                }
                break;
            case R.id.about_layout:
                openAboutUs();
                break;
            case R.id.download_whatsapp_sticker_layout:
                // Runs only while attached, because it needs the child fragment manager. The
                // sticker pack fetch runs on the shared AsyncTask thread pool instead of the
                // serial executor.
                if (isAdded()) {
                    if (getContext() != null) {
                        AnalyticsTracker.getInstance().trackEvent(getContext(),
                                GAActionGroupEnum.UserRelated.getGaTagName(),
                                GAActionNameEnum.WHATSAPPPROMOTION.getGaTagName(),
                                "CityID:" + mRegionID);
                    }
                    WhatsappStickerAdsFragment.FetchStickerPacksTask
                            .start(this, getChildFragmentManager(), mRegionID)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
            case R.id.like_us_layout:
                openFacebookWebsite();
                break;
            case R.id.help_layout:
                break;
            case R.id.contect_layout:
                openContactUs();
                break;
            case R.id.tnc_layout:
                openTerms();
                break;
            case R.id.privacy_layout:
                openPrivacyPolicy();
                break;
            case R.id.faq_layout:
                // Language keys containing tc or sc open one FAQ page and all others open the
                // English page. Both URLs carry the app version as a query parameter, and the FAQ
                // title is passed as the title extra.
                if (getString(R.string.name_lang_dict_key).contains("tc") || getString(R.string.name_lang_dict_key).contains("sc")) {
                    startActivity(WebViewActivity.createCommonIntent(getActivity(), "https://campaign.foodapp.example/faq/?appVersion=7.8.0").putExtra("title", getString(R.string.setting_faq)));
                } else {
                    startActivity(WebViewActivity.createCommonIntent(getActivity(), "https://campaign.foodapp.example/faq-en/?appVersion=7.8.0").putExtra("title", getString(R.string.setting_faq)));
                }
                break;
            case R.id.editors_layout:
                // The editors row is only shown for keys containing tc, and the same test is
                // repeated here before the link opens.
                if (getString(R.string.name_lang_dict_key).contains("tc")) {
                    UrlOpener.openUrl(getActivity(), "https://blog.foodapp.example/");
                }
                break;
            case R.id.change_password_layout:
                openChangePassword();
                break;
            case R.id.version_layout:
                break;
            case R.id.payment_method_layout:
                openPaymentMethods();
                break;
            case R.id.personal_setting_layout:
                openPrivacySetting();
                break;
            case R.id.biometric_method_layout:
                openBiometricSettings();
                break;
            case R.id.vendor_layout:
                // Reads the URL that updateVendorLayout stored on the row. A missing or non-string
                // tag leaves the click with no effect.
                if (v.getTag(R.id.url) instanceof String) {
                    String url = (String) v.getTag(R.id.url);
                    UrlOpener.openUrl(getNorviTixSuperActivity(), url);
                }
                break;
            case R.id.add_restaurant_layout:
                openRestaurantInfo();
                break;
        }
    }

    /**
     * The activity starts only while a context is available, so a click after detaching does
     * nothing.
     */
    private void openRestaurantInfo() {
        Intent intent = new Intent(getActivity(), RestaurantInfoActivity.class);
        if (getContext() != null) {
            startActivity(intent);
        }
    }

    /**
     * Does nothing when detached. The auto-login entry is removed first because it reads the
     * username from ProfileStore, which is cleared further down. Auth, cache and profile data are
     * cleared next, then a guest profile is created, and home is restarted last.
     */
    private void logout() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AutoLoginManager.getInstance().removeAutoLogin(context, ProfileStore.getSmartLockUsername());
        NorviTixApplication app = (NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis());
        app.onLogout();
        // The chat head is removed only when its service exists.
        if (ChatHeadManager.getInstance().getService() != null) {
            ChatHeadManager.getInstance().getService().removeHead();
        }
        LoginManager.getInstance().logOut();
        GiftRedemptionFragment.getInstance().clear();
        AuthStore.clear(context);
        Validator.getInstance(context).clearHistory();
        UserCacheManager.getInstance().clearUserData();
        ProfileStore.clear(context);
        // Creates a fresh guest profile right after clearing, so later ProfileStore reads return
        // guest data instead of empty values.
        ProfileStore.createGuestProfile(context);
        TakeAwayBasketManager.getInstance().reset();
        UserCacheManager.getInstance().reset();
        SessionCache.INSTANCE.clear();
        AccountSessionHelper.getInstance().signOut(true);

        AppStateResetter.reset();
        // Cleared before the restart, the same step onActivityResult takes before restarting home.
        NorviTixApplication.isHomeStarted = false;
        Activity parent = getActivity();
        // If the host is not an NorviTixSuperActivity, the user is logged out but no restart
        // happens.
        if (parent instanceof NorviTixSuperActivity) {
            ((NorviTixSuperActivity) parent).restartHomeActivity();
        }
    }

    /**
     * Logs the region, the accept-language string and the version before opening
     * ContactUsActivity. A RESULT_OK reply shows the reply snackbar in onActivityResult.
     */
    private void openContactUs() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                GAActionGroupEnum.Others.getGaTagName(),
                GAActionNameEnum.PAGECONTACTUS.getGaTagName(),
                "CityID:" + mRegionID + "; Lang:"
                        + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        startActivityForResult(intent, REQUEST_CONTACT_US);
    }

    private void openPrivacySetting() {
        Intent intent = new Intent(getActivity(), PrivacySettingActivity.class);
        startActivity(intent);
    }

    private void openBiometricSettings() {
        Intent intent = new Intent(getActivity(), BiometricSettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Logs the profile event, then passes the URL to RNLocalizeModule.openProfile with an empty
     * string and null for the remaining arguments.
     */
    private void openIndexProfile(String url) {
        AnalyticsTracker.getInstance().trackEvent(getActivity(),
                GAActionGroupEnum.Home.getGaTagName(),
                GAActionNameEnum.INDEXPROFILE.getGaTagName(),
                "CityID:" + mRegionID);
        RNLocalizeModule.openProfile(getActivity(), url, "", null, null, null, null);
    }

    /**
     * A successful result for REQUEST_LOGIN switches the push row to member mode in
     * onActivityResult, and onResume then refreshes the rest of the screen.
     */
    private void openLogin() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.USERLOGININFO.getGaTagName(),
                "CityID:" + mRegionID + ";sr:setting");
        Intent intent = new Intent(getActivity(), ORLoginActivity.class);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    private void openPushNotificationSettings() {
        Intent intent = new Intent(getActivity(), PushNotificationActivity.class);
        startActivity(intent);
    }

    /**
     * Request code 2 has no case in onActivityResult, so any changes show up through the onResume
     * refresh.
     */
    private void openShareSettings() {
        Intent intent = new Intent(getActivity(), ShareSettingActivity.class);
        startActivityForResult(intent, 2);
    }

    /**
     * Code 1 restarts home on RESULT_OK.
     */
    private void openLanguageSettings() {
        Intent intent = new Intent(getActivity(), SettingLanguageActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * With code 2345 and RESULT_OK, onActivityResult calls RegionChangeHandler.onRegionChanged
     * before restarting home.
     */
    private void openRegionPicker() {
        Intent intent = new Intent(getActivity(), RegionPickerActivity.class);
        intent.putExtra("GASource", "Others");
        startActivityForResult(intent, 2345);
    }

    /**
     * The URL is taken from the country's aboutUsUrl map using the language key resource. If the
     * map has no entry for that key, the url extra is null. Nothing opens when the country or the
     * map is null.
     */
    private void openAboutUs() {
        AnalyticsTracker.getInstance().trackEvent(getActivity(), GAActionGroupEnum.Others.getGaTagName(),
                GAActionNameEnum.PAGEABOUTUS.getGaTagName(), "CityID:" + mRegionID + "; Lang:" + getActivity().getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
        if (countryModel != null && countryModel.aboutUsUrl != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
            intent.putExtra("url", countryModel.aboutUsUrl.get(getString(R.string.name_lang_dict_key)));
            intent.putExtra("title", getString(R.string.index_about_norvitix));
            startActivity(intent);
        }
    }

    /**
     * Same lookup as openAboutUs, using the tncUrl map and the terms title.
     */
    private void openTerms() {
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
        if (countryModel != null && countryModel.tncUrl != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
            intent.putExtra("url", countryModel.tncUrl.get(getString(R.string.name_lang_dict_key)));
            intent.putExtra("title", getString(R.string.setting_terms));
            startActivity(intent);
        }
    }

    /**
     * Same lookup as openAboutUs, using the privacyPolicyUrl map and the privacy title.
     */
    private void openPrivacyPolicy() {
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
        if (countryModel != null && countryModel.privacyPolicyUrl != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
            intent.putExtra("url", countryModel.privacyPolicyUrl.get(getString(R.string.name_lang_dict_key)));
            intent.putExtra("title", getString(R.string.setting_privacy));
            startActivity(intent);
        }
    }

    /**
     * Uses a single URL that is not keyed by language, and passes no title extra.
     */
    private void openFacebookWebsite() {
        CountryModel countryModel = RegionManager.getInstance(getActivity()).getCountry(mRegionID);
        if (countryModel != null && countryModel.facebookWebsiteUrl != null) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
            intent.putExtra("url", countryModel.facebookWebsiteUrl);
            startActivity(intent);
        }
    }

    /**
     * The activity is captured before the root check, so a detached fragment returns early. On a
     * rooted device a warning dialog is shown and nothing opens. Otherwise members open the card
     * list and guests go to login with code 3633. Each branch returns Unit.INSTANCE, as the Kotlin
     * function type requires.
     */
    private void openPaymentMethods() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        RootCheckHelper.checkRooted(this, aBoolean -> {
            if (aBoolean) {
                RootedDeviceWarningDialogFragment.createWarning(activity, false)
                        .show(getChildFragmentManager(), null);
                return Unit.INSTANCE;
            }
            if (!AuthStore.getIsGuest()) {
                startActivity(new Intent(activity, EditCreditCardListActivity.class));
            } else {
                Intent intent = new Intent(activity, ORLoginActivity.class);
                startActivityForResult(intent, 3633);
            }
            return Unit.INSTANCE;
        });
    }

    private void openChangePassword() {
        // Returns for guests; the change-password row is also hidden for them in updateLoginState.
        if (AuthStore.getIsGuest()) {
            return;
        }
        Intent intent = new Intent(getActivity(), EditPasswordActivity.class);
        boolean hasPassword = ProfileStore.isHasPassword();
        // has_password is read from ProfileStore. A RESULT_OK for REQUEST_EDIT_PASSWORD shows the
        // success snackbar.
        intent.putExtra("has_password", hasPassword);
        startActivityForResult(intent, REQUEST_EDIT_PASSWORD);
    }

    /**
     * Request codes 1 (language) and 2345 (region) restart home on RESULT_OK. That step casts the
     * host to NorviTixSuperActivity without a check, so the host must be of that type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    NorviTixApplication.isHomeStarted = false;
                    ((NorviTixSuperActivity) getActivity()).restartHomeActivity();
                }
                break;
            case 2345:
                if (resultCode == Activity.RESULT_OK) {
                    RegionChangeHandler.getInstance().onRegionChanged();
                    NorviTixApplication.isHomeStarted = false;
                    ((NorviTixSuperActivity) getActivity()).restartHomeActivity();
                }
                break;
            // Login success switches the push row to member mode right away. The following
            // onResume then runs updateLoginState for the rest of the screen.
            case REQUEST_LOGIN:
                if (resultCode == Activity.RESULT_OK) {
                    pushSwitch.setVisibility(View.GONE);
                    pushNotificationText.setText(R.string.setting_push_notification);
                }
                break;
            // Code 3633 comes from openPaymentMethods, and a login there triggers no follow-up
            // here.
            case 3633:
                break;
            case REQUEST_CONTACT_US:
                if (resultCode == Activity.RESULT_OK) {
                    // show "We will reply you soon" after get contact result
                    showContactReplyToast();
                }
                break;
            case REQUEST_EDIT_PASSWORD:
                if (resultCode == Activity.RESULT_OK) {
                    showPasswordChangedToast();
                }
                break;
        }
    }

    /**
     * Shows a short snackbar with the success icon on rootView. The callback only forwards to
     * super, so dismissal has no extra effect.
     */
    private void showPasswordChangedToast() {
        new SnackbarBuilder(getContext(), rootView)
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                    }
                })
                .show(Toast.LENGTH_SHORT, getString(R.string.myor_changed_password_successful_toast), R.drawable.success_toast_icon);
    }

    /**
     * Same snackbar form as the password message, with the contact-reply text.
     */
    private void showContactReplyToast() {
        new SnackbarBuilder(getContext(), rootView)
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                    }
                })
                .show(Toast.LENGTH_SHORT, getString(R.string.contactus_we_will_reply_you_soon), R.drawable.success_toast_icon);
    }

    /**
     * The status is stored even after the view is no longer active, so a later updateLoginState
     * can use it, but the switch is touched only while active. A non-200 code, a null body or a
     * failure leaves guestStatus unchanged.
     */
    private void loadGuestPushStatus() {
        NotificationManager.getInstance().getGuestPushNotificationStatus(mRegionID, buildHeaders(), new IResponseHandler<StatusModel>() {
            @Override
            public void onSuccess(int httpCode, int retryTime, byte[] response, StatusModel userParams) {
                if (httpCode == HttpURLConnection.HTTP_OK && userParams != null) {
                    guestStatus = userParams;

                    if (!isActive()) {
                        return;
                    }
                    // Checked only when both the server status and the system notification setting
                    // are enabled, the same rule updateLoginState applies.
                    pushSwitch.setChecked(userParams.isEnabled && NotificationManagerCompat.from((NorviTixApplication) NorviTixApplication
                            .getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).areNotificationsEnabled());
                }
            }

            @Override
            public void onFailure(int errorCode, int retryTime, Exception e, StatusModel userParams) {
            }
        }, this);
    }

    /**
     * The MacAddress header carries Settings.Secure.ANDROID_ID, and DeviceTypeId is the literal
     * "1". buildGuestNotificationBody sends the same device values.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("AppType", ApiConstants.APP_TYPE);
        headers.put("MacAddress", Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        headers.put("DeviceToken", PushManager.getInstance().getToken(getContext()));
        headers.put("DeviceTypeId", "1");
        return headers;
    }

    /**
     * Updates the switch before the request is sent and makes the row unclickable until a response
     * arrives, so a second tap cannot send another request in the meantime. On success guestStatus
     * follows the new value; on failure the switch is reverted while the view is active. For
     * example, with the switch off a tap sends true and shows it on, and a failed request turns it
     * back off.
     */
    private void setGuestPushNotification(final boolean isEnabled) {
        notificationLayout.setClickable(false);
        pushSwitch.setChecked(isEnabled);
        NotificationManager.getInstance().changeGuestPushNotificationStatus(mRegionID, buildGuestNotificationBody(isEnabled), new IResponseHandler<String>() {
            @Override
            public void onSuccess(int httpCode, int retryTime, byte[] response, String userParams) {
                if (guestStatus != null) {
                    guestStatus.isEnabled = isEnabled;
                }
                notificationLayout.setClickable(true);
            }

            @Override
            public void onFailure(int errorCode, int retryTime, Exception e, String userParams) {
                if (isActive()) {
                    pushSwitch.setChecked(!isEnabled);
                }
                notificationLayout.setClickable(true);
            }
        }, this);
    }

    /**
     * Fills the request model with app, device and OS values plus the requested state, then
     * serializes it to JSON with Gson. DeviceTypeId 1 and the ANDROID_ID value match the ones sent
     * by buildHeaders.
     */
    private String buildGuestNotificationBody(boolean isEnabled) {
        ChangeGuestNotificationStatusRequestModel model = new ChangeGuestNotificationStatusRequestModel();
        model.AppType = ApiConstants.APP_TYPE;
        model.AppVersion = ((NorviTixApplication) NorviTixApplication
                .getInstance(new Object[0], -2146534999, 2146535001, (int) System.currentTimeMillis())).getAppSettings().getAppVersionName();
        model.DeviceToken = PushManager.getInstance().getToken(getContext());
        model.MacAddress = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        model.DeviceTypeId = 1;
        model.IsEnabled = isEnabled;
        model.OSVersion = Build.VERSION.RELEASE;
        model.DeviceModelName = Build.MODEL;

        Gson gson = new Gson();
        return gson.toJson(model);
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_setting;
    }

}
