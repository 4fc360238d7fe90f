/*
 * Holds the FunctionBar string key as a compile-time constant.
 */
package unnamed

object FunctionBarConstants {

    const val FUNCTION_BAR = "FunctionBar"
}
