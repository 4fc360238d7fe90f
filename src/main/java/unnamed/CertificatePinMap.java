/*
 * Maps each API host name to the array of SHA-256 key pins expected for it; the constructor fills
 * three hosts, each with the same single pin.
 */
package unnamed;

import java.util.HashMap;

public class CertificatePinMap extends HashMap<String, String[]> {
    public CertificatePinMap() {
        put("api.service.example", new String[]{"sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="});
        put("api-cn.service.example", new String[]{"sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="});
        put("staging-api.service.example", new String[]{"sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="});
    }
}
