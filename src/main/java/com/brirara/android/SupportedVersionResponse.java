/*
 * Carries a parsed supported-version reply: a map of extra authentication parameters and a list of
 * directory server entries, both bound by their Gson names. The constructor and setters are
 * package-private, so outside this package the object can only be read; fields stay null until set
 * or deserialized.
 */
package com.brirara.android;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SupportedVersionResponse {
    @SerializedName("extraAuthParams")
    private Map<String, Object> extraAuthParams;

    @SerializedName("directoryServers")
    private List<DirectoryServerItem> directoryServers;

    SupportedVersionResponse() {
    }

    void setExtraAuthParams(Map<String, Object> extraAuthParams) {
        this.extraAuthParams = extraAuthParams;
    }

    void setDirectoryServers(List<DirectoryServerItem> directoryServers) {
        this.directoryServers = directoryServers;
    }

    public Map<String, Object> getExtraAuthParams() {
        return extraAuthParams;
    }

    public List<DirectoryServerItem> getDirectoryServers() {
        return directoryServers;
    }
}
