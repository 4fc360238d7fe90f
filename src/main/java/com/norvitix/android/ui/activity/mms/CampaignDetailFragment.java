/*
 * Shows one campaign fetched by id. loadData reads the campaignModelId argument, and loadCampaign
 * asks MMSManager for the detail while a loading view is shown. The response callback either binds
 * the model or shows a connection error whose retry calls loadData again. bindCampaign fills the
 * cover photo, title, HTML body, period, terms and website row, hiding each part whose source
 * field is empty, then reveals the content container after a short delay. Each callback that
 * touches views first checks isActive() and does nothing once it returns false.
 */
package com.norvitix.android.ui.activity.mms;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.manager.MMSManager;
import com.norvitix.android.network.models.DoorPhoto;
import com.norvitix.android.network.models.PhotoModel;
import com.norvitix.android.network.models.Urls;
import com.norvitix.android.network.models.mms.CampaignModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.sr2.enlarge.ImageScaleActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoadingTimeControllerListener;
import unnamed.DateTextFormatter;
import unnamed.StringUtils;
import unnamed.UiUtil;
import unnamed.CommonUtils;
import unnamed.WebContentUtil;

public class CampaignDetailFragment extends NorviTixSuperFragment {
    /**
     * Passes the given bundle straight through as the arguments; loadData expects an int under
     * campaignModelId in it.
     */
    public static CampaignDetailFragment newInstance(Bundle extra) {
        CampaignDetailFragment fragment = new CampaignDetailFragment();
        fragment.setArguments(extra);
        return fragment;
    }

    private NetworkImageView doorPhoto;
    private TextView titleText;
    private WebView detailWebView;
    private TextView periodText;
    private WebView termsWebView;
    private View layoutDetail;
    private ScrollView scrollView;

