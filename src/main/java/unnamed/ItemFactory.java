/*
 * Dependency-injection factory for ItemRepository: get and the instance newInstance take a data
 * source from the provider on each call, while the static newInstance wraps the data source it is
 * given.
 */
package unnamed;

import javax.inject.Provider;

public final class ItemFactory implements ProviderFactory {
    private final Provider<ItemDataSource> provider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ItemFactory(Provider<ItemDataSource> provider) {
        this.provider = provider;
    }

    public ItemRepository newInstance() {
        return newInstance(provider.get());
    }

    public static ItemFactory create(Provider<ItemDataSource> provider) {
        return new ItemFactory(provider);
    }

    public static ItemRepository newInstance(ItemDataSource dataSource) {
        return new ItemRepository(dataSource);
    }
}
