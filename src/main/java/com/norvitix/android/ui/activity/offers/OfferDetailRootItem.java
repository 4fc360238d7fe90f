/*
 * Shows a coupon's terms and conditions, given as an HTML fragment, in a WebView row of the offer
 * detail list. On each bind the string held from construction is wrapped into a full page with
 * inline CSS and loaded into the WebView that OfferRootViewHolder finds.
 */
package com.norvitix.android.ui.activity.offers;

import android.view.View;
import android.webkit.WebView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;

public class OfferDetailRootItem extends NorviTixRecyclerViewItem<OfferDetailRootItem.OfferRootViewHolder> {
    private String couponTc;

    public OfferDetailRootItem(String couponTc) {
        this.couponTc = couponTc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.listcell_offer_detail_root_view;
    }

    @Override
    protected OfferRootViewHolder onCreateViewHolder(View itemView) {
        return new OfferRootViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(OfferRootViewHolder holder) {
        // With a null string nothing is loaded, so the WebView keeps whatever it showed before.
        if (couponTc != null) {
            // The trimmed fragment goes after the style block inside body, so its lists, list
            // items and links take these font, colour and spacing rules.
            String htmlTxt = "<html><body><style type=\"text/css\"> " +
                    "body {color: #3e3e3e; font-size:14px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;word-break:break-word;} " +
                    "ul {padding: 0; margin: 0 0 10px 15px; display: block; list-style-type:disc; font-size:14px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;} " +
                    "li {font-size:14px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;} " +
                    "a:link {color:#e54e26;font-size:14px; font-weight:normal; line-height: 1.6em; text-decoration:none;} </style>"
                    + couponTc.trim() + "</body></html>";
            holder.couponCondition.getSettings().setDefaultTextEncodingName("UTF-8");
            // A null base URL makes the page load as about:blank, and the UTF-8 arguments make the
            // string be read as UTF-8 text.
            holder.couponCondition.loadDataWithBaseURL(null, htmlTxt, "text/html", "UTF-8", null);
        }
    }

    public class OfferRootViewHolder extends NorviTixRecyclerViewHolder {

        private WebView couponCondition;

        public OfferRootViewHolder(View itemView) {
            super(itemView);
            couponCondition = (WebView) itemView.findViewById(R.id.offer_rule_webview);
            // Clears the WebView cache, including files on disk, once when the holder is created
            // rather than on each bind.
            couponCondition.clearCache(true);

        }

    }

}
