/*
 * Supplies items for a context and gets start, completion and failure callbacks for it.
 */
package unnamed;

public interface ItemSource {
    Iterable<SourceItem> getItems(ItemContext context);

    boolean hasItems(ItemContext context);

    boolean isActive();

    void onComplete(ItemContext context);

    void onFailure(ItemContext context, Exception exception);

    void onStart(ItemContext context);
}
