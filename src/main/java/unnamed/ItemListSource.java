/*
 * Supplies a raw list of items, possibly failing with DANEException.
 */
package unnamed;

import java.util.List;

import org.bouncycastle.cert.dane.DANEException;

public interface ItemListSource {
    List getItems() throws DANEException;
}
