/*
 * Defines a key-value cache that can be watched per key or as a whole, and CachingImpl builds one
 * around a callback cache. Writes enter through accept, which registers the notification in
 * CacheRegistry while holding CacheLock on Fn.getCallback(this), then writes the value there.
 * publish feeds the NotificationSubject, and its notifications drive the overloads that take
 * exclusions. The plain observe and entries overloads delegate straight to Fn.getCallback(this).
 */
package unnamed

interface ObservableCache<K, V> : CacheKey<Pair<K, V>> {
    fun observe(key: K): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<getLineSpace<V>>

    fun entries(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>>

    fun put(key: K, value: V)

    fun clear()

    companion object Caching {

        class CachingImpl<K, V>(callback: ObservableCache<K, V>) :
            CacheBase<K, V>(callback), CacheSource,
            ObservableCacheProxy {

            /**
             * Created once from the callback, so publish and every notifications() call share this
             * one subject.
             */
            private val subject = NotificationSubject(callback)

            override fun observe(key: K): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<getLineSpace<V>> =
                Fn.getCallback(this).observe(key)

            /**
             * Builds on the exclusion-filtered entry source without replay. Only pairs whose first
             * equals key pass, and each second value goes through
             * ITEParcelable.getPercentDownloaded.
             */
            override fun observe(
                key: K, vararg exclusions: Exclusion<*, *>,
            ): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<getLineSpace<V>> =
                com_alibaba_ariver_app_api_ExtOpt80.setCustomHttpHeaders(entries(false, *exclusions).share())
                    .filter { key == it.first }
                    .map { ITEParcelable.getPercentDownloaded(it.second) }

            override fun entries(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>> =
                Fn.getCallback(this).entries()

            /**
             * A notification is dropped when hasKey matches the key() of any exclusion, so with no
             * exclusions every notification passes. The surviving pair values go to collect with
             * the replay flag.
             */
            override fun entries(
                replay: Boolean, vararg exclusions: Exclusion<*, *>,
            ): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>> = collect(
                notifications()
                    .filter { n -> exclusions.none { n.hasKey(it.key()) } }
                    .map(Notification<out Pair<K, V>>::value),
                replay,
            ).observeOn(UnicodeExtensionKeys5.isCompatVectorFromResourcesEnabled())

            override fun notifications(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<Notification<Pair<K, V>>> =
                subject.notifications()

            // Keeps the notification registered as pending while the value is written, then clears that entry.
            override fun accept(notification: Notification<Pair<K, V>>) {
                Fn.getCallback(this).let { settings ->
                    CacheLock.lock(settings)
                    try {
                        // getOrPut creates this callback's inner map on its first write, so the
                        // registration has somewhere to go.
                        CacheRegistry.asMutable(CacheRegistry.map.getOrPut(settings, ::mutableMapOf))
                            .put(notification.value.first, notification)
                        settings.put(notification.value.first, notification.value.second)
                        // The key is set to null rather than removed, so it stays in the inner map
                        // after the write.
                        CacheRegistry.map[settings]
                            ?.let { CacheRegistry.asMutable(it) }
                            ?.put(notification.value.first, null)
                    } finally {
                        // This runs even when a put throws, so the lock on settings is released on
                        // every path.
                        CacheLock.unlock(settings)
                    }
                }
            }

            override fun publish(notification: Notification<Pair<K, V>>) {
                subject.publish(notification)
            }
        }
    }
}
