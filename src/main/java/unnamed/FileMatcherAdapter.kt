/*
 * Adapts a FileMatcher to FileFilters.FileAcceptor, forwarding each accept call unchanged.
 */
package unnamed

import java.io.File

internal class FileMatcherAdapter(private val fileMatcher: FileMatcher) : FileFilters.FileAcceptor {
    override fun accept(file: File): Boolean {
        return fileMatcher.accept(file)
    }
}
