/*
 * Contract for storing NavGraphBuilder instances by name, with single or multiple lookup, removal,
 * reset and a full listing.
 */
package unnamed

interface NavGraphRegistry {

    fun getGraph(name: String): NavGraphBuilder

    fun reset()

    fun putGraph(name: String, graph: NavGraphBuilder)

    fun getGraphs(name: String): List<NavGraphBuilder>

    fun removeGraph(name: String, navGraph: NavGraphBuilder)

    fun allGraphs(): MutableList<NavGraphBuilder>
}
