/*
 * Forwards combine calls unchanged to ZebraData.combine.
 */
package unnamed;

public final class ScanFilterUtils {

    public static String combine(String sourcePath, String tier) {
        return ZebraData.combine(sourcePath, tier);
    }

}
