/*
 * Shows an HTML string as styled text in a recycler list and opens tapped links in an in-app web
 * view. onCreateViewHolder inflates the item_html_text layout through data binding into an
 * HtmlViewHolder. onBindViewHolder then parses the HTML into that binding and sets a link movement
 * method on its text view, whose URL callback passes the link to openWebView.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod

class HtmlTextItem(private val htmlText: String?) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder?) {
        // The holder must be one built by onCreateViewHolder, because any other holder type fails
        // this cast.
        bindHtml(holder as HtmlViewHolder?)
    }

    override fun onCreateViewHolder(parent: View?): NorviTixRecyclerViewHolder {
        return createViewHolder(parent)
    }

    protected fun createViewHolder(parent: View?): HtmlViewHolder {
        // The passed view's own parent serves only as the source of layout parameters; with attach
        // set to false, the inflated view is not added to it.
        return HtmlViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                getLayoutId(),
                parent?.parent as? ViewGroup,
                false
            )
        )
    }

    protected fun bindHtml(holder: HtmlViewHolder?) {
        // A null text clears any previous text on a recycled holder.
        if (htmlText != null) {
            holder?.binding?.setText(Html.fromHtml(htmlText))
        } else {
            holder?.binding?.setText(null)
        }
        // A new movement method on every bind means a recycled holder's links always call back
        // into the item bound last.
        val textMovement: MutableLinkMovementMethod = MutableLinkMovementMethod()
        textMovement.setOnUrlClickListener({ textView, uri -> openWebView(textView, uri) })
        holder?.binding?.textView?.movementMethod = textMovement
    }

    override fun getLayoutId(): Int {
        return com.norvitix.android.R.layout.item_html_text
    }

    inner class HtmlViewHolder(val binding: ItemHtmlTextBinding?) : NorviTixRecyclerViewHolder(binding?.root)

    private fun openWebView(textView: TextView, uri: Uri) {
        val url = uri.toString()
        val intent = Intent(textView.context, WebViewActivity::class.java)
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
        intent.putExtra("url", url)
        textView.context.startActivity(intent)
    }
}
