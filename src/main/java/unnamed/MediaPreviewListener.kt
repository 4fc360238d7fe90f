// Stand-in for the album SDK's missing preview listener (MediaPreview.getListener(); named PreviewListener there, which is
// also the recorder's non-generic listener PreviewBridge implements: another class, so this one has its own name).
// Members as MediaPreviewView calls them on its provider's listener.
package unnamed

interface MediaPreviewListener<DATA> {
    fun onPreviewChanged(data: DATA?, index: Int)
    fun onScrollStateChanged(idle: Boolean)
}
