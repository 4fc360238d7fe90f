/*
 * Wraps one call as a Runnable: each run passes the stored RegistryOwnerHolder to the stored
 * FrescoBasedReactTextInlineImageSpan's process method.
 */
package unnamed;

public final class ConfigurationRunnable implements Runnable {
    public final FrescoBasedReactTextInlineImageSpan storeName;
    public final RegistryOwnerHolder storeOwner;

    public ConfigurationRunnable( FrescoBasedReactTextInlineImageSpan languageSettingManager,  RegistryOwnerHolder owner) {
        this.storeName = languageSettingManager;
        this.storeOwner = owner;
    }

    @Override
    public final void run() {
        this.storeName.process(this.storeOwner);
    }
}
