/*
 * Holds a UserCount next to the SecureRandom passed to TwoLine, whose second argument is always
 * -1.
 */
package unnamed;

import java.security.SecureRandom;

public class UserCountParameters
extends TwoLine {
    private final UserCount userCount;

    public UserCount getUserCount() {
        return this.userCount;
    }

    public UserCountParameters(SecureRandom secureRandom, UserCount userCount) {
        super(secureRandom, -1);
        this.userCount = userCount;
    }
}
