/*
 * Builds a Context-backed settings provider for a scope. A missing or non-Context argObject throws
 * IllegalArgumentException.
 */
package unnamed

import android.content.Context

object SettingsProviderFactory {
    fun create(scope: String, argObject: Any? = null): SettingsProvider {
        if (argObject !is Context) {
            throw IllegalArgumentException("must parse context arguement in Settings!")
        }
        return ContextSettingsProvider(argObject, scope)
    }
}
