/*
 * Class whose only member is a private companion constant STATE, set to 5.
 */
package unnamed

class PaymentServiceStateParam {
    companion object {
        private const val STATE = 5
    }
}
