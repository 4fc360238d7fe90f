package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers of the template feed (missing in the tree, written from its caller
 * TemplateFeedNetActivity): main() is the main thread's dispatcher.
 */
object AppDispatchers {
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
