package unnamed

/** The name an action is recorded under (missing in the tree, written from its caller CoordinateFragment): its id. */
object ActionNameResolver {
    fun resolve(description: ActionDescription): String = description.nameId
}
