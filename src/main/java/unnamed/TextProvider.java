/*
 * Declares one method that returns a text value chosen by the implementer.
 */
package unnamed;

public interface TextProvider {
  public abstract String text();
}
