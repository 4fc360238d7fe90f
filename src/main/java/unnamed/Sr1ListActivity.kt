/*
 * Renders a given HTML string in a WebView as one list row and sends every link the page tries to
 * open to WebViewActivity instead of loading it in place. The list framework gets a WebViewHolder
 * from createViewHolder, then onBindViewHolder passes it to bindWebView, which loads the html
 * given to the constructor. The onCreateViewHolder(View) path returns null through
 * createEmptyHolder, so holders come only from createViewHolder unless a subclass overrides it.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.webview.WebViewActivity

class Sr1ListActivity(private val html: String) : NorviTixRecyclerViewItem<NorviTixRecyclerViewHolder>() {

    companion object {
        const val ITEM_TYPE = 8
    }
    /**
     * Reassigned on each createBindingHolder call; each holder keeps its own binding, which
     * loadHtml uses.
     */
    private lateinit var binding : BookingStandingSliderItemBinding

    override fun getLayoutId(): Int {
        return R.layout.booking_standing_slider_item
    }

    override fun createViewHolder(parent: ViewGroup?): NorviTixRecyclerViewHolder {
        return createBindingHolder(parent)
    }

    override fun onCreateViewHolder(view: View): NorviTixRecyclerViewHolder? {
        return createEmptyHolder(view)
    }

    override fun onBindViewHolder(holder: NorviTixRecyclerViewHolder) {
        // The cast relies on createViewHolder having produced a WebViewHolder.
        bindWebView(holder as WebViewHolder)
    }

    fun createBindingHolder(parent: ViewGroup?): WebViewHolder {

        binding = BookingStandingSliderItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        // Becomes null when the context is not a LifecycleOwner, for example when parent is null.
        binding.lifecycleOwner = parent?.context as? LifecycleOwner
        return WebViewHolder(binding)
    }

    protected open fun createEmptyHolder(view: View): NorviTixRecyclerViewHolder? {
        return null
    }

    protected open fun bindWebView(holder: WebViewHolder) {
        holder.loadHtml(html)
    }

    inner class WebViewHolder (val binding: BookingStandingSliderItemBinding) : NorviTixRecyclerViewHolder(binding.root){

        fun loadHtml(html: String) {
                binding.webView.setBackgroundColor(0x00000000) // 设置背景透明
                binding.webView.isVerticalScrollBarEnabled = false
                binding.webView.isHorizontalScrollBarEnabled = false
                // Together these honour the page's viewport meta tag and zoom out so the content
                // fits the row width.
                binding.webView.settings.loadWithOverviewMode = true
                binding.webView.settings.useWideViewPort = true

                // 设置WebViewClient处理链接点击
                binding.webView.webViewClient = object : WebViewClient() {

                    // String overload used by older platform versions; both overloads build the
                    // same intent with type COMMON and the target URL.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        // 处理超链接点击
                        val intent = Intent(binding.getRoot().context, WebViewActivity::class.java).apply {
                            putExtra("type", WebViewActivity.WebViewType.COMMON)
                            putExtra("url", url)
                        }
                        binding.root.context.startActivity(intent)
                        // Returning true stops the WebView from navigating itself, so the row
                        // keeps showing the given html.
                        return true
                    }

                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        // 处理超链接点击
                        val intent = Intent(binding.getRoot().context, WebViewActivity::class.java).apply {
                            putExtra("type", WebViewActivity.WebViewType.COMMON)
                            // A null request gives a null url extra.
                            putExtra("url", request?.url?.toString())
                        }
                        binding.root.context.startActivity(intent)
                        return true
                    }
                }

                // The html is loaded as data declared as UTF-8 text, with a null base URL and a
                // null history URL.
                binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                // Applies pending binding updates now instead of waiting for the next frame.
                binding.executePendingBindings();

        }



    }



}
