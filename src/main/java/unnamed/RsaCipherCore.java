/*
 * Performs raw RSA modular exponentiation and converts between byte arrays and BigIntegers sized
 * to the key's modulus. init must run first, since it sets the key and the padded flag that every
 * other method reads. Input goes through toBigInteger, then doRawOperation, and the result is
 * turned back into bytes by toPaddedBytes.
 */
package unnamed;

import java.math.BigInteger;

class RsaCipherCore
{
    private RsaKey key;
    private boolean padded;
    
    public BigInteger doRawOperation(final BigInteger bigInteger) {
        if (this.key instanceof RsaPrivateCrtKey) {
            // Chinese remainder theorem path for private CRT keys
            final RsaPrivateCrtKey rsaPrivateCrtKeyParameters = (RsaPrivateCrtKey)this.key;
            final BigInteger p = rsaPrivateCrtKeyParameters.getP();
            final BigInteger q = rsaPrivateCrtKeyParameters.getQ();
            final BigInteger dP = rsaPrivateCrtKeyParameters.getDP();
            final BigInteger dQ = rsaPrivateCrtKeyParameters.getDQ();
            final BigInteger qInv = rsaPrivateCrtKeyParameters.getQInv();
            // Computes m1 = c^dP mod p and m2 = c^dQ mod q, then h = (m1 - m2)·qInv mod p, and
            // returns h·q + m2. mod (not remainder) keeps h non-negative when m1 < m2.
            return bigInteger.remainder(p).modPow(dP, p).subtract(bigInteger.remainder(q).modPow(dQ, q)).multiply(qInv).mod(p).multiply(q).add(bigInteger.remainder(q).modPow(dQ, q));
        }
        // Keys without CRT parameters use the plain form c^e mod n with the key's own exponent.
        return bigInteger.modPow(this.key.getExponent(), this.key.getModulus());
    }
    
    public int getOutputSize() {
        // Rounds the modulus bit length up to whole bytes; for example, 2048 bits gives 256 and
        // 2049 bits gives 257.
        final int n = (this.key.getModulus().bitLength() + 7) / 8;
        if (this.padded) {
            return n;
        }
        return n - 1;
    }
    
    public byte[] toPaddedBytes(BigInteger original) {
        final byte[] byteArray = original.toByteArray();
        if (this.padded) {
            // toByteArray prepends a zero sign byte when the top bit is set; it is dropped only
            // when it makes the array longer than the output size.
            if (byteArray[0] == 0 && byteArray.length > this.getOutputSize()) {
                final byte[] result = new byte[byteArray.length - 1];
                System.arraycopy(byteArray, 1, result, 0, result.length);
                return result;
            }
            // Short results are left-padded with zeros; for example, a 254-byte value with a
            // 256-byte output size gains two leading zero bytes.
            if (byteArray.length < this.getOutputSize()) {
                final byte[] result = new byte[this.getOutputSize()];
                System.arraycopy(byteArray, 0, result, result.length - byteArray.length, byteArray.length);
                return result;
            }
        }
        else if (byteArray[0] == 0) {
            // Unpadded output drops a leading zero byte; a value of zero therefore yields an empty
            // array.
            final byte[] result = new byte[byteArray.length - 1];
            System.arraycopy(byteArray, 1, result, 0, result.length);
            return result;
        }
        return byteArray;
    }
    
    public void init(final boolean padded, final KeyParams params) {
        // Unwraps a KeyParamsWrapper to its inner parameters; whatever remains is cast to RsaKey
        // and throws ClassCastException otherwise.
        this.key = (RsaKey)((params instanceof KeyParamsWrapper) ? ((KeyParamsWrapper)params).getWrapped() : params);
        this.padded = padded;
    }
    
    public BigInteger toBigInteger(final byte[] array, final int n, final int i) {
        final int inputLimit = this.getInputLimit();
        // Both modes cap the input at the modulus byte count n: padded mode has limit n - 1 plus
        // this one-byte allowance, and unpadded mode has limit n, with the next check rejecting n
        // + 1.
        if (i > inputLimit + 1) {
            throw new org.spongycastle.crypto.DataLengthException("input too large for RSA cipher.");
        }
        if (i == inputLimit + 1 && !this.padded) {
            throw new org.spongycastle.crypto.DataLengthException("input too large for RSA cipher.");
        }
        byte[] array2;
        // Copies only when the slice is not already the whole array starting at offset 0.
        if (n != 0 || i != array.length) {
            final byte[] array3 = new byte[i];
            System.arraycopy(array, n, array3, 0, i);
            array2 = array3;
        }
        else {
            array2 = array;
        }
        // Signum 1 reads the bytes as an unsigned magnitude, so a leading 0xFF byte still gives a
        // positive value.
        final BigInteger obj = new BigInteger(1, array2);
        // Even an input of allowed length is rejected when its value is not below the modulus.
        if (obj.compareTo(this.key.getModulus()) >= 0) {
            throw new org.spongycastle.crypto.DataLengthException("input too large for RSA cipher.");
        }
        return obj;
    }
    
    public int getInputLimit() {
        final int n = (this.key.getModulus().bitLength() + 7) / 8;
        if (this.padded) {
            return n - 1;
        }
        return n;
    }
}
