/*
 * Wraps each CRL in a collection as a CrlHolder and hands the result to the ObjectCollectionStore
 * constructor. The conversion is a static helper because it must finish before the super call.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CrlCollection extends ObjectCollectionStore {
  // X509CRL entries are wrapped from their encoding; all other entries must already be CrlHolder instances.
  private static Collection wrapCrls(Collection cL) throws CRLException {
    // Sized to the input and filled in iteration order. A null collection fails here on size(). A
    // null element is not an X509CRL, and casting null succeeds, so null is added as is.
    List aL = new ArrayList(cL.size());
        Iterator _items = cL.iterator();
        while (_items.hasNext()) {
            Object o = _items.next();
      if (o instanceof X509CRL) {
        try {
          aL.add(new CrlHolder(((X509CRL)o).getEncoded()));
        } catch (IOException e) {
          String message = e.getMessage();
          // The IOException from building the holder is rethrown as a CRLException with its
          // message. A CRLException from getEncoded propagates unchanged.
          throw new CRLException("cannot read encoding: " + message);
        }
      } else {
        aL.add((CrlHolder)o);
      }
    }
    return aL;
  }

  public CrlCollection(Collection collection) throws CRLException {
    super(wrapCrls(collection));
  }
}
