/*
 * Declares a source that answers typed requests, and in Impl adapts it into a key/value source
 * whose events flow through a relay. Events pushed through onEvent come out of events().
 * observePairs and observeValues build on events(), and fetch sends a single request.
 */
package unnamed

interface RequestSource<K, V, REQ, RESP> : PairSource<Pair<K, V>> {

  fun request(req: REQ): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<RESP>

  fun convertKeyActual(req: REQ): K

  fun convertValActual(req: REQ, resp: RESP): V

  companion object {
    class Impl<K, V, REQ, RESP>(
      impl: RequestSource<K, V, REQ, RESP>
    ) : BaseSource<K, V>(impl), EventSink {

      private val relay = RelaySubject(impl)
      override fun events(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Event<Pair<K, V>>> {
        return relay.observe()
      }

      /**
       * Feeds the relay whose stream events() returns, so pushed events reach observePairs and
       * observeValues.
       */
      override fun onEvent(event: Event<Pair<K, V>>) {
        relay.accept(event)
      }

      override fun observeValues(key: K, vararg decorates: Decorator<out Any?, out Any?>): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Value<V>> {
        // Passes replay false and the caller's decorators to observePairs, then keeps only pairs
        // whose key equals key and wraps each value.
        return com_alibaba_ariver_app_api_ExtOpt80.setCustomHttpHeaders(observePairs(false, *decorates).share())
          .filter { it.first == key }.map { Values.of(it.second) }
      }

      override fun fetch(key: K): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Value<V>> {
        // keys that are not usable as requests produce no value
        return (key as? REQ)?.let { req ->
          SourceAccess.sourceOf(this).request(req).map { resp ->
            Values.of(SourceAccess.sourceOf(this).convertValActual(req, resp))
          }
        } ?: lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment.empty()
      }

      override fun observePairs(replay: Boolean, vararg decorates: Decorator<out Any?, out Any?>): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>> {
        return applyReplay(events()
          .filter { event -> decorates.none { event.matches(it.key) } }
          .map { it.payload }, replay)
          .observeOn(UnicodeExtensionKeys5.isCompatVectorFromResourcesEnabled())
      }

      override fun observeAll(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>> {
        // Returns an empty stream regardless of state.
        return lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment.empty()
      }
    }
  }
}
