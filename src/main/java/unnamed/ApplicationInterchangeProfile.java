/*
 * Decodes the two Application Interchange Profile bytes of a payment card into capability flags.
 * The three query methods each test a single bit, and toString renders a report under a heading
 * with one indented line per decoded bit. The bytes are public and mutable, so every result
 * reflects their values at the time of the call.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ApplicationInterchangeProfile {
  public byte byte1;
  public byte byte2;

  public ApplicationInterchangeProfile(byte paramByte1, byte paramByte2)
  {
    this.byte1 = paramByte1;
    this.byte2 = paramByte2;
  }

  /**
   * Masks bit 0x01 of byte1. The masked value can only be 0 or 1, so comparing with 1 is the same
   * as testing for non-zero.
   */
  public boolean isCdaSupported() {
    return (this.byte1 & 0x1) == 1;
  }

  /**
   * The byte is widened to int before the &, but masking with 0x10 leaves only 0 or 16, so a
   * negative byte cannot make this test fail.
   */
  public boolean isCardholderVerificationSupported() {
    return (this.byte1 & 0x10) > 0;
  }

  public boolean isExpressPayMobile() {
      return (this.byte2 & 0x40) > 0;
  }

  @Override
  public String toString()
  {
    StringWriter localStringWriter = new StringWriter();
    PrintWriter localPrintWriter = new PrintWriter(localStringWriter);

    localPrintWriter.println(com.telrilor.mobilepayments.softposkernel.model.util.Util.getSpaces(0) + "Application Interchange Profile:");
    String str = com.telrilor.mobilepayments.softposkernel.model.util.Util.getSpaces(2);
    localPrintWriter.println(str + (((this.byte1 & 0x40) > 0) ? "Static Data Authentication (SDA) supported" : "Static Data Authentication (SDA) not supported"));
    localPrintWriter.println(str + (((this.byte1 & 0x20) > 0) ? "Dynamic Data Authentication (DDA) supported" : "Dynamic Data Authentication (DDA) not supported"));
    localPrintWriter.println(str + (isCardholderVerificationSupported() ? "Cardholder verification is supported" : "Cardholder verification is not supported"));
    localPrintWriter.println(str + (((this.byte1 & 0x8) > 0) ? "Terminal risk management is to be performed" : "Terminal risk management does not need to be performed"));
    localPrintWriter.println(str + (((this.byte1 & 0x4) > 0) ? "Issuer authentication is supported" : "Issuer authentication is not supported"));
    localPrintWriter.println(str + (isCdaSupported() ? "Combined Dynamic Data Authentication (CDA) supported" : "Combined Dynamic Data Authentication (CDA) not supported"));
    // Tests the top bit of byte2. A negative byte keeps all its high bits when widened, so masking
    // with ~0x7f gives -128 exactly when bit 0x80 is set. For example, 0xC0 widens to -64, and -64
    // & ~0x7f is -128, while 0x40 gives 0.
    localPrintWriter.println(str + (((this.byte2 & ~0x7f) == -128) ? "EMV and Magstripe mode is supported" : "Magstripe only mode is supported"));
    localPrintWriter.println(str + (isExpressPayMobile() ? "Expresspay Mobile is supported" : "Expresspay Mobile is not supported"));
    localPrintWriter.println(str + (((this.byte2 & 0x20) > 0) ? "Expresspay Mobile HCE is supported" : "Expresspay Mobile HCE is not supported"));

    return localStringWriter.toString();
  }
}
