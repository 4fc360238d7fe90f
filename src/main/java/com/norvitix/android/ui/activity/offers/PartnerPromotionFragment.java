/*
 * Fetches one partner promotion for an item and region and either renders it or tells the host why
 * nothing is shown. initView caches the views and hides the promotion layout, and loadData then
 * runs loadPromotion, which shows a loader and asks CouponManager for promotions using the
 * "itemId" and "serviceType" arguments. Only the first returned entry is used. Template type 1 is
 * bound into the views and handed to the model listener. Any other type goes to the other-template
 * listener. An empty result or a failed request goes to the empty listener. Listeners are optional
 * and are only called if set before the response arrives.
 */
package com.norvitix.android.ui.activity.offers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.CouponManager;
import com.norvitix.android.network.manager.PartnerPromotionModel;
import com.norvitix.android.network.manager.PartnerPromotionModelData;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.InfiniteCirclePageIndicator;
import com.norvitix.android.ui.activity.widget.RMSSr2HeadViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BannerPagerAdapter;
import unnamed.DisplayUtil;
import unnamed.CommonUtils;
import unnamed.DrawableUtil;
import unnamed.TextViewBindingAdapters;
import unnamed.UrlOpener;
import com.norvitix.android.ui.activity.sr2.overview.header.InfinitePagerAdapter;
import unnamed.StringUtils;

/**
 * This fragment is used to load partner promotion data
 */
public class PartnerPromotionFragment extends NorviTixSuperFragment {

    public interface OnEmptyListener {
        void onEmpty();
    }

    /**
     * Receives the same model that bindModel has just rendered into the views.
     */
    public interface OnModelLoadedListener {
        void onModelLoaded(PartnerPromotionModel model);
    }

    public interface OnOtherTemplateListener {
        void onOtherTemplate();
    }

    /**
     * Root of all promotion content; it stays GONE until a type-1 promotion is bound, so nothing
     * shows while loading, on failure or for other templates.
     */
    private View partnerLayout;

    // banner related
    private RelativeLayout bannerLayout;
    /**
     * Auto-scrolling pager whose height is set in bindModel from the banners' aspect ratios.
     */
    private RMSSr2HeadViewPager bannerPager;
    private InfiniteCirclePageIndicator indicator;

    private TextView titleView;
    private TextView descriptionView;
    private TextView termsView;
    private Button actionButton;
    private TextView remarkView;

    private OnEmptyListener emptyListener;

    private OnModelLoadedListener modelListener;

    private OnOtherTemplateListener otherTemplateListener;

