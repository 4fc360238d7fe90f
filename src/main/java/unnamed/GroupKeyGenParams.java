/*
 * Key-generation parameters bound to a group, whose key size is the group's stated length, or its
 * modulus bit length when that length is 0.
 */
package unnamed;

import java.security.SecureRandom;

public class GroupKeyGenParams extends KeyGenParams{
    static int sizeOf(GroupParams api) {
        return api.getLength()!=0 ? api.getLength(): api.getModulus().bitLength();
    }

    public GroupKeyGenParams(SecureRandom random, GroupParams api) {
        super(random, sizeOf(api));
        this.api = api;
    }

    public GroupParams getApi() {
        return api;
    }

    private GroupParams api;
}
