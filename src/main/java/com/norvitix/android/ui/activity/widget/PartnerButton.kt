/*
 * A view that inflates the partner-button layout and, when tapped, opens WebViewActivity in its
 * COMMON mode on a partner page chosen by the current type. setType only stores the type and the
 * click listener reads it, so a change takes effect on the next tap. Booking, voucher, dine-in and
 * the takeaway default choose their page through a second switch on the name_lang_dict_key string
 * resource, while new-POI reads its address from its own string resource. show and dismiss slide
 * the view horizontally and share the isBusy flag, so a call made while a slide runs is dropped.
 */
package com.norvitix.android.ui.activity.widget

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.norvitix.android.R
import com.norvitix.android.ui.activity.webview.WebViewActivity

class PartnerButton : FrameLayout {

    /**
     * Selected page kind, one of the TYPE_ constants; any other value falls through to the
     * takeaway branch, the same as this default.
     */
    private var type: String = TYPE_TAKEAWAY
    /**
     * True from the start to the end of a show or dismiss slide; both methods return at once while
     * it is set, so calls are ignored rather than queued.
     */
    private var isBusy: Boolean = false

    /**
     * Each constructor inflates the layout into this view and installs an identical click handler,
     * so any change to page selection has to be repeated in all three.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_partner_button, this, true)
        // The intent is built at click time, so the current type and language resource are read on
        // every tap rather than once at construction.
        setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            // Exactly one branch puts the url extra, so the intent always carries one before
            // startActivity.
            when(type){
                TYPE_BOOKING -> {
                    // The language key picks the path: tc and tc-tw share one, sc has its own, and
                    // any other value, including an unexpected key, gets the en path.
                    when(resources.getString(R.string.name_lang_dict_key)){
                        "tc", "tc-tw" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh/restaurants/booking")
                        "sc" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh-cn/restaurants/booking")
                        else -> intent.putExtra("url" , "https://biz.partner.example/hk/en/restaurants/booking")
                    }
                }
                TYPE_VOUCHER ->{
                    when(resources.getString(R.string.name_lang_dict_key)){
                        "tc", "tc-tw" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh/restaurants/voucher")
                        "sc" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh-cn/restaurants/voucher")
                        else -> intent.putExtra("url" , "https://biz.partner.example/hk/en/restaurants/voucher")
                    }
                }
                TYPE_DINE_IN -> {
                    when(resources.getString(R.string.name_lang_dict_key)){
                        "tc", "tc-tw" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh/restaurants/dine-in")
                        "sc" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh-cn/restaurants/dine-in")
                        else -> intent.putExtra("url" , "https://biz.partner.example/hk/en/restaurants/dine-in")
                    }
                }
                // New-POI is the only kind that ignores the language key and takes its whole
                // address from a string resource.
                TYPE_NEW_POI -> {
                    intent.putExtra("url" , context.getString(R.string.join_partner_newpoi))
                }
                else -> {
                    when(resources.getString(R.string.name_lang_dict_key)){
                        "tc", "tc-tw" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh/restaurants/takeaway")
                        "sc" -> intent.putExtra("url" , "https://biz.partner.example/hk/zh-cn/restaurants/takeaway")
                        else -> intent.putExtra("url" , "https://biz.partner.example/hk/en/restaurants/takeaway")
                    }
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Used when inflated from XML; same layout and click handling as the single-argument
     * constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.layout_partner_button, this, true)
        setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            when (type) {
                TYPE_BOOKING -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/booking")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/booking")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/booking")
                    }
                }
                TYPE_VOUCHER -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/voucher")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/voucher")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/voucher")
                    }
                }
                TYPE_DINE_IN -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/dine-in")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/dine-in")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/dine-in")
                    }
                }
                TYPE_NEW_POI -> {
                    intent.putExtra("url" , context.getString(R.string.join_partner_newpoi))
                }
                else -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/takeaway")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/takeaway")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/takeaway")
                    }
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Same setup again for XML inflation with a default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.layout_partner_button, this, true)
        setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
            when (type) {
                TYPE_BOOKING -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/booking")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/booking")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/booking")
                    }
                }
                TYPE_VOUCHER -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/voucher")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/voucher")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/voucher")
                    }
                }
                TYPE_DINE_IN -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/dine-in")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/dine-in")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/dine-in")
                    }
                }
                TYPE_NEW_POI -> {
                    intent.putExtra("url" , context.getString(R.string.join_partner_newpoi))
                }
                else -> {
                    when (resources.getString(R.string.name_lang_dict_key)) {
                        "tc", "tc-tw" -> intent.putExtra("url", "https://biz.partner.example/hk/zh/restaurants/takeaway")
                        "sc" -> intent.putExtra("url", "https://biz.partner.example/hk/zh-cn/restaurants/takeaway")
                        else -> intent.putExtra("url", "https://biz.partner.example/hk/en/restaurants/takeaway")
                    }
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only stores the value; nothing is redrawn, and the next click reads it.
     */
    fun setType(type: String) {
        this.type = type
    }

    /**
     * Animates translationX back to 0 over 500 ms, returning the view to its laid-out position
     * after dismiss moved it aside.
     */
    fun show() {
        if (isBusy) {
            return
        }
        // The target is absolute, so calling show while already shown runs a 500 ms animation that
        // moves nothing.
        animate().translationX(0F)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    // Clearing the flag here lets the next show or dismiss run.
                    override fun onAnimationEnd(p0: Animator) {
                        isBusy = false
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {
                        // Marks the slide as running so overlapping show or dismiss calls return
                        // early.
                        isBusy = true
                    }
                })
                .setDuration(500L)
                .start()
    }

    fun dismiss() {
        if (isBusy) {
            return
        }
        // Converts 94 dp to pixels for this screen; at a density of 2.0 this gives 188 px, at 3.0
        // it gives 282 px.
        val translateX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 94F, resources.displayMetrics)
        // A positive translationX moves the view right by that distance, away from its laid-out
        // spot; show undoes it by animating back to 0.
        animate().translationX(translateX)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        isBusy = false
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {
                        isBusy = true
                    }
                })
                .setDuration(500L)
                .start()
    }

    /**
     * Values accepted by setType; the click handler compares them as plain strings.
     */
    companion object {
        const val TYPE_TAKEAWAY = "type_takeaway"
        const val TYPE_BOOKING = "type_booking"
        const val TYPE_DINE_IN = "type_dine_in"
        const val TYPE_VOUCHER = "type_voucher"
        const val TYPE_NEW_POI = "type_new_poi"
    }
}
