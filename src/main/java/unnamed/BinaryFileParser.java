/*
 * Keeps one int byte-order setting per instance and passes it as the last argument to inherited
 * helpers, so every forwarding call here uses whatever setting is current. The setting starts at
 * 77 unless the constructor is given one. getJSHierarchy(int, int) replaces it only after
 * validating a pair of marker values. A static prefix check on byte arrays sits alongside.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.sanselan.ImageReadException;

public class BinaryFileParser extends StyledPlayerControlViewTrackSelectionAdapter {

    /**
     * Read by each forwarder at call time, so a change made through getJSHierarchy(int, int) or
     * getAuthRequestContext(int) affects all later calls.
     */
    private int byteOrder;

    public BinaryFileParser(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    public BinaryFileParser() {
        this.byteOrder = 77;
    }

    protected void getJSHierarchy(int byteOrder1, int byteOrder2)
            throws ImageReadException, IOException {
        // Both marker values must agree, so 77 and 73 fail here before either is checked against
        // the accepted set. On any throw the stored order stays as it was.
        if (byteOrder1 != byteOrder2) {
            throw new ImageReadException("Byte Order bytes don't match (" + byteOrder1
                    + ", " + byteOrder2 + ").");
        }

        // 77 ('M') and 73 ('I') are the only accepted byte order markers
        if (byteOrder1 == 77) {
            byteOrder = byteOrder1;
        } else if (byteOrder1 == 73) {
            byteOrder = byteOrder1;
        } else {
            throw new ImageReadException("Unknown Byte Order hint: " + byteOrder1);
        }
    }

    /**
     * Sets the order with no validation, unlike getJSHierarchy(int, int).
     */
    protected void getAuthRequestContext(int byteOrder) {
        this.byteOrder = byteOrder;
    }

    protected int resizeBeatTrackingNum() {
        return byteOrder;
    }

    protected final int getAuthRequestContext(String name, int status, byte buffer[]) {
        return getPercentDownloaded(name, buffer, status, byteOrder);
    }

    protected final int setCustomHttpHeaders(String name, byte buffer[]) {
        return getJSHierarchy(name, buffer, byteOrder);
    }

    public final int getAuthRequestContext(String name, byte buffer[]) throws ImageReadException {
        return getAuthRequestContext(name, buffer, byteOrder);
    }

    public final int setCustomHttpHeaders(String name, int status, byte buffer[]) throws ImageReadException {
        return isCompatVectorFromResourcesEnabled(name, status, buffer, byteOrder);
    }

    public final int setCustomHttpHeaders(String name, InputStream is, String mode) throws ImageReadException, IOException {
        return getJSHierarchy(name, is, mode, byteOrder);
    }

    public final int getAuthRequestContext(String name, InputStream is, String mode) throws ImageReadException, IOException {
        return getAuthRequestContext(name, is, mode, byteOrder);
    }

    public final int isCompatVectorFromResourcesEnabled(String name, InputStream is, String mode) throws ImageReadException, IOException {
        return setCustomHttpHeaders(name, is, mode, byteOrder);
    }

    public static boolean startsWith(byte[] array, byte[] prefix) {
        // A null array returns false without reading prefix; otherwise prefix must be non-null. An
        // empty prefix matches any non-null array, and array {1,2,3} with prefix {1,2} returns
        // true.
        if ((array == null) || (array.length < prefix.length)) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    protected final byte[] isCompatVectorFromResourcesEnabled(int val) {
        return setCustomHttpHeaders(val, byteOrder);
    }
}
