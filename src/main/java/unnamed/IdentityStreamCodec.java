/*
 * A pass-through codec: decode returns the given stream unchanged and ignores the metadata, and
 * forVersion returns this shared instance for any version.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class IdentityStreamCodec
  implements StreamCodecProvider
{
  public static final IdentityStreamCodec INSTANCE = new IdentityStreamCodec();
  
  @Override
  public InputStream decode(Metadata metadata, InputStream data)
    throws IOException
  {
    return data;
  }
  
  @Override
  public StreamCodec forVersion(int version)
    throws IOException
  {
    return this;
  }
}
