/*
 * Declares listener notification, byte transformation and a two-array match test.
 */
package unnamed;

public interface DownloadState {
    void notifyListener(boolean added, StateListener listener);
    byte[] transform(byte[] data);
    boolean matches(byte[] data, byte[] bytes);
}
