/*
 * Declares a contract for objects that expose an ItemCollection.
 */
package unnamed;

public abstract interface ItemsSource
{
  public abstract ItemCollection getItems();
}
