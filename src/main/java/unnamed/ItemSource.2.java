package unnamed;

/**
 * A source of items that can be resolved on request.
 */
public interface ItemSource {

  /**
   * Resolves the source for the given request.
   */
  ItemResult resolve(ItemRequest request);

  /**
   * @return the items contained in the source.
   */
  SourceItem[] getItems();
}
