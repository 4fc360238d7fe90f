package unnamed

// All ObservableValue members use the interface's default implementations.
open class ResourceMonitor<V>() : SizeLimitedCache<Unit, V>(), ObservableValue<V>
