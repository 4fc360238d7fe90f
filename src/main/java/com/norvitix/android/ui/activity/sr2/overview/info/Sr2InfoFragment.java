/*
 * Builds the POI info screen from the host activity's PoiModel, using no data of its own. initView
 * does all the work. It records an analytics screen view, then fills up to two partner media
 * thumbnails and two title/body pairs from the corporate account's template data, hiding every
 * element that has no data. It also sets up the website, page and app link rows. Those rows, the
 * video thumbnails and onClick all open a URL in WebViewActivity. onClick reads the same poiModel
 * field that initView stored, and its listeners are attached only inside initView.
 */
package com.norvitix.android.ui.activity.sr2.overview.info;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvitix.android.R;
import com.norvitix.android.network.models.PoiModel;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;
import com.norvitix.android.ui.activity.webview.WebViewActivity;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.enums.GAScreenNameEnum;

import java.io.Serializable;

import unnamed.AnalyticsTracker;
import unnamed.CommonUtils;
import unnamed.StringUtils;

public class Sr2InfoFragment extends NorviTixSuperFragment implements View.OnClickListener {

    /**
     * POI Model
     */
    private PoiModel poiModel;

    /**
     * Taken from the "gaTagScreenName" argument, or GAScreenNameEnum.Default when that argument is
     * absent; its tag name is joined with the POI id to form the tracked screen name.
     */
    private GAScreenNameEnum gaScreenName;

    @Override
    public int getRootViewLayoutId() {
        return R.layout.sr2_info_fragment;
    }

