/*
 * Recycler view item that shows one terms-and-conditions block: a title text line and an HTML body
 * rendered in a WebView. The item holds its title and content and creates a TncViewHolder for the
 * booking_tnc_layout. On each bind it wraps the content in a fixed style sheet and loads it,
 * sending link taps to UrlOpener instead of the web view. setTitle and setContent change what the
 * next bind shows.
 */
package com.norvitix.android.ui.activity.bookingflow;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norvitix.android.R;

import unnamed.StringUtils;
import unnamed.UrlOpener;

public class BookingPoiConditionItem extends NorviTixRecyclerViewItem {
    private Activity activity;
    private String title;
    private String content;
    private int position;
    private boolean enabled;

    @Override
    public void onBindViewHolder(NorviTixRecyclerViewHolder incompatible) {
        // The cast holds because holders come from onCreateViewHolder, which uses newHolder; a
        // subclass overriding newHolder must return a TncViewHolder.
        bindTnc((TncViewHolder) incompatible);
    }

    @Override
    public NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return newHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.booking_tnc_layout;
    }

    public enum BookingTncEnum {
        POI_TNC, DEPOSIT_TNC, OFFER_TNC, MENU_TNC, PRECAUTIONS_TNC
    }

    public BookingPoiConditionItem(Activity activity, String title, String content, int position, boolean enabled) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.position = position;
        this.enabled = enabled;
    }

    protected TncViewHolder newHolder(View view) {
        return new TncViewHolder(view);
    }

    protected void bindTnc(TncViewHolder viewHolder) {
        // The title view is hidden whenever StringUtils.isEmpty reports the title empty, so no blank
        // title line remains.
        if (!StringUtils.isEmpty(title)) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(title);
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }

        // The style sheet sets 16px text, a 1.6em line height and the link color for body, lists,
        // italic and bold text; null content becomes an empty body, and other content is trimmed
        // before insertion.
        String data = "<html><body><style type=\"text/css\"> <!--body {color: #3e3e3e; font-size:16px; " +
                "font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular'; " +
                "word-break:break-word;}ul {padding: 0; margin: 0 0 10px 15px; display: block; list-style-type:disc; " +
                "font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}" +
                "li {font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';}" +
                "a:link {color:#009342;font-size:16px; font-weight:normal; line-height: 1.6em; text-decoration:none;}" +
                "i {font-size:16px; font-weight:normal; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}" +
                "b {font-size:16px; font-weight:bold; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}" +
                "-->" +
                "</style>" +
                (this.content == null ? "" : this.content.trim()) +
                "</body></html>";
        viewHolder.contentView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loaded as text/html in UTF-8 to match the default encoding set just above.
        viewHolder.contentView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        viewHolder.contentView.getSettings().setJavaScriptEnabled(true);
        viewHolder.contentView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // links are opened outside the embedded web view
                UrlOpener.openUrl(BookingPoiConditionItem.this.activity, url);
                // Returning true stops the web view from navigating, so the terms text stays shown
                // while UrlOpener handles the link with the item's activity.
                return true;
            }
        });
    }

    /**
     * An inner class, so each holder keeps a reference to the item that created it.
     */
    public class TncViewHolder extends NorviTixRecyclerViewHolder {
        private final TextView titleView;
        private final WebView contentView;

        public TncViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tnc_title);
            contentView = (WebView) itemView.findViewById(R.id.tnc_content);
        }
    }

    /**
     * The position given at construction; nothing in this class changes it.
     */
    public int getPosition() {
        return position;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
