/*
 * Pairs a text label with a wrapped Node, itself a Node.
 */
package unnamed

class VerticalGapWrapper(val label: String, val wrapped: Node) :
    Node()
