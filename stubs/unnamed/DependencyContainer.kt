package unnamed

/**
 * Stand-in for the video editor SDK's missing DependencyContainer (outside code, not served by any
 * registry): the SDK's container its modules register their parts in.
 */
interface DependencyContainer {
    fun register(dependency: Any)
}
