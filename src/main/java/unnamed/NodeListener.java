/*
 * Callbacks for a node changing, with a scorer, or being reset.
 */
package unnamed;

public interface NodeListener {

    public void onNodeChanged(StorageScorer storageScorer);

    public void onNodeReset();
}
