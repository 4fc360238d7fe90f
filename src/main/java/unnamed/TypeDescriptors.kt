@file:JvmName("TypeDescriptors")

package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

// Describes the first type argument of the descriptor's Kotlin type.
fun firstTypeArgument(descriptor: TypeDescriptor): TypeDescriptor {
    // Throws if the descriptor has no Kotlin type; for List<String> the result describes String.
    val kotlinType: KType = descriptor.kotlinType!!
    // A star projection has no type and throws here.
    val type: KType = kotlinType.arguments[0].type!!
    // A type-parameter classifier is not a KClass, so the cast throws.
    val kClass = type.classifier as KClass<*>
    val javaType = JavaTypes.toJavaType(type)
    return TypeDescriptor(kClass, javaType, type)
}
