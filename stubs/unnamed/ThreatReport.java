// Stand-in for the DexGuard RASP runtime (commercial, not served), under its scrambled name.
// A check's report: actual differs from expected when the threat was detected (or can't be ruled out).
package unnamed;

public abstract class ThreatReport {
    private final int expectedValue;
    private final int actualValue;
    private final String detail;

    protected ThreatReport(int seed, boolean detected, String detail) {
        this.expectedValue = seed;
        this.actualValue = detected ? ~seed : seed;
        this.detail = detail;
    }

    public int getExpectedValue() { return expectedValue; }
    public int getActualValue() { return actualValue; }
    public int AudioAttributesImplBaseParcelizer() { return expectedValue; }
    public int AudioAttributesImplApi21Parcelizer() { return actualValue; }
    public String AudioAttributesCompatParcelizer() { return detail; }
}
