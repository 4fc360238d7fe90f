package unnamed;

public class WrappedByteSlice implements ByteSlice {

  private byte []data;
  private ByteSlice delegate;

  public byte[] getData() {
    return data;
  }

  public ByteSlice getDelegate() {
    return delegate;
  }

  // Copies len bytes of data starting at offset into a private array.
  public WrappedByteSlice(ByteSlice delegate, byte []data,int offset,int len) {
    this.data = new byte[len];
    this.delegate = delegate;
    System.arraycopy(data,offset,this.data,0,len);
  }

  /**
   * Wraps the whole array. A null data throws NullPointerException, because data.length is read
   * before delegating.
   */
  public WrappedByteSlice(ByteSlice delegate,byte []data) {
    this(delegate,data,0,data.length);
  }
}
