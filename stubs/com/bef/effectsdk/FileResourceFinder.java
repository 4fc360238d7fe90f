package com.bef.effectsdk;

/**
 * Stand-in for the effect SDK's missing FileResourceFinder (outside code, not served by any
 * registry): names the folder the effect engine takes its resources from.
 */
public class FileResourceFinder implements ResourceFinder {
    private final String resourceDir;

    public FileResourceFinder(String resourceDir) {
        this.resourceDir = resourceDir;
    }
}
