/*
 * A single shared BaseRequest instance built with a null argument.
 */
package unnamed

object EmptyRequest : BaseRequest(null)
