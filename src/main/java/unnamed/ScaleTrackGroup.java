/*
 * Combines a PrimaryPass and a SecondaryPass in one PassGroup and forwards each setter to the pass
 * that owns it. Strength goes to the first pass; steps, threshold and levels go to the second.
 */
package unnamed;

public class ScaleTrackGroup extends PassGroup {
    private PrimaryPass firstPart = new PrimaryPass();
    private SecondaryPass secondPart;

    public ScaleTrackGroup() {
        addPass(this.firstPart);
        this.secondPart = new SecondaryPass();
        addPass(this.secondPart);
        // After both passes are added via addPass, the first pass is appended again to the list
        // from getPassList.
        getPassList().add(this.firstPart);
    }

    @Override
    public void onInit() {
        super.onInit();
        // default values
        setStrength(0.5f);
        setThreshold(0.2f);
        setLevels(10.0f);
    }

    public void setHorizontalStep(float f) {
        this.secondPart.setHorizontalStep(f);
    }

    public void setVerticalStep(float f) {
        this.secondPart.setVerticalStep(f);
    }

    public void setStrength(float f) {
        this.firstPart.setStrength(f);
    }

    public void setThreshold(float f) {
        this.secondPart.setThreshold(f);
    }

    public void setLevels(float f) {
        this.secondPart.setLevels(f);
    }
}
