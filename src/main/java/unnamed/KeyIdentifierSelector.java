/*
 * Adapts JCA PublicKey and X500Principal inputs to KeySelector by decoding each key's encoded form
 * into PublicKeyInfo, and each principal's encoding into DistinguishedName, before delegating.
 */
package unnamed;

import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

public class KeyIdentifierSelector extends KeySelector {

    public SelectionResult select(
            EntryDefinition entryDef, PublicKey key,
            EntryDefinition relEntryDef)
    {
        // The key is decoded again on every call.
        return super.select(entryDef,
                PublicKeyInfo.decode(key.getEncoded()), relEntryDef);
    }

    public KeyIdentifierSelector(DistinguishedName issuer, PublicKey key) {
        super(issuer, PublicKeyInfo.decode(key.getEncoded()));
    }

    public KeyIdentifierSelector(X500Principal issuer, PublicKey key) {
        // X500Principal.getEncoded yields the DER-encoded name.
        super(DistinguishedName.fromEncoded(issuer.getEncoded()), PublicKeyInfo.decode(key.getEncoded()));
    }
}
