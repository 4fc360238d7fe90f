package unnamed

/**
 * The ad-consent targeting that goes with non-personalised ad requests (AdsManager.showInActivity's
 * targeting map); null until a consent flow sets it.
 */
object AdConsentSettings {
    var consentStatus: HashMap<String, String>? = null
}
