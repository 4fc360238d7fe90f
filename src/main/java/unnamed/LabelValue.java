/*
 * Abstract text holder whose of factory returns a NetInfoUtils built from the given label.
 */
package unnamed;

public abstract class LabelValue {
    LabelValue() {}

    public static  LabelValue of(@getLayerInsetRight String label) {
        return new NetInfoUtils(label);
    }

    @getLayerInsetRight
    public abstract String text();
}
