package com.bef.effectsdk;

/**
 * Stand-in for the effect SDK's missing ResourceFinder (outside code, not served by any registry):
 * the type of the effect engine's resource lookups (FileResourceFinder, AssetResourceFinder).
 */
public interface ResourceFinder {
}
