/*
 * Wraps a PrivateKey together with a name. The three constructors all feed the first one, which
 * parses the key's encoded bytes. The X500Principal form converts the principal's encoding into a
 * DistinguishedName, which is then wrapped in a WrappedName.
 */
package unnamed;

import java.security.PrivateKey;

import javax.security.auth.x500.X500Principal;

public class PrivateKeyListener extends NamedPrivateKeyBase {
    public PrivateKeyListener(PrivateKey key, WrappedName handling) {
        super(PrivateKeyData.fromEncoded(key.getEncoded()), handling);
    }

    public PrivateKeyListener(PrivateKey key, DistinguishedName list) {
        this(key, new WrappedName(list));
    }

    public PrivateKeyListener(PrivateKey key, X500Principal indirectRevocationIssuer) {
        this(key, DistinguishedName.fromEncoded(indirectRevocationIssuer.getEncoded()));
    }
}
