/*
 * Wraps a NodeSource by passing zero and it to AbstractNodeWrapper.
 */
package unnamed;

public class NodeWrapper extends AbstractNodeWrapper {
    public NodeWrapper(NodeSource metadata) {
        super(0, metadata);
    }
}
