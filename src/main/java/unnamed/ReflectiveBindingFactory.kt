package unnamed

import com.bytedance.jedi.arch.JediViewModel

class ReflectiveBindingFactory : BindingFactory {
    private var enabled = true

    override fun <S: ViewState, VM: JediViewModel<S>, T: Middleware<S, VM>> createBinding(c: Class<VM>): T? {
        // The binding class name is the view model's binary name plus "_MiddlewareBinding".
        val MiddlewareBindingName = (c.name + "_MiddlewareBinding")
        var binding: Middleware<*, *>? = null
        try {
            // Each instance yields at most one binding. A success, a cached failure or any
            // exception switches it off for good.
            if (enabled) {
                val cached = MiddlewareBindings.getClassCache()[MiddlewareBindingName]
                // a cached null marks a binding class that could not be loaded before
                if (cached == null && MiddlewareBindings.getClassCache().containsKey(MiddlewareBindingName)) {
                    enabled = false
                    return null
                }
                // A cache hit skips Class.forName, and a fresh load is stored for later lookups.
                val clz = cached ?: Class.forName(MiddlewareBindingName).also {
                    MiddlewareBindings.getClassCache()[MiddlewareBindingName] = it
                }
                // Needs an accessible no-arg constructor. Otherwise the exception is caught below.
                val created = clz.newInstance() as? Middleware<*, *>
                if (created != null) {
                    enabled = false
                    binding = created
                }
            }
        } catch (e: Exception) {
            // saves time next time.
            MiddlewareBindings.getClassCache()[MiddlewareBindingName] = null
            enabled = false
        }
        //if we sure T is subclass of Middleware<S ,VM>, it is ok to do such convert;
        //otherwise the built-in middleware should use other type have different signature.
        @Suppress("UNCHECKED_CAST")
        return binding as T?
    }
}
