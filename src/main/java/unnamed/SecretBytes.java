package unnamed;

public class SecretBytes extends BaseKeyParams {
  /**
   * The {@code data} stored in this {@link SecretBytes} primitive.
   */
  final byte[] data;

  public byte[] getData() {
    return ArrayCopies.copyBytes(data);
  }

  public SecretBytes(final DomainParams requestHeField, final byte[] data) {
    super(false, requestHeField);
    int length = data.length;
    // Copied so later changes to the caller's array do not reach this key; null data throws
    // NullPointerException.
    this.data = new byte[length];
    System.arraycopy(data, 0, this.data, 0, length);
  }
}
