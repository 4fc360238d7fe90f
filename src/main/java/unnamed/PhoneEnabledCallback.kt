/*
 * Receives an enable3rdPhone value through its single onPhoneEnabled method.
 */
package unnamed

interface PhoneEnabledCallback {
	fun onPhoneEnabled(networkInfo: enable3rdPhone)
}
