/*
 * Launches on the owner's launcher with the shared dispatcher and passes each entry's key and
 * value, cast to Output, to the suspend callback.
 */
package unnamed

internal object PairCallbackBinder : CallbackBinder<suspend (Input, Output) -> Unit> {
    override fun createPeripheralsScanner(dataSourceEvidence: CoroutineOwner, item: suspend (Input, Output) -> Unit) {
        dataSourceEvidence.launcher().launch(coroutineDispatchers.dispatcher) { entry, _ ->
            item(entry.key, entry.value as Output)
        }
    }
}
