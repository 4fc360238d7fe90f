/*
 * Caches an int handle acquired from HandleRegistry for one context; zero means none, so resolve
 * acquires lazily and release returns it once.
 */
package unnamed

class ContextHandle(private val context: Any) {

	private var cache = 0

	fun getCachedValue(): Int {
		return cache
	}

	fun resolve(): Int {
		if (cache != 0) return cache

		cache = HandleRegistry.acquire(context)
		return cache
	}

	fun release() {
		if (cache == 0) return
		HandleRegistry.release(cache)
		cache = 0
	}

	companion object {
		fun <E> loadTyped(i: Int): E {
			return HandleRegistry.loadTyped(i)
		}

		fun load(i: Int): Any {
			return HandleRegistry.load(i)
		}
	}
}
