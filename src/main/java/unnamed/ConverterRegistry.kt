/*
 * Maps target classes to ValueConverter instances and sends decode and encode to them, falling
 * back to DefaultValueConverter for classes with no entry. A Builder collects registrations, and
 * the registry copies its map when constructed, so later builder changes do not reach it.
 */
package unnamed

import io.ktor.util.converters.DataConversionException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public class ConverterRegistry(builder: ConverterRegistry.Builder) : ValueConverter {
    private val converters: Map<KClass<*>, ValueConverter> = builder.converters.toMap()

    override fun decode(values: List<String>, type: TypeDescriptor): Any? {
        // With no values there is nothing to decode, so null is returned before any converter
        // lookup.
        if (values.isEmpty()) {
            return null
        }
        val converter = converters[type.targetClass] ?: DefaultValueConverter
        return converter.decode(values, type)
    }

    @Throws(DataConversionException::class)
    override fun encode(value: Any?): List<String> {
        if (value != null) {
            // Lookup uses the exact runtime class, so a subclass of a registered class goes to the
            // default converter.
            val converter = converters[value::class] ?: DefaultValueConverter
            return converter.encode(value)
        }
        return emptyList()
    }

    @ConverterDsl
    public class Builder {
        public val converters: MutableMap<KClass<*>, ValueConverter> = LinkedHashMap()

        public fun register(type: KClass<*>, converter: ValueConverter) {
            // Registering the same class again replaces the earlier converter.
            converters[type] = converter
        }

        public fun <T> registerType(type: KType, configure: LambdaValueConverter.Config<T>.() -> Unit) {
            // The cast throws if the classifier is not a KClass, for example a type parameter.
            val kClass = type.classifier as KClass<*>
            val config = LambdaValueConverter.Config<T>(kClass)
            config.configure()
            val decoder = config.decoder
            @Suppress("UNCHECKED_CAST")
            val encoder = config.encoder as (Any?) -> List<String>
            register(kClass, LambdaValueConverter(kClass, decoder, encoder))
        }

        public inline fun <reified T> registerReified(noinline configure: LambdaValueConverter.Config<T>.() -> Unit) {
            // Only the classifier is kept as the key, so registering List<Int> and then
            // List<String> leaves only the second.
            registerType(typeOf<T>(), configure)
        }
    }
}
