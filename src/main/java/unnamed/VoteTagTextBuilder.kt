/*
 * Turns raw vote-tag text into styled Android text, using the shared alias map
 * MetaIconHelper.iconCache and, where given, a list of VoteTagModel tags. buildVoteTagText and
 * buildImageSpannedText first tighten spaces around aliases and slashes, append the final string
 * to a SpannableStringBuilder, then cover alias ranges with centered BetterImageSpan icons. Each
 * icon comes from the entry's drawable, from a URL loaded later whose callback sets the span and
 * reassigns the TextView text, or from a resource id in MetaIconHelper.iconResIds.
 * buildVoteTagText and buildTagSpans also swap tags for their descriptions and color them, while
 * splitVoteTags and buildTagSpans return one builder per "/" segment.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.network.models.VoteTagModel
import kotlin.math.roundToInt

/**
 * Builds styled [SpannableStringBuilder] text for vote tags, supporting bitmap spans,
 * URL-loaded icons, colored descriptions, and tag-only detection.
 */
object VoteTagTextBuilder {

    /**
     * Fallback resource id handed to getDrawable when an entry has no key or its alias has no
     * entry in MetaIconHelper.iconResIds.
     */
    private const val NO_ICON = 0

    /**
     * Builds a styled text with vote tags, replacing registered aliases with icons and tags with
     * color-coded descriptions.
     * Handles vote tag spans, inline icons, tag-to-description swapping, and description coloring.
     */
    fun buildVoteTagText(
        tv: TextView,
        context: Context,
        text: String,
        tags: List<VoteTagModel>?
    ): SpannableStringBuilder {
        // All text edits happen on localText before it is appended at the end of the rewriting
        // steps; every span offset later comes from indexOf on that same string, so any new
        // rewrite must stay before the append or the offsets will no longer match result.
        var localText = text
        val result = SpannableStringBuilder()
        // For each alias found in the text, one space on each side is removed so the icon sits
        // flush with its neighbours; for example alias "X" turns "A X B" into "AXB".
        for ((_, entry) in MetaIconHelper.iconCache) {
            val aliasStr = when (val obj = entry.key) {
                null -> ""
                else -> obj
            }
            if (localText.contains(aliasStr)) {
                localText = localText.replace(" $aliasStr ", aliasStr).replace("$aliasStr ", aliasStr).replace(" $aliasStr", aliasStr)
            }
        }
        // Spaces around plain slashes are collapsed first, so in left-to-right text the later
        // respacing can put exactly one space on each side.
        localText = localText.replace(" / ", "/").replace("/ ", "/").replace(" /", "/")
        // The full-width slash "／" becomes a bare "/" in right-to-left layouts and " / "
        // otherwise.
        val rtl = DisplayUtil.isRtl(context)
        localText = if (rtl) {
            localText.replace("／", "/")
        } else {
            localText.replace("／", " / ")
        }
        // This first pass only strips one space on each side of every tag that has both a tag and
        // a description. It must run before the swap loop below, which adds its own space in front
        // of each description.
        if (tags != null) {
            for (tag in tags) {
                val t = if (tag.tag.isNullOrEmpty() || tag.desc.isNullOrEmpty()) null else tag
                if (t == null) continue
                val tagStr = when (val obj = t.tag) {
                    null -> ""
                    else -> obj
                }
                localText = localText
                    .replace(" $tagStr ", tagStr)
                    .replace(" $tagStr", tagStr)
                    .replace("$tagStr ", tagStr)
            }
        }
        // Tags are swapped for their descriptions in list order, and each replace changes every
        // occurrence. So a later tag whose text appears inside an earlier description is replaced
        // there too. In left-to-right text, "a #x b" with tag "#x" and description "Hot" becomes
        // "a#xb" after the first pass and then "a Hotb".
        if (tags != null) {
            for (tag in tags) {
                val t = if (tag.tag.isNullOrEmpty() || tag.desc.isNullOrEmpty()) null else tag
                if (t == null) continue
                if (rtl) {
                    val tagStr = when (val obj = t.tag) {
                        null -> ""
                        else -> obj
                    }
                    val descStr = when (val obj = t.desc) {
                        null -> ""
                        else -> obj
                    }
                    // Right-to-left text gets the bare description, with no space added on either
                    // side.
                    localText = localText.replace(tagStr, descStr)
                } else {
                    val desc = t.desc
                    // A description that already starts with a space is inserted as is, so it
                    // never gets a doubled leading space.
                    if (desc != null && desc.startsWith(" ")) {
                        val tagStr = when (val obj = t.tag) {
                            null -> ""
                            else -> obj
                        }
                        localText = localText.replace(tagStr, desc)
                    } else {
                        val tagStr = when (val obj = t.tag) {
                            null -> ""
                            else -> obj
                        }
                        val descStr = when (val obj = t.desc) {
                            null -> ""
                            else -> obj
                        }
                        localText = localText.replace(tagStr, " $descStr")
                    }
                }
            }
        }
        // Left-to-right text collapses " / " and then spaces every slash, so "a/b" and "a / b"
        // both end as "a / b". Right-to-left text keeps bare slashes.
        localText = if (!rtl) {
            localText.replace(" / ", "/").replace("/", " / ")
        } else {
            localText
        }
        // From here on localText is not changed, so its indices are valid offsets into result.
        result.append(localText)
        // Collects, in cache order, the entries whose alias equals no tag's tag text. Those that
        // do match were already swapped for descriptions and get no icon.
        val msVoteTags = LinkedHashMap<String, MetaIcon>()
        for ((key, entry) in MetaIconHelper.iconCache) {
            var matched = false
            if (tags != null) {
                val aliasStr = entry.key
                val firstOrNull = tags.firstOrNull { it.tag == aliasStr }
                if (firstOrNull != null) {
                    matched = true
                }
            }
            if (!matched) {
                msVoteTags[key] = entry
            }
        }
        // Only the first occurrence of each alias gets an icon here, since indexOf is called once
        // per entry.
        for ((_, entry) in msVoteTags) {
            val aliasVal = entry.key
            if (aliasVal != null && aliasVal.isNotEmpty()) {
                val aliasStr = when (val obj = entry.key) {
                    null -> ""
                    else -> obj
                }
                // An empty or null alias is skipped by the check above, so k and kEnd always cover
                // at least one character.
                val k = localText.indexOf(aliasStr)
                if (k > -1) {
                    val kStart = k
                    val kEnd = kStart + (when (val a = entry.key) {
                        null -> ""
                        else -> a
                    }.length)
                    // When entry.width is above 1, the entry's own size and duration give the box,
                    // scaled by 0.9. For example, 40 and 20 give 36 x 18. Otherwise the width
                    // depends on whether the alias starts the text.
                    val (spanWidth, spanHeight) = if (entry.width > 1) {
                        (entry.width.toFloat() * 0.9).roundToInt() to (entry.height.toFloat() * 0.9).roundToInt()
                    } else if (kStart == 0) {
                        ((CommonUtils.dispatch(arrayOf<Any>(context, 105), -1099337556, 1099337559, 105) as Int).toFloat() * 0.9f).roundToInt() to ((CommonUtils.dispatch(arrayOf<Any>(context, 17), -1099337556, 1099337559, 17) as Int).toFloat() * 0.9f).roundToInt()
                    } else {
                        ((CommonUtils.dispatch(arrayOf<Any>(context, 53), -1099337556, 1099337559, 53) as Int).toFloat() * 0.9f).roundToInt() to ((CommonUtils.dispatch(arrayOf<Any>(context, 17), -1099337556, 1099337559, 17) as Int).toFloat() * 0.9f).roundToInt()
                    }
                    // Icon sources are tried in this order: the entry's own drawable, then its
                    // URL, then a bundled resource picked by alias.
                    val drawable = entry.drawable
                    val span = if (drawable != null) {
                        drawable.setBounds(0, 0, spanWidth, spanHeight)
                        var bmp = with(ImageBindingAdapter) { drawable.drawableToBitmap() }
                        // The bitmap is rescaled to sizes that CommonUtils.dispatch returns for
                        // spanWidth and spanHeight, rounded to whole pixels.
                        bmp = BitmapUtil.scaleBitmapDp(context.resources, bmp, (CommonUtils.dispatch(arrayOf<Any>(context, spanWidth), -8956250, 8956267, spanWidth) as Float).roundToInt(), (CommonUtils.dispatch(arrayOf<Any>(context, spanHeight), -8956250, 8956267, spanHeight) as Float).roundToInt())
                        val bd = BitmapDrawable(context.resources, bmp)
                        // An icon at index 0 gets its inset through the third argument of
                        // insetDrawable, and any other icon through the first.
                        val insetDrawable = if (kStart == 0) {
                            BitmapUtil.insetDrawable(bd, 0, 0, CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int, 0)
                        } else {
                            BitmapUtil.insetDrawable(bd, CommonUtils.dispatch(arrayOf<Any>(context, 2), -1099337556, 1099337559, 2) as Int, 0, 0, 0)
                        }
                        // ALIGN_CENTER centers the icon vertically against the line of text.
                        com.facebook.widget.text.span.BetterImageSpan(insetDrawable, BetterImageSpan.ALIGN_CENTER)
                    } else if (!StringUtils.isEmpty(entry.url)) {
                        val urlStr = entry.url ?: ""
                        // The callback captures result, kStart and kEnd. When a bitmap arrives, it
                        // is stored through setIconBitmap, the same scaled and inset span is
                        // built, and tv.text is reassigned so the view redraws. The span therefore
                        // lands after this method has returned. A null bitmap leaves the alias as
                        // plain text.
                        BitmapUtil.loadBitmap(urlStr, context) { loaded: android.graphics.Bitmap? ->
                            if (loaded != null) {
                                MetaIconHelper.setIconBitmap(context, entry, loaded)
                                val scaled = BitmapUtil.scaleBitmapDp(context.resources, loaded, (CommonUtils.dispatch(arrayOf<Any>(context, spanWidth), -8956250, 8956267, spanWidth) as Float).roundToInt(), (CommonUtils.dispatch(arrayOf<Any>(context, spanHeight), -8956250, 8956267, spanHeight) as Float).roundToInt())
                                val bd2 = BitmapDrawable(context.resources, scaled)
                                val insetBd = if (kStart == 0) {
                                    BitmapUtil.insetDrawable(bd2, 0, 0, CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int, 0)
                                } else {
                                    BitmapUtil.insetDrawable(bd2, CommonUtils.dispatch(arrayOf<Any>(context, 2), -1099337556, 1099337559, 2) as Int, 0, 0, 0)
                                }
                                result.setSpan(com.facebook.widget.text.span.BetterImageSpan(insetBd, BetterImageSpan.ALIGN_CENTER), kStart, kEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                tv.text = result
                            }
                        }
                        null
                    } else {
                        // A null key or an alias with no mapping falls back to NO_ICON.
                        val iconResId = when (val a = entry.key) {
                            null -> NO_ICON
                            else -> MetaIconHelper.iconResIds[a] ?: NO_ICON
                        }
                        var bd = context.resources.getDrawable(iconResId)
                        bd.setBounds(0, 0, spanWidth, spanHeight)
                        var bmp = with(ImageBindingAdapter) { bd.drawableToBitmap() }
                        // The bitmap size here depends only on the icon's position, even when
                        // entry.width is above 1. spanWidth and spanHeight are used only for the
                        // drawable's bounds.
                        val targetW = if (kStart == 0) {
                            (CommonUtils.dispatch(arrayOf<Any>(context, 105), -1099337556, 1099337559, 105) as Int).toFloat() * 0.9f
                        } else {
                            (CommonUtils.dispatch(arrayOf<Any>(context, 53), -1099337556, 1099337559, 53) as Int).toFloat() * 0.9f
                        }
                        bmp = BitmapUtil.scaleBitmapDp(context.resources, bmp, targetW.roundToInt(), ((CommonUtils.dispatch(arrayOf<Any>(context, 17), -1099337556, 1099337559, 17) as Int).toFloat() * 0.9f).roundToInt())
                        bd = BitmapDrawable(context.resources, bmp)
                        val insetBd = if (kStart == 0) {
                            BitmapUtil.insetDrawable(bd, 0, 0, CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int, 0)
                        } else {
                            BitmapUtil.insetDrawable(bd, CommonUtils.dispatch(arrayOf<Any>(context, 2), -1099337556, 1099337559, 2) as Int, 0, 0, 0)
                        }
                        com.facebook.widget.text.span.BetterImageSpan(insetBd, BetterImageSpan.ALIGN_CENTER)
                    }
                    // A URL icon is attached later by the load callback; the placeholder span is null here
                    if (span != null) {
                        result.setSpan(span, kStart, kEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        // Every occurrence of each non-empty description is colored, including text that was not
        // produced by the swap. A tag with an empty tag but a description still colors that
        // description.
        if (tags != null) {
            for (tag in tags) {
                val t = if (tag.desc.isNullOrEmpty()) null else tag
                if (t == null) continue
                val descStr = when (val obj = t.desc) {
                    null -> ""
                    else -> obj
                }
                var from = 0
                // The loop ends because from moves forward by descStr.length, which is never zero
                // after the empty check. For example, "Hot" in "Hot a Hot" gets spans over 0..3
                // and 6..9.
                while (localText.indexOf(descStr, from) != -1) {
                    val idx = localText.indexOf(descStr, from)
                    if (idx != -1) {
                        // A model without a color
                        // falls back to "#E54E26".
                        result.setSpan(
                            ForegroundColorSpan(BindingAdapters.parseColorOrDefault(when (val obj = t.color) {
                                null -> "#E54E26"
                                else -> obj
                            }, context)),
                            idx,
                            idx + descStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Descriptions of popup tags are bold as
                        // well as colored.
                        if (t.isShowInPopup) {
                            result.setSpan(StyleSpan(Typeface.BOLD), idx, idx + descStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    from = idx + descStr.length
                }
            }
        }
        // For URL icons, result may still gain spans after it is returned, when their loads
        // finish.
        return result
    }

    /**
     * Strips leading vote tag aliases from the text and splits the rest on "/" into plain segments.
     */
    fun splitVoteTags(text: String): List<SpannableStringBuilder> {
        // Cache entries are checked in iteration order, so several leading aliases are removed
        // only when they appear in that same order. Once the text starts with an alias, replace
        // removes every occurrence of it, not just the leading one.
        var localText = text
        val segments = ArrayList<SpannableStringBuilder>()
        for ((_, entry) in MetaIconHelper.iconCache) {
            val alias = entry.key ?: ""
            if (localText.startsWith(alias + " ")) {
                localText = localText.replace(alias + " ", "")
            }
            if (localText.startsWith(alias)) {
                localText = localText.replace(alias, "")
            }
        }
        // This method takes no Context, so the right-to-left check uses the application context of
        // the object returned by resolve.
        val app = NorviTixApplication.resolve(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
        val rtl = DisplayUtil.isRtl(app.getApplicationContext())
        // Segments keep any spaces next to the slash, so "A / B" yields "A " and " B". Full-width
        // slashes are converted only after the split, so they never split a segment.
        for (part in localText.split("/")) {
            var seg = part
            if (rtl) {
                seg = seg.replace("／", "/")
            } else {
                seg = seg.replace("／", " / ")
            }
            segments.add(SpannableStringBuilder(seg))
        }
        return segments
    }

    /**
     * Builds styled span segments: removes tags not shown in popup, swaps remaining tags for their
     * descriptions, strips vote tag aliases, then splits on "/" and colorizes matching descriptions
     * with optional bold styling.
     */
    fun buildTagSpans(context: Context, text: String, tags: List<VoteTagModel>?): List<SpannableStringBuilder> {
        // Tags that are not shown in popups are deleted entirely, together with one adjacent
        // space. For example, non-popup tag "#x" turns "a #x b" into "ab".
        var localText = text
        val result = ArrayList<SpannableStringBuilder>()
        if (tags != null) {
            val filtered = tags.filter { !it.isShowInPopup }
            for (tag in filtered) {
                val tagStr = when (val obj = tag.tag) {
                    null -> ""
                    else -> obj
                }
                localText = localText.replace(" $tagStr ", "")
                    .replace(" $tagStr", "")
                    .replace("$tagStr ", "")
                    .replace(tagStr, "")
            }
        }
        // At this point only popup tags are still in the text, since the others were deleted
        // above. Their swap mirrors buildVoteTagText, except that right-to-left output puts a
        // space after the description instead of before it.
        val rtl = DisplayUtil.isRtl(context)
        if (tags != null) {
            for (tag in tags) {
                val t = if (tag.tag.isNullOrEmpty() || tag.desc.isNullOrEmpty()) null else tag
                if (t == null) continue
                if (rtl) {
                    val tagStr = when (val obj = t.tag) {
                        null -> ""
                        else -> obj
                    }
                    localText = localText
                        .replace(" $tagStr ", tagStr)
                        .replace(" $tagStr", tagStr)
                        .replace("$tagStr ", tagStr)
                        .replace(tagStr, "${when (val obj = t.desc) { null -> ""; else -> obj }} ")
                } else {
                    val tagStr = when (val obj = t.tag) {
                        null -> ""
                        else -> obj
                    }
                    localText = localText
                        .replace(" $tagStr ", tagStr)
                        .replace(" $tagStr", tagStr)
                        .replace("$tagStr ", tagStr)
                    val desc = t.desc
                    if (desc != null && desc.startsWith(" ")) {
                        localText = localText.replace(tagStr, desc)
                    } else {
                        // If the description does not already start with a space, one is added in
                        // front of it, so left-to-right output never gets a doubled space.
                        localText = localText.replace(tagStr, " ${when (val obj = t.desc) { null -> ""; else -> obj }}")
                    }
                }
            }
        }
        // Aliases are removed with one adjacent space instead of being drawn as icons, because
        // this output has no image spans.
        for ((_, entry) in MetaIconHelper.iconCache) {
            val alias = entry.key ?: ""
            if (localText.contains(alias)) {
                localText = localText
                    .replace(" $alias ", "")
                    .replace("$alias ", "")
                    .replace(" $alias", "")
                    .replace(alias, "")
            }
        }
        // Spaces on either side of each slash are collapsed before the split, so the segments do
        // not keep those spaces.
        val parts = localText.replace(" / ", "/").replace("/ ", "/").replace(" /", "/").split("/")
        for (part in parts) {
            var seg = part
            // Full-width slashes are converted after the split, so they stay inside a segment
            // instead of starting a new one.
            if (rtl) {
                seg = seg.replace("／", "/")
            } else {
                seg = seg.replace("／", " / ")
            }
            val builder = SpannableStringBuilder(seg)
            if (tags != null) {
                for (tag in tags) {
                    val t = if (tag.desc.isNullOrEmpty()) null else tag
                    if (t == null) continue
                    val descStr = when (val obj = t.desc) {
                        null -> ""
                        else -> obj
                    }
                    // Only the first occurrence of each description in a segment is colored. seg
                    // and builder hold the same text, so idx is a valid offset into builder.
                    val idx = seg.indexOf(descStr, 0)
                    if (idx != -1) {
                        builder.setSpan(
                            ForegroundColorSpan(BindingAdapters.parseColorOrDefault(when (val obj = t.color) {
                                null -> "#E54E26"
                                else -> obj
                            }, context)),
                            idx,
                            idx + descStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Popup descriptions are bold as well as colored.
                        if (t.isShowInPopup) {
                            builder.setSpan(StyleSpan(Typeface.BOLD), idx, idx + descStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
            result.add(builder)
        }
        return result
    }

    /**
     * Converts text with vote tag aliases into a styled [SpannableStringBuilder] containing
     * inline bitmap icons for matching vote tags, with optional async URL-based icon loading.
     */
    fun buildImageSpannedText(text: String, context: Context, tv: TextView): SpannableStringBuilder {
        // This method takes no tags and only draws icons.
        val result = SpannableStringBuilder()
        // Only " / " is collapsed here, not "/ " or " /". Every slash is then spaced at the step
        // below in all layouts, so right-to-left text also shows " / ", unlike buildVoteTagText.
        var localText = text.replace(" / ", "/")
        for ((_, entry) in MetaIconHelper.iconCache) {
            val aliasStr = entry.key ?: ""
            if (localText.contains(aliasStr)) {
                localText = localText.replace(" $aliasStr ", aliasStr).replace("$aliasStr ", aliasStr).replace(" $aliasStr", aliasStr)
            }
        }
        localText = localText.replace("/", " / ")
        localText = if (DisplayUtil.isRtl(context)) localText.replace("／", "/") else localText.replace("／", " / ")
        result.append(localText)
        for ((_, entry) in MetaIconHelper.iconCache) {
            val alias = entry.key ?: ""
            // An empty alias is skipped, so the search below always advances.
            if (alias.length <= 0) continue
            var searchIdx = 0
            // Unlike buildVoteTagText, every occurrence of an alias gets its own span. Only an
            // occurrence at index 0 uses the sizes and inset meant for the start of the text.
            while (localText.indexOf(alias, searchIdx) != -1) {
                val aliasStart = localText.indexOf(alias, searchIdx)
                val aliasEnd = aliasStart + alias.length
                val (spanWidth, spanHeight) = if (entry.width > 1) {
                    (entry.width.toFloat() * 0.9).roundToInt() to (entry.height.toFloat() * 0.9).roundToInt()
                } else if (aliasStart == 0) {
                    ((CommonUtils.dispatch(arrayOf<Any>(context, 105), -1099337556, 1099337559, 105) as Int).toFloat() * 0.9f).roundToInt() to (((CommonUtils.dispatch(arrayOf<Any>(context, 17), -1099337556, 1099337559, 17) as Int).toFloat() * 0.9f).roundToInt())
                } else {
                    (((CommonUtils.dispatch(arrayOf<Any>(context, 53), -1099337556, 1099337559, 53) as Int).toFloat() * 0.9f).roundToInt()) to (((CommonUtils.dispatch(arrayOf<Any>(context, 17), -1099337556, 1099337559, 17) as Int).toFloat() * 0.9f).roundToInt())
                }
                val drawable = entry.drawable
                val onLoadSpan = if (drawable != null) {
                    drawable.setBounds(0, 0, spanWidth, spanHeight)
                    var bmp = with(ImageBindingAdapter) { drawable.drawableToBitmap() }
                    bmp = BitmapUtil.scaleBitmapDp(context.resources, bmp, (CommonUtils.dispatch(arrayOf<Any>(context, spanWidth), -8956250, 8956267, spanWidth) as Float).roundToInt(), (CommonUtils.dispatch(arrayOf<Any>(context, spanHeight), -8956250, 8956267, spanHeight) as Float).roundToInt())
                    val bd = BitmapDrawable(context.resources, bmp)
                    val nineBitInset = if (aliasStart == 0) {
                        BitmapUtil.insetDrawable(bd, 0, 0, CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int, 0)
                    } else {
                        BitmapUtil.insetDrawable(bd, CommonUtils.dispatch(arrayOf<Any>(context, 2), -1099337556, 1099337559, 2) as Int, 0, 0, 0)
                    }
                    com.facebook.widget.text.span.BetterImageSpan(nineBitInset, BetterImageSpan.ALIGN_CENTER)
                } else if (!StringUtils.isEmpty(entry.url)) {
                    val urlStr = entry.url ?: ""
                    // Each occurrence starts its own load, and each callback captures its own
                    // aliasStart and aliasEnd. When it finishes, it reassigns tv.text with the
                    // updated result.
                    BitmapUtil.loadBitmap(urlStr, context) { loaded: android.graphics.Bitmap? ->
                        if (loaded != null) {
                            MetaIconHelper.setIconBitmap(context, entry, loaded)
                            val scaled = BitmapUtil.scaleBitmapDp(context.resources, loaded, (CommonUtils.dispatch(arrayOf<Any>(context, spanWidth), -8956250, 8956267, spanWidth) as Float).roundToInt(), (CommonUtils.dispatch(arrayOf<Any>(context, spanHeight), -8956250, 8956267, spanHeight) as Float).roundToInt())
                            val bd = BitmapDrawable(context.resources, scaled)
                            val nineBit = if (aliasStart == 0) {
                                BitmapUtil.insetDrawable(bd, 0, 0, CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int, 0)
                            } else {
                                BitmapUtil.insetDrawable(bd, CommonUtils.dispatch(arrayOf<Any>(context, 2), -1099337556, 1099337559, 2) as Int, 0, 0, 0)
                            }
                            result.setSpan(com.facebook.widget.text.span.BetterImageSpan(nineBit, BetterImageSpan.ALIGN_CENTER), aliasStart, aliasEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            tv.text = result
                        }
                    }
                    null
                } else {
                    val iconResId = when (val a = entry.key) {
                        null -> NO_ICON
                        else -> MetaIconHelper.iconResIds[a] ?: NO_ICON
                    }
                    var bd = context.resources.getDrawable(iconResId)
                    bd.setBounds(0, 0, spanWidth, spanHeight)
                    var bmp = with(ImageBindingAdapter) { bd.drawableToBitmap() }
                    // As in buildVoteTagText, the bitmap is scaled by position only, whatever
                    // entry.width is.
                    val targetW = if (aliasStart == 0) {
                        (CommonUtils.dispatch(arrayOf<Any>(context, 105), -1099337556, 1099337559, 105) as Int).toFloat() * 0.9f
                    } else {
                        (CommonUtils.dispatch(arrayOf<Any>(context, 53), -1099337556, 1099337559, 53) as Int).toFloat() * 0.9f
                    }
                    bmp = BitmapUtil.scaleBitmapDp(context.resources, bmp, targetW.roundToInt(), ((CommonUtils.dispatch(arrayOf<Any>(context, 17), -1099337556, 1099337559, 17) as Int).toFloat() * 0.9f).roundToInt())
                    bd = BitmapDrawable(context.resources, bmp)
                    val nineBit = if (aliasStart == 0) {
                        BitmapUtil.insetDrawable(bd, 0, 0, CommonUtils.dispatch(arrayOf<Any>(context, 7), -1099337556, 1099337559, 7) as Int, 0)
                    } else {
                        BitmapUtil.insetDrawable(bd, CommonUtils.dispatch(arrayOf<Any>(context, 2), -1099337556, 1099337559, 2) as Int, 0, 0, 0)
                    }
                    com.facebook.widget.text.span.BetterImageSpan(nineBit, BetterImageSpan.ALIGN_CENTER)
                }
                if (onLoadSpan != null) {
                    result.setSpan(onLoadSpan, aliasStart, aliasEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // Moving past the whole alias means overlapping matches are not spanned twice.
                searchIdx = aliasStart + alias.length
            }
        }
        return result
    }

    /**
     * Returns true if the text contains only vote tag aliases and VoteTagModel tags (no other text).
     */
    fun isTagsOnly(text: String, tags: List<VoteTagModel>?): Boolean {
        // Every occurrence of every alias and every tag is deleted, then spaces are stripped. For
        // example, alias "X" and tag "#x" reduce "X #x" to " " and then to "", so the result is
        // true. An empty text also returns true.
        var localText = text
        for ((_, entry) in MetaIconHelper.iconCache) {
            val aliasStr = entry.key ?: ""
            if (localText.contains(aliasStr)) {
                localText = localText.replace(aliasStr, "")
            }
        }
        if (tags != null) {
            for (tag in tags) {
                val tagStr = when (val obj = tag.tag) {
                    null -> ""
                    else -> obj
                }
                localText = localText.replace(tagStr, "")
            }
        }
        // Only plain spaces are removed here, so any slash, tab or line break left over makes the
        // result false.
        return localText.replace(" ", "").isEmpty()
    }
}
