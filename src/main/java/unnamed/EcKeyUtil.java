/*
 * Converts JCA elliptic-curve parameter specs and keys into the program's DomainParams, KeyWrapper
 * and KeyInfo objects. Curve names go through fromName, which tries identifier lookup first (the
 * helper's table, then the key source's cache) and otherwise falls back to a string lookup. Specs
 * are wrapped either by identifier or by their explicit field, generator, order, cofactor and
 * seed.
 */
package unnamed;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

class EcKeyUtil {

    // Only strings starting with '0', '1' or '2' are tried as identifiers.
    private static Identifier parseListener(String s) {
        // The caller must pass a non-empty string, or charAt throws.
        char char1 = s.charAt(0);
        if (char1 < '0' || char1 > '2') {
            return null;
        }
        try {
            // Any exception while parsing yields null, so the caller treats the string as a name
            // instead.
            return new Identifier(s);
        } catch (Exception ex) {
            return null;
        }
    }

    static DomainParams fromName(String keystr, KeySource ks) {
        if (keystr == null || keystr.length() < 1) {
            return null;
        }
        // Use only the part after the first space, if any.
        int indexOf = keystr.indexOf(' ');
        // A space at index 0 is left in place; "p 1.2" becomes "1.2".
        if (indexOf > 0) {
            keystr = keystr.substring(indexOf + 1);
        }
        Identifier listener = parseListener(keystr);
        if (listener == null) {
            return KeyFactoryHelper.fromString(keystr);
        }
        DomainParams jsHierarchy = KeyFactoryHelper.fromId(listener);
        // The cache is consulted only when the helper lookup fails and a key source was given.
        if (jsHierarchy == null && ks != null)
            jsHierarchy = (DomainParams) ks.getCache().get(listener);
        return jsHierarchy;
    }

    static KeyWrapper wrapSpec(ECParameterSpec initialDate, boolean header) {
        if (initialDate instanceof ExtendedKey) {
            ExtendedKey cachedDate = (ExtendedKey) initialDate;
            // The alias is resolved through the helper first; otherwise the alias text itself is
            // parsed as an identifier.
            Identifier dateIdentifier = KeyFactoryHelper.lookupById(cachedDate.getAlias());
            if (dateIdentifier == null)
                dateIdentifier = new Identifier(cachedDate.getAlias());
            return new KeyWrapper(dateIdentifier);
        }
        if (initialDate == null) {
            // A null spec maps to the default identifier rather than failing.
            return new KeyWrapper(KeyConstants.DEFAULT_ID);
        }
        // The header flag is passed to the PointEncoder, which stores it with the generator's
        // encoded point.
        FieldType createFieldFromCurve = FieldFactory.fieldFor(initialDate.getCurve());
        return new KeyWrapper(new DomainParams(createFieldFromCurve, new PointEncoder(FieldFactory.encodePoint(createFieldFromCurve, initialDate.getGenerator()), header), initialDate.getOrder(), BigInteger.valueOf(initialDate.getCofactor()), initialDate.getCurve().getSeed()));
    }

    static DomainParams fromGenSpec(ECGenParameterSpec eCGenParameterSpec, KeySource keySource) {
        return fromName(eCGenParameterSpec.getName(), keySource);
    }

    static KeyInfo fromPublic(PublicKey key) throws InvalidKeyException {
        // Extended keys supply their own info, and other keys are converted by the helper, which
        // may throw InvalidKeyException.
        return (key instanceof ExtendedPublicKey ? ((ExtendedPublicKey) key).getKeyInfo() : KeyFactoryHelper.fromPublic(key));
    }

    static KeyInfo fromPrivate(PrivateKey key) throws InvalidKeyException {
        return (key instanceof ExtendedPrivateKey ? ((ExtendedPrivateKey) key).getKeyInfo() : KeyFactoryHelper.fromPrivate(key));
    }
}
