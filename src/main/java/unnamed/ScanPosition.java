/*
 * Mutable holder for a scan position, open and close characters, and a length.
 */
package unnamed;

public class ScanPosition {
    public int position;
    public char openChar;
    public char closeChar;
    public int length;
}
