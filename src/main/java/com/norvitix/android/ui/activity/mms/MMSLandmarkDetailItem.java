/*
 * Recycler item that renders a landmark's detail section: title, an HTML body in a WebView,
 * location and address rows, parking information, website and contact rows, and a promotions
 * heading. Binding runs three steps in order: the detail, the links, then the promotions title.
 * Most rows are hidden when their data is empty. Clickable rows get the landmark model as their
 * tag plus the one shared click listener, which tells rows apart by view. Links inside the HTML
 * body open through an ACTION_VIEW intent started from the activity.
 */
package com.norvitix.android.ui.activity.mms;

import android.net.Uri;
import android.content.Intent;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.mms.MMSLandmarkModel;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;
import com.norvitix.android.ui.activity.widget.ReadMoreTextView;

import unnamed.CommonUtils;
import unnamed.StringUtils;

public class MMSLandmarkDetailItem extends NorviTixRecyclerViewItem<MMSLandmarkDetailItem.LandmarkDetailViewHolder> {
    private MMSLandmarkModel mLandmarkModel;
    private View.OnClickListener mClickListener;
    /**
     * Used to start activities for body links and to convert sp and dp sizes when measuring
     * parking text.
     */
    private NorviTixSuperActivity mActivity;

    public MMSLandmarkDetailItem(NorviTixSuperActivity activity, MMSLandmarkModel landmarkModel, View.OnClickListener clickListener) {
        mLandmarkModel = landmarkModel;
        mClickListener = clickListener;
        mActivity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mms_landmark_detail_layout;
    }

