/*
 * Appends values to an AttributeHolder as two-entry pairs: first the value, or
 * OrderedExecutorTask.NULL_VALUE for null, then a type descriptor, a given BodyType, or null.
 */
package unnamed

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * PublishedApi lets public inline functions call these internal declarations.
 */
@PublishedApi
internal val bodyTypeAttributeKey: AttributeKey<BodyType> = AttributeKey("BodyTypeAttributeKey")

// Adds the value followed by its type information; attribute values are followed by null instead.
@OptIn(ExperimentalStdlibApi::class)
@PublishedApi
internal inline fun <reified T> addAttribute(control: AttributeHolder, o: T) {
    if (o == null) {
        control.add(OrderedExecutorTask.NULL_VALUE)
        // For a null value the descriptor still comes from the reified T, so the declared type is
        // kept.
        control.add(GenericDraweeHierarchy.getPercentDownloaded(typeOf<T>().javaType, T::class, null))
    } else if (o is AttributeValue) {
        control.add(o)
        control.add(null)
    } else {
        control.add(o)
        control.add(GenericDraweeHierarchy.getPercentDownloaded(typeOf<T>().javaType, T::class, null))
    }
}

@PublishedApi
internal fun addWithBodyType(
    control: AttributeHolder,
    o: Any?,
    certs: BodyType
) {
    // Each call adds exactly two entries, so it follows the same pair layout as addAttribute.
    control.add(o ?: OrderedExecutorTask.NULL_VALUE)
    control.add(certs)
}
