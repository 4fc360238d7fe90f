/*
 * Declares a single callback through which an implementer is handed a ValueFactory.
 */
package unnamed

interface ValueFactoryReceiver {
    public fun receive(valueFactory: ValueFactory)
}
