/*
 * Shows a region-specific promotion banner on the home screen and drives the WhatsApp sticker pack
 * flow. The banner's HTML comes from the region's CountryModel config for the current language. It
 * is wrapped in a page with a bundled font and loaded into a WebView two seconds after the view is
 * set up. Tapping the banner logs an analytics event and opens the configured destination. Static
 * helpers decide whether the banner should show and whether a sticker pack is already added to
 * WhatsApp, and a shared background task loads the first sticker pack behind a loading dialog,
 * then presents it in a bottom sheet.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.R;
import com.norvitix.android.manager.RegionManager;
import com.norvitix.android.network.models.CountryModel;
import com.norvitix.android.network.models.DineInOrderTableInfoModel;
import com.norvitix.android.network.models.TASOrderStatusEnum;
import com.norvitix.android.ui.activity.base.CommonLoadingFragment;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sticker.whatsapp.AddStickerPackDetailsFragment;
import com.norvitix.android.ui.dialog.EmbeddedBottomSheetDialogFragment;
import com.norvitix.android.ui.enums.GAActionGroupEnum;
import com.norvitix.android.ui.enums.GAActionNameEnum;
import com.belritec.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;

import com.norvitix.android.ui.activity.takeaway.basket.DineInBasketManager;
import unnamed.AnalyticsTracker;
import unnamed.UrlOpener;
import com.norvitix.android.ui.activity.sticker.whatsapp.StickerPack;
import com.norvitix.android.ui.activity.sticker.whatsapp.WhatsAppCheck;
import com.norvitix.android.ui.activity.sticker.whatsapp.StickerPackLoader;

/**
 * Acts as its own click listener for the banner's overlay view, which is registered in initView
 * and cleared in onDestroyView.
 */
public class WhatsappStickerAdsFragment extends NorviTixSuperFragment implements View.OnClickListener {
    public static final String TAG = "WhatsappStickerAds";
    private static final int DEFAULT_VALUE = 0;
    private static final int[] DEFAULT_INT_ARRAY = new int[]{DEFAULT_VALUE};
    private static final int[] LANGUAGE_STRING_IDS = new int[]{
            R.string.language_zh_tw,
            R.string.language_zh_hk,
            R.string.language_zh_cn,
            R.string.language_en,
    };
    private View promotionClickView;

    /**
     * Replaces the literal placeholder "[WhatsApp icon]" in the TextView's current text with the
     * small WhatsApp drawable and keeps every other character. Only the first occurrence gets the
     * icon. The placeholder must be present, because indexOf returns -1 otherwise and setSpan
     * rejects a negative start.
     */
    public static void addWhatsappIcon(TextView textView) {
        String text = textView.getText().toString();
        Context context = textView.getContext();
        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        String target = "[WhatsApp icon]";
        int startIndex = text.indexOf(target);
        ImageSpan imageSpan  = new ImageSpan(context, R.drawable.icon_whatsapp_s);
        // The span covers the 15 placeholder characters; with INCLUSIVE_EXCLUSIVE, text inserted
        // at its start joins the span and text inserted at its end does not.
        spanStr.setSpan(imageSpan , startIndex, startIndex + target.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }

    /**
     * Returns null when there is no context, so callers must null-check before reading the config.
     */
    private static CountryModel getCountryModel(final Context context, final int regionID) {
        if (context != null) {
            return RegionManager.getInstance(context).getCountryModel(regionID);
        }
        return null;
    }

    /**
     * Returns false while the table's last dine-in order is submitted, preparing the bill or has a
     * failed payment. Otherwise it returns true only if the region has a promotion config whose
     * text for the current language is non-empty. For example, a region with a config but an empty
     * string for the active language returns false.
     */
    public static boolean shouldShowAds(final Context context, final int regionID, final String m3u8) {
        final DineInOrderTableInfoModel lastOrderInfo = DineInBasketManager.getInstance().getTableInfo();
        if (lastOrderInfo != null) {
            if (lastOrderInfo.orderStatus == TASOrderStatusEnum.FullServiceSubmitted.value() || lastOrderInfo.orderStatus == TASOrderStatusEnum.FullServicePreparingBill.value() || lastOrderInfo.orderStatus == TASOrderStatusEnum.PaymentFailed.value()) {
                return false;
            }
        }
        final CountryModel countryModel = getCountryModel(context, regionID);
        if (countryModel != null && countryModel.homePromotionConfig != null) {
            // The language is resolved against the application context obtained through
            // NorviTixApplication.dispatch, not the passed context; loadPromotionHtml repeats the
            // same lookup, so both agree on when the content is empty.
            final String htmlContent = countryModel.homePromotionConfig.getCurrentLanguage(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                    -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext());
            if (htmlContent == null || htmlContent.length() == 0) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.layout_home_promotion_bar;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        // Without a root view there is nothing to bind, so neither the delayed load nor the click
        // listener is set up.
        if (rootView == null) {
            return;
        }
        // The banner HTML loads on the main thread two seconds after initView, and the runnable
        // reads rootView when it fires.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            loadHomePromotion();
        }, 2000);
        promotionClickView = rootView.findViewById(R.id.click_home_promotion);
        promotionClickView.setOnClickListener(this);
    }

