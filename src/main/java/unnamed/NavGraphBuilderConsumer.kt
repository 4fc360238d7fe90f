/*
 * Declares applyTo, which receives a list of NavGraphBuilder instances.
 */
package unnamed

interface NavGraphBuilderConsumer {

    fun applyTo(navGraphBuilders: List<NavGraphBuilder>)

}
