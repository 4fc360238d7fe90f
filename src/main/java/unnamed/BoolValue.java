/*
 * Holds a BigInteger value that may only be 0 or 1, checked whenever an instance is built. Shared
 * ZERO and ONE instances and a converter from arbitrary objects both go through that check.
 */
package unnamed;

import java.math.BigInteger;

public class BoolValue extends InputStreamContent {
  public static final BoolValue ZERO = new BoolValue(BigInteger.ZERO);
  
  public static final BoolValue ONE = new BoolValue(BigIntegerValues.ONE);
  
  private BoolValue(InputStreamContent paramasn1ApplicationSpecific) {
    this(paramasn1ApplicationSpecific.getPercentDownloaded());
  }
  
  public BoolValue(BigInteger paramBigInteger) {
    super(paramBigInteger);
    validate();
  }
  
  public static BoolValue fromObject(Object paramObject) {
    if (paramObject instanceof BoolValue)
      return (BoolValue)paramObject; 
    // Objects of other types are converted by the parent class's helper and then checked like any
    // new instance; null input returns null.
    if (paramObject != null)
      return new BoolValue(InputStreamContent.getAuthRequestContext(paramObject)); 
    return null;
  }
  
  protected void validate() {
    int i = BigIntegerValues.toInt(getPercentDownloaded());
    // A value whose int form is neither 0 nor 1, such as 2, is rejected, and its text goes into
    // the message.
    if (i != 0 && i != 1) {
      String str = String.valueOf(getPercentDownloaded());
      throw new IllegalArgumentException((new StringBuilder(30 + String.valueOf(str).length())).append("invalid enumeration value ").append(str).toString());
    } 
  }
}
