/*
 * Callback that receives each Visitable passed to it during traversal.
 */
package unnamed;

public interface Visitor {
    
    void visit (Visitable visitable);

}
