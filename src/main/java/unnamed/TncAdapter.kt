/*
 * Shows one terms-and-conditions section as a recycler item, with a title, an optional subtitle,
 * an optional separator line, and a WebView showing the section's HTML. The holder looks up its
 * views once and sets up the WebView so that tapped links go to UrlOpener instead of loading
 * inside the view. When an item is bound, it first hides the subtitle and separator and then shows
 * them again only for particular titles. It then wraps the trimmed content in a small HTML page
 * with inline CSS and loads that page.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.norvitix.android.R

class TncAdapter(private val tncTitle: String, private val tncContent: String, private val activity: Activity) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {
  override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
    bind(holder as TncViewHolder)
  }

  override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder {
    return createTncViewHolder(view)
  }

  protected fun createTncViewHolder(view: View): TncViewHolder {
    return TncViewHolder(view)
  }

  protected fun bind(holder: TncViewHolder) {
    val context: Context = holder.itemView.context
    // Both views are hidden first because holders are reused, so a view shown for an earlier item
    // must not carry over.
    holder.subtitleView.setVisibility(View.GONE)
    holder.separatorLine.setVisibility(View.GONE)

    holder.titleView.setText(tncTitle)

    // The subtitle appears only when the title equals this string resource exactly.
    if (tncTitle == context.getString(com.daltelor.R.string.booking_policy_poi_tnc_title)) {
      holder.subtitleView.setVisibility(View.VISIBLE)
    }

    if (tncTitle == context.getString(com.daltelor.R.string.booking_policy_or_tnc_title)) {
      // For this title, the separator stays hidden when the item is at adapter position 1 and is
      // shown at any other position.
      if (getAdapterPosition() != 1) {
        holder.separatorLine.visibility = View.VISIBLE
      }
    }

    // The page opens html and body, then adds a style block with the text, list and link styles.
    // The content is appended after it.
    val stringBuilder = StringBuilder()
    //css code here
    stringBuilder.append("<html>")
        .append("<body>")
        .append("<style type=\"text/css\"> ")
        .append("<!--" + "body {" +
            "color: #3e3e3e;" +
            " font-size:16px;" +
            " font-weight:normal;" +
            " line-height: 1.6em;" +
            " font-family:'Helvetica Neue', STHeitiTC;" +
            " word-break:break-word;" +
            "}" +
            "ul {padding: 0; margin: 0 0 10px 15px; display: block; list-style-type:disc; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;}" +
            "li {font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;}" +
            "a:link {color:#e54e26;font-size:16px; font-weight:normal; line-height: 1.6em; text-decoration:none;}" +
            "--></style>")
    //format data here
    stringBuilder.append(tncContent.trim { it <= ' ' } + "</body></html>")
    // The trim removes leading and trailing characters up to and including the space character,
    // such as newlines and tabs. The page is loaded with a null base URL and as UTF-8 text/html.
    holder.contentView.loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "utf-8", null)
  }

  override fun getLayoutId(): Int {
    // This layout must contain the four view ids that TncViewHolder looks up.
    return R.layout.tabe_tnc_item
  }

  inner class TncViewHolder(view: View) : NorviTixRecyclerViewHolder(view) {
    var titleView: TextView = view.findViewById(R.id.tnc_title)
    var subtitleView: TextView = view.findViewById(R.id.sub_title)
    var separatorLine: View = view.findViewById(R.id.separate_line)
    var contentView: WebView = view.findViewById(R.id.tnc_content)

    init {
      contentView.settings.defaultTextEncodingName = "UTF-8"
      // JavaScript is enabled for the loaded content. The WebViewClient below handles link taps.
      contentView.settings.javaScriptEnabled = true
      contentView.webViewClient = object : WebViewClient() {
        // Every link is handed to UrlOpener. Returning true stops the WebView from loading the
        // link itself.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
          UrlOpener.openUrl(activity, url)
          return true
        }
      }
    }
  }
}
