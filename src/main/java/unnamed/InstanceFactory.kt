package unnamed

/**
 * Creates instances of [CreatableComponent] types through their no-argument constructors.
 */
class InstanceFactory {
    fun create(type: Class<out CreatableComponent>): CreatableComponent {
        // Needs an accessible no-argument constructor. Without one the call throws.
        return type.newInstance()
    }
}