    /**
     * Does nothing, because all content comes from the activity's PoiModel inside initView.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // When the fragment has no arguments, nothing below runs: no placeholders, no tracking, no
        // listeners, and the layout stays exactly as inflated.
        if (getArguments() != null) {
            final NetworkImageView imgView1 = rootView.findViewById(R.id.thumbnail1);
            final NetworkImageView imgView2 = rootView.findViewById(R.id.thumbnail2);
            // One drawable instance serves as both placeholder and error image for both
            // thumbnails.
            final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable
                    .button_gy_radius_8);
            imgView1.setPlaceholderDrawable(drawable);
            imgView1.setErrorDrawable(drawable);
            imgView2.setPlaceholderDrawable(drawable);
            imgView2.setErrorDrawable(drawable);

            // Any non-null value must be a GAScreenNameEnum, or the cast below throws
            // ClassCastException.
            final Serializable serializable = getArguments().getSerializable("gaTagScreenName");
            if (serializable != null) {
                gaScreenName = (GAScreenNameEnum) serializable;
            } else {
                gaScreenName = GAScreenNameEnum.Default;
            }

            // The model comes from the host activity, not from the arguments; when it is null the
            // whole screen stays as inflated and no click listener is set.
            poiModel = getNorviTixSuperActivity().getPoiModel();
            if (poiModel != null) {
                if (gaScreenName != null) {
                    // GA
                    AnalyticsTracker.getInstance().trackScreen(getActivity(), gaScreenName.getGaTagName() + poiModel.poiId);
                }

                // Set whenever any partner thumbnail or text is filled in; it decides
                // content_layout's visibility further down.
                boolean needShowPartner = false;
                if (poiModel.corpAccount != null && poiModel.corpAccount.corpAccountConfig != null) {
                    if (poiModel.corpAccount.corpAccountConfig.templateDataObj != null) {
                        if (poiModel.corpAccount.corpAccountConfig.templateDataObj.medias != null) {
                            int size = poiModel.corpAccount.corpAccountConfig.templateDataObj.medias.size();
                            // Only the first two entries are ever read, and further entries are
                            // ignored; a list of size 0 takes the last branch and hides both
                            // thumbnails.
                            if (size > 1) {
                                final PoiModel.MediaModel media1 = poiModel.corpAccount.corpAccountConfig.templateDataObj.medias
                                        .get(0);
                                // An entry with a null or empty url leaves its thumbnail showing
                                // the placeholder and adds no click listener.
                                if (media1 != null && media1.url != null && media1.url.length() > 0) {
                                    needShowPartner = true;
                                    String videoUrl = media1.url;
                                    // The match is exact and case-sensitive, so any other
                                    // itemType, or null, is treated as an image and its url is
                                    // loaded directly.
                                    if (media1.itemType != null && media1.itemType.equals("video")) {
                                        // For video items, the thumbnail is loaded from the
                                        // CommonUtils.dispatch result, while the click handler below
                                        // still opens the raw media url.
                                        videoUrl = (String) CommonUtils.dispatch(new Object[]{media1.url},
                                                -1819252624, 1819252637, (int) System.currentTimeMillis());
                                        rootView.findViewById(R.id.video_btn1).setVisibility(View.VISIBLE);

                                        // Copied into a final local so the anonymous listener can
                                        // capture the raw media url. Non-video items get no click
                                        // listener at all.
                                        final String previewUrl = media1.url;
                                        imgView1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Open WebView for viewing the video url
                                                final Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                                intent.putExtra("url", previewUrl);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        rootView.findViewById(R.id.video_btn1).setVisibility(View.GONE);
                                    }
                                    // If the derived thumbnail url is null or empty, nothing is
                                    // loaded and the placeholder stays.
                                    if (!StringUtils.isEmpty(videoUrl)) {
                                        // fit() is applied in the two-item case; the single-item
                                        // branch below loads without it.
                                        imgView1.fit().loadImageUrl(videoUrl);
                                    }
                                }

                                // The second entry is handled independently of the first, so it
                                // can still show when the first entry has no url.
                                final PoiModel.MediaModel media2 = poiModel.corpAccount.corpAccountConfig.templateDataObj.medias
                                        .get(1);
                                if (media2 != null && media2.url != null && media2.url.length() > 0) {
                                    needShowPartner = true;
                                    String videoUrl = media2.url;
                                    if (media2.itemType != null && media2.itemType.equals("video")) {
                                        videoUrl = (String) CommonUtils.dispatch(new Object[]{media2.url},
                                                -1819252624, 1819252637, (int) System.currentTimeMillis());
                                        rootView.findViewById(R.id.video_btn2).setVisibility(View.VISIBLE);
                                        final String previewUrl = media2.url;
                                        imgView2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Open WebView for viewing the video url
                                                final Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                                intent.putExtra("url", previewUrl);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        rootView.findViewById(R.id.video_btn2).setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(videoUrl)) {
                                        imgView2.fit().loadImageUrl(videoUrl);
                                    }
                                }
                            } else if (size == 1) {
                                final PoiModel.MediaModel media = poiModel.corpAccount.corpAccountConfig.templateDataObj.medias
                                    .get(0);
                                if (media != null && media.url != null && media.url.length() > 0) {
                                    String videoUrl = media.url;
                                    if (media.itemType != null && media.itemType.equals("video")) {
                                        videoUrl = (String) CommonUtils.dispatch(new Object[]{media.url},
                                                -1819252624, 1819252637, (int) System.currentTimeMillis());
                                        rootView.findViewById(R.id.video_btn1).setVisibility(View.VISIBLE);

                                        final String previewUrl = media.url;
                                        imgView1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Open WebView for viewing the video url
                                                final Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
                                                intent.putExtra("url", previewUrl);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        rootView.findViewById(R.id.video_btn1).setVisibility(View.GONE);
                                    }
                                    if (!StringUtils.isEmpty(videoUrl)) {
                                        imgView1.loadImageUrl(videoUrl);
                                    }
                                }
                                imgView2.setVisibility(View.GONE);
                                // In this branch the flag is set even when the single entry had no
                                // usable url, so content_layout stays visible.
                                needShowPartner = true;
                            } else {
                                // A media list of size 0 hides both thumbnails.
                                imgView1.setVisibility(View.GONE);
                                imgView2.setVisibility(View.GONE);
                            }
                        } else {
                            // A null media list hides both thumbnails, but the text fields below
                            // are still checked.
                            imgView1.setVisibility(View.GONE);
                            imgView2.setVisibility(View.GONE);
                        }

                        // Each of the four text fields follows the same rule: non-empty text is
                        // set and marks partner content, otherwise its view is hidden.
                        if (poiModel.corpAccount.corpAccountConfig.templateDataObj.title != null
                                && !StringUtils.isEmpty(poiModel.corpAccount.corpAccountConfig.templateDataObj.title)) {
                            ((TextView) rootView.findViewById(R.id.topic1)).setText(poiModel.corpAccount.corpAccountConfig
                                    .templateDataObj.title);
                            needShowPartner = true;
                        } else {
                            rootView.findViewById(R.id.topic1).setVisibility(View.GONE);
                        }
                        if (poiModel.corpAccount.corpAccountConfig.templateDataObj.body != null
                                && !StringUtils.isEmpty(poiModel.corpAccount.corpAccountConfig.templateDataObj.body)) {
                            ((TextView) rootView.findViewById(R.id.content1)).setText(poiModel.corpAccount.corpAccountConfig
                                    .templateDataObj.body);
                            needShowPartner = true;
                        } else {
                            rootView.findViewById(R.id.content1).setVisibility(View.GONE);
                        }
                        if (poiModel.corpAccount.corpAccountConfig.templateDataObj.title2 != null
                                && !StringUtils.isEmpty(poiModel.corpAccount.corpAccountConfig.templateDataObj.title2)) {
                            ((TextView) rootView.findViewById(R.id.topic2)).setText(poiModel.corpAccount.corpAccountConfig
                                    .templateDataObj.title2);
                            needShowPartner = true;
                        } else {
                            rootView.findViewById(R.id.topic2).setVisibility(View.GONE);
                        }
                        if (poiModel.corpAccount.corpAccountConfig.templateDataObj.body2 != null
                                && !StringUtils.isEmpty(poiModel.corpAccount.corpAccountConfig.templateDataObj.body2)) {
                            ((TextView) rootView.findViewById(R.id.content2)).setText(poiModel.corpAccount.corpAccountConfig
                                    .templateDataObj.body2);
                            needShowPartner = true;
                        } else {
                            rootView.findViewById(R.id.content2).setVisibility(View.GONE);
                        }
                    } else {
                        // Without template data, only the thumbnails are hidden; the text views
                        // keep their layout-defined visibility, and the flag stays false, so
                        // content_layout is hidden.
                        imgView1.setVisibility(View.GONE);
                        imgView2.setVisibility(View.GONE);
                    }
                    if (needShowPartner) {
                        rootView.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.content_layout).setVisibility(View.GONE);
                    }

                    // Reached only when corpAccount and its config are non-null; otherwise the
                    // page and app rows keep whatever visibility the layout gives them.
                    if (poiModel.corpAccount.corpAccountConfig.fbPageUrl != null
                            && poiModel.corpAccount.corpAccountConfig.fbPageUrl.length() > 0) {
                        rootView.findViewById(R.id.fb_page_layout).setOnClickListener(this);
                    } else {
                        rootView.findViewById(R.id.fb_page_layout).setVisibility(View.GONE);
                    }
                    if (poiModel.corpAccount.corpAccountConfig.androidAppUrl != null
                            && poiModel.corpAccount.corpAccountConfig.androidAppUrl.length() > 0) {
                        rootView.findViewById(R.id.dl_app_layout).setOnClickListener(this);
                    } else {
                        rootView.findViewById(R.id.dl_app_layout).setVisibility(View.GONE);
                    }
                }

                // The row shows a fixed localized label, not the website address itself; the
                // address is read again in onClick.
                if (poiModel.website != null && poiModel.website.length() > 0) {
                    ((TextView) rootView.findViewById(R.id.url_txt)).setText(getString(R.string.rms_restaurantwebsite));
                    rootView.findViewById(R.id.url_layout).setOnClickListener(this);
                } else {
                    rootView.findViewById(R.id.url_layout).setVisibility(View.GONE);
                }

                // Runs after all three link rows have been shown or hidden, and hides the
                // surrounding section when none of them is visible.
                if (rootView.findViewById(R.id.url_layout).getVisibility() != View.VISIBLE
                        && rootView.findViewById(R.id.dl_app_layout).getVisibility() != View.VISIBLE
                        && rootView.findViewById(R.id.fb_page_layout).getVisibility() != View.VISIBLE) {
                    rootView.findViewById(R.id.more_layout).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        String url = "";
        // Each id here is wired to this listener in initView only after its url was checked to be
        // non-empty; any other id leaves the initial value.
        switch (view.getId()) {
            case R.id.url_layout: url = poiModel.website; break;
            case R.id.fb_page_layout: url = poiModel.corpAccount.corpAccountConfig.fbPageUrl; break;
            case R.id.dl_app_layout: url = poiModel.corpAccount.corpAccountConfig.androidAppUrl; break;
        }

        // Open WebView for viewing the url
        final Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
