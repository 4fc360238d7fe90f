/*
 * Supplies a buffer layout fixed by five constants passed to its parent.
 */
package unnamed;

public class DialogBuffers extends BufferLayout {
    public DialogBuffers() {
        super(677, 11, 32, 32, 32);
    }
}
