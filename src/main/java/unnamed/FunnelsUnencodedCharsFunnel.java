/*
 * SavedStateHandler that accepts result and error deliveries and ignores both.
 */
package unnamed;

import android.os.Bundle;

class FunnelsUnencodedCharsFunnel implements SavedStateHandler {
    FunnelsUnencodedCharsFunnel() {
    }

    @Override
    public void deliverResult(Object o, Bundle bundle) {
    }

    @Override
    public void deliverError(Object o, Bundle bundle) {
    }
}
