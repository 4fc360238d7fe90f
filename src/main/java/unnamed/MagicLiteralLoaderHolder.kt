/*
 * Creates one MagicLiteralLoader when the companion initializes, and getLoader returns that same
 * instance on every call.
 */
package unnamed

class MagicLiteralLoaderHolder {
    companion object {
        private val loader = MagicLiteralLoader()

        @JvmStatic
        fun getLoader(): MagicLiteralLoader {
            return loader
        }

        private fun noOp() {
        }
    }
}
