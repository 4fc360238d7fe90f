/*
 * Holds one group of fields: a key, display strings, two links and entry lists, with reading
 * isReady creating any missing links before it checks the key.
 */
package unnamed

open class FieldGroup (
    open var key: String = "",
    open var alias: String = "",
    open var prefix: String = "",
    open var primary: FieldLink? = null,
    open var secondary: FieldLink? = null,
    open var entries: List<String> = ArrayList(),
    open var extraEntries: List<String> = ArrayList(),
    open var suffix: String? = null,
    open var enabled: Boolean = false,
    open var description: String? = null,
) {

    // Fills in missing links, then requires a non-empty key.
    val isReady: Boolean
        get() {
            if (primary == null) {
                primary = FieldLink()
            }
            // Properties are open, so an override may change what is read back after the
            // assignment.
            if (primary != null) {
                if (secondary == null) {
                    secondary = FieldLink()
                }
                if (secondary != null) {
                    // Any key other than the empty string passes.
                    return key != ""
                }
            }
            return false
        }

}
