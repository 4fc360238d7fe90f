package unnamed;

/**
 * Stand-in for the video template SDK's missing TalneNorSourceInfo (outside code, not served by any
 * registry): names one template source by its url.
 */
public class TalneNorSourceInfo {
    private final String url;

    public TalneNorSourceInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "TalneNorSourceInfo(url=" + url + ")";
    }
}
