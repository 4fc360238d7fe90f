package unnamed

class PrepareContext(private val percentAction: Function1<Any?, Any?>) : Mapper<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        // Null or non-Payload input throws; the result is returned without any cast.
        return percentAction.invoke(t as Payload)
    }
}
