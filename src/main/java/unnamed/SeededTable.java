/*
 * Passes the secure generator and 256 to its base, and keeps the given SecretParams for getParams.
 */
package unnamed;

import java.security.SecureRandom;

public class SeededTable extends SeededBase {

    private SecretParams params;

    public SecretParams getParams() {
        return params;
    }

    public SeededTable(SecureRandom sr, SecretParams params) {
        super(sr, 256);
        this.params = params;

    }
}
