/*
 * Wraps a ViewRenderer that RendererFactory builds from a RenderConfig, and forwards measure and
 * draw to it. resetDelegate swaps in a newly built renderer, and layout does nothing. The init
 * block assigns the delegate, so the lateinit field is set before any call.
 */
package unnamed

import android.graphics.Canvas

class DelegatingRenderer(options: RenderConfig) : ViewRenderer {
    private lateinit var delegate: ViewRenderer

    init {
        createDelegate(options)
    }

    private fun createDelegate(options: RenderConfig) {
        delegate = RendererFactory.create(options)
    }

    override fun layout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) { }

    override fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int)
            : Measurement.Result = delegate.measure(widthMeasureSpec, heightMeasureSpec)

    override fun draw(syncCanvas: Canvas) = delegate.draw(syncCanvas)

    fun resetDelegate(options: RenderConfig) = createDelegate(options)

}
