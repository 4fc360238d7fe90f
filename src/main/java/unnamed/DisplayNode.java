/*
 * Ties one display id to an optional ViewNode and a NodeResolver that defaults to
 * DefaultNodeResolver. The resolve and getBounds methods do no node logic of their own: they pass
 * the stored node and the caller's arguments to whichever resolver is set at the time of the call.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Node分配给哪个displayId
 */
public class DisplayNode {
    private static final String DISPLAY_CONFIGURATION = "DisplayConfiguration";
    private int id;
    private ViewNode node;
    private boolean locked = false;
    /**
     * Can be replaced through setResolver; later calls to resolve and getBounds then use the new
     * resolver.
     */
    private NodeResolver resolver = new DefaultNodeResolver();

    public DisplayNode(int id) {
        this.id = id;
    }

    public DisplayNode(int displayId, ViewNode node) {
        id = displayId;
        this.node = node;
    }

    public int getId() {
        return id;
    }

    public ViewNode getNode() {
        return node;
    }

    public NodeResolver getResolver() {
        return resolver;
    }

    public void setResolver(NodeResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Returns null when no node was assigned, as happens after the id-only constructor; otherwise
     * returns the relayout node when reLayout is true.
     */
    public ViewNode getNode(boolean reLayout) {
        if (node == null) {
            return null;
        }
        return reLayout ? node.getRelayoutNode() : node;
    }

    public ViewNode resolve(List<ViewNode> nodeBranches, boolean reLayout) {
        ViewNode node1 = getNode(reLayout);
        // node1 can be null here, and the resolver receives it unchanged.
        ViewNode compat = resolver.resolve(nodeBranches, node1);
        return compat;
    }

    public Rect getBounds(ViewNode node1) {
        // The caller's node goes first and this display's own node second.
        Rect bounds = resolver.getBounds(node1, node);
        return bounds;
    }
}
