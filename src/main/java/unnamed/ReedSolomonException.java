/*
 * Carries an int error code and two byte array references, and reports whether the code equals
 * 1028.
 */
package unnamed;

public class ReedSolomonException {

    public final byte[] firstData;
    public final byte[] secondData;
    public final int errorCode;

    public ReedSolomonException(final int errorCode, final byte[] firstData, final byte[] secondData) {
        this.secondData = secondData;
        this.firstData = firstData;
        this.errorCode = errorCode;
    }

    /**
     * False for every code except 1028.
     */
    public boolean isSpecialError() {
        return errorCode == 1028;
    }

}
