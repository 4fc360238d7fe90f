/*
 * Packages a span, an index and text so the call to isCompatVectorFromResourcesEnabled can be
 * passed around as a Runnable and made later.
 */
package unnamed;

public final class DeferredSpanCall implements Runnable {
    public final FrescoBasedReactTextInlineImageSpan span;

    public final int index;
    public final String text;

    @Override
    public final void run() {
        span.isCompatVectorFromResourcesEnabled(index, text);
    }

    public DeferredSpanCall(FrescoBasedReactTextInlineImageSpan span, int index, String text) {
        this.span = span;
        this.index = index;
        this.text = text;
    }
}