    @Override
    protected LandmarkDetailViewHolder onCreateViewHolder(View rootView) {
        return new LandmarkDetailViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(LandmarkDetailViewHolder viewHolder) {

        setupMMSDetail();

        setupMMSLink();

        setupPromotionsTitle();
    }

    private void setupMMSDetail() {
        if (!StringUtils.isEmpty(mLandmarkModel.title)) {
            viewHolder.campaignTitle.setVisibility(View.VISIBLE);
            viewHolder.campaignTitle.setText(mLandmarkModel.title);
        } else {
            viewHolder.campaignTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mLandmarkModel.body)) {
            viewHolder.campaignDetail.setVisibility(View.VISIBLE);
            // The body is wrapped in a fixed HTML page with inline CSS for font, colour, list and
            // link styles; the body text is trimmed before insertion.
            String headString = "<html><body><style type=\"text/css\"> <!--body {color: #3e3e3e; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC; word-break:break-word;}ul {padding: 0; margin: 0 0 16px 15px; display: block; list-style-type:disc; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;}li {font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;}a:link {color:#e54e26;font-size:16px; font-weight:normal; line-height: 1.6em; text-decoration:none;}--></style>";
            String html = headString + mLandmarkModel.body.trim() + "</body></html>";
            viewHolder.campaignDetail.getSettings().setDefaultTextEncodingName("UTF-8");
            // The composed page is loaded as data with a null base URL and UTF-8 encoding.
            viewHolder.campaignDetail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            viewHolder.campaignDetail.getSettings().setJavaScriptEnabled(true);
            // Returning true after starting the ACTION_VIEW intent stops the WebView from
            // navigating itself, so a tapped link opens in whatever app the system picks for it.
            viewHolder.campaignDetail.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            });
        } else {
            viewHolder.campaignDetail.setVisibility(View.GONE);
        }
    }

    private void setupMMSLink() {

        // The location block is hidden only when both the location text and the mall location url
        // are empty. If either is present, all three views are shown and then adjusted below.
        if (StringUtils.isEmpty(mLandmarkModel.location) && StringUtils.isEmpty(mLandmarkModel.mallLocationUrl)) {
            viewHolder.locationSeparate.setVisibility(View.GONE);
            viewHolder.locationLayout.setVisibility(View.GONE);
            viewHolder.addressLayout.setVisibility(View.GONE);
        } else {
            viewHolder.locationSeparate.setVisibility(View.VISIBLE);
            viewHolder.locationLayout.setVisibility(View.VISIBLE);
            viewHolder.addressLayout.setVisibility(View.VISIBLE);

            // The location title is clickable, with an arrow drawable on its right, only when a
            // mall location url exists. Otherwise its listener and drawable are removed, so a
            // reused view keeps no earlier state.
            if (!StringUtils.isEmpty(mLandmarkModel.mallLocationUrl)) {
                viewHolder.locationTitle.setOnClickListener(mClickListener);
                viewHolder.locationTitle.setTag(mLandmarkModel);
                viewHolder.locationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.card_arrow, 0);
            } else {
                viewHolder.locationTitle.setOnClickListener(null);
                viewHolder.locationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if (!StringUtils.isEmpty(mLandmarkModel.location)) {
                viewHolder.address.setText(mLandmarkModel.location);
                // The address row is clickable only when both coordinates are non-zero; exactly 0
                // on either axis counts as no coordinate. If not, no listener is set here, and any
                // earlier one was removed in onViewRecycled.
                if (mLandmarkModel.mapLatitue != 0d && mLandmarkModel.mapLongtitue != 0d) {
                    viewHolder.addressLayout.setTag(mLandmarkModel);
                    viewHolder.addressLayout.setOnClickListener(mClickListener);
                }
            } else {
                viewHolder.addressLayout.setVisibility(View.GONE);
            }
        }

        if (StringUtils.isEmpty(mLandmarkModel.parkInfo) && StringUtils.isEmpty(mLandmarkModel.parkInfoUrl)) {
            viewHolder.parkingInformationSeparate.setVisibility(View.GONE);
            viewHolder.parkingInformationLayout.setVisibility(View.GONE);
            viewHolder.parkingInformation.setVisibility(View.GONE);
        } else {
            viewHolder.parkingInformationSeparate.setVisibility(View.VISIBLE);
            viewHolder.parkingInformationLayout.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(mLandmarkModel.parkInfo)) {
                viewHolder.parkingInformation.setVisibility(View.VISIBLE);
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(CommonUtils.spToPx(mActivity, 16f));
                // These replacements overwrite the model's parkInfo. They strip literal
                // backslash-n text, real newlines and the [b], [u] and [i] tags, e.g. "Level
                // 2[b]Free[/b]" followed by a newline becomes "Level 2Free". Because the model
                // itself changes, a later bind starts from the cleaned text.
                mLandmarkModel.parkInfo = mLandmarkModel.parkInfo.replace("\\r\\n", "").replace("\\n", "");
                mLandmarkModel.parkInfo = mLandmarkModel.parkInfo.replace("\n", "").replace("\\n", "");
                mLandmarkModel.parkInfo = mLandmarkModel.parkInfo.replace("[b]", "").replace("[/b]", "");
                mLandmarkModel.parkInfo = mLandmarkModel.parkInfo.replace("[u]", "").replace("[/u]", "");
                mLandmarkModel.parkInfo = mLandmarkModel.parkInfo.replace("[i]", "").replace("[/i]", "");
                // The text is laid out at 16sp across the screen width minus 74dp to count its
                // lines before display; e.g. a 1080 px screen at 3x density gives 1080 - 222 = 858
                // px. The line count and layout go to the ReadMoreTextView.
                StaticLayout layout = new StaticLayout(mLandmarkModel.parkInfo, textPaint, CommonUtils.getScreenWidth(mActivity) - CommonUtils.dpToPx(mActivity, 74), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                viewHolder.parkingInformation.setContentLines(layout.getLineCount());
                viewHolder.parkingInformation.setLayout(layout);
                viewHolder.parkingInformation.setText(mLandmarkModel.parkInfo);
            } else {
                viewHolder.parkingInformation.setVisibility(View.GONE);
            }
            // The parking row is clickable, with an arrow on its title, only when a parking url
            // exists.
            if (!StringUtils.isEmpty(mLandmarkModel.parkInfoUrl)) {
                viewHolder.parkingInformationLayout.setTag(mLandmarkModel);
                viewHolder.parkingInformationLayout.setOnClickListener(mClickListener);
                viewHolder.parkingInformationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.card_arrow, 0);
                // With a parking url but no parking text, the title and icon are centred
                // vertically inside their RelativeLayout.
                if (StringUtils.isEmpty(mLandmarkModel.parkInfo)) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.parkingInformationTitle.getLayoutParams();
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.parkingInformationTitle.requestLayout();
                    lp = (RelativeLayout.LayoutParams) viewHolder.parkingInformationIcon.getLayoutParams();
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    viewHolder.parkingInformationIcon.requestLayout();
                }
            } else {
                viewHolder.parkingInformationTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // The website row is shown and clickable only when a website is present; it has no
        // separator of its own.
        if (!StringUtils.isEmpty(mLandmarkModel.website)) {
            viewHolder.websiteLayout.setVisibility(View.VISIBLE);
            viewHolder.websiteLayout.setTag(mLandmarkModel);
            viewHolder.websiteLayout.setOnClickListener(mClickListener);
        } else {
            viewHolder.websiteLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(mLandmarkModel.contactUrl)) {
            viewHolder.contactInfoSeparate.setVisibility(View.VISIBLE);
            viewHolder.contactInfoLayout.setVisibility(View.VISIBLE);
            viewHolder.contactInfoLayout.setTag(mLandmarkModel);
            viewHolder.contactInfoLayout.setOnClickListener(mClickListener);
        } else {
            viewHolder.contactInfoSeparate.setVisibility(View.GONE);
            viewHolder.contactInfoLayout.setVisibility(View.GONE);
        }

        // The separator before the other links reads the visibilities set by the website and
        // contact blocks above, so those blocks must run first.
        if (viewHolder.websiteLayout.getVisibility() == View.VISIBLE || viewHolder.contactInfoLayout.getVisibility() == View.VISIBLE) {
            viewHolder.ortherLinkSeparate.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ortherLinkSeparate.setVisibility(View.GONE);
        }
    }

    private void setupPromotionsTitle() {
        // The promotions heading and its separator appear only when the landmark has at least one
        // corp account campaign; a null list or an empty one hides both.
        if (mLandmarkModel.corpAccountCampaigns != null && mLandmarkModel.corpAccountCampaigns.size() > 0) {
            viewHolder.promotionsSeparate.setVisibility(View.VISIBLE);
            viewHolder.promotionsTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.promotionsSeparate.setVisibility(View.GONE);
            viewHolder.promotionsTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each detail view once by id when the holder is created.
     */
    public static class LandmarkDetailViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView campaignTitle;
        private final WebView campaignDetail;
        private final View locationSeparate;
        private final View locationLayout;
        private final TextView address;
        private final View parkingInformationSeparate;
        private final View parkingInformationLayout;
        private final ReadMoreTextView parkingInformation;
        private final View ortherLinkSeparate;
        private final View websiteLayout;
        private final View contactInfoLayout;
        private final View promotionsSeparate;
        private final View promotionsTitle;

        private final ImageView mapIcon;
        private final TextView locationTitle;
        private final TextView parkingInformationTitle;
        private final View addressLayout;
        private final View contactInfoSeparate;

        private ImageView parkingInformationIcon;

        public LandmarkDetailViewHolder(View containerView) {
            super(containerView);
            campaignTitle = (TextView) containerView.findViewById(R.id.campaign_title);
            campaignDetail = (WebView) containerView.findViewById(R.id.campaign_detail);
            locationSeparate = containerView.findViewById(R.id.location_separate);
            locationLayout = containerView.findViewById(R.id.location_layout);
            address = (TextView) containerView.findViewById(R.id.address);
            parkingInformationSeparate = containerView.findViewById(R.id.parking_information_separate);
            parkingInformationLayout = containerView.findViewById(R.id.parking_information_layout);
            parkingInformation = (ReadMoreTextView) containerView.findViewById(R.id.parking_information);
            ortherLinkSeparate = containerView.findViewById(R.id.orther_link_separate);
            websiteLayout = containerView.findViewById(R.id.website_layout);
            contactInfoLayout = containerView.findViewById(R.id.contact_info_layout);
            promotionsSeparate = containerView.findViewById(R.id.promotions_separate);
            promotionsTitle = containerView.findViewById(R.id.promotions_title);

            mapIcon = (ImageView) containerView.findViewById(R.id.map_icon);
            locationTitle = (TextView) containerView.findViewById(R.id.location_title);
            parkingInformationTitle = (TextView) containerView.findViewById(R.id.parking_information_title);
            addressLayout = containerView.findViewById(R.id.fragment_address);
            contactInfoSeparate = containerView.findViewById(R.id.contact_info_separate);
            parkingInformationIcon = (ImageView) containerView.findViewById(R.id.parking_information_icon);
        }

        @Override
        public void onViewRecycled() {
            super.onViewRecycled();
            // Removes every listener the item may have set, so a reused holder responds only to
            // the clicks the next bind sets up; tags are left in place.
            locationTitle.setOnClickListener(null);
            addressLayout.setOnClickListener(null);
            parkingInformationLayout.setOnClickListener(null);
            websiteLayout.setOnClickListener(null);
            contactInfoLayout.setOnClickListener(null);
        }
    }
}
