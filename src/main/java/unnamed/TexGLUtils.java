/*
 * NamedItem subclass whose constructor only hands its string to the superclass.
 */
package unnamed;

public class TexGLUtils extends NamedItem {
    private String label;

    public TexGLUtils(String str) {
        super(str);
    }
}
