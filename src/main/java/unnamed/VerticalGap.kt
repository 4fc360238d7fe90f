/*
 * Sealed base type without members; subclasses must share its module and package.
 */
package unnamed

sealed class VerticalGap
