/*
 * Loads a list of SelectedKey for given header content and a context of type K, and may throw
 * KeySourceException.
 */
package unnamed;

import com.nimbusds.jose.KeySourceException;

import java.util.List;

public interface CKStyleTextEditor<K extends KeyContext> {
    List<SelectedKey> loadKeys(RGBLuminanceSource headerContent, K content) throws KeySourceException;
}
