/*
 * A recycler list item shows a loyalty-points redemption input bound to a
 * LoyaltyRedeemItemViewModel. The item builds its holder from RedeemItemViews, and each bind hands
 * the holder the view model and an optional click listener. The holder wires the slider, key,
 * focus and text listeners. Typed text is parsed, capped at the maximum and stored as redeemPrice,
 * and it moves the seekbar while isTracking is false. updateVisibility and onScrollFinished move
 * focus and the keyboard in and out of the field from outside the bind.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import com.norvitix.android.R
import com.norvitix.android.ui.activity.emenu.item.checkout.LoyaltyRedeemItemViewModel

class LoyaltyRedeemItem(
    val data: LoyaltyRedeemItemViewModel,
    private val clickListener: View.OnClickListener?
) : NorviTixRecyclerViewItem<LoyaltyRedeemItem.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder?) {
        bindHolder(holder)
    }

    override fun onCreateViewHolder(view: View?): ViewHolder {
        return createHolder(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_loyalty_redeem_layer
    }

    /**
     * Throws on a null view. The lifecycle owner is taken from the view's context only when that
     * context implements LifecycleOwner, and is set to null otherwise.
     */
    protected fun createHolder(view: View?): ViewHolder {
        if (view == null) {
            throw NullPointerException("view == null")
        }

        val views: RedeemItemViews = RedeemItemViews.bind(view)
        if (view.context is LifecycleOwner) {
            views.setLifecycleOwner(view.context as LifecycleOwner)
        } else {
            views.setLifecycleOwner(null)
        }
        return ViewHolder(
            views
        )
    }

    /**
     * A null holder is skipped silently.
     */
    protected fun bindHolder(holder: ViewHolder?) {
        holder?.bindRedeemModel(
            data,
            clickListener
        )
    }

    override fun getItemId(): Long {
        // The id comes from the point type's hash, with null treated as an empty string, so two
        // items with the same point type get the same id.
        return data.redeemItem.membershipPointType.orEmpty().hashCode().toLong()
    }

    class ViewHolder(val views: RedeemItemViews?) : NorviTixRecyclerViewHolder(views?.root) {

        /**
         * Last focus state given to updateVisibility; the delayed clear reads it to skip clearing
         * if focus came back within the delay.
         */
        private var hasFocus = false
        /**
         * Kept across binds so a rebind can remove the old watcher first; otherwise watchers would
         * pile up on a reused holder.
         */
        private var redeemTextWatcher: TextWatcher? = null
        fun updateVisibility(hasFocus: Boolean, viewModel: LoyaltyRedeemItemViewModel) {
            this.hasFocus = hasFocus
            if (!hasFocus) {
                // Clearing waits 100 ms and then rechecks hasFocus, so a quick loss and regain of
                // focus does not drop the field.
                views?.root?.postDelayed({ clearFocusDelayed(this@ViewHolder, viewModel) }, 100L)
            }
        }

        /**
         * Makes the field focusable, focuses it, opens the soft keyboard and puts the cursor after
         * the last character.
         */
        fun onScrollFinished() {
            views?.redeemEditText?.isFocusable = true
            views?.redeemEditText?.isFocusableInTouchMode = true
            views?.redeemEditText?.requestFocus()

            val imm = views?.root?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(views?.redeemEditText, 0)
            views?.redeemEditText?.setSelection(views?.redeemEditText?.text?.length ?: 0)
        }

        fun bindRedeemModel(
            viewModel: LoyaltyRedeemItemViewModel,
            clickListener: View.OnClickListener?
        ) {
            views?.let {

                it.setViewModel(viewModel)
                // Clicks are forwarded only while the text field is unfocused and a listener
                // exists.
                it.inputClickView.setOnClickListener { v ->
                    if (!it.redeemEditText.isFocused && clickListener != null) {
                        clickListener.onClick(v)
                    }
                }

                viewModel.bindSlider(it.seekbar, it.seekbarPlaceholder)
                // Any key event hands control of the seekbar back to the typed text; returning
                // false lets the key be handled as usual.
                it.redeemEditText.setOnKeyListener { v, keyCode, event ->
                    viewModel.isTracking.value = false
                    false
                }

                it.redeemEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        it.redeemEditText.setSelection(it.redeemEditText.text.length)
                    }
                }

                // Removes the watcher from an earlier bind before a new one is attached.
                redeemTextWatcher?.let { w -> it.redeemEditText.removeTextChangedListener(w) }
                redeemTextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // An empty field uses 13sp, and any text switches it to 20sp.
                        if (s.length == 0) {
                            it.redeemEditText.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                13f
                            )
                        } else {
                            it.redeemEditText.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                20f
                            )
                        }

                        // Strips the dollar sign and commas before parsing; if dollarSign is "$",
                        // "$1,250" gives 1250, while text that does not parse gives 0.
                        var intValue = s.toString()
                            .replace(
                                viewModel.dollarSign,
                                "",
                                false
                            )
                            .replace(",", "", false).toIntOrNull() ?: 0

                        // The stored price is capped at the maximum: with a maximum of 1000,
                        // typing 1250 stores 1000.
                        viewModel.redeemPrice.value =
                            if (intValue > (viewModel.maxRedeemPrice.value ?: 0)) viewModel.maxRedeemPrice.value else intValue

                        if (viewModel.isTracking.value == false) {
                            // Maps the typed amount to a share of the seekbar range, using 100
                            // when the maximum is null; 250 of 1000 on a 100-step bar gives 25.0.
                            var redeemInput =
                                (intValue.toFloat() / (viewModel.maxRedeemPrice.value
                                    ?: 100).toFloat()) * (it.seekbar.max.toFloat())

                            // The position is raised to at least minRedeemPrice, which defaults to
                            // 0.
                            val minPrice = viewModel.redeemItem.minRedeemPrice ?: 0f
                            if (redeemInput < minPrice) {
                                redeemInput = minPrice
                            }

                            // A positive value below 1 shows as step 1 so a nonzero amount never
                            // looks empty; 5 of 1000 on a 100-step bar gives 0.5, which becomes 1.
                            // Larger values are truncated.
                            if (redeemInput > 0 && redeemInput < 1) {
                                it.seekbar.progress = 1
                            } else {
                                it.seekbar.progress = redeemInput.toInt()
                            }

                        }

                        // Keeps the cursor at the end after each edit.
                        it.redeemEditText.setSelection(it.redeemEditText.text.length)
                    }
                }
                it.redeemEditText.addTextChangedListener(redeemTextWatcher)

            }


        }

        companion object {
            // Runs after a delay; drops focus from the input unless it was regained meanwhile.
            private fun clearFocusDelayed(
                holder: ViewHolder,
                viewModel: LoyaltyRedeemItemViewModel
            ) {
                val editText = holder.views!!.redeemEditText
                // Clears only if the last updateVisibility reported no focus and the field still
                // holds it, then posts the redeem price update.
                if (!holder.hasFocus && editText.isFocused) {
                    editText.clearFocus()
                    viewModel.postRedeemPriceUpdate()
                }
            }
        }

    }
}
