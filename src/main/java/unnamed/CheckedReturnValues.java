/*
 * Empty package-private interface annotated with Error Prone's CheckReturnValue.
 */
package unnamed;

@com.google.errorprone.annotations.CheckReturnValue
interface CheckedReturnValues {
}
