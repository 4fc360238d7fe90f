/*
 * Logs each message to standard output, prefixed with an HttpClient tag.
 */
package unnamed

class ConsoleLogger : Logger {
    override fun log(message: String) {
        println("HttpClient: $message")
    }
}
