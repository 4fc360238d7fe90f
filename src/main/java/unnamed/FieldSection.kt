/*
 * Bundles field items, groups and extras with optional labels and tags under one section config.
 */
package unnamed

open class FieldSection(
    open var label: String? = null,
    var items: List<FieldItem> = ArrayList(),
    var groups: List<FieldGroup> = ArrayList(),
    var config: SectionConfig = SectionConfig(),
    open var subtitle: String? = null,
    open var note: String? = null,
    var extras: List<FieldItem> = ArrayList(),
    open var tags: List<String> = ArrayList(),
) {
    /**
     * Recomputed from config on every read.
     */
    val isEnabled: Boolean
        get() = config.isEnabled()
}