    /**
     * Holds the model most recently passed to bindCampaign.
     */
    private CampaignModel campaign;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.fragment_campaign_detail;
    }

    @Override
    public void initView() {
        doorPhoto = rootView.findViewById(R.id.campaign_door_photo);
        titleText = rootView.findViewById(R.id.campaign_title);
        detailWebView = rootView.findViewById(R.id.campaign_detail);
        periodText = rootView.findViewById(R.id.campaign_period);
        termsWebView = rootView.findViewById(R.id.campaign_terms);
        layoutDetail = rootView.findViewById(R.id.view_detail_layout);
        scrollView = rootView.findViewById(R.id.scroll_view);
    }

    @Override
    public void loadData() {
        Bundle extra = getArguments();
        // A missing id yields the default -1, and then no request is made and the loading view is
        // never shown.
        int id = extra.getInt("campaignModelId", -1);
        if (id != -1) {
            loadCampaign(id);
        }
    }

    private void loadCampaign(int id) {
        // Shown before the request; both callbacks below hide it again, the success path only when
        // a non-null model arrives.
        showLoadingView(View.VISIBLE);
        MMSManager.getInstance().getCampaignDetail(mRegionID, id, new IResponseHandler() {
            @Override
            public void onFailure(int statusCode, int callType, Exception e, Object model) {
                handleFailure(statusCode, callType, e, (CampaignModel) model);
            }

            @Override
            public void onSuccess(int statusCode, int rawResponse, byte[] response, Object model) {
                // The untyped model is cast to CampaignModel before handling; a null model passes
                // the cast unchanged.
                handleSuccess(statusCode, rawResponse, response, (CampaignModel) model);
            }

            public void handleSuccess(int statusCode, int rawResponse, byte[] response, CampaignModel model) {
                // Results are ignored unless isActive() is true, so a response arriving after that
                // turns false touches no views.
                if (isActive()) {
                    if (model != null) {
                        showLoadingView(View.GONE);
                        bindCampaign(model);
                    }
                }

            }

            public void handleFailure(int statusCode, int callType, Exception e, CampaignModel model) {
                if (isActive()) {
                    showLoadingView(View.GONE);
                    // The retry listener calls loadData, which re-reads the arguments and starts a
                    // fresh request with the loading view shown again.
                    showConnectionError(statusCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                }
            }
        }, this);
    }

    private void bindCampaign(final CampaignModel campaign) {
        this.campaign = campaign;

        // The image and its enlarge-on-click handler are set up only when both coverPhoto and its
        // urls are present; otherwise the photo view is left untouched.
        if (campaign.coverPhoto != null) {
            final DoorPhoto photo = campaign.coverPhoto;
            if (photo.urls != null) {
                // Loads the full-size URL asynchronously; the callback receives the result as an
                // Object and casts it to Bitmap.
                NetworkImageView.loadBitmap(new NetworkImageView.Builder()
                        .setUrl(photo.urls.getFull())
                        .setCallback(new ImageLoadingTimeControllerListener() {

                            @Override
                            public void onCallback(Object result) {
                                applyBitmap((Bitmap) result);
                            }

                            public void applyBitmap(Bitmap bitmap) {
                                if (bitmap != null) {
                                    if (isActive()) {
                                        // Scale the photo's height to the screen width, keeping its aspect ratio
                                        final float imageHeight = bitmap.getHeight();
                                        final int imageWidth = bitmap.getWidth();
                                        // The cast requires the photo view's parent to be a
                                        // LinearLayout.
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) doorPhoto.getLayoutParams();
                                        // imageHeight is a float so the ratio is not truncated by
                                        // integer division; for a 600-high, 800-wide bitmap on a
                                        // 1080-pixel-wide screen the ratio is 0.75 and the height
                                        // becomes 810.
                                        int newHeight = (int) (imageHeight / imageWidth
                                                * CommonUtils.getScreenWidth(getContext()));
                                        layoutParams.height = newHeight;
                                        // Changing the params in place does not remeasure the view
                                        // by itself, so requestLayout follows.
                                        doorPhoto.requestLayout();
                                        doorPhoto.setImageBitmap(bitmap);
                                    }

                                }
                            }
                        }));

                doorPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The enlarge viewer gets a one-item list copying the cover photo's url
                        // and all five url variants; photo.urls is non-null here because this
                        // listener is only attached inside that check.
                        List<PhotoModel> photos = new ArrayList<>();
                        PhotoModel itemPhoto = new PhotoModel();
                        itemPhoto.setUrl(photo.url);
                        itemPhoto.setUrls(new Urls(
                                photo.urls.getFull(),
                                photo.urls.getStandard(),
                                photo.urls.getThumbnail(),
                                photo.urls.getIcon(),
                                photo.urls.getThumbnailGif()));
                        v.setTag(0);
                        photos.add(itemPhoto);
                        ImageScaleActivity.startFromActivity(CampaignDetailFragment.this.hashCode(),
                                getActivity(), v, photos, true, false,
                                3, false, false, false);
                    }
                });
            }
        }

        // Campaign title
        if (!StringUtils.isEmpty(campaign.title)) {
            // The title also becomes the host activity's title, besides filling the title text
            // view.
            getActivity().setTitle(campaign.title);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(campaign.title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        // Campaign body
        if (!StringUtils.isEmpty(campaign.body)) {
            detailWebView.setVisibility(View.VISIBLE);
            // The body is trimmed of surrounding whitespace before being loaded as HTML into the
            // WebView.
            WebContentUtil.loadHtml(detailWebView, campaign.body.trim(), getActivity());
        } else {
            detailWebView.setVisibility(View.GONE);
        }

        // Campaign period
        if (!StringUtils.isEmpty(campaign.startTime)
                && !StringUtils.isEmpty(campaign.endTime)) {
            // Four cases by which timestamps are present: both gives the period string with start
            // and end, only start gives the start-from string, only end gives the ends-on string,
            // and neither hides the text; each timestamp goes through DateTextFormatter with the
            // same pattern.
            periodText.setText(getContext().getString(R.string.landmark_more_campaign_period,
                    DateTextFormatter.formatDateText(getContext(), campaign.startTime, "yyyy-MM-dd'T'HH:mm:ss"),
                    DateTextFormatter.formatDateText(getContext(), campaign.endTime, "yyyy-MM-dd'T'HH:mm:ss")));
            periodText.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(campaign.startTime)
                && StringUtils.isEmpty(campaign.endTime)) {
            periodText.setText(getContext().getString(R.string.landmark_more_campaign_period_start_from,
                    DateTextFormatter.formatDateText(getContext(), campaign.startTime, "yyyy-MM-dd'T'HH:mm:ss")));
            periodText.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEmpty(campaign.startTime)
                && !StringUtils.isEmpty(campaign.endTime)) {
            periodText.setText(getContext().getString(R.string.landmark_more_campaign_period_ends_on,
                    DateTextFormatter.formatDateText(getContext(), campaign.endTime, "yyyy-MM-dd'T'HH:mm:ss")));
            periodText.setVisibility(View.VISIBLE);
        } else {
            periodText.setVisibility(View.GONE);
        }

        // T&C
        if (!StringUtils.isEmpty(campaign.terms)) {
            rootView.findViewById(R.id.campaign_terms_separate).setVisibility(View.VISIBLE);
            termsWebView.setVisibility(View.VISIBLE);
            // A paragraph holding the localized tandc string is put before the trimmed terms HTML
            // as a heading; the separator view is shown or hidden together with the terms view.
            WebContentUtil.loadHtml(termsWebView,
                    "<p>" + getString(R.string.tandc) + "</p>" + campaign.terms.trim(),
                    getActivity());
        } else {
            rootView.findViewById(R.id.campaign_terms_separate).setVisibility(View.GONE);
            termsWebView.setVisibility(View.GONE);
        }

        // Campaign website
        if (!StringUtils.isEmpty(campaign.website)) {
            layoutDetail.setVisibility(View.VISIBLE);
            // Tapping the website row opens the website of the model captured when binding.
            layoutDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebContentUtil.openWebsite(getActivity(), campaign.website);
                }
            });
        } else {
            // Hiding the website row also sets the scroll view's bottom margin to 0; the cast
            // requires the scroll view's parent to be a RelativeLayout.
            layoutDetail.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) scrollView.getLayoutParams()).bottomMargin = 0;
        }

        // Show the content after a short delay
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The content container is made visible 100 ms after binding, and only if the
                // fragment is still active by then; bindCampaign does nothing else to that view.
                if (isActive()) {
                    rootView.findViewById(R.id.content).setVisibility(View.VISIBLE);
                }

            }
        }, 100);
    }
}
