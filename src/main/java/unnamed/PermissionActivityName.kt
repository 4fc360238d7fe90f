/*
 * Holds one private constant with a dotted activity class name.
 */
package unnamed

object PermissionActivityName {

    private const val className = "cutui.PermissionActivity"
}
