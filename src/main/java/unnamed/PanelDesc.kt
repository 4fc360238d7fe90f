/*
 * Holds optional, mutable panel description data in which every field defaults to null.
 */
package unnamed

data class PanelDesc(
    var text: String? = null,
    var icon: PanelIcon? = null,
    var tags_updated_at: String? = null,
    var extra: String? = null,
    var tags: MutableList<String>? = null
)
