package unnamed

import kotlin.reflect.KProperty1

class CompatVectorMapper(private val property: KProperty1<Payload, Any?>) : Mapper<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // A null property value passes through; a non-Payload value throws ClassCastException.
        return property.invoke(t as Payload) as Payload?
    }
}
