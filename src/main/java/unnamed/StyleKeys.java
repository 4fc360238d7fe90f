/*
 * Interface constants bind each name to the very StyleKey object held by the registry, so identity
 * comparisons hold across both.
 */
package unnamed;

/**
 * Aliases for keys defined in {@link StyleKeyRegistry}.
 */
public interface StyleKeys
{
    StyleKey CONNECT_FOREGROUND = StyleKeyRegistry.CONNECT_FOREGROUND;

    StyleKey STYLE_I = StyleKeyRegistry.STYLE_I;

    StyleKey STYLE_F = StyleKeyRegistry.STYLE_F;

    StyleKey STYLE_J = StyleKeyRegistry.STYLE_J;

    StyleKey STYLE_E = StyleKeyRegistry.STYLE_E;

    StyleKey STYLE_G = StyleKeyRegistry.STYLE_G;
}
