/*
 * Keeps one shared map from literal placeholder tokens such as "{mile}" to MetaIcon entries, and
 * draws those tokens as inline icons in TextViews and WebViews. The init block fills the map from
 * bundled drawables. loadIcons and loadMissingIcons add or complete entries from a remote service,
 * and every loaded bitmap is written back into iconCache. bindMetaTextContent swaps each token for
 * a ReplacementSpan and, for end-ellipsized text, cuts the text again after layout so that a
 * trailing token stays visible. bindMetaWebContent builds an HTML page with each token turned into
 * an img tag, and stripTokens removes the tokens for plain-text use.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ReplacementSpan
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter

import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log

import java.io.ByteArrayOutputStream
import java.util.WeakHashMap

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MetaIconHelper {
    /**
     * Maps a token to its bundled drawable resource. createEntry reads it to build the seeded
     * entries, and the text binder reads it for the placeholder image of URL spans.
     */
    val iconResIds = HashMap<String, Int>()
    /**
     * Shared by the init block, the loaders and both binders: every render reads it, and loaded
     * icons, binding maps and setIconBitmap write to it. It is a plain HashMap with no locking in
     * this object.
     */
    val iconCache = HashMap<String, MetaIcon>()
    /**
     * Holds the last remote load so that loadIcons can drop calls while one is still running.
     */
    private var job: Job? = null
    /**
     * Holds one render job per WebView, so a newer bind of a view can cancel that view's older
     * render.
     */
    private val webJobs = WeakHashMap<WebView, Job>()
    // region loading icons
    init {
        // The application instance serves as the Context for resolving the bundled drawables
        // below.
        val context: Context = NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt(),
        ) as NorviTixApplication
        // Keys keep their braces, so they match the literal text that appears in content strings.
        iconResIds["{asia_miles}"] = R.drawable.icon_aml_fullcolor
        iconResIds["{mile}"] = R.drawable.icon_aml_fullcolor
        iconResIds["{point}"] = R.drawable.currency_or_s
        iconResIds["{cash_dollar}"] = R.drawable.hscd_point
        iconResIds["{rice_dollar}"] = com.norvitix.mpsdk.R.drawable.common_springloading_bowlwshadow1
        iconResIds["{lee_garden}"] = R.drawable.lgp
        iconResIds["{lubuds}"] = R.drawable.icon_lubuds
        // Both AIA tokens share this one drawable.
        val aiaT = R.drawable.icon_icon_mypoint_currency_aia
        iconResIds["{aia}"] = aiaT
        iconResIds["{aia_vitality}"] = aiaT
        iconResIds["{award2024_en}"] = R.drawable.award2024_en
        iconResIds["{award2024_tc}"] = R.drawable.award2024_tc
        iconResIds["{award2024_sc}"] = R.drawable.award2024_sc
        // These calls must come after the iconResIds writes above, because createEntry looks the
        // token up there.
        iconCache["{asia_miles}"] = createEntry(context, "{asia_miles}")
        iconCache["{mile}"] = createEntry(context, "{mile}")
        iconCache["{point}"] = createEntry(context, "{point}")
        iconCache["{cash_dollar}"] = createEntry(context, "{cash_dollar}")
        iconCache["{rice_dollar}"] = createEntry(context, "{rice_dollar}")
        iconCache["{lee_garden}"] = createEntry(context, "{lee_garden}")
        iconCache["{lubuds}"] = createEntry(context, "{lubuds}")
        iconCache["{aia}"] = createEntry(context, "{aia}")
        iconCache["{aia_vitality}"] = createEntry(context, "{aia_vitality}")
        iconCache["{award2024_en}"] = createEntry(context, "{award2024_en}")
        iconCache["{award2024_tc}"] = createEntry(context, "{award2024_tc}")
        iconCache["{award2024_sc}"] = createEntry(context, "{award2024_sc}")
    }

    /**
     * Builds a seeded entry with an empty URL and a 1x1 size, so the width-to-height ratio is 1
     * and an icon drawn at height 16 is also 16 wide. The drawable is null when the token has no
     * bundled resource.
     */
    private fun createEntry(
        context: Context,
        token: String,
    ): MetaIcon =
        MetaIcon(
            token,
            "",
            1,
            1,
            iconResIds[token]?.let { ContextCompat.getDrawable(context, it) },
        )
    /**
     * Does nothing unless channel is true. It fetches the icon list for id on the IO dispatcher,
     * then hands each entry to fetchIcon on Main. The scope is a fresh CoroutineScope and is not
     * tied to any lifecycle.
     */
    fun loadIcons(id: Int, channel: Boolean) {
        if (!channel) return
        // A second call made while the first is still active is dropped, not queued, so its id is
        // never requested.
        if (job?.isActive == true) return
        val ctx: Context = NorviTixApplication.getInstance(
            arrayOf<Any>(),
            -2146534999,
            2146535001,
            System.currentTimeMillis().toInt(),
        ) as NorviTixApplication
        job = CoroutineScope(Dispatchers.Main).launch {
            // If createApiService returns null or the call throws, list is null and no icons are
            // fetched. The exception is only logged.
            val list = withContext(Dispatchers.IO) {
                try {
                    RetrofitModule().createApiService(
                        ctx,
                        MetaIconService::class.java,
                    )?.getMetaIcons(id)
                } catch (e: Exception) {
                    Log.e("error", e)
                    null
                }
            }
            // A null body, as with an unsuccessful response, also fetches nothing.
            list?.body()?.icons?.forEach { cfg -> fetchIcon(ctx, cfg) }
        }
    }

    /**
     * Entries without a key, or with an empty URL, are skipped. Such entries do not reach
     * iconCache through this path.
     */
    private fun fetchIcon(
        context: Context,
        entry: MetaIcon,
    ) {
        val key = entry.getKey() ?: return
        if (!StringUtils.isEmpty(entry.getUrl())) {
            BitmapUtil.loadBitmap(
                entry.getUrl() ?: "",
                context,
            ) { bmp: Bitmap? -> onIconLoaded(key, entry, context, bmp) }
        }
    }

    /**
     * Runs as the BitmapUtil callback. The entry is stored even when the bitmap is null, and it
     * replaces any earlier entry under the same key, seeded ones included.
     */
    private fun onIconLoaded(
        key: String,
        entry: MetaIcon,
        context: Context,
        bitmap: Bitmap?,
    ) {
        entry.setDrawable(BitmapDrawable(context.resources, bitmap))
        iconCache[key] = entry
    }

    /**
     * Caches a bitmap the caller already holds, using the same steps as onIconLoaded. Entries with
     * a null key are ignored.
     */
    fun setIconBitmap(
        context: Context,
        entry: MetaIcon,
        bitmap: Bitmap,
    ) {
        val key = entry.getKey()
        if (key != null) {
            entry.setDrawable(BitmapDrawable(context.resources, bitmap))
            iconCache[key] = entry
        }
    }
    // endregion
    // region bind method
    @JvmStatic
    @BindingAdapter(
        value = [
            "metaTextContent",
            "metaTextIconHeight",
            "metaTextInset",
            "metaIconMap",
            "appendEllipsize",
        ],
        requireAll = false,
    )
    /**
     * Data-binding adapter in which every attribute is optional. Null content leaves the view
     * untouched. A supplied iconMap is merged into the global cache, so its icons stay available
     * to later binds of any view.
     */
    fun bindMetaTextContent(
        view: TextView,
        content: CharSequence?,
        iconHeight: Int?,
        inset: Float?,
        iconMap: HashMap<String, MetaIcon>?,
        appendEllipsize: Boolean = true,
    ) {
        content ?: return
        iconMap?.let { iconCache.putAll(it) }

        // Copies the text and places one span over each occurrence of every cached token. It is
        // called again after each re-cut of the text, because those strings carry raw tokens.
        val inputCharSequence: (CharSequence) -> CharSequence = { text ->
            val ssb = SpannableStringBuilder(text)
            iconCache.forEach { (placeholder, meta) ->
                var start = text.indexOf(placeholder)
                // Turns the inset from dp into pixels, with a default of 1dp. For example, an
                // inset of 2 at density 3 gives 6px. Entries that ignore the inset get 0.
                val insetPx = if (meta.isInsetIgnored()) {
                    0
                } else {
                    (
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            inset ?: 1f,
                            view.resources.displayMetrics,
                        )
                        ).toInt()
                }
                val drawable = meta.getDrawable()
                val drawableW = meta.getWidth()
                val drawableH = meta.getHeight()
                // Keeps the icon's aspect ratio at the requested height. For example, width 40,
                // height 20 and iconHeight 16 give (40 / 20) * 16 = 32. Without iconHeight, both
                // sizes are -1 and are passed to setSize as they are.
                val targetW = iconHeight?.let {
                    (drawableW.toFloat() / drawableH * it).toInt()
                } ?: -1
                val targetH = iconHeight ?: -1
                // Falls back to 0 when the entry has no key or its token has no bundled drawable.
                val resId = meta.getKey()?.let { iconResIds[it] } ?: 0
                while (start >= 0) {
                    // There are three cases. A cached drawable gives a static span. A URL gives a
                    // remote span that shows resId until the image loads. With neither, a
                    // transparent ColorDrawable span still covers the token, so its raw text is
                    // not drawn.
                    val span: ReplacementSpan = if (drawable != null) {
                        DrawableSpanBuilder.Builder()
                            .setDrawable(drawable)
                            .setVerticalAlignment(2)
                            .setInset(insetPx)
                            .setSize(targetW, targetH)
                            .buildSpan(view)
                    } else {
                        if (!StringUtils.isEmpty(meta.getUrl())) {
                            UrlDrawableSpan.Builder()
                                .setUrl(meta.getUrl().orEmpty())
                                .setVerticalAlignment(2)
                                .setInset(insetPx)
                                .setPlaceholder(resId)
                                .setSize(targetW, targetH)
                                .setOnLoadedListener(
                                    object : RemoteDrawable.OnLoadedListener {
                                        // Writes the loaded drawable back into the cache, so later
                                        // binds take the static DrawableSpan branch instead of
                                        // loading again.
                                        override fun onDrawableLoaded(drawable: Drawable) {
                                            iconCache[placeholder]?.setDrawable(drawable)
                                        }
                                    },
                                )
                                .buildSpan(view)
                        } else {
                            DrawableSpanBuilder.Builder()
                                .setDrawable(ColorDrawable(0))
                                .setVerticalAlignment(2)
                                .setInset(insetPx)
                                .setSize(targetW, targetH)
                                .buildSpan(view)
                        }
                    }
                    // The span covers exactly the token's characters. For example, "{mile}" at
                    // index 5 spans 5 to 11.
                    ssb.setSpan(span, start, start + placeholder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Spans leave the characters unchanged, so the builder's indices still match
                    // the original text. Searching from start + 1 moves past the token just
                    // handled.
                    start = ssb.toString().indexOf(placeholder, start + 1)
                }
            }
            ssb
        }
        // When true, the spanned text is set first and then cut again once a layout exists. When
        // false, the text is only set.
        if (appendEllipsize) {
            view.setText(
                inputCharSequence(content),
                TextView.BufferType.SPANNABLE,
            )
            // Runs one time. It removes itself first, so the setText calls inside it, which
            // trigger a new layout, do not run it again.
            val listener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // Any exception in the cutting, such as a substring index out of range, is
                    // swallowed, and the text set earlier stays.
                    runCatching {
                        // Acts only for END ellipsizing and only when a layout exists to measure
                        // lines against.
                        if (view.ellipsize == TextUtils.TruncateAt.END &&
                            view.layout != null
                        ) {
                            // Matches text that ends in a "{name}" token with at least three
                            // characters before it, and group 3 captures the name. For "Earn 100
                            // {mile}", group 3 is "mile".
                            val regEx = Regex("(.*)(...)\\{(.*?)\\}")
                            // Acts only when the text reaches maxLines. The second test rules out
                            // a maxLines of 0.
                            if (view.lineCount >= view.maxLines && view.maxLines - 1 >= 0) {
                                // The width of the last visible line shows overflow that stays
                                // within the line count.
                                val lastLineWidth = view.layout.getLineWidth(view.maxLines - 1)
                                if (regEx.matches(view.text)) {
                                    // keep the trailing {token} visible after the ellipsis
                                    val matchResult = regEx.replace(view.text) { match ->
                                        if (view.lineCount > view.maxLines ||
                                            lastLineWidth > view.layout.width
                                        ) {
                                            // Takes the text up to the end of the last visible
                                            // line and drops everything from its last "{". Then it
                                            // removes ten more characters and appends "..." with
                                            // the token. For example, "Earn 1000 points on every
                                            // {mi" becomes "Earn 1000 points on every " (26
                                            // characters), then "Earn 1000 points...{mile}". With
                                            // no "{" in that text, substring throws.
                                            view.text.subSequence(
                                                0,
                                                view.layout.getLineEnd(view.maxLines - 1),
                                            ).toString().let {
                                                it.substring(0, it.lastIndexOf("{")).let { str ->
                                                    str.substring(
                                                        0,
                                                        str.length - 10,
                                                    ).plus("...{${match.groupValues[3]}}")
                                                }
                                            }
                                        } else {
                                            "${view.text}"
                                        }
                                    }
                                    // The cut string carries the raw token again, so it is spanned
                                    // again before it is set.
                                    view.setText(
                                        inputCharSequence(matchResult),
                                        TextView.BufferType.SPANNABLE,
                                    )
                                } else {
                                    // Handles text with no trailing token. If it overflows, it is
                                    // cut; otherwise it is only spanned again.
                                    if (view.lineCount > view.maxLines ||
                                        lastLineWidth > view.layout.width
                                    ) {
                                        view.text.subSequence(
                                            0,
                                            view.layout.getLineEnd(view.maxLines - 1),
                                        ).toString().let {
                                            // If the last three visible characters hold a "{", a
                                            // token is split at the line end. In that case the
                                            // text is cut three characters before that "{" and
                                            // "..." is added.
                                            it.substring(
                                                it.length - 3,
                                                it.length,
                                            ).let { ellipsized ->
                                                if (ellipsized.contains("{")) {
                                                    it.substring(
                                                        0,
                                                        it.lastIndexOf("{") - 3,
                                                    ).plus("...")
                                                } else {
                                                    // Otherwise one character at a time is dropped from
                                                    // the end until the text plus "..." fits the layout
                                                    // width, or only one character is left. measureText
                                                    // measures the raw token text, not the icon spans.
                                                    var str = it.plus("...")
                                                    var i = 1
                                                    while (view.paint.measureText(str) > view.layout.width &&
                                                        i < it.length
                                                    ) {
                                                        str = it.dropLast(i++).plus("...")
                                                    }
                                                    str
                                                }
                                            }
                                        }.let {
                                            view.setText(
                                                inputCharSequence(it),
                                                TextView.BufferType.SPANNABLE,
                                            )
                                        }
                                    } else {
                                        // The text fits, so the current text is only spanned
                                        // again.
                                        view.setText(
                                            inputCharSequence(view.text),
                                            TextView.BufferType.SPANNABLE,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If the view is already laid out with no layout pending, the same steps as the
            // listener run at once. Otherwise they wait for the next layout. This block repeats
            // the listener body, so any change must be made in both places.
            if (ViewCompat.isLaidOut(view) &&
                !view.isLayoutRequested
            ) {
                runCatching {
                    // Same rules as the listener: END ellipsizing only, and a layout must exist.
                    if (view.ellipsize == TextUtils.TruncateAt.END &&
                        view.layout != null
                    ) {
                        val regEx = Regex("(.*)(...)\\{(.*?)\\}")
                        if (view.lineCount >= view.maxLines && view.maxLines - 1 >= 0) {
                            val lastLineWidth = view.layout.getLineWidth(view.maxLines - 1)
                            // Same trailing-token cut as in the listener, including the
                            // ten-character trim before "...{name}".
                            if (regEx.matches(view.text)) {
                                // keep the trailing {token} visible after the ellipsis
                                val matchResult = regEx.replace(view.text) { match ->
                                    if (view.lineCount > view.maxLines ||
                                        lastLineWidth > view.layout.width
                                    ) {
                                        view.text.subSequence(
                                            0,
                                            view.layout.getLineEnd(view.maxLines - 1),
                                        ).toString().let {
                                            it.substring(0, it.lastIndexOf("{")).let { str ->
                                                str.substring(
                                                    0,
                                                    str.length - 10,
                                                ).plus("...{${match.groupValues[3]}}")
                                            }
                                        }
                                    } else {
                                        "${view.text}"
                                    }
                                }
                                view.setText(
                                    inputCharSequence(matchResult),
                                    TextView.BufferType.SPANNABLE,
                                )
                            } else {
                                // Same cut as in the listener for text without a trailing token.
                                if (view.lineCount > view.maxLines ||
                                    lastLineWidth > view.layout.width
                                ) {
                                    view.text.subSequence(
                                        0,
                                        view.layout.getLineEnd(view.maxLines - 1),
                                    ).toString().let {
                                        it.substring(it.length - 3, it.length).let { ellipsized ->
                                            if (ellipsized.contains("{")) {
                                                it.substring(
                                                    0,
                                                    it.lastIndexOf("{") - 3,
                                                ).plus("...")
                                            } else {
                                                // Same loop as in the listener: drop one character
                                                // at a time until the text plus "..." fits.
                                                var str = it.plus("...")
                                                var i = 1
                                                while (view.paint.measureText(str) > view.layout.width &&
                                                    i < it.length
                                                ) {
                                                    str = it.dropLast(i++).plus("...")
                                                }
                                                str
                                            }
                                        }
                                    }.let {
                                        view.setText(
                                            inputCharSequence(it),
                                            TextView.BufferType.SPANNABLE,
                                        )
                                    }
                                } else {
                                    view.setText(
                                        inputCharSequence(view.text),
                                        TextView.BufferType.SPANNABLE,
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                // The listener is registered only on this path, and it removes itself the first
                // time it runs.
                view.addOnLayoutChangeListener(listener)
            }
        } else {
            // Sets the spanned text as it is, with no ellipsis adjustment.
            view.setText(inputCharSequence(content))
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = [
            "metaWebContent",
            "metaTextIconHeight",
            "textColor",
            "bgColor",
        ],
        requireAll = false,
    )
    /**
     * Data-binding adapter that renders content as HTML in the WebView, with tokens turned into
     * img tags. If the helper returns no client, nothing is loaded, although the scrollbars have
     * already been turned off.
     */
    fun bindMetaWebContent(
        webView: WebView,
        content: String?,
        iconHeight: Int?,
        textColor: String?,
        bgColor: String?,
    ) {
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.webViewClient = MembershipPointHtmlHelper.createWebViewClient(webView) ?: return
        // The CSS moves images down by 15% of their height so they sit on the text line. The
        // ellipsize1LineEnd class clamps its block to one line.
        val template =
            (
                "<style>\n" +
                    "  body {\n" +
                    "    margin: 0;\n" +
                    "    padding:0;\n" +
                    "  }\n" +
                    "  .container {\n" +
                    "    margin-left: 0;\n" +
                    "    margin-right: 0;\n" +
                    "    margin-top: 3px;\n" +
                    "    margin-bottom: 3px;\n" +
                    "    line-height: 1.3;\n" +
                    "    word-break: normal;\n" +
                    "    background-color: #00000000;\n" +
                    "  }\n" +
                    "  img {\n" +
                    "    transform: translate(0, 15%);\n" +
                    "  }\n" +
                    "  a {\n" +
                    "    color: #3e3e3e;\n" +
                    "    text-decoration: none;\n" +
                    "  }\n" +
                    "  div, span {\n" +
                    "    vertical-align: middle;\n" +
                    "  }\n" +
                    "  .ellipsize1LineEnd {\n" +
                    "    overflow: hidden;\n" +
                    "    display: \n" +
                    "      -webkit-box;\n" +
                    "      -webkit-line-clamp: 1; /* number of lines to show */\n" +
                    "      -webkit-box-orient: vertical;\n" +
                    "  }\n" +
                    "</style>\n"
                ).replace("@@", bgColor ?: "#00000000")
        // textColor replaces the literal "#3e3e3e" in the content, the same color the template
        // gives links.
        var html =
            (content ?: "").replace("#3e3e3e", textColor ?: "#3e3e3e")
        // A snapshot of the cache is rendered, and a newer bind of the same view cancels the older
        // render.
        val icons = HashMap(iconCache)
        // Cancels this view's earlier render before the new one starts.
        webJobs[webView]?.cancel()
        // Runs on IO. Each drawable is drawn at its intrinsic size and encoded as a base64 PNG
        // data URI. If that fails, for example because createBitmap rejects a non-positive size
        // such as a ColorDrawable's -1, or if there is no drawable, the entry's URL is used
        // instead.
        webJobs[webView] = CoroutineScope(Dispatchers.IO).launch {
            icons.forEach { (placeholder, meta) ->
                val imgSrc = meta.getDrawable()?.let { drawable ->
                    runCatching {
                        Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888,
                        ).let { bitmap ->
                            Canvas(bitmap).let { canvas ->
                                drawable.setBounds(0, 0, canvas.width, canvas.height)
                                drawable.draw(canvas)
                            }
                            ByteArrayOutputStream().let { stream ->
                                bitmap.compress(
                                    Bitmap.CompressFormat.PNG,
                                    100,
                                    stream,
                                )
                                Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
                            }
                        }
                    }.getOrNull()
                }?.let { "data:image/png;base64,$it" } ?: run {
                    // Starts a fetch so a later bind may find a drawable. With an empty URL, the
                    // img src is empty.
                    fetchIcon(webView.context, meta)
                    meta.getUrl().orEmpty()
                }
                val dw = meta.getWidth()
                val dh = meta.getHeight()
                // Same ratio math as the text binder: width 40, height 20 and iconHeight 16 give
                // 32.
                val targetW = iconHeight?.let { (dw.toFloat() / dh * it).toInt() } ?: -1
                val targetH = iconHeight ?: -1
                // Every cached token wraps the HTML again, whether or not it occurs. With twelve
                // cached entries, the content ends up inside twelve nested one-line divs.
                html =
                    "<div class='ellipsize1LineEnd'>" +
                    html.replace(
                        placeholder,
                        "<img src='$imgSrc' width='$targetW' " +
                            "height='$targetH' />",
                    ) +
                    "</div>"
            }
            // Loads the page on Main. The base URL points relative image sources at the bundled
            // drawables folder.
            withContext(Dispatchers.Main) {
                webView.loadDataWithBaseURL(
                    "file:///android_res/drawable/",
                    "<html><head>" + template + "</head><body>" +
                        "<div class=\"container\">$html</div>" +
                        "</body></html>",
                    "text/html; charset=UTF-8",
                    "UTF-8",
                    null,
                )
            }
        }
    }
    // endregion
    // region utilities
    fun stripTokens(input: String?): String? {
        // Removes each cached token, first with its trailing space and then bare, so "100 {mile}
        // miles" becomes "100 miles". Null input returns null.
        var result = input
        iconCache.keys.forEach { tok ->
            result?.let { if (it.contains("$tok ")) result = it.replace("$tok ", "") }
            result?.let { if (it.contains(tok)) result = it.replace(tok, "") }
        }
        return result
    }

    /**
     * If the cache is empty, it starts a full remote load for id. Otherwise it fetches every
     * cached entry that has no drawable, and in that case id is not used.
     */
    fun loadMissingIcons(context: Context, id: Int) {
        if (iconCache.isEmpty()) {
            loadIcons(id, true)
        } else {
            // Entries with an empty URL are still passed on, but fetchIcon skips them.
            iconCache.filter { it.value.getDrawable() == null }
                .takeIf { it.isNotEmpty() }?.forEach { fetchIcon(context, it.value) }
        }
    }
    // endregion
}
