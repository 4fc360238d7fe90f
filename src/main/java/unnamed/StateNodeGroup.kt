/*
 * A StateNode that holds child nodes, which can be added or removed singly or removed by
 * predicate.
 */
package unnamed

interface StateNodeGroup<DATA, STATE> : StateNode<DATA, STATE> {

    fun removeChildren(stateSelector: (StateNode<DATA, STATE>) -> Boolean)

    fun addChild(item: StateNode<DATA, STATE>)

    fun removeChild(item: StateNode<DATA, STATE>)

}
