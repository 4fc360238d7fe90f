/*
 * Builds an isFocusSupported result for a recipient. It makes one object from the source,
 * recipient and data, then returns a wrapper that reports that recipient and wraps each given
 * input stream with that object.
 */
package unnamed;

import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

public class H5Data extends addActiveWorkItem {
  @Override
  public isFocusSupported setCustomHttpHeaders(accessgetTagsp source, final accessgetTagsp recipient, byte[] data) throws CMSException {
    // Passes false, the recipient and the getAuthRequestContext result cast to MenuOfferModel1.
    final Object decryptor = CdpUtils.isCompatVectorFromResourcesEnabled(false, (MenuOfferModel1)getAuthRequestContext(source, recipient, data), recipient);
    return new isFocusSupported(new getNEGATIVE_INFINITY() {
          @Override
          public accessgetTagsp getJSHierarchy() {
            return recipient;
          }
          
          @Override
          public InputStream getJSHierarchy(InputStream stream) {
            // The runtime type of decryptor picks the onBluetoothConnectionStateChange
            // constructor; any other type goes to the isVertical cast.
            return (decryptor instanceof WindowInsetsPadding_androidKtsafeContentPaddinginlinedwindowInsetsPadding1) ? new onBluetoothConnectionStateChange(stream, (WindowInsetsPadding_androidKtsafeContentPaddinginlinedwindowInsetsPadding1)decryptor) : new onBluetoothConnectionStateChange(stream, (isVertical)decryptor);
          }
        });
  }
  
  public H5Data(loadApp app) {
    super(app);
  }
}
