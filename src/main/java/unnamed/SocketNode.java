/*
 * Node interface that adds an integer type to what BaseNode provides.
 */
package unnamed;

public interface SocketNode extends BaseNode {
    int getType();
}
