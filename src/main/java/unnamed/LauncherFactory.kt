/*
 * Declares a factory that builds a LauncherHandle for a given LauncherOwner.
 */
package unnamed

interface LauncherFactory {
    fun create(expressionWalker: LauncherOwner): LauncherHandle
}
