/*
 * Runs blocks against a SurfaceState, either built from flags or borrowed from a pool, and returns
 * each block's result.
 */
package unnamed

const val MAX_SURFACE_FLAGS = 4096

private val privacyPool: Pool<Privacy> = DefaultPool()

inline fun <R> withSurfaceState(surface: Int, block: SurfaceState.() -> R): R {
    return SurfaceConfig.fromFlags(surface).let {
        SurfaceState(it, null).block()
    }
}

inline fun <R> Pool<SurfaceState>.useSurface(block: SurfaceState.() -> R): R {
    return acquire().run {
        try {
            block()
        } finally {
            release(this)
        }
    }
}

inline fun <R> Pool<Privacy>.usePrivacy(block: Privacy.() -> R): R {
    return acquire().run {
        try {
            block()
        } finally {
            recycle(this@usePrivacy)
        }
    }
}

fun privacyPool(): Pool<Privacy> = privacyPool

fun resetPools() {
}
