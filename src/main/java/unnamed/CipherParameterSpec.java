package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Parameter spec carrying an IV, associated data, tag length, data length, data and a detached
 * flag.
 */
public class CipherParameterSpec implements AlgorithmParameterSpec {

  // Initial vector
  private byte[] iv;

  // Associated data
  private byte[] associatedData;

  // Authentication tag length
  private int tagLength;

  // The actual data length
  private int extraLength;

  /**
   * Passed through ArrayUtil.copyOf on the way in and out.
   */
  private byte[] data;

  // Set from the detached-mode flag of the constructor
  private boolean enabled;

  /**
   * setter for enabled
   *
   * @param enabled
   */
  public void setEnabled(boolean enabled) {
    // The detached flag can change after construction, so a spec is not fixed once built.
    this.enabled = enabled;
  }

  /**
   * getter for enabled
   *
   * @return enabled value
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * getter for data
   *
   * @return data
   */
  public byte[] getData() {
    return ArrayUtil.copyOf(this.data);
  }

  /**
   * getter for tagLength
   *
   * @return tagLength
   */
  public int getTagLength() {
    return tagLength;
  }

  /**
   * getter for associatedData
   *
   * @return associatedData
   */
  public byte[] getAssociatedData() {
    return ArrayUtil.copyOf(this.associatedData);
  }

  /**
   * getter for iv
   *
   * @return iv
   */
  public byte[] getIv() {
    return ArrayUtil.copyOf(this.iv);
  }

  /**
   * getter for extraLength
   *
   * @return extraLength
   */
  public int getExtraLength() {
    return extraLength;
  }

  /**
   * Creates a new {@link CipherParameterSpec} object.
   *
   * @param iv               The initial vector
   * @param associatedData   The associated data
   * @param tagLength        Hint for the authentication tag length
   * @param actualDataLength The actual data length
   * @param data             The data
   * @param detachedMode     The flag to specify operating mode - default shall be false
   */
  public CipherParameterSpec(byte[] iv, byte[] associatedData, int tagLength, int actualDataLength,
      byte[] data, boolean detachedMode) {
    // iv and associatedData are copied here, so later changes to the caller's arrays do not reach
    // this spec. A null input stays null.
    if (iv != null) {
      this.iv = new byte[iv.length];
      System.arraycopy(iv, 0, this.iv, 0, iv.length);
    } else {
      this.iv = null;
    }
    if (associatedData != null) {
      this.associatedData = new byte[associatedData.length];
      System
          .arraycopy(associatedData, 0, this.associatedData, 0, associatedData.length);
    } else {
      this.associatedData = null;
    }
    // tagLength is stored as given, with no range check here.
    this.tagLength = tagLength;
    // The actual data length argument is stored in extraLength.
    this.extraLength = actualDataLength;
    this.data = ArrayUtil.copyOf(data);
    this.enabled = detachedMode;
  }

  /**
   * Creates a new {@link CipherParameterSpec} object - detachedMode defaults to false.
   *
   * @param iv               The initial vector
   * @param associatedData   The associated data
   * @param tagLength        Hint for the authentication tag length
   * @param actualDataLength The actual data length
   * @param data             The data
   */
  public CipherParameterSpec(byte[] iv, byte[] associatedData, int tagLength, int actualDataLength,
      byte[] data) {
    this(iv, associatedData, tagLength, actualDataLength, data, false);
  }

  /**
   * Creates a new {@link CipherParameterSpec} object.
   *
   * @param iv             The initial vector
   * @param associatedData The associated data
   * @param tagLength      Hint for the authentication tag length
   */
  public CipherParameterSpec(byte[] iv, byte[] associatedData, int tagLength) {
    // Without data, the extra length is stored as -1, data as null and detached mode as false.
    this(iv, associatedData, tagLength, -1, null, false);
  }
}
