/*
 * Holds an alias record whose resolved string is filled lazily: resolveAlias looks source up in
 * the current scale, caches the result and falls back to text when nothing is found.
 */
package unnamed

open class H5ScrollChangedCallback(
    private var resolved: String = "",
    var source: String = "",
    var alias: String = "",
    var process: RenderProcess? = null,
    var timestamp: Long = 0,
    var duration: Int = 0,
    var level: Int = 1,

    ) {

    fun resolveAlias(): String {
        var temp = resolved
        // Look the value up lazily from the current scale and cache it
        if (temp.isBlank() && source.isNotBlank()) {
            temp = RotateLoader.resolverHolder.currentScale()?.lookup(source) ?: ""
            // A blank result is also stored, so the next call, still seeing blank, repeats the
            // lookup.
            resolved = temp
        }

        return if (temp.isNotBlank()) {
            temp
        } else {
            text
        }
    }


    var text: String = ""
}
