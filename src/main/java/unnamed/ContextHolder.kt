/*
 * Process-wide holder for one Context. attach must run before context is read, or the lateinit
 * property throws.
 */
package unnamed

import android.content.Context

object ContextHolder {
    @Volatile
    lateinit var context: Context

    fun attach(ctx: Context) {
        context = ctx
    }
}
