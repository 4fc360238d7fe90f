/*
 * Recycler item that shows terms text as HTML in a WebView wrapped with a fixed inline stylesheet,
 * toggles an age warning, and can restyle the title. The recycler base creates the holder through
 * onCreateViewHolder, which calls createHolder. It binds through onBindViewHolder, which casts to
 * TncViewHolder and calls bind, and subclasses can replace either step.
 */
package unnamed;

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder;
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.norvitix.android.R;

public class TncItem extends NorviTixRecyclerViewItem {

    private String text;
    private int index;
    private boolean titleVisible;
    private boolean ageWarningVisible;
    /**
     * -1 means no title style override; only the five-argument constructor sets another value.
     */
    private int textAppearance = -1;

    @Override
    protected void onBindViewHolder(NorviTixRecyclerViewHolder holder) {
        // The cast holds because createHolder's return type is TncViewHolder.
        bind((TncViewHolder) holder);
    }

    @Override
    protected NorviTixRecyclerViewHolder onCreateViewHolder(View view) {
        return createHolder(view);
    }

    public TncItem(String text, int index, boolean titleVisible, boolean ageWarningVisible) {
        this.text = text;
        this.index = index;
        this.titleVisible = titleVisible;
        this.ageWarningVisible = ageWarningVisible;
    }

    public TncItem(String text, int index, boolean titleVisible, boolean ageWarningVisible, int textAppearance) {
        this.text = text;
        this.index = index;
        this.titleVisible = titleVisible;
        this.ageWarningVisible = ageWarningVisible;
        this.textAppearance = textAppearance;
    }

    protected TncViewHolder createHolder(View view) {
        return new TncViewHolder(view);
    }

    protected void bind(TncViewHolder holder) {

        // Both branches set visibility because a recycled holder may still show the previous
        // item's state.
        if (ageWarningVisible) {
            holder.ageWarning.setVisibility(View.VISIBLE);
        } else {
            holder.ageWarning.setVisibility(View.GONE);
        }

        // With -1 the title view is left as it is.
        if (textAppearance != -1) {
            TextViewCompat.setTextAppearance(holder.titleView, textAppearance);
        }

        // Empty text hides the whole terms layout and skips loading the WebView.
        if (!StringUtils.isEmpty(text)) {
            holder.tncLayout.setVisibility(View.VISIBLE);
            holder.webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // The stylesheet is placed inside the body ahead of the text, with its rules wrapped
            // in an HTML comment.
            String css = "<style type=\"text/css\"> <!--" +
                    "body {" +
                    "color: #3e3e3e;" +
                    " font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular'; word-break:break-word;" +
                    "}" +
                    "ul {" +
                    "padding: 0; margin: 0 0 10px 15px; " +
                    "display: block; list-style-type:disc;" +
                    " font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';" +
                    "}" +
                    "li {" +
                    "font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Lato-Regular', 'PingFangTC-Regular';" +
                    "}" +
                    "a:link {" +
                    "color:#009342;" +
                    "font-size:16px; font-weight:normal; line-height: 1.6em; " +
                    "text-decoration:none;" +
                    "}" +
                    "i {" +
                    "font-size:16px; font-weight:normal; line-height: 1.6em;" +
                    "font-family:'Lato-Regular', 'PingFangTC-Regular';" +
                    "}" +
                    "b {" +
                    "font-size:16px; font-weight:bold; line-height: 1.6em;" +
                    "font-family:'Lato-Regular', 'PingFangTC-Regular';" +
                    "}" +
                    "-->" +
                    "</style>";

            // The text is inserted as raw HTML after trimming. String.format reads only its
            // pattern, so a percent sign in the text is copied unchanged.
            String myHtmlString = String.format("<html><body>%s%s</body></html>", css, text.trim());
            // A null base URL makes the page load as about:blank, so relative links in the text
            // have no site to resolve against.
            holder.webView.loadDataWithBaseURL(null, myHtmlString, "text/html; charset=UTF-8", "UTF-8", null);
        } else {
            holder.tncLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.voucher_tnc_item;
    }

    public class TncViewHolder extends NorviTixRecyclerViewHolder {
        private WebView webView;
        private View bottomSpace;
        private View tncLayout;
        private TextView titleView;
        private View ageWarning;

        public TncViewHolder(View view) {
            super(view);

            // The cache is cleared once per created holder, not on every bind.
            webView = view.findViewById(R.id.coupon_condition);
            webView.clearCache(true);

            bottomSpace = view.findViewById(R.id.bottom_space);
            tncLayout = view.findViewById(R.id.tnc_layout);
            ageWarning = view.findViewById(R.id.age_warning);
            // The title id comes from a different R class than the other ids, so the layout must
            // contain a view with that id for the title to be styled.
            titleView = view.findViewById(com.lihang.R.id.title);
        }
    }

}
