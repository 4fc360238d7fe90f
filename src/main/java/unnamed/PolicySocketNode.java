/*
 * Combines SocketNode, DollarDisplay and PolicyState into one interface and adds no members.
 */
package unnamed;

public abstract interface PolicySocketNode
  extends SocketNode, DollarDisplay, PolicyState
{}
