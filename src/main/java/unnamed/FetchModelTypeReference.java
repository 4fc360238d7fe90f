/*
 * Gives Kotlin reflection read and write access to the fetchModelType property of one
 * setupExtensionBlackList instance. The receiver is fixed at construction. Name, owner and
 * signature describe the property, while get and set route through static accessors on
 * setupExtensionBlackList.
 */
package unnamed;

import com.ss.ugc.effectplatform.model.algorithm.FetchModelType;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Bound property reference to setupExtensionBlackList.fetchModelType. */
final class FetchModelTypeReference extends MutablePropertyReference0 {
    FetchModelTypeReference(setupExtensionBlackList setupextensionblacklist) {
        super(setupextensionblacklist);
    }

    @Override
    public String getName() {
        return "fetchModelType";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(setupExtensionBlackList.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: it takes no parameters and returns FetchModelType. It is
        // reported along with the name and owner to identify the property.
        return "getFetchModelType()Lcom/ss/ugc/effectplatform/model/algorithm/FetchModelType;";
    }

    @Override
    public Object get() {
        // this.receiver is the instance given to the constructor, cast back to its type.
        return setupExtensionBlackList.getJSHierarchy((setupExtensionBlackList) this.receiver);
    }

    @Override
    public void set(Object obj) {
        // The value must be a FetchModelType, or the cast throws.
        setupExtensionBlackList.getAuthRequestContext((setupExtensionBlackList) this.receiver, (FetchModelType) obj);
    }
}
