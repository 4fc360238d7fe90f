/*
 * Fills one checkout row with a strip of payment icons and can briefly flash an arrow on that row.
 * When the list binds the row, bind builds a fresh view model from the constructor values and
 * attaches it to the row binding. It then clears the icon container and refills it from the reward
 * preview, inflating one data-bound icon layout per entry. Every icon shares the row's view model.
 * The last row binding is kept so that playAnimation can find the arrow later.
 */
package unnamed

import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewItem
import com.norvitix.android.ui.activity.base.NorviTixRecyclerViewHolder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.norvitix.android.R
import com.norvitix.android.network.models.GatewayModel
import com.norvitix.android.network.models.PaymentCardType
import com.norvitix.android.network.models.PaymentGateway
import com.norvitix.android.network.models.RewardListRewardResponse
import com.norvitix.android.network.models.SupportPaymentGatewayIcon
import com.norvitix.android.ui.activity.emenu.item.checkout.CheckoutPaymentMethodsItemViewModel

class PaymentMethodsAdapter(
    private val gateways: List<GatewayModel>?,
    private val paymentPreview: RewardListRewardResponse?,
    private val colorInt: Int,
    private val buttonArrowDrawable: Int,
    private val borderDrawable: Int,
    private val enabled: Boolean,
    private val itemClickListener: View.OnClickListener,
) : NorviTixRecyclerViewItem<PaymentMethodsAdapter.PaymentMethodsViewHolder>() {

    /**
     * Updated at the start of every bind and read only by playAnimation.
     */
    private var currentBinding: PaymentMethodsBinding? = null


    /**
     * Stops overlapping fades: it becomes true in onAnimationStart and false in onAnimationEnd.
     */
    private var isAnimating = false

    override fun onBindViewHolder(holder: PaymentMethodsViewHolder) = bind(holder)

    override fun onCreateViewHolder(view: View) = PaymentMethodsViewHolder(PaymentMethodsBinding.bind(view))

    override fun getLayoutId(): Int = R.layout.item_checkout_payment_methods

    protected fun bind(holder: PaymentMethodsViewHolder?) {
        val binding = holder?.binding.also { currentBinding = it } ?: return
        // A new model is made on every bind with gateway left null, so it is not tied to one
        // gateway, and this same instance reaches every icon view.
        val model = CheckoutPaymentMethodsItemViewModel()
        model.gateway = null
        model.colorResId = colorInt
        model.buttonArrowDrawable = buttonArrowDrawable
        model.borderDrawable = borderDrawable
        model.enabledState.value = enabled
        model.itemClickListener = itemClickListener
        binding.model = model

        val iconGroup = binding.paymentIconGroup ?: return
        // Clearing comes before the preview checks, so a recycled row rebound without a preview or
        // icon list shows an empty strip instead of stale icons.
        iconGroup.removeAllViews()
        val preview = paymentPreview ?: return
        val icons = preview.supportPaymentGatewayIcons ?: return
        // Icons follow the order of supportPaymentGatewayIcons, and gateways matching neither
        // branch add nothing. For example, [Alipay, MPGS] with supportCardTypes [Mastercard, Visa,
        // any other id] yields three views: Alipay, MPGS-Mastercard and MPGS-Visa.
        for (icon in icons) {
            val gateway = icon.gateway
            // Wallet-style gateways show a single icon; MPGS shows one icon per supported card type
            if (gateway == PaymentGateway.Alipay.value() ||
                gateway == PaymentGateway.WeChat.value() ||
                gateway == PaymentGateway.Amex.value() ||
                gateway == PaymentGateway.BoCPay.value() ||
                gateway == PaymentGateway.PayMe.value() ||
                gateway == PaymentGateway.GooglePay.value() ||
                gateway == PaymentGateway.UnionPay.value() ||
                gateway == PaymentGateway.UnionPayApp.value() ||
                gateway == PaymentGateway.OctopusApp.value()
            ) {
                // The host activity is asserted non-null. It serves as the inflater context and
                // lifecycle owner, and a null card type is bound as 0.
                iconGroup.addView(
                    inflateIconView(AppUtil.findActivityFromView(iconGroup)!!, binding.model, icon, null),
                )
                continue
            }
            if (gateway == PaymentGateway.MPGS.value()) {
                // Only Visa and Mastercard ids get icons, in supportCardTypes order, and a
                // repeated id adds a repeated icon. A null supportCardTypes means MPGS shows
                // nothing.
                val cardTypes = setOf(PaymentCardType.Visa.id, PaymentCardType.Mastercard.id)
                val supportCardTypes = preview.supportCardTypes
                if (supportCardTypes != null) {
                    for (cardType in supportCardTypes) {
                        if (cardType in cardTypes) {
                            iconGroup.addView(
                                inflateIconView(AppUtil.findActivityFromView(iconGroup)!!, binding.model, icon, cardType),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the icon without a parent so the caller can add it. Null inputs become 0 or an
     * empty string before binding, and executePendingBindings applies the values at once, so the
     * view is complete when added.
     */
    private fun inflateIconView(
        hostActivity: AppCompatActivity,
        model: CheckoutPaymentMethodsItemViewModel?,
        paymentIcon: SupportPaymentGatewayIcon?,
        cardTypeId: Int?,
    ): View {
        val layoutInflater = LayoutInflater.from(hostActivity)
        val binding =
            DataBindingUtil.inflate<PaymentIconLayoutBinding>(
                layoutInflater,
                R.layout.payment_icon_layout,
                null,
                false,
            )
        binding.lifecycleOwner = hostActivity
        binding.model = model
        binding.gateway = paymentIcon?.gateway ?: 0
        binding.cardType = cardTypeId ?: 0
        binding.walletRegion = paymentIcon?.walletRegion ?: ""
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Fades the arrow 0→1→0 over 1000 ms, peaking near 500 ms, then hides it. The call does
     * nothing while a run is active or when no row binding is held.
     */
    fun playAnimation() {
        if (isAnimating) return
        val arrowIcon = currentBinding?.arrowIcon ?: return
        arrowIcon.visibility = View.VISIBLE
        // Starting fully transparent matches the first keyframe and avoids a visible flash before
        // the first frame.
        arrowIcon.alpha = 0f
        val animator =
            ObjectAnimator
                .ofFloat(arrowIcon, View.ALPHA, 0f, 1f, 0f)

        val set = AnimatorSet()
        set.playTogether(animator)
        set.duration = 1000L
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // Resetting to GONE with zero alpha means the arrow takes no layout space between
                // runs.
                arrowIcon.visibility = View.GONE
                arrowIcon.alpha = 0f
                isAnimating = false
            }
        })
        set.start()
    }

    class PaymentMethodsViewHolder(val binding: PaymentMethodsBinding) : NorviTixRecyclerViewHolder(binding.root)
}
