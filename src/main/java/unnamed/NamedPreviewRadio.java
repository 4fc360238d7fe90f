/*
 * Mutable holder that pairs a name string with a VEPreviewRadio; both fields are public.
 */
package unnamed;

import com.ss.android.dalrivio.VEPreviewRadio;

public class NamedPreviewRadio {
    public String name;
    public VEPreviewRadio radio;

    public NamedPreviewRadio(String name, VEPreviewRadio radio) {
        this.name = name;
        this.radio = radio;
    }

}
