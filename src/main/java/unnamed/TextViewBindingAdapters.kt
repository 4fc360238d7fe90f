/*
 * Supplies data-binding adapters that push layout attribute values into TextView and
 * TextInputLayout properties: HTML and formatted text, relative dates, spans, colors, paint flags,
 * hints, listeners and compound drawables. Most adapters apply their value directly and keep no
 * state. The two ellipsize-suffix adapters store a coroutine Job on the view under
 * R.id.text_view_set_ellipsize_suffix_job. Each new binding cancels the stored job, so a binding
 * of either adapter stops a pending job on the same view. Inline HTML images begin as a
 * transparent level 0 of a LevelListDrawable and switch to level 1 when the bitmap callback
 * delivers an image.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LevelListDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.method.TransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.activity.widget.MutableLinkMovementMethod
import com.belritec.util.Log
import java.text.DecimalFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.max
import kotlin.math.sign
import unnamed.KClasses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.SpannableHelper.SpanItem

object TextViewBindingAdapters {

  /**
   * Appended to mandatory hints; mandatoryHintText colors characters 0 until 2, which is exactly
   * this two-character suffix.
   */
  private const val MANDATORY_SUFFIX = " *"

  /**
   * Combined with a constant to seed the key buffer, and passed to CharDecoder.decodeChar for
   * every character that decryptString decodes.
   */
  private val decryptKey = -8159934959692029107L

  /**
   * The first four buffer characters act as a repeating mask. Each later character is XORed with
   * buffer[index % 4], then passed through decodeChar together with its offset from position 4.
   * The result leaves out the four mask characters.
   */
  private fun decryptString(seed: Int, byteArray: CharArray): String {
    val state = CipherState()
    val buffer = CipherState.initKeyBuffer(decryptKey xor 0x54430540fa96a16L, byteArray, seed)
    // Decoding starts at 4 so the mask characters stay unchanged while later characters read them.
    state.index = 4
    while (state.index < buffer.size) {
      state.offset = state.index - 4
      buffer[state.index] = PremiumMenuSubPoiFragment.CharDecoder.decodeChar(
        buffer[state.index].code xor buffer[state.index % 4].code, state.offset, decryptKey
      )
      KClasses.x(state, state)
    }
    return buffer.concatToString(startIndex = 4)
  }

  @BindingAdapter("transformationMethod")
  @JvmStatic
  fun TextView.bindTransformationMethod(transformationMethod: TransformationMethod) {
    setTransformationMethod(transformationMethod)
  }

  @BindingAdapter("style")
  @JvmStatic
  fun TextView.bindTextStyle(styleRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
  }

  @BindingAdapter("html")
  @JvmStatic
  fun TextView.bindHtml(html: String?) {
    // A null value leaves the current text and movement method as they are.
    html ?: return
    text = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
        Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
      else -> @Suppress("DEPRECATION") Html.fromHtml(html)
    }
    // URL taps reported to this movement method's listener go to openUriInWebView and open in the
    // in-app web view.
    movementMethod = MutableLinkMovementMethod().apply {
      setOnUrlClickListener { _, uri -> openUriInWebView(this@bindHtml, uri) }
    }
  }

  @BindingAdapter(
    value = ["formatString", "formatText"],
    requireAll = true
  )
  @JvmStatic
  fun TextView.bindFormatText(formatString: String, formatText: Int) {
    text = DecimalFormat(formatString).format(formatText)
  }

  @BindingAdapter("movementMethod")
  @JvmStatic
  fun TextView.bindMovementMethod(movementMethod: MovementMethod) {
    this.movementMethod = movementMethod
  }

  @BindingAdapter("formattedNumber")
  @JvmStatic
  fun TextView.bindFormattedNumber(number: Int) {
    // Zero and negative numbers leave the existing text unchanged.
    if (number > 0) {
      text = CountFormatter.format(number)
    }
  }

  @BindingAdapter("strikeThrough")
  @JvmStatic
  fun TextView.bindStrikeThrough(strikeThrough: Boolean) {
    // Only the strike-through bit is set or cleared, so other paint flags such as underline are
    // kept.
    paintFlags = if (strikeThrough) {
      paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
      paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
  }

  @BindingAdapter("underline")
  @JvmStatic
  fun TextView.bindUnderline(underline: Boolean) {
    // Only the underline bit changes; strike-through and other flags are kept.
    paintFlags = if (underline) {
      paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
      paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
  }

  @BindingAdapter(value = ["onSpanClick"], requireAll = true)
  @JvmStatic
  fun TextView.bindClickableSpans(itemList: List<SpanItem>?) {
    itemList ?: return

    val spannable = SpannableStringBuilder(text)
    var start = 0
    itemList.forEach { item ->
      val txt = item.text
      val styleSpan = StyleSpan(item.typefaceStyle)
      // colorResId is resolved as a color resource, not used as a literal ARGB value.
      val textColor = context.resources.getColor(item.colorResId)
      val textColorSpan = ForegroundColorSpan(textColor)
      val clickableSpan = item.clickableSpan

      // The search starts at the previous match's start, so items must be listed in text order. An
      // item with the same text as the one before it matches the same position.
      start = text.indexOf(txt, start)
      val end = start + txt.length
      if (start == -1 || end > text.length) {
        return@forEach
      }

      spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannable.setSpan(textColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
  }

  @BindingAdapter("textColor")
  @JvmStatic
  fun TextView.bindTextColor(textColor: String?) {
    setTextColor(parseColorOrDefault(textColor))
  }

  /**
   * A plain static helper, not a binding adapter, with the view as the second argument. It uses
   * the same parsing and default as bindTextColor.
   */
  @JvmStatic
  fun bindTextColorString(textColor: String?, view: TextView) {
    view.setTextColor(view.parseColorOrDefault(textColor))
  }

  @BindingAdapter("customTextLinkColor")
  @JvmStatic
  fun TextView.bindLinkTextColor(textColor: Any?) {
    // A String is parsed as a color literal and an Int is treated as a color resource id. Null and
    // any other type leave the link color unchanged.
    when (textColor) {
      is String ->
        setLinkTextColor(parseColorOrDefault(textColor))
      is Int ->
        setLinkTextColor(ContextCompat.getColor(context, textColor))
    }
  }

  @BindingAdapter(
    value = ["enforceFourDigitPoint", "enforceFourDigitPointUnit"],
    requireAll = true
  )
  @JvmStatic
  fun TextView.bindEnforceFourDigitPoint(number: Int?, pointUnit: String?) {
    number ?: return
    val text = SpannableStringBuilder()
    val numberText = DecimalFormat("#,###").format(number)
    pointUnit?.also(text::append)
    text.append(numberText)
    val startIndex = text.length
    text.setSpan(RelativeSizeSpan(0.5f), startIndex, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = text
  }


  @BindingAdapter("mandatoryHint")
  @JvmStatic
  fun TextView.bindMandatoryHint(hint: CharSequence?) {
    // A null hint clears any earlier hint instead of keeping it.
    if (hint == null) {
      setHint("")
      return
    }
    setHint(mandatoryHintText(context, hint))
  }

  @BindingAdapter("mandatoryHint")
  @JvmStatic
  fun TextInputLayout.bindMandatoryHint(hint: CharSequence?) {
    // Same behaviour as the TextView overload, applied to the TextInputLayout's floating hint.
    if (hint == null) {
      setHint("")
      return
    }
    setHint(mandatoryHintText(context, hint))
  }

  @BindingAdapter("isSelected")
  @JvmStatic
  fun TextView.bindSelected(value: Boolean) {
    isSelected = value
  }

  @BindingAdapter(
    value = ["relativeDate", "relativeDateInputFormat", "relativeDateOutputFormat", "relativeDateOutputTimeFormat"],
    requireAll = false
  )
  @JvmStatic
  fun TextView.bindRelativeDate(dateString: String?, inputFormat: String?, outputFormat: String?, outputTimeFormat: String?) {
    if (dateString == null) {
      text = ""
      return
    }

    val defInputFmt = inputFormat ?: decryptString(
      ExpandableListView.getPackedPositionForGroup(0).sign + 1,
      charArrayOf(
        '\uBE2F', '\uAC30', '\uBE56', '\u079B', '\uFC30', '\u2512', '\u1554', '\u6058',
        '\u9B6E', '\u02BA', '\u3FF4', '\u3D60', '\uF493', '\u7867',
      )
    ).intern()
    val defOutputFmt = outputFormat ?: "EEE, MMM d"
    val defOutputTimeFmt = outputTimeFormat ?: ""

    // The output format is passed before the input format, matching DateTextUtils' parameter
    // order. The device default locale is used.
    text = DateTextUtils.getRelativeDate(context, dateString, defOutputFmt, defInputFmt, defOutputTimeFmt, Locale.getDefault())
  }

  @BindingAdapter("isSelected")
  @JvmStatic
  fun TextView.bindSelectedState(value: Boolean) {
    isSelected = value
  }

  @BindingAdapter(
    value = ["android:text", "ellipsizeSuffix", "android:maxLines"],
    requireAll = true
  )
  @JvmStatic
  fun TextView.bindEllipsizeWithLines(text: CharSequence?, ellipsizeSuffix: String?, maxLine: Int) {
    // cancel existing job
    ListenerUtil.getListener<Job>(this@bindEllipsizeWithLines, R.id.text_view_set_ellipsize_suffix_job)?.cancel()

    maxLines = maxLine
    setText(text)

    if (text == null || text.isEmpty() || ellipsizeSuffix == null) {
      return
    }
    val suffix = ellipsizeSuffix.trim()
    if (suffix.isEmpty()) {
      return
    }

    // queue a job
    ListenerUtil.trackListener(
      this@bindEllipsizeWithLines,
      CoroutineScope(Dispatchers.Main).launch {
        TextEllipsizer(text, suffix, this@bindEllipsizeWithLines, maxLine).ellipsize()
      },
      R.id.text_view_set_ellipsize_suffix_job
    )
  }

  // Waits for the next layout pass and returns the ellipsis count of the last visible line
  internal suspend fun TextView.awaitEllipsisCount(maxLine: Int): Int? {
    // A one-shot global layout listener resumes with the view's Layout after the next layout pass.
    // The listener is removed when it fires or when the coroutine is cancelled. runCatching turns
    // any failure, cancellation included, into a null layout.
    val layout = runCatching {
      suspendCancellableCoroutine<Layout?> { cont ->
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            cont.resume(this@awaitEllipsisCount.layout)
          }
        }
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        cont.invokeOnCancellation {
          viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
      }
    }.getOrNull()

    // A null layout gives null, which callers treat as 0. An exception here, such as an
    // out-of-range line index, gives -1, and the loop condition "> 0" also treats that as
    // finished.
    return try {
      layout?.getEllipsisCount(maxLine - 1)
    } catch (ex: Exception) {
      -1
    }
  }

  @BindingAdapter(
    value = ["android:text", "ellipsizeSuffix", "android:maxLines", "android:onClick", "suffixColor"],
    requireAll = true
  )
  @JvmStatic
  fun TextView.bindEllipsizeSuffix(
    text: CharSequence?, ellipsizeSuffix: String?,
    maxLine: Int, onClickListener: View.OnClickListener, suffixColor: Int
  ) {
    ListenerUtil.getListener<Job>(this@bindEllipsizeSuffix, R.id.text_view_set_ellipsize_suffix_job)?.cancel()
    maxLines = maxLine
    setText(text)

    if (text == null || text.isEmpty() || ellipsizeSuffix == null) {
      return
    }
    val suffix = ellipsizeSuffix.trim()
    if (suffix.isEmpty()) {
      return
    }

    ListenerUtil.trackListener(
      this@bindEllipsizeSuffix,
      CoroutineScope(Dispatchers.Main).launch {
        // getEllipsisCount counts elided characters on the last line, so this value is a character
        // count despite its name.
        var unreadLineCount = withContext(Dispatchers.Main) {
          awaitEllipsisCount(maxLine) ?: 0
        }
        if (unreadLineCount == 0) {
          // no ellipsis
          return@launch
        }

        // take the suffix from the text when present, otherwise use the given one
        val suffixSpanIndex = text.lastIndexOf(suffix)
        // If the suffix occurs in the text, everything from its last occurrence to the end becomes
        // the suffix. For example, "Read the story more" with suffix "more" gives "more". If the
        // suffix occurs earlier in the text, the tail after it is included as well.
        val suffixSpan = if (suffixSpanIndex >= 0) text.subSequence(suffixSpanIndex, text.length) else suffix

        val suffixLength = suffixSpan.length

        // Example: text length 100, 20 elided characters and a 6-character suffix keep 100 - 20 -
        // 1 - 6 = 73 characters before trimming. max stops the end index from going negative.
        var displayText = text.subSequence(
          0, max(text.length - unreadLineCount - 1/* for ellipsize char */ - suffixLength, 0)
        ).trim()
        // Wraps the caller's listener in a ClickableSpan. It is applied later through
        // bindClickableSpans, which looks up the suffix text inside whatever text the view then
        // holds.
        val onClickSpan = SpanItem(
          object : ClickableSpan() {
            override fun onClick(widget: View) {
              onClickListener.onClick(widget)
            }
          },
          suffixSpan.toString(),
          suffixColor
        )

        // We must construct a spannable text with ellipsize char
        val ellipsizeChar = "\u2026"
        var ellipsizeSuffixSpan = suffixSpan

        // Each pass re-measures. Text shrinks one char at a time until the last line no longer
        // ellipsizes. Once the text is empty, the suffix loses one leading char per pass. When
        // both are empty, only the ellipsis is shown.
        do {
          val ellipsizedTextSpan = SpannableStringBuilder(displayText)
            .append(ellipsizeChar).append(ellipsizeSuffixSpan)
          setText(ellipsizedTextSpan)

          // in case "..more" is too long (causing endless ellipsizing), we should remove our suffix as well
          if (displayText.isEmpty()) {
            if (ellipsizeSuffixSpan.isEmpty()) {
              Log.i("ellipsizeSuffix too long. Show ellipsis only.")
              setText(ellipsizeChar)
              break
            }

            // keep suffix only
            ellipsizeSuffixSpan =
              ellipsizeSuffixSpan.removeRange(0..0/* remove the first char */).trim()
            Log.i("ellipsizeSuffix too long. Keep suffix only: $ellipsizeSuffixSpan")
          } else {
            // remove 1 char
            displayText = displayText.subSequence(0, displayText.length - 1).trim()
          }

          // Forces a fresh layout pass so the global-layout listener registered by
          // awaitEllipsisCount fires for the text just set.
          requestLayout()
          // set onSpanClick
          postDelayed({
            bindClickableSpans(mutableListOf(onClickSpan))
          }, 1000)

          // A null count becomes 0 and ends the loop, as does -1 from a failed measurement.
          unreadLineCount = withContext(Dispatchers.Main) {
            awaitEllipsisCount(maxLine)
          } ?: 0
        } while (unreadLineCount > 0)
      },
      R.id.text_view_set_ellipsize_suffix_job
    )
  }

  @BindingAdapter("bindTextColorSelector")
  @JvmStatic
  fun TextView.bindTextColorSelector(colorSelector: Int) {
    setTextColor(ContextCompat.getColorStateList(context, colorSelector))
  }

  @BindingAdapter("onFocusChangeListener")
  @JvmStatic
  fun TextView.bindOnFocusChangeListener(onFocusChangeListener: View.OnFocusChangeListener?) {
    setOnFocusChangeListener(onFocusChangeListener)
  }

  @BindingAdapter("editorActionListener")
  @JvmStatic
  fun TextView.bindEditorActionListener(listener: TextView.OnEditorActionListener?) {
    setOnEditorActionListener(listener)
  }

  @BindingAdapter("textId")
  @JvmStatic
  fun TextView.bindTextId(@StringRes stringId: Int) {
    // 0 is not a valid string resource id, so the text is left unchanged.
    if (stringId == 0) {
      return
    }
    setText(stringId)
  }

  @BindingAdapter(value = ["clickableContents", "content"], requireAll = true)
  @JvmStatic
  fun TextView.bindClickableContents(list: List<SpanItem>?, source: String?) {
    // A null list leaves the view untouched. The source may still be null when passed to
    // SpannableHelper.
    if (list != null) {
      SpannableHelper.setSpannableText(this, source, list)
    }
  }

  @BindingAdapter("max_width")
  @JvmStatic
  fun TextView.bindMaxWidth(maxWidth: Int?) {
    maxWidth?.let {
      this.maxWidth = it
    }
  }

  @BindingAdapter("textWithIcons")
  @JvmStatic
  fun TextView.bindSpannedText(spanned: SpannableStringBuilder?) {
    // The builder is shown as-is first. Only when its plain string contains "<img" is it re-parsed
    // as HTML. Re-parsing works from toString(), so spans already in the builder are dropped, and
    // each image gets a placeholder from createImageDrawable.
    spanned ?: return
    text = spanned
    if (spanned.toString().contains("<img")) {
      text = Html.fromHtml(spanned.toString(), { source ->
        createImageDrawable(this@bindSpannedText, source)
      }, null)
    }
  }

  @BindingAdapter(
    value = ["textWithIcons", "iconGravity"], requireAll = true
  )
  @JvmStatic
  fun TextView.bindTextWithIcons(str: String?, gravity: Int = Gravity.CENTER) {
    str?.let {
      text = Html.fromHtml(str, { source ->
        createIconDrawable(this, gravity, source)
      }, null)
    }
  }

  @BindingAdapter(
    value = ["drawableStart", "drawableStartWidth", "drawableStartHeight"],
    requireAll = false
  )
  @JvmStatic
  fun TextView.bindDrawableStart(
    any: Any? = null,
    width: Int? = null,
    height: Int? = null
  ) {
    // A non-positive resource id clears all four compound drawables. When both width and height
    // are given, they are converted from dp to px and used as bounds. If either is missing,
    // intrinsic bounds are used. Null and other types change nothing.
    when(any) {
      is Int -> {
        if (any <= 0) {
          setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        } else {
          val drawable = ContextCompat.getDrawable(context, any)
          if (width != null && height != null) {
            drawable?.setBounds(0, 0, DensityUtils.dpToPx(resources, width.toFloat()), DensityUtils.dpToPx(resources, height.toFloat()))
            setCompoundDrawables(drawable, null, null, null)
          } else {
            setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
          }
        }
      }
      is String -> {
        // Remote images load asynchronously; DrawableTarget sets the drawable when loading
        // finishes.
        Glide.with(context)
          .load(any)
          .into(DrawableTarget(width, height, this@bindDrawableStart))
      }
    }

  }

  @BindingAdapter(
    value = ["radius", "solidColor"],
    requireAll = true
  )
  @JvmStatic
  fun TextView.bindRoundedSolidBackground(
    radius: Float,
    solidColor: String,
  ) {
    // A new GradientDrawable replaces any existing background. cornerRadius is in pixels, and an
    // unparsable color falls back to the default color.
    val shape = GradientDrawable()
    shape.setColor(parseColorOrDefault(solidColor))
    shape.cornerRadius = radius
    background = shape
  }

  private fun TextView.parseColorOrDefault(textColor: String?): Int {
    // A null color uses the default color resource; so does a string that fails to parse with
    // IllegalArgumentException.
    textColor ?: return ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br)

    return try {
      Color.parseColor(textColor)
    } catch (ex: IllegalArgumentException) {
      Log.d("IllegalArgumentException: ${ex.message}")
      ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.br)
    }
  }

  /**
   * For example, hint "Name" becomes "Name *" with " *" in red. INCLUSIVE_EXCLUSIVE extends the
   * color to text inserted at the suffix start.
   */
  private fun mandatoryHintText(context: Context, hint: CharSequence): CharSequence {
    return SpannableStringBuilder()
      .append(hint)
      .append(SpannableString(MANDATORY_SUFFIX).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.norvitix.mpsdk.R.color.o_red)),
          0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      })
  }

  private fun openUriInWebView(textView: TextView, uri: Uri) {
    // WebViewActivity reads the page address from the "url" extra and the mode from "type", which
    // is always COMMON here.
    val intent = Intent(textView.context, WebViewActivity::class.java)
    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
    intent.putExtra("url", uri.toString())
    textView.context.startActivity(intent)
  }

  private fun createIconDrawable(holder: TextView, gravity: Int, source: String?): Drawable {
    // Level 0 is a transparent placeholder. Bounds are set now because the HTML image span
    // measures them before any bitmap arrives. They cover textSize pixels across and run from -10
    // to textSize vertically.
    val drawable = LevelListDrawable()
    val textSize = holder.textSize.toInt()
    drawable.addLevel(0, 0, ColorDrawable(Color.TRANSPARENT))
    drawable.setBounds(0, -10, textSize, textSize)
    // A null source keeps the placeholder permanently.
    source?.let {
      // BitmapUtil reports a failed load as null; only a loaded bitmap is added.
      BitmapUtil.loadBitmap(
        it,
        NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
      ) { bitmap: Bitmap? ->
        bitmap?.let { addScaledBitmapLevel(textSize, gravity, drawable, holder, it) }
      }
    }
    return drawable
  }

  private fun createImageDrawable(holder: TextView, source: String?): Drawable {
    // Same placeholder setup as createIconDrawable. The difference is that the loaded image is
    // later centred by addImageLevel.
    val drawable = LevelListDrawable()
    val textSize = holder.textSize.toInt()
    drawable.addLevel(0, 0, ColorDrawable(Color.TRANSPARENT))
    drawable.setBounds(0, -10, textSize, textSize)
    source?.let {
      // BitmapUtil reports a failed load as null; only a loaded bitmap is added.
      BitmapUtil.loadBitmap(
        it,
        NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
      ) { bitmap: Bitmap? ->
        bitmap?.let { addImageLevel(textSize, drawable, holder, it) }
      }
    }
    return drawable
  }

  private fun addScaledBitmapLevel(
    textSize: Int,
    gravity: Int,
    drawable: LevelListDrawable,
    holder: TextView,
    bitmap: Bitmap
  ) {
    // The bitmap is scaled to a textSize square without filtering. The resources come from the
    // application instance.
    val resources = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
      System.currentTimeMillis().toInt()) as NorviTixApplication).resources
    val newBitmap = Bitmap.createScaledBitmap(bitmap, textSize, textSize, false)
    val bitmapDrawable = BitmapDrawable(resources, newBitmap)
    // Gravity positions the bitmap inside the placeholder bounds set earlier.
    bitmapDrawable.gravity = gravity
    drawable.addLevel(1, 1, bitmapDrawable)
    // Setting level 1 switches from the transparent placeholder to the image. invalidate redraws
    // the view so the change becomes visible.
    drawable.level = 1
    holder.invalidate()
  }

  private fun addImageLevel(
    textSize: Int,
    drawable: LevelListDrawable,
    holder: TextView,
    bitmap: Bitmap
  ) {
    val resources = (NorviTixApplication.dispatch(arrayOf<Any?>(), -2146534999, 2146535001,
      System.currentTimeMillis().toInt()) as NorviTixApplication).resources
    val newBitmap = Bitmap.createScaledBitmap(bitmap, textSize, textSize, false)
    val bitmapDrawable = BitmapDrawable(resources, newBitmap)
    // Identical to addScaledBitmapLevel except that the gravity is fixed at CENTER instead of
    // caller-supplied.
    bitmapDrawable.gravity = Gravity.CENTER
    drawable.addLevel(1, 1, bitmapDrawable)
    drawable.level = 1
    holder.invalidate()
  }
}
