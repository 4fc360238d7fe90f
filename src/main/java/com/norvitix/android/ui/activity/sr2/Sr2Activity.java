/*
 * Shows one restaurant (POI) detail screen and holds static helpers for calling, queuing, maps,
 * listings and more info that other screens also use by passing in their own activity. initView
 * reads the launching intent, seeds the POI and its queuing status, logs analytics, broadcasts its
 * arrival so older instances for the same POI or activity group close, and hosts Sr2Fragment,
 * which calls onPoiLoaded once the full POI arrives. onPoiLoaded then sets the title, adds the
 * header fragment, applies the toolbar state for the current scroll and may schedule coach-mark
 * bubbles. App-bar scroll offsets drive toolbar opacity, status-bar colour, two-layer icon alphas,
 * the header fade and the offer-label slide. The bottom navigation bar routes taps to dialing, the
 * menu or ordering screen, and a share sheet whose items start a meal invitation, add a shortlist
 * chat head or copy a share message.
 */
package com.norvitix.android.ui.activity.sr2;

import unnamed.GoogleGpsManager;
import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.location.GpsManagerBase;
import com.norvitix.android.location.NorviTixLocation;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.TakeAwayManager;
import com.norvitix.android.network.models.CampaignEventModel;
import com.norvitix.android.network.models.PaymentAdModel;
import com.norvitix.android.network.models.PhoneModel;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.network.models.SearchConditionObject;
import com.norvitix.android.network.models.eats365.QueuingStatusModel;
import com.norvitix.android.network.store.SourceStore;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.customviews.OrPayThemeListOfferLabelGroup;
import com.norvitix.android.ui.activity.emenu.activity.Scan2OrderActivity;
import com.norvitix.android.ui.activity.invite.MealInvitationActivity;
import com.norvitix.android.ui.activity.map.AnimationSwitch;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;
import com.norvitix.android.ui.activity.springyheads.ChatHeadService;
import com.norvitix.android.ui.activity.sr1.list.Sr1ListActivity;
import com.norvitix.android.ui.activity.sr2.overview.Sr2CallLayerFragment;
import com.norvitix.android.ui.activity.sr2.overview.Sr2VoucherFragment;
import com.norvitix.android.ui.activity.sr2.overview.header.Sr2HeaderFragment;
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity;
import com.norvitix.android.ui.activity.sr2.overview.moreinfo.Sr2MoreInfoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoActivity;
import com.norvitix.android.ui.activity.sr2.photos.Sr2PhotoFragment;
import com.norvitix.android.ui.activity.takeaway.checkout.FullAdBanner;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.BubbleMaker;
import com.norvitix.android.ui.activity.widget.VotingFloatingButton;
import com.norvitix.android.ui.enums.CheckoutBannerChannelEnum;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.norvitix.android.ui.enums.GAScreenNameEnum;
import com.belritec.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.AppIndexHelper;
import unnamed.BookmarkActionProvider;
import com.norvitix.android.ui.activity.coachmark.ImageCoachMarkModel;
import unnamed.CountFormatter;
import unnamed.CommonUtils;
import unnamed.AnalyticsTracker;
import com.norvitix.android.util.DeviceUtil;
import unnamed.SearchKeyHelper;
import unnamed.ShortlistManager;
import unnamed.StringUtils;
import unnamed.ActivityRegistry;

/**
 * Listens to app-bar offsets to switch the toolbar between its transparent and opaque looks,
 * receives the loaded POI from Sr2Fragment, and handles taps on the navigation-bar containers
 * wired in initNavigation.
 */
