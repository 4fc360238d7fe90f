/*
 * Recycler row that shows a title above a WebView holding an HTML description. The view holder
 * finds both views once and hides the layout's subtitle and separator. It also sets UTF-8 as the
 * default encoding. Each bind sets the title, installs the client when one is given and reloads
 * the HTML.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem

/**
 * A titled HTML description row (BookingMenuDishDetailFragment's menu details): the title over a
 * WebView that shows the description, with the caller's WebViewClient handling its links.
 * Same row layout as TncAdapter.
 */
class WebDescriptionItem(private val description: String?, private val title: String?, private val webViewClient: WebViewClient?) :
    NorviTixRecyclerViewItem<WebDescriptionItem.WebDescriptionViewHolder>() {

    override fun getLayoutId(): Int = R.layout.tabe_tnc_item

    override fun onCreateViewHolder(view: View): WebDescriptionViewHolder = WebDescriptionViewHolder(view)

    override fun onBindViewHolder(holder: WebDescriptionViewHolder) {
        holder.titleView.text = title
        // A null client leaves the WebView's current client in place, which on a recycled row is
        // whatever an earlier bind set.
        webViewClient?.let { holder.contentView.webViewClient = it }
        // A null description still triggers a load, so any earlier page in a recycled view is
        // replaced.
        holder.contentView.loadDataWithBaseURL(null, description ?: "", "text/html", "utf-8", null)
    }

    class WebDescriptionViewHolder(view: View) : NorviTixRecyclerViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tnc_title)
        val contentView: WebView = view.findViewById(R.id.tnc_content)

        init {
            // Hidden once per holder, since no bind makes these views visible again.
            view.findViewById<View>(R.id.sub_title).visibility = View.GONE
            view.findViewById<View>(R.id.separate_line).visibility = View.GONE
            contentView.settings.defaultTextEncodingName = "UTF-8"
        }
    }
}
