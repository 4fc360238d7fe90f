/*
 * Handles a field of unknown kind. A one-byte value is read as a Byte and anything longer as raw
 * bytes; on writing, either a Byte or a byte array is accepted.
 */
package unnamed;

import org.apache.sanselan.ImageWriteException;

public class Slogan
  extends TextFlowerFragment
{
  public Slogan()
  {
    super(-1, 1, "Unknown");
  }
  
  @Override
  public Object getSimpleValue(FieldEntry entry)
  {
    if (entry.length == 1) {
      return new Byte(entry.valueBytes[0]);
    }
    return getRawBytes(entry);
  }
  
  @Override
  public byte[] writeData(Object value, int mode)
    throws ImageWriteException
  {
    if ((value instanceof Byte)) {
      return new byte[] { ((Byte)value).byteValue() };
    }
    if ((value instanceof byte[])) {
      return (byte[])value;
    }
    // Any other value, including null, is rejected.
    throw new ImageWriteException("Invalid data: " + value + " (" + TypeNames.of(value) + ")");
  }
}