    /**
     * The bundle is required and must carry "itemId" and "serviceType" strings, because
     * loadPromotion reads getArguments() without a null check.
     */
    public static PartnerPromotionFragment newInstance(Bundle bundle) {
        PartnerPromotionFragment fragment = new PartnerPromotionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRootViewLayoutId() {
        return R.layout.partner_promotion_layout;
    }

    @Override
    public void initView() {
        partnerLayout = rootView.findViewById(R.id.layoutPartner);
        // Hidden before any data arrives; only handleSuccess with template type 1 makes it visible
        // again.
        partnerLayout.setVisibility(View.GONE);
        titleView = (TextView) rootView.findViewById(R.id.tvPromotionTitle);
        descriptionView = (TextView) rootView.findViewById(R.id.tvPromotionDescription);
        termsView = (TextView) rootView.findViewById(R.id.tvPromotionTnc);
        remarkView = (TextView) rootView.findViewById(R.id.tvPromotionNote);
        actionButton = (Button) rootView.findViewById(R.id.btnPromotionContinue);

        bannerLayout = (RelativeLayout) rootView.findViewById(R.id.banner_layout);
        bannerPager = (RMSSr2HeadViewPager) rootView.findViewById(R.id.view_pager_banners);
        indicator = (InfiniteCirclePageIndicator) rootView.findViewById(R.id.indicator);
    }

    @Override
    public void loadData() {
        loadPromotion();
    }

    private void loadPromotion() {
        showLoadingView(View.VISIBLE);

        Map<String, String> params = new HashMap<>();
        params.put("itemId", getArguments().getString("itemId"));
        params.put("regionId", String.valueOf(mRegionID));
        // The service type is used twice: as the first argument to getPartnerPromotion and as the
        // "partnerPromotionService" request parameter; mRegionID comes from the superclass.
        params.put("partnerPromotionService", getArguments().getString("serviceType"));
        CouponManager.getInstance().getPartnerPromotion(getArguments().getString("serviceType"), params, new IResponseHandler() {
            @Override
            public void onSuccess(int requestCode, int resultCode, byte[] response, Object obj) {
                handleSuccess(requestCode, resultCode, response, (PartnerPromotionModelData) obj);
            }

            @Override
            public void onFailure(int requestCode, int resultCode, Exception error, Object obj) {
                handleFailure(requestCode, resultCode, error, (PartnerPromotionModelData) obj);
            }

            public void handleSuccess(int requestCode, int resultCode, byte[] response, PartnerPromotionModelData partnerPromotionModelData) {
                // The response can arrive after the fragment is no longer active, so views and
                // listeners are only touched while isActive() holds.
                if (isActive()) {
                    showLoadingView(View.GONE);
                    // These checks make data.get(0) safe to read; entries after the first are
                    // ignored.
                    if (partnerPromotionModelData != null && partnerPromotionModelData.data != null
                            && !partnerPromotionModelData.data.isEmpty() && partnerPromotionModelData.data.get(0) != null) {
                        // Only template type 1 fits this layout; for example, a first entry with
                        // templateTypeId 2 hides the layout and reaches the other-template
                        // listener instead.
                        if (partnerPromotionModelData.data.get(0).templateTypeId == 1) {
                            partnerLayout.setVisibility(View.VISIBLE);
                            bindModel(partnerPromotionModelData.data.get(0));
                            if (modelListener != null) {
                                modelListener.onModelLoaded(partnerPromotionModelData.data.get(0));
                            }
                        } else {
                            partnerLayout.setVisibility(View.GONE);
                            if (otherTemplateListener != null) {
                                otherTemplateListener.onOtherTemplate();
                            }
                        }
                    } else {
                        partnerLayout.setVisibility(View.GONE);
                        if (emptyListener != null) {
                            emptyListener.onEmpty();
                        }
                    }
                }
            }

            // A failure is reported through the empty listener, the same as an empty result, so
            // the host sees both cases alike.
            public void handleFailure(int requestCode, int resultCode, Exception error, PartnerPromotionModelData partnerPromotionModelData) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    partnerLayout.setVisibility(View.GONE);
                    if (emptyListener != null) {
                        emptyListener.onEmpty();
                    }
                }
            }
        }, this);
    }

    /**
     * Fills the title, description, banners, terms, action button and remark. Each optional
     * section is hidden when its data is missing, except the action button, which is left as it is
     * when action is null.
     */
    private void bindModel(final PartnerPromotionModel model) {
        partnerLayout.setVisibility(View.VISIBLE);
        titleView.setText(model.title);
        descriptionView.setText(model.description);

        if (model.banners != null && model.banners.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            // scale each banner to the available width and keep the tallest height
            int maxHeight = 0;
            for (PartnerPromotionModel.PartnerPromotionBannerModel b : model.banners) {
                // Null entries are skipped in the height pass only.
                if (b == null) {
                    continue;
                }
                // The available width is the screen width minus twice the value returned by
                // CommonUtils.dispatch.
                int height = CommonUtils.getScreenWidth(getContext()) - ((Integer) CommonUtils.dispatch(new Object[]{getContext(), 16}, -1099337556, 1099337559, 16)).intValue() * 2;
                // The float cast avoids integer division; without it, 300/750 would be 0 and every
                // height would collapse to 0.
                height = (int) (((float)b.height/b.width) * height);
                if (maxHeight < height) {
                    maxHeight = height;
                }
            }
            // If every banner is null, maxHeight stays 0 and the pager keeps its layout height.
            if (maxHeight != 0) {
                bannerPager.getLayoutParams().height = maxHeight;
                bannerPager.requestLayout();
            }
            final List<PartnerPromotionModel.PartnerPromotionBannerModel> data = model.banners;
            BannerPagerAdapter adapter = new BannerPagerAdapter(getContext(), data, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Auto-scroll stops first so the pager does not move on while the URL opens.
                    bannerPager.stopAutoScroll();
                    // The cast needs each page view to carry its index as an Integer tag; the
                    // bounds check drops any index outside the list.
                    final int position = (int) view.getTag();
                    if (position < 0 || position >= data.size()) {
                        return;
                    }

                    final PartnerPromotionModel.PartnerPromotionBannerModel model = data.get(position);
                    if (model != null && !StringUtils.isEmpty(model.actionUrl)) {
                        UrlOpener.openUrl(getNorviTixSuperActivity(), model.actionUrl);
                    }
                }
            });
            // The offscreen limit equals the banner count, so every banner page stays alive
            // instead of being rebuilt while scrolling.
            bannerPager.setOffscreenPageLimit(data.size());

            // Pages advance every 4000 ms, and scrolling resumes 4000 ms after a touch.
            bannerPager.setInterval(4000);
            bannerPager.setResumeAutoScrollInterval(4000);
            bannerPager.setStopScrollWhenTouch(false);
            bannerPager.setStartAfterTouch(true);

            // The banner adapter is wrapped before it is set, and the indicator is attached only
            // after the pager has its adapter.
            InfinitePagerAdapter bannerAdapter = new InfinitePagerAdapter(adapter);
            bannerPager.setAdapter(bannerAdapter);
            indicator.setViewPager(bannerPager);
            bannerLayout.setVisibility(View.VISIBLE);

            // One banner disables swiping and hides the indicator; two or more start auto-scroll.
            // Size 0 cannot reach this point because of the outer check.
            if (data.size() == 1) {
                bannerPager.setNoScroll(true);
                indicator.setVisibility(View.GONE);
            } else if (data.size() > 1) {
                bannerPager.startAutoScroll();
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(model.terms)) {
            termsView.setVisibility(View.VISIBLE);
            // Terms are rendered as HTML rather than plain text.
            TextViewBindingAdapters.bindHtml(termsView, model.terms);
        } else {
            termsView.setVisibility(View.GONE);
        }
        if (model.action != null) {
            actionButton.setText(model.action.displayText);
            // buttonColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
            // parseColor throws an exception.
            DrawableUtil.tintDrawable(actionButton.getBackground(), Color.parseColor(model.action.buttonColor));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The action opens WebViewActivity with type PWP, while banner taps go through
                    // UrlOpener instead.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("type", WebViewActivity.WebViewType.PWP);
                    intent.putExtra("url", model.action.actionUrl);
                    startActivity(intent);
                }
            });
        }
        if (!StringUtils.isEmpty(model.remark)) {
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(model.remark);
        } else {
            remarkView.setVisibility(View.GONE);
        }
    }

    /**
     * Listener when model is not suitable for product success page
     * Product success page is reserved for template type 1
     * @param listener
     */
    public void setOnOtherTemplateListener(OnOtherTemplateListener listener) {
        this.otherTemplateListener = listener;
    }

    /**
     * Listener when no promotion gets returned or loading fails
     * @param listener
     */
    public void setOnEmptyListener(OnEmptyListener listener) {
        this.emptyListener = listener;
    }

    /**
     * Stores a listener for loaded promotion models
     * @param listener
     */
    public void setOnModelLoadedListener(OnModelLoadedListener listener) {
        this.modelListener = listener;
    }
}
