/*
 * Holds one shared six-byte array constant, reachable through a public static field.
 */
package unnamed;

public class PatternBytes {

     public static final byte[] PATTERN = new byte[]{-103, -103, -103, -103, -103, -103};
}
