/*
 * Declares a check-then-read contract for pulling values out of a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleValueHandler {
    boolean check(Bundle params, Object obj) throws Exception;
    public Object read(Bundle params) throws Exception;
}
