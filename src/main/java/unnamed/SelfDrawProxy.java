/*
 * Supplies itself as its own draw proxy, by way of self().
 */
package unnamed;

public class SelfDrawProxy extends DrawProxy {
	@Override
	protected DrawProxy getDrawProxy() {
		return self();
	}

	protected SelfDrawProxy self() {
		return this;
	}
}