public class Sr2Activity extends NorviTixSuperActivity
        implements AppBarLayout.OnOffsetChangedListener, Sr2Fragment.PoiLoadListener<PoiModel>, View.OnClickListener {

    /**
     * Intent extra and broadcast extra naming the activity group; -1 means no group, and
     * finishReceiver never matches on -1.
     */
    public static final String ACTIVITY_GROUP_ID_KEY = "PARAM_ACTIVITY_GROUP_ID_KEY";
    public static final String SHORTLIST_BOOKMARK_SUFFIX = "_SHORTLIST_BOOKMARK";
    public static final String INVITE_SUFFIX = "_INVITE";
    public static final String TM_SUFFIX = "_TM";
    public static final String DELIVERY_SUFFIX = "_DELIVERY";
    public static final String RECOMMENDED_BOOKMARK_SUFFIX = "_SR2_RECOMMENDED_BOOKMARK";
    public static final String HIDE_DELIVERY_KEY = "HIDE_DELIVERY";
    /**
     * Local broadcast sent by handleQueuing right before the queuing web view opens, carrying the
     * vendor POI id under PARAM_VENDOR_POI_ID_KEY.
     */
    public static final String ACTION_QUEUING_STATUS_UPDATED = "BROADCAST_QUEUING_STATUS_UPDATED";

    public static final String POPUP_CHANNEL_KEY = "popup_channel";
    public static final String REDIRECT_TYPE_KEY = "REDIRECT_TYPE_KEY";
    /**
     * Request code for the overlay-permission settings screen; onActivityResult answers it by
     * calling handleQueuing with shouldFetchQueuing false, so the permission check is skipped on
     * return and the flow cannot loop back into settings.
     */
    public static final int OVERLAY_PERMISSION_REQUEST_CODE = 5453;
    /**
     * Private action that every instance sends from initView and also listens for, so a newly
     * opened page can close earlier pages showing the same POI or group.
     */
    private static final String ACTION_NEW_SR2ACTIVITY = "BROADCAST_NEW_SR2ACTIVITY";
    public static final String SR2_ACTION_KEY = "sr2Action";
    /**
     * Delay in milliseconds before the queuing floating view is shown again after a chat head was
     * added or the chat-head service connected.
     */
    private static final int POPUP_DELAY_MS = 200;
    private static final String POI_ID_KEY = "PARAM_POI_ID_KEY";
    public static final String AUTO_SCROLL_KEY = "PARAM_AUTO_SCROLL";
    public static final String IS_FROM_SR2_KEY = "IS_FROM_SR2";
    /**
     * Last scroll ratio from onOffsetChanged, from 0 when expanded to 1 when fully collapsed;
     * onPoiLoaded reuses it to apply the toolbar state without waiting for the next scroll.
     */
    private float offsetRatio;
    /**
     * Both thresholds are 0.999, so the toolbar turns opaque and the header fades only at full
     * collapse: with a scroll range of 300, offset -300 gives 1.0 and switches, while -299 gives
     * about 0.9967 and does not.
     */
    private static final float OPAQUE_THRESHOLD = 0.999f;
    private static final float OPAQUE_THRESHOLD_SECONDARY = 0.999f;
    private PoiModel poi;
    private AppBarLayout appBarLayout;
    private View shareContainer;
    private View bookmarkContainer;
    /**
     * Seeded in initView from the POI's queuing info and ticket, replaced through
     * setQueuingStatus, and read by handleQueuing to pick the location, too-far or open-queue
     * path.
     */
    private QueuingStatusModel queuingStatus;
    private View placeholderView;
    private ShadowLayout offerLabelLayout;
    private View floatingButtonLayout;
    private int activityGroupId;
    /**
     * Starts at 0, but initView overwrites it from the intent with 1 as the default when the extra
     * is absent.
     */
    private int sr2Action = 0;
    /**
     * Puts the POI under PARAM_POI_MODEL_KEY, the same key initView and the fragments read, so any
     * screen opened with these arguments shows that POI.
     */
    public static Bundle buildArguments(PoiModel poi) {
        Bundle args = new Bundle();
        args.putParcelable("PARAM_POI_MODEL_KEY", poi);
        return args;
    }

    /**
     * Opens the restaurant page of poi from another screen (the premium sub-POI sheet's read-more).
     */
    public static void start(PoiModel poi, NorviTixSuperActivity activity) {
        Intent intent = new Intent(activity, Sr2Activity.class);
        intent.putExtras(buildArguments(poi));
        activity.startActivity(intent);
    }

    /**
     * Closes this page when a newer page announces the same non-negative activity group, or the
     * same POI id, even if the groups differ. Example: an open page with group 7 and POI 100
     * closes for a new page with group 7 and POI 200, and also for one with group -1 and POI 100.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            int poiId = intent.getIntExtra(POI_ID_KEY, -1);
            int activityGroupId = intent.getIntExtra(ACTIVITY_GROUP_ID_KEY, -1);

            // The group test requires a group other than -1, so two pages opened without a group
            // match only through the POI id.
            if ((activityGroupId != -1 && activityGroupId == Sr2Activity.this.activityGroupId) ||
                    Sr2Activity.this.poi.poiId == poiId) {
                finish();
            }
        }
    };

    /**
     * Overwritten in initView with the raw intent extra, so it can become null when the caller
     * gave no dedicatedPromotionId.
     */
    private String dedicatedPromotionId = "";
    /**
     * Starts at -1, which equals RESULT_OK; onBackPressed only re-sets the result for
     * RESULT_FIRST_USER or RESULT_CANCELED, leaving the RESULT_OK set in initView otherwise.
     */
    private int resultCode = -1;
    private boolean saveHistory = false;
    /**
     * Tracks the toolbar's current look so updateToolbarState animates only on a change of state,
     * not on each scroll callback.
     */
    private boolean toolbarOpaque = false;
    private boolean headerVisible = true;
    /**
     * False until the first onResume; later resumes use it to reapply toolbar icon alphas.
     */
    private boolean resumed = false;
    private Sr2Fragment contentFragment = null;
    private AppIndexHelper appIndexHelper;
    private VotingFloatingButton votingButton;
    /**
     * The share sheet last opened from the navigation bar, kept so the copy and shortlist actions
     * can dismiss it.
     */
    private PoiShareLayerBottomSheetFragment shareSheet = null;

    /**
     * Fades the view with a fill-after alpha animation, so the view keeps its final alpha but its
     * visibility property is never changed. Any visibility other than VISIBLE fades out; a null
     * view is ignored.
     */
    public static void fadeView(View view, long duration, int visibility) {
        if (view != null) {
            AlphaAnimation animation;
            if (visibility == View.VISIBLE) {
                animation = new AlphaAnimation(0.0f, 1f);
            } else {
                animation = new AlphaAnimation(1.0f, 0.0f);
            }
            animation.setDuration(0);

            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    /**
     * Animates the text colour of every direct TextView child of the toolbar, from transparent to
     * R.color.br for VISIBLE or the reverse for any other value; a duration of 0 applies the end
     * colour at once, as updateTitle uses it.
     */
    public static void animateToolbarTextColor(final Toolbar toolbar, long duration, int visibility) {
        if (toolbar != null) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if ((toolbar.getChildAt(i) != null) && (toolbar.getChildAt(i) instanceof TextView)) {
                    final TextView toolbarText = (TextView) toolbar.getChildAt(i);
                    int colorTo = toolbarText.getResources().getColor(visibility == View.VISIBLE ? R.color.br : android.R.color.transparent);
                    int colorFrom = toolbarText.getResources().getColor(visibility == View.VISIBLE ? android.R.color.transparent : R.color.br);
                    ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                    colorAnimation.setDuration(duration);
                    colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            toolbarText.setTextColor((Integer) animator.getAnimatedValue());
                        }

                    });
                    colorAnimation.start();
                }
            }
        }


    }

    /**
     * Shows the phones' display numbers in a single-choice list with nothing preselected (-1), so
     * the index passed to onClickListener matches the position in phones; the title is set only
     * when non-empty.
     */
    public static void showPhoneChooserDialog(Context context, String title, List<PhoneModel> phones, DialogInterface.OnClickListener onClickListener) {
        String[] phoneArr = new String[phones.size()];
        for (int i = 0; i < phones.size(); i++) {
            phoneArr[i] = phones.get(i).getDisplayNumber();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(phoneArr, -1, onClickListener)
                .setNegativeButton(context.getString(R.string.cancel), null).create();

        final AlertDialog dialog = builder.show();
        // Platform view ids are looked up by name; when the running platform has no such view,
        // findViewById returns null and the restyling step is skipped.
        View divider = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null));
        if (divider != null) {
            divider.setBackgroundColor(context.getResources().getColor(R.color.or));
        }
        TextView titleView = dialog.findViewById(dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null));
        if (titleView != null) {
            titleView.setTextAppearance(context, R.style.DGY28N);
        }
        Button button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (button != null) {
            button.setTextColor(context.getResources().getColor(R.color.or));
        }
    }

    /**
     * Entry point for a user tap on queuing: passes true so a missing overlay permission sends the
     * user to the settings screen first.
     */
    public static void startQueuing(PoiModel poi, Sr2Activity activity) {
        handleQueuing(poi, activity, true);
    }

    /**
     * Runs in three stages: on Android M and above, a first attempt without overlay permission
     * opens the settings screen and stops, with the result returning through onActivityResult as
     * shouldFetchQueuing false. After that, nothing happens unless the POI has queuing info; then
     * it shows the location dialog, the too-far dialog, or announces the queue and opens the
     * queuing web view.
     */
    public static void handleQueuing(PoiModel poi, Sr2Activity activity, boolean shouldFetchQueuing) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (shouldFetchQueuing && !Settings.canDrawOverlays(activity)) {
                final String packageName = activity.getPackageName();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
                activity.startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE);
                return;
            }
        }

        if (poi.queuingInfo != null) {
            // The location dialog appears when fine location isn't granted, even if a ticket
            // exists, or when a known status has no ticket, a positive distance limit and GPS is
            // unavailable.
            if(((activity.getQueuingStatus() != null && !activity.getQueuingStatus().is_ticket_exist && activity.getQueuingStatus().distance_limit > 0 && !GoogleGpsManager.getInstance(activity).isGpsAvailable()) ||
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    activity.showLocationServiceDialog();
            } else if (activity.getQueuingStatus() != null && !activity.getQueuingStatus().within_range && !activity.getQueuingStatus().is_ticket_exist) {
                if (activity.getQueuingStatus() != null) {
                    // The distance limit is rounded into the message text, for example 499.6
                    // becomes "500".
                    activity.showNorviTixDialog(activity.getString(R.string.sr2_queuing_too_far_checking, String.valueOf(Math.round(activity.getQueuingStatus().distance_limit))), null, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, null, null, false, -1);
                }
            } else {

                // Listeners are told about the queuing change before the queuing web view opens.
                // The vendor POI id, not the NorviTix POI id, identifies the queue.
                Intent broadCastIntent = new Intent(ACTION_QUEUING_STATUS_UPDATED);
                broadCastIntent.putExtra("PARAM_VENDOR_POI_ID_KEY", poi.queuingInfo.vendorPoiId);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(broadCastIntent);

                // The web view gets an empty url together with the QUEUING type and the vendor POI
                // id, so the queue page is chosen by type and vendor id rather than by the url
                // extra.
                Intent i = new Intent(activity, WebViewActivity.class);
                i.putExtra("type", WebViewActivity.WebViewType.QUEUING);
                i.putExtra("url", "");
                i.putExtra("title", poi.name);
                i.putExtra("PARAM_VENDOR_POI_ID_KEY", poi.queuingInfo.vendorPoiId);
                activity.startActivity(i);
            }

        }
    }

    /**
     * Opens the map screen for the POI through Sr2MapActivity.start.
     */
    public static void openMap(PoiModel poiModel, NorviTixSuperActivity superActivity) {
        Sr2MapActivity.start(superActivity, poiModel);
    }

    /**
     * Does nothing when phones is null or empty. The call-layer sheet is used when table
     * management applies (booking widget available or the caller is book-at-table), take-away is
     * open (status 10), or the POI isn't ad-free in the call function; otherwise the numbers are
     * dialed directly or chosen from a list. regionId isn't read here.
     */
    public static void dialPhone(PoiModel poi, NorviTixSuperActivity activity,
                                 int regionId, SearchConditionObject condition, boolean isFromBookAtTable) {

        if (poi.phones != null) {
            if (poi.phones.isEmpty()) {
                return;
            }

            boolean isAdFree = poi.isAdFreeInCallFunction;

            boolean isTableManagementEnabled = false;
            if (poi.tmBookingWidget != null) {
                isTableManagementEnabled = poi.tmBookingWidget.isAvailable;
            }
            // A caller coming from book-at-table forces the table-management sheet even when the
            // POI has no booking widget.
            if (isFromBookAtTable) {
                isTableManagementEnabled = true;
            }
            boolean isTakeAwayOpen = poi.takeAwayInfo != null && (poi.takeAwayInfo.status == 10);

            if (isTableManagementEnabled || isTakeAwayOpen || !isAdFree) {
                Sr2CallLayerFragment.Companion.newInstance(activity.getSupportFragmentManager(), poi,
                        activity.getIntent().getBooleanExtra("isFromThemeListing", false), condition, isTableManagementEnabled);
            } else {
                List<PhoneModel> phones = new ArrayList<>();
                for (int i = 0; i < poi.phones.size(); i++) {
                    // Remarks are appended only when the remark list has the same size as the
                    // phone list. Example: phones "2345" and "6789" with remarks "Main" and ""
                    // give "2345 Main" and "6789".
                    String label = (poi.phoneRemarks != null && poi.phoneRemarks.size() == poi.phones.size() &&
                            !StringUtils.isEmpty(poi.phoneRemarks.get(i))) ? (" " + poi.phoneRemarks.get(i)) : "";
                    String phoneNumber= poi.phones.get(i);
                    // Empty numbers are dropped, so the filtered list can be shorter than
                    // poi.phones; remarks are still read by the original index i, which keeps each
                    // remark with its own number.
                    if(!TextUtils.isEmpty(phoneNumber)) {
                        phones.add(new PhoneModel(phoneNumber, phoneNumber + label));
                    }
                }

                // Exactly one usable number opens the dialer directly; ACTION_DIAL only fills in
                // the number and places no call, and any exception from starting it, such as no
                // dialer app, is swallowed. Zero or several numbers go to the chooser.
                if (phones.size() == 1) {
                    try {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + phones.get(0).getNumber()));
                        activity.startActivity(callIntent);
                    } catch (Exception e) {
                    }


                } else {
                    // which is the tapped row index, which maps straight into the filtered phones
                    // list built above.
                    DialogInterface.OnClickListener phoneDialogOnClickListener = (dialog, which) -> {
                            try {
                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                callIntent.setData(Uri.parse("tel:" + phones.get(which).getNumber()));
                                activity.startActivity(callIntent);
                            } catch (Exception e) {
                            }
                    };


                    showPhoneChooserDialog(activity, null, phones, phoneDialogOnClickListener);
                }
            }
        }
    }

    /**
     * Opens the listing filtered by the POI's chain id, so poi.chain must be non-null. When the
     * stored region id is negative, the POI's own region is passed as a temporary region for the
     * listing.
     */
    public static void openSr1List(PoiModel poi, NorviTixSuperActivity activity) {
        ArrayList<SearchKeyInfo> searchKey = new ArrayList<>();

        Intent intent = new Intent(activity, Sr1ListActivity.class);
        Bundle b = new Bundle();
        SearchKeyHelper.putSearchKey(searchKey, "chainId", String.valueOf(poi.chain.chainId), true, "");
        b.putParcelableArrayList("searchKey", searchKey);
        if (((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getRegionId() < 0) {
            b.putInt("TEMP_REGION_ID_KEY", poi.regionId);
        }
        intent.putExtras(b);
        activity.startActivity(intent);

    }

    /**
     * Opens the more-info screen with the POI and whether it should scroll automatically, read
     * there through AUTO_SCROLL_KEY.
     */
    public static void openMoreInfo(PoiModel poi, NorviTixSuperActivity superActivity, boolean shouldAutoScroll) {

        final Intent intent = new Intent(superActivity, Sr2MoreInfoActivity.class);
        intent.putExtra("PARAM_POI_MODEL_KEY", poi);
        intent.putExtra(AUTO_SCROLL_KEY, shouldAutoScroll);
        superActivity.startActivity(intent);
    }

    public QueuingStatusModel getQueuingStatus() {
        return queuingStatus;
    }

    /**
     * Replaces the status that handleQueuing consults for ticket, range and distance-limit checks.
     */
    public void setQueuingStatus(QueuingStatusModel queuingStatus) {
        this.queuingStatus = queuingStatus;
    }

    /**
     * Every toolbar icon is expected to be a two-layer LayerDrawable: layer 0 gets 255 minus alpha
     * and layer 1 gets alpha. VISIBLE gives alpha 255, showing layer 1 only; any other value shows
     * layer 0 only. Icons with a different layer count are left as they are, and a non-layer icon
     * fails the cast.
     */
    public void updateToolbarIconAlpha(int visibility) {
        if (getToolbar() != null) {
            int alpha = 0;
            if (visibility == View.VISIBLE) {
                alpha = 255;
            }

            Drawable navIcon = getToolbar().getNavigationIcon();
            if (navIcon != null) {
                LayerDrawable navLayerDrawable = (LayerDrawable) getToolbar().getNavigationIcon();
                if (navLayerDrawable != null && navLayerDrawable.getNumberOfLayers() == 2) {
                    // mutate() gives this drawable its own state, so changing alpha here doesn't
                    // change other uses of the same drawable resource.
                    navLayerDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                    navLayerDrawable.getDrawable(1).mutate().setAlpha(alpha);
                }
            }

            if (getToolbar().getMenu() != null) {
                for (int i = 0; i < getToolbar().getMenu().size(); i++) {
                    ActionProvider actionProvider = MenuItemCompat.getActionProvider(getToolbar().getMenu().getItem(i));
                    // Bookmark action providers draw three separate layered drawables plus a badge
                    // text, so each is switched the same way; other menu items use their plain
                    // icon.
                    if (actionProvider != null && actionProvider instanceof BookmarkActionProvider) {
                        BookmarkActionProvider badgeActionProvider = (BookmarkActionProvider) actionProvider;
                        LayerDrawable innerDrawable = (LayerDrawable) badgeActionProvider.getInnerDrawable();
                        LayerDrawable ringDrawable = (LayerDrawable) badgeActionProvider.getRingDrawable();
                        // Badge text takes R.color.w while layer 0 is showing (alpha 0) and
                        // R.color.br while layer 1 is showing.
                        badgeActionProvider.setTextColor(alpha == 0 ? getResources().getColor(R.color.w) : getResources().getColor(R.color.br));
                        if (innerDrawable != null && innerDrawable.getNumberOfLayers() == 2) {
                            innerDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                            innerDrawable.getDrawable(1).mutate().setAlpha(alpha);
                        }
                        if (ringDrawable != null && ringDrawable.getNumberOfLayers() == 2) {
                            ringDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                            ringDrawable.getDrawable(1).mutate().setAlpha(alpha);
                        }
                        LayerDrawable backgroundDrawable = (LayerDrawable) badgeActionProvider.getBackgroundDrawable();
                        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() == 2) {
                            backgroundDrawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                            backgroundDrawable.getDrawable(1).mutate().setAlpha(alpha);
                        }
                    } else {
                        LayerDrawable drawable = (LayerDrawable) getToolbar().getMenu().getItem(i).getIcon();
                        if (drawable != null && drawable.getNumberOfLayers() == 2) {
                            drawable.getDrawable(0).mutate().setAlpha(255 - alpha);
                            drawable.getDrawable(1).mutate().setAlpha(alpha);
                        }
                    }
                }
            }
        }

    }

    /**
     * True only after bindService succeeded, so onDestroy unbinds only a connection it actually
     * made.
     */
    private boolean chatHeadBound = false;

    /**
     * When the chat-head service binds, it is minimized and handed to ShortlistManager, so later
     * showChatHead calls find it and add heads directly; the queuing floating view is hidden and
     * shown again after the popup delay. A disconnect leaves the stored service reference in
     * ShortlistManager unchanged.
     */
    private ServiceConnection chatHeadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ChatHeadService.LocalBinder binder = (ChatHeadService.LocalBinder) service;
            binder.getService().minimize();

            ShortlistManager.getInstance().setChatHeadService(binder.getService());
            showQueuingFloating(false);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    showQueuingFloating(true);
                }
            }, POPUP_DELAY_MS);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Forces tapped to true when there is no service or no head yet, so the first head always
     * plays the start animation from the screenview image. Without overlay permission on Android M
     * and above nothing happens. A head is added only when none exists; with no service yet, the
     * service is started and bound, and onServiceConnected continues the flow.
     */
    public void showChatHead(boolean tapped) {
        if (ShortlistManager.getInstance().getChatHeadService() == null
                || (ShortlistManager.getInstance().getChatHeadService() != null
                && ShortlistManager.getInstance().getChatHeadService().getHeadCount() == 0)) {
            tapped = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                return;
            }
        }

        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        if (tapped) {
            ChatHeadService.startAnimation(content, this, (ImageView) findViewById(R.id.screenview));
        }

        // Skip if a chat head is already shown.
        if (ShortlistManager.getInstance().getChatHeadService() != null
                && ShortlistManager.getInstance().getChatHeadService().getHeadCount() > 0) {
            return;
        }

        if (ShortlistManager.getInstance().getChatHeadService() != null) {
            ShortlistManager.getInstance().getChatHeadService().addChatHead();
            showQueuingFloating(false);

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    showQueuingFloating(true);
                }
            }, POPUP_DELAY_MS);
        } else {
            Intent i = new Intent(getApplicationContext(), ChatHeadService.class);
            // The service is started as well as bound, so it keeps running after onDestroy
            // unbinds; both calls use the application context.
            getApplicationContext().startService(i);
            chatHeadBound = getApplicationContext().bindService(i, chatHeadConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Asks the chat-head service, when one is registered, to update its count; without a service
     * this does nothing.
     */
    public void refreshChatHead() {
        if (ShortlistManager.getInstance().getChatHeadService() != null) {
            ShortlistManager.getInstance().getChatHeadService().update365Count();
        }
    }

    /**
     * The booking widget's date/time/seat picker opened: tracked as the SR1 filter bar tracks its
     * picker (DTSPICKER), with the SR2 picker source.
     */
    public void onTimePickerOpened() {
        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.TableMapRelated.getGaTagName(),
                GAActionNameEnum.DTSPICKER.getGaTagName(), "sr:sr2Picker");
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Besides storing the code for onBackPressed, sets it as the activity result at once with an
     * intent naming Sr1ListActivity; a later setResult in onBackPressed can replace it.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        this.setResult(resultCode, new Intent(this, Sr1ListActivity.class));
    }

    public int getSr2Action() {
        return sr2Action;
    }

    public String getDedicatedPromotionId() {
        return dedicatedPromotionId;
    }

    public boolean isSaveHistory() {
        return saveHistory;
    }

    /**
     * Stored by initCoachMark and exposed for others that need the coach-mark image loading
     * callbacks.
     */
    private ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> loadingListener;

    public ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> getLoadingListener() {
        return loadingListener;
    }

    public void setLoadingListener(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> loadingListener) {
        this.loadingListener = loadingListener;
    }

    @Override
    public void initCoachMark(ImageLoadingTimeControllerListener<ArrayList<ImageCoachMarkModel>> listener) {
        setLoadingListener(listener);
    }

    /**
     * Returns true when any of four stored flags is set, each built from getCoachMarkKey() plus a
     * suffix: shortlist bookmark, invite, table management, delivery. The checks stop at the first
     * true flag.
     */
    @Override
    public boolean isShowCoachMark() {
        boolean isShowCoachMark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + SHORTLIST_BOOKMARK_SUFFIX);
        if (!isShowCoachMark) {
            isShowCoachMark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + INVITE_SUFFIX);
        }

        if (!isShowCoachMark) {
            isShowCoachMark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + TM_SUFFIX);

        }

        if (!isShowCoachMark) {
            isShowCoachMark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                    (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + DELIVERY_SUFFIX);
        }


        return isShowCoachMark;
    }

    /**
     * Reads the launching intent and builds the page; the order matters because the fragments
     * later read the same intent extras. setResult(RESULT_OK) comes first so a plain finish
     * reports OK.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setResult(RESULT_OK);

        this.poi = getPoiModel();

        // Defaults to 1 when the extra is missing; the value 3 together with a deeplink triggers
        // the deeplink events below.
        sr2Action = getIntent().getIntExtra(SR2_ACTION_KEY, 1);
        dedicatedPromotionId = getIntent().getStringExtra("dedicatedPromotionId");
        saveHistory = getIntent().getBooleanExtra("savehistory", false);
        // A positive home_qr_action blocks popup ads for this page through the base activity's
        // flag.
        if (getIntent().getIntExtra("home_qr_action", -1) > 0) {
            isBlockPopupAd = true;
        }
        // Without a POI model, a minimal one is built from the PoiID extra and written back into
        // the intent so the fragments, which get the intent extras, see it. With no id either, the
        // method returns before any layout, fragment or receiver is set up.
        if (poi == null) {
            int poiId = getIntent().getIntExtra("PoiID", -1);

            if (poiId != -1) {
                poi = new PoiModel(poiId, "", getIntent().getBooleanExtra("isRMS", false));
                getIntent().putExtra("PARAM_POI_MODEL_KEY", poi);
            } else {
                return;
            }
        }

        // Seeds the queuing status from the POI. Example: a POI with a ticket but no queuing info
        // gives a status with is_ticket_exist true and all other fields left at their defaults.
        // Any exception is only logged.
        try{
            if(poi.queuingInfo != null || poi.ticket != null) {
                queuingStatus = new QueuingStatusModel();
                if(poi.queuingInfo != null) {
                    queuingStatus.is_issuing = poi.queuingInfo.is_issuing;
                    queuingStatus.total_remaining = poi.queuingInfo.total_remaining;
                }
                if(poi.ticket != null) {
                    queuingStatus.is_ticket_exist = true;
                }
            }
        }catch(Exception e){
            Log.e("Error", e);
        }


        final String srcMediaId;

        boolean isDeeplink = getIntent().getBooleanExtra("isDeeplink", false);
        String gaSource = getIntent().getStringExtra("GASource");
        // A deeplink overrides any GASource, so analytics report the source as Deeplink.
        if (isDeeplink) {
            gaSource = "Deeplink";
        }

        // Example: GASource "search" gives ";Sr:search"; with no source the suffix stays empty.
        String scFrom = "";
        if (gaSource != null) {
            scFrom = ";Sr:" + gaSource;
        }

        if (isDeeplink && sr2Action == 3) {
            AnalyticsTracker.getInstance().trackEvent(this,
                    GAActionGroupEnum.SR2source.getGaTagName(),
                    GAActionNameEnum.DEEPLINKTOSR2.getGaTagName(),
                    "CityID:" + mRegionID + ";POIID:" + poi.poiId);

            AnalyticsTracker.getInstance().trackScreen(this,
                    GAScreenNameEnum.SR2OverviewShopId.getGaTagName() + "POIID:" + poi.poiId + "; CityID:" + mRegionID);
        }
        String boostParam = "";
        if (poi.isBoosted) {
            boostParam = "; Type:Boost; BoostID:" + poi.boostId;
        }
        // SrcMediaId takes precedence over SrcPhotoId. Example: SrcMediaId 0 and SrcPhotoId 55
        // give ";SrcPhotoId:55"; with both absent or zero nothing is added.
        if (getIntent().getIntExtra("SrcMediaId", 0) > 0) {
            srcMediaId = ";SrcMediaId:" + getIntent().getIntExtra("SrcMediaId", 0);
        } else if (getIntent().getIntExtra("SrcPhotoId", 0) > 0) {
            srcMediaId = ";SrcPhotoId:" + getIntent().getIntExtra("SrcPhotoId", 0);
        } else {
            srcMediaId = "";
        }

        String gasn = getIntent().getStringExtra("GASN");

        // The screen-name extra is removed after reading, so it is used for this one event and is
        // not passed on to the fragments that receive the intent extras. Example label:
        // "CityID:1;POIID:100;SrcPhotoId:55;Sr:search; Type:Boost; BoostID:9".
        getIntent().removeExtra("GASN");
        if (gasn != null) {
            AnalyticsTracker.getInstance().trackEvent(this,
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIGETDETAILS.getGaTagName(),
                    "CityID:" + mRegionID + ";POIID:" + poi.poiId + srcMediaId + scFrom + boostParam, gasn);
        } else {
            AnalyticsTracker.getInstance().trackEvent(this,
                    GAActionGroupEnum.SR2related.getGaTagName(),
                    GAActionNameEnum.POIGETDETAILS.getGaTagName(),
                    "CityID:" + mRegionID + ";POIID:" + poi.poiId + srcMediaId + scFrom + boostParam);
        }

        AnalyticsTracker.getInstance().trackEvent(this,
                GAActionGroupEnum.SR2related.getGaTagName(),
                GAActionNameEnum.POIGETOVERVIEW.getGaTagName(),
                "CityID:" + mRegionID + ";POIID:" + poi.poiId);
        // The layout is set only after the POI is known, since the early return above leaves the
        // page without content.
        setContentView(R.layout.activity_sr2);


        appBarLayout = (AppBarLayout) findViewById(R.id.main_appbar);
        appBarLayout.addOnOffsetChangedListener(this);
        // Built before the group id is read; the group and POI id are added below and the
        // broadcast is sent before this page's own receiver is registered.
        Intent i = new Intent(Sr2Activity.ACTION_NEW_SR2ACTIVITY);
        activityGroupId = getIntent().getIntExtra(Sr2Activity.ACTIVITY_GROUP_ID_KEY, -1);

        floatingButtonLayout = findViewById(R.id.floating_button_layout);
        offerLabelLayout = (ShadowLayout) findViewById(R.id.shadow_layout_sr2_offer_label);


        // Coming with an activity group counts as opening the POI from the shortlist.
        if (activityGroupId != -1) {
            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2source.getGaTagName(),
                    GAActionNameEnum.SHORTLISTGETPOI.getGaTagName(),
                    "POIID:" + poi.poiId + "; CityID:" + mRegionID + "; Lang:" + getString(R.string.accept_language) + "; Ver:" + ApiConstants.APP_VERSION);
        }
        i.putExtra(Sr2Activity.ACTIVITY_GROUP_ID_KEY, activityGroupId);
        i.putExtra(POI_ID_KEY, poi.poiId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);

        contentFragment = new Sr2Fragment();

        Bundle b = getIntent().getExtras();
        // The content fragment receives the full intent extras, including the POI model under
        // PARAM_POI_MODEL_KEY.
        contentFragment.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, contentFragment, Sr2Fragment.class.getName()).commitAllowingStateLoss();

        // Registered after the send above; the local broadcast manager matches receivers when a
        // broadcast is sent, so this page does not close itself on its own announcement.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter(ACTION_NEW_SR2ACTIVITY));
        // Take-away ads are loaded only when the app source is "rmswifi" and a popup channel was
        // passed.
        if (TextUtils.equals(SourceStore.getSource(), "rmswifi")) {
            String channel = getIntent().getStringExtra(POPUP_CHANNEL_KEY);
            if (!TextUtils.isEmpty(channel)) {
                loadTakeAwayAds(channel);
            }
        }

        votingButton = (VotingFloatingButton) findViewById(R.id.voting_floating_button);
        votingButton.setupGASN(AnalyticsTracker.getInstance().withPrefix(GAScreenNameEnum.SR2OverviewShopId.getGaTagName()) + poi.poiId);
    }

    /**
     * Sets up the voting button for the campaign event using the POI's region; votingButton must
     * already be set by initView.
     */
    public void setupVotingButton(CampaignEventModel evt) {
        votingButton.setupVotingFloatingButton(evt, poi.regionId, this);
    }

    /**
     * Builds the offer-label group for the POI and shows the shadow layout only if the group
     * produced labels. With labels the voting button's bottom margin becomes 0, otherwise it gets
     * the value from CommonUtils.dispatch; requestLayout applies the new margin.
     */
    public void setupOfferLabels(PoiModel poiModel) {
        OrPayThemeListOfferLabelGroup offerGroup = new OrPayThemeListOfferLabelGroup(this, poiModel, 1, "sr2Batch");
        offerGroup.setUpOfferLabels();
        if(offerGroup.getChildCount() > 0) {
            this.offerLabelLayout.setVisibility(View.VISIBLE);
            this.offerLabelLayout.addView(offerGroup);
            ((ViewGroup.MarginLayoutParams) votingButton.getLayoutParams())
                    .bottomMargin = 0;
        } else {
            this.offerLabelLayout.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) votingButton.getLayoutParams())
                    .bottomMargin = (int) CommonUtils.dispatch(new Object[]{getApplicationContext(), 20}, -1099337556, 1099337559, 20);
        }

        votingButton.requestLayout();
    }

    /**
     * Before the label has been measured (height 0), it is made visible with a slide-up animation.
     * Once measured, the floating buttons slide back up by its height, but only from the exact
     * lowered position. Example: height 120 and translation 120 animate by -120 to 0, so repeated
     * calls at offset 0 don't stack moves.
     */
    public void showOfferLabel() {
        if(offerLabelLayout.getChildCount() > 0 ) {
            if(offerLabelLayout.getHeight() > 0) {
                if(floatingButtonLayout.getTranslationY() == offerLabelLayout.getHeight()) {
                    ViewPropertyAnimator animator = floatingButtonLayout.animate();
                    animator.cancel();
                    animator.translationYBy(-offerLabelLayout.getHeight())
                            .setDuration(1000).start();
                }
            } else {
                if(offerLabelLayout.getVisibility() != View.VISIBLE) {
                    offerLabelLayout.setVisibility(View.VISIBLE);
                    offerLabelLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_to_top_one_second));
                }
            }
        }
    }

    /**
     * Mirrors showOfferLabel: once measured, the floating buttons move down by the label height
     * only from translation 0, for example from 0 to 120. Before measurement the label is set to
     * GONE with a slide-down animation.
     */
    public void hideOfferLabel() {
        if(offerLabelLayout.getChildCount() > 0) {
            if(offerLabelLayout.getHeight() > 0) {
                if(floatingButtonLayout.getTranslationY() == 0) {
                    ViewPropertyAnimator animator = floatingButtonLayout.animate();
                    animator.cancel();
                    animator.translationYBy(offerLabelLayout.getHeight())
                            .setDuration(1000).start();
                }
            } else {
                if(offerLabelLayout.getVisibility() != View.GONE) {
                    offerLabelLayout.setVisibility(View.GONE);
                    offerLabelLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_down_from_top_one_second));
                }
            }
        }
    }

    /**
     * Requests the take-away ad list for this region, channel and POI. A non-empty result builds
     * full-screen banner items unless the page is finishing; null ads are skipped, a missing door
     * photo gives an empty photo url. Failures are ignored.
     */
    private void loadTakeAwayAds(String channel) {
        TakeAwayManager.getInstance().getAdList(mRegionID,
                channel, null, 3, CheckoutBannerChannelEnum.BannerList.value(), poi.poiId, new IResponseHandler<List<PaymentAdModel.AdModel>>() {

                    @Override
                    public void onSuccess(int reqCode, int statusCode, byte[] response, List<PaymentAdModel.AdModel> responseModel) {
                        handleAds(reqCode, statusCode, response, responseModel);
                    }

                    @Override
                    public void onFailure(int reqCode, int statusCode, Exception ex, List<PaymentAdModel.AdModel> errorModel) {
                        onAdsError(reqCode, statusCode, ex, errorModel);

                    }

                    public void handleAds(int reqCode, int statusCode, byte[] response, List<PaymentAdModel.AdModel> adList) {

                        if (!Sr2Activity.this.isFinishing() && adList != null && !adList.isEmpty()) {
                            ArrayList<FullAdBanner.AdItem> bannerModel = new ArrayList<>();
                            for (PaymentAdModel.AdModel ad : adList) {
                                if (ad != null) {
                                    String photoUrl = "";
                                    if (ad.doorPhoto != null && ad.doorPhoto.urls != null) {
                                        photoUrl = ad.doorPhoto.urls.getFull();
                                    }
                                    bannerModel.add(new FullAdBanner.AdItem(photoUrl, ad.url));
                                }
                            }

                            FullAdBanner.newInstance
                                    (Sr2Activity.this, bannerModel, false);
                        }

                    }

                    public void onAdsError(int reqCode, int statusCode, Exception ex, List<PaymentAdModel.AdModel> errorModel) {

                    }
                });
    }

    /**
     * Clears the title until the POI loads. For paid accounts the content is laid out under a
     * transparent status bar, and the toolbar gets a top margin equal to the status-bar height and
     * a transparent background so it stays below the status bar.
     */
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        if (poi == null) return;
        setTitle("");
        if (poi.isPaidAccount) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            setStatusBarColor(Color.TRANSPARENT);
            ((ViewGroup.MarginLayoutParams) getToolbar().getLayoutParams())
                    .setMargins(0, getStatusBarHeight(), 0, 0);
            getToolbar().setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Clears the two voting screens from the activity registry and tells ShortlistManager which
     * POI is showing; onPause resets that id to -1.
     */
    @Override
    public void onResume() {
        super.onResume();

        ActivityRegistry.clear("VotingCategoryTopActivity");
        ActivityRegistry.clear("VotingSr1ListingActivity");

        if (this.poi != null) {
            ShortlistManager.getInstance().setPendingPoiId(poi.poiId);
        }

        // The first resume only sets the flag; later resumes reapply the icon alpha for the
        // current state: VISIBLE when opaque, otherwise INVISIBLE for paid accounts and VISIBLE
        // for others.
        if (!resumed) {
            resumed = true;
        } else {
            // Reset icon alpha to correct value
            if (toolbarOpaque) {
                updateToolbarIconAlpha(View.VISIBLE);
            } else if (poi != null) {
                updateToolbarIconAlpha(poi.isPaidAccount ? View.INVISIBLE : View.VISIBLE);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        ShortlistManager.getInstance().setPendingPoiId(-1);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and the chat-head service unbound before super.onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        if (chatHeadBound) {
            getApplicationContext().unbindService(chatHeadConnection);
            chatHeadBound = false;
        }
        super.onDestroy();
    }

    /**
     * The offset is 0 when expanded and grows negative as the bar collapses. Example: a scroll
     * range of 400 and offset -200 give a ratio of 0.5. A range of 0 makes the ratio NaN or
     * infinite; NaN fails every threshold test and counts as expanded.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        final int maxHeight = appBarLayout.getTotalScrollRange();
        offsetRatio = (float) Math.abs(offset) / (float) maxHeight;
        updateHeaderVisibility(offsetRatio);
        updateToolbarState(offsetRatio);

        // The offer label shows only when the bar is fully expanded and hides on any scroll away
        // from that.
        if(offset == 0) {
            showOfferLabel();
        } else {
            hideOfferLabel();
        }
    }

    /**
     * Switches only on a change of state: at the threshold the title fades in, the status bar
     * turns to the theme colour and icons switch to layer 1; below it the reverse, with a
     * transparent status bar for paid accounts. The fragment's visibility update and the elevation
     * run on every call.
     */
    private void updateToolbarState(float offsetRatio) {
        if (offsetRatio >= OPAQUE_THRESHOLD) {
            if (!toolbarOpaque) {
                // stateVisible
                animateToolbarTextColor(getToolbar(), 200, View.VISIBLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android M and above the light status-bar flag is added to the existing
                    // flags; older versions get the dark theme colour instead, because that flag
                    // is only available from M.
                    setStatusBarColor(getResources().getColor(R.color.NorviTix_Theme_Color_Light));
                    View decorView = getWindow().getDecorView();
                    if (decorView != null) {
                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    setStatusBarColor(getResources().getColor(R.color.NorviTix_Theme_Color_Dark));
                }

                updateToolbarIconAlpha(View.VISIBLE);

                toolbarOpaque = true;
            }
            if (contentFragment != null) {
                contentFragment.updateVisibility(View.GONE);
            }

        } else {
            if (toolbarOpaque) {
                // stateHidden
                animateToolbarTextColor(getToolbar(), 200, View.INVISIBLE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (poi.isPaidAccount) {
                        getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        setStatusBarColor(Color.TRANSPARENT);
                    } else {
                        setStatusBarColor(getResources().getColor(R.color.NorviTix_Theme_Color_Light));
                        // Sets the light status-bar flag alone, replacing the full-screen layout
                        // flags as well.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                } else {
                    setStatusBarColor(poi.isPaidAccount ? Color.TRANSPARENT : getResources().getColor(R.color.NorviTix_Theme_Color_Dark));
                }

                updateToolbarIconAlpha(poi.isPaidAccount ? View.INVISIBLE : View.VISIBLE);

                toolbarOpaque = false;
            }
            if (contentFragment != null) {
                contentFragment.updateVisibility(View.VISIBLE);
            }
        }

        if (toolbarOpaque) {
            // The opaque toolbar gets an elevation of 6 dp, converted to pixels for the display;
            // the transparent look has none.
            appBarLayout.setElevation(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        } else {
            appBarLayout.setElevation(0);
        }

    }

    /**
     * Fades the header out at full collapse and back in below it, tracked by headerVisible so each
     * fade runs once per change; fadeView ignores a null headerContainer, which stays null until
     * addHeaderFragment.
     */
    private void updateHeaderVisibility(float offsetRatio) {
        if (offsetRatio >= OPAQUE_THRESHOLD_SECONDARY) {
            if (headerVisible) {
                fadeView(headerContainer, 200, View.INVISIBLE);
                headerVisible = false;
            }
        } else {
            if (!headerVisible) {
                fadeView(headerContainer, 200, View.VISIBLE);
                headerVisible = true;
            }
        }
    }

    private FrameLayout headerContainer;

    /**
     * The loaded POI is written back into the intent before the header fragment is added, because
     * the header takes its arguments from the intent extras. Toolbar state is then reapplied with
     * the last scroll ratio. A null POI is stored but triggers nothing.
     */
    @Override
    public void onPoiLoaded(PoiModel poi) {
        this.poi = poi;
        getIntent().putExtra("PARAM_POI_MODEL_KEY", this.poi);
        if (this.poi != null) {
            updateTitle();
            addHeaderFragment();
            updateToolbarState(offsetRatio);
            updateCoachMarks();
        }
    }

    /**
     * Uses the name, then the other-language name, then an empty title, and makes the title text
     * transparent at once so it stays hidden until updateToolbarState fades it in.
     */
    private void updateTitle() {
        if (poi != null) {
            if (!StringUtils.isEmpty(poi.name)) {
                setTitle(poi.name);
            } else if (!StringUtils.isEmpty(poi.nameOtherLang)) {
                setTitle(poi.nameOtherLang);
            } else {
                setTitle("");
            }
            animateToolbarTextColor(getToolbar(), 0, View.INVISIBLE);
        }
    }

    /**
     * For paid accounts the icons switch to layer 0 and the layout is moved under a transparent
     * status bar, as in initTitleBar; then the header fragment replaces whatever the header
     * container held, with the current intent extras.
     */
    private void addHeaderFragment() {
        if (poi != null) {
            headerContainer = (FrameLayout) findViewById(R.id.header);
            if (poi.isPaidAccount) {
                updateToolbarIconAlpha(View.INVISIBLE);
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                getWindow().getDecorView().setSystemUiVisibility(flags);
                setStatusBarColor(Color.TRANSPARENT);
                ((ViewGroup.MarginLayoutParams) getToolbar().getLayoutParams())
                        .setMargins(0, getStatusBarHeight(), 0, 0);
                getToolbar().setBackgroundColor(Color.TRANSPARENT);
            }
            Bundle b = getIntent().getExtras();
            Sr2HeaderFragment fragment = new Sr2HeaderFragment();
            fragment.setArguments(b);

            getSupportFragmentManager().beginTransaction().replace(R.id.header, fragment, Sr2HeaderFragment.class.getName()).commitAllowingStateLoss();
        }

    }

    /**
     * Reads the stored coach-mark flags, where true means still to show. Share and
     * recommended-bookmark bubbles appear only when every feature the POI has, take-away or
     * queuing, has had its own coach mark dismissed. Example: a take-away POI without queuing
     * needs the take-away flag false.
     */
    private void updateCoachMarks() {
        boolean shouldShowTakeAway = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + "_TAKE_AWAY");
        boolean shouldShowQueuing = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + "_QUEUING_INTRO");
        ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + "_DELIVERY_SERVICE");
        boolean shouldShowShareCoachmark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + "_SHARE_BUTTON");
        boolean isQueusingEnable = poi != null && poi.isQueuingEnabled;
        boolean isTakeAwayPoi = poi != null && poi.takeAwayInfo != null;
        boolean shouldShowRecommendedBookmark = ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                (int) System.currentTimeMillis())).getSettings().getBoolean(getCoachMarkKey() + RECOMMENDED_BOOKMARK_SUFFIX);


        if (shouldShowShareCoachmark || shouldShowRecommendedBookmark) {
            // Only show once the take-away / queuing coach marks have been seen
            if (!isTakeAwayPoi && !isQueusingEnable
                    ||
                    (isTakeAwayPoi && !isQueusingEnable && !shouldShowTakeAway)
                    ||
                    (!isTakeAwayPoi && isQueusingEnable && !shouldShowQueuing)
                    ||
                    (isTakeAwayPoi && isQueusingEnable && !shouldShowTakeAway && !shouldShowQueuing)) {

                // The recommended-bookmark bubble takes priority and returns, so the share bubble
                // waits for a later load. It needs a POI that isn't bookmarked and a page opened
                // from a recommendation.
                if (shouldShowRecommendedBookmark
                        && poi != null
                        && !poi.isBookmarked
                        && getIntent().getBooleanExtra("IS_FROM_RECOMMENDATION", false)) {
                    // Bubbles are posted 500 ms later on the app bar and skipped if the page is
                    // finishing or the nav containers aren't set yet; the flag is cleared right
                    // away, so each bubble is tried at most once.
                    appBarLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing() && bookmarkContainer != null) {
                                // The bookmark bubble is limited to 198 dp wide.
                                final int maxWidth = (int) TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP, 198, getResources().getDisplayMetrics());
                                new BubbleMaker(Sr2Activity.this, getString(R.string.sr2_recommended_bookmark_coachmark))
                                        .make(bookmarkContainer.findViewById(R.id.nav_bookmark_icon),
                                        maxWidth, 0);
                            }
                        }
                    }, 500);
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getSettings()
                            .putBoolean(getCoachMarkKey() + RECOMMENDED_BOOKMARK_SUFFIX, false);
                    return;
                }

                if (shouldShowShareCoachmark) {
                    appBarLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()
                                    && shareContainer != null) {
                                new BubbleMaker(Sr2Activity.this, getString(R.string.share_intro_coach_mark))
                                        .make(shareContainer.findViewById(R.id.share_icon), 0);
                            }
                        }
                    }, 500);
                    ((NorviTixApplication) NorviTixApplication.getInstance(new Object[0], -2146534999, 2146535001,
                            (int) System.currentTimeMillis())).getSettings()
                            .putBoolean(getCoachMarkKey() + "_SHARE_BUTTON", false);
                }
            }
        }
    }


    /**
     * Wires the bottom navigation bar for the current POI and keeps the share and bookmark
     * containers for the coach-mark bubbles. The phone entry is active only for status 10 with at
     * least one phone; otherwise it is greyed and its click listener removed. Nothing is wired
     * while the POI is null.
     */
    public void initNavigation(View navBar) {
        if (poi != null) {
            View phoneContainer = navBar.findViewById(R.id.nav_phone_container);
            View menuContainer = navBar.findViewById(R.id.nav_menu_container);
            shareContainer = navBar.findViewById(R.id.nav_share_container);
            bookmarkContainer = navBar.findViewById(R.id.nav_bookmark_container);
            ImageView phoneIcon = (ImageView) navBar.findViewById(R.id.nav_phone_icon);
            TextView phoneText = (TextView) navBar.findViewById(R.id.nav_phone_text);
            if (poi.status == 10 && poi.phones != null && poi.phones.size() > 0) {
                phoneIcon.setImageResource(R.drawable.e_sr_2_navmenu_call);
                phoneText.setTextColor(getResources().getColor(R.color.br));
                phoneContainer.setOnClickListener(this);
            } else {
                phoneIcon.setImageResource(R.drawable.e_sr_2_navmenu_call_gy);
                phoneText.setTextColor(getResources().getColor(R.color.gy));
                phoneContainer.setOnClickListener(null);
            }
            AnimationSwitch bookmarkIcon = (AnimationSwitch) navBar.findViewById(R.id.nav_bookmark_icon);
            TextView bookmarkText = (TextView) navBar.findViewById(R.id.nav_bookmark_text);
            if(contentFragment != null) {
                contentFragment.setBookmarkSwitch(bookmarkIcon);
            }
            bookmarkIcon.setSelected(poi.isBookmarked);
            // An empty formatted count falls back to the plain bookmarks label.
            String tmp = CountFormatter.format(poi.bookmarkedUserCount);
            if (tmp.length() > 0) {
                bookmarkText.setText(tmp);
            } else {
                bookmarkText.setText(R.string.sr2_basic_icon_function_bar_bookmarks);
            }

            menuContainer.setOnClickListener(this);
            shareContainer.setOnClickListener(this);
        }
    }

    /**
     * Adds the voucher fragment only when the POI has a non-empty voucher list whose first entry
     * is non-null, passing the intent extras as arguments.
     */
    private void addVoucherFragment() {
        if (poi == null || poi.vouchers == null || poi.vouchers.isEmpty()
                || poi.vouchers.get(0) == null) {
            return;
        }
        Bundle b = getIntent().getExtras();
        Sr2VoucherFragment fragment = new Sr2VoucherFragment();
        fragment.setArguments(b);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.voucher_container, fragment, Sr2VoucherFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here so onStart and onStop can begin and end the app-index session for this
        // page.
        appIndexHelper = new AppIndexHelper(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        appIndexHelper.start("Sr2 Page", "http://[ENTER-YOUR-URL-HERE]");
    }

    @Override
    public void onStop() {
        super.onStop();

        appIndexHelper.end();
    }


    /**
     * Icons are reset to layer 1 after finishing, so the toolbar drawables are left in their
     * visible look.
     */
    @Override
    public void finish() {
        super.finish();
        updateToolbarIconAlpha(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            // Built once from the current POI and added to whichever screen the tap opens.
            final Bundle bundle = buildArguments(this.poi);
            switch (view.getId()) {
                case R.id.nav_phone_container:
                    // Dialing is tracked and started only for status 10, the same condition under
                    // which initNavigation enables the phone entry.
                    if (poi != null && poi.status == 10) {
                        String boostParam = "";
                        if (poi.isBoosted) {
                            boostParam = "; Type:Boost; BoostID:" + poi.boostId;
                        }
                        AnalyticsTracker.getInstance().trackEvent(view.getContext(),
                                GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIPHONE.getGaTagName(),
                                "POIID:" + poi.poiId + "; CityID:" + poi.regionId + ";Sr:sr2basic" + boostParam);



                        dialPhone(poi, Sr2Activity.this, mRegionID,
                                poi.toSearchConditionObject(getDedicatedPromotionId()), false);
                    }
                    break;
                // Opens the ordering screen when the POI has dine-in info, take-away info or an
                // e-menu with status 10, else the photo screen at its menu tab. Analytics follow
                // dine-in, then take-away, then e-menu; for example take-away plus e-menu without
                // dine-in logs the take-away event.
                case R.id.nav_menu_container: {
                    boolean hasDineIn = poi.dineInInfo != null;
                    boolean hasTakeAway = poi.takeAwayInfo != null;
                    boolean hasEmenu = poi.emenuInfo != null && poi.emenuInfo.status == 10;
                    Intent intent;
                    if (hasDineIn || hasTakeAway || hasEmenu) {
                        Bundle eventBundle = Scan2OrderActivity.createArguments(this.poi, 3);
                        intent = new Intent(Sr2Activity.this, Scan2OrderActivity.class);
                        if (hasDineIn) {
                            try {
                                AnalyticsTracker.getInstance().trackEvent(this.getApplicationContext(),
                                GAActionGroupEnum.SelfOrder.getGaTagName(),
                                GAActionNameEnum.SELFORDER.getGaTagName(),
                                "CityID:" + mRegionID + "; POIID:" + poi.poiId + "; Sr:sr2Tab; Mode:" + poi.dineInInfo.getModeForGA());
                            } catch (Exception e) {
                            }
                        } else if (hasTakeAway) {
                            AnalyticsTracker.getInstance().trackEvent(this.getApplicationContext(),
                                GAActionGroupEnum.Takeaway.getGaTagName(),
                                GAActionNameEnum.TAKEAWAYORDER.getGaTagName(),
                                                                "CityID:" + mRegionID + "; POIID:" + poi.poiId + "; Sr:sr2Tab");
                        } else {
                            AnalyticsTracker.getInstance().trackEvent(this.getApplicationContext(),
                                GAActionGroupEnum.SR2related.getGaTagName(),
                                GAActionNameEnum.POIEMENUPHOTO.getGaTagName(), "CityID:" + mRegionID + "; POIID:" + poi.poiId + "; Sr:sr2Tab");
                        }
                        // Coming from a theme listing, an existing ordering screen is brought to
                        // the front instead of opening a new one, and it is marked as opened from
                        // this page for dine-in.
                        if (getIntent().getBooleanExtra("isFromThemeListing", false)) {
                            intent.putExtra(IS_FROM_SR2_KEY, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                            intent.putExtra("IS_DINE_IN", true);
                        }
                        // The ordering arguments are added first and the shared POI bundle last,
                        // so on any shared key the shared bundle's value wins.
                        intent.putExtras(eventBundle);
                        intent.putExtra(HIDE_DELIVERY_KEY, true);
                    } else {
                        intent = new Intent(this, Sr2PhotoActivity.class);
                        intent.putExtra("regionId", getIntent().getIntExtra("regionId", mRegionID));
                    }
                    intent.putExtras(bundle);
                    intent.putExtra("GASource", "sr2Tab");
                    intent.putExtra("current_index", Sr2PhotoFragment.SubPhotoType.SUB_MENU.getValue());
                    startActivity(intent);
                }
                break;

                // A share sheet already present under its tag means the tap is ignored, which
                // prevents a second sheet from quick repeated taps. The sheet offers meal
                // invitation, shortlist and copy link; only the first two carry the POI.
                case R.id.nav_share_container:
                    if (poi != null) {

                        FragmentManager fragmentManager = this.getSupportFragmentManager();

                        final PoiShareLayerBottomSheetFragment fragm =
                                (PoiShareLayerBottomSheetFragment) fragmentManager.findFragmentByTag(
                                        PoiShareLayerBottomSheetFragment.class.getName());
                        if (fragm != null) {
                            return;
                        }
                        try {
                            String boostParam = "";
                            if (poi.isBoosted) {
                                boostParam = "; Type:Boost; BoostID:" + poi.boostId;
                            }
                            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.UserRelated.getGaTagName(),
                                    GAActionNameEnum.SHAREPOI.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + mRegionID + "; Sr:sr2sharepop" + boostParam);
                        } catch (Exception e) {
                        }
                        ArrayList<ShareIntentViewItem> dataList = new ArrayList<>();

                        Drawable drawableInvitation = ContextCompat.getDrawable(this, R.drawable.popover_create_event);
                        View.OnClickListener onClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Sr2Activity.this, MealInvitationActivity.class);
                                Bundle bundle = new Bundle();
                                ArrayList<PoiModel> poiModels = new ArrayList<PoiModel>();
                                // The POI is read from the tapped view's tag; without one nothing
                                // opens.
                                PoiModel poiModel = (PoiModel) view.getTag();
                                if (poiModel != null) {
                                    poiModels.add(poiModel);
                                    bundle.putParcelableArrayList("pois", poiModels);
                                    bundle.putBoolean("isSR2", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        };

                        dataList.add(
                                new ShareIntentViewItem(drawableInvitation,
                                        onClickListener, getString(R.string.menu_meal_invitation), poi));


                        Drawable drawableShortList = ContextCompat.getDrawable(this, R.drawable.popover_shortcut);
                        View.OnClickListener onClickShortListListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addToShortlist(poi);
                            }
                        };


                        dataList.add(
                                new ShareIntentViewItem(drawableShortList, onClickShortListListener,
                                        getString(R.string.menu_shortlist), poi));

                        Drawable drawableCopy = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.popover_copy_link);
                        View.OnClickListener onClickCopyListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Copies the POI's large share message as plain text under the
                                // label "url" and dismisses the sheet; without a share message the
                                // tap does nothing.
                                if (poi != null && poi.shareMessages != null &&
                                        poi.shareMessages.large != null) {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("url", poi.shareMessages.large);
                                    if (clipboard != null) {
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(getApplicationContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                                    }
                                    if(shareSheet != null) {
                                        shareSheet.dismiss();
                                    }
                                }
                            }
                        };
                        dataList.add(
                                new ShareIntentViewItem(drawableCopy, onClickCopyListener,
                                        getString(R.string.copy), null));
                        Bundle bundle1 = new Bundle();
                        bundle1.putParcelable("poi", poi);
                        shareSheet = PoiShareLayerBottomSheetFragment.newInstanceWithPresetItems(this, bundle1, dataList);
                    }
                    break;
            }


        }
    }

    /**
     * Opens the meal invitation screen with a one-item POI list flagged as coming from this page,
     * the same extras the share-sheet item uses; a null POI does nothing.
     */
    private void openMealInvitation(PoiModel poiModel) {
        if (poiModel == null) {
            return;
        }
        Intent intent = new Intent(Sr2Activity.this, MealInvitationActivity.class);
        ArrayList<PoiModel> poiModels = new ArrayList<PoiModel>();
        poiModels.add(poiModel);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("pois", poiModels);
        bundle.putBoolean("isSR2", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Tracks the tap, then on Android M and above without overlay permission opens settings with
     * Sr2Fragment's request code and stops. Otherwise the sheet is dismissed and the POI is either
     * reported as already shortlisted, confirmed as a replacement for the current first shortlist
     * POI, or added directly.
     */
    private void addToShortlist(final PoiModel poi) {

        AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(),
                GAActionNameEnum.POISHORTLIST.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + mRegionID);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                final String packageName = getPackageName();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName));
                startActivityForResult(intent, Sr2Fragment.SHORTLIST_OVERLAY_REQUEST_CODE);
                return;
            }
        }

        if (this.shareSheet != null) {
            this.shareSheet.dismissAllowingStateLoss();
        }


        final Intent sr2Intent = new Intent(getApplicationContext(), Sr2Activity.class);

        final Intent invitationIntent = new Intent(getApplicationContext(), MealInvitationActivity.class);

        // The already-added notice is a title-less dialog on a transparent background that closes
        // itself after 1500 ms if the page isn't finishing and it is still showing.
        if (ShortlistManager.getInstance().containsPoi(poi.poiId)) {
            final Dialog dialog = new Dialog(this);

            View v = getLayoutInflater().inflate(R.layout.dialog_shortlist_already_exist_view, null);
            TextView content = (TextView) v.findViewById(R.id.content);

            content.setText(getString(R.string.shortlist_restaurant_already_added));
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(v);
            dialog.show();


            v.postDelayed(new Runnable() {
                public void run() {
                    if (!Sr2Activity.this.isFinishing() && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, 1500);
        } else {

            final PoiModel oldPoi = ShortlistManager.getInstance().getFirstPoi();

            // With a POI already shortlisted, adding replaces it only after the user confirms; the
            // message names the old POI and its district, or the virtual-POI label when it has no
            // district.
            if (oldPoi != null) {
                try {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder
                            .setTitle(String.format(getString(
                                    R.string.shortlist_restaurant_will_be_replaced),
                                    oldPoi.name,
                                    oldPoi.district == null ? getString(
                                            R.string.restaurant_info_virtual_poi) : oldPoi.district
                                            .getName()))
                            .setPositiveButton(getString(R.string.yes),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            ShortlistManager.getInstance().addPoi(Sr2Activity.this,
                                                    poi, (ImageView) (findViewById(R.id.screenview)), sr2Intent, invitationIntent);
                                        }
                                    })
                            .setNegativeButton(getString(R.string.cancel), null).create();

                    final AlertDialog dialog = builder.show();
                    View divider = dialog.findViewById(dialog.getContext().getResources()
                            .getIdentifier("android:id/titleDivider", null, null));
                    if (divider != null) {
                        divider.setBackgroundColor(getResources().getColor(R.color.or));
                    }
                    TextView title = dialog.findViewById(dialog.getContext().getResources()
                            .getIdentifier("android:id/alertTitle", null, null));
                    if (title != null) {
                        title.setTextAppearance(this, R.style.DGY28N);
                    }
                    Button button1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    if (button1 != null) {
                        button1.setTextColor(getResources().getColor(R.color.dgy));
                    }
                    button1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    if (button1 != null) {
                        button1.setTextColor(getResources().getColor(R.color.or));
                    }
                } catch (Exception e) {
                    Log.e("Error", e);
                }
            } else {
                ShortlistManager.getInstance().addPoi(Sr2Activity.this,
                        poi, (ImageView) (findViewById(R.id.screenview)), sr2Intent, invitationIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (poi != null) {
            AnalyticsTracker.getInstance().trackEvent(this, GAActionGroupEnum.SR2related.getGaTagName(), GAActionNameEnum.POIBACK.getGaTagName(), "POIID:" + poi.poiId + "; CityID:" + mRegionID);
        }
        // The stored result code is re-set only for RESULT_FIRST_USER or RESULT_CANCELED;
        // otherwise the result set in initView or setResultCode stays.
        if (resultCode == RESULT_FIRST_USER) {
            setResult(RESULT_FIRST_USER);
        } else if (resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
        }

        // Opened from vote entry with a header reporting a vote status, the result becomes
        // RESULT_FIRST_USER carrying poi_id and voteStatus, replacing any result chosen above.
        if ("entryVoteSr1".equals(getIntent().getStringExtra("source"))) {
            if (getSupportFragmentManager().findFragmentById(R.id.header) != null && getSupportFragmentManager().findFragmentById(R.id.header) instanceof Sr2HeaderFragment) {
                Boolean voteSucc = ((Sr2HeaderFragment) getSupportFragmentManager().findFragmentById(R.id.header)).getVoteStatus();
                if (voteSucc != null) {
                    Intent result = new Intent();
                    result.putExtra("poi_id", poi.poiId);
                    result.putExtra("voteStatus", voteSucc);
                    setResult(RESULT_FIRST_USER, result);
                }
            }
        }

        // Coming from a theme listing, the ordering screen is brought back to the front before
        // this page closes.
        if (getIntent().getBooleanExtra("isFromThemeListing", false)) {
            Intent intent = new Intent(Sr2Activity.this, Scan2OrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Overlay settings returned: queuing resumes without asking for the permission again.
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            handleQueuing(this.poi, this, false);
        } else if (requestCode == 32534) {
            // For request 32534, once location is enabled, GPS is available and fine location is
            // granted, one location fix is requested and the content fragment refreshes queuing; a
            // failed fix is ignored.
            if (DeviceUtil.isLocationEnabled(this)) {
                if (GoogleGpsManager.getInstance(this).isGpsAvailable()
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    GoogleGpsManager.getInstance(this).requestLocationOnce(new GpsManagerBase.LocationCallback() {
                        @Override
                        public void onLocationReceived(GpsManagerBase gpsManager, NorviTixLocation newLocation) {
                            contentFragment.refreshQueuing();
                        }

                        @Override
                        public void onLocationFailed(GpsManagerBase gpsManager) {

                        }
                    }, true);
                }
            }
        } else if (requestCode == 1118 && resultCode == RESULT_OK) {
            findViewById(R.id.nav_bookmark_icon).performClick();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    // Re-shows the voting layout when it has an event
    public void reshowVotingLayout() {
        // Looks the button up again by id, and does nothing unless it exists and has an event.
        VotingFloatingButton votingButton = (VotingFloatingButton) findViewById(R.id.voting_floating_button);
        if (votingButton != null && votingButton.getFloatingButtonEvent() != null) {
            votingButton.reShowLayout();
        }

    }

    /**
     * Maps -1, 0 and 1 to the cry, ok and smile drawables; any other rate returns 0, which is no
     * resource.
     */
    public static int getRatingIcon(int rate) {
        switch (rate) {
            case -1:
                return R.drawable.common_cry;
            case 0:
                return R.drawable.common_ok;
            case 1:
                return R.drawable.common_smile;
        }
        return 0;
    }

    /**
     * Returns the VIP badge drawable, or -1 when the user isn't VIP.
     */
    public static int getVipBadgeIcon(boolean isVip) {
        return isVip ? R.drawable.common_badge_level_vip : -1;
    }

}
