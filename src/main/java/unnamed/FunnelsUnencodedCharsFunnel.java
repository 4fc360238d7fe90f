package unnamed;

import android.os.Bundle;

/**
 * Both callbacks do nothing; the object and bundle are ignored.
 */
class FunnelsUnencodedCharsFunnel implements removeTimeFromCalendar {
    FunnelsUnencodedCharsFunnel() {
    }

    @Override
    public void ZK_(Object o, Bundle bundle) {
    }

    @Override
    public void ZL_(Object o, Bundle bundle) {
    }
}
