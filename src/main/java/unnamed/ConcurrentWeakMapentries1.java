/*
 * Interface over FloatArrayEvaluator with four operations that each take an accessgetTagsp spec:
 * three take a PrivateKey and deriveKey takes a SecretKey.
 */
package unnamed;

import java.security.PrivateKey;

import javax.crypto.SecretKey;

interface ConcurrentWeakMapentries1 extends FloatArrayEvaluator {
    createParcelArray createParcel(accessgetTagsp spec, PrivateKey privateKey);

    GearStrategyABR deriveKey(accessgetTagsp spec, SecretKey secretKey);

    RoundRect unwrap(accessgetTagsp spec, PrivateKey privateKey, byte[] input, byte[] extra);

    Multisets5 wrap(accessgetTagsp spec, PrivateKey privateKey);
}
