/*
 * Declares an item that exposes an integer id and a name.
 */
package unnamed

public interface NamedItem {
    val id: Int

    val name: String
}
