/*
 * Generates a code-based key pair from a finite field, a random field polynomial and the check
 * matrix they define. init copies the field degree, code length, error count and field polynomial
 * out of the configuration, and generateKeyPair falls back to default parameters when init was
 * never called. The check matrix is brought to systematic form under a random permutation. The
 * derived matrix goes into the public key, and the field, polynomial and permutation go into the
 * private key.
 */
package unnamed;

import java.security.SecureRandom;

public class CodeKeyPairGenerator implements AsymmetricKeyGenerator {
    public static final String OID = "1.3.6.1.4.1.8301.3.1.3.4.2";
    private boolean initialized = false;
    private SecurityConfiguration config;
    private SecureRandom random;
    private int fieldDegree;
    private int codeLength;
    private int errorCount;
    private int fieldPolynomial;

    @Override
    public void init(KeyGenerationParams params) {
        // params must be a SecurityConfiguration, or this cast throws ClassCastException.
        this.config = (SecurityConfiguration) params;
        this.random = params.getRandom();
        this.fieldDegree = config.getParameters().getFieldDegree();
        this.codeLength = config.getParameters().getCodeLength();
        this.errorCount = config.getParameters().getErrorCount();
        this.fieldPolynomial = config.getParameters().getFieldPolynomial();
        this.initialized = true;
    }

    @Override
    public GeneratedKeyPair generateKeyPair() {
        if (!this.initialized) {
            // not initialized: fall back to the default parameters
            initializeDefault();
        }

        FiniteField publicKey = new FiniteField(fieldDegree, fieldPolynomial);
        FieldPolynomial algoParam = new FieldPolynomial(publicKey, errorCount, 'I', random);
        CodeMatrices.MatrixPermutationPair pre = CodeMatrices.systematicForm(CodeMatrices.checkMatrix(publicKey, algoParam), random);

        BinaryMatrix creator = pre.getMatrix();
        Permutation distributor = pre.getPermutation();
        BinaryMatrix afterExe = (BinaryMatrix) creator.derivedMatrix();

        // n is the derived matrix's column count, and it is passed to the private key alongside
        // the code length.
        int n = afterExe.getColumnCount();

        GeneratedKeyPair cipher = new GeneratedKeyPair
                (new CodePublicKey(codeLength, errorCount, afterExe, config.getParameters().getDigest())
                , new CodePrivateKey(codeLength, n, publicKey, algoParam, distributor, config.getParameters().getDigest())
                );

        return cipher;
    }

    private void initializeDefault() {
        SecurityConfiguration conf = new SecurityConfiguration(null, new CodeParameters());

        init(conf);
    }
}
