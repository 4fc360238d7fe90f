/*
 * Holds Settings only weakly and turns a stream of key/value updates into a stream of lists.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

abstract class SettingsRef<K, V>(settings: Settings<Pair<K, V>>) : Source<K, V> {

	private val settingsRef = WeakReference(settings)

	/**
	 * The !! throws NullPointerException once the settings object has been collected.
	 */
	final override fun getSettings(): Settings<Pair<K, V>> = settingsRef.get()!!

	protected fun batchUpdates(
		updates: lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Pair<K, V>>,
		throttled: Boolean,
	): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>> {
		return if (throttled) {
			// Throttle every key on its own, then emit the collected updates in non-empty batches.
			val subject: com_alibaba_ariver_app_api_ExtOpt53<Pair<K, V>> =
				com_alibaba_ariver_app_api_ExtOpt58.getPercentDownloaded<Pair<K, V>>().indexOfKeyframe()
			updates.groupBy {
				it.first
			}.flatMap {
				// Only a key's latest pair in each 100 ms window passes, so three updates to one
				// key within 50 ms yield just the third.
				it.throttleLast(100, TimeUnit.MILLISECONDS)
			}.subscribeWith(subject)

			subject.buffer(100, TimeUnit.MILLISECONDS)
				.filter { it.size > 0 }
		} else {
			// Unthrottled, each update goes on at once as a one-element list.
			updates.map {
				listOf(it)
			}
		}
	}

}
