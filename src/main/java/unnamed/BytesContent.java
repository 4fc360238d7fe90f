/*
 * Pairs a byte array with a content type identifier and exposes the bytes by writing them to a
 * stream, reading them from a stream, or returning them through ByteArrays.copy.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.cms.CMSException;

public class BytesContent implements TypedContent, TEVideoUtils {
  private final byte[] data;
  
  private final ContentTypeIdentifier mediaType;
  
  public BytesContent(byte[] paramArrayOfbyte) {
    // Without a type, ContentTypes.DEFAULT is used.
    this(ContentTypes.DEFAULT, paramArrayOfbyte);
  }
  
  public BytesContent(ContentTypeIdentifier paramContentType, byte[] paramArrayOfbyte) {
    this.mediaType = paramContentType;
    this.data = paramArrayOfbyte;
  }
  
  public ContentTypeIdentifier getJSHierarchy() {
    return this.mediaType;
  }
  
  public void setCustomHttpHeaders(OutputStream paramOutputStream) throws IOException, CMSException {
    paramOutputStream.write(this.data);
  }
  
  /**
   * Each call returns a new stream positioned at the first byte, so readers do not share a
   * position.
   */
  public InputStream isCompatVectorFromResourcesEnabled() {
    return new ByteArrayInputStream(this.data);
  }
  
  public Object setCustomHttpHeaders() {
    return ByteArrays.copy(this.data);
  }
}
