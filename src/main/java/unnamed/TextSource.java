/*
 * Declares a source of text, plus a string constant shared by implementers.
 */
package unnamed;

public interface TextSource {
    String VALUE = "a";

    String getText();
}
