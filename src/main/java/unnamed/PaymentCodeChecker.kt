package unnamed

/**
 * Decides whether a cancelled order payment is toasted (ORPaymentMethodsFragment.cancelOrder): only
 * a cancel that names an order does; one with no order code (nothing was placed) stays silent.
 */
object PaymentCodeChecker {
    @JvmStatic
    fun shouldShowToast(code: String?): Boolean = !code.isNullOrEmpty()
}
