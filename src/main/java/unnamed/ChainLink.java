/*
 * Interface for objects linked into a chain through a next reference.
 */
package unnamed;

public interface ChainLink {
    void setNext(ChainLink next);

    ChainLink getNext();
}
