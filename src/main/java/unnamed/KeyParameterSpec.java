/*
 * Holds two byte arrays as algorithm parameters. The first is given directly, built from a
 * parameter-set name by StringBytes.toByteArray, or taken from an ObjectIdentifier that the static
 * table maps to such a name. The second array is optional and stays null after a one-argument
 * constructor. Byte-array arguments are copied into new arrays with System.arraycopy, so later
 * changes by the caller do not reach the spec.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class KeyParameterSpec
    implements AlgorithmParameterSpec
{
    private static Map oidNames = new HashMap();

    static {
      oidNames.put(ParamSetIdentifiers.paramSetA, "E-A");
      oidNames.put(ParamSetIdentifiers.paramSetB, "E-B");
      oidNames.put(ParamSetIdentifiers.paramSetC, "E-C");
      oidNames.put(ParamSetIdentifiers.paramSetD, "E-D");
      oidNames.put(ParamZIdentifiers.paramSetZ, "Param-Z");
    }

    private byte[] firstBytes = null;
    private byte[] secondBytes = null;

    public byte[] getFirstBytes()
    {
        return ByteArrays.copy(firstBytes);
    }

    public byte[] getFirstBytesCopy() {
      return ByteArrays.copy(firstBytes);
    }

    public byte[] getSecondBytes()
    {
        return ByteArrays.copy(secondBytes);
    }


    /**
     * Accepts only the five identifiers registered in the static block. Any other OID raises
     * IllegalArgumentException.
     */
    private static String oidName(ObjectIdentifier oid)
    {
      String name = (String)oidNames.get(oid);

      if (name != null)
      {
        return name;
      }
      throw new IllegalArgumentException("unknown OID: " + oid);
    }

    /**
     * A null array in either position fails with NullPointerException when its length is read.
     */
    public KeyParameterSpec(byte[] firstBytes, byte[] secondBytes)
    {
      this(firstBytes);

      this.secondBytes = new byte[secondBytes.length];

      System.arraycopy(secondBytes, 0, this.secondBytes, 0, secondBytes.length);
    }

    public KeyParameterSpec(byte[] firstBytes)
    {
      this.firstBytes = new byte[firstBytes.length];

      System.arraycopy(firstBytes, 0, this.firstBytes, 0, firstBytes.length);
    }

    /**
     * The OID is resolved to its name before delegating, so an unknown OID fails before any field
     * is set.
     */
    public KeyParameterSpec(ObjectIdentifier firstBytes, byte[] secondBytes)
    {
      this(oidName(firstBytes));

      this.secondBytes = ByteArrays.copy(secondBytes);
    }

    public KeyParameterSpec(String firstBytes, byte[] secondBytes)
    {
      this(firstBytes);

      this.secondBytes = new byte[secondBytes.length];

      System.arraycopy(secondBytes, 0, this.secondBytes, 0, secondBytes.length);
    }

    public KeyParameterSpec(String firstBytes)
    {
      this.firstBytes = StringBytes.toByteArray(firstBytes);
    }
}
