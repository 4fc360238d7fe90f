/*
 * Redeclares close without a throws clause, so callers need not catch checked exceptions.
 */
package unnamed;

public interface ClosableAction extends Closable {
    @Override
    void close();

}
