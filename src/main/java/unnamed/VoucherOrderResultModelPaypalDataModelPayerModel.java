/*
 * Defines a fixed set of shared instances, each holding the string that a SendMessageToWX constant
 * yields through getJSHierarchy, and resolves a name back to its instance. A static block indexes
 * every instance by the NameNormalizer form of its string. fromKey applies the same normalization
 * to the lookup name, so two spellings that normalize alike find the same instance.
 * AlgorithmParameterSpec is a marker interface with no methods to implement.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class VoucherOrderResultModelPaypalDataModelPayerModel implements AlgorithmParameterSpec {

    /**
     * Static initializers run in textual order, so these nine instances are built before the map
     * and the static block below.
     */
    public static final VoucherOrderResultModelPaypalDataModelPayerModel setCustomHttpHeaders = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.isCompatVectorFromResourcesEnabled);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel dstDuration = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.accessgetDefaultAlphaAndScaleSpringp);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel getJSHierarchy = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.setCustomHttpHeaders);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel getAuthRequestContext = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.SeparatorsKtinsertEventSeparatorsseparatorState1);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel resizeBeatTrackingNum = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.dstDuration);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel isCompatVectorFromResourcesEnabled = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.getJSHierarchy);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel canKeepMediaPeriodHolder = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.canKeepMediaPeriodHolder);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel accessgetDefaultAlphaAndScaleSpringp = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.indexOfKeyframe);

    public static final VoucherOrderResultModelPaypalDataModelPayerModel getPercentDownloaded = new VoucherOrderResultModelPaypalDataModelPayerModel(
            SendMessageToWX.getAuthRequestContext);

    public String getValue() {
        return value;
    }

    private final String value;
    // Instances looked up by their normalized name in fromKey.
    private static Map instancesByKey = new HashMap<>();

    static {
        // The map field is declared above this block, so it already exists here; if two values
        // normalize to the same key, the later instance in this array replaces the earlier one.
        for (VoucherOrderResultModelPaypalDataModelPayerModel m : new VoucherOrderResultModelPaypalDataModelPayerModel[] {
                setCustomHttpHeaders, dstDuration, getJSHierarchy, getAuthRequestContext, resizeBeatTrackingNum,
                isCompatVectorFromResourcesEnabled, canKeepMediaPeriodHolder, accessgetDefaultAlphaAndScaleSpringp,
                getPercentDownloaded }) {
            instancesByKey.put(NameNormalizer.normalize(m.value), m);
        }
    }

    public static VoucherOrderResultModelPaypalDataModelPayerModel fromKey(String name) {
        // Returns null when no normalized value matches, because HashMap.get yields null for an
        // absent key.
        return (VoucherOrderResultModelPaypalDataModelPayerModel) instancesByKey.get(NameNormalizer.normalize(name));
    }

    /**
     * The constructor is private, so the nine constants above are the only instances; each stores
     * its string once, at class load.
     */
    private VoucherOrderResultModelPaypalDataModelPayerModel(SendMessageToWX normalizationScheme) {
        value = normalizationScheme.getJSHierarchy();
    }
}
