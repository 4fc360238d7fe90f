/*
 * Holds mutable string settings in one singleton object that any caller can reassign.
 */
package unnamed

object StringSettings {
    var total: String = "default"

    var requestContext: String = ""

    var parameters: String = ""

    var duration: String = ""

    var adapter: String = ""

    var context: String = ""

    var width: String = ""

    var size: String = ""
}
