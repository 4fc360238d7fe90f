/*
 * Single-method callback interface that receives a ThirdPartyPhone through onPhone.
 */
package unnamed

interface PhoneListener {
    fun onPhone(event: ThirdPartyPhone)
}
