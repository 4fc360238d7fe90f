/*
 * Callback contract: a radix-and-digits capability check, update and refresh notifications
 * carrying a transformation, and a reset.
 */
package unnamed;

public interface ItemUpdateListener {

    boolean canUpdate(final int radix, final int digits);

    void onItemUpdated(final UpdateItem item, final GifDrawableTransformation transformation);

    void reset();

    void onItemRefreshed(final UpdateItem item, final GifDrawableTransformation transformation);
}
