/*
 * Gives Kotlin reflection read and write access to the networkClient property of one
 * CallFactory.getPercentDownloaded instance. The receiver is fixed at construction. get calls
 * getJSHierarchy and set calls getPercentDownloaded, both static on that nested class.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/** Bound property reference to CallFactory.getPercentDownloaded.networkClient. */
final class NetworkClientReference extends MutablePropertyReference0 {
    NetworkClientReference(CallFactory.getPercentDownloaded getpercentdownloaded) {
        super(getpercentdownloaded);
    }

    @Override
    public String getName() {
        return "networkClient";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(CallFactory.getPercentDownloaded.class);
    }

    @Override
    public String getSignature() {
        // JVM descriptor of the getter: it takes no parameters and returns an INetworkClient.
        return "getNetworkClient()Lcom/ss/ugc/effectplatform/bridge/network/INetworkClient;";
    }

    @Override
    public Object get() {
        // this.receiver is the instance given to the constructor, cast back to
        // CallFactory.getPercentDownloaded.
        return CallFactory.getPercentDownloaded.getJSHierarchy((CallFactory.getPercentDownloaded) this.receiver);
    }

    @Override
    public void set(Object obj) {
        // The value must be an isFirstInRow, or the cast throws.
        CallFactory.getPercentDownloaded.getPercentDownloaded((CallFactory.getPercentDownloaded) this.receiver, (isFirstInRow) obj);
    }
}
