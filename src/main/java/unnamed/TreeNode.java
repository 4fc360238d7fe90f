/*
 * A node that can read and replace the link to its parent node.
 */
package unnamed;

public interface TreeNode {
    TreeNode getParent();

    void setParent(TreeNode parent);

}
