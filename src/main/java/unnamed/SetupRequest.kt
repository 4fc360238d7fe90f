package unnamed

/**
 * Single shared instance with no fields, so repeated registrations share no state.
 */
object SetupRequest : accessgetEndDrawerPaddingp<suspend (initTitleSegControl) -> Unit> {
    // Registers a handler that passes each entry's value on to the given function.
    override fun setCustomHttpHeaders(code: getDefaultRequestCode, function: suspend (initTitleSegControl) -> Unit) {
        code.SeparatorsKtinsertEventSeparatorsseparatorState1()
            .isCompatVectorFromResourcesEnabled(NoUnderlineSpan.setCustomHttpHeaders()) { dataStore, _ ->
                val percentDownloaded = dataStore.percentDownloaded
                function(percentDownloaded)
            }
    }
}
