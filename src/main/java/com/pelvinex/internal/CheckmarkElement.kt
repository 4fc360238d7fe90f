/*
 * Draws a vertical layer with a tick and a caption, and takes its colour, caption, typeface and
 * spacing weights from a BrandingConfig. applyConfig must run before update, because the posted
 * steps read the lateinit state that it sets. update posts announceAndApply, which announces the
 * caption to accessibility services and then either hides the layer at once or calls
 * showWithDelay. showWithDelay shows the layer, posts applyVisibility to choose tick only or tick
 * with text, and after 667 ms hides everything and calls onComplete.
 */
package com.pelvinex.internal

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.pelvinex.CheckmarkMode
import com.pelvinex.R
import unnamed.AnimationLayer
import unnamed.BrandingConfig

class CheckmarkElement : LinearLayout, AnimationLayer {
    @JvmField val tickView: ImageView
    @JvmField val spaceView: View
    @JvmField val textView: TextView
    @JvmField val topSpacer: Space
    @JvmField val bottomSpacer: Space

    /**
     * Set by applyConfig. The posted companion steps read it, so running them before applyConfig
     * throws UninitializedPropertyAccessException.
     */
    lateinit var state: BrandingConfig

    /**
     * Maps a language config's fontName to a bundled font resource. A name that is not listed here
     * leaves the current typeface unchanged.
     */
    @JvmField val fontResources: Map<String, Int> = mapOf(
        "noto_sans_arabic" to R.font.noto_sans_arabic,
        "noto_sans_georgian" to R.font.noto_sans_georgian,
        "noto_sans_hebrew" to R.font.noto_sans_hebrew,
        "noto_sans_japanese" to R.font.noto_sans_japanese,
        "noto_sans_khmer" to R.font.noto_sans_khmer,
        "noto_sans_korean" to R.font.noto_sans_korean,
        "noto_sans_simplified_chinese" to R.font.noto_sans_simplified_chinese,
        "noto_sans_thai" to R.font.noto_sans_thai,
        "noto_sans_traditional_chinese" to R.font.noto_sans_traditional_chinese,
        "visa_font" to R.font.visa_font
    )


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val root = LayoutInflater.from(context).inflate(R.layout.checkmark_layer, this, true)
        tickView = root.findViewById(R.id.checkmark_tick)
        spaceView = root.findViewById(R.id.checkmark_space)
        textView = root.findViewById(R.id.checkmark_text)
        topSpacer = root.findViewById(R.id.checkmark_top_spacer)
        bottomSpacer = root.findViewById(R.id.checkmark_bottom_spacer)
        // Lets the caption text scale uniformly in 1 dp steps, from 1 to 2048 dp, so that it fits
        // the box its layout weight gives it.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            textView, 1, 2048, 1, TypedValue.COMPLEX_UNIT_DIP
        )

        orientation = VERTICAL
        // Starts hidden. Only showWithDelay makes the layer visible again.
        visibility = GONE
    }



    override fun applyConfig(state: BrandingConfig) {
        this.state = state
        val color = ColorStateList.valueOf(state.foregroundColor)
        tickView.setImageTintList(color)
        textView.setTextColor(state.foregroundColor)
        // An unknown languageCode falls back to the en entry. If en is also missing, the !! throws
        // NullPointerException.
        var config = state.languageCatalog.languages.get(state.languageCode)
        if (config == null) {
            config = state.languageCatalog.languages.get("en")!!
            Log.e("ToneMarkKit", "The language code is not recognized by ToneMarkKit SDK, fallback to [en] instead.")
        }
        // The chosen option's property reference decides which string in texts becomes the
        // caption.
        textView.setText(state.checkmarkTextOption.getMapValue().get(config.texts))
        val font = fontResources.get(config.fontName)
        if (font == null) {
            Log.e("ToneMarkKit", "The font file ".plus(config.fontName).plus(" is not found by the SDK, fallback to system font instead."))
        } else {
            textView.setTypeface(ResourcesCompat.getFont(context, font))
        }
        // Both weight pairs add up to 66. For Arabic the gap's share drops from about 30% (20/66)
        // to about 9% (6/66), and the caption takes the extra room.
        if (state.languageCode == "ar") {
            (spaceView.layoutParams as LinearLayout.LayoutParams).weight = 6f
            (textView.layoutParams as LinearLayout.LayoutParams).weight = 60f
        } else {
            (spaceView.layoutParams as LinearLayout.LayoutParams).weight = 20f
            (textView.layoutParams as LinearLayout.LayoutParams).weight = 46f
        }
    }

    fun update(context: Context, onComplete: (() -> Any)?) {
        // Deferred with post, so the announce and show sequence runs from the view's message queue
        // instead of inside the caller.
        post { announceAndApply(this, onComplete) }
    }

    override fun hide() {
        visibility = GONE
        tickView.visibility = GONE
        spaceView.visibility = GONE
        textView.visibility = GONE
    }

    fun showWithDelay(onComplete: (() -> Any)?) {
        visibility = VISIBLE
        post { applyVisibility(this) }
        // Sets how long the layer stays on screen. After 667 ms hideAndInvoke clears it and fires
        // onComplete.
        postDelayed({ hideAndInvoke(this, onComplete) }, 667)
    }

    companion object {


        @JvmStatic
        fun announceAndApply(element: CheckmarkElement, onComplete: (() -> Any)?) {
            // The announcement happens before the mode check, so it is made in NONE mode as well.
            element.announceForAccessibility(element.textView.getText())
            // In NONE mode nothing is shown, and onComplete runs right away instead of after the
            // delay.
            if (element.state.checkmarkMode == CheckmarkMode.NONE) {
                element.hide()
                onComplete?.invoke()
                return
            }
            element.showWithDelay(onComplete)
        }

        @JvmStatic
        fun applyVisibility(element: CheckmarkElement) {
            // CHECKMARK mode shows only the tick. Every other mode also shows the gap, the caption
            // and both padding spacers.
            if (element.state.checkmarkMode == CheckmarkMode.CHECKMARK) {
                element.spaceView.setVisibility(View.GONE)
                element.textView.setVisibility(View.GONE)
                element.topSpacer.setVisibility(View.GONE)
                element.bottomSpacer.setVisibility(View.GONE)
            } else {
                element.spaceView.setVisibility(View.VISIBLE)
                element.textView.setVisibility(View.VISIBLE)
                element.topSpacer.setVisibility(View.VISIBLE)
                element.bottomSpacer.setVisibility(View.VISIBLE)
            }
            // The tick is shown in every mode that reaches this step.
            element.tickView.setVisibility(View.VISIBLE)
        }

        @JvmStatic
        fun hideAndInvoke(element: CheckmarkElement, onComplete: (() -> Any)?) {
            // hide sets the layer, tick, gap and caption to GONE before the callback runs, so
            // onComplete sees the layer already hidden.
            element.hide()
            onComplete?.invoke()
        }
    }
}
