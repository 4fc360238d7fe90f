/*
 * Stores a member's level, links and node group through plain accessors; both references stay null
 * and the level stays -1 until their setters are called.
 */
package unnamed;

public class BaseGroupMember implements GroupMember
{
  protected Links links = null;
  protected NodeGroup nodeGroup = null;
  protected int level = -1;

  public void setLevel(int level)
  {
    this.level = level;
  }

  public void setLinks(Links links) {
    this.links = links;
  }

  public void setNodeGroup(NodeGroup Group) {
    this.nodeGroup = Group;
  }

  public int getLevel()
  {
    return this.level;
  }

  public Links getLinks() {
    return this.links;
  }

  public NodeGroup getNodeGroup() {
    return this.nodeGroup;
  }
}
