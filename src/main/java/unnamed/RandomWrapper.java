/*
 * Holds a Parameters value together with a SecureRandom and exposes both through getters, while
 * itself implementing Parameters.
 */
package unnamed;

import java.security.SecureRandom;

public class RandomWrapper implements Parameters {
	private SecureRandom r;
	private Parameters r2;

	public SecureRandom getRandom() {
		return r;
	}

	public Parameters getParameters() {
		return r2;
	}

	public RandomWrapper(Parameters r2, SecureRandom r) {
		this.r = r;
		this.r2 = r2;
	}
}
