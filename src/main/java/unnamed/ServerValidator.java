package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the directory servers' root certificates (PEM) and names the SDK trusts, as
 * UsdkThreeDS2ServiceImpl.loadDirectoryServers hands them in.
 */
public class ServerValidator {
    private final List<String> certificates = new ArrayList<>();
    private String name;

    public void addCertificate(String certificate) {
        certificates.add(certificate);
    }

    public void setName(String name) {
        this.name = name;
    }
}
