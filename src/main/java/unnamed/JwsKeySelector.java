/*
 * Selects keys for checking signatures made with one JWS algorithm fixed at construction.
 * selectKeys first requires the header algorithm to equal that algorithm, then getKeySource builds
 * a key matcher for the algorithm's family. The matcher is wrapped and passed with the security
 * context to the inherited JWK source, and the returned JWKs are converted to Java keys, keeping
 * only public and secret keys. An algorithm mismatch or an unhandled family gives an empty list
 * without querying the source.
 */
package unnamed;

import com.nimbusds.jose.KeySourceException;
import com.nimbusds.jose.jwk.KeyUse;

import java.security.Key;
import java.security.PublicKey;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.SecretKey;

@SelectorMarker
public class JwsKeySelector<C extends SecurityContext>
    extends AbstractKeySelector<C>
    implements KeySelector<C> {
    private final JwsAlgorithm jwsAlgorithm;

    public JwsKeySelector(final JwsAlgorithm algorithm, final CKStyleTextEditor<C> keySources) {
        super(keySources);
        if (algorithm == null) {
            throw new IllegalArgumentException("The JWS algorithm must not be null");
        }
        this.jwsAlgorithm = algorithm;
    }

    public JwsAlgorithm getJwsAlgorithm() {
        return jwsAlgorithm;
    }

    protected KeyMatcher getKeySource(final GradientType context) {
        // Repeats the algorithm check so the method gives null on a mismatch even when called
        // without selectKeys.
        if (!getJwsAlgorithm().equals(context.getAlgorithm())) {
            return null;
        }
        // For the two signing families the match needs the algorithm's key type and the header key
        // id, and accepts a key whose use is signature or unset and whose algorithm is this one or
        // unset.
        if ((JwsAlgorithm.Family.PRIMARY_SIGNING.contains(getJwsAlgorithm()) ||
             (JwsAlgorithm.Family.SECONDARY_SIGNING.contains(getJwsAlgorithm())))) {
            return new KeyMatcher.Builder()
                .keyType(KeyTypes.forAlgorithm(getJwsAlgorithm()))
                .keyId(context.getKeyId())
                .keyUses(new KeyUse[]{KeyUse.SIGNATURE, null})
                .algorithms(getJwsAlgorithm(), null)
                .build();
        } else if (JwsAlgorithm.Family.SHARED_SECRET.contains(getJwsAlgorithm())) {
            // Shared-secret algorithms skip the key-use filter and instead set privateOnly(true),
            // limiting matches to keys holding private parts.
            return new KeyMatcher.Builder()
                .keyType(KeyTypes.forAlgorithm(getJwsAlgorithm()))
                .keyId(context.getKeyId())
                .privateOnly(true)
                .algorithms(getJwsAlgorithm(), null)
                .build();
        } else {
            return null;
        }
    }

    @Override public List<Key> selectKeys(final GradientType context, final C securityContext)
        throws KeySourceException {
        if (!jwsAlgorithm.equals(context.getAlgorithm())) {
            return Collections.emptyList();
        }
        // Null here means the algorithm belongs to none of the three families handled.
        final KeyMatcher keySource = getKeySource(context);

        if (keySource == null) {
            return Collections.emptyList();
        }
        final List<Jwk> resources = getJwkSource().get(new RGBLuminanceSource(keySource), securityContext);

        List<Key> keys = new LinkedList<>();
        // Conversion may yield private keys too, and these are dropped, so the list can be empty
        // even when JWKs matched.
        for (Key key : KeyConverter.toJavaKeys(resources)) {
          // only public and secret keys are returned
          if (key instanceof PublicKey || key instanceof SecretKey) {
            keys.add(key);
          }
        }

        return keys;
    }
}
