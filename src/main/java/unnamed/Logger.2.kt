/*
 * Declares a logging contract whose warn level comes with or without a nullable throwable.
 */
package unnamed

interface Logger {
    fun info(message: String)
    fun warn(message: String, throwable: Throwable?)
    fun warn(message: String)
    fun debug(message: String)
}
