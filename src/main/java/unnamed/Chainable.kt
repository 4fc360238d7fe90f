/*
 * Declares a chain node that takes SUB elements and exposes its sub node.
 */
package unnamed

interface Chainable<SUB : ChainNode> : ChainNode {
    fun chain(element: SUB): Chainable<SUB>
    fun sub(): SUB
}
