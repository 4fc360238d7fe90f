/*
 * Gives Kotlin reflection read and write access to the modelInfo property of one
 * setupExtensionBlackList instance. The receiver is fixed at construction. get calls
 * isCompatVectorFromResourcesEnabled and set calls getAuthRequestContext, both static on
 * setupExtensionBlackList.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Bound property reference to setupExtensionBlackList.modelInfo. */
final class ModelInfoReference extends MutablePropertyReference0 {
    ModelInfoReference(setupExtensionBlackList setupextensionblacklist) {
        super(setupextensionblacklist);
    }

    @Override
    public String getName() {
        return "modelInfo";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(setupExtensionBlackList.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: it takes no parameters and returns ModelInfo.
        return "getModelInfo()Lcom/ss/ugc/effectplatform/model/algorithm/ModelInfo;";
    }

    @Override
    public Object get() {
        // this.receiver is the instance given to the constructor, cast back to its type.
        return setupExtensionBlackList.isCompatVectorFromResourcesEnabled((setupExtensionBlackList) this.receiver);
    }

    @Override
    public void set(Object obj) {
        // The value must be an H5ScrollChangedCallback, or the cast throws.
        setupExtensionBlackList.getAuthRequestContext((setupExtensionBlackList) this.receiver, (H5ScrollChangedCallback) obj);
    }
}