    private void loadHomePromotion() {
        final WebView homePromotionWebView = rootView.findViewById(R.id.webview_home_promotion);
        final StringBuilder stringBuilder = new StringBuilder();
        // mRegionID comes from the superclass; a missing country or config leaves the WebView in
        // its layout's initial state.
        final CountryModel countryModel = getCountryModel(getContext(), mRegionID);
        if (countryModel != null && countryModel.homePromotionConfig != null) {
            loadPromotionHtml(homePromotionWebView, stringBuilder, countryModel);
        }
    }

    /**
     * Wraps the region's current-language HTML in a minimal page that sets a bundled Roboto font
     * as the body font with zero body margin, then loads it; null or empty content hides the
     * WebView instead. The builder is appended to, not cleared, so callers should pass an empty
     * one, as loadHomePromotion does.
     */
    public static void loadPromotionHtml(final WebView webView, final StringBuilder strBuilder, CountryModel countryModel) {
        final String htmlContent = countryModel.homePromotionConfig.getCurrentLanguage(((NorviTixApplication) NorviTixApplication.dispatch(new Object[0],
                -2146534999, 2146535001, (int) System.currentTimeMillis())).getApplicationContext());
        if (htmlContent==null||htmlContent.length() <= 0) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            strBuilder.append("<html><head><style type=\"text/css\"> @font-face {font-family:MyFont; src: url(\"file:///android_asset/fonts/RobotoRegular.ttf\")} body {font-family: MyFont;}</style></head><body style='margin:0px;'>");
            strBuilder.append(htmlContent);
            strBuilder.append("</body></html>");
            // A null base URL loads the page with no origin of its own; the content type and
            // encoding are both UTF-8.
            webView.loadDataWithBaseURL(null, strBuilder.toString(), "text/html; charset=UTF-8", "UTF-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener stops the released view from calling back into this fragment.
        if (promotionClickView != null) {
            promotionClickView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(final View v) {
        Log.d("onClick Add WhatsApp Sticker");
        if (getFragmentManager() == null) {
            return;
        }
        final CountryModel countryModel = getCountryModel(getContext(), mRegionID);
        if (countryModel != null && getActivity() != null) {
            // jsonCb is the configured destination for the current language; it is both logged and
            // opened.
            final String jsonCb = countryModel.homePromotionConfig.getCurrentDestination(getContext());
            if (getContext() != null) {
                // The event label packs the region ID, the fixed source tag IndexHeader and the
                // destination into one string, for example "CityID:3 ;sr: IndexHeader; url:"
                // followed by jsonCb.
                AnalyticsTracker.getInstance().trackEvent(getContext(), GAActionGroupEnum.UserRelated.getGaTagName(), GAActionNameEnum.HOMEPROMOTIONBARVIEW.getGaTagName(), "CityID:" + mRegionID + " ;sr: IndexHeader; url:" + jsonCb);
            }
            UrlOpener.open(getActivity(), jsonCb);
        }
    }

    /**
     * Checks the fixed pack identifier com.norvitix.sticker1 using the rule in
     * shouldShowAds(Context, String).
     */
    public static boolean isStickerPackInstalled(Context context) {
        return shouldShowAds(context, "com.norvitix.sticker1");
    }

    /**
     * Returns true when the pack is added to both WhatsApp and WhatsApp Business. It also returns
     * true when the pack is in Business and regular WhatsApp is absent, or in WhatsApp and
     * Business is absent. For example, a pack added only to WhatsApp while Business is installed
     * gives false.
     */
    public static boolean shouldShowAds(Context context, String identifier) {
        final PackageManager pm = context.getPackageManager();
        boolean installed = WhatsAppCheck.isStickerPackAddedToWhatsAppBusiness(context, identifier);
        boolean valid = WhatsAppCheck.isStickerPackAddedToWhatsApp(context, identifier);
        return (installed && valid) || (installed && !WhatsAppCheck.isWhatsAppInstalled(pm)) || (valid && !WhatsAppCheck.isWhatsAppBusinessInstalled(pm));
    }

    /**
     * Loads sticker packs off the main thread while a loading dialog is shown, then opens the
     * first pack in a bottom sheet. The fragment and manager are held weakly so a pending task
     * does not keep them alive, and each step checks them again.
     */
    public static class FetchStickerPacksTask extends AsyncTask<Void, Void, StickerPack> {

        private final WeakReference<Fragment> fragmentRef;
        private final WeakReference<FragmentManager> fragmentManagerRef;
        private final int position;
        /**
         * Latest task created by start, read and replaced only under the class lock in start.
         */
        private static volatile FetchStickerPacksTask instance;
        private CommonLoadingFragment loadingDialog;

        private FetchStickerPacksTask(Fragment fragment, FragmentManager fragmentManager, int position) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.fragmentManagerRef = new WeakReference<>(fragmentManager);
            this.position = position;
        }

        /**
         * Cancels a still-running previous task and replaces it with a new one, so a newer request
         * takes over from a running one. The returned task has not started yet, and the caller
         * must execute it.
         */
        public static FetchStickerPacksTask start(Fragment fragment, FragmentManager fragmentManager, int position) {
            synchronized (FetchStickerPacksTask.class) {
                final FetchStickerPacksTask task = FetchStickerPacksTask.instance;
                if (task != null && task.getStatus() == Status.RUNNING) {
                    // cancel(true) may interrupt the background thread; the cancelled task then
                    // receives onCancelled instead of onPostExecute.
                    task.cancel(true);
                }
                FetchStickerPacksTask.instance = new FetchStickerPacksTask(fragment, fragmentManager, position);
                return FetchStickerPacksTask.instance;
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            FragmentManager fragmentManager = fragmentManagerRef.get();
            if (fragmentManager == null) {
                return;
            }
            // The dialog is kept on this task so that onCancelled or onPackLoaded can dismiss it.
            this.loadingDialog = new CommonLoadingFragment();
            this.loadingDialog.show(fragmentManager, null);
        }

        @Override
        protected StickerPack doInBackground(Void... voids) {
            return this.loadStickerPacks(voids);
        }

        /**
         * Returns the first pack found, or null if the fragment or its context is gone or loading
         * throws. An empty list also ends in null, because get(0) throws and the exception is
         * caught.
         */
        protected StickerPack loadStickerPacks(final Void... voids) {
            final Fragment fragment = fragmentRef.get();
            if (fragment == null) {
                return null;
            }
            final Context context = fragment.getContext();
            if (context == null) {
                return null;
            }
            try {
                final List<StickerPack> allPacks = StickerPackLoader.fetchStickerPacks(context);
                return allPacks.get(0);
            } catch (Exception e) {
                Log.e("Error on Fetch Whatsapp Sticker", e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(StickerPack stickerPack) {
            this.onPackLoaded(stickerPack);
        }

        /**
         * A cancelled task dismisses its dialog only here, because onPostExecute is not called
         * after cancel.
         */
        @Override
        protected void onCancelled(StickerPack stickerPack) {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismissAllowingStateLoss();
            }
        }

        /**
         * Dismisses the loading dialog first so it does not stay up. It then shows the pack only
         * if the fragment is still attached and visible and its manager is still alive.
         */
        protected void onPackLoaded(final StickerPack stickerPack) {
            super.onPostExecute(stickerPack);
            try {
                if (this.loadingDialog != null) {
                    this.loadingDialog.dismissAllowingStateLoss();
                }
                FragmentManager fragmentManager = fragmentManagerRef.get();
                final Fragment fragment = fragmentRef.get();
                if (fragment == null || fragment.isDetached() || fragment.isHidden() || fragmentManager == null) {
                    return;
                }
                final AddStickerPackDetailsFragment packDetailsFragment = new AddStickerPackDetailsFragment();
                packDetailsFragment.stickerPack = stickerPack;
                // position is passed through as the details fragment's sourceId.
                packDetailsFragment.sourceId = this.position;
                final EmbeddedBottomSheetDialogFragment simpleModalFragment = new EmbeddedBottomSheetDialogFragment();
                simpleModalFragment.setFragment(packDetailsFragment);
                // The sheet closes on an outside tap, cannot be dragged, and opens fully expanded.
                simpleModalFragment.cancelableOnTouchOutside = true;
                simpleModalFragment.draggable = false;
                simpleModalFragment.expandOnShow = true;
                simpleModalFragment.show(fragmentManager, WhatsappStickerAdsFragment.TAG);
            } catch (Exception e) {
                Log.e("Error on show WhatsApp Sticker dialog", e);
            }
        }
    }
}
