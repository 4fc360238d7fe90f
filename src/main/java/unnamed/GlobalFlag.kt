/*
 * Holds one on/off flag, false until set, on a single shared instance; DEFAULT_SIZE is a separate
 * constant.
 */
package unnamed

class GlobalFlag private constructor() {

    private var enabled = false

    internal fun isEnabled(): Boolean {
        return enabled
    }

    internal fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        @JvmField
        val DEFAULT_SIZE = 8

        private var instance: GlobalFlag? = null

        // Lazily created single instance.
        @JvmStatic
        val shared: GlobalFlag
            /**
             * Synchronized, so callers racing on first access still get just one instance.
             */
            @Synchronized get() {
                if (instance == null) {
                    instance = GlobalFlag()
                }
                return instance!!
            }
    }
}
