// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
package unnamed;

import java.util.Collection;

public class EmulatorReport extends getDesignInformation {
    public EmulatorReport(int seed, Collection<String> indicators, Collection<String> sensorDetails) {
        super(seed, indicators, sensorDetails);
    }
}
