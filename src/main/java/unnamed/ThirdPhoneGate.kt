/*
 * Predicate deciding, for each ThirdPhoneType, whether that type is accepted.
 */
package unnamed

interface ThirdPhoneGate {
  fun accepts(type: ThirdPhoneType): Boolean
}
