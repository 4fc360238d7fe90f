/*
 * Defines a source of key/value pairs built from a loaded response. An implementer supplies
 * loadResponse and toEntries, and fetchEntries chains the two to turn one RESP into a list of
 * pairs. The nested Impl wraps a holder in a KeyValueRepository that is backed by an EntryStore.
 * Changes passed to pushChange go into that store and come back out of entryChanges, which both
 * observeEntries and observeValue read from.
 */
package unnamed

interface HashingMd5Holder<K, V, RESP> : EntrySource<Pair<K, V>> {
    companion object Holder {

        class Impl<K, V, RESP>(holder: HashingMd5Holder<K, V, RESP>) : KeyValueRepository<K, V>(holder), TEFuncProxy {
            private val store = EntryStore(holder)

            /**
             * Passes false for effectFilterBackToDefault and flattens each emitted list into
             * single pairs. It keeps only the pairs whose first element equals key and wraps their
             * second element as an OptionalValue.
             */
            override fun observeValue(key: K, vararg effectTypes: EntryFilter<*, *>): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<OptionalValue<V>> =
                ListStreams.flatten(observeEntries(false, *effectTypes).share()).filter { key == it.first }.map {
                    ITEParcelable.toOptionalValue(it.second) }

            // Drops every entry that carries one of the given tags before collecting the rest into lists.
            override fun observeEntries(effectFilterBackToDefault: Boolean, vararg effectTypes: EntryFilter<*, *>): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>> =
                entryChanges().filter { effectEntry -> effectTypes.none { type -> effectEntry.hasTag(
                    type.tag) } }.map { it.value }
                    .toListStream(effectFilterBackToDefault)
                .observeOn(AppSchedulers.observeScheduler())

            /**
             * Returns an empty stream whatever the key is, so no current value is ever emitted
             * from here.
             */
            override fun currentValue(key: K): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<OptionalValue<V>> =
                lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment.empty()

            override fun fetchEntries(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<List<Pair<K, V>>> =
                HolderLookup.holderOf(this).loadResponse().map { HolderLookup.holderOf(this).toEntries(it) }

            override fun entryChanges(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<TaggedEntry<Pair<K, V>>> = store.changes()

            /**
             * Goes into the same store that entryChanges reads from, so a pushed entry reaches
             * observeEntries unless it carries a filtered tag.
             */
            override fun pushChange(txBold: TaggedEntry<Pair<K, V>>) = store.push(txBold)
        }
    }

    fun loadResponse(): lambdaonCreatePreferences0com_alipay_iap_android_mpsuite_util_UtilityActivitySettingsFragment<RESP>

    fun toEntries(resp: RESP): List<Pair<K, V>>
}
