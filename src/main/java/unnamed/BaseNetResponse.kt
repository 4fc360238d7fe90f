/*
 * Holds a numeric status code and optional message for a response; isValid defaults to true and
 * subclasses may override it.
 */
package unnamed

open class BaseNetResponse {
    var statusCode: Int = 0
    var message: String? = null

    override fun toString(): String {
        return "BaseNetResponse{" +
            "status_code=" + statusCode +
            ", message='" + message + '\'' +
            '}'
    }

    open fun isValid(): Boolean = true
}
