/*
 * Builds PrivacyInfo from a web view's privacy setting and offers a scoped helper that releases it
 * after the block.
 */
@file:JvmName("WebViewHelper")

package unnamed

/**
 * Runs [block] with the info of [webView] and releases the info afterwards.
 */
inline fun <R> useInfo(
    webView: EmbedWebView,
    block: (info: PrivacyInfo) -> R
): R {
    val privacy = infoOf(webView)
    try {
        return block(privacy)
    } finally {
        privacy.release()
    }
}

fun infoOf(webView: EmbedWebView): PrivacyInfo {
    val privacySetting = webView.getPrivacySetting()
    // A default setting returns the empty info, which useInfo still releases.
    if (privacySetting == PrivacySetting.getDefault())
        return PrivacyInfo.getEmpty()

    return PrivacyInfo(
        PrivacyMapper.map(
            privacySetting,
        ), webView.getHandle()
    )
}
