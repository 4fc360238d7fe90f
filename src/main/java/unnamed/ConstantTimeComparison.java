package unnamed;

public class ConstantTimeComparison {

  public static boolean isEqual(byte[] x, byte[] y) {
    // Lengths are compared up front, so only the contents are compared in constant time.
    if (x.length != y.length) {
      return false;
    }

    // Accumulate all differences so the running time does not depend on where they occur.
    int result = 0;
    for (int i = 0; i < x.length; ++i) {
      result |= x[i] ^ y[i];
    }

    return result == 0;
  }

  private ConstantTimeComparison() {}
}
