package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration the host app hands to UsdkThreeDS2ServiceImpl.initialize: named values by group
 * (the license key, device-info exclude list and config URL in the "usdk.config" group) and the
 * host's own directory servers, keyed by RID.
 */
public class ConfigParameters {
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, DirectoryServer> directoryServers = new HashMap<>();

    public void addParam(String group, String paramName, String paramValue) {
        params.put(group + "/" + paramName, paramValue);
    }

    /** Null when the group holds no such value. */
    public String getString(String group, String paramName) {
        return params.get(group + "/" + paramName);
    }

    public void addDirectoryServer(DirectoryServer directoryServer) {
        directoryServers.put(directoryServer.getRid(), directoryServer);
    }

    public Map<String, DirectoryServer> getAll() {
        return directoryServers;
    }
}
