/*
 * Declares a parser over nested encoded elements addressed by a kind and a number. Callers can
 * check a kind, a number or a full tag before parsing a nested parser or a single element,
 * explicitly or implicitly.
 */
package unnamed;

import java.io.IOException;

public interface NestedElementParser extends EncodedElement, ElementLoader {
    int getKind();

    int getNumber();

    NestedElementParser parseNested(int kind, int number) throws IOException;

    EncodedElement parseElement(boolean explicit, int number) throws IOException;

    boolean hasNumber(int number);

    EncodedElement parseExplicitElement() throws IOException;

    boolean hasKind(int kind);

    boolean hasTag(int kind, int number);

    NestedElementParser parseExplicitNested() throws IOException;

    boolean isComposite();
}
