/*
 * Registers two fixed groups of four registry entries each into a Registry, either one group at a
 * time or both, with public variants that target the registry from Registries.getDefault().
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;

public final class RequestSets {
    static final ImmutableSet<RegistryEntry> SECOND_SET = ImmutableSet.of(RegistryEntries.SECONDARY_ALPHA,
            RegistryEntries.SECONDARY_BETA, RegistryEntries.SECONDARY_GAMMA,
            RegistryEntries.SECONDARY_DELTA);
    static final ImmutableSet<RegistryEntry> FIRST_SET = ImmutableSet.of(RegistryEntries.PRIMARY_ALPHA,
            RegistryEntries.PRIMARY_BETA, RegistryEntries.PRIMARY_GAMMA,
            RegistryEntries.PRIMARY_DELTA);

    private RequestSets() {
    }

    /**
     * ImmutableSet iterates in insertion order, so entries register as ALPHA, BETA, GAMMA, DELTA.
     */
    static void applyFirstSet(Registry builder) {
        Iterator it = FIRST_SET.iterator();
        while (it.hasNext()) {
            builder.register((RegistryEntry) it.next());
        }
    }

    static void applySecondSet(Registry builder) {
        Iterator it = SECOND_SET.iterator();
        while (it.hasNext()) {
            builder.register((RegistryEntry) it.next());
        }
    }

    /**
     * Primary entries are always registered before secondary ones.
     */
    static void applyBothSets(Registry builder) {
        applyFirstSet(builder);
        applySecondSet(builder);
    }

    /**
     * Each of these looks up the default registry anew on every call.
     */
    public static final void applyFirstSetToDefault() {
        applyFirstSet(Registries.getDefault());
    }

    public static final void applySecondSetToDefault() {
        applySecondSet(Registries.getDefault());
    }

    public static final void applyBothSetsToDefault() {
        applyBothSets(Registries.getDefault());
    }
}
