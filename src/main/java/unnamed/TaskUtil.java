/*
 * Maps a symmetric algorithm identifier to a newly initialised key generator for that algorithm's
 * key size, which is 64, 128, 192 or 256 bits. Identifiers are tested one after another and the
 * first match decides the generator. Most branches share createGenerator. Two branches use their
 * own generator classes, and unknown identifiers raise IllegalArgumentException.
 */
package unnamed;

import java.security.SecureRandom;

public class TaskUtil {
    /**
     * Every branch returns a new generator that is already initialised. Callers can use it at
     * once, and nothing is shared between calls.
     */
    public static SymmetricKeyGenerator createKeyGenerator(AlgorithmOid algorithm, SecureRandom random) throws IllegalArgumentException {
        if (TripleModeCipherIds.firstMode128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else if (TripleModeCipherIds.firstMode192.matches(algorithm)) {
            return createGenerator(random, 192);
        } else if (TripleModeCipherIds.firstMode256.matches(algorithm)) {
            return createGenerator(random, 256);
        } else if (TripleModeCipherIds.secondMode128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else if (TripleModeCipherIds.secondMode192.matches(algorithm)) {
            return createGenerator(random, 192);
        } else if (TripleModeCipherIds.secondMode256.matches(algorithm)) {
            return createGenerator(random, 256);
        } else if (TripleModeCipherIds.thirdMode128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else if (TripleModeCipherIds.thirdMode192.matches(algorithm)) {
            return createGenerator(random, 192);
        } else if (TripleModeCipherIds.thirdMode256.matches(algorithm)) {
            return createGenerator(random, 256);
        } else if (MixedCipherIds.key192.matches(algorithm)) {
            // This identifier gets a distinct generator class even though its size of 192 bits
            // matches other branches.
            SimpleExoPlayerBuilder generator = new SimpleExoPlayerBuilder();
            generator.init(new TwoLine(random, 192));
            return generator;
        } else if (TripleSizeCipherIds.key128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else if (TripleSizeCipherIds.key192.matches(algorithm)) {
            return createGenerator(random, 192);
        } else if (TripleSizeCipherIds.key256.matches(algorithm)) {
            return createGenerator(random, 256);
        } else if (SingleCipherIds.key128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else if (AdditionalCipherIds.key128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else if (ShortKeyCipherIds.key64.matches(algorithm)) {
            // This is the only 64-bit case, and it uses its own generator class.
            ShortKeyGenerator generator = new ShortKeyGenerator();
            generator.init(new TwoLine(random, 64));
            return generator;
        } else if (MixedCipherIds.firstKey128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else if (MixedCipherIds.secondKey128.matches(algorithm)) {
            return createGenerator(random, 128);
        } else {
            // String.valueOf turns a null identifier into the text null. The builder capacity is
            // only a hint that covers the prefix plus the name.
            String name = String.valueOf(algorithm);
            throw new IllegalArgumentException(new StringBuilder(26 + name.length()).append("cannot recognise cipher: ").append(name).toString());
        }
    }

    /**
     * The key size is passed through in bits, unchanged, to the generator's init parameters.
     */
    private static SymmetricKeyGenerator createGenerator(SecureRandom random, int keySize) {
        SymmetricKeyGenerator generator = new SymmetricKeyGenerator();
        generator.init(new TwoLine(random, keySize));
        return generator;
    }

    /**
     * The private constructor keeps this holder of static methods from being instantiated.
     */
    private TaskUtil() {
    }
}
