/*
 * Payload carrying one fixed string, read back through getText.
 */
package unnamed

class TextPayload(private val text: String) : Payload() {

    fun getText(): String {
        return text
    }
}
