package unnamed

/**
 * Stand-in for the video editor SDK's missing PanelCallback (outside code, not served by any
 * registry): what a bottom panel asks its owner to do on the panel bar's reset.
 */
interface PanelCallback {
    fun onReset()
}

/** Stand-in for the SDK's SimplePanelCallback: a PanelCallback whose reset does nothing until overridden. */
open class SimplePanelCallback : PanelCallback {
    override fun onReset() {}
}
