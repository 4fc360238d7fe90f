package unnamed

/**
 * Stand-in for the video editor SDK's missing EditorConfigCenter (outside code, not served by any
 * registry): the host's editor configuration; no host sets a function bar config here.
 */
object EditorConfigCenter {
    private val config = Config()

    fun getConfig() = config

    class Config {
        /** The function bar's item tree; no host sets one here. */
        fun getFunctionTreeProvider(): FunctionTree.Provider? = null

        private var functionBarConfig: DefaultFunctionBarConfig? = null

        fun getFunctionBarConfig() = functionBarConfig
    }
}
