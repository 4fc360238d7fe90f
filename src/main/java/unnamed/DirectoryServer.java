package unnamed;

import android.graphics.Bitmap;

/**
 * A card network's directory server as the 3-D Secure SDK knows it: its RID, the id and JWK of the
 * key device data is encrypted for, its root certificate (PEM), name and logo.
 */
public class DirectoryServer {
    private final String rid;
    private final String keyId;
    private final String publicKey;
    private final String certificate;
    private final String name;
    private final int logo;
    private Bitmap image;

    public DirectoryServer(String rid, String keyId, String publicKey, String certificate, String name, int logo) {
        this.rid = rid;
        this.keyId = keyId;
        this.publicKey = publicKey;
        this.certificate = certificate;
        this.name = name;
        this.logo = logo;
    }

    public String getRid() {
        return rid;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getName() {
        return name;
    }

    /** A logo bitmap that takes precedence over the logo resource (none unless set). */
    public Bitmap getImage() {
        return image;
    }

    public int getLogo() {
        return logo;
    }
}
