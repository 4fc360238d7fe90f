/*
 * Exposes one template resource key as a constant and as name.
 */
package unnamed

object TemplateResourceKeys {
    const val TEMPLATE_RESOURCE = "TemplateResource"

    val name: String
        get() = TEMPLATE_RESOURCE
}
