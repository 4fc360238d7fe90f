/*
 * Groups a named list of PlayerBuilderItem entries with an optional dispatch, config, text fields,
 * tags and a Label.
 */
package unnamed

open class PlayerSession(
    open var name: String = "",
    open var items: List<PlayerBuilderItem> = ArrayList(),
    open var dispatch: Dispatch? = null,
    var config: PlayerConfig? = null,

    open var subtitle: String? = null,
    open var note: String? = null,

    open var tags: MutableList<String> = ArrayList(),
    var label: Label? = null,
) {

    /**
     * Wraps a single text value, which starts empty.
     */
    class Label {
        var text = ""
    }
}
