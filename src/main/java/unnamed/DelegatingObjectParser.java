/*
 * Wraps a ContentSource and builds each item by asking the shared static ContentReader for the
 * delegate's length, then reading that much of the delegate's content into a TimePickerDateItem.
 */
package unnamed;

public class DelegatingObjectParser
        extends ObjectParser {

  @Override
  public ErrorConstants createItem() {
    int length = override.getLength(delegate);
    return new TimePickerDateItem(override.read(delegate.getContent(), length));
  }

  private static ContentReader override = new ContentReader();

protected 
  ContentSource delegate;

public ContentSource getDelegate() {
    return delegate;
}

public DelegatingObjectParser(
    ContentSource subString)
  {
    this.delegate = subString;
  }
}
