/*
 * Shows the cancellation policy HTML supplied in its arguments inside a WebView, wrapped in a
 * fixed stylesheet. onCreateView inflates the layout and calls initView to configure the WebView,
 * and loadData then builds and loads the page, so loadData depends on the binding that
 * onCreateView creates. Every link tapped in the page goes to UrlOpener instead of navigating
 * inside the WebView.
 */
package com.norvitix.android.ui.activity.bookingflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment
import unnamed.CancellationNoshowPolicyLayoutBinding
import unnamed.UrlOpener

class TabelogPolicyFragment : NorviTixSuperFragment() {

    companion object {
        const val CANCELLATION_POLICY_HTML_KEY = "cancellationPolicyHtml"

        fun newInstance(bundle: Bundle?): TabelogPolicyFragment {
            val fragment = TabelogPolicyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: CancellationNoshowPolicyLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout comes from getRootViewLayoutId, the cancellation policy layout below.
        binding = DataBindingUtil.inflate(inflater, rootViewLayoutId, container, false)
        rootView = binding.root
        initView()
        return binding.root
    }

    override fun initView() {
        binding.webView.settings.defaultTextEncodingName = "UTF-8"
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading any link itself; when the fragment has
            // no activity the link is simply dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                activity?.let {
                    UrlOpener.openUrl(it, url)
                }
                return true
            }
        }
    }

    override fun loadData() {
        // With no arguments nothing is loaded and the WebView stays blank.
        arguments?.let {
            val html: StringBuilder = StringBuilder().apply {
                append("<html><body>")
                append("<style type=\"text/css\"> <!--")
                append("body {color: #3e3e3e; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC; word-break:break-word;}")
                append("ul {padding: 0; margin: 0 0 10px 15px; display: block; list-style-type:disc; font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;}")
                append("li {font-size:16px; font-weight:normal; line-height: 1.6em; font-family:'Helvetica Neue', STHeitiTC;}")
                append("a:link {color:#e54e26;font-size:16px; font-weight:normal; line-height: 1.6em; text-decoration:none;}")
                append("--></style>")
                // Strips leading and trailing spaces and control characters
                append(it.getString(CANCELLATION_POLICY_HTML_KEY)?.trim { c -> c <= ' ' }.orEmpty())
                append("</body></html>")
            }
            // The page is loaded as UTF-8 text, matching the default encoding set in initView.
            binding.webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null)
        }
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.cancellation_noshow_policy_layout
    }

}
