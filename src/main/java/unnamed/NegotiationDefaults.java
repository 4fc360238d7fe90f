/*
 * Holds two static constants created when the class loads, each with a static accessor. One is the
 * value rsnScriptIntrinsicBLAS_BNNM.getJSHierarchy returns for the fully qualified name of the
 * Ktor ContentNegotiation plugin class. The other is a set of five Kotlin classes.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NegotiationDefaults {
    private static final getPremiumMenuDetail getPercentDownloaded = rsnScriptIntrinsicBLAS_BNNM.getJSHierarchy("io.ktor.client.plugins.contentnegotiation.ContentNegotiation");
    private static final Set<KClass<?>> setCustomHttpHeaders;

    public static final getPremiumMenuDetail getPercentDownloaded() {
        return getPercentDownloaded;
    }

    public static final Set<KClass<?>> setCustomHttpHeaders() {
        return setCustomHttpHeaders;
    }

    static {
        Set<KClass<?>> set;
        // Byte arrays, String and three other types, iterated in the listed order. The set is
        // built once here and shared by every caller.
        set = SetsKt.setOf(new KClass<?>[]{Reflection.getOrCreateKotlinClass(byte[].class), Reflection.getOrCreateKotlinClass(String.class), Reflection.getOrCreateKotlinClass(getCachedX.class), Reflection.getOrCreateKotlinClass(readBitString.class), Reflection.getOrCreateKotlinClass(nextAppendString.class)});
        setCustomHttpHeaders = set;
    }
}
